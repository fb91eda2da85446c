/*
 * Lists two forms of flat-rate taxation, each carrying a display label returned by getEtykieta.
 */
package pl.ixranix.alimenty.model.enums;

public enum RodzajRyczaltu {
  KARTA_PODATKOWA(
      "Karta podatkowa"),

  RYCZALT_OD_PRZYCHODOW_EWIDENCJONOWANYCH(
      "Ryczałt od przychodów ewidencjonowanych");

  private final String etykieta;

  RodzajRyczaltu(String etykieta) {
    this.etykieta = etykieta;
  }

  public String getEtykieta() {
    return etykieta;
  }

}

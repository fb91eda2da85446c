/*
 * Holds the filters for a person search, with Lombok generating accessors, equals, hashCode and
 * toString. The two derived flags report whether a family-member join is needed, based on the
 * person type and whether either family-member name filter is set.
 */
package pl.ixranix.alimenty.wyszukiwanie.kryterium;

import com.google.common.base.Strings;

import java.time.LocalDate;
import java.util.List;

import javax.validation.constraints.NotNull;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.ToString;

import pl.ixranix.alimenty.model.Adres;
import pl.ixranix.alimenty.model.enums.Plec;

@Data
@EqualsAndHashCode
@ToString
public class KryteriumOsoby {

  public enum TypOsoby {
    WIERZYCIEL("wierzyciel", 4), DLUZNIK("dłużnik", 2), UPRAWNIONA("uprawniony", 1);

    private final String nazwa;
    @Getter
    private final Integer value;

    TypOsoby(String nazwa, Integer value) {
      this.nazwa = nazwa;
      this.value = value;
    }

    public String getNazwa() {
      return nazwa;
    }
  }

  /**
   * Required by bean validation; both join flags compare against it, so a null type makes both
   * false.
   */
  @NotNull
  private TypOsoby typOsoby;
  private Plec plec;
  private String nazwisko;
  private String nazwiskoCzlonka;
  private String imie;
  private String imieCzlonka;
  private String pesel;
  private String nrKartoteki;
  private String stanCywilny;
  private String nrKonta;
  private String nrKartyPrzedplaconej;
  private LocalDate dataUrodzeniaOd;
  private LocalDate dataUrodzeniaDo;
  private LocalDate dataZgonuOd;
  private LocalDate dataZgonuDo;
  private List<String> obywatelstwa;
  private List<String> rejony;
  private List<Integer> instytucje;
  /**
   * Starts as a fresh Adres so each new criteria object has a non-null address.
   */
  private Adres adres = new Adres();

  // True when searching creditors by a family member's surname or first name.
  public boolean getCzyJoinRodzinaWierzyciela() {
    // Null and empty strings both count as unset; e.g. WIERZYCIEL with imieCzlonka "Jan" and
    // nazwiskoCzlonka null gives true, while DLUZNIK with the same names gives false here.
    return ((typOsoby == TypOsoby.WIERZYCIEL) && (!Strings.isNullOrEmpty(nazwiskoCzlonka) || !Strings.isNullOrEmpty(imieCzlonka)));
  }

  // True when searching debtors by a family member's surname or first name.
  public boolean getCzyJoinRodzinaDluznika() {
    return ((typOsoby == TypOsoby.DLUZNIK) && (!Strings.isNullOrEmpty(nazwiskoCzlonka) || !Strings.isNullOrEmpty(imieCzlonka)));
  }
}

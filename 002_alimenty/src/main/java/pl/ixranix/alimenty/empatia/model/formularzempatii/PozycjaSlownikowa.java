/*
 * Holds a dictionary entry as a kod/wartosc pair of strings with value equality, so two entries
 * with equal kod and equal wartosc compare equal and hash alike, nulls included.
 */
package pl.ixranix.alimenty.empatia.model.formularzempatii;

public class PozycjaSlownikowa {
  private String kod;
  private String wartosc;

  public String getKod() {
    return this.kod;
  }

  public String getWartosc() {
    return this.wartosc;
  }

  public void setKod(String kod) {
    this.kod = kod;
  }

  public void setWartosc(String wartosc) {
    this.wartosc = wartosc;
  }

  @Override
  public boolean equals(Object o) {
    // Both fields must match, with null equal only to null; canEqual is checked on the other
    // object so a subclass that narrows canEqual cannot compare equal to a plain entry.
    if (o == this) return true; if (!(o instanceof PozycjaSlownikowa)) return false; final PozycjaSlownikowa other = (PozycjaSlownikowa)o; if (!other.canEqual((Object)this)) return false; Object this$kod = this.getKod(), other$kod = other.getKod(); if (this$kod == null ? other$kod != null : !this$kod.equals(other$kod)) return false; Object this$wartosc = this.getWartosc(), other$wartosc = other.getWartosc(); if (this$wartosc == null ? other$wartosc != null : !this$wartosc.equals(other$wartosc)) return false; return true;
  }

  protected boolean canEqual(Object other) {
    return other instanceof PozycjaSlownikowa;
  }

  @Override
  public int hashCode() {
    // A null field contributes 43; with both fields null the hash is (1*59+43)*59+43 = 6061.
    final int PRIME = 59; int result = 1; Object $kod = this.getKod(); result = result * 59 + (($kod == null) ? 43 : $kod.hashCode()); Object $wartosc = this.getWartosc(); result = result * 59 + (($wartosc == null) ? 43 : $wartosc.hashCode()); return result;
  }

  @Override
  public String toString() {
    return "PozycjaSlownikowa(kod=" + this.getKod() + ", wartosc=" + this.getWartosc() + ")";
  }

  public PozycjaSlownikowa(String kod, String wartosc) {
    this.kod = kod;
    this.wartosc = wartosc;
  }

  public PozycjaSlownikowa() {}
}

/*
 * Mutable bean for one debt record of a debtor. It holds the record's ids, amount and date range,
 * the linked file id and name, the information type, the export settings and the debtor as a whole
 * Osoba. It does no validation: each setter stores its argument as given, null included, and each
 * getter returns the stored value.
 */
package pl.ixranix.alimenty.model;

import java.util.Date;

import pl.ixranix.alimenty.model.enums.RodzajKwotyEksport;
import pl.ixranix.alimenty.model.enums.TypInformacjiODlugu;

public class DluznikInfoODlugu {

    /**
     * These first fields are package-private, so classes in the same package can read and write
     * them without the accessors.
     */
    Integer id;
    /**
     * Holds the debtor's id separately from the dluznik object; setting one never updates the
     * other, so callers must keep them in step.
     */
    Integer idDluznika;
    Integer idDecyzjiWsDluznika;
    Integer idPliku;
    /**
     * Boxed Double, so a missing amount stays null instead of 0.0; unboxing it unchecked throws
     * NullPointerException.
     */
    Double kwota;
    Date dataOd;
    Date dataDo;
    String nazwaPliku;
    TypInformacjiODlugu typInformacji;
    /**
     * Free-form String with no enum behind it, so any text is accepted.
     */
    private String rodzajOperacji;

    /**
     * Tells which amount goes into the export; only RodzajKwotyEksport constants fit, and
     * NIE_DOTYCZY carries a null code.
     */
    private RodzajKwotyEksport rodzajKwoty;
    /**
     * Boxed Boolean with three states: true, false and null for not set; an unchecked if on it
     * throws on null.
     */
    private Boolean czyEksportowac;
    private String infoOEksporice;

    private Osoba dluznik;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public Integer getIdDluznika() {
        return idDluznika;
    }

    public void setIdDluznika(Integer idDluznika) {
        this.idDluznika = idDluznika;
    }

    public Integer getIdDecyzjiWsDluznika() {
        return idDecyzjiWsDluznika;
    }

    public void setIdDecyzjiWsDluznika(Integer idDecyzjiWsDluznika) {
        this.idDecyzjiWsDluznika = idDecyzjiWsDluznika;
    }

    public Date getDataOd() {
        return dataOd;
    }

    public void setDataOd(Date dataOd) {
        this.dataOd = dataOd;
    }

    public Date getDataDo() {
        return dataDo;
    }

    public void setDataDo(Date dataDo) {
        this.dataDo = dataDo;
    }

    public TypInformacjiODlugu getTypInformacji() {
        return typInformacji;
    }

    public void setTypInformacji(TypInformacjiODlugu typInformacji) {
        this.typInformacji = typInformacji;
    }

    public String getNazwaPliku() {
        return nazwaPliku;
    }

    public void setNazwaPliku(String nazwaPliku) {
        this.nazwaPliku = nazwaPliku;
    }

    public Integer getIdPliku() {
        return idPliku;
    }

    public void setIdPliku(Integer idPliku) {
        this.idPliku = idPliku;
    }

    public Double getKwota() {
        return kwota;
    }

    public void setKwota(Double kwota) {
        this.kwota = kwota;
    }

    public String getRodzajOperacji() {
        return rodzajOperacji;
    }

    public void setRodzajOperacji(String rodzajOperacji) {
        this.rodzajOperacji = rodzajOperacji;
    }

    public Boolean getCzyEksportowac() {
        return czyEksportowac;
    }

    public void setCzyEksportowac(Boolean czyEksportowac) {
        this.czyEksportowac = czyEksportowac;
    }

    public RodzajKwotyEksport getRodzajKwoty() {
        return rodzajKwoty;
    }

    public void setRodzajKwoty(RodzajKwotyEksport rodzajKwoty) {
        this.rodzajKwoty = rodzajKwoty;
    }

    public String getInfoOEksporice() {
        return infoOEksporice;
    }

    public void setInfoOEksporice(String infoOEksporice) {
        this.infoOEksporice = infoOEksporice;
    }

    public Osoba getDluznik() {
        return dluznik;
    }

    public void setDluznik(Osoba dluznik) {
        this.dluznik = dluznik;
    }
}

/*
 * Holds the data of one decision as a plain bean extending DecyzjaAbstract: settable fields with
 * paired accessors and no validation, plus two read-only aliases and two methods that build
 * display labels. The label methods and aliases read the same fields the setters write, so what a
 * caller sees depends only on what was last set. Numeric and flag fields use wrapper types, so any
 * of them can be null until a caller fills them.
 */
package pl.ixranix.alimenty.model;

import java.util.Date;

import org.joda.time.DateTime;

import pl.ixranix.alimenty.model.enums.OkresSwiadczeniowy;
import pl.ixranix.alimenty.model.enums.PowodWydaniaDecWsDluznika;
import pl.ixranix.alimenty.model.enums.RodzajDecyzjiWsDluznika;
import pl.ixranix.alimenty.model.enums.StatusDecyzji;
import pl.ixranix.alimenty.model.enums.TypDecyzjiWsDluznika;

/**
 * Every setter only stores its argument. Nothing is derived, defaulted or cross-checked on
 * assignment, so callers must keep related fields consistent themselves.
 */
public class DecyzjaWsDluznika extends DecyzjaAbstract {

    /**
     * Holds the three percentages 30, 50 and 100 as public static fields that are not final. Reads
     * and writes go through the class rather than an instance, so a change made anywhere is seen
     * by every user of the class.
     */
    public static double PROCENT_UMORZENIA_ART_30_1_1 = 30;
    public static double PROCENT_UMORZENIA_ART_30_1_2 = 50;
    public static double PROCENT_UMORZENIA_ART_30_1_3 = 100;

    /**
     * Several links are kept twice, as an id and as a loaded object: idDluznika with dluznik,
     * idWierzyciela with wierzyciel, pracownikId with pracownik and idWnioskuWsDluznika with
     * wniosek. Their setters are independent, so setting one side leaves the other unchanged.
     */
    private Integer id;
    private Integer idDluznika;

    private Integer idWierzyciela;
    private Integer idDecyzjaPoprzednia;

    private Date dataPodjecia;
    private Date stanDluguNaDzien;
    private String urzedNr;
    /**
     * The amounts are Double wrappers and may be null. Nothing here rounds them or checks their
     * sign.
     */
    private Double kwotaZwrotu;
    private Double kwotaOdsetek;
    private Double kwotaWyplSwiad;

    /**
     * The start and end of this range are set separately. The class does not check that the start
     * comes before the end, or that both are present.
     */
    private Date terminZwrotuOd;
    private Date terminZwrotuDo;

    private StatusDecyzji status;
    private Boolean skierowanoDoEgzekucji;
    private Integer idSzablonu;
    private RodzajDecyzjiWsDluznika rodzajDecyzji;

    private TypDecyzjiWsDluznika typDecyzji;

    private Integer idWnioskuWsDluznika;

    private OkresSwiadczeniowy okresSwiadczeniowy;

    private PowodWydaniaDecWsDluznika powodWydania;

    private Osoba wierzyciel;
    private Integer pracownikId;
    private Pracownik pracownik;

    private Date wyplataSwiadczenOd;
    private Date wyplataSwiadczenDo;

    /**
     * This is an Integer wrapper, so it may be null when no count was set. Zero and negative
     * values are stored as given.
     */
    private Integer iloscRat;

    private WniosekWsDluznika wniosek;
    private Osoba dluznik;

    private Date dataOdbioru;
    private Date dataOdroczeniaDo;

    public RodzajDecyzjiWsDluznika getRodzajDecyzji() {
        return rodzajDecyzji;
    }

    public void setRodzajDecyzji(final RodzajDecyzjiWsDluznika rodzajDecyzji) {
        this.rodzajDecyzji = rodzajDecyzji;
    }

    public Integer getIdSzablonu() {
        return idSzablonu;
    }

    public void setIdSzablonu(final Integer idSzablonu) {
        this.idSzablonu = idSzablonu;
    }

    public StatusDecyzji getStatus() {
        return status;
    }

    public void setStatus(final StatusDecyzji status) {
        this.status = status;
    }

    public Boolean getSkierowanoDoEgzekucji() {
        return skierowanoDoEgzekucji;
    }

    public void setSkierowanoDoEgzekucji(final Boolean skierowanoDoEgzekucji) {
        this.skierowanoDoEgzekucji = skierowanoDoEgzekucji;
    }

    public Double getKwotaZwrotu() {
        return kwotaZwrotu;
    }

    public void setKwotaZwrotu(final Double kwotaZwrotu) {
        this.kwotaZwrotu = kwotaZwrotu;
    }

    public Double getKwotaOdsetek() {
        return kwotaOdsetek;
    }

    public void setKwotaOdsetek(final Double kwotaOdsetek) {
        this.kwotaOdsetek = kwotaOdsetek;
    }

    public Date getWyplataSwiadczenOd() {
        return wyplataSwiadczenOd;
    }

    public void setWyplataSwiadczenOd(final Date wyplataSwiadczenOd) {
        this.wyplataSwiadczenOd = wyplataSwiadczenOd;
    }

    public Date getWyplataSwiadczenDo() {
        return wyplataSwiadczenDo;
    }

    public void setWyplataSwiadczenDo(final Date wyplataSwiadczenDo) {
        this.wyplataSwiadczenDo = wyplataSwiadczenDo;
    }

    public Date getTerminZwrotuOd() {
        return terminZwrotuOd;
    }

    public void setTerminZwrotuOd(final Date terminZwrotuOd) {
        this.terminZwrotuOd = terminZwrotuOd;
    }

    public Date getTerminZwrotuDo() {
        return terminZwrotuDo;
    }

    public void setTerminZwrotuDo(final Date terminZwrotuDo) {
        this.terminZwrotuDo = terminZwrotuDo;
    }

    public Integer getId() {
        return id;
    }

    public void setId(final Integer id) {
        this.id = id;
    }

    public Integer getIdDluznika() {
        return idDluznika;
    }

    public void setIdDluznika(final Integer idDluznika) {
        this.idDluznika = idDluznika;
    }

    public Date getDataPodjecia() {
        return dataPodjecia;
    }

    public void setDataPodjecia(final Date dataPodjecia) {
        this.dataPodjecia = dataPodjecia;
    }

    public String getUrzedNr() {
        return urzedNr;
    }

    public void setUrzedNr(final String urzedNr) {
        this.urzedNr = urzedNr;
    }

    public Integer getIdWnioskuWsDluznika() {
        return idWnioskuWsDluznika;
    }

    public void setIdWnioskuWsDluznika(final Integer idWnioskuWsDluznika) {
        this.idWnioskuWsDluznika = idWnioskuWsDluznika;
    }

    public Integer getIloscRat() {
        return iloscRat;
    }

    public void setIloscRat(final Integer iloscRat) {
        this.iloscRat = iloscRat;
    }

    /**
     * Returns the same urzedNr value as getUrzedNr. Changing urzedNr therefore changes the number
     * shown by both methods and by the two label builders below.
     */
    public String getNr() {
        return urzedNr;
    }

    /**
     * Returns dataPodjecia, so it is the same value that getDataPodjecia returns and that
     * getOpisDoSelect formats.
     */
    public Date getData() {
        return dataPodjecia;
    }

    public WniosekWsDluznika getWniosek() {
        return wniosek;
    }

    public void setWniosek(final WniosekWsDluznika wniosek) {
        this.wniosek = wniosek;
    }

    public TypDecyzjiWsDluznika getTypDecyzji() {
        return typDecyzji;
    }

    public void setTypDecyzji(final TypDecyzjiWsDluznika typDecyzji) {
        this.typDecyzji = typDecyzji;
    }

    public Double getKwotaWyplSwiad() {
        return kwotaWyplSwiad;
    }

    public void setKwotaWyplSwiad(final Double kwotaWyplSwiad) {
        this.kwotaWyplSwiad = kwotaWyplSwiad;
    }

    /**
     * @return the stanDluguNaDzien
     */
    public Date getStanDluguNaDzien() {
        return stanDluguNaDzien;
    }

    /**
     * @param stanDluguNaDzien the stanDluguNaDzien to set
     */
    public void setStanDluguNaDzien(Date stanDluguNaDzien) {
        this.stanDluguNaDzien = stanDluguNaDzien;
    }

    /**
     * @return the okresSwiadczeniowy
     */
    public OkresSwiadczeniowy getOkresSwiadczeniowy() {
        return okresSwiadczeniowy;
    }

    /**
     * @param okresSwiadczeniowy the okresSwiadczeniowy to set
     */
    public void setOkresSwiadczeniowy(OkresSwiadczeniowy okresSwiadczeniowy) {
        this.okresSwiadczeniowy = okresSwiadczeniowy;
    }

    /**
     * @return the powodWydania
     */
    public PowodWydaniaDecWsDluznika getPowodWydania() {
        return powodWydania;
    }

    /**
     * @param powodWydania the powodWydania to set
     */
    public void setPowodWydania(PowodWydaniaDecWsDluznika powodWydania) {
        this.powodWydania = powodWydania;
    }

    public Integer getIdDecyzjaPoprzednia() {
        return idDecyzjaPoprzednia;
    }

    public void setIdDecyzjaPoprzednia(final Integer idDecyzjaPoprzednia) {
        this.idDecyzjaPoprzednia = idDecyzjaPoprzednia;
    }

    public Integer getIdWierzyciela() {
        return idWierzyciela;
    }

    public void setIdWierzyciela(final Integer idWierzyciela) {
        this.idWierzyciela = idWierzyciela;
    }

    public Osoba getWierzyciel() {
        return wierzyciel;
    }

    public void setWierzyciel(final Osoba wierzyciel) {
        this.wierzyciel = wierzyciel;
    }

    public Integer getPracownikId() {
        return pracownikId;
    }

    public void setPracownikId(Integer pracownikId) {
        this.pracownikId = pracownikId;
    }

    public Pracownik getPracownik() {
        return pracownik;
    }

    public void setPracownik(Pracownik pracownik) {
        this.pracownik = pracownik;
    }

    public Osoba getDluznik() {
        return dluznik;
    }

    public void setDluznik(Osoba dluznik) {
        this.dluznik = dluznik;
    }

    /**
     * Builds the label as urzedNr + " z dnia: " + the decision date in yyyy-MM-dd form, for
     * example "X z dnia: yyyy-MM-dd" with the pattern filled from dataPodjecia. Joda treats a null
     * instant as the current moment, so a missing date prints today's date. A null urzedNr is
     * concatenated as the text "null".
     */
    public String getOpisDoSelect() {
        DateTime t = new DateTime(dataPodjecia);
        return urzedNr + " z dnia: " + t.toString("yyyy-MM-dd");
    }

    public Date getDataOdbioru() {
        return dataOdbioru;
    }

    public void setDataOdbioru(Date dataOdbioru) {
        this.dataOdbioru = dataOdbioru;
    }

    /**
     * Starts from getNr(). When a benefit period is set, it appends a space and that period's
     * getNazwa() text. When no period is set, the label is just the number. A null number is
     * appended as "null".
     */
    public String getOpisDoSelectaNaUpomnieniu() {
        StringBuilder sb = new StringBuilder();
        sb.append(this.getNr());
        // This guard avoids calling getNazwa on a missing period. The period is fetched again
        // inside the branch, rather than kept in a local variable.
        if (this.getOkresSwiadczeniowy() != null) {
            sb.append(" ").append(this.getOkresSwiadczeniowy().getNazwa());
        }
        return sb.toString();
    }

    public Date getDataOdroczeniaDo() {
        return dataOdroczeniaDo;
    }

    public void setDataOdroczeniaDo(Date dataOdroczeniaDo) {
        this.dataOdroczeniaDo = dataOdroczeniaDo;
    }
}

/*
 * Holds one repayment record of a debtor: the amount, its dates and its split into shares for the
 * two municipalities and the state budget, plus cost and interest figures. Lombok generates the
 * accessors, and the explicit getters below replace several of them to return zero or a fallback
 * field instead of null. getKwotaZwrotuRozliczona looks up the debtor's institution type through a
 * CDI bean and routes the debtor-municipality share to one of three buckets. The interest getter
 * feeds both the principal amount and the budget-without-interest figure.
 */
package pl.ixranix.alimenty.model;

import com.google.common.base.MoreObjects;

import java.util.Date;
import java.util.List;
import java.util.Objects;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

import org.joda.time.LocalDate;
import org.omnifaces.util.Beans;

import pl.ixranix.alimenty.dao.OsobaInstytucjaDAO;
import pl.ixranix.alimenty.generic.DAOException;
import pl.ixranix.alimenty.model.enums.InstytucjaDluznika;
import pl.ixranix.alimenty.model.enums.OkresSwiadczeniowy;
import pl.ixranix.alimenty.model.enums.SposobRozliczeniaOdsetek;
import pl.ixranix.alimenty.model.enums.TypZwrotuDluznika;
import pl.ixranix.alimenty.utils.DateUtils;
import pl.ixranix.alimenty.utils.NumberUtils;
import pl.ixranix.common.time.LocalDates;

@Data
@EqualsAndHashCode(of = {"idDluznika", "kwota", "dataWplaty", "typZwrotu", "podrzedne"})
@ToString(of = {"id", "idDluznika", "dataWplaty", "kwota", "typZwrotu", "okresSwiadczeniowy", "podrzedne"})
public class DluznikZwrot {
    private Integer     id;
    private Integer     idDluznika;
    private Integer     idUprawnionego;
    private Integer     idDecyzjiWsDluznika;
    private Integer     idZaswOBezsk;
    private Integer     idWierzyciela;
    private Date        dataWplaty;
    private Date        dataKsiegowania;
    private Date        dataWplatyRaty;
    private Double      kwota;
    private Double      odsetki;
    private Double      odsetkiZwrocone;
    private Double      kwotaGminaDluznik;
    private Double      kwotaGminaWierzyciel;
    private Double      kwotaBudzet;
    private Double      kwotaUmZFA;
    private Double      kwotaUmOdsetek;
    private Double      kwotaUmZaliczek;
    private Double      kwotaUmPrzed2004;
    private TypZwrotuDluznika typZwrotu;
    private Osoba wierzyciel;
    private Osoba dluznik;
    private Integer idPowiazanegoZwrotu;
    // The id field and the object field for the linked record are separate and are not kept in
    // sync by this class.
    private DluznikZwrot powiazanyZwrot;
    private Double kwotaWplatyPrzedRozbiciem;
    private Integer nieUstalonoOrganuDluznika;
    private OkresSwiadczeniowy okresSwiadczeniowy;
    private Date dataWplywuPrzelewu;
    // Which of these three ids is set decides getKtoWplacil. The matching object fields below are
    // independent of the ids.
    private Integer zwroconoDluznikId;
    private Integer zwroconoKomornikId;
    private Integer zwroconoInstytucjaId;
    private Osoba zwroconoDluznik;
    private Komornik zwroconoKomornik;
    private Slowo zwroconoInstytucja;
    private Double kosztUpomnienia;
    private Double naleznoscGlowna;
    private Double kosztKomorniczy;
    /** jesli puste, getter zwraca 0 */
    private Integer czyOdejmowacKosztKom;

    /** ile uplacil z tej raty na koszty komornicze  */
    private Double kosztKomGminaDluznik;
    private Double kosztKomGminaWierzyciel;
    private Double kosztKomBudzet;

    private Date kosztKomWplacono;
    private Double kosztKomWplacony;

    private Integer wylaczony;

    private SposobRozliczeniaOdsetek sposobRozliczeniaOdsetek;
    private Double kwotaNaleznosciGlownejNaDzien;
    private Double kwotaOdsetekNaDzien;

    // Child records: they take part in equals, hashCode and toString, so a deep or cyclic tree
    // makes those calls recursive.
    private List<DluznikZwrot> podrzedne;

    /** Zwraca opis: 'data wplaty' i 'typ zwrotu'. Gdyby braklo daty to sam 'typ zwrotu'. */
    public String getDataITypZwrotu() {
        // Example: a payment dated 2016-03-01 of type WPLATA gives the formatted date, a space,
        // then the enum's text. A null type still yields the text "null".
        if (getDataWplaty() != null) return DateUtils.format(getDataWplaty()) + " "+getTypZwrotu();
        return ""+getTypZwrotu();
    }

    public String getKtoWplacil(){
        String kto = "brak danych";
        // Checked in this order, so when several ids are set the debtor wins over the institution,
        // and the institution over the bailiff.
        if(getZwroconoDluznikId()!=null){
            kto = "dłużnik";
        }else if(getZwroconoInstytucjaId()!=null){
            kto = "instytucja";
        }else if(getZwroconoKomornikId()!=null){
            kto = "komornik";
        }
        return kto;
    }

    public Double getKwotaGminaDluznik() {
        return this.kwotaGminaDluznik==null?new Double(0):this.kwotaGminaDluznik;
    }

    public Double getKwotaGminaWierzyciel() {
        return this.kwotaGminaWierzyciel==null?new Double(0):this.kwotaGminaWierzyciel;
    }

    public Double getKwotaBudzet() {
        return this.kwotaBudzet==null?new Double(0):this.kwotaBudzet;
    }

    public Double getKwotaOdsetekSplaconaTymZwrotem(){
        // The returned interest takes the returned-interest field first, then the plain interest
        // field, else zero.
        if(this.odsetkiZwrocone == null && this.odsetki == null){
            return 0.0;
        }
        // Example: odsetkiZwrocone 12.0 and odsetki 15.0 give 12.0. With odsetkiZwrocone null, the
        // result is 15.0.
        if(this.odsetkiZwrocone != null){
            return this.odsetkiZwrocone;
        }
        return this.odsetki;
    }

    public Double getKwotaUmZFA() {
        // Falls back to the whole amount, which may itself be null.
        return this.kwotaUmZFA==null?this.kwota:this.kwotaUmZFA;
    }

    public Double getKwotaUmOdsetek() {
        return this.kwotaUmOdsetek==null?this.odsetki:this.kwotaUmOdsetek;
    }

    public Integer getNieUstalonoOrganuDluznika() {
        if(nieUstalonoOrganuDluznika == null){
            return 0;
        }
        return nieUstalonoOrganuDluznika;
    }

    public Integer getRokZDaty() {
        if (this.getDataWplaty() != null) return DateUtils.getRok(this.getDataWplaty());
        return null;
    }

    public double getKwotaNaNaleznoscGlowna() {
        // kwota is unboxed here, so it must be set. Example: kwota 100.0, interest 15.0 gives
        // 85.0, rounded by NumberUtils.
        double tmp = this.kwota - this.getKwotaOdsetekSplaconaTymZwrotem();
        return NumberUtils.round(tmp);
    }

    public Double getKosztUpomnienia(){
        return MoreObjects.firstNonNull(kosztUpomnienia,0.0);
    }

    public Integer getCzyOdejmowacKosztKom(){
        if (czyOdejmowacKosztKom==null){
            return 0;
        }
        return czyOdejmowacKosztKom;
    }

    /** Zwraca kwoty: [gmina wierzyciela, gmina dluznika, budzet panstwa, budzet panstwa bez odsetek]. */
    public Double[] getKwotaZwrotuRozliczona() throws DAOException {
        // With no id, debtor id or payment date, the method skips the lookup and returns four
        // zeros.
        Double[] kwoty = new Double[]{0D,0D,0D,0D};
        if(id!=null && idDluznika!=null && dataWplaty!=null){
            // Resolves the DAO from the CDI container on every call, because this model object is
            // not itself injected.
            OsobaInstytucjaDAO osobaInstytucjaDAO = Beans.getReference(OsobaInstytucjaDAO.class);
            double gminaDluznik = 0D;
            double gminaWierzyciel = 0D;
            double budzetPanstwa = 0D;
            // The institution type depends on the payment date, so the same debtor can be routed
            // differently for different payments.
            InstytucjaDluznika instytucjaDluznika = osobaInstytucjaDAO.znajdzTypInstytucjiDlaDluznika(idDluznika,dataWplaty);

            // Null parts are skipped, so a missing share adds nothing instead of failing.
            if(kwotaBudzet!=null){
                budzetPanstwa+=kwotaBudzet;
            }
            if(kosztKomBudzet!=null){
                budzetPanstwa+=kosztKomBudzet;
            }
            if(kosztKomGminaWierzyciel!=null){
                gminaWierzyciel+=kosztKomGminaWierzyciel;
            }
            if(kwotaGminaWierzyciel!=null){
                gminaWierzyciel+=kwotaGminaWierzyciel;
            }

            // The switch is entered only when there is a debtor-municipality share, and the
            // institution type decides which bucket gets it together with its bailiff-cost part.
            if(kwotaGminaDluznik!=null){

                switch(instytucjaDluznika){
                    case INNY_ORGAN_DLUZNIKA:
                        gminaDluznik+=kwotaGminaDluznik;
                        if(kosztKomGminaDluznik!=null) {
                            gminaDluznik+=kosztKomGminaDluznik;
                        }
                        break;
                    case ORGAN_DOMYSLNY:
                        // The default organ sends the debtor-municipality share to the creditor
                        // municipality.
                        gminaWierzyciel+=kwotaGminaDluznik;
                        if(kosztKomGminaDluznik!=null) {
                            gminaWierzyciel+=kosztKomGminaDluznik;
                        }
                        break;
                    case ADRES_NIEZNANY:
                        if(kosztKomGminaDluznik!=null) {
                            budzetPanstwa+=kosztKomGminaDluznik;
                        }
                        // The three cases that follow all move the share to the state budget.
                        // Example: budget 50, bailiff budget 5, debtor share 20 gives 75.
                        budzetPanstwa+=kwotaGminaDluznik;
                        break;
                    case POBYT_ZA_GRANICA:
                        if(kosztKomGminaDluznik!=null) {
                            budzetPanstwa+=kosztKomGminaDluznik;
                        }
                        budzetPanstwa+=kwotaGminaDluznik;
                        break;
                    case ZAKLAD_KARNY:
                        if(kosztKomGminaDluznik!=null) {
                            budzetPanstwa+=kosztKomGminaDluznik;
                        }
                        budzetPanstwa+=kwotaGminaDluznik;
                        break;
                }

            }
            kwoty[0] = NumberUtils.round(gminaWierzyciel);
            kwoty[1] = NumberUtils.round(gminaDluznik);
            kwoty[2] = NumberUtils.round(budzetPanstwa);
            // Interest is subtracted from the budget total alone. Example: budget 75 and interest
            // 10 give 65 in the fourth slot.
            kwoty[3] = NumberUtils.round(budzetPanstwa-this.getKwotaOdsetekSplaconaTymZwrotem());
        }
        return kwoty;
    }

    /**
     * Zwraca true dla wpłaty, której data wpłaty lub księgowania przypada po 17.09.2015
     * albo która ma wybrany sposób rozliczania odsetek.
     */
    public boolean isZwrot4060(){
        // Any type other than WPLATA is never counted, whatever its dates.
        if (typZwrotu != TypZwrotuDluznika.WPLATA) return false;
        // Parsed on every call to midnight of that day in the default zone. Because after() is
        // strict, a date of exactly that midnight does not count, but any later time that day
        // does.
        Date dzienPrzedZmianaUstawy = LocalDate.parse("2015-09-17").toDate();
        if (dataWplaty != null && dataWplaty.after(dzienPrzedZmianaUstawy)) return true;
        if(dataKsiegowania!=null && dataKsiegowania.after(dzienPrzedZmianaUstawy)) return true;
        // A chosen interest settlement method qualifies a payment even when both dates are earlier
        // or missing.
        if (sposobRozliczeniaOdsetek!=null) return true;
        return false;
    }

    public boolean czyKwotaZwrotuZostalaPrzeznaczonaWCalosciNaOdsetki() {
        // Compares boxed values exactly, so two nulls count as equal and there is no rounding
        // tolerance.
        return Objects.equals(odsetki, kwota);
    }

    /**
     * Czy odsetki z tego zwrotu pokrywają kwotę odsetek na dzień.
     */
    public boolean czySplaconoCaleOdsetki(){
        // Only the target value is null-checked. odsetki is unboxed and must be set whenever
        // kwotaOdsetekNaDzien is.
        return kwotaOdsetekNaDzien!=null && odsetki>=kwotaOdsetekNaDzien;
    }

    public java.time.LocalDate getDataWplatyLocalDate() {
        // A missing payment date gives null rather than a default date.
        return dataWplaty != null ? LocalDates.from(dataWplaty) : null;
    }
}

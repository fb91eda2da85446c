/*
 * Handles the report of decisions in a date range. Waliduj checks the range, and wykonajRaport
 * forwards back to the form. wydrukListyDecyzji builds the printable table: it turns the bound
 * filters into a map for DecyzjaDAO, loads each decision's creditor and permanent address, and
 * hands the rows to Wydruk for listaTabela.jsp. getSzablonyWydruku and getKomornicy supply lists
 * to the page.
 */
package pl.ixranix.alimenty.action.raporty.wierzyciel;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import net.sourceforge.stripes.action.DontValidate;
import net.sourceforge.stripes.action.ForwardResolution;
import net.sourceforge.stripes.action.Resolution;
import net.sourceforge.stripes.action.UrlBinding;
import net.sourceforge.stripes.validation.DateTypeConverter;
import net.sourceforge.stripes.validation.LocalizableError;
import net.sourceforge.stripes.validation.Validate;
import net.sourceforge.stripes.validation.ValidationErrors;
import net.sourceforge.stripes.validation.ValidationMethod;

import org.apache.log4j.Logger;

import pl.ixranix.alimenty.dao.DecyzjaDAO;
import pl.ixranix.alimenty.dao.KomornikDAO;
import pl.ixranix.alimenty.dao.OsobaDAO;
import pl.ixranix.alimenty.dao.SzablonWydrukuDAO;
import pl.ixranix.alimenty.generic.DAOException;
import pl.ixranix.alimenty.generic.RaportException;
import pl.ixranix.alimenty.mapper.AdresMapper;
import pl.ixranix.alimenty.mapper.DaneUzytkownikaMapper;
import pl.ixranix.alimenty.model.Adres;
import pl.ixranix.alimenty.model.DaneUzytkownika;
import pl.ixranix.alimenty.model.Decyzja;
import pl.ixranix.alimenty.model.Komornik;
import pl.ixranix.alimenty.model.Osoba;
import pl.ixranix.alimenty.model.SzablonWydruku;
import pl.ixranix.alimenty.model.enums.OkresSwiadczeniowy;
import pl.ixranix.alimenty.model.enums.TypWzorca;
import pl.ixranix.alimenty.utils.DateUtils;
import pl.ixranix.alimenty.utils.Wydruk;

@UrlBinding("/RaportDecyzjiWOkresie.action")
public class RaportDecyzjiWOkresieAction extends AbstractWierzycielRaportAction {

    private static Logger log = Logger.getLogger(RaportDecyzjiWOkresieAction.class);
    
    @Inject
    private KomornikDAO komornikDAO;
    @Inject
    private AdresMapper adresDAO;
    @Inject
    private DaneUzytkownikaMapper daneUzytkownikaMapper;
    @Inject
    private DecyzjaDAO decyzjaDAO;
    @Inject
    private OsobaDAO osobaDAO;
    @Inject
    private SzablonWydrukuDAO szablonWydrukuDAO;
    
    /**
     * Required only for the wykonajRaport event; wydrukListyDecyzji reads these dates without that
     * check.
     */
    @Validate(required=true,on="wykonajRaport",converter=DateTypeConverter.class)
    private Date dataOdDec;
    @Validate(required=true,on="wykonajRaport",converter=DateTypeConverter.class)
    private Date dataDoDec;
    
    /**
     * Optional filters used only by wydrukListyDecyzji.
     */
    private Date zakonczoneZDniem;
    private Integer idKomornika;
    
    public OkresSwiadczeniowy okresSwiadczeniowy;
    
    private Integer idSzablonuWydruku;
    
    /**
     * Only a To date strictly before the From date is rejected, and the error is attached to
     * dataDoDec.
     */
    @ValidationMethod(on="wykonajRaport")
    public void Waliduj(ValidationErrors errors) {
        if (dataDoDec.before(dataOdDec)) {
            errors.add("dataDoDec",new LocalizableError("raporty.dataDoWczesniejszaNizDataOd"));
        }
    }
    
    /**
     * Opens the form without running the required-date checks.
     */
    @DontValidate
    public Resolution doFormatki() {
        return new ForwardResolution("/jsp/raporty/raportDecyzjiFormatka.jsp");
    }

    @Override
    public Resolution wykonajRaport() throws RaportException, DAOException {
        this.setDataOdDec(dataOdDec);
        this.setDataDoDec(dataDoDec);
        this.setOkresSwiadczeniowy(okresSwiadczeniowy);
        this.setIdSzablonuWydruku(idSzablonuWydruku);
        this.setZakonczoneZDniem(zakonczoneZDniem);
        // The bound filters stay on the action bean, so the forwarded form JSP can read them back
        // through the getters.
        return new ForwardResolution("/jsp/raporty/raportDecyzjiFormatka.jsp");
    }
    
    /**
     * This event has no validation method and no required check, so the filters arrive exactly as
     * the request sent them.
     */
    public Resolution wydrukListyDecyzji() {
        Osoba osoba = new Osoba();
        Adres adres = new Adres();
        DaneUzytkownika daneOps = new DaneUzytkownika();
        List<String> naglowek = new ArrayList<String>();
        List<List<String>> dane = new ArrayList<List<String>>();
        List<String> suma = new ArrayList<String>();
        String naglo = "Raport listy decyzji";
        String kazda_str = "";
        String ostatnia_str = "";
        Integer lp = 1;
        Date dataListy = new Date();
        // Dates reach the DAO as formatted strings, not Date objects. The zakonczoneZDniem and
        // okresSwiadczeniowy keys are left out when unset, while idKomornika and idSzablonu are
        // always present, possibly as null.
        Map<String,Object> mapaDat = new HashMap<String,Object>();
        mapaDat.put("dataOd", DateUtils.format(dataOdDec));
        mapaDat.put("dataDo", DateUtils.format(dataDoDec));
        mapaDat.put("idKomornika", idKomornika);
        mapaDat.put("idSzablonu", idSzablonuWydruku);
        if (zakonczoneZDniem != null) {
            mapaDat.put("zakonczoneZDniem", DateUtils.format(zakonczoneZDniem));
        }
        if (okresSwiadczeniowy != null) {
            mapaDat.put("okresSwiadczeniowy", okresSwiadczeniowy.pobierzOkresSwiadczeniowyDoWniosku());
        }
        try {
            List<Decyzja> listaDecyzji = decyzjaDAO.listaDecyzjiWgDat(mapaDat);
            // A null list leaves dane empty and daneOps an unfilled DaneUzytkownika, so an empty
            // table is still printed.
            if (listaDecyzji != null) {
                for (Decyzja decyzja : listaDecyzji) {
                    // Each row describes the decision's creditor, found by getIdWierzyciela. Every
                    // decision costs one person query and one address query.
                    osoba = osobaDAO.znajdzPoId(decyzja.getIdWierzyciela());
                    adres = adresDAO.znajdzAdresPobytuStalegoOsoby(osoba.getId());
                    String adr = "";
                    // Without a permanent-residence address the address column is an empty string.
                    // Otherwise it is the first element of getPostacDoDruku, then a comma and a
                    // space, then the town.
                    if (adres != null) {
                        adr += adres.getPostacDoDruku()[0] + ", ";
                        adr += adres.getMiejscowosc();
                    }
                    // The cell order must match the six headers added below. lp counts from 1, so
                    // the third decision's row starts with "3".
                    List<String> rekord = new ArrayList<String>();
                    rekord.add(lp.toString());
                    rekord.add(osoba.getNazwisko());
                    rekord.add(osoba.getImie());
                    rekord.add(decyzja.getNrDecyzji());
                    rekord.add(DateUtils.format(decyzja.getDataPodjecia()));
                    rekord.add(adr);
                    lp++;
                    dane.add(rekord);
                }
                daneOps = daneUzytkownikaMapper.pobierzDaneUzytkownika();
            }
        } catch (Exception ex) {
            log.error(ex, ex);
            throw new RuntimeException(ex);
        }
        naglowek.add("Lp");
        naglowek.add("Nazwisko");
        naglowek.add("Imię");
        naglowek.add("Nr decyzji");
        naglowek.add("Data decyzji");
        naglowek.add("Adres");

        // suma goes in empty and kazda_str and ostatnia_str as empty strings. The print date is
        // the current time, formatted.
        Wydruk wydruk = new Wydruk();
        wydruk.loadTable(naglowek, dane, suma, naglo, kazda_str, ostatnia_str, daneOps, DateUtils.format(dataListy));
        // Stored in the request, which survives the forward to listaTabela.jsp.
        context.setRequestAttribute("wydruk", wydruk);
        return new ForwardResolution("/jsp/wydruk/listaTabela.jsp");
    }
    
    /**
     * Returns a new list of the SWIADCZENIE templates, or an empty list when the DAO returns null,
     * so callers can iterate without a null check.
     */
    public List<SzablonWydruku> getSzablonyWydruku() throws DAOException {
        List<SzablonWydruku> lista = new ArrayList<SzablonWydruku>();
        List<SzablonWydruku> tmp = szablonWydrukuDAO.listaSzablonowByTyp(TypWzorca.SWIADCZENIE);
        if (tmp != null) {
            lista.addAll(tmp);
        }
        return lista;
    }
    
    /**
     * Returns the DAO list as is; unlike getSzablonyWydruku, it does not replace a null.
     */
    public List<Komornik> getKomornicy() {
        return komornikDAO.listaKomornikow();
    }

    public Date getDataOdDec() {
        return dataOdDec;
    }

    public void setDataOdDec(Date dataOdDec) {
        this.dataOdDec = dataOdDec;
    }

    public Date getDataDoDec() {
        return dataDoDec;
    }

    public void setDataDoDec(Date dataDoDec) {
        this.dataDoDec = dataDoDec;
    }

    public Date getZakonczoneZDniem() {
        return zakonczoneZDniem;
    }

    public void setZakonczoneZDniem(Date zakonczoneZDniem) {
        this.zakonczoneZDniem = zakonczoneZDniem;
    }

    public Integer getIdKomornika() {
        return idKomornika;
    }

    public void setIdKomornika(Integer idKomornika) {
        this.idKomornika = idKomornika;
    }

    public OkresSwiadczeniowy getOkresSwiadczeniowy() {
        return okresSwiadczeniowy;
    }

    public void setOkresSwiadczeniowy(OkresSwiadczeniowy okresSwiadczeniowy) {
        this.okresSwiadczeniowy = okresSwiadczeniowy;
    }

    public Integer getIdSzablonuWydruku() {
        return idSzablonuWydruku;
    }

    public void setIdSzablonuWydruku(Integer idSzablonuWydruku) {
        this.idSzablonuWydruku = idSzablonuWydruku;
    }
}

/*
 * Shows one creditor's payouts as a sorted, paged list filtered by a date range, as a plain
 * printable list, and as a certificate printed from a template. preBind runs for every event: it
 * loads the creditor from the required osoba.id parameter, the active certificate templates and
 * the lookup maps the pages use. wyplatyWierzyciela builds the shared filtr map from the paging
 * settings and dates, then runs a count query and a page query. walidujDrukuj blocks printing
 * until a template is chosen. drukuj then gathers the template variables, including a total of all
 * amounts, renders the template and forwards the text to a generic print page.
 */
package pl.ixranix.alimenty.action.osoba;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.sourceforge.stripes.action.Before;
import net.sourceforge.stripes.action.ForwardResolution;
import net.sourceforge.stripes.action.Resolution;
import net.sourceforge.stripes.action.UrlBinding;
import net.sourceforge.stripes.controller.LifecycleStage;
import net.sourceforge.stripes.integration.spring.SpringBean;
import net.sourceforge.stripes.validation.LocalizableError;
import net.sourceforge.stripes.validation.ValidationErrors;
import net.sourceforge.stripes.validation.ValidationMethod;

import pl.ixranix.alimenty.dao.DaneUzytkownikaDAO;
import pl.ixranix.alimenty.dao.OsobaDAO;
import pl.ixranix.alimenty.dao.PozycjaListyDAO;
import pl.ixranix.alimenty.dao.SzablonWydrukuDAO;
import pl.ixranix.alimenty.generic.DAOException;
import pl.ixranix.alimenty.generic.GenericAction;
import pl.ixranix.alimenty.generic.WydrukZSzablonuException;
import pl.ixranix.alimenty.model.DaneUzytkownika;
import pl.ixranix.alimenty.model.Osoba;
import pl.ixranix.alimenty.model.PozycjaListy;
import pl.ixranix.alimenty.model.SzablonWydruku;
import pl.ixranix.alimenty.model.enums.TypWzorca;
import pl.ixranix.alimenty.service.wyplatywierzyciela.ParametryWydrukuWyplatWierzyciela;
import pl.ixranix.alimenty.utils.DateUtils;
import pl.ixranix.alimenty.utils.time.JavaLocalDate;
import pl.ixranix.alimenty.utils.ExternalSortingAndPaging;
import pl.ixranix.alimenty.utils.ParseWydruk;
import pl.ixranix.alimenty.utils.SlownikUtils;
import pl.ixranix.alimenty.utils.swiadczeniaAlimenty.SwiadczenieUtil;
import pl.ixranix.ftl.utils.FTLDateUtils;

@UrlBinding("/WyplatyWierzyciela.action")
public class WyplatyWierzycielaAction extends GenericAction {

    @SpringBean
    private SzablonWydrukuDAO szablonWydrukuDAO;    
    @SpringBean
    private OsobaDAO osobaDAO;
    @SpringBean
    private PozycjaListyDAO pozycjaDAO;
    @SpringBean
    private DaneUzytkownikaDAO daneOpsDAO;
    @SpringBean
    private SzablonWydrukuDAO szablonDAO;
    @SpringBean
    private SlownikUtils slownikUtils;
    /**
     * The creditor, loaded in preBind from the raw request parameter.
     */
    private Osoba osoba;
    /**
     * dataOd and dataDo filter the on-screen list and the plain printout; zaswDataOd and
     * zaswDataDo serve only the certificate.
     */
    private Date dataOd;
    private Date dataDo;
    private Date zaswDataOd; //zaświadczenie o wypłatach: dataOd - dataDo
    private Date zaswDataDo; 
    private List<PozycjaListy> listaPozycji;
    private List<SzablonWydruku> listaSzablonowWydruku;
    /**
     * Holds the sort field, sort order and page window; its values are copied into filtr for the
     * DAO.
     */
    private ExternalSortingAndPaging paging = new ExternalSortingAndPaging();
    private Map<String, Object> filtr = new HashMap<String, Object>();
    private Integer idSzablonuWydruku;
    @SpringBean
    private ParseWydruk parseWydruk;

    @Before(stages = {LifecycleStage.BindingAndValidation})
    public void preBind() throws DAOException{
        // Loaded on every request so that the template choice is available whichever page is
        // shown, including after a failed validation.
        listaSzablonowWydruku = szablonWydrukuDAO.listaAktywnychSzablonowByTyp(TypWzorca.SZABLON_ZASWIADCZENIE_WYPLATY ,null);
        // A default count of zero, which the list events replace.
        context.setRequestAttribute("ilePozycjiListWyplat", 0);
        Map<String, String> mapaKodSwiadczenia = SwiadczenieUtil.mapaKrNazwaSwiad;
        Map<String, String> mapaSposobWyplaty = slownikUtils.mapaSlow("KOD_SPOSOBU_WYPLATY");
        // Integer.valueOf throws NumberFormatException when osoba.id is absent or not a number, so
        // every event needs this parameter.
        Integer idOsoby = Integer.valueOf(context.getRequestParameter("osoba.id"));
        osoba = osobaDAO.znajdzPoId(idOsoby);
        context.setRequestAttribute("wierzyciel", osoba);
        context.setRequestAttribute("mapaKodSwiadczenia", mapaKodSwiadczenia);
        context.setRequestAttribute("mapaSposobWyplaty", mapaSposobWyplaty);
    }    

    public Resolution wyplatyWierzyciela() throws DAOException {
        // A sort field without an order gets DESC; with no sort field at all, the list is sorted
        // by payout date, newest first.
        if(paging.getPorzadekSort() == null && paging.getPoleSort() != null )//paging
                paging.setPorzadekSort("DESC");
        if(paging.getPoleSort() == null){//paging
            paging.setPoleSort("li.data_realizacji");
            paging.setPorzadekSort("DESC");
            }
        paging.paging("pozycja","li.data_realizacji",context);//paging
        // The filtr keys are the names both DAO queries read.
        filtr.put("poleSort", paging.getPoleSort());//paging
        filtr.put("porzadekSort", paging.getPorzadekSort());//paging
        filtr.put("ileRekordow", paging.getIleRekordow());//paging
        filtr.put("pominPierwszych", paging.getPominPierwszych());
        filtr.put("idOsoby", osoba.getId());
        filtr.put("dataOd", dataOd);
        filtr.put("dataDo", dataDo);
        // The total count feeds the pager, and the second query returns only the current page.
        Integer ilePozycjiListWyplat = pozycjaDAO.ilePozycjiListWgWierzycielaOdDo(filtr);//paging
        listaPozycji = pozycjaDAO.filtrPozycjiWyplatWgWierzycielaOdDo(filtr);
        context.setRequestAttribute("ilePozycjiListWyplat", ilePozycjiListWyplat);//paging
        context.setRequestAttribute("listaPozycji", listaPozycji);
        return new ForwardResolution("/jsp/wierzyciel/wyplatyWierzyciela.jsp");
    }
    
    public Resolution wyplatyWierzycielaWydruk()
    throws DAOException {
        // The plain printout takes every item in the date range at once, without paging.
        listaPozycji = pozycjaDAO.listaPozycjiWyplatWgWierzycielaOdDo(osoba.getId(), JavaLocalDate.fromNullable(dataOd), JavaLocalDate.fromNullable(dataDo));
        context.setRequestAttribute("listaPozycji", listaPozycji);
        return new ForwardResolution("/jsp/wierzyciel/wyplatyWierzycielaWydruk.jsp");
    }
    /**
     * Runs only for drukuj. The list is loaded first so that the page can be shown again with its
     * data if validation fails.
     */
    @ValidationMethod(on = "drukuj")
    public void walidujDrukuj(ValidationErrors errors) throws DAOException {
        listaPozycji = pozycjaDAO.listaPozycjiWyplatWgWierzycielaOdDo(osoba.getId(), JavaLocalDate.fromNullable(dataOd), JavaLocalDate.fromNullable(dataDo));
        context.setRequestAttribute("listaPozycji", listaPozycji);
        // With no template chosen, the paging filter is rebuilt and the count is set to the full
        // list size before the error is added, which keeps drukuj from running.
        if (idSzablonuWydruku == null) {
            paging.paging("pozycja", "li.data_realizacji", context);//paging
            filtr.put("poleSort", paging.getPoleSort());//paging
            filtr.put("porzadekSort", paging.getPorzadekSort());//paging
            filtr.put("ileRekordow", paging.getIleRekordow());//paging
            filtr.put("pominPierwszych", paging.getPominPierwszych());
            filtr.put("idOsoby", osoba.getId());
            filtr.put("dataOd", dataOd);
            filtr.put("dataDo", dataDo);
            context.setRequestAttribute("ilePozycjiListWyplat", listaPozycji.size());
            errors.addGlobalError(new LocalizableError("wierzyciel.zaswiadczenieWyplaty"));
        }
    }
    /**
     * Builds the variable map that the template reads: dates, office data, the creditor, the
     * address, the certificate range, code-to-name maps, the payout items and their total.
     */
    public Resolution drukuj() throws DAOException, WydrukZSzablonuException {
        Map<String, Object> zmienne = new HashMap<String, Object>();
        // data biezaca
        Date biezacaData = DateUtils.dzis();
        String dataSlownie = FTLDateUtils.dataSlownie(biezacaData);
        zmienne.put("biezacaData", biezacaData);
        zmienne.put("biezacaDataSlownie", dataSlownie);
        DaneUzytkownika ops = daneOpsDAO.pobierzDaneUzytkownika();
        zmienne.put("ops", ops);
        zmienne.put("wierzyciel", osoba);         // zmienna z danymi osoby
        zmienne.put("nr_karty_citi", osoba.getKartaPrzedplacona());
        // Adres pobytu stałego
        zmienne.put("adres", osoba.getAdresPobytuStalego());
        zmienne.put("zasw_dataOd", zaswDataOd);
        zmienne.put("zasw_dataDo", zaswDataDo);
        //zmienna zawierająca tłumaczenia nazw skrótowych SW na pełne nazwy
        zmienne.put("kod", SwiadczenieUtil.mapaKrNazwaSwiad);//zmienna dla drukow
        zmienne.put("kodDlugaNazwa", SwiadczenieUtil.mapaNazwaSwiad);//zmienna dla drukow
        ParametryWydrukuWyplatWierzyciela parametry = new ParametryWydrukuWyplatWierzyciela();
        parametry.setWierzyciel(osoba);
        parametry.setDataOd(JavaLocalDate.fromNullable(zaswDataOd));
        parametry.setDataDo(JavaLocalDate.fromNullable(zaswDataDo));
        // The certificate items are queried by the certificate range zaswDataOd and zaswDataDo,
        // not by the list filter dates.
        listaPozycji = pozycjaDAO.wyplatyWgWierzycielaOdDo(parametry);
        zmienne.put("listaPozycji",listaPozycji);
        //Suma wszystkich wypłat
        Double sumaKwot = 0.0d;
        // Items with a null amount are skipped; for example, amounts 100.0, null and 50.5 give a
        // total of 150.5.
        for(PozycjaListy tmp : listaPozycji)
            if(tmp.getKwota()!=null)
                sumaKwot+=tmp.getKwota();
        zmienne.put("sumaKwot", sumaKwot);
        // wygenerowanie wydruku
        SzablonWydruku szablon = szablonDAO.znajdzPoId(idSzablonuWydruku);
        // The template text is filled with the variables and stored as a request attribute for the
        // generic print page.
        String wydruk = parseWydruk.parseFromString(szablon.getTrescZBlokamiFtl(), zmienne);
        context.setRequestAttribute("wydruk", wydruk);        
        
        return new ForwardResolution("/jsp/wydruk/genericWydruk.jsp");
    }

    public List<SzablonWydruku> getListaSzablonowWydruku() {
        return listaSzablonowWydruku;
    }

    public void setListaSzablonowWydruku(List<SzablonWydruku> listaSzablonowWydruku) {
        this.listaSzablonowWydruku = listaSzablonowWydruku;
    }



    public Osoba getOsoba() {
        return osoba;
    }

    public void setOsoba(Osoba osoba) {
        this.osoba = osoba;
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

    public Date getZaswDataOd() {
        return zaswDataOd;
    }

    public void setZaswDataOd(Date zaswDataOd) {
        this.zaswDataOd = zaswDataOd;
    }

    public Date getZaswDataDo() {
        return zaswDataDo;
    }

    public void setZaswDataDo(Date zaswDataDo) {
        this.zaswDataDo = zaswDataDo;
    }

    public Integer getIdSzablonuWydruku() {
        return idSzablonuWydruku;
    }

    public void setIdSzablonuWydruku(Integer idSzablonuWydruku) {
        this.idSzablonuWydruku = idSzablonuWydruku;
    }
}

/*
 * Runs a Stripes wizard that registers a creditor (Osoba) together with addresses and optional
 * family members, all placed in a newly created family record. przygotujPierwszyKrok opens the
 * wizard by preparing a suggested card number, the user's data and a default permanent address,
 * and then shows step one. przygotujDrugiKrok moves to step two only after the annotation rules
 * and walidujPierwszyKrok pass. zapisz runs after WalidujCzlonkaRodziny and writes the family,
 * creditor, journal entry, addresses, links and members in one transaction, then redirects.
 * preBind loads the creditor institution list before every event, so each rendered page has it.
 */
package pl.ixranix.alimenty.action.osoba;

import com.google.common.collect.Lists;

import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import net.sourceforge.stripes.action.Before;
import net.sourceforge.stripes.action.DefaultHandler;
import net.sourceforge.stripes.action.DontValidate;
import net.sourceforge.stripes.action.ForwardResolution;
import net.sourceforge.stripes.action.RedirectResolution;
import net.sourceforge.stripes.action.Resolution;
import net.sourceforge.stripes.action.UrlBinding;
import net.sourceforge.stripes.action.Wizard;
import net.sourceforge.stripes.controller.LifecycleStage;
import net.sourceforge.stripes.integration.spring.SpringBean;
import net.sourceforge.stripes.validation.DateTypeConverter;
import net.sourceforge.stripes.validation.LocalizableError;
import net.sourceforge.stripes.validation.Validate;
import net.sourceforge.stripes.validation.ValidateNestedProperties;
import net.sourceforge.stripes.validation.ValidationErrors;
import net.sourceforge.stripes.validation.ValidationMethod;

import org.springframework.jdbc.datasource.DataSourceTransactionManager;
import org.springframework.transaction.TransactionDefinition;
import org.springframework.transaction.TransactionStatus;
import org.springframework.transaction.support.DefaultTransactionDefinition;

import pl.ixranix.alimenty.dao.AdresDAO;
import pl.ixranix.alimenty.dao.AutonumerDAO;
import pl.ixranix.alimenty.dao.DaneUzytkownikaDAO;
import pl.ixranix.alimenty.dao.DziennikDAO;
import pl.ixranix.alimenty.dao.InstytucjaDAO;
import pl.ixranix.alimenty.dao.OsobaDAO;
import pl.ixranix.alimenty.dao.OsobaRodzinaDAO;
import pl.ixranix.alimenty.dao.RodzinaDAO;
import pl.ixranix.alimenty.generic.DAOException;
import pl.ixranix.alimenty.generic.GenericAction;
import pl.ixranix.alimenty.generic.typeconverters.KontoBankoweConverter;
import pl.ixranix.alimenty.generic.typeconverters.NIPTypeConverter;
import pl.ixranix.alimenty.generic.typeconverters.PeselTypeConverter;
import pl.ixranix.alimenty.generic.typeconverters.RegonTypeConverter;
import pl.ixranix.alimenty.model.Adres;
import pl.ixranix.alimenty.model.Autonumer;
import pl.ixranix.alimenty.model.DaneUzytkownika;
import pl.ixranix.alimenty.model.Instytucja;
import pl.ixranix.alimenty.model.Osoba;
import pl.ixranix.alimenty.model.OsobaRodzina;
import pl.ixranix.alimenty.model.Rodzina;
import pl.ixranix.alimenty.model.Slowo;
import pl.ixranix.alimenty.model.enums.Plec;
import pl.ixranix.alimenty.model.enums.TypAdresu;
import pl.ixranix.alimenty.model.enums.TypDokumentu;
import pl.ixranix.alimenty.model.enums.TypDokumentuCudzoziemca;
import pl.ixranix.alimenty.model.enums.TypObiektu;
import pl.ixranix.alimenty.model.enums.TypOperacji;
import pl.ixranix.alimenty.model.enums.TypOsoby;
import pl.ixranix.alimenty.utils.DateUtils;
import pl.ixranix.alimenty.utils.StanCywilnyUtil;

/**
 * Only przygotujPierwszyKrok is declared as the wizard's start event, so the other events are
 * handled as later steps of the same wizard.
 */
@UrlBinding("/DodawanieWierzyciela.action")
@Wizard(startEvents="przygotujPierwszyKrok")
public class DodawanieWierzycielaAction extends GenericAction {

    /**
     * Pattern for dates such as 2001-05-31, applied to the formatter built in walidujPierwszyKrok.
     */
    private static final String DATE_PATTERN = "yyyy-MM-dd";

    /**
     * Shared by the three handlers that render step one, so the page path is kept in one place.
     */
    public static final String JSP_WIERZYCIEL_DODAWANIE_KROK_PIERWSZY_JSP = "/jsp/wierzyciel/dodawanieKrokPierwszy.jsp";

    @SpringBean
    private InstytucjaDAO instytucjaDAO;

    @SpringBean
    private AutonumerDAO autonumerDAO;

    @SpringBean
    private DaneUzytkownikaDAO daneDAO;

    /**
     * Used by zapisz to open, commit or roll back a single transaction around all of its inserts.
     */
    @SpringBean
    protected DataSourceTransactionManager transactionManager;

    @SpringBean
    private RodzinaDAO rodzinaDAO;

    @SpringBean
    private OsobaDAO osobaDAO;

    @SpringBean
    private AdresDAO adresDAO;

    @SpringBean
    private OsobaRodzinaDAO osobaRodzinaDAO;

    @SpringBean
    private OsobaWalidator osobaWalidator;

    @SpringBean
    private DziennikDAO dziennikDAO;

    @SpringBean
    private StanCywilnyUtil stanCywilnyUtil;

    /**
     * Rules without an on= value apply to every validated event, while nrKartoteki and telefonKom
     * are checked only on przygotujDrugiKrok. For example, an imie of "Jo" fails the
     * three-character minimum, and pesel, nrKonta, nip and regon are parsed by their converters
     * before any length rule.
     */
    @ValidateNestedProperties({
		@Validate(field="imie", required=true, minlength=3, maxlength=60),
		@Validate(field="nazwisko", required=true, minlength=3, maxlength=70),
		@Validate(field="dataUrodzenia", converter=DateTypeConverter.class, required=true),
		@Validate(field="miejsceUrodzenia", minlength=3, maxlength=120),
		@Validate(field="pesel", converter=PeselTypeConverter.class),
		@Validate(field="plec", required=true),
		@Validate(field="stanCywilny", required=true),
		@Validate(field="nrKartoteki", on="przygotujDrugiKrok", maxlength=80),
		@Validate(field="telefonKom", on="przygotujDrugiKrok", maxlength=15),
		@Validate(field="adresPobytuStalego.nrDomu", required=true, maxlength=10),
		@Validate(field="adresPobytuStalego.nrLokalu", maxlength=10),
		@Validate(field="adresPobytuStalego.kodPocztowy", required=true, maxlength=10),
		@Validate(field="adresPobytuStalego.miejscowosc", required=true, maxlength=150),
		@Validate(field="adresPobytuStalego.wojewodztwo", required=true),
		@Validate(field="adresPobytuStalego.poczta", maxlength=150),
		@Validate(field="adresPobytuStalego.gmina", maxlength=150),
		@Validate(field="adresPobytuStalego.telefon", maxlength=20),
        @Validate(field="nrKonta", converter=KontoBankoweConverter.class),
        @Validate(field="nip", converter=NIPTypeConverter.class),
        @Validate(field="regon", converter=RegonTypeConverter.class)
    })
    private Osoba osoba;

    /**
     * Read with znajdzPoNazwie when step one is prepared, whereas zapisz calls pobierzIZwieksz and
     * only when the user typed "$auto", so the stored number can differ from this suggestion.
     */
    private String propAutoNrkartoteki; //Proponowany automatycznie nrKartoteki

    //flaga - czy chcemy wypelnic adres pobytu stalego
    private boolean adresPobytuStalego;

    /**
     * Starts empty so both the validator loop and the save loop run safely when no members are
     * posted; entries bound by index can still be null and are skipped in both loops.
     */
    private List<Osoba> czlonkowieRodziny = new ArrayList<Osoba>();

    private DaneUzytkownika daneUzytkownika;

    private List<Instytucja> listaInstytucjiWierzyciela;

    /**
     * Taken once when the bean is created and used as dataOd for every OsobaRodzina link written
     * by zapisz.
     */
    private Date dzis = DateUtils.dzis();

    /**
     * Runs before binding and validation on every event, so the list is also in the request when
     * validation fails and Stripes returns to the source page.
     */
    @Before(stages=LifecycleStage.BindingAndValidation)
    public void preBind() throws DAOException {
        listaInstytucjiWierzyciela = instytucjaDAO.listaInstytucjiWierzyciela();
        context.setRequestAttribute("listaInstytucjiWierzyciela", listaInstytucjiWierzyciela);
    }

    /**
     * Order matters: daneUzytkownika must be loaded before ustawDaneAdresowe, which reads the
     * voivodeship from it.
     */
    public Resolution przygotujPierwszyKrok() throws DAOException{

        ustawProponowanyNumerKartoteki();
        setDaneUzytkownika(daneDAO.pobierzDaneUzytkownika());
        ustawDaneAdresowe();

        return new ForwardResolution(JSP_WIERZYCIEL_DODAWANIE_KROK_PIERWSZY_JSP);
    }

    /**
     * Creates the person with a permanent address defaulted to Poland only when nothing was bound;
     * an existing osoba keeps its address, but its voivodeship is always replaced by the user's.
     */
    private void ustawDaneAdresowe() {
        if (osoba == null) {
            osoba = new Osoba();
            Adres adres = new Adres();
            adres.setPanstwo(Adres.KOD_PANSTWA_POLSKA);
            osoba.setAdresPobytuStalego(adres);
        }

        osoba.getAdresPobytuStalego().setWojewodztwo(getDaneUzytkownika().getWojewodztwo());

    }

    /***
     * Pobiera z bazy proponowaną wartość numeru kartoteki Wierzyciela (globalna wartość)
     */
    private void ustawProponowanyNumerKartoteki(){
        Autonumer autonumer = autonumerDAO.znajdzPoNazwie(Autonumer.Nazwa.KARTOTEKA_WIERZYCIELA);
        Date now = new Date(System.currentTimeMillis());
        // The formatted value depends on the current time passed in, in the same way as the value
        // generated in zapisz.
        propAutoNrkartoteki = autonumer.getWartoscF(now);
    }

    /**
     * Re-renders step one without validation, so partly filled forms show no errors, and
     * getSlownikStanuCywilnego is recomputed from whatever plec was bound.
     */
    @DontValidate
    public Resolution odswiez(){
        return new ForwardResolution(JSP_WIERZYCIEL_DODAWANIE_KROK_PIERWSZY_JSP);
    }


    /***
     * Powrót do pierwszego kroku kreatora
     */
    public Resolution powrotDoPierwszegoKroku(){
        // Unlike odswiez, this event is not marked @DontValidate, so the non-event-specific
        // annotation rules still apply.
        return new ForwardResolution(JSP_WIERZYCIEL_DODAWANIE_KROK_PIERWSZY_JSP);
    }


    /**
     * Runs only for przygotujDrugiKrok and, by default in Stripes, only if the annotation rules
     * produced no errors, so osoba is bound here.
     */
    @ValidationMethod(on="przygotujDrugiKrok")
    public void walidujPierwszyKrok(ValidationErrors errors) throws DAOException{

        // The locality and house number are checked by hand only when the form flag asks for a
        // permanent address.
        if(adresPobytuStalego && osoba.getAdresPobytuStalego()!=null){
            if(osoba.getAdresPobytuStalego().getMiejscowosc()==null || osoba.getAdresPobytuStalego().getMiejscowosc().length()==0)
                errors.add("osoba.adresPobytuStalego.miejscowosc", new LocalizableError("validation.required.valueNotPresent"));

            if(osoba.getAdresPobytuStalego().getNrDomu()==null || osoba.getAdresPobytuStalego().getNrDomu().length()==0)
                errors.add("osoba.adresPobytuStalego.nrDomu", new LocalizableError("validation.required.valueNotPresent"));
        }

        if(osoba.getDataUrodzenia()!=null){
            SimpleDateFormat df = (SimpleDateFormat) SimpleDateFormat.getDateInstance(SimpleDateFormat.FULL);
            df.applyPattern(DATE_PATTERN);
            // Whole years between birth and today; 18 and 100 pass, while 17 or 101 add an error
            // on dataUrodzenia.
            Integer wiek = DateUtils.latOdDo(osoba.getDataUrodzenia(), DateUtils.dzis());

            if(wiek < 18 || wiek >100 ){
                errors.add("osoba.dataUrodzenia", new LocalizableError("errors.dataUrodzenia"));
            }
        }

        // For citizenship code "500", either a document number or a PESEL must be present;
        // getObywatelstwo must be non-null here because equals is called on it.
        if(osoba.getObywatelstwo().equals("500") && osoba.getDokumentNr()==null && osoba.getPesel()==null){
            errors.addGlobalError(new LocalizableError("errors.dokumentNrAlboPesel"));
        }

        // For any other citizenship code, a foreigner document type other than BRAK and a
        // foreigner document number are both required.
        if(!osoba.getObywatelstwo().equals("500") && (osoba.getTypDokCudzoziemca().getValue().equals(TypDokumentuCudzoziemca.BRAK.getValue()) || osoba.getNrDokCudzoziemca() == null) ){
            errors.addGlobalError(new LocalizableError("errors.dokumentCudzoziemca", TypOsoby.WIERZYCIEL.getName()));
        }

        // A duplicate found by czyDuplikacjaPeselu is reported as a repeated PESEL for a creditor.
        if(osoba.getPesel()!=null && osobaWalidator.czyDuplikacjaPeselu(osoba, TypOsoby.WIERZYCIEL)){
            errors.addGlobalError(new LocalizableError("errors.powtorzonyPesel", TypOsoby.WIERZYCIEL.getName()));
        }
    }

    /**
     * Reached only when the step-one rules and walidujPierwszyKrok left no errors.
     */
    public Resolution przygotujDrugiKrok(){
        return new ForwardResolution("/jsp/wierzyciel/dodawanieKrokDrugi.jsp");
    }

    @ValidationMethod(on="zapisz")
    public void WalidujCzlonkaRodziny(ValidationErrors errors){
        int i=0; //numerowanie
        for(Osoba tmp : czlonkowieRodziny){
            if(tmp!=null){
                i++;
                // A null first name or one shorter than three characters fails; the same rule is
                // used for the surname below.
                if(tmp.getImie()==null || ( tmp.getImie()!=null && tmp.getImie().length()<3 ) )
                    errors.addGlobalError(new LocalizableError("czlonekRodziny.imie", i));

                if(tmp.getNazwisko()==null || ( tmp.getNazwisko()!=null && tmp.getNazwisko().length()<3 ) )
                    errors.addGlobalError(new LocalizableError("czlonekRodziny.nazwisko", i));

                if(tmp.getDataUrodzenia()==null)
                    errors.addGlobalError(new LocalizableError("czlonekRodziny.dataUrodzenia", i));

                // Members are checked for a duplicate PESEL as INNA_OSOBA, the type they are
                // linked with in zapisz.
                if(tmp.getPesel()!=null && osobaWalidator.czyDuplikacjaPeselu(tmp, TypOsoby.INNA_OSOBA)){
                    errors.addGlobalError(new LocalizableError("errors.powtorzonyPesel", TypOsoby.INNA_OSOBA.getName()));
                }
            }
        }
    }

    /**
     * Also the event used when a request names none. Inserts run in a fixed order because later
     * rows need the family id and the creditor id produced earlier.
     */
    @DefaultHandler
    public Resolution zapisz() throws DAOException, SQLException{
        //Rozpoczęcie transakcji
        TransactionDefinition td = new DefaultTransactionDefinition();
        // A default definition, so the DAOs called below join this one transaction if they use the
        // managed data source.
        TransactionStatus ts = transactionManager.getTransaction(td);

		Integer idWierzyciela;
		try {

	        //Dodanie do bazy nowej rodziny
	        Rodzina rodzina = new Rodzina();
	        // The empty family is inserted first only to obtain idRodziny for the links created
	        // later.
	        Integer idRodziny = rodzinaDAO.wstaw(rodzina);

            String nrKontaOsoby = osoba.getNrKonta();
            if (nrKontaOsoby != null) {
                // All whitespace is stripped before the person is inserted, so an account number
                // entered in groups of four is stored as one string.
                osoba.setNrKonta(nrKontaOsoby.replaceAll("\\s+", ""));
            }

	        //Wygenerowanie i przypisanie numeru kartoteki, gdy podano "$auto"
	        if (osoba.getNrKartoteki() != null && osoba.getNrKartoteki().trim().equals("$auto")) {
	            // Only the literal "$auto" triggers this, with surrounding spaces ignored; any
	            // other value is stored as typed.
	            Autonumer autonumer = autonumerDAO.pobierzIZwieksz(Autonumer.Nazwa.KARTOTEKA_WIERZYCIELA);
	            Date now = new Date(System.currentTimeMillis());
	            osoba.setNrKartoteki(autonumer.getWartoscF(now));
	        }

	        idWierzyciela = osobaDAO.wstaw(osoba);
	        // The journal records the logged-in employee, the new creditor id and its final card
	        // number, so it must follow the insert and the numbering step.
	        dziennikDAO.dodajWpis(context.getPracownik().getId(), idWierzyciela, TypObiektu.WIERZYCIEL, osoba.getNrKartoteki(), TypOperacji.DODAWANIE);

	        //Dodaj adres pobytu czasowego
	        if(osoba.getAdresPobytuCzasowego()!=null && osoba.getAdresPobytuCzasowego().getMiejscowosc()!=null){
	            // The bound address does not carry its type or owner, so both are set here; an
	            // address with a null locality is not saved at all.
	            osoba.getAdresPobytuCzasowego().setTypAdresu(TypAdresu.POBYTU_CZASOWEGO);
	            osoba.getAdresPobytuCzasowego().setIdOsoby(idWierzyciela);
	            adresDAO.wstaw(osoba.getAdresPobytuCzasowego());
	        }

	        //Dodaj adres pobytu stałego
	        if(osoba.getAdresPobytuStalego()!=null && osoba.getAdresPobytuStalego().getMiejscowosc()!=null){
	            osoba.getAdresPobytuStalego().setTypAdresu(TypAdresu.POBYTU_STALEGO);
	            osoba.getAdresPobytuStalego().setIdOsoby(idWierzyciela);
	            adresDAO.wstaw(osoba.getAdresPobytuStalego());
	        }

	        //Dodaj adres zamieszkania
	        if(osoba.getAdresZamieszkania()!=null && osoba.getAdresZamieszkania().getMiejscowosc()!=null){
	            osoba.getAdresZamieszkania().setTypAdresu(TypAdresu.ZAMIESZKANIA);
	            osoba.getAdresZamieszkania().setIdOsoby(idWierzyciela);
	            adresDAO.wstaw(osoba.getAdresZamieszkania());
	        }

	        if (osoba.getNrKonta() != null) {
	        	osoba.setNrKonta(osoba.getNrKonta().replace(" ", ""));
	        	if(osoba.getNrKonta().equals("")) {
	        		osoba.setNrKonta(null);
	        	}
	        }

	        //Powiązanie wierzyciela z rodziną
	        OsobaRodzina osobaRodzina = new OsobaRodzina();
	        // The creditor becomes the active, default member of the new family from today (dzis).
	        osobaRodzina.setIdOsoby(idWierzyciela);
	        osobaRodzina.setIdRodziny(idRodziny);
	        osobaRodzina.setTypOsoby(TypOsoby.WIERZYCIEL);
	        osobaRodzina.setCzyAktywna(true);
	        osobaRodzina.setCzyDomyslna(true);
	        osobaRodzina.setDataOd(dzis);
	        osobaRodzinaDAO.wstaw(osobaRodzina);

	        //Teraz dodajemy członków rodziny, którzy byli wpisani w formularzu.
	        for(Osoba tmp : czlonkowieRodziny){
	            if(tmp==null)
	            	continue;

	            // Members get a default document type and a sex guessed from the first name, since
	            // the form collects neither.
	            tmp.setDokumentTyp(TypDokumentu.DOWOD); //Domyslnie

	            tmp.setPlec(Plec.podpowiedzNaPodstawieImienia(tmp.getImie()));

	            Integer idCzlonkaRodziny = osobaDAO.wstaw(tmp);

	            osobaRodzina = new OsobaRodzina();
	            osobaRodzina.setIdOsoby(idCzlonkaRodziny);
	            osobaRodzina.setIdRodziny(idRodziny);
	            osobaRodzina.setCzyAktywna(true);
	            osobaRodzina.setCzyDomyslna(true);
	            osobaRodzina.setTypOsoby(TypOsoby.INNA_OSOBA);
	            osobaRodzina.setDataOd(dzis);
	            osobaRodzinaDAO.wstaw(osobaRodzina);
	        }

	        // Commit happens only after every insert succeeds; any exception rolls everything back
	        // and is rethrown as DAOException, so no partial family remains.
	        transactionManager.commit(ts);
		} catch(Exception e) {
			transactionManager.rollback(ts);
			throw new DAOException(e);
		} //Zakończenie transakcji;


        // Redirect-after-post to the client page with the opcje event and the new creditor's id,
        // so a browser refresh does not repeat the inserts.
        return new RedirectResolution("/Klient.action").addParameter("opcje").addParameter("osoba.id", idWierzyciela);
    }

    /**
     * Returns an empty list until a sex is chosen, because the marital statuses offered depend on
     * it.
     */
    public List<Slowo> getSlownikStanuCywilnego(){
        if(osoba.getPlec()==null)
            return Lists.newArrayList();

        return stanCywilnyUtil.pobierzStanyCywilneDlaPlci(osoba.getPlec());
    }



    public String getPropAutoNrkartoteki() {
        return propAutoNrkartoteki;
    }
    public void setPropAutoNrkartoteki(String propAutoNrkartoteki) {
        this.propAutoNrkartoteki = propAutoNrkartoteki;
    }

    public Osoba getOsoba() {
        return osoba;
    }
    public void setOsoba(Osoba osoba) {
        this.osoba = osoba;
    }

    public List<Osoba> getCzlonkowieRodziny() {
        return czlonkowieRodziny;
    }
    public void setCzlonkowieRodziny(List<Osoba> czlonkowieRodziny) {
        this.czlonkowieRodziny = czlonkowieRodziny;
    }

    public boolean isAdresPobytuStalego() {
        return adresPobytuStalego;
    }
    public void setAdresPobytuStalego(boolean adresPobytuStalego) {
        this.adresPobytuStalego = adresPobytuStalego;
    }

    public void setDaneUzytkownika(DaneUzytkownika daneUzytkownika) {
        this.daneUzytkownika = daneUzytkownika;
    }
    public DaneUzytkownika getDaneUzytkownika() {
        return daneUzytkownika;
    }

}

package pl.ixranix.alimenty.empatia;

import javax.enterprise.inject.spi.CDI;
import javax.servlet.http.HttpServletRequest;

import net.sourceforge.stripes.action.ActionBean;
import net.sourceforge.stripes.mock.MockHttpServletRequest;

import pl.ixranix.alimenty.Program;
import pl.ixranix.alimenty.empatia.action.EmpatiaKontekstWywolaniaUslugiAction;
import pl.ixranix.alimenty.empatia.util.KontekstWywolaniaUslugBean;
import pl.ixranix.alimenty.mapper.DaneUzytkownikaMapper;
import pl.ixranix.alimenty.model.Osoba;
import pl.ixranix.alimenty.dao.OsobaDAO;
import zaslepki.SerwerUslug;

/** The Empatia Stripes actions behind the licence check, with their beans injected as Stripes injects them. */
final class Akcje {

    private Akcje() {
    }

    static <T extends ActionBean> T akcja(Class<T> klasa, String... parametry) throws Exception {
        SerwerUslug.uruchom();
        Program.zaloguj("admin", "admin123");
        Program.kontekst().setAttribute("daneUzytkownika",
                CDI.current().select(DaneUzytkownikaMapper.class).get().pobierzDaneUzytkownika());
        MockHttpServletRequest request = Program.zadanie("/" + klasa.getSimpleName(), parametry);
        request.setSession(sesja().getSession());
        return Program.akcja(klasa.getDeclaredConstructor().newInstance(), request);
    }

    /** The form errors the action added, in the words the page shows. */
    static String bledy(ActionBean akcja) {
        StringBuilder teksty = new StringBuilder();
        akcja.getContext().getValidationErrors().values().forEach(lista -> lista.forEach(
                blad -> teksty.append(blad.getMessage(java.util.Locale.forLanguageTag("pl"))).append(" | ")));
        return teksty.toString();
    }

    /** The request (and its session) the program's beans see. */
    static HttpServletRequest sesja() throws Exception {
        Program.kontekst();
        return CDI.current().select(HttpServletRequest.class).get();
    }

    /** Chooses the person as the context of the service calls, as the services page keeps it in the session. */
    static void wybierzOsobe(Integer idOsoby) throws Exception {
        EmpatiaKontekstWywolaniaUslugiAction kontekst = akcja(EmpatiaKontekstWywolaniaUslugiAction.class);
        kontekst.setKontekstWywolaniaUslugBean(new KontekstWywolaniaUslugBean());
        kontekst.getKontekstWywolaniaUslugBean().setIdOsoby(idOsoby);
        kontekst.zmienOsobe();
        kontekst.init();
        sesja().getSession().setAttribute("/EmpatiaKontekstWywolaniaUslugi.action", kontekst);
    }

    /** Chooses the person and a new application of them (numbered nr) as the context of the service calls; gives the application's id. */
    static Integer wybierzOsobeIWniosek(Integer idOsoby, String nr) throws Exception {
        wybierzOsobe(idOsoby);
        pl.ixranix.alimenty.model.Wniosek wniosek = new pl.ixranix.alimenty.model.Wniosek();
        wniosek.setNr(nr);
        CDI.current().select(pl.ixranix.alimenty.dao.WniosekDAO.class).get().wstaw(wniosek);
        ((EmpatiaKontekstWywolaniaUslugiAction) sesja().getSession().getAttribute("/EmpatiaKontekstWywolaniaUslugi.action"))
                .getKontekstWywolaniaUslugBean().setIdWniosku(wniosek.getId());
        return wniosek.getId();
    }

    /** Puts the person on the application. */
    static void naWniosku(Integer idWniosku, Integer idOsoby) throws Exception {
        pl.ixranix.alimenty.model.WniosekOsoba naWniosku = new pl.ixranix.alimenty.model.WniosekOsoba();
        naWniosku.setIdWniosku(idWniosku);
        naWniosku.setIdOsoby(idOsoby);
        CDI.current().select(pl.ixranix.alimenty.dao.WniosekOsobaDAO.class).get().wstaw(naWniosku);
    }

    /** The system's Empatia record (the calls' header names its CBB unit code); made when absent. */
    static void systemZarejestrowany() throws Exception {
        SerwerUslug.uruchom();
        Program.kontekst();
        pl.ixranix.alimenty.empatia.mapper.EmpatiaMapper empatia = CDI.current().select(pl.ixranix.alimenty.empatia.mapper.EmpatiaMapper.class).get();
        if (empatia.pobierz() == null) {
            pl.ixranix.alimenty.empatia.model.Empatia rekord = new pl.ixranix.alimenty.empatia.model.Empatia();
            rekord.setId(1);
            rekord.setKodCBB("0201011");
            empatia.wstaw(rekord);
        }
    }

    /** Runs the work with the system's certificate valid (the scheduled Empatia jobs run only then), as before afterwards. */
    static void zWaznymCertyfikatem(org.junit.jupiter.api.function.Executable praca) throws Throwable {
        systemZarejestrowany();
        pl.ixranix.alimenty.empatia.mapper.EmpatiaMapper empatiaMapper = CDI.current().select(pl.ixranix.alimenty.empatia.mapper.EmpatiaMapper.class).get();
        pl.ixranix.alimenty.empatia.model.Empatia empatia = empatiaMapper.pobierz();
        java.util.Date wygasa = empatia.getCertyfikatWygasa();
        empatia.setCertyfikatWygasa(new java.util.Date(System.currentTimeMillis() + 86_400_000L));
        empatiaMapper.aktualizuj(empatia);
        try {
            praca.execute();
        } finally {
            empatia.setCertyfikatWygasa(wygasa);
            empatiaMapper.aktualizuj(empatia);
        }
    }

    /** A new person of the register with the given PESEL and name. */
    static Osoba osoba(String pesel, String imie, String nazwisko) throws Exception {
        Program.kontekst();
        Osoba osoba = new Osoba();
        osoba.setPesel(pesel);
        osoba.setImie(imie);
        osoba.setNazwisko(nazwisko);
        int miesiac = Integer.parseInt(pesel.substring(2, 4));
        osoba.setDataUrodzenia(java.sql.Date.valueOf(java.time.LocalDate.of((miesiac > 20 ? 2000 : 1900)
                + Integer.parseInt(pesel.substring(0, 2)), miesiac % 20, Integer.parseInt(pesel.substring(4, 6)))));
        CDI.current().select(OsobaDAO.class).get().wstaw(osoba);
        return osoba;
    }

    /**
     * Sends the form fields to the action's event as Stripes takes a submitted form, through the
     * dispatcher's own stages after the licence check (with the interceptors that run the @Before and
     * @After steps) for the event's handler: binding and required fields through the program's property
     * binder, then the action's own validation methods. Returns the errors the page shows.
     */
    static String wyslij(ActionBean akcja, String zdarzenie, String... pola) throws Exception {
        MockHttpServletRequest request = (MockHttpServletRequest) akcja.getContext().getRequest();
        for (int i = 0; i + 1 < pola.length; i += 2) {
            request.getParameterMap().put(pola[i], new String[] {pola[i + 1]});
        }
        akcja.getContext().setRequest(new net.sourceforge.stripes.controller.StripesRequestWrapper(request) {
            {
                setLocale(java.util.Locale.forLanguageTag("pl-PL"));
            }
        });
        net.sourceforge.stripes.controller.ExecutionContext etap = new net.sourceforge.stripes.controller.ExecutionContext();
        etap.setActionBeanContext(akcja.getContext());
        etap.setActionBean(akcja);
        akcja.getContext().setEventName(zdarzenie);
        etap.setHandler(net.sourceforge.stripes.controller.StripesFilter.getConfiguration().getActionResolver()
                .getHandler(akcja.getClass(), zdarzenie));
        if (net.sourceforge.stripes.controller.DispatcherHelper.doBindingAndValidation(etap, true) == null) {
            net.sourceforge.stripes.controller.DispatcherHelper.doCustomValidation(etap, false);
        }
        // As the dispatcher does before the page shows them: each error knows its action bean.
        akcja.getContext().getValidationErrors().values().forEach(lista -> lista.forEach(blad -> blad.setBeanclass(akcja.getClass())));
        return bledy(akcja);
    }
}

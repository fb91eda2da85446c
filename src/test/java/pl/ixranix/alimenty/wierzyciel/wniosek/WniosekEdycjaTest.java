/*
 * Drives the application edit action the way the web form would. An application is created, the
 * action's edycja event fills the form, and a fresh action, bound from request parameters and the
 * form's data, posts it back through WalidujWniosek. The helpers rebuild that post from
 * wniosek.jsp itself: zFormularza copies only the properties the page names for a certificate or
 * its persons, and polaStrony reads the page's tags to produce indexed request fields formatted as
 * the page prints them. Each test then checks the redirect or the returned form, and reads rows
 * back with SQL to show that nothing the form leaves out was lost or duplicated.
 */
package pl.ixranix.alimenty.wierzyciel.wniosek;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.enterprise.inject.spi.CDI;

import net.sourceforge.stripes.action.ForwardResolution;
import net.sourceforge.stripes.action.RedirectResolution;
import net.sourceforge.stripes.action.Resolution;
import net.sourceforge.stripes.controller.StripesFilter;
import net.sourceforge.stripes.format.Formatter;
import net.sourceforge.stripes.util.CryptoUtil;
import net.sourceforge.stripes.validation.ValidationErrors;

import org.apache.commons.beanutils.PropertyUtils;
import org.junit.jupiter.api.Test;

import pl.ixranix.alimenty.Program;
import pl.ixranix.alimenty.action.wniosek.WniosekEdycjaAction;
import pl.ixranix.alimenty.dao.KomornikDAO;
import pl.ixranix.alimenty.dao.WniosekDAO;
import pl.ixranix.alimenty.model.Komornik;
import pl.ixranix.alimenty.model.Wniosek;
import pl.ixranix.alimenty.model.ZaswiadczenieBezskutecznosc;
import pl.ixranix.alimenty.model.ZaswiadczenieDochodowe;
import pl.ixranix.alimenty.model.ZaswiadczenieOsoba;
import pl.ixranix.alimenty.utils.DateUtils;
import pl.ixranix.alimenty.wierzyciel.Akcje;

/** Through /WniosekEdycja.action: the form filled from the application, its post validated and saved. */
class WniosekEdycjaTest {

    @Test
    void edycjaWypelniaFormularzAZapisZmieniaWniosek() throws Exception {
        // The form below shows two persons and one non-enforcement certificate for the application
        // this helper creates.
        Wniosek wniosek = DodawanieWnioskuTest.dodajWniosek(400.0);
        // What the form does not show: the certificate's judgement, amounts and reasons, its persons' obligation (JSF form, import).
        Program.wartosc("update zaswiadczenie_bezskutecznosc set data_wyroku = ?, sygnatura_sprawy = 'III RC 7/24', kwota_fundusz = 1250.5,"
                + " wyegzekwowane1_mies = 80, przyczyny_bezskutecznosci = 'brak majątku', czy_pobyt_zagranica = 1 where id_wniosku = ? returning id",
                LocalDate.of(2024, 5, 10), wniosek.getId());
        // Sets the values the form does not carry on every person row of the application's
        // certificate; the last assertion reads them back unchanged.
        Program.wartosc("update zaswiadczenie_osoba set kwota_zobowiazania_lacznie = 4800, data_wyroku = ?, sygnatura_sprawy = 'III RC 7/24'"
                + " where id_zaswiadczenia in (select id from zaswiadczenie_bezskutecznosc where id_wniosku = ?) returning id",
                LocalDate.of(2024, 5, 10), wniosek.getId());
        // Every post repeats these parameters: the creditor and application ids and _sourcePage,
        // which Stripes expects encrypted and uses to return to wniosek.jsp when validation fails.
        String[] parametry = {"osoba.id", wniosek.getIdWierzyciela().toString(), "wniosek.id", wniosek.getId().toString(),
                "_sourcePage", CryptoUtil.encrypt("/jsp/wniosek/wniosek.jsp")};

        // edycja loads the application into the form, and this action then serves as the template
        // that every post copies from.
        WniosekEdycjaAction formularz = akcja("edycja", parametry);
        assertEquals("/jsp/wniosek/wniosek.jsp", ((ForwardResolution) formularz.edycja()).getPath());
        assertEquals(2, formularz.getOsobyWniosek().size());
        assertEquals(1, formularz.getZasOBezskutecznosci().size());

        // The post of the form without the family type, bailiff and arrival date: the code's messages, back to the form.
        WniosekEdycjaAction bledny = post(formularz, parametry);
        // The family type is cleared after binding, so the post lacks it whatever the parameters
        // held.
        bledny.getWniosek().setTypRodziny(null);
        // When its checks fail, WalidujWniosek forwards back to the form instead of redirecting.
        assertEquals("/jsp/wniosek/wniosek.jsp", ((ForwardResolution) bledny.WalidujWniosek()).getPath());
        assertEquals("tab4", bledny.getZakladka());
        // The first step's messages are read from the request attribute as one string, and the
        // missing family type must be among them.
        assertTrue(String.valueOf(bledny.getContext().getRequest().getAttribute("bledyKrok1")).contains("Typ rodziny"));

        // Filled in, with a changed text: saved.
        Komornik komornik = new Komornik();
        // Inserts a bailiff row so that the id left on this object can be set on the certificate
        // below.
        komornik.setTyp((short) 1);
        komornik.setImie("Jan");
        komornik.setNazwisko("Komorniczy");
        CDI.current().select(KomornikDAO.class).get().wstaw(komornik);
        // A second post is built from the same template, so the failed attempt's changes do not
        // carry over.
        WniosekEdycjaAction zapis = post(formularz, parametry);
        zapis.getWniosek().setTypRodziny("1");
        // The bailiff and the arrival date on the certificate, together with the family type, are
        // what the failed post lacked.
        zapis.getZasOBezskutecznosci().get(0).setIdKomornika(komornik.getId());
        zapis.getZasOBezskutecznosci().get(0).setDataWplyniecia(DateUtils.dzis());
        zapis.getWniosek().setTresc("Zmieniona treść");
        // With the required fields filled, WalidujWniosek saves and redirects to the creditor's
        // list of applications.
        Resolution wynik = zapis.WalidujWniosek();
        // The validation errors are passed as the assertion message, so a failure shows them.
        assertTrue(zapis.getContext().getValidationErrors().isEmpty(), zapis.getContext().getValidationErrors().toString());
        assertEquals("/jsf/wierzyciel/wnioski/listaWnioskow.xhtml", ((RedirectResolution) wynik).getPath());
        // The edited text is read back from the database, not from the action.
        assertEquals("Zmieniona treść", CDI.current().select(WniosekDAO.class).get().znajdzPoId(wniosek.getId()).getTresc());
        // The certificate and its persons stay with the application (the page posts their links back).
        Integer idZaswiadczenia = formularz.getZasOBezskutecznosci().get(0).getId();
        // After the save, the certificate still points at the same application.
        assertEquals(wniosek.getId(), Program.wartosc("select id_wniosku from zaswiadczenie_bezskutecznosc where id = ?", idZaswiadczenia));
        // Counts the application's persons left without a certificate link; zero means the save
        // kept each of them attached.
        assertEquals(0, ((Number) Program.wartosc("select count(*) from zaswiadczenie_osoba zo join zaswiadczenie_bezskutecznosc z"
                + " on z.id = ? where zo.id_zaswiadczenia is null and zo.id_osoby in (select id_osoby from wniosek_osoba where id_wniosku = z.id_wniosku)",
                idZaswiadczenia)).intValue());
        // Each person the form holds for the certificate must have exactly one row under it, with
        // none dropped and none duplicated.
        assertEquals(formularz.getOsobyZaswiadBezskut().size(), ((Number) Program.wartosc(
                "select count(*) from zaswiadczenie_osoba where id_zaswiadczenia = ?", idZaswiadczenia)).intValue());
        // The save writes the certificate and its persons whole: what the form does not show comes back unchanged.
        assertEquals("2024-05-10 III RC 7/24 1250.50 80.00 brak majątku 1", String.valueOf(Program.wartosc("select data_wyroku || ' ' || sygnatura_sprawy"
                + " || ' ' || kwota_fundusz || ' ' || wyegzekwowane1_mies || ' ' || przyczyny_bezskutecznosci || ' ' || czy_pobyt_zagranica"
                + " from zaswiadczenie_bezskutecznosc where id = ?", idZaswiadczenia)));
        // The obligation amount, judgement date and case reference also survive, although the post
        // carried only the fields that wniosek.jsp names.
        assertEquals("4800.00 2024-05-10 III RC 7/24", String.valueOf(Program.wartosc("select kwota_zobowiazania_lacznie || ' ' || data_wyroku"
                + " || ' ' || sygnatura_sprawy from zaswiadczenie_osoba where id_zaswiadczenia = ?", idZaswiadczenia)));
    }

    @Test
    void dochodyUzyskaneDwochZaswiadczenOsobyZostajaPrzyZaswiadczeniachPoZapisie() throws Exception {
        // The application starts with a certificate for the creditor, and the insert adds a second
        // one for the same person.
        Wniosek wniosek = DodawanieWnioskuTest.dodajWniosek();
        // The creditor has a second income certificate on the application; each of the two has one obtained income.
        Program.wartosc("insert into zaswiadczenie_dochodowe (id_wniosku, id_osoby, czy_uwzgledniac) values (?, ?, 1)",
                wniosek.getId(), wniosek.getIdWierzyciela());
        // Inserts one obtained income per certificate, with an amount of 100 plus the certificate
        // id, so each row can be matched to its own certificate afterwards: certificate 7 gets
        // 107.
        Program.wartosc("insert into zas_dochodowe_dochod_uzyskany (id_zas_dochodowego, id_osoby, uzyskany_tytulem, kwota, data_uzyskania)"
                + " select id, id_osoby, '01', 100 + id, ? from zaswiadczenie_dochodowe where id_wniosku = ?", LocalDate.of(2025, 3, 1), wniosek.getId());
        String[] parametry = {"osoba.id", wniosek.getIdWierzyciela().toString(), "wniosek.id", wniosek.getId().toString(),
                "_sourcePage", CryptoUtil.encrypt("/jsp/wniosek/wniosek.jsp")};
        WniosekEdycjaAction formularz = akcja("edycja", parametry);
        formularz.edycja();

        // The form's incomes posted back as it shows them, the enforcement certificate to come later: saved.
        WniosekEdycjaAction zapis = post(formularz, parametry);
        // The obtained incomes go back as the form holds them, because post copies only the
        // persons, the certificates map and the non-enforcement data.
        zapis.setDochodyUzyskane(formularz.getDochodyUzyskane());
        zapis.getWniosek().setTypRodziny("1");
        // The flag marks the enforcement certificate as coming later, so the save proceeds without
        // one.
        zapis.setCzyZasOBezsk(true);
        // The redirect means the save went through with no validation errors.
        assertEquals("/jsf/wierzyciel/wnioski/listaWnioskow.xhtml", ((RedirectResolution) zapis.WalidujWniosek()).getPath());
        // Each certificate keeps its own income, once.
        assertEquals("2 2", String.valueOf(Program.wartosc("select count(*) || ' ' || sum(iif(d.kwota = 100 + z.id, 1, 0))"
                + " from zas_dochodowe_dochod_uzyskany d join zaswiadczenie_dochodowe z on z.id = d.id_zas_dochodowego where z.id_wniosku = ?",
                wniosek.getId())));
    }

    @Test
    void zapisFormularzaZachowujeDochodyInneUzyskaneUtraconeIZapisujeKwotyZaswiadczenia() throws Exception {
        // The creditor's certificate here has a general income of 24000, which is read back at the
        // end.
        Wniosek wniosek = DodawanieWnioskuTest.dodajWniosek();
        // The creditor's certificate (24000 general income) has an other, an obtained and a lost income.
        Program.wartosc("insert into zas_dochodowe_dochod_inny (id_zas_dochodowego, id_osoby, rodzaj_dochodu, kwota, liczba_miesiecy)"
                + " select id, id_osoby, '02', 1350.5, 12 from zaswiadczenie_dochodowe where id_wniosku = ?", wniosek.getId());
        // This obtained income fills every column that the final query concatenates: tax,
        // contributions, base-year flag, tax number and employer.
        Program.wartosc("insert into zas_dochodowe_dochod_uzyskany (id_zas_dochodowego, id_osoby, uzyskany_tytulem, kwota, data_uzyskania, liczba_miesiecy,"
                + " podatek, skladka_spoleczna, skladka_zdrowotna, uzyskany_rok_bazowy, nip, nazwa_pracodawcy) select id, id_osoby, '01', 2500, ?, 10,"
                + " 200, 300, 150, 0, '5260250995', 'Firma' from zaswiadczenie_dochodowe where id_wniosku = ?", LocalDate.of(2025, 3, 1), wniosek.getId());
        // The lost income carries both a loss date and a start date, and these too must come back
        // unchanged.
        Program.wartosc("insert into zas_dochodowe_dochod_utracony (id_zas_dochodowego, id_osoby, utracony_tytulem, kwota, data_utraty, data_od, podatek,"
                + " skladka_spoleczna, skladka_zdrowotna, liczba_miesiecy, nip_platnika, nazwa_pracodawcy) select id, id_osoby, '02', 1800, ?, ?, 100,"
                + " 200, 50, 12, '5260250995', 'Zakład' from zaswiadczenie_dochodowe where id_wniosku = ?",
                LocalDate.of(2025, 1, 31), LocalDate.of(2025, 2, 1), wniosek.getId());
        String[] parametry = {"osoba.id", wniosek.getIdWierzyciela().toString(), "wniosek.id", wniosek.getId().toString(),
                "_sourcePage", CryptoUtil.encrypt("/jsp/wniosek/wniosek.jsp")};
        WniosekEdycjaAction formularz = akcja("edycja", parametry);
        formularz.edycja();

        // The form posted as the page writes its income fields, the tax changed to 1200: without the family type
        // it comes back; posted again as it came back, filled in: saved.
        WniosekEdycjaAction bledny = postDochodow(formularz, parametry);
        // The family type is cleared so that this post fails validation and returns the form.
        bledny.getWniosek().setTypRodziny(null);
        assertEquals("/jsp/wniosek/wniosek.jsp", ((ForwardResolution) bledny.WalidujWniosek()).getPath());
        // The second post is built from the failed action, so the incomes make one more round trip
        // through form fields before the save.
        WniosekEdycjaAction zapis = postDochodow(bledny, parametry);
        zapis.getWniosek().setTypRodziny("1");
        zapis.setCzyZasOBezsk(true);
        // The redirect means the second post saved without validation errors.
        assertEquals("/jsf/wierzyciel/wnioski/listaWnioskow.xhtml", ((RedirectResolution) zapis.WalidujWniosek()).getPath());
        // Each income row is kept once as it was, and the changed amount is saved.
        assertEquals("02 1350.50 12 / 01 2500.00 2025-03-01 10 200.00 300.00 150.00 0 5260250995 Firma"
                + " / 02 1800.00 2025-01-31 2025-02-01 100.00 200.00 50.00 12 5260250995 Zakład / 24000.00 1200.00", String.valueOf(Program.wartosc(
                "select (select list(rodzaj_dochodu || ' ' || kwota || ' ' || liczba_miesiecy) from zas_dochodowe_dochod_inny where id_zas_dochodowego = z.id)"
                + " || ' / ' || (select list(uzyskany_tytulem || ' ' || kwota || ' ' || data_uzyskania || ' ' || liczba_miesiecy || ' ' || podatek || ' '"
                + " || skladka_spoleczna || ' ' || skladka_zdrowotna || ' ' || uzyskany_rok_bazowy || ' ' || nip || ' ' || nazwa_pracodawcy)"
                + " from zas_dochodowe_dochod_uzyskany where id_zas_dochodowego = z.id) || ' / ' || (select list(utracony_tytulem || ' ' || kwota || ' '"
                + " || data_utraty || ' ' || data_od || ' ' || podatek || ' ' || skladka_spoleczna || ' ' || skladka_zdrowotna || ' ' || liczba_miesiecy"
                + " || ' ' || nip_platnika || ' ' || nazwa_pracodawcy) from zas_dochodowe_dochod_utracony where id_zas_dochodowego = z.id)"
                + " || ' / ' || z.kwota_zas_ogolne || ' ' || z.kwota_podatku from zaswiadczenie_dochodowe z where z.id_wniosku = ?", wniosek.getId())));
    }

    /** The post of the form with its income fields bound from the request as wniosek.jsp prints them, the tax set to 1200. */
    private static WniosekEdycjaAction postDochodow(WniosekEdycjaAction formularz, String... parametry) throws Exception {
        // Starts from the shared parameters, and the page's fields are then placed in front of
        // them.
        List<String> pola = new ArrayList<>(List.of(parametry));
        Map<Integer, ZaswiadczenieDochodowe> dochody = new HashMap<>();
        for (ZaswiadczenieDochodowe z : formularz.getZaswiadczeniaDoch()) {
            dochody.put(z.getIdOsoby(), z);
            // Appends 1200 as the tax of each person's certificate, keyed by the person's id as
            // the page's dochody fields are.
            pola.addAll(List.of("dochody[" + z.getIdOsoby() + "].kwotaPodatku", "1200"));
        }
        // Each insertion at index 0 goes before the blocks already there, so the final order is
        // lost, obtained, other incomes, certificates, then the shared parameters and taxes.
        pola.addAll(0, polaStrony("dochody", dochody));
        pola.addAll(0, polaStrony("dochodyInne", formularz.getDochodyInne()));
        pola.addAll(0, polaStrony("dochodyUzyskane", formularz.getDochodyUzyskane()));
        pola.addAll(0, polaStrony("dochodyUtracone", formularz.getDochodyUtracone()));
        WniosekEdycjaAction post = post(formularz, pola.toArray(String[]::new));
        // Drops the certificates map that post copied from the form, so only the bound request
        // fields fill dochody.
        post.setDochody(null); // the certificates as the page posts them
        // Binds the parameters for the walidacjaWniosku event and returns the binding errors,
        // which must be empty.
        ValidationErrors bledy = Program.powiaz(post, "walidacjaWniosku");
        assertTrue(bledy.isEmpty(), bledy.toString());
        return post;
    }

    /** The fields wniosek.jsp writes for each entry of the map (mapa[key].property), with the values its tags print. */
    @SuppressWarnings("unchecked")
    private static List<String> polaStrony(String mapa, Map<?, ?> wpisy) throws Exception {
        List<String> pola = new ArrayList<>();
        // Captures the property of each stripes tag named mapa[${expr}].property: for example,
        // name="dochodyInne[${d.id}].kwota" gives kwota. The path is relative, so the tests must
        // run from the folder holding 002_alimenty.
        Matcher tagi = Pattern.compile("<stripes:\\w+ name=\"" + mapa + "\\[\\$\\{[\\w.]+}]\\.(\\w+)\"[^>]*>")
                .matcher(Files.readString(Path.of("002_alimenty/src/main/webapp/jsp/wniosek/wniosek.jsp")));
        while (tagi.find()) {
            // The tag's formatPattern, if it has one, goes to the formatter, so the value is
            // written as the page prints it.
            Matcher wzorzec = Pattern.compile("formatPattern=\"([^\"]*)\"").matcher(tagi.group());
            String format = wzorzec.find() ? wzorzec.group(1) : null;
            for (Map.Entry<?, ?> wpis : wpisy.entrySet()) {
                // Reads the captured property from each entry's bean through its getter.
                Object v = PropertyUtils.getProperty(wpis.getValue(), tagi.group(1));
                // Looks up the Stripes formatter for the value's class in the pl-PL locale; with
                // no formatter, toString is used, and a null value becomes an empty field.
                Formatter<Object> f = v == null ? null : (Formatter<Object>) StripesFilter.getConfiguration().getFormatterFactory()
                        .getFormatter(v.getClass(), new Locale("pl", "PL"), null, format);
                // The field name keeps the map key, so key 5 gives, for example,
                // dochodyInne[5].kwota.
                pola.addAll(List.of(mapa + "[" + wpis.getKey() + "]." + tagi.group(1), v == null ? "" : f != null ? f.format(v) : v.toString()));
            }
        }
        return pola;
    }

    private static WniosekEdycjaAction post(WniosekEdycjaAction formularz, String... parametry) throws Exception {
        // A fresh action is bound for walidacjaWniosku from the given parameters, and the form's
        // collections are then set on it directly instead of being sent as fields.
        WniosekEdycjaAction post = akcja("walidacjaWniosku", parametry);
        // The persons map is the template action's own object, passed by reference.
        post.setOsobyWniosek(formularz.getOsobyWniosek());
        // The income certificates are keyed by person id, matching the page's dochody[...] names.
        Map<Integer, ZaswiadczenieDochodowe> dochody = new HashMap<>();
        for (ZaswiadczenieDochodowe z : formularz.getZaswiadczeniaDoch()) {
            dochody.put(z.getIdOsoby(), z);
        }
        post.setDochody(dochody);
        // The certificate and its persons come back with only the fields wniosek.jsp posts.
        List<ZaswiadczenieBezskutecznosc> zaswiadczenia = new ArrayList<>();
        // Each certificate is copied into a new bean through zFormularza, so the fields the page
        // does not post stay empty and the save must keep their stored values.
        for (ZaswiadczenieBezskutecznosc z : formularz.getZasOBezskutecznosci()) {
            zaswiadczenia.add(zFormularza(z, new ZaswiadczenieBezskutecznosc(), "zasOBezskutecznosci"));
        }
        post.setZasOBezskutecznosci(zaswiadczenia);
        Map<Integer, ZaswiadczenieOsoba> osoby = new HashMap<>();
        // Each of the certificate's persons is copied the same way, under the same key as in the
        // form.
        formularz.getOsobyZaswiadBezskut().forEach((id, o) -> osoby.put(id, zFormularza(o, new ZaswiadczenieOsoba(), "osobyZaswiadBezskut")));
        post.setOsobyZaswiadBezskut(osoby);
        return post;
    }

    /**
     * Copies from zrodlo to cel only the properties that wniosek.jsp names as pole[...].property;
     * a name that appears more than once is simply copied again.
     */
    private static <T> T zFormularza(T zrodlo, T cel, String pole) {
        try {
            Matcher nazwy = Pattern.compile("name=\"" + pole + "\\[[^\\]]*\\]\\.(\\w+)\"")
                    .matcher(Files.readString(Path.of("002_alimenty/src/main/webapp/jsp/wniosek/wniosek.jsp")));
            while (nazwy.find()) {
                PropertyUtils.setProperty(cel, nazwy.group(1), PropertyUtils.getProperty(zrodlo, nazwy.group(1)));
            }
            return cel;
        } catch (Exception e) {
            // Reflection and file errors become an unchecked exception, which lets the forEach
            // lambda above call this helper.
            throw new IllegalStateException(e);
        }
    }

    /**
     * Creates the action on /WniosekEdycja.action with the given parameters, names the event, and
     * then calls preBind; callers then bind the action or call its events.
     */
    private static WniosekEdycjaAction akcja(String zdarzenie, String... parametry) throws Exception {
        WniosekEdycjaAction akcja = Akcje.akcja(WniosekEdycjaAction.class, "/WniosekEdycja.action", parametry);
        akcja.getContext().setEventName(zdarzenie);
        akcja.preBind();
        return akcja;
    }
}

/*
 * Holds dictionary IDs grouped by the external system they serve, fixed code-to-label maps for
 * debtor and creditor applications, and methods that load dictionaries through SlownikUtils into
 * request attributes for views. Each ustaw method passes IDs to one of three SlownikUtils lookups
 * and stores the result under a fixed attribute name. The code maps are Guava ImmutableMaps. They
 * iterate in insertion order, so STATUS_WNIOSKU_WIERZYCIELA yields "09" before "08", and a
 * duplicate key added to any builder would make class initialization fail.
 */
package pl.ixranix.alimenty.empatia.util;

import com.google.common.collect.ImmutableMap;

import java.util.Map;

import javax.enterprise.context.ApplicationScoped;
import javax.inject.Inject;
import javax.servlet.http.HttpServletRequest;

import pl.ixranix.alimenty.dao.SlowoDAO;
import pl.ixranix.alimenty.utils.SlownikUtils;

/**
 * One instance serves all requests. This works because the methods write only to the request
 * argument and read only through the injected helpers.
 */
@ApplicationScoped
public class SlownikiEmpatii {

    /* Słowniki TERYT i obszary */
    public static final long TERYT_ULICE = 1008L;
    public static final long TERYT_WOJEWODZTWA = 1001L;
    public static final long TERYT_MIEJSCOWOSCI = 1006L;
    public static final long TERYT_GMINY = 1003L;
    public static final long TERYT_POWIATY = 1002L;
    public static final long OBSZARY = 5L;

    /* Slowniki Rejestr PESEL */
    public static final long PESEL_RODZAJ_DOKUMENTU_TOZSAMOSCI = 10L;
    public static final long PESEL_RODZAJ_WYMELDOWANIA = 24L;
    public static final long PESEL_WYSTAWCA_DOKUMENTU = 25L;

    /* Slowniki CEPIK */
    public static final long CEPIK_RODZAJ_DOKUMENTU_KIEROWCY = 26L;

    /* Slowniki Jednostki Organizacyjne */
    public static final long KOD_PODOBSZARU_FA = 3L;

    /* Slowniki CBB */
    public static final long CBB_TYP_ADRESU = 39L;
    /**
     * Has the same value as PESEL_RODZAJ_DOKUMENTU_TOZSAMOSCI and AC_RODZAJ_DOKUMENTU_TOZSAMOSCI,
     * so all three name one dictionary. If they should ever point to different dictionaries, each
     * constant must be changed on its own.
     */
    public static final long CBB_RODZAJ_DOKUMENTU_TOZSAMOSCI = 10L;
    public static final long CBB_NIEBIESKA_KARTA = 4L;
    public static final long CBB_RODZAJ_DECYZJI = 48L;
    public static final long CBB_TYPY_INSTYTUCJI = 35L;
    public static final long CBB_STATUS_WNIOSKU = 49L;
    public static final long CBB_OKRES_SWIADCZENIA = 38L;
    public static final long CBB_RODZAJ_BENEFICJENTA = 50L;
    public static final long CBB_STAN_CYWILNY_PIU = 13L;
    public static final long CBB_TYPY_POL = 6L;

    /* Słowniki Eksmoon */
    public static final long EKSMOON_RODZAJ_ORZECZENIA = 27L;
    public static final long EKSMOON_WSKAZANIE_NA_ORZECZENIU = 29L;
    public static final long EKSMOON_KONTEKST_SWIADCZEN = 37L;

    /* Slowniki Asseco Clarisite */
    public static final long AC_RODZAJ_DOKUMENTU_TOZSAMOSCI = 10L;
    public static final long AC_STATUS_BEZROBOTNEGO = 41L;

    /* Slowniki Sedlax */
    public static final long SL_OBYWATELSTWO_NAZWA_PANSTWA = 11L;

    /* Slowniki Pi-Win */
    public static final long PI_INNE_WNIOSKI_FORMULARZE = 52L;

    /* Zalacznik WS Dluznika */
    public static final long ZALACZNIK_PLIK = 0L;

    /* Wnioski Dluznika      				*/
    public static final Map<String, String> WNIOSKI_DLUZNIKA_RODZAJ = ImmutableMap.<String, String>builder()
            .put("721", "wniosek o podjęcie działań wobec dłużnika alimentacyjnego")
            .put("723", "wniosek o zatrzymanie prawa jazdy")
            .put("724", "wniosek o zwrot zatrzymanego prawa jazdy")
            .put("725", "wniosek o zawieszenie lub umorzenie postępowania egzekucyjnego")
            .put("726", "wniosek o ściganie za przestępstwo określone w art. 209 § 1 Kodeksu")
            .put("727", "wniosek o skierowanie dłużnika alimentacyjnego do robót publicznych lub prac organizacyjnych na zasadach robót publicznych")
            .put("728", "wniosek o podjęcie działań zmierzających do aktywizacji zawodowej dłużnika alimentacyjnego")
            .put("727x", "informacja dla urzędu pracy o potrzebie aktywizacji zawodowej dłużnika alimentacyjnego")
            .put("728x", "informacja gospodarcza dla biura informacji gospodarczej o zobowiązaniu lub zobowiązaniach dłużnika alimentacyjnego, stosownie do art. 8a ustawy o pomocy osobom uprawnionym do alimentów")
            .put("729", "wystąpienie z powództwem o ustalenie alimentów od innych osób")
            .build();

    /* Wniosek dłużnika inny   				*/
    public static final Map<String, String> WNIOSEK_DLUZNIKA_INNY = ImmutableMap.<String, String>builder()
            .put("722", "wniosek inny")
            .build();

    /* Wniosek wierzyciela o swiadczenie    */
    public static final Map<String, String> WNIOSEK_WIERZYCIELA_O_SWIADCZENIE = ImmutableMap.<String, String>builder()
            .put("711", "wniosek o świadczenie z funduszu alimentacyjnego")
            .build();

    /* Rodzaj wnioskodawcy			        */
    public static final Map<String, String> RODZAJ_WNIOSKODAWCY = ImmutableMap.<String, String>builder()
            .put("701", "osoba uprawniona")
            .put("702", "przedstawiciel ustawowy osoby uprawnionej")
            .put("703", "osoba upoważniona do reprezentowania osoby uprawnionej")
            .build();

    /* Status wniosku wierzyciela Pi-Win	*/
    public static final Map<String, String> STATUS_WNIOSKU_WIERZYCIELA = ImmutableMap.<String, String>builder()
            .put("01", "wniosek złożony")
            .put("03", "wniosek zarejestrowany do uzupełnienia danych (brakujących we wniosku lub wadliwych")
            .put("04", "wniosek zamknięty bez rozpatrzenia z powodu niewywiązania się z obowiązku uzupełnienia danych w wyznaczonym ustawowo terminie")
            .put("05", "wniosek zarejestrowany do uzupełnienia rejestracji")
            .put("06", "wniosek zarejestrowany")
            .put("09", "wniosek przekazany do decyzji")
            .put("08", "wniosek anulowany")
            .build();

    /* Pokrewieństwo wierzycieli z dłużnikiem	*/
    public static final Map<String, String> POKREWIENSTWO_WIERZYCIEL = ImmutableMap.<String, String>builder()
            .put("7201a", "rodzic osoby uprawnionej (glowaRodziny)")
            .put("7202a", "małżonek rodzica osoby uprawnionej, który nie jest rodzicem osoby uprawnionej")
            .put("7203a", "konkubent/konkubina, z którą rodzic osoby uprawnionej wychowuje wspólne dziecko")
            .put("7204a", "rodzic, który nie jest wnioskodawcą")
            .put("7205", "dziecko - osoba uprawniona (glowaRodziny)")
            .put("7206", "dziecko - osoba uprawniona, które nie jest wnioskodawcą")
            .put("7207", "dziecko, które nie jest osobą uprawnioną")
            .build();

    /* Pokrewieństwo dłużnik z osobą uprawnioną	*/
    public static final Map<String, String> POKREWIENSTWO_DLUZNIK = ImmutableMap.<String, String>builder()
            .put("7301", "ojciec")
            .put("7302", "matka")
            .put("7303", "brat")
            .put("7304", "siostra")
            .put("7305", "dziadek")
            .put("7306", "babcia")
            .put("7307", "wnuk")
            .put("7308", "wnuczka")
            .put("7309", "współmałżonek")
            .put("7310", "syn")
            .put("7311", "córka")
            .put("7399", "inne osoby - brak pokrewieństwa")
            .build();


    /**
     * Supplies every dictionary lookup in the ustaw methods except the unit list.
     */
    @Inject
    private SlownikUtils slownikUtils;

    /**
     * Used only for the unit list that is set as "jednostki".
     */
    @Inject
    private SlowoDAO slowoDAO;


    public static final String EKSMOON_MASKA = "10111100";

    /**
     * Fills nine CBB dictionaries, all through the KodJakoString map variant, plus the unit list.
     * The attribute names are the keys that views read, so renaming one breaks the matching view.
     */
    public void ustawSlownikiCBBWRequest(HttpServletRequest request) {
        request.setAttribute("typAdresu", slownikUtils.mapaSlowSlownikaEmpatiiKodJakoString(CBB_TYP_ADRESU));
        // Sets "rodzajDokumentu", which ustawSlownikiPeselWRequest also sets from the same
        // dictionary ID through a different lookup. When both methods run on one request, the
        // later call wins.
        request.setAttribute("rodzajDokumentu", slownikUtils.mapaSlowSlownikaEmpatiiKodJakoString(CBB_RODZAJ_DOKUMENTU_TOZSAMOSCI));
        request.setAttribute("niebieskaKarta", slownikUtils.mapaSlowSlownikaEmpatiiKodJakoString(CBB_NIEBIESKA_KARTA));
        // Views must read this attribute under exactly "rodzajDecycji".
        request.setAttribute("rodzajDecycji", slownikUtils.mapaSlowSlownikaEmpatiiKodJakoString(CBB_RODZAJ_DECYZJI));
        request.setAttribute("typyInstytucji", slownikUtils.mapaSlowSlownikaEmpatiiKodJakoString(CBB_TYPY_INSTYTUCJI));
        request.setAttribute("statusWniosku", slownikUtils.mapaSlowSlownikaEmpatiiKodJakoString(CBB_STATUS_WNIOSKU));
        request.setAttribute("okresSwiadczenia", slownikUtils.mapaSlowSlownikaEmpatiiKodJakoString(CBB_OKRES_SWIADCZENIA));
        request.setAttribute("rodzajBeneficjenta", slownikUtils.mapaSlowSlownikaEmpatiiKodJakoString(CBB_RODZAJ_BENEFICJENTA));
        request.setAttribute("stanCywilny", slownikUtils.mapaSlowSlownikaEmpatiiKodJakoString(CBB_STAN_CYWILNY_PIU));
        // Comes from SlowoDAO rather than from a dictionary ID, so the constants above do not
        // affect it.
        request.setAttribute("jednostki", slowoDAO.pobierzKodLokalizacjiBezSufixuFA());
    }

    /**
     * Loads four dictionaries through mapaSlowSlownikaEmpatii, not the KodJakoString variant used
     * in the CBB method. A view shared with that method must cope with either shape of
     * "rodzajDokumentu".
     */
    public void ustawSlownikiPeselWRequest(HttpServletRequest request) {
        request.setAttribute("rodzajWymeldowania", slownikUtils.mapaSlowSlownikaEmpatii(PESEL_RODZAJ_WYMELDOWANIA));
        request.setAttribute("rodzajDokumentu", slownikUtils.mapaSlowSlownikaEmpatii(PESEL_RODZAJ_DOKUMENTU_TOZSAMOSCI));
        request.setAttribute("wystawcaDokumentu", slownikUtils.mapaSlowSlownikaEmpatii(PESEL_WYSTAWCA_DOKUMENTU));
        // This ID is listed under a different group above but is loaded here together with the
        // PESEL dictionaries.
        request.setAttribute("obywatelstwoNazwaPanstwa", slownikUtils.mapaSlowSlownikaEmpatii(SL_OBYWATELSTWO_NAZWA_PANSTWA));
    }

    /**
     * Each of the three attributes gets a different shape: a plain map, a KodJakoString map and a
     * list. Views must handle each one accordingly.
     */
    public void ustawSlownikiEksmoonWRequest(HttpServletRequest request) {
        request.setAttribute("rodzajOrzeczenia", slownikUtils.mapaSlowSlownikaEmpatii(EKSMOON_RODZAJ_ORZECZENIA));
        request.setAttribute("wskazanieNaOrzeczeniu", slownikUtils.mapaSlowSlownikaEmpatiiKodJakoString(EKSMOON_WSKAZANIE_NA_ORZECZENIU));
        request.setAttribute("kontekstSwiadczen", slownikUtils.listaSlowSlownikaEmpatia(EKSMOON_KONTEKST_SWIADCZEN));
    }

    /**
     * Sets the same dictionary twice, once as a list and once as a map, under two attribute names.
     * Both follow AC_RODZAJ_DOKUMENTU_TOZSAMOSCI if that ID changes.
     */
    public void ustawSlownikiAC(HttpServletRequest request) {
        request.setAttribute("rodzajDokumentuTozsamosciLista", slownikUtils.listaSlowSlownikaEmpatia(AC_RODZAJ_DOKUMENTU_TOZSAMOSCI));
        // Shares ID 10 with the CBB and PESEL document-type dictionaries but uses its own
        // attribute names, so it never overwrites "rodzajDokumentu".
        request.setAttribute("rodzajDokumentuTozsamosci", slownikUtils.mapaSlowSlownikaEmpatiiKodJakoString(AC_RODZAJ_DOKUMENTU_TOZSAMOSCI));
        request.setAttribute("statusBezrobotnego", slownikUtils.mapaSlowSlownikaEmpatiiKodJakoString(AC_STATUS_BEZROBOTNEGO));
    }

}

/*
 * Renders the payment-schedule printout for one decision, identified by idDecyzji bound from the
 * request. drukuj stores the result under the request attribute "wydruk" and forwards to the
 * decision print JSP. When the schedule service returns no items for the decision, a red HTML
 * notice is stored instead of a rendered template. Otherwise the single WYDRUK_HARMONOGRAMU
 * template is filled through ParseWydruk with a variable map built from the decision, its
 * application, the user's data, the eligible persons and the schedule items. The schedule items
 * are fetched from the service once for that check and again while building the variables.
 */
package pl.ixranix.alimenty.action.decyzja.wierzyciel;

import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import net.sourceforge.stripes.action.DefaultHandler;
import net.sourceforge.stripes.action.ForwardResolution;
import net.sourceforge.stripes.action.Resolution;
import net.sourceforge.stripes.integration.spring.SpringBean;

import pl.ixranix.alimenty.dao.DaneUzytkownikaDAO;
import pl.ixranix.alimenty.dao.DecyzjaDAO;
import pl.ixranix.alimenty.dao.OsobaDAO;
import pl.ixranix.alimenty.dao.SzablonWydrukuDAO;
import pl.ixranix.alimenty.dao.WniosekDAO;
import pl.ixranix.alimenty.generic.GenericAction;
import pl.ixranix.alimenty.generic.WydrukZSzablonuException;
import pl.ixranix.alimenty.model.DaneUzytkownika;
import pl.ixranix.alimenty.model.Decyzja;
import pl.ixranix.alimenty.model.Komornik;
import pl.ixranix.alimenty.model.Osoba;
import pl.ixranix.alimenty.model.Swiadczenie;
import pl.ixranix.alimenty.model.SzablonWydruku;
import pl.ixranix.alimenty.model.Wniosek;
import pl.ixranix.alimenty.model.enums.TypWzorca;
import pl.ixranix.alimenty.model.wydrukEksport.PozycjaWydrukuHarmonogramu;
import pl.ixranix.alimenty.service.DefinicjaHarmonogramuService;
import pl.ixranix.alimenty.utils.ParseWydruk;

public class WydrukHarmonogramuDecyzjiAction extends GenericAction {

    @SpringBean
    private DefinicjaHarmonogramuService definicjaHarmonogramuService;
    @SpringBean
    private DecyzjaDAO decyzjaDAO;
    @SpringBean
    private WniosekDAO wniosekDAO;
    @SpringBean
    private DaneUzytkownikaDAO daneUzytkownikaDAO;
    @SpringBean
    private OsobaDAO osobaDAO;
    @SpringBean
    private SzablonWydrukuDAO szablonWydrukuDAO;
    @SpringBean
    private ParseWydruk parseWydruk;
    /**
     * Decision id bound from the request through the setter; every lookup here uses it, so it must
     * be set before drukuj runs.
     */
    private Integer idDecyzji;

    @DefaultHandler
    public Resolution drukuj() throws WydrukZSzablonuException {
        ustawWydruk();
        return new ForwardResolution("/jsp/decyzja/wydrukDecyzji.jsp");
    }

    private void ustawWydruk() throws WydrukZSzablonuException {
        // An empty schedule list selects the notice, so in that case the template and its
        // variables are never built.
        if (pobierzPozycjeWydrukuHarmonogramu().size() == 0) {
            context.setRequestAttribute("wydruk", informacja());
        } else {
            context.setRequestAttribute("wydruk", parseWydruk.parseFromString(pobierzTrescSzablonu(), pobierzZmiennneWydruku()));
        }
    }

    private String informacja() {
        return "<div style='color: red; font-weight: bold;text-align: center; margin-top: 10%; border: 1px solid black; padding: 20px 20px;'>"
                + "Nie udało się ustalić pozycji harmonogramu dla decyzji! Czy jest zdefiniowany harmonogram w menu System-&gt; Harmonogramy dla okresu świadczeniowego decyzji oraz terminu realizacji wybranego w świadczeniach na decyzji?"
                + "</div>";
    }

    private String pobierzTrescSzablonu() {
        // When no template of this type exists the text stays empty, and ParseWydruk receives an
        // empty string.
        SzablonWydruku szablonWydruku = szablonWydrukuDAO.znajdzJedenSzablon(TypWzorca.WYDRUK_HARMONOGRAMU);
        String szablon = "";
        if (szablonWydruku != null) {
            szablon = szablonWydruku.getTrescZBlokamiFtl();
        }
        return szablon;
    }

    private Map<String, Object> pobierzZmiennneWydruku() {
        List<PozycjaWydrukuHarmonogramu> pozycjeWydrukuHarmonogramu = pobierzPozycjeWydrukuHarmonogramu();
        // The decision and its application are dereferenced without null checks, so the id must
        // point to an existing decision that has an existing application.
        Decyzja decyzja = decyzjaDAO.znajdzPoId(idDecyzji);
        Wniosek wniosek = wniosekDAO.znajdzPoId(decyzja.getIdWniosku());
        DaneUzytkownika daneUzytkownika = daneUzytkownikaDAO.pobierzDaneUzytkownika();
        Map<String, Object> zmienne = new HashMap<String, Object>();
        zmienne.put("decyzja", decyzja);
        zmienne.put("dluznik", decyzja.getDluznikZZaswiadczenia());
        zmienne.put("wierzyciel", decyzja.getWierzyciel());
        zmienne.put("harmonogramy", pozycjeWydrukuHarmonogramu);
        if (pozycjeWydrukuHarmonogramu.size() > 0) {
            zmienne.put("dataRozpoczeciaRealizacji", pozycjeWydrukuHarmonogramu.get(0).getDzien());
        }
        zmienne.put("wniosek", wniosek);
        zmienne.put("ops", daneUzytkownika);
        zmienne.put("komornik", pobierzKomornikaZWniosku(wniosek));
        zmienne.put("uprawnieni", pobierzOsobyUprawnione(decyzja));
        zmienne.put("dzisiaj", new Date());
        zmienne.put("zaswiadczenie", wniosek.getZaswiadczenieBezskutecznosc());
        // Replaces the value put above. The list is sorted by day in place, so the earliest day
        // wins here. The "harmonogramy" entry holds the same list, so the template also sees the
        // items in ascending day order.
        zmienne.put("dataRozpoczeciaRealizacji", getDataRozpoczeciaRealizacji(pozycjeWydrukuHarmonogramu));
        return zmienne;
    }

    private List<PozycjaWydrukuHarmonogramu> pobierzPozycjeWydrukuHarmonogramu() {
        return definicjaHarmonogramuService.pobierzPozycjeDoWydruku(idDecyzji);
    }

    /**
     * Returns null for an empty list. Otherwise it sorts the caller's list ascending by getDzien
     * and returns the first day; for example, items dated the 10th, 3rd and 7th of a month give
     * the 3rd.
     */
    private Date getDataRozpoczeciaRealizacji(List<PozycjaWydrukuHarmonogramu> pozycjeWydrukuHarmonogramu) {
        Date dataRozpoczeciaRealizacji = null;
        if (pozycjeWydrukuHarmonogramu.size() > 0) {
            Collections.sort(pozycjeWydrukuHarmonogramu, new Comparator<PozycjaWydrukuHarmonogramu>() {
                @Override
                public int compare(PozycjaWydrukuHarmonogramu o1, PozycjaWydrukuHarmonogramu o2) {
                    return o1.getDzien().compareTo(o2.getDzien());
                }
            });
            dataRozpoczeciaRealizacji = pozycjeWydrukuHarmonogramu.get(0).getDzien();
        }
        return dataRozpoczeciaRealizacji;
    }

    /**
     * Looks up the eligible person of each benefit by id. Whether a person named on several
     * benefits appears once depends on Osoba's equals and hashCode.
     */
    private Set<Osoba> pobierzOsobyUprawnione(Decyzja decyzja) {
        Set<Osoba> uprawnione = new HashSet<>();
        for (Swiadczenie swiadczenie : decyzja.getSwiadczenia()) {
            uprawnione.add(osobaDAO.znajdzPoId(swiadczenie.getIdUprawnionego()));
        }
        return uprawnione;
    }

    private Komornik pobierzKomornikaZWniosku(Wniosek wniosek) {
        // Dereferences the certificate without a null check, so the application must carry one for
        // the printout to build.
        return wniosek.getZaswiadczenieBezskutecznosc().getKomornik();
    }

    public void setIdDecyzji(Integer idDecyzji) {
        this.idDecyzji = idDecyzji;
    }

    public Integer getIdDecyzji() {
        return idDecyzji;
    }
}

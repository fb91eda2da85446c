/*
 * Stripes action at /Wywiad.action that prepares a printout of one WywiadAlimentacyjny for one
 * Osoba. preBind runs first and loads both entities from the request ids. wydruk then relies on
 * those two fields: it loads the interview's people, Alimenty, income and debtor benefit lists and
 * totals three of them. It also fetches dictionary maps and printable addresses, and puts
 * everything into request attributes before forwarding to the print JSP. The fields are per
 * request and shared between the two methods, so their call order matters.
 */
package pl.ixranix.alimenty.action.wywiad;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import lombok.Getter;
import lombok.Setter;
import lombok.extern.log4j.Log4j2;

import net.sourceforge.stripes.action.Before;
import net.sourceforge.stripes.action.ForwardResolution;
import net.sourceforge.stripes.action.Resolution;
import net.sourceforge.stripes.action.UrlBinding;
import net.sourceforge.stripes.controller.LifecycleStage;

import pl.ixranix.alimenty.dao.DluznikSwiadczenieDAO;
import pl.ixranix.alimenty.dao.DochodDAO;
import pl.ixranix.alimenty.dao.OsobaDAO;
import pl.ixranix.alimenty.dao.OsobaWywiadAlimentacyjnyDAO;
import pl.ixranix.alimenty.dao.WywiadAlimentacyjnyDAO;
import pl.ixranix.alimenty.generic.DAOException;
import pl.ixranix.alimenty.generic.GenericAction;
import pl.ixranix.alimenty.mapper.AlimentyZasadzoneMapper;
import pl.ixranix.alimenty.model.Alimenty;
import pl.ixranix.alimenty.model.DluznikSwiadczenie;
import pl.ixranix.alimenty.model.Dochod;
import pl.ixranix.alimenty.model.Osoba;
import pl.ixranix.alimenty.model.OsobaWywiadAlimentacyjny;
import pl.ixranix.alimenty.model.WywiadAlimentacyjny;
import pl.ixranix.alimenty.utils.SlownikUtils;

@Log4j2
@UrlBinding("/Wywiad.action")
public class WywiadAction extends GenericAction {
    /**
     * The DAOs and mapper below are injected. preBind uses the WywiadAlimentacyjny and Osoba DAOs,
     * and wydruk uses the rest together with SlownikUtils.
     */
    @Inject
    private OsobaDAO osobaDAO;

    @Inject
    private WywiadAlimentacyjnyDAO wywiadAlimentacyjnyDAO;

    @Inject
    private OsobaWywiadAlimentacyjnyDAO osobaWywiadAlimentacyjnyDAO;

    @Inject
    private DochodDAO dochodDAO;

    @Inject
    private DluznikSwiadczenieDAO dluznikSwiadczenieDAO;

    @Inject
    private AlimentyZasadzoneMapper alimentyZasadzoneMapper;

    @Inject
    private SlownikUtils slownikUtils;

    /**
     * Loaded in preBind from the osoba.id parameter. wydruk reads its addresses, so the lookup
     * must already have run.
     */
    @Getter
    @Setter
    private Osoba osoba;

    /**
     * The list fields start empty, but wydruk replaces them with whatever the DAOs return. A sum
     * is computed only for a list that is not null.
     */
    @Getter
    @Setter
    private List<OsobaWywiadAlimentacyjny> osobyWywiad = new ArrayList<>();

    @Getter
    @Setter
    private List<Dochod> zrodlaDochodu = new ArrayList<>();

    @Getter
    @Setter
    private List<DluznikSwiadczenie> swiadczeniaDluznika = new ArrayList<>();

    @Getter
    @Setter
    private List<Alimenty> alimenty = new ArrayList<>();

    @Getter
    @Setter
    private WywiadAlimentacyjny wywiadAlimentacyjny;

    @Getter
    @Setter
    private Map<Integer, String> nrWywiadu = new HashMap<>();

    /**
     * Runs before Stripes binding and validation, so the entities are set before any event
     * handler. Both ids are parsed with new Integer, so a missing or non-numeric parameter throws
     * NumberFormatException before any lookup.
     */
    @Before(stages=LifecycleStage.BindingAndValidation)
    public void preBind () throws DAOException {
        Integer idWywiadu = new Integer(context.getRequestParameter("wywiadAlimentacyjny.id"));
        Integer idDluznika = new Integer(context.getRequestParameter("osoba.id"));
        // A lookup failure is logged and rethrown.
        try {
            wywiadAlimentacyjny = wywiadAlimentacyjnyDAO.znajdzPoId(idWywiadu);
            osoba = osobaDAO.znajdzPoId(idDluznika);
        } catch (Exception e) {
            log.error(e);
            throw e;
        }
    }

    public Resolution wydruk () throws DAOException {
        // Each total stays 0.0 when its list is null or empty.
        Double sumaAlimenty = new Double("0.00");
        Double sumaSwiadczenia = new Double("0.00");
        Double sumaDochody = new Double("0.00");

        // Each map is fetched by dictionary name and handed unchanged to the JSP under a
        // kod-prefixed attribute.
        Map<String, String> obywatelstwo = slownikUtils.mapaSlow("KOD_OBYWATELSTWA");
        Map<String, String> stanCywilny = slownikUtils.mapaSlow("KOD_STANU_CYWILNEGO");
        Map<String, String> wyksztalcenie = slownikUtils.mapaSlow("KOD_WYKSZTALCENIA");
        Map<String, String> pokrewienstwo = slownikUtils.mapaSlow("KOD_ST_POKR");
        Map<String, String> zrodloDochodu = slownikUtils.mapaSlow("KOD_ZR_DOCH");
        Map<String, String> rodzajSwiadczenia = slownikUtils.mapaSlow("RODZAJ_SWIADCZENIA_DLUZNIK");
        Map<String, String> statusZatrudnienia = slownikUtils.mapaSlow("KOD_INFORMACJI_O_AKTUALNYM_ZATRUDNIENIU");
        Map<String, String> orzeczenie = slownikUtils.mapaSlow("KOD_STOPNIA_NIEPELNOSPRAWNOSCI");
        // The residence address falls back to the permanent-stay address when the first is missing
        // or has no printable form. If both lack one, the JSP gets a two-element array of nulls.
        String adresZamieszkania[]=new String[2];
        if(osoba.getAdresZamieszkania()!=null&&osoba.getAdresZamieszkania().getPostacDoDruku()!=null){
            adresZamieszkania=osoba.getAdresZamieszkania().getPostacDoDruku();
        } else if(osoba.getAdresPobytuStalego()!=null&&osoba.getAdresPobytuStalego().getPostacDoDruku()!=null){
            adresZamieszkania=osoba.getAdresPobytuStalego().getPostacDoDruku();
        }
        // Unlike the residence address, this stays null rather than an empty array when it is
        // unavailable.
        String adresCzasowy[] = null;
        if(osoba.getAdresPobytuCzasowego()!=null&&osoba.getAdresPobytuCzasowego().getPostacDoDruku()!=null){
            adresCzasowy = osoba.getAdresPobytuCzasowego().getPostacDoDruku();
        }

        // A failing load is logged and rethrown.
        try {
            // Every list below is loaded with the same id, taken from the entity that preBind
            // loaded.
            Integer idWywiadu = wywiadAlimentacyjny.getId();
            osobyWywiad = osobaWywiadAlimentacyjnyDAO.znajdzOsobyWWywiadzie(idWywiadu);
            alimenty = alimentyZasadzoneMapper.listaAlimentowWgWywiadu(idWywiadu);
            zrodlaDochodu = dochodDAO.listaDochodowWywiad(idWywiadu);
            swiadczeniaDluznika = dluznikSwiadczenieDAO.listaSwiadczenWywiad(idWywiadu);

        } catch (Exception e) {
            log.error(e,e);
            throw e;
        }
        // Amounts pass through toString into BigDecimal and are added exactly, then turned into a
        // double once. For example, 0.1 plus 0.2 gives 0.3, not the 0.30000000000000004 of double
        // addition. A null amount in any entry throws.
        if (alimenty != null) {
            BigDecimal s = new BigDecimal ("0.00");
            for (Alimenty anAlimenty : alimenty) {
                BigDecimal tmp = new BigDecimal(anAlimenty.getKwotaAlim().toString());
                s = s.add(tmp);
            }
            sumaAlimenty = s.doubleValue();
        }
        // Debtor benefit amounts use the same exact summation.
        if (swiadczeniaDluznika != null) {
            BigDecimal s = new BigDecimal ("0.00");
            for (DluznikSwiadczenie aSwiadczeniaDluznika : swiadczeniaDluznika) {
                BigDecimal tmp = new BigDecimal(aSwiadczeniaDluznika.getKwota().toString());
                s = s.add(tmp);
            }
            sumaSwiadczenia = s.doubleValue();
        }
        // Income amounts are summed the same way into sumaDochody.
        if (zrodlaDochodu != null) {
            BigDecimal s = new BigDecimal ("0.00");
            for (Dochod aZrodlaDochodu : zrodlaDochodu) {
                BigDecimal tmp = new BigDecimal(aZrodlaDochodu.getKwota().toString());
                s = s.add(tmp);
            }
            sumaDochody = s.doubleValue();
        }
        // These attribute names are what the forwarded JSP reads. Note that the person is exposed
        // as dluznik and the interview as wywiad.
        context.setRequestAttribute("sumaAlimenty", sumaAlimenty);
        context.setRequestAttribute("sumaSwiadczenia",sumaSwiadczenia);
        context.setRequestAttribute("sumaDochody", sumaDochody);
        context.setRequestAttribute("adresZamieszkania",adresZamieszkania);
        context.setRequestAttribute("adresCzasowy",adresCzasowy);
        context.setRequestAttribute("dluznik", osoba);
        context.setRequestAttribute("kodObywatelstwa", obywatelstwo);
        context.setRequestAttribute("kodStanuCywilnego", stanCywilny);
        context.setRequestAttribute("kodWyksztalcenia", wyksztalcenie);
        context.setRequestAttribute("kodStopniaPokrewienstwa",pokrewienstwo);
        context.setRequestAttribute("kodZrodlaDochodu",zrodloDochodu);
        context.setRequestAttribute("kodRodzajuSwiadczenia",rodzajSwiadczenia);
        context.setRequestAttribute("kodStatusuZatrudnienia",statusZatrudnienia);
        context.setRequestAttribute("kodOrzeczenia",orzeczenie);
        context.setRequestAttribute("wywiad",wywiadAlimentacyjny);
        // A forward keeps the same request, so the attributes set above reach the JSP.
        return new ForwardResolution("/jsp/wywiad/wydrukWywiadu.jsp");
    }

}

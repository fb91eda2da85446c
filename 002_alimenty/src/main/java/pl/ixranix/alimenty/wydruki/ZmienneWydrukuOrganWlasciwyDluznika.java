/*
 * Builds a new map of five organ keys for an osoba on a given day from one of three sources. The
 * first is the institution of the OsobaInstytucja found for that day. The second is a placeholder
 * for an InstytucjaNieustalona code. The last is a fallback to the ops DaneUzytkownika.
 * WydrukWnioskuWsDluznika merges the result into its variables with putAll.
 */
package pl.ixranix.alimenty.wydruki;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import javax.enterprise.context.ApplicationScoped;
import javax.inject.Inject;

import lombok.NoArgsConstructor;

import pl.ixranix.alimenty.dao.OsobaInstytucjaDAO;
import pl.ixranix.alimenty.mapper.DaneUzytkownikaMapper;
import pl.ixranix.alimenty.model.DaneUzytkownika;
import pl.ixranix.alimenty.model.OsobaInstytucja;
import pl.ixranix.alimenty.model.enums.InstytucjaNieustalona;

@ApplicationScoped
@NoArgsConstructor
public class ZmienneWydrukuOrganWlasciwyDluznika {

    private static final String ORG_WLASC_DLUZNIKA = "org_wlasc_dluznika";
    private static final String ORG_WLASC_DLUZNIKA_ADRES_1 = "org_wlasc_dluznika_adres_1";
    private static final String ORG_WLASC_DLUZNIKA_ADRES_2 = "org_wlasc_dluznika_adres_2";
    private static final String ORG_WLASC_DLUZNIKA_NR_KONTA = "org_wlasc_dluznika_nr_konta";
    private static final String ORG_WLASCIWY_DLUZNIKA = "org_wlasciwy_dluznika";

    private OsobaInstytucjaDAO osobaInstytucjaDAO;
    private DaneUzytkownikaMapper daneOpsDAO;

    @Inject
    public ZmienneWydrukuOrganWlasciwyDluznika(OsobaInstytucjaDAO osobaInstytucjaDAO,DaneUzytkownikaMapper daneOpsDAO) {
        this.osobaInstytucjaDAO = osobaInstytucjaDAO;
        this.daneOpsDAO = daneOpsDAO;
    }

    public Map<String, Object> pobierzZmienne(Integer idOsoby, Date naDzien) {
        OsobaInstytucja owd = osobaInstytucjaDAO.znajdzPoIdOsobyIDacie(idOsoby, naDzien);
        // ops is fetched on every call, even when one of the first two branches is taken and does
        // not read it.
        DaneUzytkownika ops = daneOpsDAO.pobierzDaneUzytkownika();
       
        Map<String, Object> map = new HashMap<>();
        // The first two branches each need exactly one of getIdInstytucji and getNieustalona set;
        // no record, both set, or both null all fall through to the ops data.
        if (owd != null  && owd.getIdInstytucji() != null && owd.getNieustalona() == null) {
            map.put(ORG_WLASCIWY_DLUZNIKA, owd.getInstytucja());
            map.put(ORG_WLASC_DLUZNIKA, owd.getInstytucja().getNazwa());
            // getAdresDoDruku is indexed at 0 and 1 with no length check, so it must return at
            // least two elements; the same holds for ops below.
            map.put(ORG_WLASC_DLUZNIKA_ADRES_1, owd.getInstytucja().getAdresDoDruku()[0]);
            map.put(ORG_WLASC_DLUZNIKA_ADRES_2, owd.getInstytucja().getAdresDoDruku()[1]);
            map.put(ORG_WLASC_DLUZNIKA_NR_KONTA, owd.getInstytucja().getNrKonta());
        } else if(owd != null && owd.getIdInstytucji() == null && owd.getNieustalona() != null){
        	InstytucjaNieustalona kod = owd.getNieustalona();
            // For any code other than these two, org_wlasc_dluznika is never put, so that key is
            // absent while the other four are present.
            if (kod.equals(InstytucjaNieustalona.ADRES_NIEZNANY)){
                map.put(ORG_WLASC_DLUZNIKA, InstytucjaNieustalona.ADRES_NIEZNANY.toString());
            }
            if (kod.equals(InstytucjaNieustalona.POBYT_ZAGRANICA)){
                map.put(ORG_WLASC_DLUZNIKA, InstytucjaNieustalona.POBYT_ZAGRANICA.toString());            
            }

            // An explicit null and empty strings keep these keys in the map; HashMap accepts null
            // values, so the key is present with no value.
            map.put(ORG_WLASCIWY_DLUZNIKA, null);
            map.put(ORG_WLASC_DLUZNIKA_ADRES_1, "");
            map.put(ORG_WLASC_DLUZNIKA_ADRES_2, "");

            map.put(ORG_WLASC_DLUZNIKA_NR_KONTA, "");

        }
        else {
            // Fallback: the ops data stands in as the organ, with its own name, two address lines
            // and account number.
            map.put(ORG_WLASCIWY_DLUZNIKA, ops);
            map.put(ORG_WLASC_DLUZNIKA, ops.getNazwa());
            map.put(ORG_WLASC_DLUZNIKA_ADRES_1, ops.getAdresDoDruku()[0]);
            map.put(ORG_WLASC_DLUZNIKA_ADRES_2, ops.getAdresDoDruku()[1]);
            //dodaj nr konta
            map.put(ORG_WLASC_DLUZNIKA_NR_KONTA, ops.getNrKonta());
        }
       
        return map;
    }
}

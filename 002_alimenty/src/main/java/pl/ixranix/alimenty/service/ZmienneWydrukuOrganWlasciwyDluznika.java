/*
 * Builds the print-template variables that describe the authority responsible for a debtor on a
 * given date. It looks up the person's institution record for that date and the user data record,
 * then fills the same output keys from one of three sources: the linked institution, an
 * "undetermined" code with blank address and account, or the user data record as the fallback.
 * Callers merge the returned map into their own template variables.
 */
package pl.ixranix.alimenty.service;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

import pl.ixranix.alimenty.dao.DaneUzytkownikaDAO;
import pl.ixranix.alimenty.dao.OsobaInstytucjaDAO;
import pl.ixranix.alimenty.model.DaneUzytkownika;
import pl.ixranix.alimenty.model.OsobaInstytucja;
import pl.ixranix.alimenty.model.enums.InstytucjaNieustalona;

@Service
public class ZmienneWydrukuOrganWlasciwyDluznika {

    /**
     * These four keys hold printable text, while the key below holds the whole source object so a
     * template can read its other properties.
     */
    private static final String ORG_WLASC_DLUZNIKA = "org_wlasc_dluznika";
    private static final String ORG_WLASC_DLUZNIKA_ADRES_1 = "org_wlasc_dluznika_adres_1";
    private static final String ORG_WLASC_DLUZNIKA_ADRES_2 = "org_wlasc_dluznika_adres_2";
    private static final String ORG_WLASC_DLUZNIKA_NR_KONTA = "org_wlasc_dluznika_nr_konta";
    
    private static final String ORG_WLASCIWY_DLUZNIKA = "org_wlasciwy_dluznika";
    
    private final OsobaInstytucjaDAO osobaInstytucjaDAO;
    private final DaneUzytkownikaDAO daneOpsDAO;
    
    @Autowired
    public ZmienneWydrukuOrganWlasciwyDluznika(
            OsobaInstytucjaDAO osobaInstytucjaDAO,
            DaneUzytkownikaDAO daneOpsDAO
            ) {
        this.osobaInstytucjaDAO = osobaInstytucjaDAO;
        this.daneOpsDAO = daneOpsDAO;
    }
    
    public Map<String, Object> pobierzZmienne(Integer idOsoby, Date naDzien) {
        OsobaInstytucja owd = osobaInstytucjaDAO.znajdzPoIdOsobyIDacie(idOsoby, naDzien);
        // The user data record is read on every call but is used only by the fallback branch at
        // the end.
        DaneUzytkownika ops = daneOpsDAO.pobierzDaneUzytkownika();
        Map<String, Object> map = new HashMap<>();
        // This branch needs an institution id and no undetermined code. getAdresDoDruku must
        // return an array with at least two elements, because the first two become the two address
        // lines.
        if ((owd != null) && (owd.getIdInstytucji() != null) && (owd.getNieustalona() == null)) {
            map.put(ORG_WLASCIWY_DLUZNIKA, owd.getInstytucja());
            map.put(ORG_WLASC_DLUZNIKA, owd.getInstytucja().getNazwa());
            map.put(ORG_WLASC_DLUZNIKA_ADRES_1, owd.getInstytucja().getAdresDoDruku()[0]);
            map.put(ORG_WLASC_DLUZNIKA_ADRES_2, owd.getInstytucja().getAdresDoDruku()[1]);
            map.put(ORG_WLASC_DLUZNIKA_NR_KONTA, owd.getInstytucja().getNrKonta());
        } else {
            // This branch is the exact opposite case: no institution id but a code. A missing
            // record, or one with both or neither of the two set, falls through to the user-data
            // branch.
            if ((owd != null) && (owd.getIdInstytucji() == null) && (owd.getNieustalona() != null)) {
                InstytucjaNieustalona kod = owd.getNieustalona();
                // The name key is set only for these two codes, so any other code leaves the name
                // key out of the map entirely.
                if (kod.equals(InstytucjaNieustalona.ADRES_NIEZNANY)) {
                    map.put(ORG_WLASC_DLUZNIKA, InstytucjaNieustalona.ADRES_NIEZNANY.toString());
                }
                if (kod.equals(InstytucjaNieustalona.POBYT_ZAGRANICA)) {
                    map.put(ORG_WLASC_DLUZNIKA, InstytucjaNieustalona.POBYT_ZAGRANICA.toString());
                }
                // Address, account and object keys are still put, as empty strings or null, so
                // every one of them is present in this branch.
                map.put(ORG_WLASCIWY_DLUZNIKA, null);
                map.put(ORG_WLASC_DLUZNIKA_ADRES_1, "");
                map.put(ORG_WLASC_DLUZNIKA_ADRES_2, "");
                map.put(ORG_WLASC_DLUZNIKA_NR_KONTA, "");
            } else {
                map.put(ORG_WLASCIWY_DLUZNIKA, ops);
                map.put(ORG_WLASC_DLUZNIKA, ops.getNazwa());
                map.put(ORG_WLASC_DLUZNIKA_ADRES_1, ops.getAdresDoDruku()[0]);
                map.put(ORG_WLASC_DLUZNIKA_ADRES_2, ops.getAdresDoDruku()[1]);
                map.put(ORG_WLASC_DLUZNIKA_NR_KONTA, ops.getNrKonta());
            }
        }
        return map;
    }
}

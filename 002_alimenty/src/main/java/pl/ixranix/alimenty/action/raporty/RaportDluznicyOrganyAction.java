/*
 * Sorts debtors by the authority that handles them on a chosen date. wykonajRaport loads the
 * debtor list, passing martwi through as a query parameter. It then looks up each debtor's
 * institution record for data and files the debtor into one of five collections: unknown address,
 * abroad, prison, default authority, or a map keyed by a specific debtor authority. The
 * collections go into the session, and the result is shown on the same form page with pokazWynik
 * set.
 */
package pl.ixranix.alimenty.action.raporty;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import net.sourceforge.stripes.action.DontValidate;
import net.sourceforge.stripes.action.ForwardResolution;
import net.sourceforge.stripes.action.Resolution;
import net.sourceforge.stripes.validation.Validate;

import org.apache.commons.lang.StringUtils;

import pl.ixranix.alimenty.dao.InstytucjaDAO;
import pl.ixranix.alimenty.dao.OsobaDAO;
import pl.ixranix.alimenty.dao.OsobaInstytucjaDAO;
import pl.ixranix.alimenty.generic.DAOException;
import pl.ixranix.alimenty.generic.GenericRaportAction;
import pl.ixranix.alimenty.generic.RaportException;
import pl.ixranix.alimenty.model.Instytucja;
import pl.ixranix.alimenty.model.Osoba;
import pl.ixranix.alimenty.model.enums.InstytucjaNieustalona;
import pl.ixranix.alimenty.model.enums.TypInstytucji;

public class RaportDluznicyOrganyAction extends GenericRaportAction {

    /**
     * The date used for every debtor's institution lookup.
     */
    @Validate(required = true)
    public Date data;
    /**
     * Passed unchanged as the "martwi" parameter of the debtor query.
     */
    public boolean martwi;
    @Inject
    private OsobaDAO osobaDAO;
    @Inject
    private OsobaInstytucjaDAO osobaInstytucjaDAO;
    @Inject
    private InstytucjaDAO instytucjaDAO;

    @DontValidate
    public Resolution doFormatki() {
        return new ForwardResolution("/jsp/raporty/raportDluznicyOrganyFormatka.jsp");
    }

    @Override
    public Resolution wykonajRaport() throws RaportException, DAOException, SQLException {
        Map<String, Object> params = new HashMap<>();
        params.put("martwi", martwi);
        List<Osoba> dluznicy = osobaDAO.listaDluznikow(params);

        List<Osoba> adresNieznany = new ArrayList<>();
        // Each collection is put into the session while still empty. The loop below adds to these
        // same objects, so the session ends up holding the filled results.
        context.setSessionAttribute("adresNieznany", adresNieznany);
        List<Osoba> pobytZaGranica = new ArrayList<>();
        context.setSessionAttribute("pobytZaGranica", pobytZaGranica);
        List<Osoba> zakladKarny = new ArrayList<>();
        context.setSessionAttribute("zakladKarny", zakladKarny);
        List<Osoba> organDomyslny = new ArrayList<>();
        context.setSessionAttribute("organDomyslny", organDomyslny);
        // Debtors of one authority share a list only when the Instytucja objects found for them
        // count as equal map keys.
        Map<Instytucja, List<Osoba>> innaInstytucja = new HashMap<>();
        context.setSessionAttribute("innaInstytucja", innaInstytucja);
        for (Osoba dluznik : dluznicy) {
            // This runs one lookup per debtor, plus a further instytucjaDAO call for each debtor
            // with a non-default authority.
            Map<String, Object> instytucjaDluznika = osobaInstytucjaDAO.znajdzDlaDluznika(dluznik.getId(), data);
            Integer typInstytucji = null;
            String nieustalona = null;
            Integer idInstytucji = null;
            // With no record found, all three values stay null and the debtor lands in the
            // default-authority list.
            if (instytucjaDluznika != null) {
                typInstytucji = (Integer) instytucjaDluznika.get("TYP_INSTYTUCJI");
                nieustalona = (String) instytucjaDluznika.get("NIEUSTALONA");
                try {
                    // If ID is not an Integer, the cast throws ClassCastException, which is
                    // swallowed, so idInstytucji stays null.
                    idInstytucji = (Integer) instytucjaDluznika.get("ID");
                } catch (Exception ex) {
                    // brak poprawnego id instytucji
                }
            }
            // The type checks run before NIEUSTALONA is read, so a record with the
            // debtor-authority or prison type is never put into the unknown-address or abroad
            // lists.
            if (typInstytucji != null && TypInstytucji.ORGDLUZNIKA.getValue().equals(typInstytucji)) {
                // jest organ dluznika inny niz domyslny
                Instytucja i = instytucjaDAO.znajdzPoId(idInstytucji);
                List<Osoba> inna = innaInstytucja.get(i);
                // The first debtor found for an authority creates that authority's list. Later
                // debtors are appended to the existing list.
                if (inna == null) {
                    inna = new ArrayList<>();
                    inna.add(dluznik);
                    innaInstytucja.put(i, inna);
                } else {
                    inna.add(dluznik);
                }
            } else if (typInstytucji != null && TypInstytucji.ZAKLADKARNY.getValue().equals(typInstytucji)) {
                // jest zaklad karny
                zakladKarny.add(dluznik);
            } else {
                // StringUtils.equals accepts null, so a missing NIEUSTALONA falls through to the
                // default authority.
                if (StringUtils.equals(nieustalona, InstytucjaNieustalona.ADRES_NIEZNANY.getValue())) {
                    adresNieznany.add(dluznik);
                } else if (StringUtils.equals(nieustalona, InstytucjaNieustalona.POBYT_ZAGRANICA.getValue())) {
                    // jest pobyt zagranica
                    pobytZaGranica.add(dluznik);
                } else {
                    // jest domyslna
                    organDomyslny.add(dluznik);
                }
            }
        }

        return new ForwardResolution("/jsp/raporty/raportDluznicyOrganyFormatka.jsp")
                .addParameter("pokazWynik", true);
    }

    public void setOsobaDAO(OsobaDAO osobaDAO) {
        this.osobaDAO = osobaDAO;
    }

    public void setOsobaInstytucjaDAO(OsobaInstytucjaDAO osobaInstytucjaDAO) {
        this.osobaInstytucjaDAO = osobaInstytucjaDAO;
    }

    public void setInstytucjaDAO(InstytucjaDAO instytucjaDAO) {
        this.instytucjaDAO = instytucjaDAO;
    }
}

/*
 * Validates a date range for reminders, then prints the matching reminders. drukuj calls waliduj
 * first and stops if any message was added. It then queries with a map built from the four dates.
 * If rows come back, it stores them in the session with the pokazacRozbicie flag and opens the
 * print JSP in a new window.
 */
package pl.ixranix.alimenty.dluznik.windykacja;

import java.io.Serializable;
import java.time.LocalDate;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Named;

import lombok.Getter;
import lombok.Setter;

import org.omnifaces.cdi.ViewScoped;
import org.omnifaces.util.Faces;
import org.omnifaces.util.Messages;
import org.primefaces.PrimeFaces;

import pl.ixranix.alimenty.dao.UpomnienieDAO;
import pl.ixranix.alimenty.model.Upomnienie;

@Named
@ViewScoped
public class EwidencjaUpomnienDluznikaController implements Serializable {

    private static final long serialVersionUID = 1L;

    @Inject
    private UpomnienieDAO upomnienieDAO;

    @Setter
    @Getter
    private LocalDate dataDo;

    @Setter
    @Getter
    private LocalDate dataOd;

    @Setter
    @Getter
    private LocalDate dataZwrotkiOd;

    @Setter
    @Getter
    private LocalDate dataZwrotkiDo;

    @Setter
    @Getter
    private Boolean pokazacRozbicie;

    public void drukuj() {
        waliduj();
        // Stops on any faces message in the current request, not only the ones waliduj added.
        if (!Messages.isEmpty()) return;
        List<Upomnienie> upomnienia = upomnienieDAO.znajdz(parametry());
        if (upomnienia.isEmpty()) {
            Messages.addGlobalInfo("Nie znaleziono upomnień wg kryterium");
        } else {
            Faces.setSessionAttribute("upomnienia", upomnienia);
            Faces.setSessionAttribute("pokazacRozbicie", pokazacRozbicie);
            PrimeFaces.current().executeScript("window.open('" + Faces.getRequestContextPath() + "/jsp/upomnienie/ewidencjaWydruk.jsp" + "')");
        }
    }

    /**
     * All four dates are put in the map even when null, so the query sees each key and gets null
     * for unset bounds.
     */
    private Map<String, Object> parametry() {
        Map<String, Object> params = new HashMap<>();
        params.put("dataOd", dataOd);
        params.put("dataDo", dataDo);
        params.put("dataZwrotkiOd", dataZwrotkiOd);
        params.put("dataZwrotkiDo", dataZwrotkiDo);
        return params;
    }

    private void waliduj() {
        // At least one start date is required, and each start date needs its end date. An end date
        // on its own is accepted. Example: only dataZwrotkiOd is set, so the first check passes,
        // the third adds "uzupełnic datę zwrotki do", and drukuj returns without querying.
        if (dataOd == null && dataZwrotkiOd == null) Messages.addGlobalError("Data od upomnienia lub data zwrotki " + " jest wymagana");
        if (dataOd != null && dataDo == null) Messages.addGlobalError("Proszę uzupełnić datę do");
        if (dataZwrotkiOd != null && dataZwrotkiDo == null) Messages.addGlobalError("Proszę uzupełnic datę zwrotki do");
    }
}

/*
 * A request-scoped bean splits debtors into groups by the institution recorded for each one on a
 * chosen day. It then passes the groups to a report page through the session. For each debtor it
 * looks up the institution row, tests the row's type first and then its undetermined-institution
 * marker, and puts the debtor in exactly one group. After the loop the five groups are stored as
 * session attributes, and a result JSP opens in a new window.
 */
package pl.ixranix.alimenty.raporty;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import javax.annotation.PostConstruct;
import javax.enterprise.inject.Model;
import javax.inject.Inject;

import lombok.Getter;
import lombok.Setter;
import lombok.extern.log4j.Log4j2;

import org.omnifaces.util.Faces;
import org.omnifaces.util.Messages;
import org.primefaces.PrimeFaces;

import pl.ixranix.alimenty.dao.InstytucjaDAO;
import pl.ixranix.alimenty.dao.OsobaDAO;
import pl.ixranix.alimenty.dao.OsobaInstytucjaDAO;
import pl.ixranix.alimenty.model.Instytucja;
import pl.ixranix.alimenty.model.Osoba;
import pl.ixranix.alimenty.model.enums.InstytucjaNieustalona;
import pl.ixranix.alimenty.model.enums.TypInstytucji;
import pl.ixranix.common.time.Dates;

@Model
@Log4j2
public class RaportDluznicyDoOrganuController {

	@Inject
	private InstytucjaDAO instytucjaDAO;
	@Inject
	private OsobaDAO osobaDAO;
	@Inject
	private OsobaInstytucjaDAO osobaInstytucjaDAO;

	@Getter
	@Setter
	private LocalDate naDzien;
	@Getter
	@Setter
	private boolean czyUwzgedniacMartwych;

	@PostConstruct
	public void init() {
		// The report date defaults to today, so generating without touching the form gives the
		// current state.
		naDzien = LocalDate.now();
	}

	public void generuj() {
		try {
			// The flag chooses whether debtors who have a recorded date of death are also
			// included.
			List<Osoba> dluznicy = czyUwzgedniacMartwych ? osobaDAO.wszyscyDluznicy() : osobaDAO.dluznicyBezDatyZgonu();
			List<Osoba> adresNieznany = new ArrayList<Osoba>();
			List<Osoba> pobytZaGranica = new ArrayList<Osoba>();
			List<Osoba> zakladKarny = new ArrayList<Osoba>();
			List<Osoba> organDomyslny = new ArrayList<Osoba>();
			Map<Instytucja, List<Osoba>> innaInstytucja = new HashMap<>();
			// Assign each debtor to a group based on the institution valid on the given day
			for (Osoba dluznik : dluznicy) {
				// Returns the matching row as a column-name map, or null when nothing is found. On
				// null all three values stay null and the debtor falls into the default group.
				Map<String, Object> instytucjaDluznika = osobaInstytucjaDAO.znajdzDlaDluznika(dluznik.getId(),
						Dates.from(naDzien));
				Integer typInstytucji = null;
				String nieustalona = null;
				Integer idInstytucji = null;
				if (instytucjaDluznika != null) {
					typInstytucji = (Integer) instytucjaDluznika.get("TYP_INSTYTUCJI");
					nieustalona = (String) instytucjaDluznika.get("NIEUSTALONA");
					idInstytucji = (Integer) instytucjaDluznika.get("ID");
				}
				// The order of the checks sets priority. A row whose type is the debtor-authority
				// type goes to the per-institution group whatever its marker says. Objects.equals
				// keeps the null values from throwing.
				if (Objects.equals(typInstytucji, TypInstytucji.ORGDLUZNIKA.getValue())) {
					Instytucja instytucja = instytucjaDAO.znajdzPoId(idInstytucji);
					// Grouping relies on Instytucja's equals and hashCode, because each debtor's
					// lookup returns its own instance.
					List<Osoba> inna  = innaInstytucja.get(instytucja);
					if (inna == null) {
						inna = new ArrayList<Osoba>();
						inna.add(dluznik);
						innaInstytucja.put(instytucja, inna);
					} else {
						inna.add(dluznik);
					}
				} else if (Objects.equals(typInstytucji, TypInstytucji.ZAKLADKARNY.getValue())) {
					zakladKarny.add(dluznik);
				} else if (Objects.equals(nieustalona, InstytucjaNieustalona.ADRES_NIEZNANY.getValue())) {
					adresNieznany.add(dluznik);
				} else if (Objects.equals(nieustalona, InstytucjaNieustalona.POBYT_ZAGRANICA.getValue())) {
					pobytZaGranica.add(dluznik);
				} else {
					// This catches debtors with no row, and rows that match neither type nor
					// either marker value.
					organDomyslny.add(dluznik);
				}
			}
			// Every run replaces all five attributes, so a new report never mixes its groups with
			// an earlier one.
			Faces.setSessionAttribute("adresNieznany", adresNieznany);
			Faces.setSessionAttribute("pobytZaGranica", pobytZaGranica);
			Faces.setSessionAttribute("zakladKarny", zakladKarny);
			Faces.setSessionAttribute("organDomyslny", organDomyslny);
			Faces.setSessionAttribute("innaInstytucja", innaInstytucja);
			PrimeFaces.current().executeScript("window.open('" + Faces.getRequestContextPath()
					+ "/jsp/raporty/raportDluznicyOrganyWynik.jsp')");
		} catch (Exception e) {
			// The user sees the exception message in a global error, and the result window is not
			// opened.
			log.error(e);
			Messages.addGlobalError("Wystąpił błąd przy generowaniu raportu: {0}", e.getMessage());
		}
	}

	private Map<String, Object> parametry() {
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("martwi", czyUwzgedniacMartwych);
		return params;
	}

}

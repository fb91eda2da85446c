/*
 * Stripes action at /WydrukDochody.action that gathers data for an income printout of one
 * application. Its handler starts from an application whose id was bound from the request and
 * reloads the full record. It loads the creditor through OsobaDAO and splits the creditor's
 * address into two rows. It then computes income as of the application date and lists the active
 * certificates. Finally it loads user data and the certificate year and forwards to the JSP.
 */
package pl.ixranix.alimenty.wierzyciel.wniosek;

import com.google.common.base.Strings;

import java.util.List;

import javax.inject.Inject;

import lombok.Getter;
import lombok.Setter;

import net.sourceforge.stripes.action.ForwardResolution;
import net.sourceforge.stripes.action.Resolution;
import net.sourceforge.stripes.action.UrlBinding;
import net.sourceforge.stripes.tag.BeanFirstPopulationStrategy;

import pl.ixranix.alimenty.dao.OsobaDAO;
import pl.ixranix.alimenty.dao.WniosekDAO;
import pl.ixranix.alimenty.dao.ZaswiadczenieDochodoweDAO;
import pl.ixranix.alimenty.generic.DAOException;
import pl.ixranix.alimenty.generic.GenericAction;
import pl.ixranix.alimenty.mapper.DaneUzytkownikaMapper;
import pl.ixranix.alimenty.model.DaneUzytkownika;
import pl.ixranix.alimenty.model.Osoba;
import pl.ixranix.alimenty.model.Wniosek;
import pl.ixranix.alimenty.model.ZaswiadczenieDochodowe;
import pl.ixranix.alimenty.service.Dochody;
import pl.ixranix.alimenty.service.KalkulatorDochodowy;
import pl.ixranix.alimenty.utils.CustomPopulationStrategy;
import pl.ixranix.alimenty.utils.DateUtils;

@UrlBinding("/WydrukDochody.action")
@CustomPopulationStrategy(BeanFirstPopulationStrategy.class)
public class WydrukDochodyAction extends GenericAction {

	@Inject
	private WniosekDAO wniosekDAO;
	@Inject
	private ZaswiadczenieDochodoweDAO zaswiadczenieDAO;
	@Inject
	private OsobaDAO osobaDAO;
	@Inject
	private DaneUzytkownikaMapper daneOpsDAO;
	@Inject
	private KalkulatorDochodowy kalkulatorDochodowy;

	@Getter
	@Setter
	private Wniosek wniosek;
	@Getter
	@Setter
	private String rokZaswiadczenia;
	@Getter
	@Setter
	private List<ZaswiadczenieDochodowe> listaZaswiadczen;
	@Getter
	@Setter
	private Osoba wierzyciel;
	@Getter
	@Setter
	private String wierzycielAdres1;
	@Getter
	@Setter
	private String wierzycielAdres2;
	@Getter
	@Setter
	private Dochody dochod;
	@Getter
	@Setter
	private DaneUzytkownika daneOps;

	/**
	 * Only wniosek.id needs to come from the request, since the bound object is replaced by the
	 * reloaded one. The creditor is fetched separately using the application's creditor id.
	 */
	public Resolution drukujDochody() throws DAOException {
		wniosek = wniosekDAO.znajdzPoId(wniosek.getId());
		wierzyciel = osobaDAO.znajdzPoId(wniosek.getIdWierzyciela());
		// Requires at least two address entries, and the first two become the two printed rows.
		String[] wierzycielAdres = wierzyciel.getAdresPobytuStalego().getAdres();
		wierzycielAdres1 = wierzycielAdres[0];
		wierzycielAdres2 = wierzycielAdres[1];

		// Income is computed for the application date after converting it to LocalDate.
		dochod = kalkulatorDochodowy.wyliczNaDzien(wniosek.getId(), DateUtils.toLocalDate(wniosek.getDataWniosku()));
		listaZaswiadczen = zaswiadczenieDAO.listaAktywnychZaswiadczen(wniosek.getId());
		daneOps = daneOpsDAO.pobierzDaneUzytkownika();
		// A missing year is shown as an empty string rather than null.
		rokZaswiadczenia = Strings.nullToEmpty(wniosek.getDochodRokZaswiadczenia());
		return new ForwardResolution("/jsp/wniosek/wydrukDochodow.jsp");
	}
}

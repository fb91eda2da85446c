/*
 * Request-scoped CDI model backing an income printout, with Lombok exposing every field to the
 * view. On construction it reads the creditor and the creditor's address from the application
 * given as a request parameter. It then computes income as of the application date, wraps each
 * active income certificate for display and totals them. It also loads user data and the
 * certificate year.
 */
package pl.ixranix.alimenty.wierzyciel.wniosek;

import com.google.common.base.Strings;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import javax.annotation.PostConstruct;
import javax.enterprise.inject.Model;
import javax.inject.Inject;

import lombok.Getter;
import lombok.Setter;

import org.omnifaces.cdi.Param;

import pl.ixranix.alimenty.dao.ZaswiadczenieDochodoweDAO;
import pl.ixranix.alimenty.mapper.DaneUzytkownikaMapper;
import pl.ixranix.alimenty.model.DaneUzytkownika;
import pl.ixranix.alimenty.model.Osoba;
import pl.ixranix.alimenty.model.Wniosek;
import pl.ixranix.alimenty.model.ZaswiadczenieDochodowe;
import pl.ixranix.alimenty.service.Dochody;
import pl.ixranix.alimenty.service.KalkulatorDochodowy;
import pl.ixranix.alimenty.utils.DateUtils;

@Getter
@Setter
@Model
public class WydrukDochodowController {

	@Inject
	private KalkulatorDochodowy kalkulatorDochodowy;
	@Inject
	private ZaswiadczenieDochodoweDAO zaswiadczenieDAO;

	@Inject
	private DaneUzytkownikaMapper daneOpsDAO;

	@Inject
	@Param
	private Wniosek wniosek;
	private Osoba wierzyciel;
	private String rokZaswiadczenia;
	private List<ZaswiadczenieDochodoweNaWydruk> listaZaswiadczen = new ArrayList<WydrukDochodowController.ZaswiadczenieDochodoweNaWydruk>();
	private String wierzycielAdres1;
	private String wierzycielAdres2;
	private Dochody dochod;
	private DaneUzytkownika daneOps;
	private BigDecimal suma;

	@PostConstruct
	public void init() {
		wierzyciel = wniosek.getWierzyciel();
		// The address array must have at least two entries, and the first two become the two
		// printed address rows.
		String[] wierzycielAdres = wierzyciel.getAdresPobytuStalego().getAdres();
		wierzycielAdres1 = wierzycielAdres[0];
		wierzycielAdres2 = wierzycielAdres[1];


		dochod = kalkulatorDochodowy.wyliczNaDzien(wniosek.getId(), DateUtils.toLocalDate(wniosek.getDataWniosku()));
		zaswiadczenieDAO.listaAktywnychZaswiadczen(wniosek.getId()).forEach(
				zaswiadczenieDochodowe -> listaZaswiadczen.add(new ZaswiadczenieDochodoweNaWydruk(zaswiadczenieDochodowe)));

		// Sums each wrapper's getSuma, starting from zero, so an empty list gives 0.
		suma = listaZaswiadczen.stream().map(ZaswiadczenieDochodoweNaWydruk::getSuma).reduce(BigDecimal.ZERO, BigDecimal::add);
		
		daneOps = daneOpsDAO.pobierzDaneUzytkownika();
		// A null year becomes an empty string.
		rokZaswiadczenia = Strings.nullToEmpty(wniosek.getDochodRokZaswiadczenia());
	}

	/**
	 * Wraps one certificate and adds derived display amounts. Every component it adds must be
	 * non-null, because BigDecimal.add rejects null.
	 */
	@Getter
	public static class ZaswiadczenieDochodoweNaWydruk {
		final ZaswiadczenieDochodowe zaswiadczenieDochodowe;
		public ZaswiadczenieDochodoweNaWydruk(ZaswiadczenieDochodowe zaswiadczenieDochodowe) {
			this.zaswiadczenieDochodowe = zaswiadczenieDochodowe;
		}
		/**
		 * Example: other amount 100 plus hectare income 50 gives 150.
		 */
		public BigDecimal getInne() {
			return zaswiadczenieDochodowe.getKwotaInne().add(zaswiadczenieDochodowe.getKwotaHektary());
		}
		/**
		 * General income after contributions and tax, plus lump sum, plus getInne(). Example: 1000
		 * + 200 + 150 = 1350.
		 */
		public BigDecimal getSuma() {
			return zaswiadczenieDochodowe.getDochodOgolnyOdliczeniuSkladekIPodatku().add(zaswiadczenieDochodowe.getKwotaRyczalt()).add(getInne());
		}
	}
}

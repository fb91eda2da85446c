/*
 * Request-scoped CDI bean (@Model) that prepares the data for an income printout of one Wniosek.
 * The Wniosek arrives from a request parameter through OmniFaces @Param, and init, run once after
 * injection, derives everything else from it. It reads the creditor and the first two address
 * lines, computes income for the application date, wraps each active income certificate, totals
 * the certificate sums, and loads the user data. The page then reads the results through the
 * getters.
 */
package pl.ixranix.alimenty.action.wniosek;

import com.google.common.base.Strings;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import javax.annotation.PostConstruct;
import javax.enterprise.inject.Model;
import javax.inject.Inject;

import org.omnifaces.cdi.Param;

import pl.ixranix.alimenty.dao.DaneUzytkownikaDAO;
import pl.ixranix.alimenty.dao.ZaswiadczenieDochodoweDAO;
import pl.ixranix.alimenty.model.DaneUzytkownika;
import pl.ixranix.alimenty.model.Osoba;
import pl.ixranix.alimenty.model.Wniosek;
import pl.ixranix.alimenty.model.ZaswiadczenieDochodowe;
import pl.ixranix.alimenty.service.Dochody;
import pl.ixranix.alimenty.service.KalkulatorDochodowy;
import pl.ixranix.alimenty.utils.DateUtils;

@Model
public class WydrukDochodowController {

	@Inject
	private KalkulatorDochodowy kalkulatorDochodowy;

	@Inject
	private ZaswiadczenieDochodoweDAO zaswiadczenieDAO;

	@Inject
	private DaneUzytkownikaDAO daneOpsDAO;	
	
	/**
	 * init dereferences this at once, so the parameter must be present and convertible to a
	 * Wniosek before init runs.
	 */
	@Inject @Param
	private Wniosek wniosek;
	private Osoba wierzyciel;
	private String rokZaswiadczenia;
	/**
	 * Initialized eagerly because init appends to it instead of assigning a new list.
	 */
	private List<ZaswiadczenieDochodoweNaWydruk> listaZaswiadczen = new ArrayList<>();
	private String wierzycielAdres1, wierzycielAdres2;				
	private Dochody dochod;
	private DaneUzytkownika daneOps;
	private BigDecimal suma;

	@PostConstruct
	public void init() {
		this.wierzyciel = wniosek.getWierzyciel();
		// The address array must hold at least two elements, since indices 0 and 1 are read
		// without a length check.
		String[] wierzycielAdres = wierzyciel.getAdresPobytuStalego().getAdres();
		this.wierzycielAdres1 = wierzycielAdres[0];
		this.wierzycielAdres2 = wierzycielAdres[1];
		// Income is computed for the application date, converted to LocalDate, not for today.
		this.dochod = kalkulatorDochodowy.wyliczNaDzien(wniosek.getId(), DateUtils.toLocalDate(wniosek.getDataWniosku()));
		this.zaswiadczenieDAO.listaAktywnychZaswiadczen(wniosek.getId()).forEach(
				zaswiadczenieDochodowe -> listaZaswiadczen.add(new ZaswiadczenieDochodoweNaWydruk(zaswiadczenieDochodowe)));
		// The sum starts from BigDecimal.ZERO, so with no active certificates it is 0; with
		// certificate sums of 100.00 and 250.50 it is 350.50.
		this.suma = this.listaZaswiadczen.stream()
			.map(ZaswiadczenieDochodoweNaWydruk::getSuma)
			.reduce(BigDecimal.ZERO, BigDecimal::add);
		daneOps = daneOpsDAO.pobierzDaneUzytkownika();
		// A missing certificate year becomes "" so the page never receives null.
		this.rokZaswiadczenia = Strings.nullToEmpty(wniosek.getDochodRokZaswiadczenia());
	}

	
	/**
	 * Wraps a single certificate so the printout can show derived amounts without changing the
	 * entity.
	 */
	public static class ZaswiadczenieDochodoweNaWydruk {

		final ZaswiadczenieDochodowe zaswiadczenieDochodowe;

		public ZaswiadczenieDochodoweNaWydruk(ZaswiadczenieDochodowe zaswiadczenieDochodowe) {
			this.zaswiadczenieDochodowe = zaswiadczenieDochodowe;
		}
		
		/**
		 * Adds the other amount to the hectare amount, for example 30.00 plus 20.00 gives 50.00.
		 */
		public BigDecimal getInne() {
			return zaswiadczenieDochodowe.getKwotaInne().add(zaswiadczenieDochodowe.getKwotaHektary());
		}
		
		/**
		 * Adds the income after contributions and tax, the lump-sum amount and getInne(); for
		 * example 1000.00 plus 200.00 plus 50.00 gives 1250.00.
		 */
		public BigDecimal getSuma() {
			return zaswiadczenieDochodowe.getDochodOgolnyOdliczeniuSkladekIPodatku()
					.add(zaswiadczenieDochodowe.getKwotaRyczalt())
					.add(getInne());
		}
		public ZaswiadczenieDochodowe getZaswiadczenieDochodowe() {
			return zaswiadczenieDochodowe;
		}
		
		
	}


	public KalkulatorDochodowy getKalkulatorDochodowy() {
		return kalkulatorDochodowy;
	}


	public ZaswiadczenieDochodoweDAO getZaswiadczenieDAO() {
		return zaswiadczenieDAO;
	}


	public DaneUzytkownikaDAO getDaneOpsDAO() {
		return daneOpsDAO;
	}


	public Wniosek getWniosek() {
		return wniosek;
	}


	public Osoba getWierzyciel() {
		return wierzyciel;
	}


	public String getRokZaswiadczenia() {
		return rokZaswiadczenia;
	}


	public List<ZaswiadczenieDochodoweNaWydruk> getListaZaswiadczen() {
		return listaZaswiadczen;
	}


	public String getWierzycielAdres1() {
		return wierzycielAdres1;
	}


	public String getWierzycielAdres2() {
		return wierzycielAdres2;
	}


	public Dochody getDochod() {
		return dochod;
	}


	public DaneUzytkownika getDaneOps() {
		return daneOps;
	}


	public BigDecimal getSuma() {
		return suma;
	}


	public void setKalkulatorDochodowy(KalkulatorDochodowy kalkulatorDochodowy) {
		this.kalkulatorDochodowy = kalkulatorDochodowy;
	}


	public void setZaswiadczenieDAO(ZaswiadczenieDochodoweDAO zaswiadczenieDAO) {
		this.zaswiadczenieDAO = zaswiadczenieDAO;
	}


	public void setDaneOpsDAO(DaneUzytkownikaDAO daneOpsDAO) {
		this.daneOpsDAO = daneOpsDAO;
	}


	public void setWniosek(Wniosek wniosek) {
		this.wniosek = wniosek;
	}


	public void setWierzyciel(Osoba wierzyciel) {
		this.wierzyciel = wierzyciel;
	}


	public void setRokZaswiadczenia(String rokZaswiadczenia) {
		this.rokZaswiadczenia = rokZaswiadczenia;
	}


	public void setListaZaswiadczen(List<ZaswiadczenieDochodoweNaWydruk> listaZaswiadczen) {
		this.listaZaswiadczen = listaZaswiadczen;
	}


	public void setWierzycielAdres1(String wierzycielAdres1) {
		this.wierzycielAdres1 = wierzycielAdres1;
	}


	public void setWierzycielAdres2(String wierzycielAdres2) {
		this.wierzycielAdres2 = wierzycielAdres2;
	}


	public void setDochod(Dochody dochod) {
		this.dochod = dochod;
	}


	public void setDaneOps(DaneUzytkownika daneOps) {
		this.daneOps = daneOps;
	}


	public void setSuma(BigDecimal suma) {
		this.suma = suma;
	}

		
}

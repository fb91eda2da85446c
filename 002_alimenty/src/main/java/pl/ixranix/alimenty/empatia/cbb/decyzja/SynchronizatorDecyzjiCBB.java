/*
 * Synchronizes one decision with CBB by handing each step to the current state object and letting
 * that state choose what happens. The constructor loads the stored state. zmienStanNa swaps in the
 * container bean qualified by the new state and saves it. The send and delete steps store the task
 * first, so states can read it through getZadanie. Sending also validates first. A rejected
 * message restores the previously saved state through the DAO.
 */
package pl.ixranix.alimenty.empatia.cbb.decyzja;

import com.google.common.base.Preconditions;

import java.util.List;
import java.util.Set;

import lombok.Getter;

import org.omnifaces.util.Beans;

import pl.gov.mpips.xsd.csizs.cbb.rb.v4.KzadAktualizacjaOsobyFAType;
import pl.gov.mpips.xsd.csizs.cbb.rb.v4.ProblemAktualizacjiDanychType;
import pl.gov.mpips.xsd.csizs.cbb.rb.v4.StanKomAktualizacjiBeneficjentaType;
import pl.ixranix.alimenty.empatia.cbb.BladWalidacjiCBBException;
import pl.ixranix.alimenty.empatia.cbb.ObiektJuzIstniejeException;
import pl.ixranix.alimenty.empatia.cbb.StanLiteral;
import pl.ixranix.alimenty.empatia.cbb.StanObiektuCBB;
import pl.ixranix.alimenty.empatia.cbb.SynchronizatorCBB;
import pl.ixranix.alimenty.empatia.cbb.WalidatorCBBXSD;
import pl.ixranix.alimenty.empatia.cbb.dao.StanObiektuCBBDAO;
import pl.ixranix.alimenty.empatia.cbb.wniosek.StanWnioskuObiektJuzIstnieje;
import pl.ixranix.alimenty.empatia.cbb.wniosek.StanWnioskuWCBB;
import pl.ixranix.alimenty.model.Decyzja;
import pl.ixranix.alimenty.model.Pracownik;

public class SynchronizatorDecyzjiCBB implements SynchronizatorCBB {

	private final WalidatorCBBXSD walidatorCBB;

	@Getter
	private final Decyzja decyzja;

	@Getter
	private final Pracownik pracownik;

	@Getter
	private KzadAktualizacjaOsobyFAType zadanie;

	private StanObiektuCBBDAO stanObiektuCBBDAO;

	@Getter
	private StanDecyzjiWCBB aktualnyStan;

	/**
	 * Null until oznaczJakoPrzetworzony stores CBB's response for the state to read.
	 */
	protected StanKomAktualizacjiBeneficjentaType wynikOdp;

	public SynchronizatorDecyzjiCBB(Decyzja decyzja, Pracownik pracownik) {
		this.decyzja = decyzja;
		this.pracownik = pracownik;
		// Looked up through OmniFaces because this object is created with new and gets no
		// injection.
		stanObiektuCBBDAO = Beans.getReference(StanObiektuCBBDAO.class);
		aktualnyStan = stanObiektuCBBDAO.pobierzAktualnyStanDecyzji(decyzja);
		walidatorCBB = Beans.getReference(WalidatorCBBXSD.class);
	}

	@Override
	public void przygotujDoWyslania(KzadAktualizacjaOsobyFAType zadanie) {
		// Stored before validation, so the task stays set even when validation throws.
		this.zadanie = zadanie;
		waliduj();
		aktualnyStan.przygotujObiektDoWyslania(this);
	}

	@Override
	public void oznaczJakoPrzetwarzany() {
		aktualnyStan.oznaczJakoPrzetwarzany(this);
		// The hash is saved only after the state has handled the transition.
		stanObiektuCBBDAO.ustawHashCBBDecyzji(this);
	}

	private void waliduj() {
		StanWnioskuWCBB stanWniosku = stanObiektuCBBDAO.pobierzAktualnyStanWniosku(decyzja.getWniosek());
		// A duplicate application number blocks sending before the XSD check runs.
		if (stanWniosku instanceof StanWnioskuObiektJuzIstnieje) {
			throw new ObiektJuzIstniejeException("Nie można przekazać decyzji o numerze %s i id %s, ponieważ wniosek na podstawie którego wydano decyzje ma prawdopodobnie zduplikowany numer.", decyzja.getNrDecyzji(), decyzja.getId());
		}
		Set<WalidatorCBBXSD.BladWalidacji> bledy = walidatorCBB.walidujDecyzje(decyzja);
		if (!bledy.isEmpty()) {
			// All XSD errors are reported together in one exception.
			throw new BladWalidacjiCBBException(bledy);
		}
	}

	@Override
	public void przygotujDoUsuniecia(KzadAktualizacjaOsobyFAType zadanie) {
		this.zadanie = zadanie;
		aktualnyStan.przygotujObiektDoUsuniecia(this);
	}

	@Override
	public void obsluzBladAktualizacjiDanych(List<ProblemAktualizacjiDanychType> listaBledow) {
		aktualnyStan.obsluzBladAktualizacjiDanych(listaBledow, this);
	}

	@Override
	public void oznaczJakoPrzetworzony(StanKomAktualizacjiBeneficjentaType wynikOdp) {
		Preconditions.checkNotNull(wynikOdp);
		this.wynikOdp = wynikOdp;
		aktualnyStan.oznaczJakoPrzekazany(this);
	}

	@Override
	public void oznaczJakoUsuniety() {
		aktualnyStan.oznaczJakoUsuniety(this);
	}

	@Override
	public void obsluzOdrzuconyKomunikat() {
		stanObiektuCBBDAO.przywrocPoprzedniStanDecyzji(this);
	}

	void zapiszCentralneId(long centralneId) {
		stanObiektuCBBDAO.zapiszCentralneIdDecyzji(decyzja, centralneId);
	}

	@Override
	public void zmienStanNa(StanObiektuCBB nowyStan) {
		// Resolves the state subclass qualified by StanLiteral and fails fast if none is found.
		// The new state is then saved, so the next synchronizer picks it up.
		aktualnyStan = Preconditions.checkNotNull(Beans.getInstance(StanDecyzjiWCBB.class, new StanLiteral(nowyStan)));
		stanObiektuCBBDAO.zapiszAktualnyStanDecyzji(this);
	}
}

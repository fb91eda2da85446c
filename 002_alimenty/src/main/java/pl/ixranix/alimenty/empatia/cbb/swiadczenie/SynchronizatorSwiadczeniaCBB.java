/*
 * Runs the CBB exchange for one benefit by passing each step of the SynchronizatorCBB interface to
 * the current state object, which the DAO loads when the synchronizer is created. It holds the
 * task, benefit, worker and last response, and the states read them through getters. zmienStanNa
 * swaps in a state bean picked by a StanLiteral qualifier and saves it at once. A rejected message
 * is undone in the DAO.
 */
package pl.ixranix.alimenty.empatia.cbb.swiadczenie;

import com.google.common.base.Preconditions;

import java.util.List;

import lombok.Getter;

import org.omnifaces.util.Beans;

import pl.gov.mpips.xsd.csizs.cbb.rb.v4.KzadAktualizacjaOsobyFAType;
import pl.gov.mpips.xsd.csizs.cbb.rb.v4.ProblemAktualizacjiDanychType;
import pl.gov.mpips.xsd.csizs.cbb.rb.v4.StanKomAktualizacjiBeneficjentaType;
import pl.ixranix.alimenty.empatia.cbb.ObiektJuzIstniejeException;
import pl.ixranix.alimenty.empatia.cbb.StanLiteral;
import pl.ixranix.alimenty.empatia.cbb.StanObiektuCBB;
import pl.ixranix.alimenty.empatia.cbb.SynchronizatorCBB;
import pl.ixranix.alimenty.empatia.cbb.dao.StanObiektuCBBDAO;
import pl.ixranix.alimenty.empatia.cbb.decyzja.StanDecyzjiObiektJuzIstnieje;
import pl.ixranix.alimenty.empatia.cbb.decyzja.StanDecyzjiWCBB;
import pl.ixranix.alimenty.model.Pracownik;
import pl.ixranix.alimenty.model.Swiadczenie;

public class SynchronizatorSwiadczeniaCBB implements SynchronizatorCBB {

	@Getter
	private KzadAktualizacjaOsobyFAType zadanie;
	@Getter
	private final Swiadczenie swiadczenie;
	@Getter
	private final Pracownik pracownik;
	private final StanObiektuCBBDAO stanObiektuCBBDAO;
	@Getter
	private StanSwiadczeniaWCBB aktualnyStan;
	/**
	 * Null until oznaczJakoPrzetworzony stores the response, which it does before the state
	 * handles it, so the state can read it.
	 */
	StanKomAktualizacjiBeneficjentaType wynikOdp;

	public SynchronizatorSwiadczeniaCBB(Swiadczenie swiadczenie, Pracownik pracownik) {
		this.swiadczenie = swiadczenie;
		this.pracownik = pracownik;
		// The DAO is fetched from the CDI container here because this object is built with new.
		this.stanObiektuCBBDAO = Beans.getReference(StanObiektuCBBDAO.class);
		// The state is read once here. After that it changes only through zmienStanNa.
		this.aktualnyStan = stanObiektuCBBDAO.pobierzAktualnyStanSwiadczenia(swiadczenie);
	}

	@Override
	public void przygotujDoWyslania(KzadAktualizacjaOsobyFAType zadanie) {
		// The task is stored before validation, so the state can reach it through getZadanie. It
		// stays stored even if validation throws.
		this.zadanie = zadanie;
		waliduj();
		aktualnyStan.przygotujObiektDoWyslania(this);
	}

	private void waliduj() {
		StanDecyzjiWCBB stanDecyzjiWCBB = stanObiektuCBBDAO.pobierzAktualnyStanDecyzji(swiadczenie.getDecyzja());
		// Sending stops when the benefit's decision is in the ObiektJuzIstnieje state, and the
		// benefit state is never asked to prepare the object.
		if (stanDecyzjiWCBB instanceof StanDecyzjiObiektJuzIstnieje) {
			throw new ObiektJuzIstniejeException("Nie można przekazać świadczenia ponieważ decyzja o id: %s jest w stanie ObiektJuzIstnieje", swiadczenie.getId());
		}
	}

	@Override
	public void oznaczJakoPrzetwarzany() {
		aktualnyStan.oznaczJakoPrzetwarzany(this);
		// The hash is saved after the state has handled the processing step.
		stanObiektuCBBDAO.ustawHashCBBSwiadczenia(this);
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
		// A null response is rejected before it replaces the stored one or reaches the state.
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
		// The DAO restores the earlier state; the aktualnyStan field of this object is left
		// unchanged.
		stanObiektuCBBDAO.przywrocPoprzedniStanSwiadczenia(this);
	}

	/**
	 * The CBB state classes in this package call this to store the id assigned centrally for the
	 * benefit.
	 */
	void zapiszCentralneId(long centralneId) {
		stanObiektuCBBDAO.zapiszCentralneIdSwiadczenia(swiadczenie, centralneId);
	}

	@Override
	public void zmienStanNa(StanObiektuCBB nowyStan) {
		// Picks the StanSwiadczeniaWCBB bean qualified by the given state and fails if none is
		// found. It then saves the state, so the DAO and this object agree.
		aktualnyStan = Preconditions.checkNotNull(Beans.getInstance(StanSwiadczeniaWCBB.class, new StanLiteral(nowyStan)));
		stanObiektuCBBDAO.zapiszAktualnyStanSwiadczenia(this);
	}
}

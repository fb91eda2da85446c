/*
 * Sends pending export positions to four registers in a fixed order: Infomonitor, KRD, ERIF, then
 * KBIG. For each register it asks the position mapper for pending positions and calls that
 * register's exporter only when the list is non-empty. KRD's reply is read in a separate call.
 */
package pl.ixranix.alimenty.big.service;

import java.util.List;

import javax.enterprise.context.ApplicationScoped;
import javax.inject.Inject;

import pl.ixranix.alimenty.big.mapper.PozycjaEksportuDoBIGMapper;
import pl.ixranix.alimenty.big.model.BIG;
import pl.ixranix.alimenty.big.model.PozycjaEksportuDoBIG;
import pl.ixranix.alimenty.big.service.impl.erif.EksporterERIFImpl;
import pl.ixranix.alimenty.big.service.impl.infomonitor.EksporterInfomonitorImpl;
import pl.ixranix.alimenty.big.service.impl.kbig.EksporterKBIGImpl;
import pl.ixranix.alimenty.big.service.impl.krd.EksporterKRDImpl;

@ApplicationScoped
public class ZadanieWysylkiDanychBIG {

	@Inject
	private EksporterInfomonitorImpl eksportInfomonitor;
	@Inject
	private EksporterKRDImpl eksportKRD;
	@Inject
	private EksporterERIFImpl eksportERIF;
	@Inject
	private EksporterKBIGImpl eksportKBIG;
	@Inject
	private PozycjaEksportuDoBIGMapper pozycjaEksportuDoBIGMapper;

	/**
	 * Wywołuje poszczególne eksporty danych do rejestrów
	 */
	public void wyslijDane() {
		// The exports run one after another with no catch, so an exception in one stops the later
		// ones in this call.
		uruchomEksportInfomonitor();
		uruchomEksportKRD();
		uruchomEksportERIF();
		uruchomEksportKBIG();
	}
	
	/**
	 * Reads the KRD reply; nothing in this class ties it to an earlier wyslijDane call.
	 */
	public void przetworzOdpowiedzKRD() {
		eksportKRD.wczytajOdpowiedz();
	}

	private void uruchomEksportKBIG() {
		List<PozycjaEksportuDoBIG> pozycjeKbig = pozycjaEksportuDoBIGMapper.pobierzPozycjeDoEksportu(BIG.KBIG);
		// Skipping an empty list means the exporter is never called with zero positions.
		if (!pozycjeKbig.isEmpty()) {
			eksportKBIG.wyslijPozycje(pozycjeKbig);
		}
	}

	private void uruchomEksportERIF() {
		List<PozycjaEksportuDoBIG> pozycjeErif = pozycjaEksportuDoBIGMapper.pobierzPozycjeDoEksportu(BIG.ERIF);
		if (!pozycjeErif.isEmpty()) {
			eksportERIF.wyslijPozycje(pozycjeErif);
		}
	}

	private void uruchomEksportKRD() {
		// KRD positions come from a dedicated query, unlike the register-parameterised query used
		// for the other three.
		List<PozycjaEksportuDoBIG> pozycjeKrd = pozycjaEksportuDoBIGMapper.pobierzPozycjeDoEksportuKRD();
		if(!pozycjeKrd.isEmpty()) {
			eksportKRD.wyslijPozycje(pozycjeKrd);
		}
	}

	private void uruchomEksportInfomonitor() {
		List<PozycjaEksportuDoBIG> pozycjeInfomonitor = pozycjaEksportuDoBIGMapper.pobierzPozycjeDoEksportu(BIG.INFOMONITOR);
		if (!pozycjeInfomonitor.isEmpty()) {
			eksportInfomonitor.wyslijPozycje(pozycjeInfomonitor);
		}
	}
}

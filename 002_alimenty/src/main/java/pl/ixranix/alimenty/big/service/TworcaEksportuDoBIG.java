/*
 * Builds an export for the registers from the current database state, or saves an export that is
 * already built. przygotujEksportNaDzien inserts the export header and fetches each debtor's debts
 * from ZadluzenieDoEksportu. It then writes one position per debtor, choosing the amounts and an
 * operation type for each. The criteria are kept in an instance field so that the private loop can
 * read them, which makes that loop depend on state set earlier in the same call. Both public
 * methods run under a MyBatis CDI transaction.
 */
package pl.ixranix.alimenty.big.service;

import java.math.BigDecimal;
import java.time.LocalDate;
import java.util.Map;

import javax.inject.Inject;

import org.mybatis.cdi.Transactional;

import pl.ixranix.alimenty.big.mapper.BIGMapper;
import pl.ixranix.alimenty.big.mapper.EksportDoBIGMapper;
import pl.ixranix.alimenty.big.mapper.PozycjaEksportuDoBIGMapper;
import pl.ixranix.alimenty.big.model.EksportDoBIG;
import pl.ixranix.alimenty.big.model.ParametryTworzeniaEksportuBIG;
import pl.ixranix.alimenty.big.model.PozycjaEksportuDoBIG;
import pl.ixranix.alimenty.dao.PozycjaListyDAO;
import pl.ixranix.alimenty.model.Osoba;
import pl.ixranix.alimenty.model.enums.OkresSwiadczeniowy;
import pl.ixranix.alimenty.utils.DateUtils;
import pl.ixranix.alimenty.utils.DlugDluznika;

/**
 * Tworzy strukturę danych eksportu BIG na podstawie stanu bazy
 */
public class TworcaEksportuDoBIG {

	/**
	 * Fixed lower date passed to the query that finds when a debtor's debt arose.
	 */
	private static final LocalDate DATA_POWSTANIA_NALEZNOSCI_ZALICZKI_ALIMENTACYJNEJ = LocalDate.parse("2008-10-01");
	private EksportDoBIGMapper eksportDoBIGMapper;
	private PozycjaEksportuDoBIGMapper pozycjaEksportuDoBIGMapper;
	private PozycjaListyDAO pozycjaListyDAO;
	private BIGMapper bigMapper;
	private ZadluzenieDoEksportu zadluzenieDoEksportu;
	
	//Parametry do przechowania większej ilości zmiennych w trakcie tworzenia obiektu
	 ParametryTworzeniaEksportuBIG kryterium;
	 OkresSwiadczeniowy okresSwiadczeniowy;

	@Inject
	public TworcaEksportuDoBIG(EksportDoBIGMapper eksportDoBIGMapper,
			PozycjaEksportuDoBIGMapper pozycjaEksportuDoBIGMapper,
			PozycjaListyDAO pozycjaListyDAO,
			BIGMapper bigMapper,
			ZadluzenieDoEksportu zadluzenieDoEksportu) {
		this.eksportDoBIGMapper = eksportDoBIGMapper;
		this.pozycjaEksportuDoBIGMapper = pozycjaEksportuDoBIGMapper;
		this.pozycjaListyDAO=pozycjaListyDAO;
		this.bigMapper=bigMapper;
		this.zadluzenieDoEksportu=zadluzenieDoEksportu;
		
	}

	/**
	 * Wyszukuje dłużników zalegających i tworzy na ich podstawie strukturę danych
	 */
	@Transactional
	public Long przygotujEksportNaDzien(ParametryTworzeniaEksportuBIG kryterium) {
		// Must be set before utworzPozycjeEksportu runs, because that loop reads isOdsetki from
		// this field rather than from a parameter.
		this.kryterium = kryterium;
		okresSwiadczeniowy = OkresSwiadczeniowy.pobierzOkresSwiadczeniowyNaPodstawieDaty(DateUtils.asDate(kryterium.getNaDzien()));
		EksportDoBIG eksportDoBIG = new EksportDoBIG();
		eksportDoBIG.setData(kryterium.getNaDzien());
		eksportDoBIG.setUwagi(kryterium.getUwagi());
		// The header is inserted before any position is built, and each position points back to
		// it.
		eksportDoBIGMapper.wstaw(eksportDoBIG);
		
		utworzPozycjeEksportu(eksportDoBIG, 
				zadluzenieDoEksportu.pobierzZadluzenieDoEksportu(kryterium));
		return eksportDoBIG.getId();
	}

	/**
	 * Zapisuje strukturę danych do bazy.
	 */
	@Transactional
	public Long zapiszEksport(EksportDoBIG eksportDoBIG) {
		// Unlike preparation, this saves positions already attached to the given export, linking
		// each to the header just inserted before writing it.
		eksportDoBIGMapper.wstaw(eksportDoBIG);
		for (PozycjaEksportuDoBIG pozycjaEksportuDoBIG: eksportDoBIG.getPozycje()) {
			pozycjaEksportuDoBIG.setEksportDoBIG(eksportDoBIG);
			pozycjaEksportuDoBIGMapper.wstaw(pozycjaEksportuDoBIG);
		}
		return eksportDoBIG.getId();
	}

	private void utworzPozycjeEksportu(EksportDoBIG eksportDoBIG
			,Map<Osoba, DlugDluznika> pozycje) {
		// Produces one position per map entry, so each debtor key yields exactly one row, written
		// in the map's iteration order.
		for (Map.Entry<Osoba, DlugDluznika> pozycja : pozycje.entrySet()) {
			Osoba dluznik = pozycja.getKey();
			DlugDluznika dlug = pozycja.getValue();

			PozycjaEksportuDoBIG pozycjaEksportuDoBIG = new PozycjaEksportuDoBIG();
			pozycjaEksportuDoBIG.setEksportDoBIG(eksportDoBIG);
			pozycjaEksportuDoBIG.setDluznik(dluznik);
			if (kryterium.isOdsetki()) {
				// With odsetki, interest is added only to the FA amount, never to the advance. The
				// values are converted separately and then summed.
				pozycjaEksportuDoBIG.setKwotaNaleznosciFA(
						BigDecimal.valueOf(dlug.getDlugFA()).add(BigDecimal.valueOf(dlug.getKwotaOdsetek())));
			}else{
				// Without interest only the FA debt is used; for example, FA 1200 and interest 35
				// give 1235 with odsetki and 1200 without.
				pozycjaEksportuDoBIG.setKwotaNaleznosciFA(
						BigDecimal.valueOf(dlug.getDlugFA()));				
			}
			// The advance amount is the same in both branches and never includes interest.
			pozycjaEksportuDoBIG.setKwotaNaleznosciZaliczka(
					BigDecimal.valueOf(dlug.getKwotaZaliczek()));

			// A debtor with a death date, or a total that compares equal to zero, is removed;
			// compareTo treats 0 and 0.00 alike, where equals would not.
			if(dluznik.getDataZgonu() != null || pozycjaEksportuDoBIG.getSumaZadluzenia().compareTo(BigDecimal.ZERO) == 0){
				pozycjaEksportuDoBIG.setOperacja(PozycjaEksportuDoBIG.TypOperacji.USUNIECIE);
			} else {
				// Otherwise, a count above zero for this debtor's id gives an update and a count
				// of zero gives an insert; for example, 2 gives AKTUALIZACJA and 0 gives
				// WSTAWIENIE.
				if(this.bigMapper.liczbaDodanychLubZaktualizowanychIGDlaDluznika(dluznik.getId()) > 0){
					pozycjaEksportuDoBIG.setOperacja(PozycjaEksportuDoBIG.TypOperacji.AKTUALIZACJA);
				} else {
					pozycjaEksportuDoBIG.setOperacja(PozycjaEksportuDoBIG.TypOperacji.WSTAWIENIE);
				}
			}
			
			
			// The start date is looked up for every operation type, removals included, with the
			// fixed advance date as the query bound.
			LocalDate dataPowstaniaZadluzenia = pozycjaListyDAO.dataWyplatyDoRejestruDlaDluznika(
					dluznik.getId(), DATA_POWSTANIA_NALEZNOSCI_ZALICZKI_ALIMENTACYJNEJ);
			pozycjaEksportuDoBIG.setDataPowstaniaZadluzenia(dataPowstaniaZadluzenia);
			
			// Runs inside the transaction opened by przygotujEksportNaDzien, together with the
			// header insert.
			pozycjaEksportuDoBIGMapper.wstaw(pozycjaEksportuDoBIG);
			
		}
	}
}

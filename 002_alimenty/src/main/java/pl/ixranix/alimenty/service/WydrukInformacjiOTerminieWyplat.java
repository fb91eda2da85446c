package pl.ixranix.alimenty.service;

import com.google.common.collect.Lists;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Scope;
import org.springframework.stereotype.Service;

import pl.ixranix.alimenty.dao.DaneUzytkownikaDAO;
import pl.ixranix.alimenty.dao.SzablonWydrukuDAO;
import pl.ixranix.alimenty.mapper.WniosekDoKomornikaMapper;
import pl.ixranix.alimenty.mapper.WydrukWnioskuDoKomornikaMapper;
import pl.ixranix.alimenty.model.SzablonWydruku;
import pl.ixranix.alimenty.model.WniosekDoKomornika;
import pl.ixranix.alimenty.model.enums.OkresSwiadczeniowy;
import pl.ixranix.alimenty.model.enums.TypWzorca;
import pl.ixranix.alimenty.utils.ParseWydruk;
import pl.ixranix.alimenty.utils.windykacja.PomocnikTytuluUpomnienia;

/**
 * Serwis służący do pobrania wydruku informacji o terminie wypłat.
 *
 */
@Service
@Scope("prototype")
public class WydrukInformacjiOTerminieWyplat {
	
	/**
	 * Opens a block that DIV_ZAMKNIECIE closes; page-break-after puts the following block on a new
	 * page.
	 */
	protected static final String ZNACZNIK_NOWEJ_STRONY = "<div style='page-break-after: always'>";
	public static final String DIV_ZAMKNIECIE = "</div>";
	private final PozycjeTytuluUpomnienia pozycjeTytuluUpomnienia;
	private final WniosekDoKomornikaMapper wniosekDoKomornikaMapper;
	private final SzablonWydrukuDAO szablonWydrukuDAO;
	private final ParseWydruk parseWydruk;
	private final WydrukWnioskuDoKomornikaMapper wydrukWnioskuDoKomornikaMapper;
	private final DaneUzytkownikaDAO daneUzytkownikaDAO;
	/**
	 * State for a single przygotujWydruk call. Prototype scope gives each injection its own
	 * instance, so one instance must not run two prints at once.
	 */
	private WniosekDoKomornika wniosekDoKomornika;
	private SzablonWydruku szablonWydruku;
	
	/**
	 * Tworzy instancję serwisu do pobrania wydruku informacji o terminie wypłat.
	 * @param pozycjeTytuluUpomnienia
	 * 			pomocnik do pobierania zadłużenia
	 * @param wniosekDoKomornikaMapper
	 * 			mapper służacy do pobrania wniosku do komornika
	 * @param szablonWydrukuDAO
	 * 			dao szablonów wydruków
	 * @param parseWydruk
	 * 			interpreter wzorców
	 * @param KomornikaMapper
	 * 			mapper wniosków do komornika (nieużywany)
	 * @param wydrukWnioskuDoKomornikaMapper
	 * 			mapper służący do wytwarzania danych do wydruku
	 * @param daneUzytkownikaDAO
	 * 			dao danych operatora
	 */
	@Autowired
	public WydrukInformacjiOTerminieWyplat(PozycjeTytuluUpomnienia pozycjeTytuluUpomnienia,
			WniosekDoKomornikaMapper wniosekDoKomornikaMapper,
			SzablonWydrukuDAO szablonWydrukuDAO,
			ParseWydruk parseWydruk, WniosekDoKomornikaMapper KomornikaMapper,
			WydrukWnioskuDoKomornikaMapper wydrukWnioskuDoKomornikaMapper,
			DaneUzytkownikaDAO daneUzytkownikaDAO) {
		this.pozycjeTytuluUpomnienia = pozycjeTytuluUpomnienia;
		this.wniosekDoKomornikaMapper = wniosekDoKomornikaMapper;
		this.szablonWydrukuDAO = szablonWydrukuDAO;
		this.parseWydruk = parseWydruk;
		this.wydrukWnioskuDoKomornikaMapper = wydrukWnioskuDoKomornikaMapper;
		this.daneUzytkownikaDAO = daneUzytkownikaDAO;
	}

	/**
	 * Metoda tworzy wydruk informacji o terminie wypłat na podstawie 
	 * wniosku do komornika.
	 * 
	 * Dla każdego wierzyciela i każdego okresu świadczeniowego wniosku 
	 * tworzony jest osobny drukopis. Jeżeli nie ma zadłużenia za dany 
	 * okres, to drukopis za ten okres jest pomijany.
	 * 
	 * @param idWnioskuDoKomornika
	 * 			identyfikator wniosku do komornika
	 * @return wydruk
	 * 			wydruk informacji o terminie wypłat
	 * @throws BrakSzablonuWydrukuInformacjiOTerminieWyplat
	 * 			wyjątek rzucony, gdy w bazie danych nie istnieje wzorzec
	 * 			do wydruku informacji o terminie wypłat
	 */
	public String przygotujWydruk(int idWnioskuDoKomornika) throws BrakSzablonuWydrukuInformacjiOTerminieWyplat { 
		// The template is loaded first, so a missing template fails before any debt lookup.
		przygotujSzablonWydruku();
		wniosekDoKomornika = wniosekDoKomornikaMapper.znajdzPoId(idWnioskuDoKomornika);
		List<String> pozycjeWydruku = new ArrayList<>(); 
		// Yields one block per creditor and period pair. For example, 2 creditors and 3 periods
		// give up to 6 blocks, and pairs without debt are skipped.
		for (int idWierzyciela : wniosekDoKomornika.getIdWierzycieli()) {
			for (OkresSwiadczeniowy okresSwiadczeniowy : wniosekDoKomornika.getOkresySwiadczeniowe()) {
				List<PomocnikTytuluUpomnienia> pozycje = pozycjeTytuluUpomnienia.pobierzKwotyZadluzeniaDoTytuluUpomnieniaNaWydruk(idWierzyciela, wniosekDoKomornika.getIdDluznika(), null, wniosekDoKomornika.getData(), okresSwiadczeniowy, wniosekDoKomornika.getData());
				if (! pozycje.isEmpty()) {
					pozycjeWydruku.add(przygotujWydrukDlaPozycjiWOkresie(okresSwiadczeniowy, pozycje));
				}
			}
		}
		// With no debt at all, the result is "".
		return utworzWydrukZPozycji(pozycjeWydruku);
	}
	
	/**
	 * Metoda scala kilka zbiorów pozycji w jeden wydruk stony. Każda pozycja
	 * poza ostatnią jest otoczona znacznikiem nowej strony, np.:
	 * <code>
	 * &lt;div style='page-break-after: always'&gt; &lt;tabela 1&gt; &lt;/div&gt; &lt;tabela 2&gt;
	 * </code>
	 * @param pozycjeWydruku
	 * 			Zbiór pozycji przekształcony na napisy.
	 * @return 
	 * 			Wydruk.
	 */
	private String utworzWydrukZPozycji(List<String> pozycjeWydruku) {
		String wydruk = ""; 
		for (int i=0; i<pozycjeWydruku.size(); i++) {
			// The last block gets no wrapper, so nothing forces a break after it. For blocks A, B,
			// C the result is "<div…>A</div><div…>B</div>C".
			boolean czyWstawicZnacznikNowejStrony = i < pozycjeWydruku.size()-1;  
			if (czyWstawicZnacznikNowejStrony) {
				wydruk += ZNACZNIK_NOWEJ_STRONY;
			}
			wydruk += pozycjeWydruku.get(i);
			if (czyWstawicZnacznikNowejStrony) {
				wydruk += DIV_ZAMKNIECIE;
			}
		}
		return wydruk;
	}

	private void przygotujSzablonWydruku() throws BrakSzablonuWydrukuInformacjiOTerminieWyplat {
		szablonWydruku = szablonWydrukuDAO.znajdzJedenSzablon(TypWzorca.INFORMACJA_O_TERMINIE_WYPLAT);
		if (szablonWydruku == null) {
			// Extends Throwable rather than Exception, so a catch (Exception) in a caller does not
			// intercept it.
			throw new BrakSzablonuWydrukuInformacjiOTerminieWyplat();
		}
	}

	/**
	 * Tworzy wydruk dla pozycji w danym okresie.
	 *  
	 * @param okresSwiadczeniowy
	 * 			Okres świadczeniowy
	 * @param pozycje
	 * 			Lista pozycji
	 * @return 
	 * 			Wydruk
	 */
	private String przygotujWydrukDlaPozycjiWOkresie(OkresSwiadczeniowy okresSwiadczeniowy,
			List<PomocnikTytuluUpomnienia>  pozycje) {
		// The positions belong to one creditor, but decisions, entitled persons and requests are
		// fetched for all the request's creditors within this single period.
		Map<String, Object> parametryWydruku = new HashMap<>();
		parametryWydruku.put("wniosek", wniosekDoKomornika); 
		parametryWydruku.put("pozycje", pozycje);
		parametryWydruku.put("okresSwiadczeniowy", okresSwiadczeniowy);
		parametryWydruku.put("decyzje", wydrukWnioskuDoKomornikaMapper.pobierzDecyzje(wniosekDoKomornika.getIdWierzycieli(),
				Lists.newArrayList(okresSwiadczeniowy), wniosekDoKomornika.getIdDluznika()));
		parametryWydruku.put("uprawnione", wydrukWnioskuDoKomornikaMapper.pobierzOsobyUprawnione(wniosekDoKomornika.getIdWierzycieli(),
				Lists.newArrayList(okresSwiadczeniowy), wniosekDoKomornika.getIdDluznika()));
		parametryWydruku.put("wnioski", wydrukWnioskuDoKomornikaMapper.pobierzWnioski(wniosekDoKomornika.getIdWierzycieli(),
				Lists.newArrayList(okresSwiadczeniowy), wniosekDoKomornika.getIdDluznika()));
		parametryWydruku.put("ops", daneUzytkownikaDAO.pobierzDaneUzytkownika());
		// Uses the template loaded by przygotujSzablonWydruku, so it has to run after that call.
		return parseWydruk.parseFromString(szablonWydruku.getTrescZBlokamiFtl(), parametryWydruku);	
	}
	
	/**
	 * Wyjątek sygnalizujący brak szablonu wydruku
	 * informacji o terminie wypłat.
	 *
	 */
	public class BrakSzablonuWydrukuInformacjiOTerminieWyplat extends Throwable { }
	
}

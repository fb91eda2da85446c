/*
 * Builds two CSV texts for a debtor export. Each entry in the list becomes one semicolon-separated
 * line under the shared header row. The line carries the debtor's names and PESEL, a legal title
 * chosen from the two claim amounts, the debt sum and its start date. The removal text gets every
 * line, while the addition text skips entries whose operation is USUNIECIE. Both texts are
 * returned in a WynikGenerowania, which also builds timestamped file names for them.
 */
package pl.ixranix.alimenty.big.service.impl.bisnode;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.List;

import javax.enterprise.context.ApplicationScoped;

import pl.ixranix.alimenty.big.model.PozycjaEksportuDoBIG;
import pl.ixranix.alimenty.model.Osoba;
import pl.ixranix.common.util.ExtraLocales;

@ApplicationScoped
public class GeneratorPlikuCSV {

	private static final String TYTUL_FA = "Zadłużenie z funduszu alimentacyjnego";
	private static final String TYTUL_ZALICZKA = "Zadłużenie z zaliczki alimentacyjnej";
	private static final String TYTUL_FA_ZALICZKA = "Zadłużnie z funduszu alimentacyjnego i zaliczki alimentacyjnej";

	static final String NAGLOWEK = "Typ;Imiona;Nazwisko;Nazwa_firmy;NIP;REGON;PESEL;Inny_identyfikator;Adres_wykonywanej_dzialalnosci;Adres_korespondencji;Adres_zamieszkania;Rejestr_sadowy;Osoby_powiazane;Pelnomocnicy;Glowny_przedmiot_wykonywanej_dzialalnosci_gospodarczej;Dokumenty;Tytul_prawny;Kwota_calego_zobowiazania;Kwota_zaleglosci;Waluta;Data_powstania_zaleglosci;Tytul_zobowiazania_stwierdzonego_tytulem_wykonawczym;Informacja_o_zbyciu_wierzytelnosci;Data_wyslania_wezwania_do_zaplaty;Informacja_o_postepowaniach_dotyczace_zobowiazania;Kwota_kwestionowana_przez_dluznika;Kwota_przedawniona;Laczna_kwota_zobowiazan;Kwota_splacona;Waluta_zobowiazania;Data_wymagalnosci_zobowiazania;Data_splacenia_zobowiazania;Tytul_prawny_pozytywny;Czy_zobowiazanie_dotyczy_splat_calosci_zobowiazan_ratalnych\n";

	/**
	 * Fills Imiona, Nazwisko, PESEL, Tytul_prawny, Kwota_zaleglosci and Data_powstania_zaleglosci
	 * in header order, with Typ fixed to perneg, Waluta to PLN and the closing column to false;
	 * every other column stays empty.
	 */
	private static final String LINIJKA = "perneg;%s;%s;;;;%s;;;;;;;;;;%s;;%.2f;PLN;%s;;;;;;;;;;;;;false;\n";

	public class WynikGenerowania {

		private String dopisanie;
		private String wykreslenie;

		/**
		 * Each name getter reads the clock anew, so names fetched at different seconds carry
		 * different stamps; the pattern resolves to the second only.
		 */
		public String getNazwaPlikuDopisz() {
			return "dopisz_" + pobierzSformatowanyCzas() + ".csv";
		}

		public String getNazwaPlikuWykresl() {
			return "wykresl_" + pobierzSformatowanyCzas() + ".csv";
		}

		private String pobierzSformatowanyCzas() {
			return LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy_MM_dd_HHmmss"));
		}

		public WynikGenerowania(String dopisanie, String wykreslenie) {
			this.dopisanie = dopisanie;
			this.wykreslenie = wykreslenie;
		}

		public String getDopisanie() {
			return dopisanie;
		}

		public String getWykreslenie() {
			return wykreslenie;
		}
	}

	public WynikGenerowania generuj(List<PozycjaEksportuDoBIG> pozycje) {
		// Both builders start from the header, so an empty list still yields two header-only
		// texts.
		StringBuilder WYKRESL = new StringBuilder(NAGLOWEK);
		StringBuilder DOPISZ = new StringBuilder(NAGLOWEK);
		for (PozycjaEksportuDoBIG pozycja : pozycje) {
			String tytulPrawny = pobierzTytulPrawny(pozycja);
			Osoba dluznik = pozycja.getDluznik();
			// The sum is printed with two decimals under the ExtraLocales.PL locale, and the date
			// through plain %s.
			String linijka = String.format(ExtraLocales.PL, LINIJKA, dluznik.getImie(), dluznik.getNazwisko(), dluznik.getPesel(),
					tytulPrawny, pozycja.getSumaZadluzenia(), pozycja.getDataPowstaniaZadluzenia());
			WYKRESL.append(linijka);
			if (pozycja.getOperacja() != PozycjaEksportuDoBIG.TypOperacji.USUNIECIE) {
				DOPISZ.append(linijka);
			}
		}
		return new WynikGenerowania(DOPISZ.toString(), WYKRESL.toString());
	}

	private String pobierzTytulPrawny(PozycjaEksportuDoBIG pozycja) {
		// Both amounts positive gives the combined title; only the advance positive gives the
		// advance title; anything else falls back to the fund title, including both amounts zero.
		// For example, FA 100 with zaliczka 0 yields TYTUL_FA.
		if ((pozycja.getKwotaNaleznosciFA().signum() == 1) && (pozycja.getKwotaNaleznosciZaliczka().signum() == 1)) {
			return TYTUL_FA_ZALICZKA;
		}
		if (pozycja.getKwotaNaleznosciZaliczka().signum() == 1) {
			return TYTUL_ZALICZKA;
		}
		return TYTUL_FA;
	}
}

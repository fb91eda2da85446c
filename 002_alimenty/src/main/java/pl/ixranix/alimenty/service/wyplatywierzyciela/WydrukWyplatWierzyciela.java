/*
 * Renders a printout for one wierzyciel. przygotujWydruk loads the template chosen by
 * idSzablonuWydruku and parses its FTL text with ParseWydruk against a map built by
 * przygotujZmienneWydruku. That map combines today's date in two forms, the user data, the person,
 * card number and address, the date range, two benefit-name maps, the item list, a grouped list
 * and the summed amounts.
 */
package pl.ixranix.alimenty.service.wyplatywierzyciela;

import java.time.LocalDate;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.enterprise.context.ApplicationScoped;
import javax.inject.Inject;

import pl.ixranix.alimenty.dao.PozycjaListyDAO;
import pl.ixranix.alimenty.mapper.DaneUzytkownikaMapper;
import pl.ixranix.alimenty.mapper.SzablonWydrukuMapper;
import pl.ixranix.alimenty.model.PozycjaListy;
import pl.ixranix.alimenty.model.SzablonWydruku;
import pl.ixranix.alimenty.utils.DateUtils;
import pl.ixranix.alimenty.utils.FreemarkerUtils;
import pl.ixranix.alimenty.utils.ParseWydruk;
import pl.ixranix.alimenty.utils.swiadczeniaAlimenty.SwiadczenieUtil;

/**
 * Bean biznesowy wykonujący wydruk Wypłat Wierzyciela.
 */
@ApplicationScoped
public class WydrukWyplatWierzyciela {

	@Inject
	private DaneUzytkownikaMapper daneOpsDAO;
	@Inject
	private PozycjaListyDAO pozycjaDAO;
	@Inject
	private SzablonWydrukuMapper szablonDAO;
	@Inject
	private ParseWydruk parseWydruk;

	/**
	 * The map keys set in przygotujZmienneWydruku are the names templates can reference, so
	 * renaming a key breaks every template that uses it.
	 */
	public String przygotujWydruk(ParametryWydrukuWyplatWierzyciela parametr) {
		SzablonWydruku szablon = szablonDAO.znajdzPoId(parametr.getIdSzablonuWydruku());
		return parseWydruk.parseFromString(szablon.getTrescZBlokamiFtl(), przygotujZmienneWydruku(parametr));
	}

	private Map<String, Object> przygotujZmienneWydruku(ParametryWydrukuWyplatWierzyciela parametry) {
		Map<String, Object> zmienne = new HashMap<>();
		Date biezacaData = DateUtils.dzis();
		String dataSlownie = FreemarkerUtils.dataSlownie(LocalDate.now());

		zmienne.put("biezacaData", biezacaData);
		zmienne.put("biezacaDataSlownie", dataSlownie);
		zmienne.put("ops", daneOpsDAO.pobierzDaneUzytkownika());
		zmienne.put("wierzyciel", parametry.getWierzyciel());
		// The wierzyciel is dereferenced here without a check, so parameters without one fail with
		// NullPointerException at this line.
		zmienne.put("nr_karty_citi", parametry.getWierzyciel().getKartaPrzedplacona());
		zmienne.put("adres", parametry.getWierzyciel().getAdresPobytuStalego());
		zmienne.put("zasw_dataOd", parametry.getDataOd());
		zmienne.put("zasw_dataDo", parametry.getDataDo());
		zmienne.put("kod", SwiadczenieUtil.mapaKrNazwaSwiad);
		zmienne.put("kodDlugaNazwa", SwiadczenieUtil.mapaNazwaSwiad);

		// Both DAO queries receive the whole parameter object, so the same wierzyciel and dataOd
		// to dataDo range drive listaPozycji and listaDecyzji.
		List<PozycjaListy> pozycje = pozycjaDAO.wyplatyWgWierzycielaOdDo(parametry);
		zmienne.put("listaPozycji", pozycje);
		zmienne.put("listaDecyzji", pozycjaDAO.wyplatyWierzycielaPogrupowanePoDecyzjiISwiadczeniu(parametry));

		// Summed as double over every item in listaPozycji; an empty list gives 0.0.
		Double sumaKwot = pozycje.stream().mapToDouble(PozycjaListy::getKwota).sum();
		zmienne.put("sumaKwot", sumaKwot);

		return zmienne;
	}

}

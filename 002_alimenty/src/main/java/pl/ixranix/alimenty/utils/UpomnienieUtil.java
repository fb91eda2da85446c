package pl.ixranix.alimenty.utils;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

import javax.enterprise.context.Dependent;

import javax.inject.Inject;

import pl.ixranix.alimenty.dao.UpomnienieDAO;
import pl.ixranix.alimenty.mapper.DaneUzytkownikaMapper;
import pl.ixranix.alimenty.mapper.SzablonWydrukuMapper;
import pl.ixranix.alimenty.model.SzablonWydruku;
import pl.ixranix.alimenty.model.Upomnienie;

/**
 * Prints a reminder (upomnienie) to a debtor from the print template it names. The template
 * gets the office's data ("ops"), the reminder ("upomnienie"), the debtor ("dluznik"), the
 * decision it comes from ("decyzja") and the statutory interest rate on the reminder's day, next
 * to the common FreeMarker helpers.
 */
@Dependent
public class UpomnienieUtil implements Serializable {

	private static final long serialVersionUID = 1L;

	@Inject
	private UpomnienieDAO upomnienieDAO;
	@Inject
	private SzablonWydrukuMapper szablonWydrukuMapper;
	@Inject
	private DaneUzytkownikaMapper daneUzytkownikaMapper;
	@Inject
	private FreemarkerUtils freemarkerUtils;

	/**
	 * The reminder's text (HTML) filled from its template.
	 */
	public String przygotujUpomnienieDoWydruku(Integer idUpomnienia) {
		Upomnienie upomnienie = upomnienieDAO.znajdzPoId(idUpomnienia);
		SzablonWydruku szablon = szablonWydrukuMapper.znajdzPoId(upomnienie.getIdSzablonuWydruku());
		Map<String, Object> zmienne = new HashMap<>();
		freemarkerUtils.uzpelnijFreemarkerContextMap(zmienne);
		zmienne.put("ops", daneUzytkownikaMapper.pobierzDaneUzytkownika());
		zmienne.put("upomnienie", upomnienie);
		zmienne.put("dluznik", upomnienie.getDluznik());
		zmienne.put("decyzja", upomnienie.getDecyzjaWsDluznika());
		if (upomnienie.getData() != null) {
			zmienne.put("stawkaOdsetekNaDzienUpomnienia", StawkaOdsetekUstawowychUtil.getProcentOdsetekUstawowych(upomnienie.getData()));
		}
		return ParseWydruk.parseFromString(szablon.getTrescZBlokamiFtl(), zmienne);
	}
}

package pl.ixranix.alimenty.utils;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.enterprise.context.ApplicationScoped;
import javax.inject.Inject;

import com.google.common.base.Strings;

import pl.ixranix.alimenty.dao.SlowoDAO;
import pl.ixranix.alimenty.model.Slowo;

/**
 * Reads dictionaries (by name, or by the Empatia dictionary id) and gives them as lists of words
 * or as maps code to text. Each call reads the database, so changes to a dictionary show at once.
 * All maps are new, mutable and keep the order of the query.
 */
@ApplicationScoped
public class SlownikUtils {

	@Inject
	private SlowoDAO slowoDAO;

	public SlownikUtils() {
	}

	public SlownikUtils(SlowoDAO slowoDAO) {
		this.slowoDAO = slowoDAO;
	}

	public List<Slowo> listaSlow(String nazwaSlownika) {
		return nieNull(slowoDAO.znajdzSlowaDlaSlownika(nazwaSlownika));
	}

	/**
	 * Code to text; codes and texts are trimmed, a null becomes an empty string.
	 */
	public Map<String, String> mapaSlow(String nazwaSlownika) {
		return naMape(listaSlow(nazwaSlownika));
	}

	/**
	 * Code (trimmed) to the word.
	 */
	public Map<String, Slowo> mapaSlowAsSlowo(String nazwaSlownika) {
		Map<String, Slowo> mapa = new LinkedHashMap<>();
		for (Slowo slowo : listaSlow(nazwaSlownika)) {
			mapa.put(Strings.nullToEmpty(slowo.getKod()).trim(), slowo);
		}
		return mapa;
	}

	public List<Slowo> listaSlowNadrz(String nazwaSlownika) {
		return nieNull(slowoDAO.znajdzSlowaNadrzedneDlaSlownika(nazwaSlownika));
	}

	public List<Slowo> listaSlowPodrz(String nazwaSlownika) {
		return nieNull(slowoDAO.znajdzSlowaPodrzedneDlaSlownika(nazwaSlownika));
	}

	/**
	 * The words whose code is LIKE the pattern, e.g. "71_%".
	 */
	public List<Slowo> podslownik(String nazwaSlownika, String kodLike) {
		return nieNull(slowoDAO.znajdzSlowaPodslownika(nazwaSlownika, kodLike));
	}

	public Map<String, String> podslownikMapa(String nazwaSlownika, String kodLike) {
		return naMape(podslownik(nazwaSlownika, kodLike));
	}

	/**
	 * The words under the given parent code.
	 */
	public List<Slowo> podslownikPoKodzieNadrz(String nazwaSlownika, String kodSlowaNadrzednego) {
		return nieNull(slowoDAO.znajdzSlowaPodslownikaPoKodzieNadrz(nazwaSlownika, kodSlowaNadrzednego));
	}

	public List<Slowo> listaSlowSlownikaEmpatia(Long idSlownikaEmpatia) {
		return nieNull(slowoDAO.znajdzSlowaSlownikaEmpatia(idSlownikaEmpatia));
	}

	/**
	 * Empatia code to text; words without an Empatia code are left out.
	 */
	public Map<Long, String> mapaSlowSlownikaEmpatii(Long idSlownikaEmpatia) {
		Map<Long, String> mapa = new LinkedHashMap<>();
		for (Slowo slowo : listaSlowSlownikaEmpatia(idSlownikaEmpatia)) {
			if (slowo.getKodEmpatia() != null) {
				mapa.put(slowo.getKodEmpatia(), slowo.getTekst());
			}
		}
		return mapa;
	}

	/**
	 * As mapaSlowSlownikaEmpatii, with the code as a string.
	 */
	public Map<String, String> mapaSlowSlownikaEmpatiiKodJakoString(Long idSlownikaEmpatia) {
		Map<String, String> mapa = new LinkedHashMap<>();
		for (Slowo slowo : listaSlowSlownikaEmpatia(idSlownikaEmpatia)) {
			if (slowo.getKodEmpatia() != null) {
				mapa.put(slowo.getKodEmpatia().toString(), slowo.getTekst());
			}
		}
		return mapa;
	}

	private static Map<String, String> naMape(List<Slowo> slowa) {
		Map<String, String> mapa = new LinkedHashMap<>();
		for (Slowo slowo : slowa) {
			mapa.put(Strings.nullToEmpty(slowo.getKod()).trim(), Strings.nullToEmpty(slowo.getTekst()).trim());
		}
		return mapa;
	}

	private static List<Slowo> nieNull(List<Slowo> slowa) {
		return slowa != null ? slowa : new ArrayList<>();
	}
}

/*
 * A named dictionary of a given type that holds a list of Slowo entries. Each lookup method builds
 * a new HashMap from that list on every call. The map is keyed by the trimmed code, by the Empatia
 * code as a Long or as a string, or maps a code to the whole entry. A null list gives an empty
 * map. Equality depends only on nazwa and typSlownika, and toString shows only id and nazwa.
 */
package pl.ixranix.alimenty.model;

import com.google.common.base.Strings;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

import pl.ixranix.alimenty.model.enums.TypSlownika;

@Data
@ToString(of = {"id","nazwa"})
@EqualsAndHashCode(of = {"nazwa","typSlownika"})
public class Slownik implements Serializable {

	private static final long serialVersionUID = 1L;
	private Integer id;
	private String nazwa;
	private TypSlownika typSlownika;
	private String pelnaNazwa;
	private Integer nrPorz;
	private List<Slowo> slowa;
	private Long idEmpatia;
	
	public List<Slowo> getListaSlow() {
		return getSlowa();
	}
	
	// A null code or text becomes "" before trimming. If two entries have the same trimmed code,
	// the later one wins.
	public Map<String, String> getMapaSlow() {
		Map<String, String> mapa = new HashMap<String, String>();
		List<Slowo> slowa = getSlowa();
		if (slowa == null) {
			return mapa;
		}
		for (Slowo slowo : slowa) {
			mapa.put(Strings.nullToEmpty(slowo.getKod()).trim(), Strings.nullToEmpty(slowo.getTekst()).trim());
		}
		return mapa;
	}

	// Entries without kodEmpatia are skipped. The text is stored untrimmed and may be null.
	public Map<Long, String> getMapaSlowEmpatia() {
		Map<Long, String> mapa = new HashMap<Long, String>();
		List<Slowo> slowa = getSlowa();
		if (slowa != null) {
			for (Slowo slowo : slowa) {
				if(slowo.getKodEmpatia()!=null)
					mapa.put(slowo.getKodEmpatia(), slowo.getTekst());
			}
		}
		return mapa;
	}
	
	// Same as getMapaSlowEmpatia, but the key is the code's toString, so 17L becomes "17".
	public Map<String, String> getMapaSlowEmpatiaKodJakoString() {
		Map<String, String> mapa = new HashMap<String, String>();
		List<Slowo> slowa = getSlowa();
		if (slowa != null) {
			for (Slowo slowo : slowa) {
				if(slowo.getKodEmpatia()!=null)
					mapa.put(slowo.getKodEmpatia().toString(), slowo.getTekst());
			}
		}
		return mapa;
	}
	
	
	// The value is the Slowo entry itself. Keys follow getMapaSlow, so null codes are grouped
	// under "".
	public Map<String, Slowo> getMapaSlowAsSlowa() {
		Map<String, Slowo> mapa = new HashMap<String, Slowo>();
		List<Slowo> slowa = getSlowa();
		if (slowa != null) {
			for (Slowo slowo : slowa) {
				mapa.put(Strings.nullToEmpty(slowo.getKod()).trim(), slowo);
			}
		}
		return mapa;
	}
	
}

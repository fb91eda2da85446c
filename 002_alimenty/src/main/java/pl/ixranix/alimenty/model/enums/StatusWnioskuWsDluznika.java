/*
 * Lists states of a debtor's request, each with a string code and a name; toString returns the
 * code, not the name. mapaStatusow and znajdzPoKodzie translate codes into names or constants.
 */
package pl.ixranix.alimenty.model.enums;

import java.util.HashMap;
import java.util.Map;

public enum StatusWnioskuWsDluznika {
	ZLOZONY("01", "złożony"),
	ZAREJESTROWANY("06", "zarejestrowany"),
	PRZEKAZANY_DO_DECYZJI("09", "przekazany do decyzji"),
	ANULOWANY("08", "anulowany");

	private String value;
	private String name;

	StatusWnioskuWsDluznika(String value, String name) {
		this.value = value;
		this.name = name;
	}

	public String toString() {
		return value;
	}

	public String getValue() {
		return value;
	}

	public void setValue(String value) {
		this.value = value;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	/**
	 * Builds a new HashMap from code to name on each call, so its iteration order is not
	 * declaration order.
	 */
	public static Map<String, String> mapaStatusow() {
		Map<String, String> mapaStatusow = new HashMap<>();
		for (StatusWnioskuWsDluznika tmpStatus : StatusWnioskuWsDluznika.values()) {
			mapaStatusow.put(tmpStatus.getValue(), tmpStatus.getName());
		}
		return mapaStatusow;
	}

	/**
	 * Compares kod with each constant's current code in turn and returns the match, or null for a
	 * null or unknown code; "08" gives ANULOWANY.
	 */
	public static StatusWnioskuWsDluznika znajdzPoKodzie(String kod) {
	    if (kod != null) {
            if (ZLOZONY.getValue().equals(kod)) {
                return ZLOZONY;
            } else if (ZAREJESTROWANY.getValue().equals(kod)) {
                return ZAREJESTROWANY;
            } else if (PRZEKAZANY_DO_DECYZJI.getValue().equals(kod)) {
                return PRZEKAZANY_DO_DECYZJI;
            } else if (ANULOWANY.getValue().equals(kod)) {
                return ANULOWANY;
            }
        }
        return null;
    }

}

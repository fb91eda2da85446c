/*
 * Enumerates the kinds of case action, each carrying display text (getTekst) and a two-digit
 * string code (getValue, from StringHasValue). Codes do not follow declaration order, so ordinal()
 * cannot stand in for a code: WNIOSEK_DO_KOMORNIKA is declared fourth but has "15", and "16" is
 * declared before "13". The two static lists split the constants into two groups. Together the
 * groups hold all sixteen constants, and KORESPONDENCJA appears in both.
 */
package pl.ixranix.alimenty.model.enums;

import java.util.ArrayList;
import java.util.List;

public enum OkreslenieCzynnosciEnum implements StringHasValue {

    WNIOSEK		 ("Wniosek", "01"),
    DECYZJA     ("Decyzja", "02"),
    WNIOSEK_WS_DLUZNIKA ("Wniosek ws. dłużnika", "03"),
    WNIOSEK_DO_KOMORNIKA ("Wniosek do komornika", "15"),
    DECYZJA_WS_DLUZNIKA ("Decyzja ws. dłużnika", "04"),
    UPOMNIENIE ("Upomnienie", "05"),
    TYTUL_WYKONAWCZY ("Tytuł wykonawczy", "06"),
    KORESPONDENCJA ("Korespondencja", "07"),
    DECYZJA_WS_NALEZNOSCI ("Decyzja ws. należności", "08"),
    DECYZJA_SKO ("Decyzja SKO", "09"),
    ODWOLANIE("Odwołanie", "10"),
    WEZWANIE_NA_WYWIAD("Wezwanie na wywiad", "16"),
    WYWIAD_ALIMENTACYJNY("Wywiad alimentacyjny", "13"),
    OSWIADCZENIE_MAJATKOWE("Oświadczenie majątkowe", "14"),
    INNY_DOKUMENT("Inny dokument wierzyciela", "11"),
    INNY_DOKUMENT_DLUZNIKA("Inny dokument dłużnika", "12");
    
    String tekst;
    String value;

    OkreslenieCzynnosciEnum(String tekst, String value) {
        this.tekst = tekst;
        this.value = value;
    }

    public String getTekst() {
        return tekst;
    }

    @Override
    public String getValue() {
        return value;
    }
    
    /**
     * Builds a new mutable ArrayList with seven entries on each call, so a caller may change it
     * without affecting later results. Entries come in insertion order, not declaration order.
     */
    public static List<OkreslenieCzynnosciEnum> pobierzDlaWierzyciela(){
    	List<OkreslenieCzynnosciEnum> lista = new ArrayList<>();
    	lista.add(WNIOSEK);
    	lista.add(DECYZJA);
    	lista.add(KORESPONDENCJA);
    	lista.add(DECYZJA_WS_NALEZNOSCI);
    	lista.add(DECYZJA_SKO);
    	lista.add(ODWOLANIE);
    	lista.add(INNY_DOKUMENT);
    	return lista;
    }
    
    /**
     * Ten entries in insertion order, so WNIOSEK_DO_KOMORNIKA comes last here although it is
     * declared fourth.
     */
    public static List<OkreslenieCzynnosciEnum> pobierzDlaDluznika(){
    	List<OkreslenieCzynnosciEnum> lista = new ArrayList<>();
    	lista.add(WNIOSEK_WS_DLUZNIKA);
    	lista.add(DECYZJA_WS_DLUZNIKA);
    	lista.add(KORESPONDENCJA);
    	lista.add(UPOMNIENIE);
    	lista.add(TYTUL_WYKONAWCZY);
    	lista.add(WEZWANIE_NA_WYWIAD);
    	lista.add(WYWIAD_ALIMENTACYJNY);
    	lista.add(OSWIADCZENIE_MAJATKOWE);
    	lista.add(INNY_DOKUMENT_DLUZNIKA);
    	lista.add(WNIOSEK_DO_KOMORNIKA);
    	return lista;
    }

	/**
	 * Returns the constant name, not the code: DECYZJA gives "DECYZJA" rather than "02".
	 */
	public String getValueHtml() {
		return this.name();
	}
}

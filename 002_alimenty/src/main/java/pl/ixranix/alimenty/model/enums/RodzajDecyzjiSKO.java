/*
 * Lists the RodzajDecyzjiSKO outcomes, each with a label (getNazwa, toString) and a three-digit
 * string code (getValue). Codes "044" to "048" run in declaration order. The last constant,
 * DO_PONOWNEGO_ROZPATRZENIA, uses "000", so sorting by code puts it first even though it is
 * declared last.
 */
package pl.ixranix.alimenty.model.enums;

public enum RodzajDecyzjiSKO implements StringHasValue {
	
	UCHYLAJACA("Uchylenie zaskarżonej decyzji i podjęcie decyzji w sprawie","044"),
        UTRZYMUJACA("Utrzymanie zaskarżonej decyzji w mocy","045"),
        UCHYLENIE_UMORZENIE("Uchylenie zaskarżonej decyzji i umorzenie sprawy pierwotnej","046"),
        UMARZAJACA("Umorzenie postępowania odwoławczego","047"),
        ODRZUCAJACA("Postanowienie o niedopuszczalności odwołania","048"),
        DO_PONOWNEGO_ROZPATRZENIA("Uchylenie decyzji organu właściwego i przekazanie sprawy do ponownego rozpatrzenia","000");
    
    
        private String nazwa;
        private String value;
        
        private RodzajDecyzjiSKO(String nazwa,String value) {
            this.nazwa = nazwa;
            this.value = value;
        }
        
	public String getNazwa() {
        return nazwa;
    }
        
    @Override
       public String toString() {
           return nazwa;
       }

    @Override
    public String getValue() {
        return value;
    }
}

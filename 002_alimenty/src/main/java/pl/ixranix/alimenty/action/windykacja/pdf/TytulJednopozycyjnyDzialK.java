/*
 * Holds field name strings for a second group of constants, with a getByName lookup that ignores
 * case and yields null when nothing matches.
 */
package pl.ixranix.alimenty.action.windykacja.pdf;

import org.apache.commons.lang.StringUtils;

//Pozycje jednopozycyjnego tytułu egzekucyjnego - Dział K
public enum TytulJednopozycyjnyDzialK {
    K_85("85"),
    K_86("86"),
    K_87("87"),
    K_92("92"),
    K_93("93"),
    K_94("94"),
    K_99("99"),
    K_100("100"),
    K_101("101"),
    K_106("106"),
    K_107("107"),
    K_108("108"),
    K_113("113"),
    K_114("114"),
    K_115("115"),
    K_120("120"),
    K_121("121"),
    K_122("122"),
    K_127("127"),
    K_128("128"),
    K_129("129"),
    K_134("134"),
    K_135("135"),
    K_136("136"),
    K_141("141"),
    K_142("142"),
    K_143("143"),
    K_148("148"),
    K_149("149"),
    K_150("150"),
    K_155("155"),
    K_156("156"),
    K_157("157"),
    K_162("162"),
    K_163("163"),
    /**
     * Names go in threes spaced seven apart (85, 86, 87, then 92), and unlike the J group none
     * carries a zl or gr suffix.
     */
    K_164("164");
    
    private String poleName;
    
    TytulJednopozycyjnyDzialK(String poleName) {
        this.poleName = poleName;
    }
    
    /**
     * A null or unknown name matches no constant, because every stored name is non-null, so the
     * loop finishes and null is returned.
     */
    public static TytulJednopozycyjnyDzialK getByName(String poleName){
        for(final TytulJednopozycyjnyDzialK tytJDzB : values()){
            if(StringUtils.equalsIgnoreCase(poleName, tytJDzB.getPoleName())){
                return tytJDzB;
            }
        }
        return null;
    }

    public String getPoleName() {
        return poleName;
    }
}

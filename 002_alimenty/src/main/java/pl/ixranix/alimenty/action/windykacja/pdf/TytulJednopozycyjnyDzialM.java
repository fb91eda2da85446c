/*
 * Wraps one field name, 428, as the only constant; getByName returns it for the string "428" and
 * null for any other input.
 */
package pl.ixranix.alimenty.action.windykacja.pdf;

import org.apache.commons.lang.StringUtils;

public enum TytulJednopozycyjnyDzialM {
    M_428("428");
    
    private String poleName;
    
    TytulJednopozycyjnyDzialM(String poleName) {
        this.poleName = poleName;
    }
    
    /**
     * Uses the same case-insensitive linear lookup as the other groups, here over a single
     * constant.
     */
    public static TytulJednopozycyjnyDzialM getByName(String poleName){
        for(final TytulJednopozycyjnyDzialM tytJDzB : values()){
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

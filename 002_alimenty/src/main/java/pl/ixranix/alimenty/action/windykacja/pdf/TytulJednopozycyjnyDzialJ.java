/*
 * Maps each constant to a field name string, and getByName turns a name back into its constant,
 * comparing without regard to case and returning null when nothing matches.
 */
package pl.ixranix.alimenty.action.windykacja.pdf;

import org.apache.commons.lang.StringUtils;

public enum TytulJednopozycyjnyDzialJ {
    J_81("81"),
    J_82("82"),
    J_83zl("83zl"),
    J_83gr("83gr"),
    J_88("88"),
    J_89("89"),
    J_90zl("90zl"),
    J_90gr("90gr"),
    J_95("95"),
    J_96("96"),
    J_97zl("97zl"),
    J_97gr("97gr"),
    J_102("102"),
    J_103("103"),
    J_104zl("104zl"),
    J_104gr("104gr"),
    J_109("109"),
    J_110("110"),
    J_111zl("111zl"),
    J_111gr("111gr"),
    J_116("116"),
    J_117("117"),
    J_118zl("118zl"),
    J_118gr("118gr"),
    J_123("123"),
    J_124("124"),
    J_125zl("125zl"),
    J_125gr("125gr"),
    J_130("130"),
    J_131("131"),
    J_132zl("132zl"),
    J_132gr("132gr"),
    J_137("137"),
    J_138("138"),
    J_139zl("139zl"),
    J_139gr("139gr"),
    J_144("144"),
    J_145("145"),
    J_146zl("146zl"),
    J_146gr("146gr"),
    J_151("151"),
    J_152("152"),
    J_153zl("153zl"),
    J_153gr("153gr"),
    J_158("158"),
    J_159("159"),
    J_160zl("160zl"),
    /**
     * Names run in blocks of four spaced seven apart: a bare number, the next number, then the
     * number after that with the suffixes zl and gr, e.g. 81, 82, 83zl, 83gr, then 88 starts the
     * next block.
     */
    J_160gr("160gr");
    
    private String poleName;
    
    TytulJednopozycyjnyDzialJ(String poleName) {
        this.poleName = poleName;
    }
    
    /**
     * Scans values() in declaration order; since no two names are equal even ignoring case, at
     * most one constant can match, and "83ZL" finds J_83zl.
     */
    public static TytulJednopozycyjnyDzialJ getByName(String poleName){
        for(final TytulJednopozycyjnyDzialJ tytJDzB : values()){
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

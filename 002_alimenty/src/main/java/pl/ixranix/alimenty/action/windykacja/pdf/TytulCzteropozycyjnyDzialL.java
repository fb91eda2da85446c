/*
 * Holds seventy-four constants: twelve groups of six, starting at 195 and stepping by five to 250,
 * then "255" and "256". A group starting at n names "n" and "n+1", then n+2 and n+3 twice each,
 * ending in "zl" and in "gr", as in "195", "196", "197zl", "197gr", "198zl", "198gr". The number
 * n+4 never appears.
 */
package pl.ixranix.alimenty.action.windykacja.pdf;

import org.apache.commons.lang.StringUtils;

public enum TytulCzteropozycyjnyDzialL {

    L_195("195"),
    L_196("196"),
    L_197zl("197zl"),
    L_197gr("197gr"),
    L_198zl("198zl"),
    L_198gr("198gr"),
    L_200("200"),
    L_201("201"),
    L_202zl("202zl"),
    L_202gr("202gr"),
    L_203zl("203zl"),
    L_203gr("203gr"),
    L_205("205"),
    L_206("206"),
    L_207zl("207zl"),
    L_207gr("207gr"),
    L_208zl("208zl"),
    L_208gr("208gr"),
    L_210("210"),
    L_211("211"),
    L_212zl("212zl"),
    L_212gr("212gr"),
    L_213zl("213zl"),
    L_213gr("213gr"),
    L_215("215"),
    L_216("216"),
    L_217zl("217zl"),
    L_217gr("217gr"),
    L_218zl("218zl"),
    L_218gr("218gr"),
    L_220("220"),
    L_221("221"),
    L_222zl("222zl"),
    L_222gr("222gr"),
    L_223zl("223zl"),
    L_223gr("223gr"),
    L_225("225"),
    L_226("226"),
    L_227zl("227zl"),
    L_227gr("227gr"),
    L_228zl("228zl"),
    L_228gr("228gr"),
    L_230("230"),
    L_231("231"),
    L_232zl("232zl"),
    L_232gr("232gr"),
    L_233zl("233zl"),
    L_233gr("233gr"),
    L_235("235"),
    L_236("236"),
    L_237zl("237zl"),
    L_237gr("237gr"),
    L_238zl("238zl"),
    L_238gr("238gr"),
    L_240("240"),
    L_241("241"),
    L_242zl("242zl"),
    L_242gr("242gr"),
    L_243zl("243zl"),
    L_243gr("243gr"),
    L_245("245"),
    L_246("246"),
    L_247zl("247zl"),
    L_247gr("247gr"),
    L_248zl("248zl"),
    L_248gr("248gr"),
    L_250("250"),
    L_251("251"),
    L_252zl("252zl"),
    L_252gr("252gr"),
    L_253zl("253zl"),
    L_253gr("253gr"),
    L_255("255"),
    L_256("256");

    private String poleName;

    private TytulCzteropozycyjnyDzialL(String poleName) {
        this.poleName = poleName;
    }

    /**
     * Matching ignores case, so "197GR" finds L_197gr, while "197", "199" or null return null. The
     * scan walks values() in declaration order, so a lookup costs up to seventy-four comparisons.
     */
    public static TytulCzteropozycyjnyDzialL getByName(String poleName) {
        for (TytulCzteropozycyjnyDzialL tytJDzB : values()) {
            if (StringUtils.equalsIgnoreCase(poleName, tytJDzB.getPoleName())) {
                return tytJDzB;
            }
        }
        return null;
    }

    public String getPoleName() {
        return poleName;
    }
}

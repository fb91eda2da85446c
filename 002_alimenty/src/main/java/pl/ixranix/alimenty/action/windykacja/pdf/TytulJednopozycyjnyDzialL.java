/*
 * Defines the largest group of field name constants, each keeping its name string in poleName;
 * getByName walks values() and returns the constant whose name equals the argument ignoring case,
 * or null if none does.
 */
package pl.ixranix.alimenty.action.windykacja.pdf;

import org.apache.commons.lang.StringUtils;

public enum TytulJednopozycyjnyDzialL {
    L_165("165"),
    L_166("166"),
    L_167zl("167zl"),
    L_167gr("167gr"),
    L_168zl("168zl"),
    L_168gr("168gr"),
    L_170("170"),
    L_171("171"),
    L_172zl("172zl"),
    L_172gr("172gr"),
    L_173zl("173zl"),
    L_173gr("173gr"),
    L_175("175"),
    L_176("176"),
    L_177zl("177zl"),
    L_177gr("177gr"),
    L_178zl("178zl"),
    L_178gr("178gr"),
    L_180("180"),
    L_181("181"),
    L_182zl("182zl"),
    L_182gr("182gr"),
    L_183zl("183zl"),
    L_183gr("183gr"),
    L_185("185"),
    L_186("186"),
    L_187zl("187zl"),
    L_187gr("187gr"),
    L_188zl("188zl"),
    L_188gr("188gr"),
    L_190("190"),
    L_191("191"),
    L_192zl("192zl"),
    L_192gr("192gr"),
    L_193zl("193zl"),
    L_193gr("193gr"),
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
    /**
     * Blocks of six repeat every five numbers, e.g. 165, 166, 167zl, 167gr, 168zl, 168gr, then
     * 170; the list ends with 225 and 226 and no zl/gr pairs after them.
     */
    L_226("226");
    
    /**
     * Assigned only in the constructor and read through getPoleName.
     */
    private String poleName;
    
    TytulJednopozycyjnyDzialL(String poleName) {
        this.poleName = poleName;
    }
    
    /**
     * Callers must handle a null result: an empty string, a null argument, or a value such as
     * "169" that falls in a gap between blocks all return null.
     */
    public static TytulJednopozycyjnyDzialL getByName(String poleName){
        for(final TytulJednopozycyjnyDzialL tytJDzB : values()){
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

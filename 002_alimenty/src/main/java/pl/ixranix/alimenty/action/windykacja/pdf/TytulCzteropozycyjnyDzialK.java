/*
 * Holds thirty-six constants in twelve runs of three consecutive numbers, starting at 115 and
 * stepping by seven to 192, as in "115" to "117" and then "122" to "124". These fall in the gaps
 * between the numbers used by TytulCzteropozycyjnyDzialJ, so no name belongs to both.
 */
package pl.ixranix.alimenty.action.windykacja.pdf;

import org.apache.commons.lang.StringUtils;

public enum TytulCzteropozycyjnyDzialK {

    K_115("115"),
    K_116("116"),
    K_117("117"),
    K_122("122"),
    K_123("123"),
    K_124("124"),
    K_129("129"),
    K_130("130"),
    K_131("131"),
    K_136("136"),
    K_137("137"),
    K_138("138"),
    K_143("143"),
    K_144("144"),
    K_145("145"),
    K_150("150"),
    K_151("151"),
    K_152("152"),
    K_157("157"),
    K_158("158"),
    K_159("159"),
    K_164("164"),
    K_165("165"),
    K_166("166"),
    K_171("171"),
    K_172("172"),
    K_173("173"),
    K_178("178"),
    K_179("179"),
    K_180("180"),
    K_185("185"),
    K_186("186"),
    K_187("187"),
    K_192("192"),
    K_193("193"),
    K_194("194");

    private String poleName;

    private TytulCzteropozycyjnyDzialK(String poleName) {
        this.poleName = poleName;
    }

    /**
     * Returns null for null or for names in the gaps, such as "114" or "118".
     */
    public static TytulCzteropozycyjnyDzialK getByName(String poleName) {
        for (TytulCzteropozycyjnyDzialK tytJDzB : values()) {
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

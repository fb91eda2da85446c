/*
 * Holds forty-eight constants in twelve groups of four, the groups starting at 111 and rising by
 * seven up to 188. A group starting at n names "n" and "n+1", then the number n+2 twice, once
 * ending in "zl" and once in "gr", as in "111", "112", "113zl", "113gr".
 */
package pl.ixranix.alimenty.action.windykacja.pdf;

import org.apache.commons.lang.StringUtils;

public enum TytulCzteropozycyjnyDzialJ {

    J_111("111"),
    J_112("112"),
    J_113zl("113zl"),
    J_113gr("113gr"),
    J_118("118"),
    J_119("119"),
    J_120zl("120zl"),
    J_120gr("120gr"),
    J_125("125"),
    J_126("126"),
    J_127zl("127zl"),
    J_127gr("127gr"),
    J_132("132"),
    J_133("133"),
    J_134zl("134zl"),
    J_134gr("134gr"),
    J_139("139"),
    J_140("140"),
    J_141zl("141zl"),
    J_141gr("141gr"),
    J_146("146"),
    J_147("147"),
    J_148zl("148zl"),
    J_148gr("148gr"),
    J_153("153"),
    J_154("154"),
    J_155zl("155zl"),
    J_155gr("155gr"),
    J_160("160"),
    J_161("161"),
    J_162zl("162zl"),
    J_162gr("162gr"),
    J_167("167"),
    J_168("168"),
    J_169zl("169zl"),
    J_169gr("169gr"),
    J_174("174"),
    J_175("175"),
    J_176zl("176zl"),
    J_176gr("176gr"),
    J_181("181"),
    J_182("182"),
    J_183zl("183zl"),
    J_183gr("183gr"),
    J_188("188"),
    J_189("189"),
    J_190zl("190zl"),
    J_190gr("190gr");

    private String poleName;

    private TytulCzteropozycyjnyDzialJ(String poleName) {
        this.poleName = poleName;
    }

    /**
     * Case is ignored, so "113ZL" finds J_113zl. A bare "113" matches nothing and returns null, as
     * does null input.
     */
    public static TytulCzteropozycyjnyDzialJ getByName(String poleName) {
        for (TytulCzteropozycyjnyDzialJ tytJDzB : values()) {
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

/*
 * Orders DochodPodzial objects by getDataDo, earliest first, and returns 0 when the dates are
 * equal or when both objects are null.
 */
package pl.ixranix.alimenty.model.comparator;

import java.util.Comparator;

import pl.ixranix.alimenty.model.DochodPodzial;

class DaneOsobWnioskuComparator implements Comparator<DochodPodzial> {

    @Override
    public int compare(DochodPodzial dp1, DochodPodzial dp2) {
        // Null objects sort first: null against a non-null object gives -1, and non-null against
        // null gives 1.
        if (dp1 != null && dp2 != null) {
            if (dp1.getDataDo().before(dp2.getDataDo())) {
                return -1;
            } else {
                if (dp1.getDataDo().compareTo(dp2.getDataDo()) == 0) {
                    return 0;
                } else {
                    // dataDo większa od dp2
                    return 1;
                }
            }
        } else {
            // dp1 lub dp2 = null
            return dp1 == dp2 ? 0 : (dp1 == null ? -1 : 1);
        }
    }
}

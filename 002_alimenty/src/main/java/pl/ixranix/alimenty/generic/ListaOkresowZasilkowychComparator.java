/*
 * Sorts ParametryObliczDTO by dataDo, latest first: a later dataDo returns -1, an equal one 0, an
 * earlier one 1. Both dataDo values must be non-null.
 */
package pl.ixranix.alimenty.generic;

import java.util.Comparator;

import pl.ixranix.alimenty.model.ParametryObliczDTO;

class ListaOkresowZasilkowychComparator implements Comparator<ParametryObliczDTO> {

    @Override
    public int compare(ParametryObliczDTO dp1, ParametryObliczDTO dp2) {
        if (dp1 != null && dp2 != null) {
            if (dp1.getDataDo().after(dp2.getDataDo())) {
                return -1;
            } else if (dp1.getDataDo().compareTo(dp2.getDataDo()) == 0) {
                return 0;
            } else {
                return 1;
            }
        } else {
            // If either argument is null, the result is -1 whatever the argument order.
            return -1;
        }
    }
}

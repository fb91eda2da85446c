/*
 * Orders income records so that non-null records come first, then by start date ascending with
 * missing start dates last, breaking ties on the end date in the same way.
 */
package pl.ixranix.alimenty.utils.swiadczeniaAlimenty;

import java.util.Comparator;
import java.util.Date;

import pl.ixranix.alimenty.model.WniosekDochod;
import pl.ixranix.alimenty.utils.DateUtils;

final class WniosekDochodComparator implements Comparator<WniosekDochod> {

        @Override
        public int compare(final WniosekDochod w1, final WniosekDochod w2) {
            if (w1 == null && w2 == null) {
                return 0;
            }
            if (w1 == null && w2 != null) {
                return 1;
            }
            if (w1 != null && w2 == null) {
                return -1;
            }
            // Example: with equal start dates, if w1 has no end date and w2 has one, w1's end is
            // null and the method returns 1, placing w1 after w2.
            Date dataOdDo1 = DateUtils.asDate(w1.getDataOd());
            Date dataOdDo2 = DateUtils.asDate(w2.getDataOd());
            if (dataOdDo1 == null && dataOdDo2 == null) {
                return 0;
            }
            if (dataOdDo1 != null && dataOdDo2 == null) {
                return -1;
            }
            if (dataOdDo1 == null && dataOdDo2 != null) {
                return 1;
            }
            if (dataOdDo1.compareTo(dataOdDo2) == 0) {
                dataOdDo1 = DateUtils.asDate(w1.getDataDo());
                dataOdDo2 = DateUtils.asDate(w2.getDataDo());
                if (dataOdDo1 == null && dataOdDo2 == null) {
                    return 0;
                }
                if (dataOdDo1 != null && dataOdDo2 == null) {
                    return -1;
                }
                if (dataOdDo1 == null && dataOdDo2 != null) {
                    return 1;
                }
            }
            // Reached with start dates that differ, or with equal start dates and both end dates
            // present, in which case the variables now hold end dates.
            return dataOdDo1.compareTo(dataOdDo2);
        }
    }

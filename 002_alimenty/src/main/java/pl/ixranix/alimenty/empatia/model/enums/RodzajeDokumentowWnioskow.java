/*
 * Gives each application document kind a numeric code; the codes are not consecutive, ZFA_10 being
 * 36, so never derive one from ordinal.
 */
package pl.ixranix.alimenty.empatia.model.enums;

import lombok.Getter;

public enum RodzajeDokumentowWnioskow {
    FA_1(1L),
    FA_1Z(2L),
    ZFA_01(21L),
    ZFA_02(22L),
    ZFA_03(23L),
    ZFA_04(24L),
    ZFA_05(25L),
    ZFA_06(26L),
    ZFA_07(27L),
    ZFA_08(28L),
    ZFA_09(29L),
    ZFA_10(36L);

    @Getter
    private long kod;

    RodzajeDokumentowWnioskow(long kod) {
        this.kod = kod;
    }
}

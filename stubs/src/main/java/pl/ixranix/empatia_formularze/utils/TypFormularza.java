// Stand-in written from the callers for the maker's form library: the document kinds (rodzajDok codes) of the e-application forms.

package pl.ixranix.empatia_formularze.utils;

/**
 * The codes are those the mail service gives in rodzajDok: FA-1 is 1 and its FA-1Z annex 2 (as in
 * RodzajeDokumentowWnioskow), FA-2 is 3 (the code PocztaPismoOgolneAction sends with an FA-2), the
 * ZFA-0x certificates 21 and on.
 */
public enum TypFormularza {
    FA_1(1L),
    FA1_Z(2L),
    FA_2(3L),
    ZFA_02(22L),
    ZFA_03(23L),
    ZFA_04(24L),
    ZFA_05(25L),
    ZFA_06(26L);

    private final long kod;

    TypFormularza(long kod) {
        this.kod = kod;
    }

    public long getKod() {
        return kod;
    }
}

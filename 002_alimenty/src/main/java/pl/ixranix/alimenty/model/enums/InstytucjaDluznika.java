package pl.ixranix.alimenty.model.enums;

/**
 * Where the part of a debtor's repayment meant for the debtor's authority goes, as worked out by
 * OsobaInstytucjaDAO.znajdzTypInstytucjiDlaDluznika for a given day.
 */
public enum InstytucjaDluznika {
    ORGAN_DOMYSLNY("organ domyślny"),
    INNY_ORGAN_DLUZNIKA("inny organ dłużnika"),
    ZAKLAD_KARNY("zakład karny"),
    ADRES_NIEZNANY("adres nieznany"),
    POBYT_ZA_GRANICA("pobyt za granicą");

    private final String nazwa;

    InstytucjaDluznika(String nazwa) {
        this.nazwa = nazwa;
    }

    public String getNazwa() {
        return nazwa;
    }

    @Override
    public String toString() {
        return nazwa;
    }
}

package pl.ixranix.alimenty.action.system.importExport.rejestryZadluzenia.kbig;

/**
 * Operations offered for a debtor in the KBIG file export. operacja is the numeric operation code
 * written into the spreadsheet.
 */
public enum TypInformacjiODluguKBIG {

    WPROWADZENIE_AKTUALIZACJA("Dodanie / aktualizacja w rejestrze", "1"),
    USUNIECIE_Z_REJESTRU("Usunięcie z rejestru", "2");

    private String nazwa;
    private String operacja;

    TypInformacjiODluguKBIG(String nazwa, String operacja) {
        this.nazwa = nazwa;
        this.operacja = operacja;
    }

    public String getNazwa() {
        return nazwa;
    }

    public String getOperacja() {
        return operacja;
    }

    @Override
    public String toString() {
        return nazwa;
    }
}

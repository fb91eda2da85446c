/*
 * Debtor types, each with a Polish description shown by toString and an Integer code from
 * getValue; for example, DLUZNIK_ALIMENTACYJNY gives 454 and prints 'Dłużnik alimentacyjny'.
 */
package pl.ixranix.alimenty.action.system.importExport.rejestryZadluzenia.erif;

public enum ERIFTypDluznika {

    FIRMA("Firma", 451),
    OSOBA_FIZYCZNA("Osoba fizyczna (konsument)", 452),
    OSOBA_FIZYCZNA_Z_DZIALANOSCIA("Osoba fizyczna prowadząca działalność gospodarczą", 453),
    DLUZNIK_ALIMENTACYJNY("Dłużnik alimentacyjny", 454);

    private String opis;
    private Integer value;

    ERIFTypDluznika(String opis, Integer value) {
        this.value = value;
        this.opis = opis;
    }

    public Integer getValue() {
        return value;
    }
    
    public String toString() {
        return opis;
    }

}

/*
 * Lists the database page sizes a user can pick, each tied to the matching PageSize of the
 * Firebird helper library. Every constant has a display label, a string value reported through
 * StringHasValue, and the library PageSize returned by getPageSize.
 */
package pl.ixranix.alimenty.model.enums;

import pl.ixranix.database.firebird.util.enums.PageSize;

public enum ArchiwizacjaDataBaseFilePageSize implements StringHasValue{

    /**
     * Only Default has a label that differs from its value; for the numeric sizes label and value
     * are the same digits.
     */
    Default("Domyślny", "Default", PageSize.Default),
    P_1024("1024", "1024", PageSize.P_1024),
    P_2048("2048", "2048", PageSize.P_2048),
    P_4096("4096", "4096", PageSize.P_4096),
    P_8192("8192", "8192", PageSize.P_8192),
    P_16384("16384", "16384", PageSize.P_16384);

    private String label;
    private String value;
    private PageSize pageSize;

    ArchiwizacjaDataBaseFilePageSize(String label, String value, PageSize pageSize) {
        this.label = label;
        this.value = value;
        this.pageSize = pageSize;
    }

    public String getLabel() {
        return label;
    }
    public PageSize getPageSize() { return pageSize; }

    @Override
    public String getValue() {
        return value;
    }

    /**
     * String conversion yields the label, such as "Domyślny", while name() and valueOf still use
     * the constant name, such as Default.
     */
    @Override
    public String toString() {
        return label;
    }
}

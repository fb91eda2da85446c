// Stand-in for the maker's library pl.ixranix.database.firebird (util.enums.PageSize), written from the callers.
package pl.ixranix.database.firebird.util.enums;

/**
 * Page sizes of a Firebird database file; Default leaves the choice to the server.
 */
public enum PageSize {
    Default,
    P_1024,
    P_2048,
    P_4096,
    P_8192,
    P_16384
}

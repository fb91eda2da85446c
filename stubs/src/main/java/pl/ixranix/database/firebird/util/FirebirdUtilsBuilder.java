// Stand-in for the maker's library pl.ixranix.database.firebird (util.FirebirdUtilsBuilder), written from the callers.
package pl.ixranix.database.firebird.util;

public final class FirebirdUtilsBuilder {

    private FirebirdUtilsBuilder() {
    }

    /**
     * The FirebirdUtils for the operating system the program runs on.
     */
    public static FirebirdUtils getFirebirdUtils() {
        return new FirebirdUtils(System.getProperty("os.name", "").toLowerCase().startsWith("windows"));
    }
}

/*
 * Accepts names ending in ".csv", ".xls" or ".txt" with case-sensitive matching; dir is only
 * checked for null, not inspected.
 */
package pl.ixranix.alimenty.utils.filters;

import java.io.File;
import java.io.FilenameFilter;

public class CSVFileWithoutDirectoryFilter implements FilenameFilter {

    @Override
    public boolean accept(File dir, String name)
    {
        boolean ok = false;

        if (name != null && dir != null &&
                (name.endsWith(".csv") || name.endsWith(".xls") || name.endsWith(".txt")))
            ok = true;

        return ok;
    }
}

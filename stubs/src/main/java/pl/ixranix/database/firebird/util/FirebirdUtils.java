// Stand-in for the maker's library pl.ixranix.database.firebird (util.FirebirdUtils), written from the callers.
package pl.ixranix.database.firebird.util;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Finds the Firebird tools on this machine.
 */
public class FirebirdUtils {

    private final boolean windows;

    FirebirdUtils(boolean windows) {
        this.windows = windows;
    }

    /**
     * The folder holding the gbak program: the FIREBIRD variable's folder (or its bin), a folder on
     * PATH, or a usual install place (/opt/firebird/bin, /usr/lib/firebird/.../bin, Program
     * Files\Firebird\...). null when none holds it.
     */
    public String getGBAKPath() {
        String program = windows ? "gbak.exe" : "gbak";
        for (File folder : kandydaci()) {
            if (new File(folder, program).isFile()) {
                return folder.getAbsolutePath();
            }
        }
        return null;
    }

    private List<File> kandydaci() {
        List<File> foldery = new ArrayList<>();
        String firebird = System.getenv("FIREBIRD");
        if (firebird != null && !firebird.isEmpty()) {
            foldery.add(new File(firebird));
            foldery.add(new File(firebird, "bin"));
        }
        String path = System.getenv("PATH");
        if (path != null) {
            for (String folder : path.split(File.pathSeparator)) {
                if (!folder.isEmpty()) {
                    foldery.add(new File(folder));
                }
            }
        }
        if (windows) {
            for (String programFiles : new String[]{System.getenv("ProgramFiles"), System.getenv("ProgramFiles(x86)")}) {
                if (programFiles != null) {
                    File[] wersje = new File(programFiles, "Firebird").listFiles(File::isDirectory);
                    if (wersje != null) {
                        for (File wersja : wersje) {
                            foldery.add(wersja);
                            foldery.add(new File(wersja, "bin"));
                        }
                    }
                }
            }
        } else {
            foldery.add(new File("/opt/firebird/bin"));
            for (String lib : new String[]{"/usr/lib/firebird", "/usr/lib64/firebird"}) {
                File[] wersje = new File(lib).listFiles(File::isDirectory);
                if (wersje != null) {
                    for (File wersja : wersje) {
                        foldery.add(new File(wersja, "bin"));
                    }
                }
            }
            foldery.add(new File("/usr/bin"));
        }
        return foldery;
    }
}

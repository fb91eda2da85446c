// Stand-in for the maker's library pl.ixranix.tt_application (paths.Catalina), written from the callers.
package pl.ixranix.tt_application.paths;

import java.io.File;
import java.nio.file.Path;
import java.nio.file.Paths;

import javax.servlet.ServletContext;

/**
 * Folders of the Tomcat (Catalina) instance running the program.
 */
public final class Catalina {

    private Catalina() {
    }

    /**
     * The instance's temp folder, catalina.base/temp. Outside Tomcat (no catalina.base) it is the
     * container's temp folder for this context, else the JVM's java.io.tmpdir.
     */
    public static Path temp(ServletContext context) {
        String base = System.getProperty("catalina.base");
        if (base != null) {
            return Paths.get(base, "temp");
        }
        Object katalogKontekstu = context.getAttribute(ServletContext.TEMPDIR);
        if (katalogKontekstu instanceof File) {
            return ((File) katalogKontekstu).toPath();
        }
        return Paths.get(System.getProperty("java.io.tmpdir"));
    }
}

// Stand-in for the maker's library pl.ixranix.database.firebird (gbak.FirebirdVersion), written from the callers.
package pl.ixranix.database.firebird.gbak;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.Charset;
import java.util.Arrays;
import java.util.concurrent.TimeUnit;

/**
 * The Firebird version, as told by the gbak program of a given folder.
 */
public class FirebirdVersion {

    private String gbakPath;

    /**
     * The folder holding gbak; empty or null runs gbak found on PATH.
     */
    public void setGbakPath(String gbakPath) {
        this.gbakPath = gbakPath;
    }

    /**
     * Runs "gbak -z" and returns its version line, e.g. "gbak:gbak version LI-V3.0.11.33637 Firebird
     * 3.0". Fails when gbak cannot be run or prints no version.
     */
    public String getFirebirdVersion() throws IOException, InterruptedException {
        Process proces = new ProcessBuilder(Arrays.asList(program(gbakPath), "-z")).redirectErrorStream(true).start();
        proces.getOutputStream().close();
        String wyjscie = czytaj(proces.getInputStream());
        if (!proces.waitFor(30, TimeUnit.SECONDS)) {
            proces.destroyForcibly();
            throw new IOException("gbak nie zakończył się w 30 s");
        }
        for (String linia : wyjscie.split("\\R")) {
            if (linia.contains("version")) {
                return linia.trim();
            }
        }
        throw new IOException("gbak nie podał wersji: " + wyjscie.trim());
    }

    static String program(String folder) {
        String nazwa = System.getProperty("os.name", "").toLowerCase().startsWith("windows") ? "gbak.exe" : "gbak";
        return folder == null || folder.trim().isEmpty() ? nazwa : new File(folder.trim(), nazwa).getPath();
    }

    private static String czytaj(InputStream in) throws IOException {
        ByteArrayOutputStream bufor = new ByteArrayOutputStream();
        byte[] porcja = new byte[4096];
        int n;
        while ((n = in.read(porcja)) != -1) {
            bufor.write(porcja, 0, n);
        }
        return new String(bufor.toByteArray(), Charset.defaultCharset());
    }
}

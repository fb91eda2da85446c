// Stand-in written from the callers: gzip compression of the title XML before it is encrypted and sent to eTW.
package pl.ixranix.tytul_wykonawczy_elektroniczny.utils;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.zip.GZIPOutputStream;

public final class GzipUtils {

    private GzipUtils() {
    }

    public static byte[] kompresujGzip(byte[] dane) throws IOException {
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        try (GZIPOutputStream gzip = new GZIPOutputStream(bos)) {
            gzip.write(dane);
        }
        return bos.toByteArray();
    }
}

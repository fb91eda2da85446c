/*
 * Wraps a WydrukowanyDokument as a Stripes StreamingResolution that streams its bytes under its
 * content type, setting a download file name only when nazwaPliku is neither null nor empty.
 */
package pl.ixranix.alimenty.wydruki;

import com.google.common.base.Strings;

import java.io.ByteArrayInputStream;

import net.sourceforge.stripes.action.StreamingResolution;

class WydrukowanyDokumentResolution extends StreamingResolution {

    WydrukowanyDokumentResolution(WydrukowanyDokument wydrukowanyDokument) {
        super(wydrukowanyDokument.getContentType(), new ByteArrayInputStream(wydrukowanyDokument.getTresc()));
        if (!Strings.isNullOrEmpty(wydrukowanyDokument.getNazwaPliku())) {
            setFilename(wydrukowanyDokument.getNazwaPliku());
        }
    }
}

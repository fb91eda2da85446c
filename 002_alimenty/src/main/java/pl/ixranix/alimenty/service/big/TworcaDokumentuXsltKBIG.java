/*
 * Contract for turning a list of debtor debt records into a document returned as an in-memory byte
 * stream.
 */
package pl.ixranix.alimenty.service.big;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.List;

import pl.ixranix.alimenty.model.DluznikInfoODlugu;

public interface TworcaDokumentuXsltKBIG {

    ByteArrayOutputStream utworzDokument(List<DluznikInfoODlugu> informacjaOZobowiazaniach) throws IOException;

}

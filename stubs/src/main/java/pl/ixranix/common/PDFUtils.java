// Stand-in for the maker's library pl.ixranix.common (PDFUtils), written from the callers.
package pl.ixranix.common;

import com.lowagie.text.Document;
import com.lowagie.text.DocumentException;
import com.lowagie.text.Element;
import com.lowagie.text.Rectangle;
import com.lowagie.text.pdf.BaseFont;
import com.lowagie.text.pdf.PdfContentByte;
import com.lowagie.text.pdf.PdfCopy;
import com.lowagie.text.pdf.PdfReader;
import com.lowagie.text.pdf.PdfStamper;

import java.io.ByteArrayOutputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.List;

/**
 * PDF page operations on iText 2.
 */
public final class PDFUtils {

    private PDFUtils() {
    }

    /**
     * Writes to out all pages of the given PDFs, in list order, and closes the inputs and out. With
     * paginate every page gets "n / total" at its bottom centre.
     */
    public static void concatPDFs(List<InputStream> pdfs, OutputStream out, boolean paginate) throws IOException, DocumentException {
        try {
            ByteArrayOutputStream polaczone = new ByteArrayOutputStream();
            Document document = new Document();
            PdfCopy copy = new PdfCopy(document, polaczone);
            document.open();
            for (InputStream pdf : pdfs) {
                PdfReader reader = new PdfReader(pdf);
                for (int strona = 1; strona <= reader.getNumberOfPages(); strona++) {
                    copy.addPage(copy.getImportedPage(reader, strona));
                }
                copy.freeReader(reader);
                reader.close();
            }
            document.close();
            if (paginate) {
                numeruj(polaczone.toByteArray(), out);
            } else {
                polaczone.writeTo(out);
            }
        } finally {
            for (InputStream pdf : pdfs) {
                pdf.close();
            }
            out.close();
        }
    }

    private static void numeruj(byte[] pdf, OutputStream out) throws IOException, DocumentException {
        PdfReader reader = new PdfReader(pdf);
        PdfStamper stamper = new PdfStamper(reader, out);
        BaseFont font = BaseFont.createFont(BaseFont.HELVETICA, BaseFont.CP1250, BaseFont.NOT_EMBEDDED);
        int liczbaStron = reader.getNumberOfPages();
        for (int strona = 1; strona <= liczbaStron; strona++) {
            Rectangle rozmiar = reader.getPageSizeWithRotation(strona);
            PdfContentByte tresc = stamper.getOverContent(strona);
            tresc.beginText();
            tresc.setFontAndSize(font, 9);
            tresc.showTextAligned(Element.ALIGN_CENTER, strona + " / " + liczbaStron,
                    (rozmiar.getLeft() + rozmiar.getRight()) / 2, rozmiar.getBottom() + 15, 0);
            tresc.endText();
        }
        stamper.close();
    }

    /**
     * Copies the PDF at zrodlo to cel keeping only the listed pages (numbered from 1), in the order
     * of the source; form fields stay fillable.
     */
    public static void copyOnlyPageFromList(String zrodlo, String cel, List<Integer> strony) throws IOException, DocumentException {
        PdfReader reader = new PdfReader(zrodlo);
        reader.selectPages(strony);
        try (FileOutputStream out = new FileOutputStream(cel)) {
            PdfStamper stamper = new PdfStamper(reader, out);
            stamper.close();
        } finally {
            reader.close();
        }
    }
}

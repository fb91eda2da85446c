/*
 * Serves actions that print PDF forms for the TytulWykonawczy and Osoba held in its fields:
 * subclasses implement the three print methods, each returning a Stripes Resolution, and use the
 * shared helpers. The split helpers cut a date, an amount, a percentage text or a NIP into the
 * separate strings a form takes, each helper returning an array of its own fixed length, filled
 * with empty strings when input is missing. Finished files are read into memory and deleted,
 * either whole through odczytajIUsun or reduced to chosen pages through limitPDFPage.
 */
package pl.ixranix.alimenty.action.windykacja.pdf;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.util.Date;
import java.util.List;

import net.sourceforge.stripes.action.Resolution;

import org.apache.commons.lang.StringUtils;

import pl.ixranix.alimenty.generic.GenericAction;
import pl.ixranix.alimenty.model.Osoba;
import pl.ixranix.alimenty.model.tytulWykonawczy.TytulWykonawczy;
import pl.ixranix.alimenty.utils.DateUtils;
import pl.ixranix.common.PDFUtils;

public abstract class AbstractTytulWykonawczyWydrukPDFAction extends GenericAction {
    
    /**
     * Folder under the context's file folder that getKatalogSzablonowPDF appends; like the TYT_*
     * names, it has package access only, so subclasses in other packages cannot read it.
     */
    final static String KATALOG_SZABLONOW_PDF_TYTULOW = "szablonyPDFTytulow";
    final static String TYT_2_PDF = "tyt-2.pdf";
    final static String TYT_2_PDF_ZOBOW = "tyt-2_zobow.pdf";
    final static String TYT_1_PDF = "tyt-1.pdf";
    final static String TYT_1_PDF_ZOBOW = "tyt-1_zobow.pdf";
    
    protected TytulWykonawczy tytulWykonawczy;
    
    protected Osoba osoba;

    public abstract Resolution drukuj() throws Exception;

    public abstract Resolution drukujZobowiazany() throws Exception;

    public abstract Resolution drukujTytulLacznieZZobowiazany() throws Exception;
    
    /**
     * Dzieli date na dzien, miesiac i rok (dzien i miesiac dwucyfrowo).
     * 
     * @param data
     *            data do podzialu
     * @return tablica {dzien, miesiac, rok}; puste napisy gdy data jest null
     */
    protected String[] podzielDateWgStdWzoru(Date data) {
        if (data != null) {
            String[] podzialDaty = new String[3];

            Integer tmp = DateUtils.getDzien(data);
            // Pads one-digit values, so day 7 becomes "07"; the year below is left unpadded.
            podzialDaty[0] = tmp < 10 ? "0" + tmp : "" + tmp;
            
            tmp = DateUtils.getMiesiac(data) ;
            podzialDaty[1] = tmp < 10 ? "0" + tmp : "" + tmp;
            
            podzialDaty[2] = "" + DateUtils.getRok(data);

            return podzialDaty;
        } else {
            return new String[]{"", "", ""};
        }
    }

    protected String[] podzielKwoteNaZlGr(Double kwota) {
        if (kwota != null) {
            String[] podzialKwot = new String[2];
            int kwotaPelne = kwota.intValue();
            podzialKwot[0] = "" + kwotaPelne;

            String groszeStr = kwota.toString();
            Integer indexKropka = groszeStr.indexOf('.');
            // indexOf never exceeds the length, so the "0" is always appended and at least two
            // characters follow the dot. 12.5 gives "12.50", cut to "50", so the result is {"12",
            // "50"}. 12.345 gives "12.3450", cut to "34", so further digits are dropped, not
            // rounded.
            if (indexKropka <= groszeStr.length()) {
                groszeStr = groszeStr + "0";
            }
            groszeStr = groszeStr.substring(indexKropka + 1, indexKropka + 3);
            podzialKwot[1] = groszeStr;
            return podzialKwot;
        } else {
            return new String[]{"", ""};
        }
    }

    /**
     * Keeps only the text after the last semicolon, turns a decimal comma into a dot and drops
     * percent signs, so "5;12,5 %" parses to 12.5 and yields {"12", "50"}. Text that is still not
     * a number makes parseDouble throw NumberFormatException.
     */
    protected String[] podzielProcentyWgPrzecinka(String procent) {
        if (StringUtils.isNotEmpty(procent)) {
            if (procent.contains(";")) {
                return podzielKwoteNaZlGr(Double.parseDouble(procent.substring(procent.lastIndexOf(";") + 1).replaceAll(",", ".").replaceAll("%", "").trim()));
            } else {
                return podzielKwoteNaZlGr(Double.parseDouble(procent.replaceAll(",", ".").replaceAll("%", "").trim()));
            }
        } else {
            return new String[]{"", ""};
        }
    }

    /**
     * Only a value with exactly ten characters left after removing hyphens and outer spaces is
     * split 3-3-2-2, so "123-456-78-90" gives {"123", "456", "78", "90"}. Any other length gives
     * four empty strings.
     */
    protected String[] podzielNIP(String nip) {
        if (StringUtils.isNotEmpty(nip)) {
            nip = nip.replaceAll("-", "").trim();
            if (nip.length() == 10) {
                return new String[]{nip.substring(0, 3), nip.substring(3, 6), nip.substring(6, 8), nip.substring(8, 10)};
            }
        }
        return new String[]{"", "", "", ""};
    }

    /**
     * pdfFile is consumed: it is deleted whether the copy succeeds or throws, so callers must not
     * reuse it.
     */
    protected InputStream limitPDFPage(File pdfFile, List<Integer> pageNumber) throws Exception {
        // createTempFile fails unless the tytulyWykonawcze folder exists. The copy is read into
        // memory, and both it and pdfFile are deleted before this method returns.
        File tempTytFile = File.createTempFile("tyt_WypelnionyLimitPage", "TT", new File(context.getKatalogPlikow() + File.separator + "tytulyWykonawcze"));
        try {
            PDFUtils.copyOnlyPageFromList(pdfFile.getAbsolutePath(), tempTytFile.getAbsolutePath(), pageNumber);

            return new ByteArrayInputStream(Files.readAllBytes(tempTytFile.toPath()));
        } finally {
            tempTytFile.delete();
            pdfFile.delete();
        }
    }

    /**
     * Reads a generated file into memory and deletes it, so no generated file stays on disk after
     * the request.
     */
    protected InputStream odczytajIUsun(File plik) throws IOException {
        // The file is deleted even when reading fails, so an IOException reaches the caller with
        // the file already gone.
        try {
            return new ByteArrayInputStream(Files.readAllBytes(plik.toPath()));
        } finally {
            plik.delete();
        }
    }

    public TytulWykonawczy getTytulWykonawczy() {
        return tytulWykonawczy;
    }

    public void setTytulWykonawczy(TytulWykonawczy tytulWykonawczy) {
        this.tytulWykonawczy = tytulWykonawczy;
    }

    public Osoba getOsoba() {
        return osoba;
    }

    public void setOsoba(Osoba osoba) {
        this.osoba = osoba;
    }

    
    protected String getKatalogSzablonowPDF() {
        return context.getKatalogPlikow() + File.separator + KATALOG_SZABLONOW_PDF_TYTULOW;
    }
}

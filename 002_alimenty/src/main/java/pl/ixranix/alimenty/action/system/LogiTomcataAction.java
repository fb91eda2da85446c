/*
 * Builds a ZIP of the log files under a folder chosen on a form and streams it as logi_Tomcat.zip.
 * przygotujFormatke shows the form. pobierzLogiTomcata passes the bound sciezkaTomcata to
 * getKatalogAsZipFile, which writes a temporary ZIP, and returns a stream over that file. Only
 * existing folders that czyWKataloguLogow places under catalina.base/logs are zipped, with
 * non-empty files taken from the folder and all its subfolders. When nothing is found, a README
 * text file takes their place.
 */
package pl.ixranix.alimenty.action.system;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.util.Collection;
import java.util.Iterator;
import java.util.zip.ZipEntry;
import java.util.zip.ZipException;
import java.util.zip.ZipOutputStream;

import net.sourceforge.stripes.action.Before;
import net.sourceforge.stripes.action.ForwardResolution;
import net.sourceforge.stripes.action.Resolution;
import net.sourceforge.stripes.action.StreamingResolution;
import net.sourceforge.stripes.action.UrlBinding;
import net.sourceforge.stripes.controller.LifecycleStage;
import net.sourceforge.stripes.validation.Validate;

import org.apache.commons.io.FileUtils;
import org.apache.commons.io.filefilter.IOFileFilter;
import org.apache.commons.lang.StringUtils;
import org.apache.log4j.Logger;

import pl.ixranix.alimenty.generic.GenericAction;
import pl.ixranix.utils.serwery.tomcat.TomcatUtils;

/**
 * Action odpowiedzialny za:
 * 1. przygotowanie informacji o logach Tomcata
 *
 */
@UrlBinding("/LogiTomcata.action")
public class LogiTomcataAction extends GenericAction {

    private static Logger log = Logger.getLogger(LogiTomcataAction.class);
    /**
     * Stripes rejects the pobierzLogiTomcata event with a validation error when the path is empty,
     * so that handler always sees a value.
     */
    @Validate(required = true, on = "pobierzLogiTomcata") //NOI18N
    protected String sciezkaTomcata;

    /**
     * Runs before binding and validation, for every event of this action.
     */
    @Before(stages = LifecycleStage.BindingAndValidation)
    public void preBind() {
        TomcatUtils.ustawParametryDoRequesta(context.getRequest(), null);
    }

    public Resolution przygotujFormatke() {
        return new ForwardResolution("/jsp/wyjatki/logiTomcataFormatka.jsp");
    }

    /**
     * getKatalogAsZipFile returns null when the folder is missing or outside the logs folder, and
     * then new FileInputStream(null) throws NullPointerException. Each caught failure is rethrown
     * as one Exception carrying the requested path.
     */
    public Resolution pobierzLogiTomcata() throws Exception {
        try {
            File tmpLogiTomcataFile = this.getKatalogAsZipFile(this.sciezkaTomcata);

            final FileInputStream inStream = new FileInputStream(tmpLogiTomcataFile);
            // StreamingResolution writes the open stream to the response after this method
            // returns.
            return new StreamingResolution("application/zip; charset=UTF-8", inStream).setFilename("logi_Tomcat.zip"); //NOI18N
        } catch (ZipException zipEx) {
            throw new Exception("Błąd przy pobieraniu logów Tomcata: " + this.sciezkaTomcata, zipEx); //NOI18N
        } catch (IOException ioEx) {
            throw new Exception("Błąd przy pobieraniu logów Tomcata: " + this.sciezkaTomcata, ioEx); //NOI18N
        } catch (java.lang.NullPointerException nullEx) {
            throw new Exception("Błąd przy pobieraniu logów Tomcata: " + this.sciezkaTomcata, nullEx); //NOI18N
        }
    }

    /**
     * Returns null, creating nothing, when katalog is empty, does not exist or fails
     * czyWKataloguLogow. Otherwise it returns a new temporary ZIP file.
     */
    private File getKatalogAsZipFile(String katalog) throws IOException {
        File outFile = null;
        BufferedInputStream in = null;
        File plikLogow = null;
        if (StringUtils.isNotEmpty(katalog)) {
            File inFolder = new File(katalog);
            if (inFolder.exists() && czyWKataloguLogow(inFolder)) {
                // The directory filter accepts every folder, so listFiles descends into all
                // subfolders. The file filter drops zero-length files.
                Collection<File> listaPlikow = FileUtils.listFiles(inFolder, new AcceptTomcatLogFileIOFileFilter(), new AcceptTomcatLogDirIOFileFilter());

                //----- >>> Tworzenie ZIP'a -----------------------                
                outFile = File.createTempFile("logi_Tomcat", ".zip"); //NOI18N
                // The temporary ZIP is removed only when the JVM exits, since the stream returned
                // to the client still reads it.
                outFile.deleteOnExit();

                ZipOutputStream out = new ZipOutputStream(new BufferedOutputStream(
                        new FileOutputStream(outFile)));

                // Files are copied in 1000-byte chunks. A 2500-byte log gives reads of 1000, 1000
                // and 500 bytes, then -1 ends the loop.
                byte data[] = new byte[1000];
                int count = 0;
                in = null;

                try {
                if (listaPlikow != null && listaPlikow.size() > 0) {
                    // Coś znaleziono w katalogu, więc przejdźmy na kompresowanie plików do ZIP'a
                    Iterator it = listaPlikow.iterator();
                    while (it.hasNext()) {
                        plikLogow = (File) it.next();

                        in = new BufferedInputStream(new FileInputStream(plikLogow.getAbsolutePath()), 1000);
                        // Entries use only the file name, without its subfolder. Two files with
                        // the same name make putNextEntry throw ZipException, which
                        // pobierzLogiTomcata wraps.
                        out.putNextEntry(new ZipEntry(plikLogow.getName()));
                        while ((count = in.read(data, 0, 1000)) != -1) {
                            out.write(data, 0, count);
                        }
                        in.close();
                        out.closeEntry();
                    }

                    out.flush();
                    out.close();
                } else {
                    log.info("Wystąpił błąd przy próbie pobierania logów Tomcata");
                    log.info("Katalog gdzie szukano logów: " + inFolder.getAbsolutePath());
                    // With no non-empty files found, the archive gets one README_ entry naming the
                    // searched folder, so the download always holds one entry.
                    File tmpInfoFIle = File.createTempFile("README_", ".txt");
                    tmpInfoFIle.deleteOnExit();
                    FileWriter fstream = new FileWriter(tmpInfoFIle);
                    BufferedWriter bufFileOut = new BufferedWriter(fstream);
                    bufFileOut.write("W katalogu " + inFolder.getAbsolutePath() + " nie ma żadnych plików !!!"); //NOI18N
                    bufFileOut.close();

                    in = new BufferedInputStream(new FileInputStream(tmpInfoFIle.getAbsolutePath()), 1000);
                    out.putNextEntry(new ZipEntry(tmpInfoFIle.getName()));
                    while ((count = in.read(data, 0, 1000)) != -1) {
                        out.write(data, 0, count);
                    }
                    in.close();
                    out.closeEntry();

                    out.flush();
                    out.close();
                }
                } finally {
                    // Closes the input stream still open when copying stops midway.
                    if (in != null) {
                        in.close();
                    }
                    out.close();
                }
            }
        }
        return outFile;
    }

    /**
     * Only the server's logs folder (catalina.base/logs, as TomcatUtils offers it on the form) or a
     * folder inside it is zipped; any other folder is treated as one that does not exist.
     */
    private static boolean czyWKataloguLogow(File katalog) throws IOException {
        // Falls back to catalina.home when catalina.base is unset. With neither set, the method
        // returns false.
        String catalinaBase = System.getProperty("catalina.base", System.getProperty("catalina.home")); //NOI18N
        return catalinaBase != null
                && katalog.getCanonicalFile().toPath().startsWith(new File(catalinaBase, "logs").getCanonicalFile().toPath()); //NOI18N
    }

    class AcceptTomcatLogFileIOFileFilter implements IOFileFilter {

        @Override
        public boolean accept(File file) {
            if (file.length() > 0) {
                return true;
            } else {
                return false;
            }
        }

        @Override
        public boolean accept(File dir, String fileName) {
            return true;
        }
    }

    class AcceptTomcatLogDirIOFileFilter implements IOFileFilter {

        @Override
        public boolean accept(File file) {
            return true;
        }

        @Override
        public boolean accept(File dir, String fileName) {
            return true;
        }
    }

    public String getSciezkaTomcata() {
        return sciezkaTomcata;
    }

    public void setSciezkaTomcata(String sciezkaTomcata) {
        this.sciezkaTomcata = sciezkaTomcata;
    }
}

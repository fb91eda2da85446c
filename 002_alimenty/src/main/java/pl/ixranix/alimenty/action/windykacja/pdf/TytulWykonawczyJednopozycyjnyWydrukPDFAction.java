/*
 * Produces a filled, flattened PDF of an enforcement title from the XML file stored for a title
 * record, and streams it to the browser. Each handler reloads the record by id and redirects back
 * to the title list with a message when the XML file is gone. Otherwise it unmarshals the XML into
 * the saDoc field, and only then opens a template and calls generateTytulPDF. That method copies
 * saDoc values into AcroForm fields through one generujDzial method per XML part. drukuj sends the
 * full copy with its pages trimmed, drukujZobowiazany sends a second-template copy without parts J
 * to N, and drukujTytulLacznieZZobowiazany concatenates both.
 */
package pl.ixranix.alimenty.action.windykacja.pdf;

import com.google.common.collect.Lists;
import com.lowagie.text.DocumentException;
import com.lowagie.text.pdf.AcroFields;
import com.lowagie.text.pdf.PdfReader;
import com.lowagie.text.pdf.PdfStamper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import javax.inject.Inject;
import javax.xml.bind.JAXB;

import net.sourceforge.stripes.action.DefaultHandler;
import net.sourceforge.stripes.action.LocalizableMessage;
import net.sourceforge.stripes.action.RedirectResolution;
import net.sourceforge.stripes.action.Resolution;
import net.sourceforge.stripes.action.StreamingResolution;
import net.sourceforge.stripes.action.UrlBinding;

import org.apache.commons.lang.StringUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

import pl.ixranix.alimenty.action.windykacja.enums.RodzajOsobyZobowiazanej;
import pl.ixranix.alimenty.dao.DecyzjaWsDluznikaDAO;
import pl.ixranix.alimenty.dao.TytulWykonawczyDAO;
import pl.ixranix.alimenty.generic.DAOException;
import pl.ixranix.alimenty.model.DaneUzytkownika;
import pl.ixranix.alimenty.model.DecyzjaWsDluznika;
import pl.ixranix.alimenty.tytul1.Czesc;
import pl.ixranix.alimenty.tytul1.Metryczka;
import pl.ixranix.alimenty.tytul1.Naglowek;
import pl.ixranix.alimenty.tytul1.TytulWykonawczy1;
import pl.ixranix.alimenty.utils.DateUtils;
import pl.ixranix.alimenty.utils.FileUtils;
import pl.ixranix.common.PDFUtils;

/**
 * Stripes binds this action to the URL below, and drukuj is the default handler, so a request that
 * names no event prints the full copy. Only the id of the request-bound tytulWykonawczy matters,
 * because every handler replaces the object with the stored record before reading any other
 * property.
 */
@UrlBinding("/TytulWykonawczyJednopozycyjnyWydrukPDF.action")
public class TytulWykonawczyJednopozycyjnyWydrukPDFAction extends AbstractTytulWykonawczyWydrukPDFAction {

    /**
     * Only used for debug markers placed around the XML read in two of the handlers.
     */
    private static final Log log = LogFactory.getLog(TytulWykonawczyJednopozycyjnyWydrukPDFAction.class);
    /**
     * Used by every handler to replace the request-bound tytulWykonawczy with the stored record,
     * looked up by its id.
     */
    @Inject
    private TytulWykonawczyDAO tytulWykonawczyDAO;
    /**
     * Consulted only from generujDzialB, when B_30 equals 1 and the user's preference selects a
     * decision as the source of the date and number written to fields 29 to 32.
     */
    @Inject
    private DecyzjaWsDluznikaDAO decyzjaWsDluznikaDAO;
    /**
     * Resolves the title's XML file path and the directory from the file name. The same path is
     * used for the existence check, for the error message and again inside unmarshall.
     */
    @Inject
    private FileUtils fileUtils;
    /**
     * Parsed XML of the title currently being printed, shared by every fill method and by
     * limitTytulJednopozycyjny. Each handler assigns it before generating anything, so those
     * methods must never run before unmarshall has filled it.
     */
    private TytulWykonawczy1 saDoc;

    /**
     * Full copy: reloads the title, reads its XML, fills the main template with every part and
     * trims the pages according to the header count. The response is named after the title's file
     * name with .pdf appended. Any exception from reading, filling or trimming propagates to
     * Stripes instead of becoming a message.
     */
    @Override
    @DefaultHandler
    public Resolution drukuj() throws Exception {
        // Reloading by id means the file name, debtor id, issue date and number used below come
        // from storage rather than from request parameters.
        tytulWykonawczy = tytulWykonawczyDAO.znajdzPoId(tytulWykonawczy.getId());
        context.getServletContext();
        // The title's content exists only as the XML file named by getNazwaPliku; without that
        // file there is nothing to print.
        File plikTytulu = new File(fileUtils.getTytulyWykonawczeFilePath(tytulWykonawczy.getNazwaPliku()));
        // When the file is absent, the user gets a localized message that carries the file name
        // and the directory that was searched, instead of an exception page.
        if (!plikTytulu.exists()) {
            context.getMessages().add(new LocalizableMessage("tytulWykonawczy.plikNieIstnieje", tytulWykonawczy.getNazwaPliku(), fileUtils.getTytulyWykonawczeDirPath()));
            // The osoba parameter carries the debtor id, so the list reopens for the same person
            // whose title failed to print.
            return new RedirectResolution("/jsf/dluznik/windykacja/listaTytulowWykonawczych.xhtml").addParameter("osoba", tytulWykonawczy.getIdDluznika());
        }
        // Must run before generateTytulPDF and limitTytulJednopozycyjny, because both read saDoc.
        saDoc = unmarshall();
        
        // A template placed in the configured directory takes precedence over the one packaged
        // with the class; a new reader is opened for this single fill.
        PdfReader reader = pobierzSzablonPDF();
        // generateTytulPDF writes a temporary file, and limitTytulJednopozycyjny turns that file
        // into the input stream that the StreamingResolution sends.
        return new StreamingResolution("application/pdf", limitTytulJednopozycyjny(generateTytulPDF(reader, false))).setFilename(tytulWykonawczy.getNazwaPliku() + ".pdf");
    }
    
    /**
     * Obligor copy: same reload and missing-file path as drukuj, but it fills the template from
     * pobierzSzablonPDFDlaZobowiazanego with egzemplarzZobowiazany set to true. As a result, field
     * 7 shows 0 and parts J, K, L, Ly, M and N are not written.
     */
    @Override
    public Resolution drukujZobowiazany() throws Exception {
        tytulWykonawczy = tytulWykonawczyDAO.znajdzPoId(tytulWykonawczy.getId());
        context.getServletContext();
        File plikTytulu = new File(fileUtils.getTytulyWykonawczeFilePath(tytulWykonawczy.getNazwaPliku()));
        if (!plikTytulu.exists()) {
            context.getMessages().add(new LocalizableMessage("tytulWykonawczy.plikNieIstnieje", tytulWykonawczy.getNazwaPliku(), fileUtils.getTytulyWykonawczeDirPath()));
            return new RedirectResolution("/jsf/dluznik/windykacja/listaTytulowWykonawczych.xhtml").addParameter("osoba", tytulWykonawczy.getIdDluznika());
        }
        // Marks the start and end of the XML read in the debug log.
        log.debug("transform");
        saDoc = unmarshall();
        log.debug("~transform");
        // The second template is required here; the main template is never opened by this handler.
        PdfReader reader = pobierzSzablonPDFDlaZobowiazanego();
        // Unlike drukuj, the generated file goes straight to odczytajIUsun with no page trimming,
        // so every page of this template is sent regardless of the header count.
        return new StreamingResolution("application/pdf", odczytajIUsun(generateTytulPDF(reader, true))).setFilename(tytulWykonawczy.getNazwaPliku() + ".pdf");
    }

    /**
     * Resolves the same path that the handler has just checked, so the file must still exist at
     * this point. JAXB.unmarshal reports read or binding failures as the unchecked
     * DataBindingException, which leaves saDoc as it was and propagates out of the handler.
     */
    private TytulWykonawczy1 unmarshall() {
        return JAXB.unmarshal(new File(fileUtils
                .getTytulyWykonawczeFilePath(tytulWykonawczy.getNazwaPliku())), TytulWykonawczy1.class);
    }
    
    /**
     * Opens the template for the obligor copy, looked up by the name tyt-1_zobow.pdf in the same
     * two places, and in the same order, as pobierzSzablonPDF.
     */
    private PdfReader pobierzSzablonPDFDlaZobowiazanego() throws IOException {
        // File.separator keeps the joined path valid on both Unix and Windows servers.
        String nazwaPliku = getKatalogSzablonowPDF()+File.separator + "tyt-1_zobow.pdf";
        File plik = new File(nazwaPliku);
        // A file with this name in the configured directory overrides the packaged template.
        if (plik.exists()) {
            return new PdfReader(nazwaPliku);
        }else {
            // Because the name has no leading slash, getResourceAsStream resolves it relative to
            // this class's package, so the packaged template must sit beside the class on the
            // classpath.
            return new PdfReader(this.getClass().getResourceAsStream("tyt-1_zobow.pdf"));          
        }
    }
    
    /**
     * Opens the main template: getKatalogSzablonowPDF()/tyt-1.pdf on disk when that file exists,
     * otherwise tyt-1.pdf from the class's package. A new PdfReader is returned on every call, so
     * two calls never share a reader.
     */
    private PdfReader pobierzSzablonPDF() throws IOException {
        String nazwaPliku = getKatalogSzablonowPDF()+File.separator + "tyt-1.pdf";
        // The existence check and the PdfReader both use the same path string, so the file that is
        // tested is the file that is opened.
        File plikSzablonuUzytkownika = new File(nazwaPliku);
        if (plikSzablonuUzytkownika.exists()) {
            return new PdfReader(nazwaPliku);
        }else {
            // Same classpath fallback as the obligor template, with the main template's name.
            return new PdfReader(this.getClass().getResourceAsStream("tyt-1.pdf"));          
        }
    }
    
    /**
     * Both copies in one response: the trimmed full copy first, then the obligor copy, merged into
     * one PDF. Each copy is generated from its own reader, because pobierzSzablonPDF and
     * pobierzSzablonPDFDlaZobowiazanego each open a new one.
     */
    @Override
    public Resolution drukujTytulLacznieZZobowiazany() throws Exception {
        // Same reload and missing-file redirect as drukuj; nothing is generated when the XML file
        // is absent.
        tytulWykonawczy = tytulWykonawczyDAO.znajdzPoId(tytulWykonawczy.getId());
        context.getServletContext();
        File plikTytulu = new File(fileUtils.getTytulyWykonawczeFilePath(tytulWykonawczy.getNazwaPliku()));
        if (!plikTytulu.exists()) {
            context.getMessages().add(new LocalizableMessage("tytulWykonawczy.plikNieIstnieje", tytulWykonawczy.getNazwaPliku(), fileUtils.getTytulyWykonawczeDirPath()));
            return new RedirectResolution("/jsf/dluznik/windykacja/listaTytulowWykonawczych.xhtml").addParameter("osoba", tytulWykonawczy.getIdDluznika());
        }
        log.debug("transform");
        saDoc = unmarshall();
        log.debug("~transform");
        // List order is the page order of the merged document: the full copy first, the obligor
        // copy second.
        List<InputStream> listaInputStrTytulow = new ArrayList<>();
        
        // The main template is read first so that the full copy leads the merged output.
        PdfReader reader = pobierzSzablonPDF();
        // The full copy is trimmed exactly as in drukuj before it joins the list, so the merged
        // PDF carries the same page selection.
        listaInputStrTytulow.add(limitTytulJednopozycyjny(generateTytulPDF(reader, false)));
        
        // If the obligor copy fails, every stream already in the list is closed before the
        // exception is rethrown, so the first copy's stream is not left open.
        try {
            reader = pobierzSzablonPDFDlaZobowiazanego();
            listaInputStrTytulow.add(odczytajIUsun(generateTytulPDF(reader, true)));
        } catch (Exception e) {
            for (InputStream is : listaInputStrTytulow) {
                is.close();
            }
            // The caller receives the original exception unchanged, and nothing is streamed.
            throw e;
        }
        
        // The merged output gets its own temporary file in the same subdirectory, with a different
        // prefix. createTempFile uses the suffix verbatim, so these names end in TT with no dot.
        File tempTytFile = File.createTempFile("tyt_Wypelniony_Merge", "TT", new File(context.getKatalogPlikow() + File.separator + "tytulyWykonawcze"));
        FileOutputStream out = new FileOutputStream(tempTytFile);
        // Receives both streams in list order and the output stream of the merged file.
        PDFUtils.concatPDFs(listaInputStrTytulow, out, false);

        // The merged file, not the two parts, is streamed under the title's file name.
        return new StreamingResolution("application/pdf", odczytajIUsun(tempTytFile))
                .setFilename(tytulWykonawczy.getNazwaPliku() + ".pdf");
    }
    
    /**
     * Fills a copy of the given template from saDoc and writes it, flattened, to a new temporary
     * file in the tytulyWykonawcze subdirectory of context.getKatalogPlikow(). With
     * egzemplarzZobowiazany true, sections J, K, L, Ly, M and N are not written and header field 7
     * gets "0". With false, every section is written. saDoc must already hold the unmarshalled
     * XML, and every call in this class passes a newly opened reader. File.createTempFile throws
     * IOException when that subdirectory does not exist. The caller deletes the file once it is
     * read; a failed fill deletes it here.
     */
    public File generateTytulPDF(PdfReader reader, boolean egzemplarzZobowiazany) throws Exception {
        
        //obsluga pol formularza wspolna dla pdf
        File tempTytFile = File.createTempFile("tyt_Wypelniony", "TT", new File(context.getKatalogPlikow() + File.separator + "tytulyWykonawcze"));
        // Opened right after the temporary file is created, so the catch below can close the
        // stream and then delete the file.
        FileOutputStream tempTytOut = new FileOutputStream(tempTytFile);
        // Every step that can fail after the file exists runs inside this try, so a failed fill
        // never returns a half-written file.
        try {
            // The stamper copies the template from reader and writes the modified document to
            // tempTytOut when it is closed.
            PdfStamper stamp = new PdfStamper(reader, tempTytOut);
            // Every generuj method writes into this one AcroFields instance. The names passed to
            // setField are the template's field names, mostly plain numbers and a few radio groups
            // named by letters.
            AcroFields form = stamp.getAcroFields();

            //przekazanie zawartości XML do AcroField tyt-1.pdf
            //pominięte przy egz. zobowiazanego: J,K,L,Ly,M,N
            generujPozaDzialami(form, egzemplarzZobowiazany);
            // The parts write disjoint sets of field names (header 1 to 7, 106a to 106d and 615 to
            // 618, then A up to N in ascending ranges), so their order only decides which failure,
            // if any, surfaces first.
            generujDzialA(form);
            generujDzialB(form);
            generujDzialC(form);
            generujDzialD(form);
            generujDzialE(form);
            generujDzialF(form);
            generujDzialG(form);
            generujDzialH(form);
            generujDzialI(form);
            // For the obligor copy these six parts are skipped entirely, so their fields keep
            // whatever the template holds and are flattened in that state.
            if(!egzemplarzZobowiazany) {
                generujDzialJ(form);
                generujDzialK(form);
                generujDzialL(form);
                generujDzialLy(form);
                generujDzialM(form);
                generujDzialN(form);
            }

            // Must be set before close. Flattening turns the filled fields into static page
            // content, so the delivered copy no longer behaves as an editable form.
            stamp.setFormFlattening(true);
            // Closing the stamper is what writes the finished PDF into tempTytOut.
            stamp.close();
        } catch (Exception e) {
            // The stream is closed before delete so the file is not held open while it is removed.
            tempTytOut.close();
            tempTytFile.delete();
            // The caller sees the original exception, and no file is returned.
            throw e;
        } finally {
            // Runs after success and after the catch; a second close on a FileOutputStream has no
            // effect.
            tempTytOut.close();
        }
        // On success the flattened file is left on disk for the caller to read.
        return tempTytFile;
    }
    
    /**
     * Turns the filled full copy into the stream that is sent, choosing its pages from the header
     * count in saDoc. The values 0 and 1 select a fixed page list for limitPDFPage; any other
     * value, and any value that cannot be read, sends the whole file through odczytajIUsun.
     */
    private InputStream limitTytulJednopozycyjny(File plikTytulu) throws Exception{
        
        //0 - strony 1-4, 1 - strony 1-5, pozostale - wszystkie strony
        Integer liczbaStronWydruku; //wartosc domyslna 2 (wszystkie strony)
        // Any failure here falls back to 2, which the switch treats as all pages: a null header, a
        // null count, or text such as x.
        try{
            liczbaStronWydruku = Integer.valueOf(saDoc.getNaglowek().getLiczbaWypelnionych());
        }catch(Exception ex){ liczbaStronWydruku = 2;}
        
        InputStream plikDlaUzytkownikaFOut;
        // Page numbers are 1-based and listed in print order.
        List<Integer> stronyDoWydruku = new ArrayList<>();
        // Only the exact values 0 and 1 trim the output; a count of 3, -1 or 12 also reaches
        // default and sends every page.
        switch(liczbaStronWydruku){
            case(0):
                stronyDoWydruku.addAll(Arrays.asList(1,2,3,4));
                // The generated file and the page list go to limitPDFPage together; the list for 1
                // adds page 5 to the four pages used for 0.
                plikDlaUzytkownikaFOut = limitPDFPage(plikTytulu, stronyDoWydruku);
                break;
            case(1):
                stronyDoWydruku.addAll(Arrays.asList(1,2,3,4,5));
                plikDlaUzytkownikaFOut = limitPDFPage(plikTytulu, stronyDoWydruku);
                break;
            default:
                // The untrimmed branch reads the generated file through odczytajIUsun, as the
                // obligor copy does.
                plikDlaUzytkownikaFOut = odczytajIUsun(plikTytulu);
                break;
        }
        return plikDlaUzytkownikaFOut;
    }
    
    /**
     * Writes the header fields shared by both copies: the Metryczka value to field 1, the Naglowek
     * title number, the issue date and the organ data to 2 to 6, and the count to 7. The title
     * number and the three issue-date parts are also written to 106a to 106d and to 615 to 618, so
     * all three groups always agree.
     */
    private void generujPozaDzialami(AcroFields form, boolean egzemplarzZobowiazany) throws IOException, DocumentException {
        //Metryczka
        Metryczka.Ops tyt1Ops = saDoc.getMetryczka().getOps();
        form.setField("1", tyt1Ops.getNip());
        //Nagłówek
        Naglowek naglowek = saDoc.getNaglowek();
        form.setField("2", naglowek.getNumerTytuluWykonawczego());
        // The header stores its date as text in the dd-MM-yyyy pattern. DateUtils.parse turns it
        // into a Date, and podzielDateWgStdWzoru then splits it into the three parts written
        // below.
        Date dataWystawienia = DateUtils.parse(naglowek.getDataWystawienia(), "dd-MM-yyyy");
        // The split result is reused for all three groups of date fields, so the date is parsed
        // only once.
        String[] tmpDataWystPom = podzielDateWgStdWzoru(dataWystawienia);
        form.setField("3", tmpDataWystPom[0]);
        form.setField("4", tmpDataWystPom[1]);
        form.setField("5", tmpDataWystPom[2]);
        form.setField("6", naglowek.getDaneOrgEgzek());
        // The obligor copy always shows 0 in field 7 because its item parts are not filled. The
        // full copy shows the XML count, the same value limitTytulJednopozycyjny uses to trim
        // pages.
        if(egzemplarzZobowiazany){
            form.setField("7", "0");
        }else{
            form.setField("7", naglowek.getLiczbaWypelnionych());
        }
        //tu dochodzi jeszcze jedna parę pól (106), które akurat są identyczne do tych 2 i 3 powyżej.
        form.setField("106a", naglowek.getNumerTytuluWykonawczego());
        form.setField("106b", tmpDataWystPom[0]);
        form.setField("106c", tmpDataWystPom[1]);
        form.setField("106d", tmpDataWystPom[2]);
        // The third copy of the number and date goes to 615 to 618, directly after field 614
        // written by generujDzialM and before part N starts at 619.
        form.setField("615", naglowek.getNumerTytuluWykonawczego());
        form.setField("616", tmpDataWystPom[0]);
        form.setField("617", tmpDataWystPom[1]);
        form.setField("618", tmpDataWystPom[2]);
    }

    /**
     * Returns the field list of the first part whose name equals nazwaCzesci exactly, with case
     * significant. A later part with the same name is ignored. Every part checked before the match
     * must have a non-null name, because equals is called on it.
     */
    private List<Czesc.Pole> getPolaCzesci(String nazwaCzesci) {
        // Parts are scanned in XML order, so the position of a duplicate name decides which list
        // is used.
        for (Czesc czesc : saDoc.getCzesc()) {
            if (czesc.getNazwa().equals(nazwaCzesci)) {
                return czesc.getPole();
            }
        }
        // When no part has this name, an empty list is returned rather than null, so the calling
        // section loop runs zero times and writes nothing.
        return Lists.newArrayList();
    }

    /**
     * Fills part A. Each XML entry is dispatched by its number through
     * TytulJednopozycyjnyDzialA.getByName, in XML order, so if one number appears twice the later
     * value overwrites the earlier one in the form.
     */
    private void generujDzialA(AcroFields form) throws IOException, DocumentException {
        for (Czesc.Pole pole : getPolaCzesci("A")) {
            String wartosc = pole.getContent();
            // StringUtils.isNotEmpty skips null and empty content, leaving those form fields
            // untouched. Whitespace-only content still passes and is written or parsed.
            if (StringUtils.isNotEmpty(wartosc)) {
                switch (TytulJednopozycyjnyDzialA.getByName(pole.getNr())) {
                    case A_9:
                        // The text is mapped to a RodzajOsobyZobowiazanej constant, and then to
                        // the export value of one button in the radio group named A.
                        RodzajOsobyZobowiazanej rodzajOs = RodzajOsobyZobowiazanej.getEnumByValue(wartosc);
                        // Clearing the group first means that a constant matching none of the four
                        // cases leaves the group unselected.
                        form.setField("A", "Off");
                        // Worked mapping: MALZENSTWO selects 0, INNA_OSOBA_FIZYCZNA 1,
                        // SPOLKA_BEZ_OS_PRAWNEJ 2 and INNY_PODMIOT 3.
                        switch (rodzajOs) { //wartosci Off oraz wartosci z pól reprezentujących. //chekboxy sa liczone od 0.
                            case MALZENSTWO:
                                form.setField("A", "0");
                                break;
                            case INNA_OSOBA_FIZYCZNA:
                                form.setField("A", "1");
                                break;
                            case SPOLKA_BEZ_OS_PRAWNEJ:
                                form.setField("A", "2");
                                break;
                            case INNY_PODMIOT:
                                form.setField("A", "3");
                                break;
                        }
                        break;
                    case A_10:
                        // Field names in part A start two below the entry number: A_10 writes 8
                        // and A_11 writes 9. A_12 then takes 10 to 12, after which A_13 to A_16
                        // write the field that carries their own number.
                        form.setField("8", wartosc);
                        break;
                    case A_11:
                        form.setField("9", wartosc);
                        break;
                    case A_12:
                        // A_12 is the only date in part A, and it fills the three fields between
                        // A_11's 9 and A_13's 13.
                        Date data12 = DateUtils.parse(wartosc, "dd-MM-yyyy");
                        //Pole data podzielić na części wg wzoru: "dd-MM-yyyy" i umieścić w kolejnych polach formularza
                        String[] tmpData = podzielDateWgStdWzoru(data12);
                        form.setField("10", tmpData[0]);
                        form.setField("11", tmpData[1]);
                        form.setField("12", tmpData[2]);
                        break;
                    // From here to A_16 the entry number and the field name are the same.
                    case A_13:
                        form.setField("13", wartosc);
                        break;
                    case A_14:
                        form.setField("14", wartosc);
                        break;
                    case A_15:
                        form.setField("15", wartosc);
                        break;
                    case A_16:
                        form.setField("16", wartosc);
                        break;
                    case A_17:
                        // Integer.parseInt throws NumberFormatException for text such as "1 " or
                        // "a", which aborts the whole copy. XML values 1 to 3 map to export values
                        // 0 to 2 of radio group R; for example, "3" selects "2", while "4" leaves
                        // the group Off.
                        Integer wybranoA17 = Integer.parseInt(wartosc);
                        form.setField("R", "Off");
                        switch (wybranoA17) { //wartosci Off oraz wartosci z pól reprezentujących. //chekboxy sa liczone od 0.
                            case 1:
                                form.setField("R", "0");
                                break;
                            case 2:
                                form.setField("R", "1");
                                break;
                            case 3:
                                form.setField("R", "2");
                                break;
                        }
                        break;
                    case A_18:
                        // From A_18 on, the field name is one below the entry number, because
                        // radio group R took A_17's place: A_18 writes 17 and A_28 writes 27.
                        form.setField("17", wartosc);
                        break;
                    case A_19:
                        form.setField("18", wartosc);
                        break;
                    case A_20:
                        form.setField("19", wartosc);
                        break;
                    case A_21:
                        form.setField("20", wartosc);
                        break;
                    case A_22:
                        form.setField("21", wartosc);
                        break;
                    case A_23:
                        form.setField("22", wartosc);
                        break;
                    case A_24:
                        form.setField("23", wartosc);
                        break;
                    case A_25:
                        form.setField("24", wartosc);
                        break;
                    case A_26:
                        form.setField("25", wartosc);
                        break;
                    case A_27:
                        form.setField("26", wartosc);
                        break;
                    case A_28:
                        form.setField("27", wartosc);
                        break;
                    // Entries whose constants have no case here are read and ignored.
                    default:
                }
            }
        }
    }
    
    /**
     * Fills part B in fields 28 to 63, the radio groups C and d, and the field named dupa. For
     * B_30 with value 1 it also uses the user's settings and possibly a stored decision to fill
     * fields 29 to 32.
     */
    private void generujDzialB(AcroFields form) throws IOException, DocumentException, DAOException {
        String[] strTabPom;
        //pobranie danych uzytkownika na podstawie decyzji lub innego tytulu wykonawczego
        DaneUzytkownika daneUzytkownika = (DaneUzytkownika) context.getContextAttribute("daneUzytkownika");
        DecyzjaWsDluznika decyzjaWsDluznika;
        
        // strTabPom is shared by all cases, and each case overwrites it before reading it.
        for (Czesc.Pole pole : getPolaCzesci("B")) {
            String wartosc = pole.getContent();
            if (StringUtils.isNotEmpty(wartosc)) {
                switch (TytulJednopozycyjnyDzialB.getByName(pole.getNr())) {
                    case B_29: 
                        // B_29 is written to field 28, one below its entry number.
                        form.setField("28", wartosc);
                        break;
                    case B_30:
                        // Value 1 selects button 0 of radio group C and also fills fields 29 to
                        // 32. Values 2 and 3 only select buttons 1 and 2, leaving 29 to 32 empty,
                        // and any other number leaves C Off.
                        Integer tmpB30Wart = Integer.parseInt(wartosc);
                        form.setField("C", "Off");
                        switch (tmpB30Wart) {
                            case 1: //rozstrzygnieciu sądu lub ugodzie zatwierdzonej przez sąd
                                form.setField("C", "0");
                                //konkretny wybór przy ustawieniu w preferencjach daneUzytkownika tytWykPkt30PodstPr
                                switch(daneUzytkownika.getTytWykPkt30PodstPr()){
                                    case DECYZJA_WS_DLUZNIKA:
                                        // The decision is loaded by the id stored on the title, so
                                        // a title printed with this setting must reference a
                                        // decision. Its getDataPodjecia date and getNr number fill
                                        // the four fields.
                                        decyzjaWsDluznika = decyzjaWsDluznikaDAO.znajdzPoId(tytulWykonawczy.getIdDecyzjiWsDluznika());
                                        strTabPom = podzielDateWgStdWzoru(decyzjaWsDluznika.getDataPodjecia());
                                        form.setField("29",strTabPom[0]); //dzien,miesiac,rok 
                                        form.setField("30",strTabPom[1]); 
                                        form.setField("31",strTabPom[2]);
                                        form.setField("32",decyzjaWsDluznika.getNr());//Nr decyzji
                                       break;
                                    default:
                                        // Any other setting takes the issue date and number from
                                        // the reloaded title record instead of from a decision.
                                        strTabPom = podzielDateWgStdWzoru(tytulWykonawczy.getDataWystawienia());
                                        form.setField("29",strTabPom[0]); //dzien,miesiac,rok 
                                        form.setField("30",strTabPom[1]); 
                                        form.setField("31",strTabPom[2]);
                                        form.setField("32",tytulWykonawczy.getNrTytulu()); //dla TYT_WYK nrTytulu ==numerTytuluWykonawczego z naglowka. 
                                        break;
                                }
                                break;
                            case 2: //porozumieniu zawartym przez strony przed mediatorem
                                // Values 2 and 3 select a button without filling fields 29 to 32,
                                // so those fields stay blank after flattening.
                                form.setField("C", "1");
                                break;
                            case 3: //akcie notarialnym
                                form.setField("C", "2");
                                break;
                        }
                        break;
                    case B_31:
                        form.setField("33", wartosc);
                        break;
                    case B_32:
                        form.setField("34", wartosc);
                        break;
                    case B_33: // Kwota świadczeń bieżących
                        //XML w polu ma gr potrzebuje zł.
                        //Ze względu na to, iż pole formularza przyjmuje wartość liczbową, dzielenie obsługuje
                        //osobnemu formaterowi
                        strTabPom = podzielKwoteNaZlGr(Double.parseDouble(wartosc.replaceAll(",", ".")));
                        form.setField("35", strTabPom[0]);
                        form.setField("36", strTabPom[1]);
                        break;
                    case B_34: // Kwota świadczeń zaległych
                        //jak wyżej
                        strTabPom = podzielKwoteNaZlGr(Double.parseDouble(wartosc.replaceAll(",", ".")));
                        form.setField("37", strTabPom[0]);
                        form.setField("38", strTabPom[1]);
                        break;
                    case B_35:
                        // XML values 1 to 4 select export values 0 to 3 of the radio group named
                        // d, so "4" selects "3". Any other number leaves the group Off.
                        Integer wybranoB35 = Integer.parseInt(wartosc);
                        form.setField("d", "Off");
                        switch (wybranoB35) { //chekboxy sa liczone od 0.
                            case 1:
                                form.setField("d", "0");
                                break;
                            case 2:
                                form.setField("d", "1");
                                break;
                            case 3:
                                form.setField("d", "2");
                                break;
                            case 4:
                                form.setField("d", "3");
                                break;
                        }
                        break;
                    case B_36:
                        // The first standalone date of part B, placed between the d group and the
                        // percentage fields 42 and 43.
                        Date data36 = DateUtils.parse(wartosc, "dd-MM-yyyy");
                        //Pole data podzielić na części wg wzoru: "dd-MM-yyyy" i umieścić w kolejnych polach formularza
                        strTabPom = podzielDateWgStdWzoru(data36);
                        form.setField("39", strTabPom[0]);
                        form.setField("40", strTabPom[1]);
                        form.setField("41", strTabPom[2]);
                        break;
                    case B_37: //wartość wyrażana bez przecinka (tylko dzielimy procenty)
                        // Unlike the amounts, the percentage text is handed over as it is, without
                        // the comma replacement or numeric parsing; its two parts go to 42 and 43.
                        strTabPom = podzielProcentyWgPrzecinka(wartosc);
                        //Ze względu na to, iż pole formularza przyjmuje wartość liczbową, dzielenie obsługuje osobny b_waluty
                        form.setField("42", strTabPom[0]);
                        form.setField("43", strTabPom[1]);
                        break;
                    case B_38: // wartosc kury wyrażana w zł oraz gr
                        // Split and failure rules as for B_33, into fields 44 and 45.
                        strTabPom = podzielKwoteNaZlGr(Double.parseDouble(wartosc.replaceAll(",", ".")));
                        form.setField("44", strTabPom[0]);
                        form.setField("45", strTabPom[1]);
                        break;
                    case B_39a: //od
                        // B_39 to B_41 are three from-to pairs. Each a entry fills a three-field
                        // date and the matching b entry the next three, so the six dates run in
                        // order through fields 46 to 63.
                        Date data39a = DateUtils.parse(wartosc, "dd-MM-yyyy");
                        //Pole data podzielić na części wg wzoru: "dd-MM-yyyy" i umieścić w kolejnych polach formularza
                        strTabPom = podzielDateWgStdWzoru(data39a);
                        form.setField("46", strTabPom[0]);
                        form.setField("47", strTabPom[1]);
                        form.setField("48", strTabPom[2]);
                        break;
                    case B_39b: //do
                        Date data39b = DateUtils.parse(wartosc, "dd-MM-yyyy");
                        //Pole data podzielić na części wg wzoru: "dd-MM-yyyy" i umieścić w kolejnych polach formularza
                        strTabPom = podzielDateWgStdWzoru(data39b);
                        form.setField("49", strTabPom[0]);
                        form.setField("50", strTabPom[1]);
                        form.setField("51", strTabPom[2]);
                        break;
                    case B_40a: //od
                        // Second pair: the from-date goes to 52 to 54 and the to-date to 55 to 57.
                        Date data40a = DateUtils.parse(wartosc, "dd-MM-yyyy");
                        //Pole data podzielić na części wg wzoru: "dd-MM-yyyy" i umieścić w kolejnych polach formularza
                        strTabPom = podzielDateWgStdWzoru(data40a);
                        form.setField("52", strTabPom[0]);
                        form.setField("53", strTabPom[1]);
                        form.setField("54", strTabPom[2]);
                        break;
                    case B_40b: //do
                        Date data40b = DateUtils.parse(wartosc, "dd-MM-yyyy");
                        //Pole data podzielić na części wg wzoru: "dd-MM-yyyy" i umieścić w kolejnych polach formularza
                        strTabPom = podzielDateWgStdWzoru(data40b);
                        form.setField("55", strTabPom[0]);
                        form.setField("56", strTabPom[1]);
                        form.setField("57", strTabPom[2]);
                        break;
                    case B_41a: //od
                        // Third pair: the from-date goes to 58 to 60 and the to-date to 61 to 63,
                        // the highest numeric field of part B.
                        Date data41a = DateUtils.parse(wartosc, "dd-MM-yyyy");
                        //Pole data podzielić na części wg wzoru: "dd-MM-yyyy" i umieścić w kolejnych polach formularza
                        strTabPom = podzielDateWgStdWzoru(data41a);
                        form.setField("58", strTabPom[0]);
                        form.setField("59", strTabPom[1]);
                        form.setField("60", strTabPom[2]);
                        break;
                    case B_41b: //do
                        Date data41b = DateUtils.parse(wartosc, "dd-MM-yyyy");
                        //Pole data podzielić na części wg wzoru: "dd-MM-yyyy" i umieścić w kolejnych polach formularza
                        strTabPom = podzielDateWgStdWzoru(data41b);
                        form.setField("61", strTabPom[0]);
                        form.setField("62", strTabPom[1]);
                        form.setField("63", strTabPom[2]);
                        break;
                    case B_42: //alimenty w obcej walucie
                        // B_42 goes to the field named dupa, the only field in part B whose name
                        // is neither a number nor a radio group; its text is written unchanged.
                        form.setField("dupa", wartosc);
                        break;
                    default: break;
                }
            }
        }
    }
    
    /**
     * Part C copies C_43 and C_44 into fields 64 and 65 as plain text, 21 above their entry
     * numbers; any other entry is ignored.
     */
    private void generujDzialC(AcroFields form) throws IOException, DocumentException {
        for (Czesc.Pole pole : getPolaCzesci("C")) {
            String wartosc = pole.getContent();
            if (StringUtils.isNotEmpty(wartosc)) {
                switch (TytulJednopozycyjnyDzialC.getByName(pole.getNr())) {
                    case C_43:
                        form.setField("64", wartosc);
                        break;
                    case C_44:
                        form.setField("65", wartosc);
                        break;
                    default: break;
                }
            }
        }
    }
    
    
    /**
     * Fills part D in fields 66 to 76: two radio groups, E and F, one percentage split, two dates
     * and two plain texts.
     */
    private void generujDzialD(AcroFields form) throws IOException, DocumentException {
        String[] strTabPom;
        for (Czesc.Pole pole : getPolaCzesci("D")) {
            String wartosc = pole.getContent();
            if (StringUtils.isNotEmpty(wartosc)) {
                switch (TytulJednopozycyjnyDzialD.getByName(pole.getNr())) {
                    case D_46: //Wierzyciel
                        // Unlike the other radio groups in this class, D_46 uses 0-based XML
                        // values: "0" selects button 0 and "1" selects button 1 of group E, while
                        // "2" leaves it Off.
                        Integer wybranoD46 = Integer.parseInt(wartosc);
                        form.setField("E", "Off");
                        switch (wybranoD46) { //chekboxy sa liczone od 0.
                            case 0: //Gmina
                                form.setField("E", "0");
                                break;
                            case 1: //Powiat
                                form.setField("E", "1");
                                break;
                            default: break;
                        }
                        break;
                    case D_46a: 
                        // D_46a is text and is written whole; it is not read as a number like
                        // D_46.
                        form.setField("66", wartosc);//Rodzaj i nazwa instytucji
                        break;
                    case D_47: 
                        form.setField("67", wartosc); //Identyfikator
                        break;
                    case D_48: //kwota w procentach
                        // Same split as B_37, into fields 68 and 69, with the text passed
                        // unchanged.
                        strTabPom = podzielProcentyWgPrzecinka(wartosc);
                        //Ze względu na to, iż pole formularza przyjmuje wartość liczbową, dzielenie obsługuje osobny b_waluty
                        form.setField("68", strTabPom[0]);
                        form.setField("69", strTabPom[1]);
                        break;
                    case D_49: 
                        // The first date of part D goes into the three fields between the
                        // percentage and D_50's text field 73.
                        Date data49 = DateUtils.parse(wartosc, "dd-MM-yyyy");
                        //Pole data podzielić na części wg wzoru: "dd-MM-yyyy" i umieścić w kolejnych polach formularza
                        strTabPom = podzielDateWgStdWzoru(data49);
                        form.setField("70", strTabPom[0]);
                        form.setField("71", strTabPom[1]);
                        form.setField("72", strTabPom[2]);
                        break;
                    case D_50: //Nr identyfikacyjny decyzji
                        form.setField("73", wartosc);
                        break;
                    case D_51:
                        // Back to 1-based XML values: 1 to 3 select buttons 0 to 2 of group F, and
                        // any other number leaves it Off.
                        Integer wybranoD51 = Integer.parseInt(wartosc);
                        form.setField("F", "Off");
                        switch (wybranoD51) { //chekboxy sa liczone od 0.
                            case 1:
                                form.setField("F", "0");
                                break;
                            case 2:
                                form.setField("F", "1");
                                break;
                            case 3:
                                form.setField("F", "2");
                                break;
                            default: break;
                        }
                        break;
                    case D_53: //Data
                        // The second date of part D fills fields 74 to 76, the last fields of the
                        // part.
                        Date data53 = DateUtils.parse(wartosc, "dd-MM-yyyy");
                        //Pole data podzielić na części wg wzoru: "dd-MM-yyyy" i umieścić w kolejnych polach formularza
                        strTabPom = podzielDateWgStdWzoru(data53);
                        form.setField("74", strTabPom[0]);
                        form.setField("75", strTabPom[1]);
                        form.setField("76", strTabPom[2]);
                        break;
                    default: break;
                }
            }
        }
    }

    /**
     * Part E copies E_54 and E_55 into fields 77 and 78. E_55 is neither parsed nor split, unlike
     * the dates of other parts, so its text appears exactly as stored.
     */
    private void generujDzialE(AcroFields form) throws IOException, DocumentException {
        for (Czesc.Pole pole : getPolaCzesci("E")) {
            String wartosc = pole.getContent();
            if (StringUtils.isNotEmpty(wartosc)) {
                switch (TytulJednopozycyjnyDzialE.getByName(pole.getNr())) {
                    case E_54: // Sąd który wydał orzeczenie
                       form.setField("77", wartosc);
                        break;
                    case E_55: //data wszczęcia postępowania
                       form.setField("78", wartosc);
                        break;
                    default: break;
                }
            }
        }    
    }

    /**
     * Part F maps F_56 to F_65 onto fields 79 to 88, each field 23 above its entry number; all
     * values are copied as text without parsing.
     */
    private void generujDzialF(AcroFields form) throws IOException, DocumentException {
        for (Czesc.Pole pole : getPolaCzesci("F")) {
            String wartosc = pole.getContent();
            if (StringUtils.isNotEmpty(wartosc)) {
                switch (TytulJednopozycyjnyDzialF.getByName(pole.getNr())) {
                    case F_56: //imie i nazwisko przewodniczącego syndyka
                        form.setField("79", wartosc);
                        break;
                    case F_57: //adres przewodniczącego syndyka
                        form.setField("80", wartosc);
                        break;
                    case F_58: //Nazwa sądu gdzie wszczęto postępowanie (2 pole zawsze puste)
                        form.setField("81", wartosc);
                        break;
                    case F_59:
                        form.setField("82", wartosc);
                        break;
                    case F_60: //sygnatura postępowania
                        form.setField("83", wartosc);
                        break;
                    case F_61:
                        form.setField("84", wartosc);
                        break;
                    case F_62: //imie i nazwisko nadzorcy sądowego
                        form.setField("85", wartosc);
                        break;
                    case F_63: //adres nadzorcy sądowego
                        form.setField("86", wartosc);
                        break;
                    case F_64: //komornik prowadzący egzekucję
                        form.setField("87", wartosc);
                        break;
                    case F_65: //komornik prowadzący egzekucję
                        form.setField("88", wartosc);
                        break;
                    default: break;
                }
            }
        }    
    }

    /**
     * Part G has one handled entry, G_68, whose date fills fields 89 to 91; every other entry of
     * part G is ignored.
     */
    private void generujDzialG(AcroFields form) throws IOException, DocumentException {
        String[] strTabPom;
        for (Czesc.Pole pole : getPolaCzesci("G")) {
            String wartosc = pole.getContent();
            if (StringUtils.isNotEmpty(wartosc)) {
                switch (TytulJednopozycyjnyDzialG.getByName(pole.getNr())) {
                    case G_68: //data wszczęcia postępowania
                        Date data68 = DateUtils.parse(wartosc, "dd-MM-yyyy");
                        //Pole data podzielić na części wg wzoru: "dd-MM-yyyy" i umieścić w kolejnych polach formularza
                        strTabPom = podzielDateWgStdWzoru(data68);
                        form.setField("89", strTabPom[0]);
                        form.setField("90", strTabPom[1]);
                        form.setField("91", strTabPom[2]);
                        break;
                    default: break;
                }
            }
        }    
    }

    /**
     * Part H likewise has one handled entry, H_69, a date in fields 92 to 94; other entries are
     * ignored.
     */
    private void generujDzialH(AcroFields form) throws IOException, DocumentException {
        String[] strTabPom;
        for (Czesc.Pole pole : getPolaCzesci("H")) {
            String wartosc = pole.getContent();
            if (StringUtils.isNotEmpty(wartosc)) {
                switch (TytulJednopozycyjnyDzialH.getByName(pole.getNr())) {
                    case H_69: //data zawarcia ugody
                        Date data69 = DateUtils.parse(wartosc, "dd-MM-yyyy");
                        //Pole data podzielić na części wg wzoru: "dd-MM-yyyy" i umieścić w kolejnych polach formularza
                        strTabPom = podzielDateWgStdWzoru(data69);
                        form.setField("92", strTabPom[0]);
                        form.setField("93", strTabPom[1]);
                        form.setField("94", strTabPom[2]);
                        break;
                    default: break;
                }
            }
        }    
    }

    private void generujDzialI(AcroFields form) throws IOException, DocumentException {
        String[] strTabPom;
        for (Czesc.Pole pole : getPolaCzesci("I")) {
            String wartosc = pole.getContent();
            if (StringUtils.isNotEmpty(wartosc)) {
                switch (TytulJednopozycyjnyDzialI.getByName(pole.getNr())) {
                    case I_72: //data wszczęcia postępowania
                        Date data72 = DateUtils.parse(wartosc, "dd-MM-yyyy");
                        //Pole data podzielić na części wg wzoru: "dd-MM-yyyy" i umieścić w kolejnych polach formularza
                        strTabPom = podzielDateWgStdWzoru(data72);
                        form.setField("96", strTabPom[0]);
                        form.setField("97", strTabPom[1]);
                        form.setField("98", strTabPom[2]);
                        break;
                    // A second date follows directly in 99 to 101, so I_72 and I_73 occupy six
                    // consecutive fields.
                    case I_73: //data wszczęcia postępowania
                        Date data73 = DateUtils.parse(wartosc, "dd-MM-yyyy");
                        //Pole data podzielić na części wg wzoru: "dd-MM-yyyy" i umieścić w kolejnych polach formularza
                        strTabPom = podzielDateWgStdWzoru(data73);
                        form.setField("99", strTabPom[0]);
                        form.setField("100", strTabPom[1]);
                        form.setField("101", strTabPom[2]);
                        break;
                    case I_74: //Nazwa i adres sądu do którego skierowano wniosek
                        form.setField("102", wartosc);
                        break;
                    case I_76: //Nazwa i adres sądu wydającego decyzję
                        form.setField("103", wartosc);
                        break;
                    case I_77: 
                        Date data77 = DateUtils.parse(wartosc, "dd-MM-yyyy");
                        //Pole data podzielić na części wg wzoru: "dd-MM-yyyy" i umieścić w kolejnych polach formularza
                        strTabPom = podzielDateWgStdWzoru(data77);
                        // The third part of I_77 lands in field 106, which is unrelated to the
                        // header's 106a to 106d.
                        form.setField("104", strTabPom[0]);
                        form.setField("105", strTabPom[1]);
                        form.setField("106", strTabPom[2]);
                        break;
                    default: break;
                }
            }
        }
    }

    /**
     * Part J is a table of twelve rows. In row k, entry 81+7k is a date, 82+7k is text, and 83+7k
     * is a zl and gr pair, together filling fields 107+11k to 112+11k. The five fields between two
     * J rows, 113+11k to 117+11k, belong to row k of part K, so J and K interleave in the
     * template.
     */
    private void generujDzialJ(AcroFields form) throws IOException, DocumentException {
        String[] strTabPom;
        for (Czesc.Pole pole : getPolaCzesci("J")) {
            String wartosc = pole.getContent();
            if (StringUtils.isNotEmpty(wartosc)) {
                switch (TytulJednopozycyjnyDzialJ.getByName(pole.getNr())) {
                    case J_81: //data
                        Date data81 = DateUtils.parse(wartosc, "dd-MM-yyyy");
                        //Pole data podzielić na części wg wzoru: "dd-MM-yyyy" i umieścić w kolejnych polach formularza
                        strTabPom = podzielDateWgStdWzoru(data81);
                        form.setField("107", strTabPom[0]);
                        form.setField("108", strTabPom[1]);
                        form.setField("109", strTabPom[2]);
                        break;
                    case J_82: // sygnatura
                        form.setField("110", wartosc);
                        break;
                    // The zl and gr entries arrive already separated in the XML, so each is
                    // written to its own field as text, without the parsing that B_33 applies; a
                    // value such as "12,5" appears exactly as stored.
                    case J_83zl: //wartość
                        form.setField("111", wartosc);
                        break;
                    case J_83gr: 
                        form.setField("112", wartosc);
                        break;
                    // Row 1: 88 = 81+7, so its fields start at 107+11 = 118, with text in 121 and
                    // the amount pair in 122 and 123.
                    case J_88:// data
                        Date data88 = DateUtils.parse(wartosc, "dd-MM-yyyy");
                        //Pole data podzielić na części wg wzoru: "dd-MM-yyyy" i umieścić w kolejnych polach formularza
                        strTabPom = podzielDateWgStdWzoru(data88);
                        form.setField("118", strTabPom[0]);
                        form.setField("119", strTabPom[1]);
                        form.setField("120", strTabPom[2]);
                        break;
                    case J_89: //sygnatura
                        form.setField("121", wartosc);
                        break;
                    case J_90zl:// wartość
                        form.setField("122", wartosc);
                        break;
                    case J_90gr: 
                        form.setField("123", wartosc);
                        break;
                    // Row 2: 95 = 81+14, fields 129 to 134. The five fields 124 to 128 before it
                    // belong to K row 1.
                    case J_95: //data
                        Date data95 = DateUtils.parse(wartosc, "dd-MM-yyyy");
                        //Pole data podzielić na części wg wzoru: "dd-MM-yyyy" i umieścić w kolejnych polach formularza
                        strTabPom = podzielDateWgStdWzoru(data95);
                        form.setField("129", strTabPom[0]);
                        form.setField("130", strTabPom[1]);
                        form.setField("131", strTabPom[2]);
                        break;
                    case J_96: //sygnatura
                        form.setField("132", wartosc);
                        break;
                    case J_97zl:
                        form.setField("133", wartosc);
                        break;
                    case J_97gr: 
                        form.setField("134", wartosc);
                        break;
                    // Row 3: 102 = 81+21, fields 140 to 145. The fields 135 to 139 between rows 2
                    // and 3 are written by K_99 to K_101.
                    case J_102: //data
                        Date data102 = DateUtils.parse(wartosc, "dd-MM-yyyy");
                        //Pole data podzielić na części wg wzoru: "dd-MM-yyyy" i umieścić w kolejnych polach formularza
                        strTabPom = podzielDateWgStdWzoru(data102);
                        form.setField("140", strTabPom[0]);
                        form.setField("141", strTabPom[1]);
                        form.setField("142", strTabPom[2]);
                        break;
                    case J_103: //sygnatura
                        form.setField("143", wartosc);
                        break;
                    case J_104zl:
                        form.setField("144", wartosc);
                        break;
                    case J_104gr: 
                        form.setField("145", wartosc);
                        break;
                    // Row 4: 109 = 81+28, start 107+44 = 151, text in 154, amount pair in 155 and
                    // 156.
                    case J_109: //data
                        Date data109 = DateUtils.parse(wartosc, "dd-MM-yyyy");
                        //Pole data podzielić na części wg wzoru: "dd-MM-yyyy" i umieścić w kolejnych polach formularza
                        strTabPom = podzielDateWgStdWzoru(data109);
                        form.setField("151", strTabPom[0]);
                        form.setField("152", strTabPom[1]);
                        form.setField("153", strTabPom[2]);
                        break;
                    case J_110: //sygnatura
                        form.setField("154", wartosc);
                        break;
                    case J_111zl:
                        form.setField("155", wartosc);
                        break;
                    case J_111gr: 
                        form.setField("156", wartosc);
                        break;
                    // Row 5: 116 = 81+35, start 107+55 = 162, ending with J_118gr at 167.
                    case J_116: //data
                        Date data116 = DateUtils.parse(wartosc, "dd-MM-yyyy");
                        //Pole data podzielić na części wg wzoru: "dd-MM-yyyy" i umieścić w kolejnych polach formularza
                        strTabPom = podzielDateWgStdWzoru(data116);
                        form.setField("162", strTabPom[0]);
                        form.setField("163", strTabPom[1]);
                        form.setField("164", strTabPom[2]);
                        break;
                    case J_117: //sygnatura
                        form.setField("165", wartosc);
                        break;
                    case J_118zl: 
                        form.setField("166", wartosc);
                        break;
                    case J_118gr: 
                        form.setField("167", wartosc);
                        break;
                    // Row 6: 123 = 81+42, start 107+66 = 173, text in 176, amount pair in 177 and
                    // 178.
                    case J_123: //data
                        Date data123 = DateUtils.parse(wartosc, "dd-MM-yyyy");
                        //Pole data podzielić na części wg wzoru: "dd-MM-yyyy" i umieścić w kolejnych polach formularza
                        strTabPom = podzielDateWgStdWzoru(data123);
                        form.setField("173", strTabPom[0]);
                        form.setField("174", strTabPom[1]);
                        form.setField("175", strTabPom[2]);
                        break;
                    case J_124: //sygnatura
                        form.setField("176", wartosc);
                        break;
                    case J_125zl:
                        form.setField("177", wartosc);
                        break;
                    case J_125gr: 
                        form.setField("178", wartosc);
                        break;
                    // Row 7: 130 = 81+49, start 107+77 = 184, ending with J_132gr at 189.
                    case J_130: //data
                        Date data130 = DateUtils.parse(wartosc, "dd-MM-yyyy");
                        //Pole data podzielić na części wg wzoru: "dd-MM-yyyy" i umieścić w kolejnych polach formularza
                        strTabPom = podzielDateWgStdWzoru(data130);
                        form.setField("184", strTabPom[0]);
                        form.setField("185", strTabPom[1]);
                        form.setField("186", strTabPom[2]);
                        break;
                     
                    case J_131: //sygnatura
                        form.setField("187", wartosc);
                        break;
                    case J_132zl: 
                        form.setField("188", wartosc);
                        break;
                    case J_132gr: 
                        form.setField("189", wartosc);
                        break;
                    // Row 8: 137 = 81+56, start 107+88 = 195, text in 198, amount pair in 199 and
                    // 200.
                    case J_137: //data
                        Date data137 = DateUtils.parse(wartosc, "dd-MM-yyyy");
                        //Pole data podzielić na części wg wzoru: "dd-MM-yyyy" i umieścić w kolejnych polach formularza
                        strTabPom = podzielDateWgStdWzoru(data137);
                        form.setField("195", strTabPom[0]);
                        form.setField("196", strTabPom[1]);
                        form.setField("197", strTabPom[2]);
                        break;
                    case J_138: //sygnatura
                        form.setField("198", wartosc);
                        break;
                    case J_139zl: 
                        form.setField("199", wartosc);
                        break;
                    case J_139gr: 
                        form.setField("200", wartosc);
                        break;
                    // Row 9: 144 = 81+63, start 107+99 = 206, ending with J_146gr at 211.
                    case J_144: //data
                        Date data144 = DateUtils.parse(wartosc, "dd-MM-yyyy");
                        //Pole data podzielić na części wg wzoru: "dd-MM-yyyy" i umieścić w kolejnych polach formularza
                        strTabPom = podzielDateWgStdWzoru(data144);
                        form.setField("206", strTabPom[0]);
                        form.setField("207", strTabPom[1]);
                        form.setField("208", strTabPom[2]);
                        break;
                        
                    case J_145: //sygnatura
                        form.setField("209", wartosc);
                        break;
                    case J_146zl: 
                        form.setField("210", wartosc);
                        break;
                    case J_146gr: 
                        form.setField("211", wartosc);
                        break;
                    // Row 10: 151 = 81+70, start 107+110 = 217, text in 220, amount pair in 221
                    // and 222.
                    case J_151: //data
                        Date data151 = DateUtils.parse(wartosc, "dd-MM-yyyy");
                        //Pole data podzielić na części wg wzoru: "dd-MM-yyyy" i umieścić w kolejnych polach formularza
                        strTabPom = podzielDateWgStdWzoru(data151);
                        form.setField("217", strTabPom[0]);
                        form.setField("218", strTabPom[1]);
                        form.setField("219", strTabPom[2]);
                        break;
                        
                    case J_152: //sygnatura
                        form.setField("220", wartosc);
                        break;
                    case J_153zl: 
                        form.setField("221", wartosc);
                        break;
                    case J_153gr: 
                        form.setField("222", wartosc);
                        break;
                    // Row 11, the last: 158 = 81+77, start 107+121 = 228, ending at 233 just
                    // before K_162's first field 234.
                    case J_158: //data
                        Date data158 = DateUtils.parse(wartosc, "dd-MM-yyyy");
                        //Pole data podzielić na części wg wzoru: "dd-MM-yyyy" i umieścić w kolejnych polach formularza
                        strTabPom = podzielDateWgStdWzoru(data158);
                        form.setField("228", strTabPom[0]);
                        form.setField("229", strTabPom[1]);
                        form.setField("230", strTabPom[2]);
                        break;
                    case J_159: //sygnatura
                        form.setField("231", wartosc);
                        break;
                    case J_160zl: 
                        form.setField("232", wartosc);
                        break;
                    case J_160gr: 
                        form.setField("233", wartosc);
                        break;
                    // Any entry number without a case here is read and ignored.
                    default: break;
                 
                }
            }
        }    
    }

    /**
     * Part K is the companion table to part J. In row k, entry 85+7k is a date and 86+7k and 87+7k
     * are texts, filling fields 113+11k to 117+11k, the gap left after row k of part J. All twelve
     * rows are skipped for the obligor copy together with part J.
     */
    private void generujDzialK(AcroFields form) throws IOException, DocumentException {
        String[] strTabPom;
        for (Czesc.Pole pole : getPolaCzesci("K")) {
            String wartosc = pole.getContent();
            if (StringUtils.isNotEmpty(wartosc)) {
                switch (TytulJednopozycyjnyDzialK.getByName(pole.getNr())) {
                    // Row 0 directly follows J row 0: J_83gr ends at 112 and K_85 starts at 113.
                    case K_85: //data
                        Date data85 = DateUtils.parse(wartosc, "dd-MM-yyyy");
                        //Pole data podzielić na części wg wzoru: "dd-MM-yyyy" i umieścić w kolejnych polach formularza
                        strTabPom = podzielDateWgStdWzoru(data85);
                        form.setField("113", strTabPom[0]);
                        form.setField("114", strTabPom[1]);
                        form.setField("115", strTabPom[2]);
                        break;
                    case K_86: //sygnatura
                        form.setField("116", wartosc);
                        break;
                    case K_87: // nazwa, adres
                        form.setField("117", wartosc);
                        break;
                    // Row 1: 92 = 85+7, start 113+11 = 124, texts in 127 and 128.
                    case K_92: //data
                        Date data92 = DateUtils.parse(wartosc, "dd-MM-yyyy");
                        //Pole data podzielić na części wg wzoru: "dd-MM-yyyy" i umieścić w kolejnych polach formularza
                        strTabPom = podzielDateWgStdWzoru(data92);
                        form.setField("124", strTabPom[0]);
                        form.setField("125", strTabPom[1]);
                        form.setField("126", strTabPom[2]);
                        break;
                    case K_93: //sygnatura
                        form.setField("127", wartosc);
                        break;
                    case K_94: 
                        form.setField("128", wartosc);
                        break;
                    // Row 2: 99 = 85+14, start 113+22 = 135, texts in 138 and 139.
                    case K_99: //data
                        Date data99 = DateUtils.parse(wartosc, "dd-MM-yyyy");
                        //Pole data podzielić na części wg wzoru: "dd-MM-yyyy" i umieścić w kolejnych polach formularza
                        strTabPom = podzielDateWgStdWzoru(data99);
                        form.setField("135", strTabPom[0]);
                        form.setField("136", strTabPom[1]);
                        form.setField("137", strTabPom[2]);
                        break;
                    case K_100: //sygnatura
                        form.setField("138", wartosc);
                        break;
                    case K_101: 
                        form.setField("139", wartosc);
                        break;
                    // Row 3: 106 = 85+21, start 146; the third part of this date lands in 148 and
                    // the texts in 149 and 150.
                    case K_106: //data
                        Date data106 = DateUtils.parse(wartosc, "dd-MM-yyyy");
                        //Pole data podzielić na części wg wzoru: "dd-MM-yyyy" i umieścić w kolejnych polach formularza
                        strTabPom = podzielDateWgStdWzoru(data106);
                        form.setField("146", strTabPom[0]);
                        form.setField("147", strTabPom[1]);
                        form.setField("148", strTabPom[2]);
                        break;
                    case K_107: //sygnatura
                        form.setField("149", wartosc);
                        break;
                    case K_108: //nazwa,adres
                        form.setField("150", wartosc);
                        break;
                    // Row 4: 113 = 85+28, start 157, texts in 160 and 161.
                    case K_113: //data
                        Date data113 = DateUtils.parse(wartosc, "dd-MM-yyyy");
                        //Pole data podzielić na części wg wzoru: "dd-MM-yyyy" i umieścić w kolejnych polach formularza
                        strTabPom = podzielDateWgStdWzoru(data113);
                        form.setField("157", strTabPom[0]);
                        form.setField("158", strTabPom[1]);
                        form.setField("159", strTabPom[2]);
                        break;
                    case K_114: //sygnatura
                        form.setField("160", wartosc);
                        break;
                    case K_115:
                        form.setField("161", wartosc);
                        break;
                    // Row 5: 120 = 85+35, start 168, texts in 171 and 172.
                    case K_120: //data
                        Date data120 = DateUtils.parse(wartosc, "dd-MM-yyyy");
                        //Pole data podzielić na części wg wzoru: "dd-MM-yyyy" i umieścić w kolejnych polach formularza
                        strTabPom = podzielDateWgStdWzoru(data120);
                        form.setField("168", strTabPom[0]);
                        form.setField("169", strTabPom[1]);
                        form.setField("170", strTabPom[2]);
                        break;
                    case K_121: //sygnatura
                        form.setField("171", wartosc);
                        break;
                    case K_122: 
                        form.setField("172", wartosc);
                        break;
                    // Row 6: 127 = 85+42, start 179, texts in 182 and 183.
                    case K_127: //data
                        Date data127 = DateUtils.parse(wartosc, "dd-MM-yyyy");
                        //Pole data podzielić na części wg wzoru: "dd-MM-yyyy" i umieścić w kolejnych polach formularza
                        strTabPom = podzielDateWgStdWzoru(data127);
                        form.setField("179", strTabPom[0]);
                        form.setField("180", strTabPom[1]);
                        form.setField("181", strTabPom[2]);
                        break;
                    case K_128: //sygnatura
                        form.setField("182", wartosc);
                        break;
                    case K_129: //naz
                        form.setField("183", wartosc);
                        break;
                    // Row 7: 134 = 85+49, start 190, texts in 193 and 194.
                    case K_134: //data
                        Date data134 = DateUtils.parse(wartosc, "dd-MM-yyyy");
                        //Pole data podzielić na części wg wzoru: "dd-MM-yyyy" i umieścić w kolejnych polach formularza
                        strTabPom = podzielDateWgStdWzoru(data134);
                        form.setField("190", strTabPom[0]);
                        form.setField("191", strTabPom[1]);
                        form.setField("192", strTabPom[2]);
                        break;
                    case K_135: //sygnatura
                        form.setField("193", wartosc);
                        break;
                    case K_136: 
                        form.setField("194", wartosc);
                        break;
                    // Row 8: 141 = 85+56, start 201, texts in 204 and 205.
                    case K_141: //data
                        Date data141 = DateUtils.parse(wartosc, "dd-MM-yyyy");
                        //Pole data podzielić na części wg wzoru: "dd-MM-yyyy" i umieścić w kolejnych polach formularza
                        strTabPom = podzielDateWgStdWzoru(data141);
                        form.setField("201", strTabPom[0]);
                        form.setField("202", strTabPom[1]);
                        form.setField("203", strTabPom[2]);
                        break;
                    case K_142: //sygnatura
                        form.setField("204", wartosc);
                        break;
                    case K_143: //naz,adr
                        form.setField("205", wartosc);
                        break;
                    // Row 9: 148 = 85+63, start 212, texts in 215 and 216.
                    case K_148: //data
                        Date data148 = DateUtils.parse(wartosc, "dd-MM-yyyy");
                        //Pole data podzielić na części wg wzoru: "dd-MM-yyyy" i umieścić w kolejnych polach formularza
                        strTabPom = podzielDateWgStdWzoru(data148);
                        form.setField("212", strTabPom[0]);
                        form.setField("213", strTabPom[1]);
                        form.setField("214", strTabPom[2]);
                        break;
                    case K_149: //sygnatura
                        form.setField("215", wartosc);
                        break;
                    case K_150: //naz
                        form.setField("216", wartosc);
                        break;
                    // Row 10: 155 = 85+70, start 223, texts in 226 and 227.
                    case K_155: //data
                        Date data155 = DateUtils.parse(wartosc, "dd-MM-yyyy");
                        //Pole data podzielić na części wg wzoru: "dd-MM-yyyy" i umieścić w kolejnych polach formularza
                        strTabPom = podzielDateWgStdWzoru(data155);
                        form.setField("223", strTabPom[0]);
                        form.setField("224", strTabPom[1]);
                        form.setField("225", strTabPom[2]);
                        break;
                    case K_156: //sygnatura
                        form.setField("226", wartosc);
                        break;
                    case K_157: 
                        form.setField("227", wartosc);
                        break;
                    // Row 11: 162 = 85+77, start 113+121 = 234. Its last text field, 238, ends the
                    // J and K block, and part L starts at 239.
                    case K_162: //data
                        Date data162 = DateUtils.parse(wartosc, "dd-MM-yyyy");
                        //Pole data podzielić na części wg wzoru: "dd-MM-yyyy" i umieścić w kolejnych polach formularza
                        strTabPom = podzielDateWgStdWzoru(data162);
                        form.setField("234", strTabPom[0]);
                        form.setField("235", strTabPom[1]);
                        form.setField("236", strTabPom[2]);
                        break;
                    case K_163: //sygnatura
                        form.setField("237", wartosc);
                        break;
                    case K_164: //naz
                        form.setField("238", wartosc);
                        break;
                    default: break;
                }
            }
        }
    }

    /**
     * Part L is a table of twelve rows plus two closing entries. In row k, entry 165+5k is a date,
     * 166+5k is text, and 167+5k and 168+5k are zl and gr pairs, written to eight fields from
     * 239+8k as text. The closing entries L_225 and L_226 follow in 335 to 338.
     */
    private void generujDzialL(AcroFields form) throws IOException, DocumentException {
        String[] strTabPom;
        for (Czesc.Pole pole : getPolaCzesci("L")) {
            String wartosc = pole.getContent();
            if (StringUtils.isNotEmpty(wartosc)) {
                switch (TytulJednopozycyjnyDzialL.getByName(pole.getNr())) {
                    // Row 0 starts at 239, directly after K's last field 238, with text in 242 and
                    // amount pairs in 243 to 246.
                    case L_165://data
                        Date data165 = DateUtils.parse(wartosc, "dd-MM-yyyy");
                        //Pole data podzielić na części wg wzoru: "dd-MM-yyyy" i umieścić w kolejnych polach formularza
                        strTabPom = podzielDateWgStdWzoru(data165);
                        form.setField("239", strTabPom[0]);
                        form.setField("240", strTabPom[1]);
                        form.setField("241", strTabPom[2]);
                        break;
                    case L_166://rodzaj
                        form.setField("242", wartosc);
                        break;
                    case L_167zl: //kwota ogólna
                        form.setField("243", wartosc);
                        break;
                    case L_167gr: 
                        form.setField("244", wartosc);
                        break;
                    case L_168zl: //w tym eksmisja
                        form.setField("245", wartosc);
                        break;
                    case L_168gr: 
                        form.setField("246", wartosc);
                        break;
                    // Row 1: 170 = 165+5, start 239+8 = 247; the L_172 amount goes to 251 and 252,
                    // and L_173 to 253 and 254.
                    case L_170: //data
                        Date data170 = DateUtils.parse(wartosc, "dd-MM-yyyy");
                        //Pole data podzielić na części wg wzoru: "dd-MM-yyyy" i umieścić w kolejnych polach formularza
                        strTabPom = podzielDateWgStdWzoru(data170);
                        form.setField("247", strTabPom[0]);
                        form.setField("248", strTabPom[1]);
                        form.setField("249", strTabPom[2]);
                        break;
                    case L_171://rodzaj
                        form.setField("250", wartosc);
                        break;
                    case L_172zl: //kwota ogólna
                        form.setField("251", wartosc);
                        break;
                    case L_172gr: 
                        form.setField("252", wartosc);
                        break;
                    case L_173zl: //w tym eksmisja
                        form.setField("253", wartosc);
                        break;
                    case L_173gr: 
                        form.setField("254", wartosc);
                        break;
                    // Row 2: 175 = 165+10, start 255, text in 258, amounts in 259 to 262.
                    case L_175: //data
                        Date data175 = DateUtils.parse(wartosc, "dd-MM-yyyy");
                        //Pole data podzielić na części wg wzoru: "dd-MM-yyyy" i umieścić w kolejnych polach formularza
                        strTabPom = podzielDateWgStdWzoru(data175);
                        form.setField("255", strTabPom[0]);
                        form.setField("256", strTabPom[1]);
                        form.setField("257", strTabPom[2]);
                        break;
                    case L_176://rodzaj
                        form.setField("258", wartosc);
                        break;
                    case L_177zl: //kwota ogólna
                        form.setField("259", wartosc);
                        break;
                    case L_177gr: 
                        form.setField("260", wartosc);
                        break;
                    case L_178zl: //w tym eksmisja
                        form.setField("261", wartosc);
                        break;
                    case L_178gr: 
                        form.setField("262", wartosc);
                        break;
                    // Row 3: 180 = 165+15, start 263, text in 266, amounts in 267 to 270.
                    case L_180: //data
                        Date data180 = DateUtils.parse(wartosc, "dd-MM-yyyy");
                        //Pole data podzielić na części wg wzoru: "dd-MM-yyyy" i umieścić w kolejnych polach formularza
                        strTabPom = podzielDateWgStdWzoru(data180);
                        form.setField("263", strTabPom[0]);
                        form.setField("264", strTabPom[1]);
                        form.setField("265", strTabPom[2]);
                        break;
                    case L_181://rodzaj
                        form.setField("266", wartosc);
                        break;
                    case L_182zl: //kwota ogólna
                        form.setField("267", wartosc);
                        break;
                    case L_182gr: 
                        form.setField("268", wartosc);
                        break;
                    case L_183zl: //w tym eksmisja
                        form.setField("269", wartosc);
                        break;
                    case L_183gr: 
                        form.setField("270", wartosc);
                        break;
                    // Row 4: 185 = 165+20, start 271, text in 274, amounts in 275 to 278.
                    case L_185: //data
                        Date data185 = DateUtils.parse(wartosc, "dd-MM-yyyy");
                        //Pole data podzielić na części wg wzoru: "dd-MM-yyyy" i umieścić w kolejnych polach formularza
                        strTabPom = podzielDateWgStdWzoru(data185);
                        form.setField("271", strTabPom[0]);
                        form.setField("272", strTabPom[1]);
                        form.setField("273", strTabPom[2]);
                        break;
                    case L_186://rodzaj
                        form.setField("274", wartosc);
                        break;
                    case L_187zl: //kwota ogólna
                        form.setField("275", wartosc);
                        break;
                    case L_187gr: 
                        form.setField("276", wartosc);
                        break;
                    case L_188zl: //w tym eksmisja
                        form.setField("277", wartosc);
                        break;
                    case L_188gr: 
                        form.setField("278", wartosc);
                        break;
                    // Row 5: 190 = 165+25, start 279; L_193gr, the last field of the row, is 279+7
                    // = 286.
                    case L_190: //data
                        Date data190 = DateUtils.parse(wartosc, "dd-MM-yyyy");
                        //Pole data podzielić na części wg wzoru: "dd-MM-yyyy" i umieścić w kolejnych polach formularza
                        strTabPom = podzielDateWgStdWzoru(data190);
                        form.setField("279", strTabPom[0]);
                        form.setField("280", strTabPom[1]);
                        form.setField("281", strTabPom[2]);
                        break;
                    case L_191://rodzaj
                        form.setField("282", wartosc);
                        break;
                    case L_192zl: //kwota ogólna
                        form.setField("283", wartosc);
                        break;
                    case L_192gr: 
                        form.setField("284", wartosc);
                        break;
                    case L_193zl: //w tym eksmisja
                        form.setField("285", wartosc);
                        break;
                    case L_193gr: 
                        form.setField("286", wartosc);
                        break;
                    // Row 6: 195 = 165+30, start 287, text in 290, amounts in 291 to 294.
                    case L_195: //data
                        Date data195 = DateUtils.parse(wartosc, "dd-MM-yyyy");
                        //Pole data podzielić na części wg wzoru: "dd-MM-yyyy" i umieścić w kolejnych polach formularza
                        strTabPom = podzielDateWgStdWzoru(data195);
                        form.setField("287", strTabPom[0]);
                        form.setField("288", strTabPom[1]);
                        form.setField("289", strTabPom[2]);
                        break;
                    case L_196://rodzaj
                        form.setField("290", wartosc);
                        break;
                    case L_197zl: //kwota ogólna
                        form.setField("291", wartosc);
                        break;
                    case L_197gr: 
                        form.setField("292", wartosc);
                        break;
                    case L_198zl: //w tym eksmisja
                        form.setField("293", wartosc);
                        break;
                    case L_198gr: 
                        form.setField("294", wartosc);
                        break;
                    // Row 7: 200 = 165+35, start 295, text in 298, amounts in 299 to 302.
                    case L_200: //data
                        Date data200 = DateUtils.parse(wartosc, "dd-MM-yyyy");
                        //Pole data podzielić na części wg wzoru: "dd-MM-yyyy" i umieścić w kolejnych polach formularza
                        strTabPom = podzielDateWgStdWzoru(data200);
                        form.setField("295", strTabPom[0]);
                        form.setField("296", strTabPom[1]);
                        form.setField("297", strTabPom[2]);
                        break;
                    case L_201://rodzaj
                        form.setField("298", wartosc);
                        break;
                    case L_202zl: //kwota ogólna
                        form.setField("299", wartosc);
                        break;
                    case L_202gr: 
                        form.setField("300", wartosc);
                        break;
                    case L_203zl: //w tym eksmisja
                        form.setField("301", wartosc);
                        break;
                    case L_203gr: 
                        form.setField("302", wartosc);
                        break;
                    // Row 8: 205 = 165+40, start 303, text in 306, amounts in 307 to 310.
                    case L_205: //data
                        Date data205 = DateUtils.parse(wartosc, "dd-MM-yyyy");
                        //Pole data podzielić na części wg wzoru: "dd-MM-yyyy" i umieścić w kolejnych polach formularza
                        strTabPom = podzielDateWgStdWzoru(data205);
                        form.setField("303", strTabPom[0]);
                        form.setField("304", strTabPom[1]);
                        form.setField("305", strTabPom[2]);
                        break;
                    case L_206://rodzaj
                        form.setField("306", wartosc);
                        break;
                    case L_207zl: //kwota ogólna
                        form.setField("307", wartosc);
                        break;
                    case L_207gr: 
                        form.setField("308", wartosc);
                        break;
                    case L_208zl: //w tym eksmisja
                        form.setField("309", wartosc);
                        break;
                    case L_208gr: 
                        form.setField("310", wartosc);
                        break;
                    // Row 9: 210 = 165+45, start 311, text in 314, amounts in 315 to 318.
                    case L_210: //data
                        Date data210 = DateUtils.parse(wartosc, "dd-MM-yyyy");
                        //Pole data podzielić na części wg wzoru: "dd-MM-yyyy" i umieścić w kolejnych polach formularza
                        strTabPom = podzielDateWgStdWzoru(data210);
                        form.setField("311", strTabPom[0]);
                        form.setField("312", strTabPom[1]);
                        form.setField("313", strTabPom[2]);
                        break;
                    case L_211://rodzaj
                        form.setField("314", wartosc);
                        break;
                    case L_212zl: //kwota ogólna
                        form.setField("315", wartosc);
                        break;
                    case L_212gr: 
                        form.setField("316", wartosc);
                        break;
                    case L_213zl: //w tym eksmisja
                        form.setField("317", wartosc);
                        break;
                    case L_213gr: 
                        form.setField("318", wartosc);
                        break;
                    // Row 10: 215 = 165+50, start 319, text in 322, amounts in 323 to 326.
                    case L_215: //data
                        Date data215 = DateUtils.parse(wartosc, "dd-MM-yyyy");
                        //Pole data podzielić na części wg wzoru: "dd-MM-yyyy" i umieścić w kolejnych polach formularza
                        strTabPom = podzielDateWgStdWzoru(data215);
                        form.setField("319", strTabPom[0]);
                        form.setField("320", strTabPom[1]);
                        form.setField("321", strTabPom[2]);
                        break;
                    case L_216://rodzaj
                        form.setField("322", wartosc);
                        break;
                    case L_217zl: //kwota ogólna
                        form.setField("323", wartosc);
                        break;
                    case L_217gr: 
                        form.setField("324", wartosc);
                        break;
                    case L_218zl: //w tym eksmisja
                        form.setField("325", wartosc);
                        break;
                    case L_218gr: 
                        form.setField("326", wartosc);
                        break;
                    // Row 11: 220 = 165+55, start 239+88 = 327, ending with L_223gr at 334.
                    case L_220: //data
                        Date data220 = DateUtils.parse(wartosc, "dd-MM-yyyy");
                        //Pole data podzielić na części wg wzoru: "dd-MM-yyyy" i umieścić w kolejnych polach formularza
                        strTabPom = podzielDateWgStdWzoru(data220);
                        form.setField("327", strTabPom[0]);
                        form.setField("328", strTabPom[1]);
                        form.setField("329", strTabPom[2]);
                        break;
                    case L_221://rodzaj
                        form.setField("330", wartosc);
                        break;
                    case L_222zl: //kwota ogólna
                        form.setField("331", wartosc);
                        break;
                    case L_222gr: 
                        form.setField("332", wartosc);
                        break;
                    case L_223zl: //w tym eksmisja
                        form.setField("333", wartosc);
                        break;
                    case L_223gr: 
                        form.setField("334", wartosc);
                        break;
                    // L_225 is plain text in 335, directly after the last row, and is not parsed
                    // as an amount.
                    case L_225: // Odsetki za opóźnienie
                        form.setField("335", wartosc); 
                        break;
                    // L_226 is a single date in 336 to 338, the last fields of part L; part Ly
                    // continues at 339.
                    case L_226: //data
                        Date data226 = DateUtils.parse(wartosc, "dd-MM-yyyy");
                        //Pole data podzielić na części wg wzoru: "dd-MM-yyyy" i umieścić w kolejnych polach formularza
                        strTabPom = podzielDateWgStdWzoru(data226);
                        form.setField("336", strTabPom[0]);
                        form.setField("337", strTabPom[1]);
                        form.setField("338", strTabPom[2]);
                        break;
                    default: break;
                 
                }
            }
        }
    }
    
    /**
     * Part Ly is a table of 25 rows. In row k, entry 228+8k is a date and entries 230+8k to 233+8k
     * are zl and gr pairs, filling eleven fields from 339+11k: three date parts, then eight amount
     * parts as text, zl before gr. For an amount entry Ly_n, take k = (n-228)/8 rounded down and j
     * = n-228-8k; the zl field is 342+11k+2(j-2), and the gr field is one higher.
     */
    private void generujDzialLy(AcroFields form) throws IOException, DocumentException {
        String[] strTabPom;
        for (Czesc.Pole pole : getPolaCzesci("Ly")) {
            String wartosc = pole.getContent();
            if (StringUtils.isNotEmpty(wartosc)) {
                switch (TytulJednopozycyjnyDzialLy.getByName(pole.getNr())) {
                    // Row 0 begins at 339, directly after L_226's last field 338, and ends with
                    // Ly_233gr at 349.
                    case Ly_228://data
                        Date data228 = DateUtils.parse(wartosc, "dd-MM-yyyy");
                        //Pole data podzielić na części wg wzoru: "dd-MM-yyyy" i umieścić w kolejnych polach formularza
                        strTabPom = podzielDateWgStdWzoru(data228);
                        form.setField("339", strTabPom[0]);
                        form.setField("340", strTabPom[1]);
                        form.setField("341", strTabPom[2]);
                        break;
                    case Ly_230zl: //kwota ogólna
                        form.setField("342", wartosc);
                        break;
                    case Ly_230gr: 
                        form.setField("343", wartosc);
                        break;
                    case Ly_231zl: //w tym eksmisja
                        form.setField("344", wartosc);
                        break;
                    case Ly_231gr: 
                        form.setField("345", wartosc);
                        break;
                    case Ly_232zl: //w tym eksmisja
                        form.setField("346", wartosc);
                        break;
                    case Ly_232gr: 
                        form.setField("347", wartosc);
                        break;
                    case Ly_233zl: //w tym eksmisja
                        form.setField("348", wartosc);
                        break;
                    case Ly_233gr: 
                        form.setField("349", wartosc);
                        break;
                    // Row 1: 236 = 228+8, start 339+11 = 350; Ly_238 goes to 353 and 354, and
                    // Ly_241gr closes the row at 360.
                    case Ly_236: //data
                        Date data236 = DateUtils.parse(wartosc, "dd-MM-yyyy");
                        //Pole data podzielić na części wg wzoru: "dd-MM-yyyy" i umieścić w kolejnych polach formularza
                        strTabPom = podzielDateWgStdWzoru(data236);
                        form.setField("350", strTabPom[0]);
                        form.setField("351", strTabPom[1]);
                        form.setField("352", strTabPom[2]);
                        break;
                    case Ly_238zl: //kwota ogólna
                        form.setField("353", wartosc);
                        break;
                    case Ly_238gr: 
                        form.setField("354", wartosc);
                        break;
                    case Ly_239zl: //w tym eksmisja
                        form.setField("355", wartosc);
                        break;
                    case Ly_239gr: 
                        form.setField("356", wartosc);
                        break;
                    case Ly_240zl: //w tym eksmisja
                        form.setField("357", wartosc);
                        break;
                    case Ly_240gr: 
                        form.setField("358", wartosc);
                        break;
                    case Ly_241zl: //w tym eksmisja
                        form.setField("359", wartosc);
                        break;
                    case Ly_241gr: 
                        form.setField("360", wartosc);
                        break;
                    // Row 2: 244 = 228+16, start 361; Ly_246 goes to 364 and 365, ending with
                    // Ly_249gr at 371.
                    case Ly_244: //data
                        Date data244 = DateUtils.parse(wartosc, "dd-MM-yyyy");
                        //Pole data podzielić na części wg wzoru: "dd-MM-yyyy" i umieścić w kolejnych polach formularza
                        strTabPom = podzielDateWgStdWzoru(data244);
                        form.setField("361", strTabPom[0]);
                        form.setField("362", strTabPom[1]);
                        form.setField("363", strTabPom[2]);
                        break;
                    case Ly_246zl: //kwota ogólna
                        form.setField("364", wartosc);
                        break;
                    case Ly_246gr: 
                        form.setField("365", wartosc);
                        break;
                    case Ly_247zl: //w tym eksmisja
                        form.setField("366", wartosc);
                        break;
                    case Ly_247gr: 
                        form.setField("367", wartosc);
                        break;
                    case Ly_248zl: //w tym eksmisja
                        form.setField("368", wartosc);
                        break;
                    case Ly_248gr: 
                        form.setField("369", wartosc);
                        break;
                    case Ly_249zl: //w tym eksmisja
                        form.setField("370", wartosc);
                        break;
                    case Ly_249gr: 
                        form.setField("371", wartosc);
                        break;
                    // Row 3: 252 = 228+24, start 372; Ly_254 goes to 375 and 376, ending with
                    // Ly_257gr at 382.
                    case Ly_252: //data
                        Date data252 = DateUtils.parse(wartosc, "dd-MM-yyyy");
                        //Pole data podzielić na części wg wzoru: "dd-MM-yyyy" i umieścić w kolejnych polach formularza
                        strTabPom = podzielDateWgStdWzoru(data252);
                        form.setField("372", strTabPom[0]);
                        form.setField("373", strTabPom[1]);
                        form.setField("374", strTabPom[2]);
                        break;
                    case Ly_254zl: //kwota ogólna
                        form.setField("375", wartosc);
                        break;
                    case Ly_254gr: 
                        form.setField("376", wartosc);
                        break;
                    case Ly_255zl: //w tym eksmisja
                        form.setField("377", wartosc);
                        break;
                    case Ly_255gr: 
                        form.setField("378", wartosc);
                        break;
                    case Ly_256zl: //w tym eksmisja
                        form.setField("379", wartosc);
                        break;
                    case Ly_256gr: 
                        form.setField("380", wartosc);
                        break;
                    case Ly_257zl: //w tym eksmisja
                        form.setField("381", wartosc);
                        break;
                    case Ly_257gr: 
                        form.setField("382", wartosc);
                        break;
                    // Row 4: 260 = 228+32, start 383; Ly_262 goes to 386 and 387, ending with
                    // Ly_265gr at 393.
                    case Ly_260: //data
                        Date data260 = DateUtils.parse(wartosc, "dd-MM-yyyy");
                        //Pole data podzielić na części wg wzoru: "dd-MM-yyyy" i umieścić w kolejnych polach formularza
                        strTabPom = podzielDateWgStdWzoru(data260);
                        form.setField("383", strTabPom[0]);
                        form.setField("384", strTabPom[1]);
                        form.setField("385", strTabPom[2]);
                        break;
                    case Ly_262zl: //kwota ogólna
                        form.setField("386", wartosc);
                        break;
                    case Ly_262gr: 
                        form.setField("387", wartosc);
                        break;
                    case Ly_263zl: //w tym eksmisja
                        form.setField("388", wartosc);
                        break;
                    case Ly_263gr: 
                        form.setField("389", wartosc);
                        break;
                    // Worked case: Ly_264zl has k = 4 and j = 4, giving 342+44+4 = 390.
                    case Ly_264zl: //w tym eksmisja
                        form.setField("390", wartosc);
                        break;
                    case Ly_264gr: 
                        form.setField("391", wartosc);
                        break;
                    case Ly_265zl: //w tym eksmisja
                        form.setField("392", wartosc);
                        break;
                    case Ly_265gr: 
                        form.setField("393", wartosc);
                        break;
                    // Row 5: 268 = 228+40, start 394; Ly_270 goes to 397 and 398, ending with
                    // Ly_273gr at 404.
                    case Ly_268: //data
                        Date data268 = DateUtils.parse(wartosc, "dd-MM-yyyy");
                        //Pole data podzielić na części wg wzoru: "dd-MM-yyyy" i umieścić w kolejnych polach formularza
                        strTabPom = podzielDateWgStdWzoru(data268);
                        form.setField("394", strTabPom[0]);
                        form.setField("395", strTabPom[1]);
                        form.setField("396", strTabPom[2]);
                        break;
                    case Ly_270zl: //kwota ogólna
                        form.setField("397", wartosc);
                        break;
                    case Ly_270gr: 
                        form.setField("398", wartosc);
                        break;
                    case Ly_271zl: //w tym eksmisja
                        form.setField("399", wartosc);
                        break;
                    case Ly_271gr: 
                        form.setField("400", wartosc);
                        break;
                    case Ly_272zl: //w tym eksmisja
                        form.setField("401", wartosc);
                        break;
                    case Ly_272gr: 
                        form.setField("402", wartosc);
                        break;
                    case Ly_273zl: //w tym eksmisja
                        form.setField("403", wartosc);
                        break;
                    case Ly_273gr: 
                        form.setField("404", wartosc);
                        break;
                    // Row 6: 276 = 228+48, start 405; Ly_278 goes to 408 and 409, ending with
                    // Ly_281gr at 415.
                    case Ly_276: //data
                        Date data276 = DateUtils.parse(wartosc, "dd-MM-yyyy");
                        //Pole data podzielić na części wg wzoru: "dd-MM-yyyy" i umieścić w kolejnych polach formularza
                        strTabPom = podzielDateWgStdWzoru(data276);
                        form.setField("405", strTabPom[0]);
                        form.setField("406", strTabPom[1]);
                        form.setField("407", strTabPom[2]);
                        break;
                    case Ly_278zl: //kwota ogólna
                        form.setField("408", wartosc);
                        break;
                    case Ly_278gr: 
                        form.setField("409", wartosc);
                        break;
                    case Ly_279zl: //w tym eksmisja
                        form.setField("410", wartosc);
                        break;
                    case Ly_279gr: 
                        form.setField("411", wartosc);
                        break;
                    case Ly_280zl: //w tym eksmisja
                        form.setField("412", wartosc);
                        break;
                    case Ly_280gr: 
                        form.setField("413", wartosc);
                        break;
                    case Ly_281zl: //w tym eksmisja
                        form.setField("414", wartosc);
                        break;
                    case Ly_281gr: 
                        form.setField("415", wartosc);
                        break;
                    // Row 7: 284 = 228+56, start 416; Ly_286 goes to 419 and 420, ending with
                    // Ly_289gr at 426.
                    case Ly_284: //data
                        Date data284 = DateUtils.parse(wartosc, "dd-MM-yyyy");
                        //Pole data podzielić na części wg wzoru: "dd-MM-yyyy" i umieścić w kolejnych polach formularza
                        strTabPom = podzielDateWgStdWzoru(data284);
                        form.setField("416", strTabPom[0]);
                        form.setField("417", strTabPom[1]);
                        form.setField("418", strTabPom[2]);
                        break;
                    case Ly_286zl: //kwota ogólna
                        form.setField("419", wartosc);
                        break;
                    case Ly_286gr: 
                        form.setField("420", wartosc);
                        break;
                    case Ly_287zl: //w tym eksmisja
                        form.setField("421", wartosc);
                        break;
                    case Ly_287gr: 
                        form.setField("422", wartosc);
                        break;
                    case Ly_288zl: //w tym eksmisja
                        form.setField("423", wartosc);
                        break;
                    case Ly_288gr: 
                        form.setField("424", wartosc);
                        break;
                    case Ly_289zl: //w tym eksmisja
                        form.setField("425", wartosc);
                        break;
                    case Ly_289gr: 
                        form.setField("426", wartosc);
                        break;
                    // Row 8: 292 = 228+64, start 427; Ly_294 goes to 430 and 431, ending with
                    // Ly_297gr at 437.
                    case Ly_292: //data
                        Date data292 = DateUtils.parse(wartosc, "dd-MM-yyyy");
                        //Pole data podzielić na części wg wzoru: "dd-MM-yyyy" i umieścić w kolejnych polach formularza
                        strTabPom = podzielDateWgStdWzoru(data292);
                        form.setField("427", strTabPom[0]);
                        form.setField("428", strTabPom[1]);
                        form.setField("429", strTabPom[2]);
                        break;
                    case Ly_294zl: //kwota ogólna
                        form.setField("430", wartosc);
                        break;
                    case Ly_294gr: 
                        form.setField("431", wartosc);
                        break;
                    case Ly_295zl: //w tym eksmisja
                        form.setField("432", wartosc);
                        break;
                    case Ly_295gr: 
                        form.setField("433", wartosc);
                        break;
                    case Ly_296zl: //w tym eksmisja
                        form.setField("434", wartosc);
                        break;
                    case Ly_296gr: 
                        form.setField("435", wartosc);
                        break;
                    case Ly_297zl: //w tym eksmisja
                        form.setField("436", wartosc);
                        break;
                    case Ly_297gr: 
                        form.setField("437", wartosc);
                        break;
                    // Row 9: 300 = 228+72, start 438; Ly_302 goes to 441 and 442, ending with
                    // Ly_305gr at 448.
                    case Ly_300: //data
                        Date data300 = DateUtils.parse(wartosc, "dd-MM-yyyy");
                        //Pole data podzielić na części wg wzoru: "dd-MM-yyyy" i umieścić w kolejnych polach formularza
                        strTabPom = podzielDateWgStdWzoru(data300);
                        form.setField("438", strTabPom[0]);
                        form.setField("439", strTabPom[1]);
                        form.setField("440", strTabPom[2]);
                        break;
                    case Ly_302zl: //kwota ogólna
                        form.setField("441", wartosc);
                        break;
                    case Ly_302gr: 
                        form.setField("442", wartosc);
                        break;
                    case Ly_303zl: //w tym eksmisja
                        form.setField("443", wartosc);
                        break;
                    case Ly_303gr: 
                        form.setField("444", wartosc);
                        break;
                    case Ly_304zl: //w tym eksmisja
                        form.setField("445", wartosc);
                        break;
                    case Ly_304gr: 
                        form.setField("446", wartosc);
                        break;
                    case Ly_305zl: //w tym eksmisja
                        form.setField("447", wartosc);
                        break;
                    case Ly_305gr: 
                        form.setField("448", wartosc);
                        break;
                    // Row 10: 308 = 228+80, start 449; Ly_310 goes to 452 and 453, ending with
                    // Ly_313gr at 459.
                    case Ly_308: //data
                        Date data308 = DateUtils.parse(wartosc, "dd-MM-yyyy");
                        //Pole data podzielić na części wg wzoru: "dd-MM-yyyy" i umieścić w kolejnych polach formularza
                        strTabPom = podzielDateWgStdWzoru(data308);
                        form.setField("449", strTabPom[0]);
                        form.setField("450", strTabPom[1]);
                        form.setField("451", strTabPom[2]);
                        break;
                    case Ly_310zl: //kwota ogólna
                        form.setField("452", wartosc);
                        break;
                    case Ly_310gr: 
                        form.setField("453", wartosc);
                        break;
                    case Ly_311zl: //w tym eksmisja
                        form.setField("454", wartosc);
                        break;
                    case Ly_311gr: 
                        form.setField("455", wartosc);
                        break;
                    case Ly_312zl: //w tym eksmisja
                        form.setField("456", wartosc);
                        break;
                    case Ly_312gr: 
                        form.setField("457", wartosc);
                        break;
                    case Ly_313zl: //w tym eksmisja
                        form.setField("458", wartosc);
                        break;
                    case Ly_313gr: 
                        form.setField("459", wartosc);
                        break;
                    // Row 11: 316 = 228+88, start 460; Ly_318 goes to 463 and 464, ending with
                    // Ly_321gr at 470.
                    case Ly_316: //data
                        Date data316 = DateUtils.parse(wartosc, "dd-MM-yyyy");
                        //Pole data podzielić na części wg wzoru: "dd-MM-yyyy" i umieścić w kolejnych polach formularza
                        strTabPom = podzielDateWgStdWzoru(data316);
                        form.setField("460", strTabPom[0]);
                        form.setField("461", strTabPom[1]);
                        form.setField("462", strTabPom[2]);
                        break;
                    case Ly_318zl: //kwota ogólna
                        form.setField("463", wartosc);
                        break;
                    case Ly_318gr: 
                        form.setField("464", wartosc);
                        break;
                    case Ly_319zl: //w tym eksmisja
                        form.setField("465", wartosc);
                        break;
                    case Ly_319gr: 
                        form.setField("466", wartosc);
                        break;
                    case Ly_320zl: //w tym eksmisja
                        form.setField("467", wartosc);
                        break;
                    case Ly_320gr: 
                        form.setField("468", wartosc);
                        break;
                    case Ly_321zl: //w tym eksmisja
                        form.setField("469", wartosc);
                        break;
                    case Ly_321gr: 
                        form.setField("470", wartosc);
                        break;
                    // Row 12: 324 = 228+96, start 471; Ly_326 goes to 474 and 475, ending with
                    // Ly_329gr at 481.
                    case Ly_324: //data
                        Date data324 = DateUtils.parse(wartosc, "dd-MM-yyyy");
                        //Pole data podzielić na części wg wzoru: "dd-MM-yyyy" i umieścić w kolejnych polach formularza
                        strTabPom = podzielDateWgStdWzoru(data324);
                        form.setField("471", strTabPom[0]);
                        form.setField("472", strTabPom[1]);
                        form.setField("473", strTabPom[2]);
                        break;
                    case Ly_326zl: //kwota ogólna
                        form.setField("474", wartosc);
                        break;
                    case Ly_326gr: 
                        form.setField("475", wartosc);
                        break;
                    case Ly_327zl: //w tym eksmisja
                        form.setField("476", wartosc);
                        break;
                    case Ly_327gr: 
                        form.setField("477", wartosc);
                        break;
                    case Ly_328zl: //w tym eksmisja
                        form.setField("478", wartosc);
                        break;
                    case Ly_328gr: 
                        form.setField("479", wartosc);
                        break;
                    case Ly_329zl: //w tym eksmisja
                        form.setField("480", wartosc);
                        break;
                    case Ly_329gr: 
                        form.setField("481", wartosc);
                        break;
                    // Row 13: 332 = 228+104, start 482; Ly_334 goes to 485 and 486, ending with
                    // Ly_337gr at 492.
                    case Ly_332: //data
                        Date data332 = DateUtils.parse(wartosc, "dd-MM-yyyy");
                        //Pole data podzielić na części wg wzoru: "dd-MM-yyyy" i umieścić w kolejnych polach formularza
                        strTabPom = podzielDateWgStdWzoru(data332);
                        form.setField("482", strTabPom[0]);
                        form.setField("483", strTabPom[1]);
                        form.setField("484", strTabPom[2]);
                        break;
                    case Ly_334zl: //kwota ogólna
                        form.setField("485", wartosc);
                        break;
                    case Ly_334gr: 
                        form.setField("486", wartosc);
                        break;
                    case Ly_335zl: //w tym eksmisja
                        form.setField("487", wartosc);
                        break;
                    case Ly_335gr: 
                        form.setField("488", wartosc);
                        break;
                    case Ly_336zl: //w tym eksmisja
                        form.setField("489", wartosc);
                        break;
                    case Ly_336gr: 
                        form.setField("490", wartosc);
                        break;
                    case Ly_337zl: //w tym eksmisja
                        form.setField("491", wartosc);
                        break;
                    case Ly_337gr: 
                        form.setField("492", wartosc);
                        break;
                    // Row 14: 340 = 228+112, start 493; Ly_342 goes to 496 and 497, ending with
                    // Ly_345gr at 503.
                    case Ly_340: //data
                        Date data340 = DateUtils.parse(wartosc, "dd-MM-yyyy");
                        //Pole data podzielić na części wg wzoru: "dd-MM-yyyy" i umieścić w kolejnych polach formularza
                        strTabPom = podzielDateWgStdWzoru(data340);
                        form.setField("493", strTabPom[0]);
                        form.setField("494", strTabPom[1]);
                        form.setField("495", strTabPom[2]);
                        break;
                    case Ly_342zl: //kwota ogólna
                        form.setField("496", wartosc);
                        break;
                    case Ly_342gr: 
                        form.setField("497", wartosc);
                        break;
                    case Ly_343zl: //w tym eksmisja
                        form.setField("498", wartosc);
                        break;
                    case Ly_343gr: 
                        form.setField("499", wartosc);
                        break;
                    case Ly_344zl: //w tym eksmisja
                        form.setField("500", wartosc);
                        break;
                    case Ly_344gr: 
                        form.setField("501", wartosc);
                        break;
                    case Ly_345zl: //w tym eksmisja
                        form.setField("502", wartosc);
                        break;
                    case Ly_345gr: 
                        form.setField("503", wartosc);
                        break;
                    // Row 15: 348 = 228+120, start 504; Ly_350 goes to 507 and 508, ending with
                    // Ly_353gr at 514.
                    case Ly_348: //data
                        Date data348 = DateUtils.parse(wartosc, "dd-MM-yyyy");
                        //Pole data podzielić na części wg wzoru: "dd-MM-yyyy" i umieścić w kolejnych polach formularza
                        strTabPom = podzielDateWgStdWzoru(data348);
                        form.setField("504", strTabPom[0]);
                        form.setField("505", strTabPom[1]);
                        form.setField("506", strTabPom[2]);
                        break;
                    case Ly_350zl: //kwota ogólna
                        form.setField("507", wartosc);
                        break;
                    case Ly_350gr: 
                        form.setField("508", wartosc);
                        break;
                    case Ly_351zl: //w tym eksmisja
                        form.setField("509", wartosc);
                        break;
                    case Ly_351gr: 
                        form.setField("510", wartosc);
                        break;
                    case Ly_352zl: //w tym eksmisja
                        form.setField("511", wartosc);
                        break;
                    case Ly_352gr: 
                        form.setField("512", wartosc);
                        break;
                    case Ly_353zl: //w tym eksmisja
                        form.setField("513", wartosc);
                        break;
                    case Ly_353gr: 
                        form.setField("514", wartosc);
                        break;
                    // Row 16: 356 = 228+128, start 515; Ly_358 goes to 518 and 519, ending with
                    // Ly_361gr at 525.
                    case Ly_356: //data
                        Date data356 = DateUtils.parse(wartosc, "dd-MM-yyyy");
                        //Pole data podzielić na części wg wzoru: "dd-MM-yyyy" i umieścić w kolejnych polach formularza
                        strTabPom = podzielDateWgStdWzoru(data356);
                        form.setField("515", strTabPom[0]);
                        form.setField("516", strTabPom[1]);
                        form.setField("517", strTabPom[2]);
                        break;
                    case Ly_358zl: //kwota ogólna
                        form.setField("518", wartosc);
                        break;
                    case Ly_358gr: 
                        form.setField("519", wartosc);
                        break;
                    case Ly_359zl: //w tym eksmisja
                        form.setField("520", wartosc);
                        break;
                    case Ly_359gr: 
                        form.setField("521", wartosc);
                        break;
                    case Ly_360zl: //w tym eksmisja
                        form.setField("522", wartosc);
                        break;
                    case Ly_360gr: 
                        form.setField("523", wartosc);
                        break;
                    case Ly_361zl: //w tym eksmisja
                        form.setField("524", wartosc);
                        break;
                    case Ly_361gr: 
                        form.setField("525", wartosc);
                        break;
                    // Row 17: 364 = 228+136, start 526; Ly_366 goes to 529 and 530, ending with
                    // Ly_369gr at 536.
                    case Ly_364: //data
                        Date data364 = DateUtils.parse(wartosc, "dd-MM-yyyy");
                        //Pole data podzielić na części wg wzoru: "dd-MM-yyyy" i umieścić w kolejnych polach formularza
                        strTabPom = podzielDateWgStdWzoru(data364);
                        form.setField("526", strTabPom[0]);
                        form.setField("527", strTabPom[1]);
                        form.setField("528", strTabPom[2]);
                        break;
                    case Ly_366zl: //kwota ogólna
                        form.setField("529", wartosc);
                        break;
                    case Ly_366gr: 
                        form.setField("530", wartosc);
                        break;
                    case Ly_367zl: //w tym eksmisja
                        form.setField("531", wartosc);
                        break;
                    case Ly_367gr: 
                        form.setField("532", wartosc);
                        break;
                    case Ly_368zl: //w tym eksmisja
                        form.setField("533", wartosc);
                        break;
                    case Ly_368gr: 
                        form.setField("534", wartosc);
                        break;
                    case Ly_369zl: //w tym eksmisja
                        form.setField("535", wartosc);
                        break;
                    case Ly_369gr: 
                        form.setField("536", wartosc);
                        break;
                    // Row 18: 372 = 228+144, start 537; Ly_374 goes to 540 and 541, ending with
                    // Ly_377gr at 547.
                    case Ly_372: //data
                        Date data372 = DateUtils.parse(wartosc, "dd-MM-yyyy");
                        //Pole data podzielić na części wg wzoru: "dd-MM-yyyy" i umieścić w kolejnych polach formularza
                        strTabPom = podzielDateWgStdWzoru(data372);
                        form.setField("537", strTabPom[0]);
                        form.setField("538", strTabPom[1]);
                        form.setField("539", strTabPom[2]);
                        break;
                    case Ly_374zl: //kwota ogólna
                        form.setField("540", wartosc);
                        break;
                    case Ly_374gr: 
                        form.setField("541", wartosc);
                        break;
                    case Ly_375zl: //w tym eksmisja
                        form.setField("542", wartosc);
                        break;
                    case Ly_375gr: 
                        form.setField("543", wartosc);
                        break;
                    case Ly_376zl: //w tym eksmisja
                        form.setField("544", wartosc);
                        break;
                    case Ly_376gr: 
                        form.setField("545", wartosc);
                        break;
                    case Ly_377zl: //w tym eksmisja
                        form.setField("546", wartosc);
                        break;
                    case Ly_377gr: 
                        form.setField("547", wartosc);
                        break;
                    // Row 19: 380 = 228+152, start 548; Ly_382 goes to 551 and 552, ending with
                    // Ly_385gr at 558.
                    case Ly_380: //data
                        Date data380 = DateUtils.parse(wartosc, "dd-MM-yyyy");
                        //Pole data podzielić na części wg wzoru: "dd-MM-yyyy" i umieścić w kolejnych polach formularza
                        strTabPom = podzielDateWgStdWzoru(data380);
                        form.setField("548", strTabPom[0]);
                        form.setField("549", strTabPom[1]);
                        form.setField("550", strTabPom[2]);
                        break;
                    case Ly_382zl: //kwota ogólna
                        form.setField("551", wartosc);
                        break;
                    case Ly_382gr: 
                        form.setField("552", wartosc);
                        break;
                    case Ly_383zl: //w tym eksmisja
                        form.setField("553", wartosc);
                        break;
                    case Ly_383gr: 
                        form.setField("554", wartosc);
                        break;
                    case Ly_384zl: //w tym eksmisja
                        form.setField("555", wartosc);
                        break;
                    case Ly_384gr: 
                        form.setField("556", wartosc);
                        break;
                    case Ly_385zl: //w tym eksmisja
                        form.setField("557", wartosc);
                        break;
                    case Ly_385gr: 
                        form.setField("558", wartosc);
                        break;
                    // Row 20: 388 = 228+160, start 559; Ly_390 goes to 562 and 563, ending with
                    // Ly_393gr at 569.
                    case Ly_388: //data
                        Date data388 = DateUtils.parse(wartosc, "dd-MM-yyyy");
                        //Pole data podzielić na części wg wzoru: "dd-MM-yyyy" i umieścić w kolejnych polach formularza
                        strTabPom = podzielDateWgStdWzoru(data388);
                        form.setField("559", strTabPom[0]);
                        form.setField("560", strTabPom[1]);
                        form.setField("561", strTabPom[2]);
                        break;
                    case Ly_390zl: //kwota ogólna
                        form.setField("562", wartosc);
                        break;
                    case Ly_390gr: 
                        form.setField("563", wartosc);
                        break;
                    case Ly_391zl: //w tym eksmisja
                        form.setField("564", wartosc);
                        break;
                    case Ly_391gr: 
                        form.setField("565", wartosc);
                        break;
                    case Ly_392zl: //w tym eksmisja
                        form.setField("566", wartosc);
                        break;
                    case Ly_392gr: 
                        form.setField("567", wartosc);
                        break;
                    case Ly_393zl: //w tym eksmisja
                        form.setField("568", wartosc);
                        break;
                    case Ly_393gr: 
                        form.setField("569", wartosc);
                        break;
                    // Row 21: 396 = 228+168, start 570; Ly_398 goes to 573 and 574, ending with
                    // Ly_401gr at 580.
                    case Ly_396: //data
                        Date data396 = DateUtils.parse(wartosc, "dd-MM-yyyy");
                        //Pole data podzielić na części wg wzoru: "dd-MM-yyyy" i umieścić w kolejnych polach formularza
                        strTabPom = podzielDateWgStdWzoru(data396);
                        form.setField("570", strTabPom[0]);
                        form.setField("571", strTabPom[1]);
                        form.setField("572", strTabPom[2]);
                        break;
                    case Ly_398zl: //kwota ogólna
                        form.setField("573", wartosc);
                        break;
                    case Ly_398gr: 
                        form.setField("574", wartosc);
                        break;
                    case Ly_399zl: //w tym eksmisja
                        form.setField("575", wartosc);
                        break;
                    case Ly_399gr: 
                        form.setField("576", wartosc);
                        break;
                    case Ly_400zl: //w tym eksmisja
                        form.setField("577", wartosc);
                        break;
                    case Ly_400gr: 
                        form.setField("578", wartosc);
                        break;
                    case Ly_401zl: //w tym eksmisja
                        form.setField("579", wartosc);
                        break;
                    case Ly_401gr: 
                        form.setField("580", wartosc);
                        break;
                    // Row 22: 404 = 228+176, start 581; Ly_406 goes to 584 and 585, ending with
                    // Ly_409gr at 591.
                    case Ly_404: //data
                        Date data404 = DateUtils.parse(wartosc, "dd-MM-yyyy");
                        //Pole data podzielić na części wg wzoru: "dd-MM-yyyy" i umieścić w kolejnych polach formularza
                        strTabPom = podzielDateWgStdWzoru(data404);
                        form.setField("581", strTabPom[0]);
                        form.setField("582", strTabPom[1]);
                        form.setField("583", strTabPom[2]);
                        break;
                    case Ly_406zl: //kwota ogólna
                        form.setField("584", wartosc);
                        break;
                    case Ly_406gr: 
                        form.setField("585", wartosc);
                        break;
                    case Ly_407zl: //w tym eksmisja
                        form.setField("586", wartosc);
                        break;
                    case Ly_407gr: 
                        form.setField("587", wartosc);
                        break;
                    case Ly_408zl: //w tym eksmisja
                        form.setField("588", wartosc);
                        break;
                    case Ly_408gr: 
                        form.setField("589", wartosc);
                        break;
                    case Ly_409zl: //w tym eksmisja
                        form.setField("590", wartosc);
                        break;
                    case Ly_409gr: 
                        form.setField("591", wartosc);
                        break;
                    // Row 23: 412 = 228+184, start 592; Ly_414 goes to 595 and 596, ending with
                    // Ly_417gr at 602.
                    case Ly_412: //data
                        Date data412 = DateUtils.parse(wartosc, "dd-MM-yyyy");
                        //Pole data podzielić na części wg wzoru: "dd-MM-yyyy" i umieścić w kolejnych polach formularza
                        strTabPom = podzielDateWgStdWzoru(data412);
                        form.setField("592", strTabPom[0]);
                        form.setField("593", strTabPom[1]);
                        form.setField("594", strTabPom[2]);
                        break;
                    case Ly_414zl: //kwota ogólna
                        form.setField("595", wartosc);
                        break;
                    case Ly_414gr: 
                        form.setField("596", wartosc);
                        break;
                    case Ly_415zl: //w tym eksmisja
                        form.setField("597", wartosc);
                        break;
                    case Ly_415gr: 
                        form.setField("598", wartosc);
                        break;
                    case Ly_416zl: //w tym eksmisja
                        form.setField("599", wartosc);
                        break;
                    case Ly_416gr: 
                        form.setField("600", wartosc);
                        break;
                    case Ly_417zl: //w tym eksmisja
                        form.setField("601", wartosc);
                        break;
                    case Ly_417gr: 
                        form.setField("602", wartosc);
                        break;
                    // Row 24, the last: 420 = 228+192, start 339+264 = 603, and Ly_425gr ends the
                    // table at 613.
                    case Ly_420: //data
                        Date data420 = DateUtils.parse(wartosc, "dd-MM-yyyy");
                        //Pole data podzielić na części wg wzoru: "dd-MM-yyyy" i umieścić w kolejnych polach formularza
                        strTabPom = podzielDateWgStdWzoru(data420);
                        form.setField("603", strTabPom[0]);
                        form.setField("604", strTabPom[1]);
                        form.setField("605", strTabPom[2]);
                        break;
                    case Ly_422zl: //kwota ogólna
                        form.setField("606", wartosc);
                        break;
                    case Ly_422gr: 
                        form.setField("607", wartosc);
                        break;
                    case Ly_423zl: //w tym eksmisja
                        form.setField("608", wartosc);
                        break;
                    case Ly_423gr: 
                        form.setField("609", wartosc);
                        break;
                    case Ly_424zl: //w tym eksmisja
                        form.setField("610", wartosc);
                        break;
                    case Ly_424gr: 
                        form.setField("611", wartosc);
                        break;
                    case Ly_425zl: //w tym eksmisja
                        form.setField("612", wartosc);
                        break;
                    case Ly_425gr: 
                        form.setField("613", wartosc);
                        break;
                    // Entry numbers without a case here, such as the one after each row's date,
                    // are read and ignored.
                    default: break;
                }
            }
        }    
    }
    
    /**
     * Part M has one handled entry, M_428, written to 614, between part Ly's last field 613 and
     * the header's repeated fields 615 to 618.
     */
    private void generujDzialM(AcroFields form) throws IOException, DocumentException {
        for (Czesc.Pole pole : getPolaCzesci("M")) {
            String wartosc = pole.getContent();
            if (StringUtils.isNotEmpty(wartosc)) {
                switch (TytulJednopozycyjnyDzialM.getByName(pole.getNr())) {
                    case M_428://Inne wnioski
                        form.setField("614", wartosc);
                        break;
                    default: break;
                }
            }
        }    
    }
    
    /**
     * Part N is a table of 15 rows of 12 entries. Row k opens with entry 431+12k, which podzielNIP
     * splits into four parts for fields 619+15k to 622+15k. Entries 432+12k to 442+12k are copied
     * as text into 623+15k to 633+15k, so a text entry m of row k lands in 623+15k+(m-432-12k).
     * Four indices are read from the split, so it must yield at least four parts.
     */
    private void generujDzialN(AcroFields form) throws IOException, DocumentException {
        String[] strTabPom;
        for (Czesc.Pole pole : getPolaCzesci("N")) {
            String wartosc = pole.getContent();
            if (StringUtils.isNotEmpty(wartosc)) {
                switch (TytulJednopozycyjnyDzialN.getByName(pole.getNr())) {
                    // Row 0: the split fills 619 to 622, directly after the header's repeated
                    // fields end at 618.
                    case N_431 : //Nip
                        strTabPom = podzielNIP(wartosc);
                        form.setField("619", strTabPom[0]);
                        form.setField("620", strTabPom[1]);
                        form.setField("621", strTabPom[2]);
                        form.setField("622", strTabPom[3]);
                        break;
                    case N_432:
                        // Row 0's text entries start here: N_432 lands in 623, and each following
                        // entry is one field higher, up to N_442 in 633.
                        form.setField("623", wartosc);
                        break;
                    case N_433 : 
                        form.setField("624", wartosc);
                        break;
                    case N_434:
                        form.setField("625", wartosc);
                        break;
                    case N_435:
                        form.setField("626", wartosc);
                        break;
                    case N_436:
                        form.setField("627", wartosc);
                        break;
                    case N_437:
                        form.setField("628", wartosc);
                        break;
                    case N_438:
                        form.setField("629", wartosc);
                        break;
                    case N_439:
                        form.setField("630", wartosc);
                        break;
                    case N_440:
                        form.setField("631", wartosc);
                        break;
                    case N_441 : 
                        form.setField("632", wartosc);
                        break;
                    case N_442:
                        form.setField("633", wartosc);
                        break;
                    // Row 1: 443 = 431+12, split into 619+15 = 634 to 637; its text entries fill
                    // 638 to 648.
                    case N_443 : //Nip
                        strTabPom = podzielNIP(wartosc);
                        form.setField("634", strTabPom[0]);
                        form.setField("635", strTabPom[1]);
                        form.setField("636", strTabPom[2]);
                        form.setField("637", strTabPom[3]);
                        break;
                    case N_444:
                        form.setField("638", wartosc);
                        break;
                    case N_445 : 
                        form.setField("639", wartosc);
                        break;
                    case N_446:
                        form.setField("640", wartosc);
                        break;
                    case N_447:
                        form.setField("641", wartosc);
                        break;
                    case N_448:
                        form.setField("642", wartosc);
                        break;
                    case N_449:
                        form.setField("643", wartosc);
                        break;
                    case N_450:
                        form.setField("644", wartosc);
                        break;
                    case N_451:
                        form.setField("645", wartosc);
                        break;
                    case N_452 : 
                        form.setField("646", wartosc);
                        break;
                    case N_453:
                        form.setField("647", wartosc);
                        break;
                    case N_454:
                        form.setField("648", wartosc);
                        break;
                    // Row 2: 455 = 431+24, split into 649 to 652; its text entries fill 653 to
                    // 663.
                    case N_455 : //Nip
                        strTabPom = podzielNIP(wartosc);
                        form.setField("649", strTabPom[0]);
                        form.setField("650", strTabPom[1]);
                        form.setField("651", strTabPom[2]);
                        form.setField("652", strTabPom[3]);
                        break;
                    case N_456:
                        form.setField("653", wartosc);
                        break;
                    case N_457 : 
                        form.setField("654", wartosc);
                        break;
                    case N_458:
                        form.setField("655", wartosc);
                        break;
                    case N_459:
                        form.setField("656", wartosc);
                        break;
                    case N_460:
                        form.setField("657", wartosc);
                        break;
                    case N_461:
                        form.setField("658", wartosc);
                        break;
                    case N_462:
                        form.setField("659", wartosc);
                        break;
                    case N_463:
                        form.setField("660", wartosc);
                        break;
                    case N_464 : 
                        form.setField("661", wartosc);
                        break;
                    case N_465:
                        form.setField("662", wartosc);
                        break;
                    case N_466:
                        form.setField("663", wartosc);
                        break;
                    // Row 3: 467 = 431+36, split into 664 to 667; its text entries fill 668 to
                    // 678.
                    case N_467 : //Nip
                        strTabPom = podzielNIP(wartosc);
                        form.setField("664", strTabPom[0]);
                        form.setField("665", strTabPom[1]);
                        form.setField("666", strTabPom[2]);
                        form.setField("667", strTabPom[3]);
                        break;
                    case N_468:
                        form.setField("668", wartosc);
                        break;
                    case N_469 : 
                        form.setField("669", wartosc);
                        break;
                    case N_470:
                        form.setField("670", wartosc);
                        break;
                    case N_471:
                        form.setField("671", wartosc);
                        break;
                    case N_472:
                        form.setField("672", wartosc);
                        break;
                    case N_473:
                        form.setField("673", wartosc);
                        break;
                    case N_474:
                        form.setField("674", wartosc);
                        break;
                    case N_475:
                        form.setField("675", wartosc);
                        break;
                    case N_476 : 
                        form.setField("676", wartosc);
                        break;
                    case N_477:
                        form.setField("677", wartosc);
                        break;
                    case N_478:
                        form.setField("678", wartosc);
                        break;
                    // Row 4: 479 = 431+48, split into 679 to 682; its text entries fill 683 to
                    // 693.
                    case N_479 : // NIP
                        strTabPom = podzielNIP(wartosc);
                        form.setField("679", strTabPom[0]);
                        form.setField("680", strTabPom[1]);
                        form.setField("681", strTabPom[2]);
                        form.setField("682", strTabPom[3]);
                        break;
                    case N_480:
                        form.setField("683", wartosc);
                        break;
                    case N_481 : 
                        form.setField("684", wartosc);
                        break;
                    case N_482:
                        form.setField("685", wartosc);
                        break;
                    case N_483:
                        form.setField("686", wartosc);
                        break;
                    case N_484:
                        form.setField("687", wartosc);
                        break;
                    case N_485:
                        form.setField("688", wartosc);
                        break;
                    case N_486:
                        form.setField("689", wartosc);
                        break;
                    case N_487:
                        form.setField("690", wartosc);
                        break;
                    case N_488 : 
                        form.setField("691", wartosc);
                        break;
                    case N_489:
                        form.setField("692", wartosc);
                        break;
                    case N_490:
                        form.setField("693", wartosc);
                        break;
                    // Row 5: 491 = 431+60, split into 694 to 697; its text entries fill 698 to
                    // 708.
                    case N_491 : //NIP
                        strTabPom = podzielNIP(wartosc);
                        form.setField("694", strTabPom[0]);
                        form.setField("695", strTabPom[1]);
                        form.setField("696", strTabPom[2]);
                        form.setField("697", strTabPom[3]);
                        break;
                    case N_492:
                        form.setField("698", wartosc);
                        break;
                    case N_493 : 
                        form.setField("699", wartosc);
                        break;
                    case N_494:
                        form.setField("700", wartosc);
                        break;
                    case N_495:
                        form.setField("701", wartosc);
                        break;
                    case N_496:
                        form.setField("702", wartosc);
                        break;
                    case N_497:
                        form.setField("703", wartosc);
                        break;
                    case N_498:
                        form.setField("704", wartosc);
                        break;
                    case N_499:
                        form.setField("705", wartosc);
                        break;
                    // Worked case: N_500 is in row 5, so its field is 623+75+(500-492) = 706.
                    case N_500 : 
                        form.setField("706", wartosc);
                        break;
                    case N_501:
                        form.setField("707", wartosc);
                        break;
                    case N_502:
                        form.setField("708", wartosc);
                        break;
                    // Row 6: 503 = 431+72, split into 709 to 712; its text entries fill 713 to
                    // 723.
                    case N_503 : // Nip
                        strTabPom = podzielNIP(wartosc);
                        form.setField("709", strTabPom[0]);
                        form.setField("710", strTabPom[1]);
                        form.setField("711", strTabPom[2]);
                        form.setField("712", strTabPom[3]);
                        break;
                    case N_504:
                        form.setField("713", wartosc);
                        break;
                    case N_505 : 
                        form.setField("714", wartosc);
                        break;
                    case N_506:
                        form.setField("715", wartosc);
                        break;
                    case N_507:
                        form.setField("716", wartosc);
                        break;
                    case N_508:
                        form.setField("717", wartosc);
                        break;
                    case N_509:
                        form.setField("718", wartosc);
                        break;
                    case N_510:
                        form.setField("719", wartosc);
                        break;
                    case N_511:
                        form.setField("720", wartosc);
                        break;
                    case N_512 : 
                        form.setField("721", wartosc);
                        break;
                    case N_513:
                        form.setField("722", wartosc);
                        break;
                    case N_514:
                        form.setField("723", wartosc);
                        break;
                    // Row 7: 515 = 431+84, split into 724 to 727; its text entries fill 728 to
                    // 738.
                    case N_515 : // Nip
                        strTabPom = podzielNIP(wartosc);
                        form.setField("724", strTabPom[0]);
                        form.setField("725", strTabPom[1]);
                        form.setField("726", strTabPom[2]);
                        form.setField("727", strTabPom[3]);
                        break;
                    case N_516:
                        form.setField("728", wartosc);
                        break;
                    case N_517 : 
                        form.setField("729", wartosc);
                        break;
                    case N_518:
                        form.setField("730", wartosc);
                        break;
                    case N_519:
                        form.setField("731", wartosc);
                        break;
                    case N_520:
                        form.setField("732", wartosc);
                        break;
                    case N_521:
                        form.setField("733", wartosc);
                        break;
                    case N_522:
                        form.setField("734", wartosc);
                        break;
                    case N_523:
                        form.setField("735", wartosc);
                        break;
                    case N_524 : 
                        form.setField("736", wartosc);
                        break;
                    case N_525:
                        form.setField("737", wartosc);
                        break;
                    case N_526:
                        form.setField("738", wartosc);
                        break;
                    // Row 8: 527 = 431+96, split into 739 to 742; its text entries fill 743 to
                    // 753.
                    case N_527 : // Nip
                        strTabPom = podzielNIP(wartosc);
                        form.setField("739", strTabPom[0]);
                        form.setField("740", strTabPom[1]);
                        form.setField("741", strTabPom[2]);
                        form.setField("742", strTabPom[3]);
                        break;
                    case N_528:
                        form.setField("743", wartosc);
                        break;
                    case N_529 : 
                        form.setField("744", wartosc);
                        break;
                    case N_530:
                        form.setField("745", wartosc);
                        break;
                    case N_531:
                        form.setField("746", wartosc);
                        break;
                    case N_532:
                        form.setField("747", wartosc);
                        break;
                    case N_533:
                        form.setField("748", wartosc);
                        break;
                    case N_534:
                        form.setField("749", wartosc);
                        break;
                    case N_535:
                        form.setField("750", wartosc);
                        break;
                    case N_536 : 
                        form.setField("751", wartosc);
                        break;
                    case N_537:
                        form.setField("752", wartosc);
                        break;
                    case N_538:
                        form.setField("753", wartosc);
                        break;
                    // Row 9: 539 = 431+108, split into 754 to 757; its text entries fill 758 to
                    // 768.
                    case N_539 : // NIP
                        strTabPom = podzielNIP(wartosc);
                        form.setField("754", strTabPom[0]);
                        form.setField("755", strTabPom[1]);
                        form.setField("756", strTabPom[2]);
                        form.setField("757", strTabPom[3]);
                        break;
                    case N_540:
                        form.setField("758", wartosc);
                        break;
                    case N_541 : 
                        form.setField("759", wartosc);
                        break;
                    case N_542:
                        form.setField("760", wartosc);
                        break;
                    case N_543:
                        form.setField("761", wartosc);
                        break;
                    case N_544:
                        form.setField("762", wartosc);
                        break;
                    case N_545:
                        form.setField("763", wartosc);
                        break;
                    case N_546:
                        form.setField("764", wartosc);
                        break;
                    case N_547:
                        form.setField("765", wartosc);
                        break;
                    case N_548 : 
                        form.setField("766", wartosc);
                        break;
                    case N_549:
                        form.setField("767", wartosc);
                        break;
                    case N_550:
                        form.setField("768", wartosc);
                        break;
                    // Row 10: 551 = 431+120, split into 769 to 772; its text entries fill 773 to
                    // 783.
                    case N_551 : //Nip
                        strTabPom = podzielNIP(wartosc);
                        form.setField("769", strTabPom[0]);
                        form.setField("770", strTabPom[1]);
                        form.setField("771", strTabPom[2]);
                        form.setField("772", strTabPom[3]);
                        break;
                    case N_552:
                        form.setField("773", wartosc);
                        break;
                    case N_553 : 
                        form.setField("774", wartosc);
                        break;
                    case N_554:
                        form.setField("775", wartosc);
                        break;
                    case N_555:
                        form.setField("776", wartosc);
                        break;
                    case N_556:
                        form.setField("777", wartosc);
                        break;
                    case N_557:
                        form.setField("778", wartosc);
                        break;
                    case N_558:
                        form.setField("779", wartosc);
                        break;
                    case N_559:
                        form.setField("780", wartosc);
                        break;
                    case N_560 : 
                        form.setField("781", wartosc);
                        break;
                    case N_561:
                        form.setField("782", wartosc);
                        break;
                    case N_562:
                        form.setField("783", wartosc);
                        break;
                    // Row 11: 563 = 431+132, split into 784 to 787; its text entries fill 788 to
                    // 798.
                    case N_563 : //Nip
                        strTabPom = podzielNIP(wartosc);
                        form.setField("784", strTabPom[0]);
                        form.setField("785", strTabPom[1]);
                        form.setField("786", strTabPom[2]);
                        form.setField("787", strTabPom[3]);
                        break;
                    case N_564:
                        form.setField("788", wartosc);
                        break;
                    case N_565 : 
                        form.setField("789", wartosc);
                        break;
                    case N_566:
                        form.setField("790", wartosc);
                        break;
                   case N_567:
                        form.setField("791", wartosc);
                        break;
                    case N_568:
                        form.setField("792", wartosc);
                        break;
                    case N_569:
                        form.setField("793", wartosc);
                        break;
                    case N_570:
                        form.setField("794", wartosc);
                        break;
                    case N_571 : 
                        form.setField("795", wartosc);
                        break;
                    case N_572:
                        form.setField("796", wartosc);
                        break;
                    case N_573:
                        form.setField("797", wartosc);
                        break;
                    case N_574:
                        form.setField("798", wartosc);
                        break;
                    // Row 12: 575 = 431+144, split into 799 to 802; its text entries fill 803 to
                    // 813.
                    case N_575 : // Nip
                        strTabPom = podzielNIP(wartosc);
                        form.setField("799", strTabPom[0]);
                        form.setField("800", strTabPom[1]);
                        form.setField("801", strTabPom[2]);
                        form.setField("802", strTabPom[3]);
                        break;
                    case N_576 : 
                        form.setField("803", wartosc);
                        break;
                    case N_577:
                        form.setField("804", wartosc);
                        break;
                    case N_578:
                        form.setField("805", wartosc);
                        break;
                    case N_579:
                        form.setField("806", wartosc);
                        break;
                    case N_580:
                        form.setField("807", wartosc);
                        break;
                    case N_581:
                        form.setField("808", wartosc);
                        break;
                    case N_582:
                        form.setField("809", wartosc);
                        break;
                    case N_583 : 
                        form.setField("810", wartosc);
                        break;
                    case N_584:
                        form.setField("811", wartosc);
                        break;
                    case N_585:
                        form.setField("812", wartosc);
                        break;
                    case N_586:
                        form.setField("813", wartosc);
                        break;
                    // Row 13: 587 = 431+156, split into 814 to 817; its text entries fill 818 to
                    // 828.
                    case N_587 : //Nip
                        strTabPom = podzielNIP(wartosc);
                        form.setField("814", strTabPom[0]);
                        form.setField("815", strTabPom[1]);
                        form.setField("816", strTabPom[2]);
                        form.setField("817", strTabPom[3]);
                        break;
                    case N_588 : 
                        form.setField("818", wartosc);
                        break;
                    case N_589:
                        form.setField("819", wartosc);
                        break;
                    case N_590:
                        form.setField("820", wartosc);
                        break;
                    case N_591:
                        form.setField("821", wartosc);
                        break;
                    case N_592:
                        form.setField("822", wartosc);
                        break;
                    case N_593:
                        form.setField("823", wartosc);
                        break;
                    case N_594:
                        form.setField("824", wartosc);
                        break;
                    case N_595 : 
                        form.setField("825", wartosc);
                        break;
                    case N_596:
                        form.setField("826", wartosc);
                        break;
                    case N_597:
                        form.setField("827", wartosc);
                        break;
                    case N_598:
                        form.setField("828", wartosc);
                        break;
                    // Row 14, the last: 599 = 431+168, split into 829 to 832; text entries 600 to
                    // 610 fill 833 to 843, the last field of part N.
                    case N_599 : // Nip
                        strTabPom = podzielNIP(wartosc);
                        form.setField("829", strTabPom[0]);
                        form.setField("830", strTabPom[1]);
                        form.setField("831", strTabPom[2]);
                        form.setField("832", strTabPom[3]);
                        break;
                    case N_600 : 
                        form.setField("833", wartosc);
                        break;
                    case N_601:
                        form.setField("834", wartosc);
                        break;
                    case N_602:
                        form.setField("835", wartosc);
                        break;
                   case N_603:
                        form.setField("836", wartosc);
                        break;
                    case N_604:
                        form.setField("837", wartosc);
                        break;
                    case N_605:
                        form.setField("838", wartosc);
                        break;
                    case N_606:
                        form.setField("839", wartosc);
                        break;
                    case N_607 : 
                        form.setField("840", wartosc);
                        break;
                    case N_608:
                        form.setField("841", wartosc);
                        break;
                    case N_609:
                        form.setField("842", wartosc);
                        break;
                    case N_610:
                        form.setField("843", wartosc);
                        break;
                    // Entries whose constants have no case here are read and ignored.
                    default: break;
                }
            }
        }    
    }
}

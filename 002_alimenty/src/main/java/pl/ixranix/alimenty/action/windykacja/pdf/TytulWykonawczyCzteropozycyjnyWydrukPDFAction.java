/*
 * Fills the numbered AcroForm fields of a PDF template with data from a stored XML file for a
 * tytulWykonawczy record, and streams the result as a download. Each handler reloads the record,
 * checks that its XML file exists, and unmarshals the file into saDoc. It then picks a template
 * and calls generateTytulPDF, which runs the generuj methods in a fixed order. Each generuj method
 * fetches one named part of saDoc through getPolaCzesci and maps every non-empty entry to one or
 * more form fields. The flattened result is written to a temporary file, which is then trimmed to
 * a page list, streamed whole, or merged with the obligor copy.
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
import pl.ixranix.alimenty.tytul4.Czesc;
import pl.ixranix.alimenty.tytul4.Metryczka;
import pl.ixranix.alimenty.tytul4.Naglowek;
import pl.ixranix.alimenty.tytul4.TytulWykonawczy4;
import pl.ixranix.alimenty.utils.DateUtils;
import pl.ixranix.alimenty.utils.FileUtils;
import pl.ixranix.common.PDFUtils;

@UrlBinding("/TytulWykonawczyCzteropozycyjnyWydrukPDF.action")
public class TytulWykonawczyCzteropozycyjnyWydrukPDFAction extends AbstractTytulWykonawczyWydrukPDFAction {

	/**
	 * Used only for the two debug markers around the XML load in the obligor and combined
	 * handlers.
	 */
	private static final Log log = LogFactory.getLog(TytulWykonawczyCzteropozycyjnyWydrukPDFAction.class);
	/**
	 * Used only to reload the record by id at the start of each handler, so that the file name,
	 * person id, dates and number used later all come from the stored record.
	 */
	@Inject
	private TytulWykonawczyDAO tytulWykonawczyDAO;
	/**
	 * Used only in section B, when entry B_30 has code 1 and the user setting selects
	 * DECYZJA_WS_DLUZNIKA, to fetch the decision whose date and number fill fields 29 to 32.
	 */
	@Inject
	private DecyzjaWsDluznikaDAO decyzjaWsDluznikaDAO;
	/**
	 * Resolves the full XML path from a stored file name, and the directory that the missing-file
	 * message shows to the user.
	 */
	@Inject
	private FileUtils fileUtils;
	/**
	 * Parsed XML of the record being printed, shared by all methods below. Each handler assigns it
	 * before any generation step. Every generuj method, getPolaCzesci and
	 * limitTytulCzteropozycyjny read it, so calling one of them before a handler has loaded it
	 * throws NullPointerException.
	 */
	private TytulWykonawczy4 saDoc;

	/**
	 * Main copy: fills the standard template with all sections A to N, then keeps only the pages
	 * that limitTytulCzteropozycyjny chooses. When the XML file is missing, no PDF is built: a
	 * message naming the file and directory is queued, and the user is redirected to the list page
	 * for the same person id. Parsing and filling errors propagate to the caller as exceptions.
	 */
	@Override
	@DefaultHandler
	public Resolution drukuj() throws Exception {
		// The reload replaces the bound object, so only its id has to come from the request;
		// getNazwaPliku and getIdDluznika below read the stored record.
		tytulWykonawczy = tytulWykonawczyDAO.znajdzPoId(tytulWykonawczy.getId());

		context.getServletContext();
                
       // The existence check runs before parsing, so a missing file produces a user message and a
       // redirect instead of an exception from JAXB.unmarshal. exists() only tests the path, so an
       // unreadable file passes here and fails at the parse step.
       File plikTytulu = new File(fileUtils.getTytulyWykonawczeFilePath(tytulWykonawczy.getNazwaPliku()));
       if (!plikTytulu.exists()) 
        {
            // The message key takes two parameters, the file name and the titles directory, so the
            // user can see where the file was expected.
            context.getMessages().add(new LocalizableMessage("tytulWykonawczy.plikNieIstnieje", tytulWykonawczy.getNazwaPliku(), fileUtils.getTytulyWykonawczeDirPath()));
            // The redirect passes getIdDluznika() as the osoba parameter, so the list page opens
            // again for the same person.
            return new RedirectResolution("/jsf/dluznik/windykacja/listaTytulowWykonawczych.xhtml").addParameter("osoba", tytulWykonawczy.getIdDluznika());
        }

        // zaladowanie obiektu XML JAXB
        saDoc  = JAXB.unmarshal( new File(fileUtils.getTytulyWykonawczeFilePath(tytulWykonawczy.getNazwaPliku())), TytulWykonawczy4.class);
        // saDoc was assigned just above. That order is required because generateTytulPDF and
        // limitTytulCzteropozycyjny both read it.
        PdfReader reader = pobierzSzablonPDF();
        // generateTytulPDF runs with false, so sections J to N are filled as well. Its temporary
        // file is then cut to the page list that limitTytulCzteropozycyjny derives from the
        // header. The download name is the stored file name plus .pdf; for example, a stored name
        // T1 is sent as T1.pdf.
        return new StreamingResolution("application/pdf", limitTytulCzteropozycyjny(generateTytulPDF(reader,false)) )
                .setFilename(tytulWykonawczy.getNazwaPliku() + ".pdf");
	}
	
    /**
     * Obligor copy. It uses the same reload and missing-file handling as drukuj, but reads the
     * _zobow template and passes true. As a result, sections J to N are left as the template has
     * them and field 7 gets 0. The whole filled file is streamed, with no page limit.
     */
    @Override
	public Resolution drukujZobowiazany() throws Exception {
		tytulWykonawczy = tytulWykonawczyDAO.znajdzPoId(tytulWykonawczy.getId());

		context.getServletContext();
                
       // The missing-file branch returns before saDoc is assigned, so on that path no PDF work is
       // done and saDoc keeps whatever value it held.
       File plikTytulu = new File(fileUtils.getTytulyWykonawczeFilePath(tytulWykonawczy.getNazwaPliku()));
       if (!plikTytulu.exists()) 
        {
            // Same message key and parameters as in drukuj, so every handler reports a missing
            // file in the same way.
            context.getMessages().add(new LocalizableMessage("tytulWykonawczy.plikNieIstnieje", tytulWykonawczy.getNazwaPliku(), fileUtils.getTytulyWykonawczeDirPath()));
            return new RedirectResolution("/jsf/dluznik/windykacja/listaTytulowWykonawczych.xhtml").addParameter("osoba", tytulWykonawczy.getIdDluznika());
        }

        // zaladowanie obiektu XML JAXB
        log.debug("transform");
        // The debug lines before and after this call mark the start and end of the XML load in the
        // log. A file that does not match TytulWykonawczy4 makes JAXB.unmarshal throw a runtime
        // DataBindingException, which ends the handler.
        saDoc  = JAXB.unmarshal( new File(fileUtils.getTytulyWykonawczeFilePath(tytulWykonawczy.getNazwaPliku())), TytulWykonawczy4.class);
        log.debug("~transform");
        // The obligor template is taken from the template directory when present there, otherwise
        // from the class path.
        PdfReader reader = pobierzSzablonPDFDlaZobowiazanego();
        // odczytajIUsun receives the temporary file from generateTytulPDF directly. Unlike drukuj,
        // no page selection is applied, so every page of the obligor template is sent.
        return new StreamingResolution("application/pdf", odczytajIUsun(generateTytulPDF(reader,true)) )
                .setFilename(tytulWykonawczy.getNazwaPliku() + ".pdf");
	}

    /**
     * Looks first for tyt-2.pdf in the directory given by getKatalogSzablonowPDF, so a copy placed
     * there takes precedence over the packaged one. The fallback uses Class.getResourceAsStream
     * with a relative name, which resolves inside this class's package on the class path.
     */
    private PdfReader pobierzSzablonPDF() throws IOException
    {
        final String nazwaPliku = getKatalogSzablonowPDF() + File.separator + "tyt-2.pdf"; 
        final File plik = new File(nazwaPliku);
        // exists() is checked on every call, so a template placed in or removed from the directory
        // takes effect on the next request without a restart.
        if (plik.exists())
        {
            return new PdfReader(nazwaPliku);
        }
        else
        {
            return new PdfReader(TytulWykonawczyCzteropozycyjnyWydrukPDFAction.class.getResourceAsStream("tyt-2.pdf"));
        }
    }

    /**
     * Same lookup order as pobierzSzablonPDF, for tyt-2_zobow.pdf: the template directory first,
     * then the class-path resource next to this class.
     */
    private PdfReader pobierzSzablonPDFDlaZobowiazanego() throws IOException
    {
        final String nazwaPliku = getKatalogSzablonowPDF() + File.separator + "tyt-2_zobow.pdf";
        final File plik = new File(nazwaPliku);
        // When the file exists, PdfReader opens it by path; otherwise the packaged resource stream
        // is read.
        if (plik.exists())
        {
            return new PdfReader(nazwaPliku);
        }
        else
        {
            return new PdfReader(TytulWykonawczyCzteropozycyjnyWydrukPDFAction.class.getResourceAsStream("tyt-2_zobow.pdf"));
        }
    }

    /**
     * Builds both copies and merges them into one PDF. The main copy comes first, trimmed to the
     * same pages as in drukuj, followed by the whole obligor copy. Each part becomes a stream in a
     * list. concatPDFs writes that list into another temporary file in the tytulyWykonawcze
     * directory, and that file is streamed under the record's file name. The missing-file check
     * and redirect match the other handlers.
     */
    @Override
	public Resolution drukujTytulLacznieZZobowiazany() throws Exception {
		tytulWykonawczy = tytulWykonawczyDAO.znajdzPoId(tytulWykonawczy.getId());

		context.getServletContext();
                
       File plikTytulu = new File(fileUtils.getTytulyWykonawczeFilePath(tytulWykonawczy.getNazwaPliku()));
       if (!plikTytulu.exists()) 
        {
            context.getMessages().add(new LocalizableMessage("tytulWykonawczy.plikNieIstnieje", tytulWykonawczy.getNazwaPliku(), fileUtils.getTytulyWykonawczeDirPath()));
            return new RedirectResolution("/jsf/dluznik/windykacja/listaTytulowWykonawczych.xhtml").addParameter("osoba", tytulWykonawczy.getIdDluznika());
        }

        // zaladowanie obiektu XML JAXB
        log.debug("transform");
        // saDoc is loaded once and serves both copies. The two generateTytulPDF calls differ only
        // in the template and the flag.
        saDoc  = JAXB.unmarshal( new File(fileUtils.getTytulyWykonawczeFilePath(tytulWykonawczy.getNazwaPliku())), TytulWykonawczy4.class);
        log.debug("~transform");

        // Holds one stream per copy, in output order. The main copy must be added first so that it
        // leads the merged document.
        List<InputStream> listaInputStrTytulow =  new ArrayList<InputStream>();

        // The main template is filled with false, so the first part contains all sections
        // including J to N.
        PdfReader reader = pobierzSzablonPDF();
        listaInputStrTytulow.add( limitTytulCzteropozycyjny(generateTytulPDF(reader,false)) ); // wersja tytulu ograniczona do wypelnionych stron
        // Only the second copy is guarded. If building it fails, every stream already in the list
        // is closed before the exception is rethrown, so the first copy's stream does not stay
        // open.
        try
        {
            // Reassigning reader switches to the obligor template. The main template's reader is
            // not used again once its copy has been written to a file.
            reader = pobierzSzablonPDFDlaZobowiazanego();
            listaInputStrTytulow.add( odczytajIUsun(generateTytulPDF(reader,true)) );
        }
        catch (Exception e)
        {
            for (InputStream is : listaInputStrTytulow)
            {
                is.close();
            }
            // The original exception is rethrown after cleanup. In that case no merged file is
            // created and nothing is streamed.
            throw e;
        }

        // The merge target lives in the same directory as the per-copy files. Its prefix
        // tyt_Wypelniony_Merge distinguishes it from the tyt_Wypelniony files that
        // generateTytulPDF creates there.
        File tempTytFile = File.createTempFile("tyt_Wypelniony_Merge", "TT",
                                new File(context.getKatalogPlikow() + File.separator + "tytulyWykonawcze"));

        java.io.FileOutputStream out = new java.io.FileOutputStream(tempTytFile);
        // concatPDFs reads the streams in list order and writes the combined pages to out; the
        // third argument is passed as false.
        PDFUtils.concatPDFs(listaInputStrTytulow, out, false);

        // The response sends the merged file, not the two per-copy streams, and names it like the
        // other handlers: file name plus .pdf.
        return new StreamingResolution("application/pdf", odczytajIUsun(tempTytFile) )
                .setFilename(tytulWykonawczy.getNazwaPliku() + ".pdf");
        
	}
/**
     * Metoda wypelniajaca szablon tytulu i zapisujaca wynik do pliku tymczasowego
     */
    public File generateTytulPDF(final PdfReader reader, boolean egzemplarzZobowiazany) throws Exception
        {
        
        // The directory tytulyWykonawcze under the files directory must already exist, or
        // createTempFile throws IOException. Every call creates a new uniquely named file. The
        // caller deletes it once it is read; a failed fill deletes it here.
        File tempTytFile = File.createTempFile("tyt_Wypelniony", "TT",
                                new File(context.getKatalogPlikow() + File.separator + "tytulyWykonawcze"));
        // The stream stays open while PdfStamper writes to it. The filled document only reaches
        // the file when stamp.close() runs near the end of the try block.
        java.io.FileOutputStream wyjscie = new java.io.FileOutputStream(tempTytFile);
        // On any exception the partly written file is closed and deleted, then the exception is
        // rethrown. The finally block closes the stream again, which has no further effect on an
        // already closed FileOutputStream.
        try
        {
        // PdfStamper reads the template through reader and writes a modified copy to wyjscie. The
        // template source itself is not changed.
        PdfStamper stamp = new PdfStamper(reader,wyjscie);
        
        // AcroFields.setField returns false, rather than throwing, for a name that the template
        // does not contain. The same generuj code can therefore run against both templates, even
        // if one of them lacks some fields.
        AcroFields form = stamp.getAcroFields();
        // wypełnienie daynmi pozycjami
        generujPozaDzialami(form, egzemplarzZobowiazany);
        generujDzialA(form);
        generujDzialB(form);
        generujDzialC(form);
        generujDzialD(form);
        generujDzialE(form);
        generujDzialF(form);
        generujDzialG(form);
        generujDzialH(form);
        generujDzialI(form);

        // Sections J to N are filled only when egzemplarzZobowiazany is false. The copy for the
        // obligor keeps those fields as they are in its template.
        if (!egzemplarzZobowiazany)
        {
            // J and K fill alternating blocks of the field range 173 to 304, so they produce
            // complete rows only when both run.
            generujDzialJ(form);
            generujDzialK(form);
            generujDzialL(form);
            // The part name passed by generujDzialLy is Ly. getPolaCzesci compares names
            // case-sensitively, so the XML must use exactly that spelling.
            generujDzialLy(form);
            generujDzialM(form);
            generujDzialN(form);
        }
      

        // Flattening turns the filled fields into fixed page content, so the delivered PDF can no
        // longer be edited as a form. It has to be set before close, because close writes the
        // output.
        stamp.setFormFlattening(true);
        // Before close() runs, the temporary file is not a complete PDF. An exception thrown
        // before this point sends control to the catch block, which deletes the file.
        stamp.close();
        }
        catch (Exception e)
        {
            wyjscie.close();
            // Deleting here means a caller never receives a half-filled file. The return below is
            // reached only after close() has succeeded.
            tempTytFile.delete();
            throw e;
        }
        finally
        {
            wyjscie.close();
        }

        // The returned file is complete and flattened. It is passed on to
        // limitTytulCzteropozycyjny, odczytajIUsun or the merge list.
        return tempTytFile;
        }


    /**
     * Chooses the pages of the filled main copy to keep, based on the header's
     * getLiczbaWypelnionych text. The text is trimmed and parsed as an integer. For example, " 1 "
     * becomes 1 and keeps pages 1 to 5, and "0" keeps pages 1 to 4. The values 2 and 7, or an
     * unparsable "x", hit the default, and the whole file goes to odczytajIUsun. Both page lists
     * are handed to limitPDFPage together with the file.
     */
    private InputStream limitTytulCzteropozycyjny(File plikTytulu)  throws Exception 
        {
            Integer liczbaStronWydruku;
            // The catch takes any Exception, so both a NumberFormatException and a
            // NullPointerException from a missing header or a null count fall back to 2. That
            // fallback selects every page.
            try{liczbaStronWydruku = Integer.parseInt(saDoc.getNaglowek().getLiczbaWypelnionych().trim());} catch(Exception ex) {liczbaStronWydruku = 2;}
            List<Integer> stronyDoWydruku = new ArrayList<Integer>();
            InputStream plikDlaUzytkownikaFOut;
            
            // Only 0 and 1 select a fixed page list. Every other value, including negative numbers
            // and anything above 1, returns all pages.
            switch(liczbaStronWydruku)
            {
                case 0 :
                {
                    // The page numbers are passed to limitPDFPage in ascending order, as listed,
                    // starting from 1.
                    stronyDoWydruku.addAll(Arrays.asList(1, 2, 3, 4));
                    plikDlaUzytkownikaFOut = limitPDFPage(plikTytulu,stronyDoWydruku);
                    break;
                }
                case 1 :
                {
                    // Count 1 uses the same list as count 0, with one more page, 5, added at the
                    // end.
                    stronyDoWydruku.addAll(Arrays.asList(1, 2, 3, 4, 5));
                    plikDlaUzytkownikaFOut = limitPDFPage(plikTytulu,stronyDoWydruku);
                    break;
                }
                default :
                {   //UWAGA nie ma domyslnych stron to wszystkie
                    // No page list is built here: the whole filled file is read back for the
                    // response.
                    plikDlaUzytkownikaFOut = odczytajIUsun(plikTytulu);
                }
            }
            
            return plikDlaUzytkownikaFOut;
            
        }

    //UWAGA metoda zawiera tez czesc metryczki
    private void generujPozaDzialami(AcroFields form, boolean egzemplarzZobowiazany) throws IOException, DocumentException
        {
        
        /* METRYCZKA */
        Metryczka.Ops tyt1Ops = saDoc.getMetryczka().getOps();
        // Field 1 takes getNip from the Ops element of Metryczka. A missing Metryczka or Ops
        // throws NullPointerException here, before any other field is set, and generateTytulPDF
        // then deletes its temporary file.
        form.setField("1", tyt1Ops.getNip());
        /* NAGLOWEK */
        Naglowek naglowek = saDoc.getNaglowek();
        // The title number is written three times, to fields 2, 169 and 681, so every place that
        // shows it carries the same value.
        form.setField("2", naglowek.getNumerTytuluWykonawczego());
        // The issue date text must match dd-MM-yyyy for DateUtils.parse. It is split only once,
        // and the same three parts fill 3 to 5, 170 to 172 and 682 to 684, so all three copies of
        // the date always agree.
        Date dataWystawienia = DateUtils.parse(naglowek.getDataWystawienia(), "dd-MM-yyyy");
        String[] tmpDataWystPom = podzielDateWgStdWzoru(dataWystawienia);
        // podzielDateWgStdWzoru returns at least three parts, which go to 3, 4 and 5 in the order
        // they are returned.
        form.setField("3", tmpDataWystPom[0]);
        form.setField("4", tmpDataWystPom[1]);
        form.setField("5", tmpDataWystPom[2]);
        // Field 6 takes getDaneOrgEgzek exactly as stored, with no conversion.
        form.setField("6", naglowek.getDaneOrgEgzek());
        // On the obligor copy, field 7 gets the literal 0. On the main copy it gets the header's
        // getLiczbaWypelnionych text, the same value that limitTytulCzteropozycyjny parses to
        // choose the pages.
        form.setField("7", (egzemplarzZobowiazany ? "0" : ""+naglowek.getLiczbaWypelnionych() ));
        /* UWAGA daltego bo informacja jest takze na kolejnych stronach tytulu */
        form.setField("169", naglowek.getNumerTytuluWykonawczego());
        form.setField("170", tmpDataWystPom[0]);
        form.setField("171", tmpDataWystPom[1]);
        form.setField("172", tmpDataWystPom[2]);
         
        form.setField("681", naglowek.getNumerTytuluWykonawczego());
        form.setField("682", tmpDataWystPom[0]);
        form.setField("683", tmpDataWystPom[1]);
        form.setField("684", tmpDataWystPom[2]);
        }

    /**
     * Maps the entries of section A onto fields 8 to 27 and onto the choice fields A and R.
     * getByName turns each entry number into a constant of TytulCzteropozycyjnyDzialA. If it
     * returns null, the switch throws NullPointerException. Constants with no case here are
     * ignored.
     */
    private void generujDzialA(AcroFields form) throws IOException, DocumentException
        {
        String wartosc;
        // Entries are handled in XML order, so an entry number that appears twice leaves the value
        // of its last occurrence.
        for(Czesc.Pole pole : getPolaCzesci("A"))
            {
            wartosc = pole.getContent();
            // isNotEmpty skips null and empty text, so those fields keep the template value.
            // Whitespace-only text counts as not empty and is written.
            if (StringUtils.isNotEmpty(wartosc))
                switch (TytulCzteropozycyjnyDzialA.getByName(pole.getNr()))
                {
                    case A_9:
                    {
                        // getEnumByValue turns the A_9 text into a RodzajOsobyZobowiazanej
                        // constant. A null result would make the inner switch throw
                        // NullPointerException.
                        final RodzajOsobyZobowiazanej rodzajOs = RodzajOsobyZobowiazanej.getEnumByValue(wartosc);
                        // Off is set first to clear any preset choice. A constant that no case
                        // below matches therefore leaves A unselected, not pre-filled. The four
                        // listed constants select export values 0 to 3 in their listed order.
                        form.setField("A", "Off");
                        switch (rodzajOs)
                        {
                            case MALZENSTWO :
                                {
                                    form.setField("A", "0");
                                    break;
                                }
                            case INNA_OSOBA_FIZYCZNA :
                                {
                                    form.setField("A", "1");
                                    break;
                                }
                            case SPOLKA_BEZ_OS_PRAWNEJ :
                                {
                                    form.setField("A", "2");
                                    break;
                                }
                            case INNY_PODMIOT :
                                {
                                    form.setField("A", "3");
                                    break;
                                }
                            
                            
                        }
                        break;
                    }
                    case A_10:
                    {
                        // From A_10 to A_16 the field names do not follow the entry numbers one to
                        // one. A_10 goes to 8 and A_11 to 9. A_12 spreads over 10 to 12, and A_13
                        // to A_16 match their own numbers.
                        form.setField("8", wartosc);
                        break;
                    }
                    case A_11:
                    {
                        form.setField("9", wartosc);
                        break;
                    }
                    case A_12:
                    {
                        // The text must match dd-MM-yyyy. The three parts returned by
                        // podzielDateWgStdWzoru fill 10, 11 and 12 in order.
                        Date data12 = DateUtils.parse(wartosc, "dd-MM-yyyy");
                        String[] tmpData=podzielDateWgStdWzoru(data12);
                        form.setField("10", tmpData[0]); 
                        form.setField("11", tmpData[1]); 
                        form.setField("12", tmpData[2]);
                        break;
                    }
                    case A_13:
                    {
                        // A_13 to A_16 are copied as text to the fields with their own numbers, 13
                        // to 16.
                        form.setField("13", wartosc);
                        break;
                    }
                    case A_14:
                    {
                        form.setField("14", wartosc);
                        break;
                    }
                    case A_15:
                    {
                        form.setField("15", wartosc);
                        break;
                    }
                    case A_16:
                    {
                        form.setField("16", wartosc);
                        break;
                    }
                    case A_17:
                    {
                        // A_17 must be an integer. Integer.parseInt throws NumberFormatException
                        // on text such as "x", which aborts generateTytulPDF and deletes its
                        // temporary file.
                        final Integer wybranoA17 = Integer.parseInt(wartosc);
                        // Codes 1 to 3 select export values one lower, 0 to 2; for example, code 2
                        // sets R to 1. Any other integer leaves R at Off.
                        form.setField("R", "Off");
                        switch (wybranoA17)
                        {
                            case 1 : 
                                {
                                form.setField("R", "0");
                                break;
                                }
                            case 2 : 
                                {
                                form.setField("R", "1");
                                break;
                                }
                            case 3 : 
                                {
                                form.setField("R", "2");
                                break;
                                }

                        }
                        break;
                    }
                    case A_18:
                    {
                        // From A_18 onward each entry writes the field one below its own number:
                        // A_18 goes to 17, and so on up to A_28 to 27.
                        form.setField("17", wartosc); 
                        break;
                    }
                    case A_19:
                    {
                        form.setField("18", wartosc);
                        break;
                    }
                    case A_20:
                    {
                        form.setField("19", wartosc);
                        break;
                    }
                    case A_21:
                    {
                        form.setField("20", wartosc);
                        break;
                    }
                    case A_22:
                    {
                        form.setField("21", wartosc);
                        break;
                    }
                    case A_23:
                    {
                        form.setField("22", wartosc);
                        break;
                    }
                    case A_24:
                    {
                        // Same offset as above: A_24 goes to 23.
                        form.setField("23", wartosc);
                        break;
                    }
                    case A_25:
                    {
                        form.setField("24", wartosc);
                        break;
                    }
                    case A_26:
                    {
                        form.setField("25", wartosc);
                        break;
                    }
                    case A_27:
                    {
                        form.setField("26", wartosc);
                        break;
                    }
                    case A_28:
                    {
                        // A_28 is the last entry of section A and fills 27. The next section
                        // starts at 28.
                        form.setField("27", wartosc);
                        break;
                    }

                }
            }
        }

    /**
     * Fills fields 28 to 125, the names 126-1 to 126-32, and the choice fields B and C. After B_29
     * to B_30, the entries come in groups of ten numbers: two text entries, an amount, a
     * percentage, an amount, a date, an amount and three pairs of dates. Each group takes 31
     * fields. For example, B_31 starts at 33, B_41 at 64 (33 + 31) and B_51 at 95. The fourth
     * group uses the 126-n names instead.
     */
    private void generujDzialB(AcroFields form) throws IOException, DocumentException, DAOException
        {
        // The user data is read from the context attribute once per call. It is dereferenced only
        // when B_30 has code 1, so a missing attribute causes a failure only in that case.
        final DaneUzytkownika daneUzytkownika=(DaneUzytkownika) context.getContextAttribute("daneUzytkownika");
        String wartosc;
        for(Czesc.Pole pole : getPolaCzesci("B"))
            {
            wartosc = pole.getContent();
            if (StringUtils.isNotEmpty(wartosc))
                switch (TytulCzteropozycyjnyDzialB.getByName(pole.getNr()))
                {
                    case B_29:
                    {
                    // B_29 is copied as text to 28.
                    form.setField("28", wartosc);
                    break;
                    }
                    case B_30:
                    {
                        // B_30 must parse as an integer. Codes 1 to 3 select B values 0 to 2, and
                        // any other code leaves B at Off.
                        Integer tmpB30Wart = Integer.parseInt(wartosc);
                        form.setField("B", "Off");
                        switch (tmpB30Wart)
                        {
                            case 1: 
                            {
                            form.setField("B", "0");
                            // Only code 1 also fills 29 to 32. The source depends on
                            // getTytWykPkt30PodstPr. DECYZJA_WS_DLUZNIKA takes the date and number
                            // of the decision linked to the record. Every other value takes the
                            // record's own getDataWystawienia and getNrTytulu. A null setting
                            // makes this switch throw NullPointerException.
                            switch (daneUzytkownika.getTytWykPkt30PodstPr()){
                            	case DECYZJA_WS_DLUZNIKA : 
                            	{
                            		// The decision is looked up by the id stored on the record. A
                            		// DAOException from the lookup propagates out of
                            		// generateTytulPDF, and its temporary file is deleted.
                            		final DecyzjaWsDluznika decyzjaWsDluznika = decyzjaWsDluznikaDAO.znajdzPoId(tytulWykonawczy.getIdDecyzjiWsDluznika());
                            		// getDataPodjecia goes straight to podzielDateWgStdWzoru,
                            		// without the DateUtils.parse step that the XML date entries
                            		// need.
                            		String[] strTabPom = podzielDateWgStdWzoru(decyzjaWsDluznika.getDataPodjecia());
                            		form.setField("29", strTabPom[0]);
                            		form.setField("30", strTabPom[1]);
                            		form.setField("31", strTabPom[2]);
                            		form.setField("32", decyzjaWsDluznika.getNr());
                            		break;
                            	}
                            	default :
                            	{
	                            	// The fallback uses the reloaded record's issue date and
	                            	// number. These are filled even though no XML entry supplies
	                            	// them.
	                            	String[] strTabPom=podzielDateWgStdWzoru(tytulWykonawczy.getDataWystawienia());
	                            	form.setField("29", strTabPom[0]);
	                            	form.setField("30", strTabPom[1]);
	                            	form.setField("31", strTabPom[2]);
	                            	form.setField("32", tytulWykonawczy.getNrTytulu());
	                            	break;
                            	}
                            }
                            break;
                            }
                            case 2: 
                            {
                            // Codes 2 and 3 set only B. Fields 29 to 32 then keep their template
                            // values.
                            form.setField("B", "1");
                            break;
                            }
                            case 3: 
                            {
                            form.setField("B", "2");
                            break;
                            }
                        }
                    break;
                    }
                    case B_31:
                    {
                        // B_31 and B_32 are copied as text. The later entries of each group are
                        // converted before writing.
                        form.setField("33", wartosc);
                    break;
                    }
                    case B_32:
                    {
                        form.setField("34", wartosc);
                    break;
                    }
                    case B_33:
                    {
                        // Amounts accept a comma as the decimal separator. Every comma becomes a
                        // dot before Double.parseDouble, so "1234,56" becomes 1234.56, and
                        // podzielKwoteNaZlGr returns two parts for 35 and 36. A value like
                        // "1.234,56" turns into "1.234.56" and throws NumberFormatException.
                        String[] strTabPom=podzielKwoteNaZlGr(Double.parseDouble( wartosc.replaceAll(",", ".")));
                        form.setField("35", strTabPom[0]);
                        form.setField("36", strTabPom[1]);
                    break;
                    }
                    case B_34:
                    {
                        // Percentages are passed as raw text to podzielProcentyWgPrzecinka,
                        // without the comma-to-dot step used for amounts. Its two parts go to 37
                        // and 38.
                        String[] strTabPom=podzielProcentyWgPrzecinka(wartosc);
                        form.setField("37", strTabPom[0]);
                        form.setField("38", strTabPom[1]);
                    break;
                    }
                    case B_35:
                    {
                        // Same conversion as B_33. For example, "250" parses to 250.0, whose two
                        // parts fill 39 and 40.
                        String[] strTabPom= podzielKwoteNaZlGr(Double.parseDouble( wartosc.replaceAll(",", ".")));
                        form.setField("39", strTabPom[0]);
                        form.setField("40", strTabPom[1]);
                    break;
                    }
                    case B_36:
                    {
                        // Dates in section B use dd-MM-yyyy and fill three consecutive fields
                        // each. B_36 fills 41 to 43.
                        String[] strTabPom= podzielDateWgStdWzoru(DateUtils.parse(wartosc, "dd-MM-yyyy"));
                        form.setField("41", strTabPom[0]);
                        form.setField("42", strTabPom[1]);
                        form.setField("43", strTabPom[2]);
                    break;
                    }
                    case B_37:
                    {
                        // The third amount of the group fills 44 and 45.
                        String[] strTabPom= podzielKwoteNaZlGr(Double.parseDouble( wartosc.replaceAll(",", ".")));
                        form.setField("44", strTabPom[0]);
                        form.setField("45", strTabPom[1]);
                    break;
                    }
                    case B_38a:
                    {
                        // The a and b entries of each date pair fill adjacent triples: B_38a fills
                        // 46 to 48 and B_38b fills 49 to 51. The next two pairs continue directly
                        // up to 63.
                        String[] strTabPom= podzielDateWgStdWzoru(DateUtils.parse(wartosc, "dd-MM-yyyy"));
                        form.setField("46", strTabPom[0]);
                        form.setField("47", strTabPom[1]);
                        form.setField("48", strTabPom[2]);
                    break;
                    }
                    case B_38b:
                    {
                        String[] strTabPom= podzielDateWgStdWzoru(DateUtils.parse(wartosc, "dd-MM-yyyy"));
                        form.setField("49", strTabPom[0]);
                        form.setField("50", strTabPom[1]);
                        form.setField("51", strTabPom[2]);
                    break;
                    }
                    case B_39a:
                    {
                        String[] strTabPom= podzielDateWgStdWzoru(DateUtils.parse(wartosc, "dd-MM-yyyy"));
                        form.setField("52", strTabPom[0]);
                        form.setField("53", strTabPom[1]);
                        form.setField("54", strTabPom[2]);
                    break;
                    }
                    case B_39b:
                    {
                        String[] strTabPom= podzielDateWgStdWzoru(DateUtils.parse(wartosc, "dd-MM-yyyy"));
                        form.setField("55", strTabPom[0]);
                        form.setField("56", strTabPom[1]);
                        form.setField("57", strTabPom[2]);
                    break;
                    }
                    case B_40a:
                    {
                        String[] strTabPom= podzielDateWgStdWzoru(DateUtils.parse(wartosc, "dd-MM-yyyy"));
                        form.setField("58", strTabPom[0]);
                        form.setField("59", strTabPom[1]);
                        form.setField("60", strTabPom[2]);
                    break;
                    }
                    case B_40b:
                    {
                        String[] strTabPom= podzielDateWgStdWzoru(DateUtils.parse(wartosc, "dd-MM-yyyy"));
                        form.setField("61", strTabPom[0]);
                        form.setField("62", strTabPom[1]);
                        form.setField("63", strTabPom[2]);
                    break;
                    }
                    case B_41:
                    {
                        // The second group starts here, at 64, which is 31 fields after the first
                        // group's start at 33.
                        form.setField("64", wartosc);
                    break;
                    }
                    case B_42:
                    {
                    form.setField("65", wartosc);
                    break;
                    }
                    case B_43:
                    {
                        // Same amount handling as in the first group. For example, "500" parses to
                        // 500.0 before it is split into 66 and 67.
                        String[] strTabPom= podzielKwoteNaZlGr(Double.parseDouble( wartosc.replaceAll(",", ".")));
                        form.setField("66", strTabPom[0]);
                        form.setField("67", strTabPom[1]);
                    break;
                    }
                    case B_44:
                    {
                        // The second group's percentage goes to 68 and 69, just as B_34 fills 37
                        // and 38.
                        String[] strTabPom=podzielProcentyWgPrzecinka(wartosc);
                        form.setField("68", strTabPom[0]);
                        form.setField("69", strTabPom[1]);
                    break;
                    }
                    case B_45:
                    {
                        String[] strTabPom= podzielKwoteNaZlGr(Double.parseDouble( wartosc.replaceAll(",", ".")));
                        form.setField("70", strTabPom[0]);
                        form.setField("71", strTabPom[1]);
                    break;
                    }
                    case B_46:
                    {
                        String[] strTabPom= podzielDateWgStdWzoru(DateUtils.parse(wartosc, "dd-MM-yyyy"));
                        form.setField("72", strTabPom[0]);
                        form.setField("73", strTabPom[1]);
                        form.setField("74", strTabPom[2]);
                    break;
                    }
                    case B_47:
                    {
                        String[] strTabPom= podzielKwoteNaZlGr(Double.parseDouble( wartosc.replaceAll(",", ".")));
                        form.setField("75", strTabPom[0]);
                        form.setField("76", strTabPom[1]);
                    break;
                    }
                    case B_48a:
                    {
                        String[] strTabPom= podzielDateWgStdWzoru(DateUtils.parse(wartosc, "dd-MM-yyyy"));
                        // The second group's date pairs fill 77 to 94, ending one field before the
                        // third group.
                        form.setField("77", strTabPom[0]);
                        form.setField("78", strTabPom[1]);
                        form.setField("79", strTabPom[2]);
                    break;
                    }
                    case B_48b:
                    {
                        String[] strTabPom= podzielDateWgStdWzoru(DateUtils.parse(wartosc, "dd-MM-yyyy"));
                        form.setField("80", strTabPom[0]);
                        form.setField("81", strTabPom[1]);
                        form.setField("82", strTabPom[2]);
                    break;
                    }
                    case B_49a:
                    {
                        String[] strTabPom= podzielDateWgStdWzoru(DateUtils.parse(wartosc, "dd-MM-yyyy"));
                        form.setField("83", strTabPom[0]);
                        form.setField("84", strTabPom[1]);
                        form.setField("85", strTabPom[2]);
                    break;
                    }
                    case B_49b:
                    {
                        String[] strTabPom= podzielDateWgStdWzoru(DateUtils.parse(wartosc, "dd-MM-yyyy"));
                        form.setField("86", strTabPom[0]);
                        form.setField("87", strTabPom[1]);
                        form.setField("88", strTabPom[2]);
                    break;
                    }
                    case B_50a:
                    {
                        String[] strTabPom= podzielDateWgStdWzoru(DateUtils.parse(wartosc, "dd-MM-yyyy"));
                        form.setField("89", strTabPom[0]);
                        form.setField("90", strTabPom[1]);
                        form.setField("91", strTabPom[2]);
                    break;
                    }
                    case B_50b:
                    {
                        String[] strTabPom= podzielDateWgStdWzoru(DateUtils.parse(wartosc, "dd-MM-yyyy"));
                        form.setField("92", strTabPom[0]);
                        form.setField("93", strTabPom[1]);
                        form.setField("94", strTabPom[2]);
                    break;
                    }
                    case B_51:
                    {
                        // The third group starts at 95, which is 64 + 31.
                        form.setField("95", wartosc);
                    break;
                    }
                    case B_52:
                    {
                    form.setField("96", wartosc);
                    break;
                    }
                    case B_53:
                    {
                        // The amount is parsed and split as in the earlier groups, into 97 and 98.
                        String[] strTabPom= podzielKwoteNaZlGr(Double.parseDouble( wartosc.replaceAll(",", ".")));
                        form.setField("97", strTabPom[0]);
                        form.setField("98", strTabPom[1]);
                    break;
                    }
                    case B_54:
                    {
                        String[] strTabPom=podzielProcentyWgPrzecinka(wartosc);
                        form.setField("99", strTabPom[0]);
                        form.setField("100", strTabPom[1]);
                    break;
                    }
                    case B_55:
                    {
                        String[] strTabPom= podzielKwoteNaZlGr(Double.parseDouble( wartosc.replaceAll(",", ".")));
                        form.setField("101", strTabPom[0]);
                        form.setField("102", strTabPom[1]);
                    break;
                    }
                    case B_56:
                    {
                        String[] strTabPom= podzielDateWgStdWzoru(DateUtils.parse(wartosc, "dd-MM-yyyy"));
                        form.setField("103", strTabPom[0]);
                        form.setField("104", strTabPom[1]);
                        form.setField("105", strTabPom[2]);
                    break;
                    }
                    case B_57:
                    {
                        String[] strTabPom= podzielKwoteNaZlGr(Double.parseDouble( wartosc.replaceAll(",", ".")));
                        form.setField("106", strTabPom[0]);
                        form.setField("107", strTabPom[1]);
                    break;
                    }
                    case B_58a:
                    {
                        // The third group's date pairs fill 108 to 125, the last plain-numbered
                        // field before the 126-n names.
                        String[] strTabPom= podzielDateWgStdWzoru(DateUtils.parse(wartosc, "dd-MM-yyyy"));
                        form.setField("108", strTabPom[0]);
                        form.setField("109", strTabPom[1]);
                        form.setField("110", strTabPom[2]);
                    break;
                    }
                    case B_58b:
                    {
                        String[] strTabPom= podzielDateWgStdWzoru(DateUtils.parse(wartosc, "dd-MM-yyyy"));
                        form.setField("111", strTabPom[0]);
                        form.setField("112", strTabPom[1]);
                        form.setField("113", strTabPom[2]);
                    break;
                    }
                    case B_59a:
                    {
                        String[] strTabPom= podzielDateWgStdWzoru(DateUtils.parse(wartosc, "dd-MM-yyyy"));
                        form.setField("114", strTabPom[0]);
                        form.setField("115", strTabPom[1]);
                        form.setField("116", strTabPom[2]);
                    break;
                    }
                    case B_59b:
                    {
                        String[] strTabPom= podzielDateWgStdWzoru(DateUtils.parse(wartosc, "dd-MM-yyyy"));
                        form.setField("117", strTabPom[0]);
                        form.setField("118", strTabPom[1]);
                        form.setField("119", strTabPom[2]);
                    break;
                    }
                    case B_60a:
                    {
                        String[] strTabPom= podzielDateWgStdWzoru(DateUtils.parse(wartosc, "dd-MM-yyyy"));
                        form.setField("120", strTabPom[0]);
                        form.setField("121", strTabPom[1]);
                        form.setField("122", strTabPom[2]);
                    break;
                    }
                    case B_60b:
                    {
                        String[] strTabPom= podzielDateWgStdWzoru(DateUtils.parse(wartosc, "dd-MM-yyyy"));
                        form.setField("123", strTabPom[0]);
                        form.setField("124", strTabPom[1]);
                        form.setField("125", strTabPom[2]);
                    break;
                    }
                    case B_61:
                    {
                        // The fourth group switches to the template names 126-1 to 126-31, in the
                        // same entry order as the numbered groups above.
                        form.setField("126-1", wartosc);
                    break;
                    }
                    case B_62:
                    {
                    form.setField("126-2", wartosc);
                    break;
                    }
                    case B_63:
                    {
                        // 126-3 and 126-4 receive the two parts of the amount, just as 35 and 36
                        // do in the first group.
                        String[] strTabPom= podzielKwoteNaZlGr(Double.parseDouble( wartosc.replaceAll(",", ".")));
                        form.setField("126-3", strTabPom[0]);
                        form.setField("126-4", strTabPom[1]);
                    break;
                    }
                    case B_64:
                    {
                        String[] strTabPom=podzielProcentyWgPrzecinka(wartosc);
                        form.setField("126-5", strTabPom[0]);
                        form.setField("126-6", strTabPom[1]);
                    break;
                    }
                    case B_65:
                    {
                        String[] strTabPom= podzielKwoteNaZlGr(Double.parseDouble( wartosc.replaceAll(",", ".")));
                        form.setField("126-7", strTabPom[0]);
                        form.setField("126-8", strTabPom[1]);
                    break;
                    }
                    case B_66:
                    {
                        String[] strTabPom= podzielDateWgStdWzoru(DateUtils.parse(wartosc, "dd-MM-yyyy"));
                        form.setField("126-9", strTabPom[0]);
                        form.setField("126-10", strTabPom[1]);
                        form.setField("126-11", strTabPom[2]);
                    break;
                    }
                    case B_67:
                    {
                        String[] strTabPom= podzielKwoteNaZlGr(Double.parseDouble( wartosc.replaceAll(",", ".")));
                        form.setField("126-12", strTabPom[0]);
                        form.setField("126-13", strTabPom[1]);
                    break;
                    }
                    case B_68a:
                    {
                        String[] strTabPom= podzielDateWgStdWzoru(DateUtils.parse(wartosc, "dd-MM-yyyy"));
                        // The date pairs of the fourth group fill 126-14 to 126-31.
                        form.setField("126-14", strTabPom[0]);
                        form.setField("126-15", strTabPom[1]);
                        form.setField("126-16", strTabPom[2]);
                    break;
                    }
                    case B_68b:
                    {
                        String[] strTabPom= podzielDateWgStdWzoru(DateUtils.parse(wartosc, "dd-MM-yyyy"));
                        form.setField("126-17", strTabPom[0]);
                        form.setField("126-18", strTabPom[1]);
                        form.setField("126-19", strTabPom[2]);
                    break;
                    }
                    case B_69a:
                    {
                        String[] strTabPom= podzielDateWgStdWzoru(DateUtils.parse(wartosc, "dd-MM-yyyy"));
                        form.setField("126-20", strTabPom[0]);
                        form.setField("126-21", strTabPom[1]);
                        form.setField("126-22", strTabPom[2]);
                    break;
                    }
                    case B_69b:
                    {
                        String[] strTabPom= podzielDateWgStdWzoru(DateUtils.parse(wartosc, "dd-MM-yyyy"));
                        form.setField("126-23", strTabPom[0]);
                        form.setField("126-24", strTabPom[1]);
                        form.setField("126-25", strTabPom[2]);
                    break;
                    }
                    case B_70a:
                    {
                        String[] strTabPom= podzielDateWgStdWzoru(DateUtils.parse(wartosc, "dd-MM-yyyy"));
                        form.setField("126-26", strTabPom[0]);
                        form.setField("126-27", strTabPom[1]);
                        form.setField("126-28", strTabPom[2]);
                    break;
                    }
                    case B_70b:
                    {
                        String[] strTabPom= podzielDateWgStdWzoru(DateUtils.parse(wartosc, "dd-MM-yyyy"));
                        form.setField("126-29", strTabPom[0]);
                        form.setField("126-30", strTabPom[1]);
                        form.setField("126-31", strTabPom[2]);
                    break;
                    }
                    case B_71:
                    {
                        // B_71 codes 1 to 4 select C values 0 to 3. Any other integer leaves C at
                        // Off, and non-integer text throws NumberFormatException.
                        final Integer wybranoB71 = Integer.parseInt(wartosc);
                        /** Radio Button */
                        form.setField("C", "Off");
                        switch (wybranoB71)
                        {
                            case 1 : {form.setField("C", "0");break;}
                            case 2 : {form.setField("C", "1");break;}
                            case 3 : {form.setField("C", "2");break;}
                            case 4 : {form.setField("C", "3");break;}
                        }
                    break;
                    }
                    case B_72:
                    {
                        // B_72 takes 126-32. Section C continues the sequence with 126-33 and then
                        // returns to plain numbering at 127.
                        form.setField("126-32", wartosc);
                    break;
                    }

                }
            }
        }

    /**
     * Section C has two entries. C_73 writes 126-33, the last of the 126-n names, and C_74 writes
     * 127, where plain field numbering resumes. Empty entries and constants without a case are
     * skipped.
     */
    private void generujDzialC(AcroFields form) throws IOException, DocumentException
        {
        String wartosc;
        for(Czesc.Pole pole : getPolaCzesci("C"))
            {
            wartosc = pole.getContent();
            if (StringUtils.isNotEmpty(wartosc))
                switch (TytulCzteropozycyjnyDzialC.getByName(pole.getNr()))
                {
                    case C_73:
                    {
                        form.setField("126-33",wartosc);
                        break;
                    }
                    case C_74:
                    {
                        form.setField("127",wartosc);
                        break;
                    }

                }
            }
        }

    /**
     * Fills fields 128 to 138 and the choice fields D and E. D_76a and D_76k1 both write field
     * 128, so when both are present the later entry in the XML decides its final value. A literal
     * value in the later entry can clear what the earlier entry wrote.
     */
    private void generujDzialD(AcroFields form) throws IOException, DocumentException
        {
        String wartosc;
        for(Czesc.Pole pole : getPolaCzesci("D"))
            {
            wartosc = pole.getContent();
            
            if (StringUtils.isNotEmpty(wartosc))
                switch (TytulCzteropozycyjnyDzialD.getByName(pole.getNr()))
                {
                    case D_76:
                    {
                        // D_76 works differently from the other choice fields. Codes 0 and 1 are
                        // used as the export value directly, with no shift. Other integers leave D
                        // at Off.
                        final Integer wybranoD76 = Integer.parseInt(wartosc);
                        /** Radio Button */
                        form.setField("D", "Off");
                        switch (wybranoD76)
                        {
                            case 0 : {form.setField("D", "0"); break;}
                            case 1 : {form.setField("D", "1"); break;}

                        }
                    break;
                    }
                    case D_76a:
                    {
                        // A value equal to the literal @D_76k1 or @D_76a, ignoring case, is
                        // written as empty text instead of itself. continue moves on to the next
                        // entry of the for loop. Since nothing follows the switch, it ends this
                        // entry just as break does.
                        if (StringUtils.equalsIgnoreCase("@D_76k1", wartosc))
                          {form.setField("128", ""); continue;}
                        
                        if (StringUtils.equalsIgnoreCase("@D_76a", wartosc))
                          {form.setField("128", ""); continue;}
                        
                        // Any other D_76a text is written to 128 unchanged.
                        form.setField("128", wartosc);
                        break;
                    }
                    case D_76k1:
                    {
                        // D_76k1 blanks 128 only for its own literal @D_76k1. The text @D_76a in
                        // this entry is written as it stands.
                        if (StringUtils.equalsIgnoreCase("@D_76k1", wartosc))
                          {form.setField("128", ""); continue;}
                        
                        form.setField("128", wartosc);
                        break;
                    }
                    case D_77:
                    {
                        // D_77 is copied as text to 129.
                        form.setField("129", wartosc);
                    break;
                    }
                    case D_78:
                    {
                        // D_78 goes through podzielProcentyWgPrzecinka as raw text, and its two
                        // parts fill 130 and 131.
                        String[] strTabPom=podzielProcentyWgPrzecinka(wartosc);
                        form.setField("130", strTabPom[0]);
                        form.setField("131", strTabPom[1]);
                        break;
                    }
                    case D_79:
                    {
                        String[] strTabPom= podzielDateWgStdWzoru(DateUtils.parse(wartosc, "dd-MM-yyyy"));
                        form.setField("132", strTabPom[0]);
                        form.setField("133", strTabPom[1]);
                        form.setField("134", strTabPom[2]);
                        break;
                    }
                    case D_80:
                    {
                        // D_80 is copied as text to 135, after the date of D_79 in 132 to 134.
                        form.setField("135", wartosc);
                        break;
                    }
                    case D_81:
                    {
                        // D_81 codes 1 to 3 select E values 0 to 2. Other integers leave E at Off.
                        final Integer wybranoD81 = Integer.parseInt(wartosc);
                        /** Radio Button */
                        form.setField("E", "Off");
                        switch (wybranoD81)
                        {
                            case 1 : {form.setField("E", "0"); break;}
                            case 2 : {form.setField("E", "1"); break;}
                            case 3 : {form.setField("E", "2"); break;}

                        }
                    break;
                    }
                    case D_83:
                    {
                        // D_83 is the last mapped entry of the section. Its dd-MM-yyyy date fills
                        // 136 to 138.
                        String[] strTabPom= podzielDateWgStdWzoru(DateUtils.parse(wartosc, "dd-MM-yyyy"));
                        form.setField("136", strTabPom[0]);
                        form.setField("137", strTabPom[1]);
                        form.setField("138", strTabPom[2]);
                        break;
                    }

                }
            }
        }

    /**
     * Copies E_84 and E_85 unchanged into fields 139 and 140. Any other constant matches no case
     * and is ignored. Because nothing is converted, any non-empty text is accepted.
     */
    private void generujDzialE(AcroFields form) throws IOException, DocumentException
        {
        String wartosc;
        for(Czesc.Pole pole : getPolaCzesci("E"))
            {
            wartosc = pole.getContent();
            if (StringUtils.isNotEmpty(wartosc))
                switch (TytulCzteropozycyjnyDzialE.getByName(pole.getNr()))
                {
                    case E_84:
                    {
                        form.setField("139", wartosc);
                        break;
                    }
                    case E_85:
                    {
                        form.setField("140", wartosc);
                        break;
                    }

                }
            }

        }

    /**
     * Copies ten entries unchanged. Each F entry writes the field 55 above its own number, so F_86
     * goes to 141 and F_95 goes to 150.
     */
    private void generujDzialF(AcroFields form) throws IOException, DocumentException
        {
        String wartosc;
        for(Czesc.Pole pole : getPolaCzesci("F"))
            {
            wartosc = pole.getContent();
            if (StringUtils.isNotEmpty(wartosc))
                switch (TytulCzteropozycyjnyDzialF.getByName(pole.getNr()))
                {
                    case F_86:
                    {
                        // No parsing takes place in this section, so no content of an F entry can
                        // raise an exception.
                        form.setField("141", wartosc);
                        break;
                    }
                    case F_87:
                    {
                        form.setField("142", wartosc);
                        break;
                    }
                    case F_88:
                    {
                        form.setField("143", wartosc);
                        break;
                    }
                    case F_89:
                    {
                        form.setField("144", wartosc);
                        break;
                    }
                    case F_90:
                    {
                        form.setField("145", wartosc);
                        break;
                    }
                    case F_91:
                    {
                        form.setField("146", wartosc);
                        break;
                    }
                    case F_92:
                    {
                        form.setField("147", wartosc);
                        break;
                    }
                    case F_93:
                    {
                        form.setField("148", wartosc);
                        break;
                    }
                    case F_94:
                    {
                        form.setField("149", wartosc);
                        break;
                    }
                    case F_95:
                    {
                        form.setField("150", wartosc);
                        break;
                    }

                }
            }

        }

    /**
     * Only G_98 is mapped. Its dd-MM-yyyy date fills 151 to 153, and other entries of the part are
     * ignored.
     */
    private void generujDzialG(AcroFields form) throws IOException, DocumentException
        {
        String wartosc;
        for(Czesc.Pole pole : getPolaCzesci("G"))
            {
            wartosc = pole.getContent();
            if (StringUtils.isNotEmpty(wartosc))
                switch (TytulCzteropozycyjnyDzialG.getByName(pole.getNr()))
                {
                    case G_98:
                    {
                        // DateUtils.parse receives the pattern dd-MM-yyyy, and the three parts
                        // fill consecutive fields, as in the other sections.
                        String[] strTabPom= podzielDateWgStdWzoru(DateUtils.parse(wartosc, "dd-MM-yyyy"));
                        form.setField("151", strTabPom[0]);
                        form.setField("152", strTabPom[1]);
                        form.setField("153", strTabPom[2]);
                        break;
                    }

                }
            }

        }

    /**
     * Only H_99 is mapped. Its date fills 154 to 156.
     */
    private void generujDzialH(AcroFields form) throws IOException, DocumentException
        {
        String wartosc;
        for(Czesc.Pole pole : getPolaCzesci("H"))
            {
            wartosc = pole.getContent();
            if (StringUtils.isNotEmpty(wartosc))
                switch (TytulCzteropozycyjnyDzialH.getByName(pole.getNr()))
                {
                    case H_99:
                    {
                        String[] strTabPom= podzielDateWgStdWzoru(DateUtils.parse(wartosc, "dd-MM-yyyy"));
                        form.setField("154", strTabPom[0]);
                        form.setField("155", strTabPom[1]);
                        form.setField("156", strTabPom[2]);
                        break;
                    }

                }
            }

        }

    /**
     * Maps I_102, I_103 and I_107 as dates and I_104 and I_106 as text, filling fields 158 to 168.
     * Fields 169 to 172, which come after them, are filled by generujPozaDzialami on both copies.
     */
    private void generujDzialI(AcroFields form) throws IOException, DocumentException
        {
        String wartosc;
        for(Czesc.Pole pole : getPolaCzesci("I"))
            {
            wartosc = pole.getContent();
            if (StringUtils.isNotEmpty(wartosc))
                switch (TytulCzteropozycyjnyDzialI.getByName(pole.getNr()))
                {
                    case I_102:
                    {
                        String[] strTabPom= podzielDateWgStdWzoru(DateUtils.parse(wartosc, "dd-MM-yyyy"));
                        // I_102 fills 158 to 160. I_103 then continues directly at 161.
                        form.setField("158", strTabPom[0]);
                        form.setField("159", strTabPom[1]);
                        form.setField("160", strTabPom[2]);
                        break;
                    }
                    case I_103:
                    {
                        String[] strTabPom= podzielDateWgStdWzoru(DateUtils.parse(wartosc, "dd-MM-yyyy"));
                        form.setField("161", strTabPom[0]);
                        form.setField("162", strTabPom[1]);
                        form.setField("163", strTabPom[2]);
                        break;
                    }
                    case I_104:
                    {
                        form.setField("164", wartosc);
                        break;
                    }
                    case I_106:
                    {
                        // I_106 text goes to 165, directly after I_104 in 164.
                        form.setField("165", wartosc);
                        break;
                    }
                    case I_107:
                    {
                        String[] strTabPom= podzielDateWgStdWzoru(DateUtils.parse(wartosc, "dd-MM-yyyy"));
                        form.setField("166", strTabPom[0]);
                        form.setField("167", strTabPom[1]);
                        form.setField("168", strTabPom[2]);
                        break;
                    }


                }
            }

        }


    /**
     * Fills the J part of rows that repeat every seven entry numbers. Each row holds a date, one
     * text entry, and an amount already split into zl and gr entries. Each row spans 11 fields: J
     * takes the first six and K the last five. For example, J_111 starts at 173, J_118 at 184 (173
     * + 11), and J_188 at 294 (173 + 7 x 11).
     */
    private void generujDzialJ(AcroFields form) throws IOException, DocumentException
        {
        String wartosc;
        for(Czesc.Pole pole : getPolaCzesci("J"))
            {
            wartosc = pole.getContent();
            if (StringUtils.isNotEmpty(wartosc))
                switch (TytulCzteropozycyjnyDzialJ.getByName(pole.getNr()))
                {
                    case J_111:
                    {
                        // The date of each row fills three fields. J_111 fills 173 to 175.
                        String[] strTabPom= podzielDateWgStdWzoru(DateUtils.parse(wartosc, "dd-MM-yyyy"));
                        form.setField("173", strTabPom[0]);
                        form.setField("174", strTabPom[1]);
                        form.setField("175", strTabPom[2]);
                        break;
                    }
                    case J_112:
                    {
                        form.setField("176", wartosc);
                        break;
                    }
                    case J_113zl:
                    {
                        // Unlike section B, the zl and gr halves arrive as separate XML entries
                        // and are written as text. No number parsing happens, so a value such as
                        // "12,5" is written exactly as given.
                        form.setField("177", wartosc);
                        break;
                    }
                    case J_113gr:
                    {
                        form.setField("178", wartosc);
                        break;
                    }
                    case J_118:
                    {
                        String[] strTabPom= podzielDateWgStdWzoru(DateUtils.parse(wartosc, "dd-MM-yyyy"));
                        // The second row starts at 184, directly after K's five fields 179 to 183.
                        form.setField("184", strTabPom[0]);
                        form.setField("185", strTabPom[1]);
                        form.setField("186", strTabPom[2]);
                        break;
                    }
                    case J_119:
                    {
                        form.setField("187", wartosc);
                        break;
                    }
                    case J_120zl:
                    {
                        form.setField("188", wartosc);
                        break;
                    }
                    case J_120gr:
                    {
                        form.setField("189", wartosc);
                        break;
                    }
                    case J_125:
                    {
                        String[] strTabPom= podzielDateWgStdWzoru(DateUtils.parse(wartosc, "dd-MM-yyyy"));
                        // The third row starts at 195, which is 173 + 2 x 11.
                        form.setField("195", strTabPom[0]);
                        form.setField("196", strTabPom[1]);
                        form.setField("197", strTabPom[2]);
                        break;
                    }
                    case J_126:
                    {
                        form.setField("198", wartosc);
                        break;
                    }
                    case J_127zl:
                    {
                        form.setField("199", wartosc);
                        break;
                    }
                    case J_127gr:
                    {
                        form.setField("200", wartosc);
                        break;
                    }
                    case J_132:
                    {
                        String[] strTabPom= podzielDateWgStdWzoru(DateUtils.parse(wartosc, "dd-MM-yyyy"));
                        form.setField("206", strTabPom[0]);
                        form.setField("207", strTabPom[1]);
                        form.setField("208", strTabPom[2]);
                        break;
                    }
                    case J_133:
                    {
                        form.setField("209", wartosc);
                        break;
                    }
                    case J_134zl:
                    {
                        form.setField("210", wartosc);
                        break;
                    }
                    case J_134gr:
                    {
                        form.setField("211", wartosc);
                        break;
                    }
                    case J_139:
                    {
                        String[] strTabPom= podzielDateWgStdWzoru(DateUtils.parse(wartosc, "dd-MM-yyyy"));
                        form.setField("217", strTabPom[0]);
                        form.setField("218", strTabPom[1]);
                        form.setField("219", strTabPom[2]);
                        break;
                    }
                    case J_140:
                    {
                        form.setField("220", wartosc);
                        break;
                    }
                    case J_141zl:
                    {
                        form.setField("221", wartosc);
                        break;
                    }
                    case J_141gr:
                    {
                        form.setField("222", wartosc);
                        break;
                    }
                    case J_146:
                    {
                        String[] strTabPom= podzielDateWgStdWzoru(DateUtils.parse(wartosc, "dd-MM-yyyy"));
                        form.setField("228", strTabPom[0]);
                        form.setField("229", strTabPom[1]);
                        form.setField("230", strTabPom[2]);
                        break;
                    }
                    case J_147:
                    {
                        form.setField("231", wartosc);
                        break;
                    }
                    case J_148zl:
                    {
                        form.setField("232", wartosc);
                        break;
                    }
                    case J_148gr:
                    {
                        form.setField("233", wartosc);
                        break;
                    }
                    case J_153:
                    {
                        String[] strTabPom= podzielDateWgStdWzoru(DateUtils.parse(wartosc, "dd-MM-yyyy"));
                        // The J_153 row starts at 239, which is 173 + 6 x 11.
                        form.setField("239", strTabPom[0]);
                        form.setField("240", strTabPom[1]);
                        form.setField("241", strTabPom[2]);
                        break;
                    }
                    case J_154:
                    {
                        form.setField("242", wartosc);
                        break;
                    }
                    case J_155zl:
                    {
                        form.setField("243", wartosc);
                        break;
                    }
                    case J_155gr:
                    {
                        form.setField("244", wartosc);
                        break;
                    }
                    case J_160:
                    {
                        String[] strTabPom= podzielDateWgStdWzoru(DateUtils.parse(wartosc, "dd-MM-yyyy"));
                        form.setField("250", strTabPom[0]);
                        form.setField("251", strTabPom[1]);
                        form.setField("252", strTabPom[2]);
                        break;
                    }
                    case J_161:
                    {
                        form.setField("253", wartosc);
                        break;
                    }
                    case J_162zl:
                    {
                        form.setField("254", wartosc);
                        break;
                    }
                    case J_162gr:
                    {
                        form.setField("255", wartosc);
                        break;
                    }
                    case J_167:
                    {
                        String[] strTabPom= podzielDateWgStdWzoru(DateUtils.parse(wartosc, "dd-MM-yyyy"));
                        form.setField("261", strTabPom[0]);
                        form.setField("262", strTabPom[1]);
                        form.setField("263", strTabPom[2]);
                        break;
                    }
                    case J_168:
                    {
                        form.setField("264", wartosc);
                        break;
                    }
                    case J_169zl:
                    {
                        form.setField("265", wartosc);
                        break;
                    }
                    case J_169gr:
                    {
                        form.setField("266", wartosc);
                        break;
                    }
                    case J_174:
                    {
                        String[] strTabPom= podzielDateWgStdWzoru(DateUtils.parse(wartosc, "dd-MM-yyyy"));
                        form.setField("272", strTabPom[0]);
                        form.setField("273", strTabPom[1]);
                        form.setField("274", strTabPom[2]);
                        break;
                    }
                    case J_175:
                    {
                        form.setField("275", wartosc);
                        break;
                    }
                    case J_176zl:
                    {
                        form.setField("276", wartosc);
                        break;
                    }
                    case J_176gr:
                    {
                        form.setField("277", wartosc);
                        break;
                    }
                    case J_181:
                    {
                        String[] strTabPom= podzielDateWgStdWzoru(DateUtils.parse(wartosc, "dd-MM-yyyy"));
                        // The J_181 row starts at 283, which is 173 + 10 x 11.
                        form.setField("283", strTabPom[0]);
                        form.setField("284", strTabPom[1]);
                        form.setField("285", strTabPom[2]);
                        break;
                    }
                    case J_182:
                    {
                        form.setField("286", wartosc);
                        break;
                    }
                    case J_183zl:
                    {
                        form.setField("287", wartosc);
                        break;
                    }
                    case J_183gr:
                    {
                        form.setField("288", wartosc);
                        break;
                    }
                    case J_188:
                    {
                        String[] strTabPom= podzielDateWgStdWzoru(DateUtils.parse(wartosc, "dd-MM-yyyy"));
                        // The last J row, J_188 to J_190gr, fills 294 to 299. K's last row then
                        // fills 300 to 304.
                        form.setField("294", strTabPom[0]);
                        form.setField("295", strTabPom[1]);
                        form.setField("296", strTabPom[2]);
                        break;
                    }
                    case J_189:
                    {
                        form.setField("297", wartosc);
                        break;
                    }
                    case J_190zl:
                    {
                        form.setField("298", wartosc);
                        break;
                    }
                    case J_190gr:
                    {
                        form.setField("299", wartosc);
                        break;
                    }
                }
            }
        }

    /**
     * Fills the remaining five fields of each 11-field row shared with J: a dd-MM-yyyy date and
     * two text entries. K_115 starts at 179. Each later K row sits 11 fields further on for every
     * seven entry numbers, so K_122 starts at 190 and K_192 at 300. On the obligor copy this
     * method is not called.
     */
    private void generujDzialK(AcroFields form) throws IOException, DocumentException
        {
        String wartosc;
        for(Czesc.Pole pole : getPolaCzesci("K"))
            {
            wartosc = pole.getContent();
            if (StringUtils.isNotEmpty(wartosc))
                switch (TytulCzteropozycyjnyDzialK.getByName(pole.getNr()))
                {
                    case K_115:
                    {
                        String[] strTabPom= podzielDateWgStdWzoru(DateUtils.parse(wartosc, "dd-MM-yyyy"));
                        form.setField("179", strTabPom[0]);
                        form.setField("180", strTabPom[1]);
                        form.setField("181", strTabPom[2]);
                        break;
                    }
                    case K_116:
                    {
                        // K_116 and K_117 are copied without conversion, into 182 and 183.
                        form.setField("182", wartosc);
                        break;
                    }
                    case K_117:
                    {
                        form.setField("183", wartosc);
                        break;
                    }
                    case K_122:
                    {
                        String[] strTabPom= podzielDateWgStdWzoru(DateUtils.parse(wartosc, "dd-MM-yyyy"));
                        form.setField("190", strTabPom[0]);
                        form.setField("191", strTabPom[1]);
                        form.setField("192", strTabPom[2]);
                        break;
                    }
                    case K_123:
                    {
                        form.setField("193", wartosc);
                        break;
                    }
                    case K_124:
                    {
                        form.setField("194", wartosc);
                        break;
                    }
                    case K_129:
                    {
                        String[] strTabPom= podzielDateWgStdWzoru(DateUtils.parse(wartosc, "dd-MM-yyyy"));
                        // The K_129 row starts at 201, which is 179 + 2 x 11, just after J's 195
                        // to 200.
                        form.setField("201", strTabPom[0]);
                        form.setField("202", strTabPom[1]);
                        form.setField("203", strTabPom[2]);
                        break;
                    }
                    case K_130:
                    {
                        form.setField("204", wartosc);
                        break;
                    }
                    case K_131:
                    {
                        form.setField("205", wartosc);
                        break;
                    }
                    case K_136:
                    {
                        String[] strTabPom= podzielDateWgStdWzoru(DateUtils.parse(wartosc, "dd-MM-yyyy"));
                        form.setField("212", strTabPom[0]);
                        form.setField("213", strTabPom[1]);
                        form.setField("214", strTabPom[2]);
                        break;
                    }
                    case K_137:
                    {
                        form.setField("215", wartosc);
                        break;
                    }
                    case K_138:
                    {
                        form.setField("216", wartosc);
                        break;
                    }
                    case K_143:
                    {
                        String[] strTabPom= podzielDateWgStdWzoru(DateUtils.parse(wartosc, "dd-MM-yyyy"));
                        form.setField("223", strTabPom[0]);
                        form.setField("224", strTabPom[1]);
                        form.setField("225", strTabPom[2]);
                        break;
                    }
                    case K_144:
                    {
                        form.setField("226", wartosc);
                        break;
                    }
                    case K_145:
                    {
                        form.setField("227", wartosc);
                        break;
                    }
                    case K_150:
                    {
                        String[] strTabPom= podzielDateWgStdWzoru(DateUtils.parse(wartosc, "dd-MM-yyyy"));
                        form.setField("234", strTabPom[0]);
                        form.setField("235", strTabPom[1]);
                        form.setField("236", strTabPom[2]);
                        break;
                    }
                    case K_151:
                    {
                        form.setField("237", wartosc);
                        break;
                    }
                    case K_152:
                    {
                        form.setField("238", wartosc);
                        break;
                    }
                    case K_157:
                    {
                        String[] strTabPom= podzielDateWgStdWzoru(DateUtils.parse(wartosc, "dd-MM-yyyy"));
                        // The K_157 row starts at 245, which is 179 + 6 x 11.
                        form.setField("245", strTabPom[0]);
                        form.setField("246", strTabPom[1]);
                        form.setField("247", strTabPom[2]);
                        break;
                    }
                    case K_158:
                    {
                        form.setField("248", wartosc);
                        break;
                    }
                    case K_159:
                    {
                        form.setField("249", wartosc);
                        break;
                    }
                    case K_164:
                    {
                        String[] strTabPom= podzielDateWgStdWzoru(DateUtils.parse(wartosc, "dd-MM-yyyy"));
                        form.setField("256", strTabPom[0]);
                        form.setField("257", strTabPom[1]);
                        form.setField("258", strTabPom[2]);
                        break;
                    }
                    case K_165:
                    {
                        form.setField("259", wartosc);
                        break;
                    }
                    case K_166:
                    {
                        form.setField("260", wartosc);
                        break;
                    }
                    case K_171:
                    {
                        String[] strTabPom= podzielDateWgStdWzoru(DateUtils.parse(wartosc, "dd-MM-yyyy"));
                        form.setField("267", strTabPom[0]);
                        form.setField("268", strTabPom[1]);
                        form.setField("269", strTabPom[2]);
                        break;
                    }
                    case K_172:
                    {
                        form.setField("270", wartosc);
                        break;
                    }
                    case K_173:
                    {
                        form.setField("271", wartosc);
                        break;
                    }
                    case K_178:
                    {
                        String[] strTabPom= podzielDateWgStdWzoru(DateUtils.parse(wartosc, "dd-MM-yyyy"));
                        form.setField("278", strTabPom[0]);
                        form.setField("279", strTabPom[1]);
                        form.setField("280", strTabPom[2]);
                        break;
                    }
                    case K_179:
                    {
                        form.setField("281", wartosc);
                        break;
                    }
                    case K_180:
                    {
                        form.setField("282", wartosc);
                        break;
                    }
                    case K_185:
                    {
                        String[] strTabPom= podzielDateWgStdWzoru(DateUtils.parse(wartosc, "dd-MM-yyyy"));
                        form.setField("289", strTabPom[0]);
                        form.setField("290", strTabPom[1]);
                        form.setField("291", strTabPom[2]);
                        break;
                    }
                    case K_186:
                    {
                        form.setField("292", wartosc);
                        break;
                    }
                    case K_187:
                    {
                        form.setField("293", wartosc);
                        break;
                    }
                    case K_192:
                    {
                        String[] strTabPom= podzielDateWgStdWzoru(DateUtils.parse(wartosc, "dd-MM-yyyy"));
                        // The last K row ends at 304, the highest field written by J or K.
                        form.setField("300", strTabPom[0]);
                        form.setField("301", strTabPom[1]);
                        form.setField("302", strTabPom[2]);
                        break;
                    }
                    case K_193:
                    {
                        form.setField("303", wartosc);
                        break;
                    }
                    case K_194:
                    {
                        form.setField("304", wartosc);
                        break;
                    }
                }
            }
        }

    /**
     * Fills rows that repeat every five entry numbers, each of eight fields: a date, one text
     * entry and two amounts given as separate zl and gr entries, copied as text. L_195 starts at
     * 305, L_200 at 313 and L_250 at 393 (305 + 11 x 8). Two single entries follow: L_255 writes
     * 401 and L_256 writes a date into 402 to 404.
     */
    private void generujDzialL(AcroFields form) throws IOException, DocumentException
        {
        String wartosc;
        for(Czesc.Pole pole : getPolaCzesci("L"))
            {
            wartosc = pole.getContent();
            if (StringUtils.isNotEmpty(wartosc))
                switch (TytulCzteropozycyjnyDzialL.getByName(pole.getNr()))
                {
                    case L_195:
                    {
                        // Each row's date takes three fields. L_195 fills 305 to 307.
                        String[] strTabPom= podzielDateWgStdWzoru(DateUtils.parse(wartosc, "dd-MM-yyyy"));
                        form.setField("305", strTabPom[0]);
                        form.setField("306", strTabPom[1]);
                        form.setField("307", strTabPom[2]);
                        break;
                    }
                    case L_196:
                    {
                        form.setField("308", wartosc);
                        break;
                    }
                    case L_197zl:
                    {
                        // L_197 and L_198 each arrive as a zl entry and a gr entry. Together they
                        // fill 309 to 312, in zl-then-gr order.
                        form.setField("309", wartosc);
                        break;
                    }
                    case L_197gr:
                    {
                        form.setField("310", wartosc);
                        break;
                    }
                    case L_198zl:
                    {
                        form.setField("311", wartosc);
                        break;
                    }
                    case L_198gr:
                    {
                        form.setField("312", wartosc);
                        break;
                    }
                    case L_200:
                    {
                        String[] strTabPom= podzielDateWgStdWzoru(DateUtils.parse(wartosc, "dd-MM-yyyy"));
                        form.setField("313", strTabPom[0]);
                        form.setField("314", strTabPom[1]);
                        form.setField("315", strTabPom[2]);
                        break;
                    }
                    case L_201:
                    {
                        form.setField("316", wartosc);
                        break;
                    }
                    case L_202zl:
                    {
                        form.setField("317", wartosc);
                        break;
                    }
                    case L_202gr:
                    {
                        form.setField("318", wartosc);
                        break;
                    }
                    case L_203zl:
                    {
                        form.setField("319", wartosc);
                        break;
                    }
                    case L_203gr:
                    {
                        form.setField("320", wartosc);
                        break;
                    }
                    case L_205:
                    {
                        String[] strTabPom= podzielDateWgStdWzoru(DateUtils.parse(wartosc, "dd-MM-yyyy"));
                        form.setField("321", strTabPom[0]);
                        form.setField("322", strTabPom[1]);
                        form.setField("323", strTabPom[2]);
                        break;
                    }
                    case L_206:
                    {
                        form.setField("324", wartosc);
                        break;
                    }
                    case L_207zl:
                    {
                        form.setField("325", wartosc);
                        break;
                    }
                    case L_207gr:
                    {
                        form.setField("326", wartosc);
                        break;
                    }
                    case L_208zl:
                    {
                        form.setField("327", wartosc);
                        break;
                    }
                    case L_208gr:
                    {
                        form.setField("328", wartosc);
                        break;
                    }
                    case L_210:
                    {
                        // The L_210 row starts at 329, which is 305 + 3 x 8.
                        String[] strTabPom= podzielDateWgStdWzoru(DateUtils.parse(wartosc, "dd-MM-yyyy"));
                        form.setField("329", strTabPom[0]);
                        form.setField("330", strTabPom[1]);
                        form.setField("331", strTabPom[2]);
                        break;
                    }
                    case L_211:
                    {
                        form.setField("332", wartosc);
                        break;
                    }
                    case L_212zl:
                    {
                        form.setField("333", wartosc);
                        break;
                    }
                    case L_212gr:
                    {
                        form.setField("334", wartosc);
                        break;
                    }
                    case L_213zl:
                    {
                        form.setField("335", wartosc);
                        break;
                    }
                    case L_213gr:
                    {
                        form.setField("336", wartosc);
                        break;
                    }
                    case L_215:
                    {
                        String[] strTabPom= podzielDateWgStdWzoru(DateUtils.parse(wartosc, "dd-MM-yyyy"));
                        form.setField("337", strTabPom[0]);
                        form.setField("338", strTabPom[1]);
                        form.setField("339", strTabPom[2]);
                        break;
                    }
                    case L_216:
                    {
                        form.setField("340", wartosc);
                        break;
                    }
                    case L_217zl:
                    {
                        form.setField("341", wartosc);
                        break;
                    }
                    case L_217gr:
                    {
                        form.setField("342", wartosc);
                        break;
                    }
                    case L_218zl:
                    {
                        form.setField("343", wartosc);
                        break;
                    }
                    case L_218gr:
                    {
                        form.setField("344", wartosc);
                        break;
                    }
                    case L_220:
                    {
                        String[] strTabPom= podzielDateWgStdWzoru(DateUtils.parse(wartosc, "dd-MM-yyyy"));
                        form.setField("345", strTabPom[0]);
                        form.setField("346", strTabPom[1]);
                        form.setField("347", strTabPom[2]);
                        break;
                    }
                    case L_221:
                    {
                        form.setField("348", wartosc);
                        break;
                    }
                    case L_222zl:
                    {
                        form.setField("349", wartosc);
                        break;
                    }
                    case L_222gr:
                    {
                        form.setField("350", wartosc);
                        break;
                    }
                    case L_223zl:
                    {
                        form.setField("351", wartosc);
                        break;
                    }
                    case L_223gr:
                    {
                        form.setField("352", wartosc);
                        break;
                    }
                    case L_225:
                    {
                        String[] strTabPom= podzielDateWgStdWzoru(DateUtils.parse(wartosc, "dd-MM-yyyy"));
                        form.setField("353", strTabPom[0]);
                        form.setField("354", strTabPom[1]);
                        form.setField("355", strTabPom[2]);
                        break;
                    }
                    case L_226:
                    {
                        form.setField("356", wartosc);
                        break;
                    }
                    case L_227zl:
                    {
                        form.setField("357", wartosc);
                        break;
                    }
                    case L_227gr:
                    {
                        form.setField("358", wartosc);
                        break;
                    }
                    case L_228zl:
                    {
                        form.setField("359", wartosc);
                        break;
                    }
                    case L_228gr:
                    {
                        form.setField("360", wartosc);
                        break;
                    }
                    case L_230:
                    {
                        String[] strTabPom= podzielDateWgStdWzoru(DateUtils.parse(wartosc, "dd-MM-yyyy"));
                        // The L_230 row starts at 361, which is 305 + 7 x 8.
                        form.setField("361", strTabPom[0]);
                        form.setField("362", strTabPom[1]);
                        form.setField("363", strTabPom[2]);
                        break;
                    }
                    case L_231:
                    {
                        form.setField("364", wartosc);
                        break;
                    }
                    case L_232zl:
                    {
                        form.setField("365", wartosc);
                        break;
                    }
                    case L_232gr:
                    {
                        form.setField("366", wartosc);
                        break;
                    }
                    case L_233zl:
                    {
                        form.setField("367", wartosc);
                        break;
                    }
                    case L_233gr:
                    {
                        form.setField("368", wartosc);
                        break;
                    }
                    case L_235:
                    {
                        String[] strTabPom= podzielDateWgStdWzoru(DateUtils.parse(wartosc, "dd-MM-yyyy"));
                        form.setField("369", strTabPom[0]);
                        form.setField("370", strTabPom[1]);
                        form.setField("371", strTabPom[2]);
                        break;
                    }
                    case L_236:
                    {
                        form.setField("372", wartosc);
                        break;
                    }
                    case L_237zl:
                    {
                        form.setField("373", wartosc);
                        break;
                    }
                    case L_237gr:
                    {
                        form.setField("374", wartosc);
                        break;
                    }
                    case L_238zl:
                    {
                        form.setField("375", wartosc);
                        break;
                    }
                    case L_238gr:
                    {
                        form.setField("376", wartosc);
                        break;
                    }
                    case L_240:
                    {
                        String[] strTabPom= podzielDateWgStdWzoru(DateUtils.parse(wartosc, "dd-MM-yyyy"));
                        form.setField("377", strTabPom[0]);
                        form.setField("378", strTabPom[1]);
                        form.setField("379", strTabPom[2]);
                        break;
                    }
                    case L_241:
                    {
                        form.setField("380", wartosc);
                        break;
                    }
                    case L_242zl:
                    {
                        form.setField("381", wartosc);
                        break;
                    }
                    case L_242gr:
                    {
                        form.setField("382", wartosc);
                        break;
                    }
                    case L_243zl:
                    {
                        form.setField("383", wartosc);
                        break;
                    }
                    case L_243gr:
                    {
                        form.setField("384", wartosc);
                        break;
                    }
                    case L_245:
                    {
                        String[] strTabPom= podzielDateWgStdWzoru(DateUtils.parse(wartosc, "dd-MM-yyyy"));
                        form.setField("385", strTabPom[0]);
                        form.setField("386", strTabPom[1]);
                        form.setField("387", strTabPom[2]);
                        break;
                    }
                    case L_246:
                    {
                        form.setField("388", wartosc);
                        break;
                    }
                    case L_247zl:
                    {
                        form.setField("389", wartosc);
                        break;
                    }
                    case L_247gr:
                    {
                        form.setField("390", wartosc);
                        break;
                    }
                    case L_248zl:
                    {
                        form.setField("391", wartosc);
                        break;
                    }
                    case L_248gr:
                    {
                        form.setField("392", wartosc);
                        break;
                    }
                    case L_250:
                    {
                        String[] strTabPom= podzielDateWgStdWzoru(DateUtils.parse(wartosc, "dd-MM-yyyy"));
                        // The L_250 row is the last regular row, filling 393 to 400.
                        form.setField("393", strTabPom[0]);
                        form.setField("394", strTabPom[1]);
                        form.setField("395", strTabPom[2]);
                        break;
                    }
                    case L_251:
                    {
                        form.setField("396", wartosc);
                        break;
                    }
                    case L_252zl:
                    {
                        form.setField("397", wartosc);
                        break;
                    }
                    case L_252gr:
                    {
                        form.setField("398", wartosc);
                        break;
                    }
                    case L_253zl:
                    {
                        form.setField("399", wartosc);
                        break;
                    }
                    case L_253gr:
                    {
                        form.setField("400", wartosc);
                        break;
                    }
                    case L_255:
                    {
                        // L_255 breaks the row pattern: it is a single text entry written to 401.
                        form.setField("401", wartosc);
                        break;
                    }
                    case L_256:
                    {
                        // L_256 is the section's last entry. Its date fills 402 to 404, directly
                        // before the first Ly row.
                        String[] strTabPom= podzielDateWgStdWzoru(DateUtils.parse(wartosc, "dd-MM-yyyy"));
                        form.setField("402", strTabPom[0]);
                        form.setField("403", strTabPom[1]);
                        form.setField("404", strTabPom[2]);
                        break;
                    }

                }
            }

        }

    /**
     * Fills 25 rows, one every eight entry numbers, each of 11 fields: a date and four amounts
     * given as zl and gr entries, copied as text. The row of Ly_n starts at 405 + (n - 258) / 8 x
     * 11. Thus Ly_258 starts at 405, Ly_266 at 416 and Ly_450 at 669, and the section ends at 679.
     */
    private void generujDzialLy(AcroFields form) throws IOException, DocumentException
        {
        String wartosc;
        for(Czesc.Pole pole : getPolaCzesci("Ly"))
            {
            wartosc = pole.getContent();
            if (StringUtils.isNotEmpty(wartosc))
                switch (TytulCzteropozycyjnyDzialLy.getByName(pole.getNr()))
                {
                    case Ly_258:
                    {
                        // The date of the first row fills 405 to 407. Its four zl/gr pairs follow
                        // in 408 to 415.
                        String[] strTabPom= podzielDateWgStdWzoru(DateUtils.parse(wartosc, "dd-MM-yyyy"));
                        form.setField("405", strTabPom[0]);
                        form.setField("406", strTabPom[1]);
                        form.setField("407", strTabPom[2]);
                        break;
                    }
                    case Ly_260zl:
                    {
                        // Within a row, the date entry is followed by four zl/gr pairs numbered
                        // two to five above it, for example Ly_260 to Ly_263 after Ly_258.
                        form.setField("408", wartosc);
                        break;
                    }
                    case Ly_260gr:
                    {
                        form.setField("409", wartosc);
                        break;
                    }
                    case Ly_261zl:
                    {
                        form.setField("410", wartosc);
                        break;
                    }
                    case Ly_261gr:
                    {
                        form.setField("411", wartosc);
                        break;
                    }
                    case Ly_262zl:
                    {
                        form.setField("412", wartosc);
                        break;
                    }
                    case Ly_262gr:
                    {
                        form.setField("413", wartosc);
                        break;
                    }
                    case Ly_263zl:
                    {
                        form.setField("414", wartosc);
                        break;
                    }
                    case Ly_263gr:
                    {
                        form.setField("415", wartosc);
                        break;
                    }
                    case Ly_266:
                    {
                        // The second row starts at 416, 11 fields after the first.
                        String[] strTabPom= podzielDateWgStdWzoru(DateUtils.parse(wartosc, "dd-MM-yyyy"));
                        form.setField("416", strTabPom[0]);
                        form.setField("417", strTabPom[1]);
                        form.setField("418", strTabPom[2]);
                        break;
                    }
                    case Ly_268zl:
                    {
                        form.setField("419", wartosc);
                        break;
                    }
                    case Ly_268gr:
                    {
                        form.setField("420", wartosc);
                        break;
                    }
                    case Ly_269zl:
                    {
                        form.setField("421", wartosc);
                        break;
                    }
                    case Ly_269gr:
                    {
                        form.setField("422", wartosc);
                        break;
                    }
                    case Ly_270zl:
                    {
                        form.setField("423", wartosc);
                        break;
                    }
                    case Ly_270gr:
                    {
                        form.setField("424", wartosc);
                        break;
                    }
                    case Ly_271zl:
                    {
                        form.setField("425", wartosc);
                        break;
                    }
                    case Ly_271gr:
                    {
                        form.setField("426", wartosc);
                        break;
                    }
                    case Ly_274:
                    {
                        String[] strTabPom= podzielDateWgStdWzoru(DateUtils.parse(wartosc, "dd-MM-yyyy"));
                        form.setField("427", strTabPom[0]);
                        form.setField("428", strTabPom[1]);
                        form.setField("429", strTabPom[2]);
                        break;
                    }
                    case Ly_276zl:
                    {
                        form.setField("430", wartosc);
                        break;
                    }
                    case Ly_276gr:
                    {
                        form.setField("431", wartosc);
                        break;
                    }
                    case Ly_277zl:
                    {
                        form.setField("432", wartosc);
                        break;
                    }
                    case Ly_277gr:
                    {
                        form.setField("433", wartosc);
                        break;
                    }
                    case Ly_278zl:
                    {
                        form.setField("434", wartosc);
                        break;
                    }
                    case Ly_278gr:
                    {
                        form.setField("435", wartosc);
                        break;
                    }
                    case Ly_279zl:
                    {
                        form.setField("436", wartosc);
                        break;
                    }
                    case Ly_279gr:
                    {
                        form.setField("437", wartosc);
                        break;
                    }
                    case Ly_282:
                    {
                        String[] strTabPom= podzielDateWgStdWzoru(DateUtils.parse(wartosc, "dd-MM-yyyy"));
                        form.setField("438", strTabPom[0]);
                        form.setField("439", strTabPom[1]);
                        form.setField("440", strTabPom[2]);
                        break;
                    }
                    case Ly_284zl:
                    {
                        form.setField("441", wartosc);
                        break;
                    }
                    case Ly_284gr:
                    {
                        form.setField("442", wartosc);
                        break;
                    }
                    case Ly_285zl:
                    {
                        form.setField("443", wartosc);
                        break;
                    }
                    case Ly_285gr:
                    {
                        form.setField("444", wartosc);
                        break;
                    }
                    case Ly_286zl:
                    {
                        form.setField("445", wartosc);
                        break;
                    }
                    case Ly_286gr:
                    {
                        form.setField("446", wartosc);
                        break;
                    }
                    case Ly_287zl:
                    {
                        form.setField("447", wartosc);
                        break;
                    }
                    case Ly_287gr:
                    {
                        form.setField("448", wartosc);
                        break;
                    }
                    case Ly_290:
                    {
                        String[] strTabPom= podzielDateWgStdWzoru(DateUtils.parse(wartosc, "dd-MM-yyyy"));
                        form.setField("449", strTabPom[0]);
                        form.setField("450", strTabPom[1]);
                        form.setField("451", strTabPom[2]);
                        break;
                    }
                    case Ly_292zl:
                    {
                        form.setField("452", wartosc);
                        break;
                    }
                    case Ly_292gr:
                    {
                        form.setField("453", wartosc);
                        break;
                    }
                    case Ly_293zl:
                    {
                        form.setField("454", wartosc);
                        break;
                    }
                    case Ly_293gr:
                    {
                        form.setField("455", wartosc);
                        break;
                    }
                    case Ly_294zl:
                    {
                        form.setField("456", wartosc);
                        break;
                    }
                    case Ly_294gr:
                    {
                        form.setField("457", wartosc);
                        break;
                    }
                    case Ly_295zl:
                    {
                        form.setField("458", wartosc);
                        break;
                    }
                    case Ly_295gr:
                    {
                        form.setField("459", wartosc);
                        break;
                    }
                    case Ly_298:
                    {
                        // The Ly_298 row starts at 460, which is 405 + 5 x 11.
                        String[] strTabPom= podzielDateWgStdWzoru(DateUtils.parse(wartosc, "dd-MM-yyyy"));
                        form.setField("460", strTabPom[0]);
                        form.setField("461", strTabPom[1]);
                        form.setField("462", strTabPom[2]);
                        break;
                    }
                    case Ly_300zl:
                    {
                        form.setField("463", wartosc);
                        break;
                    }
                    case Ly_300gr:
                    {
                        form.setField("464", wartosc);
                        break;
                    }
                    case Ly_301zl:
                    {
                        form.setField("465", wartosc);
                        break;
                    }
                    case Ly_301gr:
                    {
                        form.setField("466", wartosc);
                        break;
                    }
                    case Ly_302zl:
                    {
                        form.setField("467", wartosc);
                        break;
                    }
                    case Ly_302gr:
                    {
                        form.setField("468", wartosc);
                        break;
                    }
                    case Ly_303zl:
                    {
                        form.setField("469", wartosc);
                        break;
                    }
                    case Ly_303gr:
                    {
                        form.setField("470", wartosc);
                        break;
                    }
                    case Ly_306:
                    {
                        String[] strTabPom= podzielDateWgStdWzoru(DateUtils.parse(wartosc, "dd-MM-yyyy"));
                        form.setField("471", strTabPom[0]);
                        form.setField("472", strTabPom[1]);
                        form.setField("473", strTabPom[2]);
                        break;
                    }
                    case Ly_308zl:
                    {
                        form.setField("474", wartosc);
                        break;
                    }
                    case Ly_308gr:
                    {
                        form.setField("475", wartosc);
                        break;
                    }
                    case Ly_309zl:
                    {
                        form.setField("476", wartosc);
                        break;
                    }
                    case Ly_309gr:
                    {
                        form.setField("477", wartosc);
                        break;
                    }
                    case Ly_310zl:
                    {
                        form.setField("478", wartosc);
                        break;
                    }
                    case Ly_310gr:
                    {
                        form.setField("479", wartosc);
                        break;
                    }
                    case Ly_311zl:
                    {
                        form.setField("480", wartosc);
                        break;
                    }
                    case Ly_311gr:
                    {
                        form.setField("481", wartosc);
                        break;
                    }
                    case Ly_314:
                    {
                        String[] strTabPom= podzielDateWgStdWzoru(DateUtils.parse(wartosc, "dd-MM-yyyy"));
                        form.setField("482", strTabPom[0]);
                        form.setField("483", strTabPom[1]);
                        form.setField("484", strTabPom[2]);
                        break;
                    }
                    case Ly_316zl:
                    {
                        form.setField("485", wartosc);
                        break;
                    }
                    case Ly_316gr:
                    {
                        form.setField("486", wartosc);
                        break;
                    }
                    case Ly_317zl:
                    {
                        form.setField("487", wartosc);
                        break;
                    }
                    case Ly_317gr:
                    {
                        form.setField("488", wartosc);
                        break;
                    }
                    case Ly_318zl:
                    {
                        form.setField("489", wartosc);
                        break;
                    }
                    case Ly_318gr:
                    {
                        form.setField("490", wartosc);
                        break;
                    }
                    case Ly_319zl:
                    {
                        form.setField("491", wartosc);
                        break;
                    }
                    case Ly_319gr:
                    {
                        form.setField("492", wartosc);
                        break;
                    }
                    case Ly_322:
                    {
                        String[] strTabPom= podzielDateWgStdWzoru(DateUtils.parse(wartosc, "dd-MM-yyyy"));
                        form.setField("493", strTabPom[0]);
                        form.setField("494", strTabPom[1]);
                        form.setField("495", strTabPom[2]);
                        break;
                    }
                    case Ly_324zl:
                    {
                        form.setField("496", wartosc);
                        break;
                    }
                    case Ly_324gr:
                    {
                        form.setField("497", wartosc);
                        break;
                    }
                    case Ly_325zl:
                    {
                        form.setField("498", wartosc);
                        break;
                    }
                    case Ly_325gr:
                    {
                        form.setField("499", wartosc);
                        break;
                    }
                    case Ly_326zl:
                    {
                        form.setField("500", wartosc);
                        break;
                    }
                    case Ly_326gr:
                    {
                        form.setField("501", wartosc);
                        break;
                    }
                    case Ly_327zl:
                    {
                        form.setField("502", wartosc);
                        break;
                    }
                    case Ly_327gr:
                    {
                        form.setField("503", wartosc);
                        break;
                    }
                    case Ly_330:
                    {
                        String[] strTabPom= podzielDateWgStdWzoru(DateUtils.parse(wartosc, "dd-MM-yyyy"));
                        form.setField("504", strTabPom[0]);
                        form.setField("505", strTabPom[1]);
                        form.setField("506", strTabPom[2]);
                        break;
                    }
                    case Ly_332zl:
                    {
                        form.setField("507", wartosc);
                        break;
                    }
                    case Ly_332gr:
                    {
                        form.setField("508", wartosc);
                        break;
                    }
                    case Ly_333zl:
                    {
                        form.setField("509", wartosc);
                        break;
                    }
                    case Ly_333gr:
                    {
                        form.setField("510", wartosc);
                        break;
                    }
                    case Ly_334zl:
                    {
                        form.setField("511", wartosc);
                        break;
                    }
                    case Ly_334gr:
                    {
                        form.setField("512", wartosc);
                        break;
                    }
                    case Ly_335zl:
                    {
                        form.setField("513", wartosc);
                        break;
                    }
                    case Ly_335gr:
                    {
                        form.setField("514", wartosc);
                        break;
                    }
                    case Ly_338:
                    {
                        // The Ly_338 row starts at 515, which is 405 + 10 x 11.
                        String[] strTabPom= podzielDateWgStdWzoru(DateUtils.parse(wartosc, "dd-MM-yyyy"));
                        form.setField("515", strTabPom[0]);
                        form.setField("516", strTabPom[1]);
                        form.setField("517", strTabPom[2]);
                        break;
                    }
                    case Ly_340zl:
                    {
                        form.setField("518", wartosc);
                        break;
                    }
                    case Ly_340gr:
                    {
                        form.setField("519", wartosc);
                        break;
                    }
                    case Ly_341zl:
                    {
                        form.setField("520", wartosc);
                        break;
                    }
                    case Ly_341gr:
                    {
                        form.setField("521", wartosc);
                        break;
                    }
                    case Ly_342zl:
                    {
                        form.setField("522", wartosc);
                        break;
                    }
                    case Ly_342gr:
                    {
                        form.setField("523", wartosc);
                        break;
                    }
                    case Ly_343zl:
                    {
                        form.setField("524", wartosc);
                        break;
                    }
                    case Ly_343gr:
                    {
                        form.setField("525", wartosc);
                        break;
                    }
                    case Ly_346:
                    {
                        String[] strTabPom= podzielDateWgStdWzoru(DateUtils.parse(wartosc, "dd-MM-yyyy"));
                        form.setField("526", strTabPom[0]);
                        form.setField("527", strTabPom[1]);
                        form.setField("528", strTabPom[2]);
                        break;
                    }
                    case Ly_348zl:
                    {
                        form.setField("529", wartosc);
                        break;
                    }
                    case Ly_348gr:
                    {
                        form.setField("530", wartosc);
                        break;
                    }
                    case Ly_349zl:
                    {
                        form.setField("531", wartosc);
                        break;
                    }
                    case Ly_349gr:
                    {
                        form.setField("532", wartosc);
                        break;
                    }
                    case Ly_350zl:
                    {
                        form.setField("533", wartosc);
                        break;
                    }
                    case Ly_350gr:
                    {
                        form.setField("534", wartosc);
                        break;
                    }
                    case Ly_351zl:
                    {
                        form.setField("535", wartosc);
                        break;
                    }
                    case Ly_351gr:
                    {
                        form.setField("536", wartosc);
                        break;
                    }
                    case Ly_354:
                    {
                        String[] strTabPom= podzielDateWgStdWzoru(DateUtils.parse(wartosc, "dd-MM-yyyy"));
                        form.setField("537", strTabPom[0]);
                        form.setField("538", strTabPom[1]);
                        form.setField("539", strTabPom[2]);
                        break;
                    }
                    case Ly_356zl:
                    {
                        form.setField("540", wartosc);
                        break;
                    }
                    case Ly_356gr:
                    {
                        form.setField("541", wartosc);
                        break;
                    }
                    case Ly_357zl:
                    {
                        form.setField("542", wartosc);
                        break;
                    }
                    case Ly_357gr:
                    {
                        form.setField("543", wartosc);
                        break;
                    }
                    case Ly_358zl:
                    {
                        form.setField("544", wartosc);
                        break;
                    }
                    case Ly_358gr:
                    {
                        form.setField("545", wartosc);
                        break;
                    }
                    case Ly_359zl:
                    {
                        form.setField("546", wartosc);
                        break;
                    }
                    case Ly_359gr:
                    {
                        form.setField("547", wartosc);
                        break;
                    }
                    case Ly_362:
                    {
                        String[] strTabPom= podzielDateWgStdWzoru(DateUtils.parse(wartosc, "dd-MM-yyyy"));
                        form.setField("548", strTabPom[0]);
                        form.setField("549", strTabPom[1]);
                        form.setField("550", strTabPom[2]);
                        break;
                    }
                    case Ly_364zl:
                    {
                        form.setField("551", wartosc);
                        break;
                    }
                    case Ly_364gr:
                    {
                        form.setField("552", wartosc);
                        break;
                    }
                    case Ly_365zl:
                    {
                        form.setField("553", wartosc);
                        break;
                    }
                    case Ly_365gr:
                    {
                        form.setField("554", wartosc);
                        break;
                    }
                    case Ly_366zl:
                    {
                        form.setField("555", wartosc);
                        break;
                    }
                    case Ly_366gr:
                    {
                        form.setField("556", wartosc);
                        break;
                    }
                    case Ly_367zl:
                    {
                        form.setField("557", wartosc);
                        break;
                    }
                    case Ly_367gr:
                    {
                        form.setField("558", wartosc);
                        break;
                    }
                    case Ly_370:
                    {
                        String[] strTabPom= podzielDateWgStdWzoru(DateUtils.parse(wartosc, "dd-MM-yyyy"));
                        form.setField("559", strTabPom[0]);
                        form.setField("560", strTabPom[1]);
                        form.setField("561", strTabPom[2]);
                        break;
                    }
                    case Ly_372zl:
                    {
                        form.setField("562", wartosc);
                        break;
                    }
                    case Ly_372gr:
                    {
                        form.setField("563", wartosc);
                        break;
                    }
                    case Ly_373zl:
                    {
                        form.setField("564", wartosc);
                        break;
                    }
                    case Ly_373gr:
                    {
                        form.setField("565", wartosc);
                        break;
                    }
                    case Ly_374zl:
                    {
                        form.setField("566", wartosc);
                        break;
                    }
                    case Ly_374gr:
                    {
                        form.setField("567", wartosc);
                        break;
                    }
                    case Ly_375zl:
                    {
                        form.setField("568", wartosc);
                        break;
                    }
                    case Ly_375gr:
                    {
                        form.setField("569", wartosc);
                        break;
                    }
                    case Ly_378:
                    {
                        // The Ly_378 row starts at 570, which is 405 + 15 x 11.
                        String[] strTabPom= podzielDateWgStdWzoru(DateUtils.parse(wartosc, "dd-MM-yyyy"));
                        form.setField("570", strTabPom[0]);
                        form.setField("571", strTabPom[1]);
                        form.setField("572", strTabPom[2]);
                        break;
                    }
                    case Ly_380zl:
                    {
                        form.setField("573", wartosc);
                        break;
                    }
                    case Ly_380gr:
                    {
                        form.setField("574", wartosc);
                        break;
                    }
                    case Ly_381zl:
                    {
                        form.setField("575", wartosc);
                        break;
                    }
                    case Ly_381gr:
                    {
                        form.setField("576", wartosc);
                        break;
                    }
                    case Ly_382zl:
                    {
                        form.setField("577", wartosc);
                        break;
                    }
                    case Ly_382gr:
                    {
                        form.setField("578", wartosc);
                        break;
                    }
                    case Ly_383zl:
                    {
                        form.setField("579", wartosc);
                        break;
                    }
                    case Ly_383gr:
                    {
                        form.setField("580", wartosc);
                        break;
                    }
                    case Ly_386:
                    {
                        String[] strTabPom= podzielDateWgStdWzoru(DateUtils.parse(wartosc, "dd-MM-yyyy"));
                        form.setField("581", strTabPom[0]);
                        form.setField("582", strTabPom[1]);
                        form.setField("583", strTabPom[2]);
                        break;
                    }
                    case Ly_388zl:
                    {
                        form.setField("584", wartosc);
                        break;
                    }
                    case Ly_388gr:
                    {
                        form.setField("585", wartosc);
                        break;
                    }
                    case Ly_389zl:
                    {
                        form.setField("586", wartosc);
                        break;
                    }
                    case Ly_389gr:
                    {
                        form.setField("587", wartosc);
                        break;
                    }
                    case Ly_390zl:
                    {
                        form.setField("588", wartosc);
                        break;
                    }
                    case Ly_390gr:
                    {
                        form.setField("589", wartosc);
                        break;
                    }
                    case Ly_391zl:
                    {
                        form.setField("590", wartosc);
                        break;
                    }
                    case Ly_391gr:
                    {
                        form.setField("591", wartosc);
                        break;
                    }
                    case Ly_394:
                    {
                        String[] strTabPom= podzielDateWgStdWzoru(DateUtils.parse(wartosc, "dd-MM-yyyy"));
                        form.setField("592", strTabPom[0]);
                        form.setField("593", strTabPom[1]);
                        form.setField("594", strTabPom[2]);
                        break;
                    }
                    case Ly_396zl:
                    {
                        form.setField("595", wartosc);
                        break;
                    }
                    case Ly_396gr:
                    {
                        form.setField("596", wartosc);
                        break;
                    }
                    case Ly_397zl:
                    {
                        form.setField("597", wartosc);
                        break;
                    }
                    case Ly_397gr:
                    {
                        form.setField("598", wartosc);
                        break;
                    }
                    case Ly_398zl:
                    {
                        form.setField("599", wartosc);
                        break;
                    }
                    case Ly_398gr:
                    {
                        form.setField("600", wartosc);
                        break;
                    }
                    case Ly_399zl:
                    {
                        form.setField("601", wartosc);
                        break;
                    }
                    case Ly_399gr:
                    {
                        form.setField("602", wartosc);
                        break;
                    }
                    case Ly_402:
                    {
                        String[] strTabPom= podzielDateWgStdWzoru(DateUtils.parse(wartosc, "dd-MM-yyyy"));
                        form.setField("603", strTabPom[0]);
                        form.setField("604", strTabPom[1]);
                        form.setField("605", strTabPom[2]);
                        break;
                    }
                    case Ly_404zl:
                    {
                        form.setField("606", wartosc);
                        break;
                    }
                    case Ly_404gr:
                    {
                        form.setField("607", wartosc);
                        break;
                    }
                    case Ly_405zl:
                    {
                        form.setField("608", wartosc);
                        break;
                    }
                    case Ly_405gr:
                    {
                        form.setField("609", wartosc);
                        break;
                    }
                    case Ly_406zl:
                    {
                        form.setField("610", wartosc);
                        break;
                    }
                    case Ly_406gr:
                    {
                        form.setField("611", wartosc);
                        break;
                    }
                    case Ly_407zl:
                    {
                        form.setField("612", wartosc);
                        break;
                    }
                    case Ly_407gr:
                    {
                        form.setField("613", wartosc);
                        break;
                    }
                    case Ly_410:
                    {
                        String[] strTabPom= podzielDateWgStdWzoru(DateUtils.parse(wartosc, "dd-MM-yyyy"));
                        form.setField("614", strTabPom[0]);
                        form.setField("615", strTabPom[1]);
                        form.setField("616", strTabPom[2]);
                        break;
                    }
                    case Ly_412zl:
                    {
                        form.setField("617", wartosc);
                        break;
                    }
                    case Ly_412gr:
                    {
                        form.setField("618", wartosc);
                        break;
                    }
                    case Ly_413zl:
                    {
                        form.setField("619", wartosc);
                        break;
                    }
                    case Ly_413gr:
                    {
                        form.setField("620", wartosc);
                        break;
                    }
                    case Ly_414zl:
                    {
                        form.setField("621", wartosc);
                        break;
                    }
                    case Ly_414gr:
                    {
                        form.setField("622", wartosc);
                        break;
                    }
                    case Ly_415zl:
                    {
                        form.setField("623", wartosc);
                        break;
                    }
                    case Ly_415gr:
                    {
                        form.setField("624", wartosc);
                        break;
                    }
                    case Ly_418:
                    {
                        // The Ly_418 row starts at 625, which is 405 + 20 x 11.
                        String[] strTabPom= podzielDateWgStdWzoru(DateUtils.parse(wartosc, "dd-MM-yyyy"));
                        form.setField("625", strTabPom[0]);
                        form.setField("626", strTabPom[1]);
                        form.setField("627", strTabPom[2]);
                        break;
                    }
                    case Ly_420zl:
                    {
                        form.setField("628", wartosc);
                        break;
                    }
                    case Ly_420gr:
                    {
                        form.setField("629", wartosc);
                        break;
                    }
                    case Ly_421zl:
                    {
                        form.setField("630", wartosc);
                        break;
                    }
                    case Ly_421gr:
                    {
                        form.setField("631", wartosc);
                        break;
                    }
                    case Ly_422zl:
                    {
                        form.setField("632", wartosc);
                        break;
                    }
                    case Ly_422gr:
                    {
                        form.setField("633", wartosc);
                        break;
                    }
                    case Ly_423zl:
                    {
                        form.setField("634", wartosc);
                        break;
                    }
                    case Ly_423gr:
                    {
                        form.setField("635", wartosc);
                        break;
                    }
                    case Ly_426:
                    {
                        String[] strTabPom= podzielDateWgStdWzoru(DateUtils.parse(wartosc, "dd-MM-yyyy"));
                        form.setField("636", strTabPom[0]);
                        form.setField("637", strTabPom[1]);
                        form.setField("638", strTabPom[2]);
                        break;
                    }
                    case Ly_428zl:
                    {
                        form.setField("639", wartosc);
                        break;
                    }
                    case Ly_428gr:
                    {
                        form.setField("640", wartosc);
                        break;
                    }
                    case Ly_429zl:
                    {
                        form.setField("641", wartosc);
                        break;
                    }
                    case Ly_429gr:
                    {
                        form.setField("642", wartosc);
                        break;
                    }
                    case Ly_430zl:
                    {
                        form.setField("643", wartosc);
                        break;
                    }
                    case Ly_430gr:
                    {
                        form.setField("644", wartosc);
                        break;
                    }
                    case Ly_431zl:
                    {
                        form.setField("645", wartosc);
                        break;
                    }
                    case Ly_431gr:
                    {
                        form.setField("646", wartosc);
                        break;
                    }
                    case Ly_434:
                    {
                        String[] strTabPom= podzielDateWgStdWzoru(DateUtils.parse(wartosc, "dd-MM-yyyy"));
                        form.setField("647", strTabPom[0]);
                        form.setField("648", strTabPom[1]);
                        form.setField("649", strTabPom[2]);
                        break;
                    }
                    case Ly_436zl:
                    {
                        form.setField("650", wartosc);
                        break;
                    }
                    case Ly_436gr:
                    {
                        form.setField("651", wartosc);
                        break;
                    }
                    case Ly_437zl:
                    {
                        form.setField("652", wartosc);
                        break;
                    }
                    case Ly_437gr:
                    {
                        form.setField("653", wartosc);
                        break;
                    }
                    case Ly_438zl:
                    {
                        form.setField("654", wartosc);
                        break;
                    }
                    case Ly_438gr:
                    {
                        form.setField("655", wartosc);
                        break;
                    }
                    case Ly_439zl:
                    {
                        form.setField("656", wartosc);
                        break;
                    }
                    case Ly_439gr:
                    {
                        form.setField("657", wartosc);
                        break;
                    }
                    case Ly_442:
                    {
                        String[] strTabPom= podzielDateWgStdWzoru(DateUtils.parse(wartosc, "dd-MM-yyyy"));
                        form.setField("658", strTabPom[0]);
                        form.setField("659", strTabPom[1]);
                        form.setField("660", strTabPom[2]);
                        break;
                    }
                    case Ly_444zl:
                    {
                        form.setField("661", wartosc);
                        break;
                    }
                    case Ly_444gr:
                    {
                        form.setField("662", wartosc);
                        break;
                    }
                    case Ly_445zl:
                    {
                        form.setField("663", wartosc);
                        break;
                    }
                    case Ly_445gr:
                    {
                        form.setField("664", wartosc);
                        break;
                    }
                    case Ly_446zl:
                    {
                        form.setField("665", wartosc);
                        break;
                    }
                    case Ly_446gr:
                    {
                        form.setField("666", wartosc);
                        break;
                    }
                    case Ly_447zl:
                    {
                        form.setField("667", wartosc);
                        break;
                    }
                    case Ly_447gr:
                    {
                        form.setField("668", wartosc);
                        break;
                    }
                    case Ly_450:
                    {
                        // The last row, Ly_450, starts at 669. Its pairs end at 679, directly
                        // before section M's field 680.
                        String[] strTabPom= podzielDateWgStdWzoru(DateUtils.parse(wartosc, "dd-MM-yyyy"));
                        form.setField("669", strTabPom[0]);
                        form.setField("670", strTabPom[1]);
                        form.setField("671", strTabPom[2]);
                        break;
                    }
                    case Ly_452zl:
                    {
                        form.setField("672", wartosc);
                        break;
                    }
                    case Ly_452gr:
                    {
                        form.setField("673", wartosc);
                        break;
                    }
                    case Ly_453zl:
                    {
                        form.setField("674", wartosc);
                        break;
                    }
                    case Ly_453gr:
                    {
                        form.setField("675", wartosc);
                        break;
                    }
                    case Ly_454zl:
                    {
                        form.setField("676", wartosc);
                        break;
                    }
                    case Ly_454gr:
                    {
                        form.setField("677", wartosc);
                        break;
                    }
                    case Ly_455zl:
                    {
                        form.setField("678", wartosc);
                        break;
                    }
                    case Ly_455gr:
                    {
                        form.setField("679", wartosc);
                        break;
                    }

                }
            }

        }

    /**
     * Only M_458 is mapped, and it is copied to field 680. The next fields, 681 to 684, are
     * written by generujPozaDzialami instead, so they are filled on both copies even though this
     * method runs only on the main one.
     */
    private void generujDzialM(AcroFields form) throws IOException, DocumentException
        {
        String wartosc;
        for(Czesc.Pole pole : getPolaCzesci("M"))
            {
            wartosc = pole.getContent();
            if (StringUtils.isNotEmpty(wartosc))
                switch (TytulCzteropozycyjnyDzialM.getByName(pole.getNr()))
                {
                    case M_458:
                    {
                        // M_458 is copied as given, with no conversion.
                        form.setField("680",wartosc);
                        break;
                    }
                }
            }
        }
        
    /**
     * Fills rows of 12 entry numbers. The first entry of each row is split by podzielNIP into four
     * fields, and the next eleven are copied as text, making 15 fields per row. N_461 starts at
     * 685, N_473 at 700 and N_485 at 715, and the step holds up to N_605 at 865. The row after
     * that is irregular.
     */
    private void generujDzialN(AcroFields form) throws IOException, DocumentException
        {
        String wartosc;
        for(Czesc.Pole pole : getPolaCzesci("N"))
            {
            wartosc = pole.getContent();
            if (StringUtils.isNotEmpty(wartosc))
                switch (TytulCzteropozycyjnyDzialN.getByName(pole.getNr()))
                {
                    case N_461:
                    {
                        // podzielNIP must return at least four parts, which are written to 685 to
                        // 688 in the order returned.
                        String[] strTabPom=podzielNIP(wartosc);
                        form.setField("685", strTabPom[0]);
                        form.setField("686", strTabPom[1]);
                        form.setField("687", strTabPom[2]);
                        form.setField("688", strTabPom[3]);
                        break;
                    }
                    case N_462:
                    {
                        // N_462 to N_472 fill 689 to 699, one field each.
                        form.setField("689", wartosc);
                        break;
                    }
                    case N_463:
                    {
                        form.setField("690", wartosc);
                        break;
                    }
                    case N_464:
                    {
                        form.setField("691", wartosc);
                        break;
                    }
                    case N_465:
                    {
                        form.setField("692", wartosc);
                        break;
                    }
                    case N_466:
                    {
                        form.setField("693", wartosc);
                        break;
                    }
                    case N_467:
                    {
                        form.setField("694", wartosc);
                        break;
                    }
                    case N_468:
                    {
                        form.setField("695", wartosc);
                        break;
                    }
                    case N_469:
                    {
                        form.setField("696", wartosc);
                        break;
                    }
                    case N_470:
                    {
                        form.setField("697", wartosc);
                        break;
                    }
                    case N_471:
                    {
                        form.setField("698", wartosc);
                        break;
                    }
                    case N_472:
                    {
                        form.setField("699", wartosc);
                        break;
                    }
                    case N_473:
                    {
                        // The second row starts at 700.
                        String[] strTabPom=podzielNIP(wartosc);
                        form.setField("700", strTabPom[0]);
                        form.setField("701", strTabPom[1]);
                        form.setField("702", strTabPom[2]);
                        form.setField("703", strTabPom[3]);
                        break;
                    }
                    case N_474:
                    {
                        form.setField("704", wartosc);
                        break;
                    }
                    case N_475:
                    {
                        form.setField("705", wartosc);
                        break;
                    }
                    case N_476:
                    {
                        form.setField("706", wartosc);
                        break;
                    }
                    case N_477:
                    {
                        form.setField("707", wartosc);
                        break;
                    }
                    case N_478:
                    {
                        form.setField("708", wartosc);
                        break;
                    }
                    case N_479:
                    {
                        form.setField("709", wartosc);
                        break;
                    }
                    case N_480:
                    {
                        form.setField("710", wartosc);
                        break;
                    }
                    case N_481:
                    {
                        form.setField("711", wartosc);
                        break;
                    }
                    case N_482:
                    {
                        form.setField("712", wartosc);
                        break;
                    }
                    case N_483:
                    {
                        form.setField("713", wartosc);
                        break;
                    }
                    case N_484:
                    {
                        form.setField("714", wartosc);
                        break;
                    }
                    case N_485:
                    {
                        // The third row starts at 715, which is 685 + 2 x 15.
                        String[] strTabPom=podzielNIP(wartosc);
                        form.setField("715", strTabPom[0]);
                        form.setField("716", strTabPom[1]);
                        form.setField("717", strTabPom[2]);
                        form.setField("718", strTabPom[3]);
                        break;
                    }
                    case N_486:
                    {
                        form.setField("719", wartosc);
                        break;
                    }
                    case N_487:
                    {
                        form.setField("720", wartosc);
                        break;
                    }
                    case N_488:
                    {
                        form.setField("721", wartosc);
                        break;
                    }
                    case N_489:
                    {
                        form.setField("722", wartosc);
                        break;
                    }
                    case N_490:
                    {
                        form.setField("723", wartosc);
                        break;
                    }
                    case N_491:
                    {
                        form.setField("724", wartosc);
                        break;
                    }
                    case N_492:
                    {
                        form.setField("725", wartosc);
                        break;
                    }
                    case N_493:
                    {
                        form.setField("726", wartosc);
                        break;
                    }
                    case N_494:
                    {
                        form.setField("727", wartosc);
                        break;
                    }
                    case N_495:
                    {
                        form.setField("728", wartosc);
                        break;
                    }
                    case N_496:
                    {
                        form.setField("729", wartosc);
                        break;
                    }
                    case N_497:
                    {
                        String[] strTabPom=podzielNIP(wartosc);
                        form.setField("730", strTabPom[0]);
                        form.setField("731", strTabPom[1]);
                        form.setField("732", strTabPom[2]);
                        form.setField("733", strTabPom[3]);
                        break;
                    }
                    case N_498:
                    {
                        form.setField("734", wartosc);
                        break;
                    }
                    case N_499:
                    {
                        form.setField("735", wartosc);
                        break;
                    }
                    case N_500:
                    {
                        form.setField("736", wartosc);
                        break;
                    }
                    case N_501:
                    {
                        form.setField("737", wartosc);
                        break;
                    }
                    case N_502:
                    {
                        form.setField("738", wartosc);
                        break;
                    }
                    case N_503:
                    {
                        form.setField("739", wartosc);
                        break;
                    }
                    case N_504:
                    {
                        form.setField("740", wartosc);
                        break;
                    }
                    case N_505:
                    {
                        form.setField("741", wartosc);
                        break;
                    }
                    case N_506:
                    {
                        form.setField("742", wartosc);
                        break;
                    }
                    case N_507:
                    {
                        form.setField("743", wartosc);
                        break;
                    }
                    case N_508:
                    {
                        form.setField("744", wartosc);
                        break;
                    }
                    case N_509:
                    {
                        String[] strTabPom=podzielNIP(wartosc);
                        form.setField("745", strTabPom[0]);
                        form.setField("746", strTabPom[1]);
                        form.setField("747", strTabPom[2]);
                        form.setField("748", strTabPom[3]);
                        break;
                    }
                    case N_510:
                    {
                        form.setField("749", wartosc);
                        break;
                    }
                    case N_511:
                    {
                        form.setField("750", wartosc);
                        break;
                    }
                    case N_512:
                    {
                        form.setField("751", wartosc);
                        break;
                    }
                    case N_513:
                    {
                        form.setField("752", wartosc);
                        break;
                    }
                    case N_514:
                    {
                        form.setField("753", wartosc);
                        break;
                    }
                    case N_515:
                    {
                        form.setField("754", wartosc);
                        break;
                    }
                    case N_516:
                    {
                        form.setField("755", wartosc);
                        break;
                    }
                    case N_517:
                    {
                        form.setField("756", wartosc);
                        break;
                    }
                    case N_518:
                    {
                        form.setField("757", wartosc);
                        break;
                    }
                    case N_519:
                    {
                        form.setField("758", wartosc);
                        break;
                    }
                    case N_520:
                    {
                        form.setField("759", wartosc);
                        break;
                    }
                    case N_521:
                    {
                        // The N_521 row starts at 760, which is 685 + 5 x 15.
                        String[] strTabPom=podzielNIP(wartosc);
                        form.setField("760", strTabPom[0]);
                        form.setField("761", strTabPom[1]);
                        form.setField("762", strTabPom[2]);
                        form.setField("763", strTabPom[3]);
                        break;
                    }
                    case N_522:
                    {
                        form.setField("764", wartosc);
                        break;
                    }
                    case N_523:
                    {
                        form.setField("765", wartosc);
                        break;
                    }
                    case N_524:
                    {
                        form.setField("766", wartosc);
                        break;
                    }
                    case N_525:
                    {
                        form.setField("767", wartosc);
                        break;
                    }
                    case N_526:
                    {
                        form.setField("768", wartosc);
                        break;
                    }
                    case N_527:
                    {
                        form.setField("769", wartosc);
                        break;
                    }
                    case N_528:
                    {
                        form.setField("770", wartosc);
                        break;
                    }
                    case N_529:
                    {
                        form.setField("771", wartosc);
                        break;
                    }
                    case N_530:
                    {
                        form.setField("772", wartosc);
                        break;
                    }
                    case N_531:
                    {
                        form.setField("773", wartosc);
                        break;
                    }
                    case N_532:
                    {
                        form.setField("774", wartosc);
                        break;
                    }
                    case N_533:
                    {
                        String[] strTabPom=podzielNIP(wartosc);
                        form.setField("775", strTabPom[0]);
                        form.setField("776", strTabPom[1]);
                        form.setField("777", strTabPom[2]);
                        form.setField("778", strTabPom[3]);
                        break;
                    }
                    case N_534:
                    {
                        form.setField("779", wartosc);
                        break;
                    }
                    case N_535:
                    {
                        form.setField("780", wartosc);
                        break;
                    }
                    case N_536:
                    {
                        form.setField("781", wartosc);
                        break;
                    }
                    case N_537:
                    {
                        form.setField("782", wartosc);
                        break;
                    }
                    case N_538:
                    {
                        form.setField("783", wartosc);
                        break;
                    }
                    case N_539:
                    {
                        form.setField("784", wartosc);
                        break;
                    }
                    case N_540:
                    {
                        form.setField("785", wartosc);
                        break;
                    }
                    case N_541:
                    {
                        form.setField("786", wartosc);
                        break;
                    }
                    case N_542:
                    {
                        form.setField("787", wartosc);
                        break;
                    }
                    case N_543:
                    {
                        form.setField("788", wartosc);
                        break;
                    }
                    case N_544:
                    {
                        form.setField("789", wartosc);
                        break;
                    }
                    case N_545:
                    {
                        String[] strTabPom=podzielNIP(wartosc);
                        form.setField("790", strTabPom[0]);
                        form.setField("791", strTabPom[1]);
                        form.setField("792", strTabPom[2]);
                        form.setField("793", strTabPom[3]);
                        break;
                    }
                    case N_546:
                    {
                        form.setField("794", wartosc);
                        break;
                    }
                    case N_547:
                    {
                        form.setField("795", wartosc);
                        break;
                    }
                    case N_548:
                    {
                        form.setField("796", wartosc);
                        break;
                    }
                    case N_549:
                    {
                        form.setField("797", wartosc);
                        break;
                    }
                    case N_550:
                    {
                        form.setField("798", wartosc);
                        break;
                    }
                    case N_551:
                    {
                        form.setField("799", wartosc);
                        break;
                    }
                    case N_552:
                    {
                        form.setField("800", wartosc);
                        break;
                    }
                    case N_553:
                    {
                        form.setField("801", wartosc);
                        break;
                    }
                    case N_554:
                    {
                        form.setField("802", wartosc);
                        break;
                    }
                    case N_555:
                    {
                        form.setField("803", wartosc);
                        break;
                    }
                    case N_556:
                    {
                        form.setField("804", wartosc);
                        break;
                    }
                    case N_557:
                    {
                        // The N_557 row starts at 805, which is 685 + 8 x 15.
                        String[] strTabPom=podzielNIP(wartosc);
                        form.setField("805", strTabPom[0]);
                        form.setField("806", strTabPom[1]);
                        form.setField("807", strTabPom[2]);
                        form.setField("808", strTabPom[3]);
                        break;
                    }
                    case N_558:
                    {
                        form.setField("809", wartosc);
                        break;
                    }
                    case N_559:
                    {
                        form.setField("810", wartosc);
                        break;
                    }
                    case N_560:
                    {
                        form.setField("811", wartosc);
                        break;
                    }
                    case N_561:
                    {
                        form.setField("812", wartosc);
                        break;
                    }
                    case N_562:
                    {
                        form.setField("813", wartosc);
                        break;
                    }
                    case N_563:
                    {
                        form.setField("814", wartosc);
                        break;
                    }
                    case N_564:
                    {
                        form.setField("815", wartosc);
                        break;
                    }
                    case N_565:
                    {
                        form.setField("816", wartosc);
                        break;
                    }
                    case N_566:
                    {
                        form.setField("817", wartosc);
                        break;
                    }
                    case N_567:
                    {
                        form.setField("818", wartosc);
                        break;
                    }
                    case N_568:
                    {
                        form.setField("819", wartosc);
                        break;
                    }
                    case N_569:
                    {
                        String[] strTabPom=podzielNIP(wartosc);
                        form.setField("820", strTabPom[0]);
                        form.setField("821", strTabPom[1]);
                        form.setField("822", strTabPom[2]);
                        form.setField("823", strTabPom[3]);
                        break;
                    }
                    case N_570:
                    {
                        form.setField("824", wartosc);
                        break;
                    }
                    case N_571:
                    {
                        form.setField("825", wartosc);
                        break;
                    }
                    case N_572:
                    {
                        form.setField("826", wartosc);
                        break;
                    }
                    case N_573:
                    {
                        form.setField("827", wartosc);
                        break;
                    }
                    case N_574:
                    {
                        form.setField("828", wartosc);
                        break;
                    }
                    case N_575:
                    {
                        form.setField("829", wartosc);
                        break;
                    }
                    case N_576:
                    {
                        form.setField("830", wartosc);
                        break;
                    }
                    case N_577:
                    {
                        form.setField("831", wartosc);
                        break;
                    }
                    case N_578:
                    {
                        form.setField("832", wartosc);
                        break;
                    }
                    case N_579:
                    {
                        form.setField("833", wartosc);
                        break;
                    }
                    case N_580:
                    {
                        form.setField("834", wartosc);
                        break;
                    }
                    case N_581:
                    {
                        String[] strTabPom=podzielNIP(wartosc);
                        form.setField("835", strTabPom[0]);
                        form.setField("836", strTabPom[1]);
                        form.setField("837", strTabPom[2]);
                        form.setField("838", strTabPom[3]);
                        break;
                    }
                    case N_582:
                    {
                        form.setField("839", wartosc);
                        break;
                    }
                    case N_583:
                    {
                        form.setField("840", wartosc);
                        break;
                    }
                    case N_584:
                    {
                        form.setField("841", wartosc);
                        break;
                    }
                    case N_585:
                    {
                        form.setField("842", wartosc);
                        break;
                    }
                    case N_586:
                    {
                        form.setField("843", wartosc);
                        break;
                    }
                    case N_587:
                    {
                        form.setField("844", wartosc);
                        break;
                    }
                    case N_588:
                    {
                        form.setField("845", wartosc);
                        break;
                    }
                    case N_589:
                    {
                        form.setField("846", wartosc);
                        break;
                    }
                    case N_590:
                    {
                        form.setField("847", wartosc);
                        break;
                    }
                    case N_591:
                    {
                        form.setField("848", wartosc);
                        break;
                    }
                    case N_592:
                    {
                        form.setField("849", wartosc);
                        break;
                    }
                    case N_593:
                    {
                        String[] strTabPom=podzielNIP(wartosc);
                        form.setField("850", strTabPom[0]);
                        form.setField("851", strTabPom[1]);
                        form.setField("852", strTabPom[2]);
                        form.setField("853", strTabPom[3]);
                        break;
                    }
                    case N_594:
                    {
                        form.setField("854", wartosc);
                        break;
                    }
                    case N_595:
                    {
                        form.setField("855", wartosc);
                        break;
                    }
                    case N_596:
                    {
                        form.setField("856", wartosc);
                        break;
                    }
                    case N_597:
                    {
                        form.setField("857", wartosc);
                        break;
                    }
                    case N_598:
                    {
                        form.setField("858", wartosc);
                        break;
                    }
                    case N_599:
                    {
                        form.setField("859", wartosc);
                        break;
                    }
                    case N_600:
                    {
                        form.setField("860", wartosc);
                        break;
                    }
                    case N_601:
                    {
                        form.setField("861", wartosc);
                        break;
                    }
                    case N_602:
                    {
                        form.setField("862", wartosc);
                        break;
                    }
                    case N_603:
                    {
                        form.setField("863", wartosc);
                        break;
                    }
                    case N_604:
                    {
                        form.setField("864", wartosc);
                        break;
                    }
                    case N_605:
                    {
                        // The N_605 row starts at 865, which is 685 + 12 x 15. Up to N_613 its
                        // text entries fill 869 to 876.
                        String[] strTabPom=podzielNIP(wartosc);
                        form.setField("865", strTabPom[0]);
                        form.setField("866", strTabPom[1]);
                        form.setField("867", strTabPom[2]);
                        form.setField("868", strTabPom[3]);
                        break;
                    }
                    case N_606:
                    {
                        form.setField("869", wartosc);
                        break;
                    }
                    case N_607:
                    {
                        form.setField("870", wartosc);
                        break;
                    }
                    case N_608:
                    {
                        form.setField("871", wartosc);
                        break;
                    }
                    case N_609:
                    {
                        form.setField("872", wartosc);
                        break;
                    }
                    case N_610:
                    {
                        form.setField("873", wartosc);
                        break;
                    }
                    case N_611:
                    {
                        form.setField("874", wartosc);
                        break;
                    }
                    case N_612:
                    {
                        form.setField("875", wartosc);
                        break;
                    }
                    case N_613:
                    {
                        form.setField("876", wartosc);
                        break;
                    }
                    case N_614:
                    {
                        // The numbering jumps in this row: N_613 writes 876, N_614 writes 878,
                        // N_615 writes 879 and N_616 writes 890. Field names here therefore cannot
                        // be derived from the entry number by the 15-field step.
                        form.setField("878", wartosc);
                        break;
                    }
                    case N_615:
                    {
                        form.setField("879", wartosc);
                        break;
                    }
                    case N_616:
                    {
                        form.setField("890", wartosc);
                        break;
                    }
                    case N_617:
                    {
                        String[] strTabPom=podzielNIP(wartosc);
                        // From N_617 the 15-field step resumes at 891. For example, N_629 starts
                        // its row at 906.
                        form.setField("891", strTabPom[0]);
                        form.setField("892", strTabPom[1]);
                        form.setField("893", strTabPom[2]);
                        form.setField("894", strTabPom[3]);
                        break;
                    }
                    case N_618:
                    {
                        form.setField("895", wartosc);
                        break;
                    }
                    case N_619:
                    {
                        form.setField("896", wartosc);
                        break;
                    }
                    case N_620:
                    {
                        form.setField("897", wartosc);
                        break;
                    }
                    case N_621:
                    {
                        form.setField("898", wartosc);
                        break;
                    }
                    case N_622:
                    {
                        form.setField("899", wartosc);
                        break;
                    }
                    case N_623:
                    {
                        form.setField("900", wartosc);
                        break;
                    }
                    case N_624:
                    {
                        form.setField("901", wartosc);
                        break;
                    }
                    case N_625:
                    {
                        form.setField("902", wartosc);
                        break;
                    }
                    case N_626:
                    {
                        form.setField("903", wartosc);
                        break;
                    }
                    case N_627:
                    {
                        form.setField("904", wartosc);
                        break;
                    }
                    case N_628:
                    {
                        form.setField("905", wartosc);
                        break;
                    }
                    case N_629:
                    {
                        String[] strTabPom=podzielNIP(wartosc);
                        form.setField("906", strTabPom[0]);
                        form.setField("907", strTabPom[1]);
                        form.setField("908", strTabPom[2]);
                        form.setField("909", strTabPom[3]);
                        break;
                    }
                    case N_630:
                    {
                        form.setField("910", wartosc);
                        break;
                    }
                    case N_631:
                    {
                        form.setField("911", wartosc);
                        break;
                    }
                    case N_632:
                    {
                        form.setField("912", wartosc);
                        break;
                    }
                    case N_633:
                    {
                        form.setField("913", wartosc);
                        break;
                    }
                    case N_634:
                    {
                        form.setField("914", wartosc);
                        break;
                    }
                    case N_635:
                    {
                        form.setField("915", wartosc);
                        break;
                    }
                    case N_636:
                    {
                        form.setField("916", wartosc);
                        break;
                    }
                    case N_637:
                    {
                        form.setField("917", wartosc);
                        break;
                    }
                    case N_638:
                    {
                        form.setField("918", wartosc);
                        break;
                    }
                    case N_639:
                    {
                        form.setField("919", wartosc);
                        break;
                    }
                    case N_640:
                    {
                        // N_640 is the last mapped entry, ending at field 920.
                        form.setField("920", wartosc);
                        break;
                    }
                }
            }
        }

    /**
     * Returns the entries of the first part whose name equals nazwaCzesci exactly, including case;
     * a later part with the same name is never reached. When no part matches, a new empty list is
     * returned and the calling generuj method fills nothing. A part with a null name throws
     * NullPointerException from equals.
     */
    private List<Czesc.Pole> getPolaCzesci(String nazwaCzesci)
        {
        for (Czesc czesc : saDoc.getCzesc())
            if (czesc.getNazwa().equals(nazwaCzesci))
                return czesc.getPole();
        
        // Returning an empty list instead of null lets every caller run its for loop without a
        // null check.
        return Lists.newArrayList();
        
    }
}

/*
 * Lets a user edit, print and save a TytulWykonawczy4 XML document, and renders each view as HTML
 * through XSLT. For the edytuj, drukuj and pobierzXml events, preBind runs first. It fills the $
 * and @ placeholders of an XML template from request parameters, validates Pole entries, and
 * unmarshals the result into saDoc. Later, getDOM marshals saDoc back into DOM for rendering.
 * pobierzXml writes saDoc's string form to the document's file and then inserts or updates the
 * database record. drukujZPliku and edytujPlik read an already saved file instead. Each rendering
 * handler passes its HTML to a JSP in the htmlString request attribute.
 */
package pl.ixranix.alimenty.action.windykacja;

import com.google.common.base.Strings;

import java.io.File;
import java.io.IOException;
import java.io.StringReader;
import java.io.StringWriter;
import java.io.Writer;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;
import javax.servlet.ServletContext;
import javax.xml.bind.JAXB;
import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBException;
import javax.xml.bind.Marshaller;
import javax.xml.bind.Unmarshaller;
import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerException;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;
import javax.xml.transform.stream.StreamSource;
import javax.xml.xpath.XPath;
import javax.xml.xpath.XPathConstants;
import javax.xml.xpath.XPathExpressionException;
import javax.xml.xpath.XPathFactory;

import lombok.SneakyThrows;

import net.sourceforge.stripes.action.Before;
import net.sourceforge.stripes.action.DefaultHandler;
import net.sourceforge.stripes.action.ForwardResolution;
import net.sourceforge.stripes.action.LocalizableMessage;
import net.sourceforge.stripes.action.RedirectResolution;
import net.sourceforge.stripes.action.Resolution;
import net.sourceforge.stripes.action.SimpleMessage;
import net.sourceforge.stripes.action.UrlBinding;
import net.sourceforge.stripes.controller.LifecycleStage;
import net.sourceforge.stripes.validation.ValidationErrors;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.w3c.dom.Document;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

import pl.ixranix.alimenty.dao.DziennikDAO;
import pl.ixranix.alimenty.dao.TytulWykonawczyDAO;
import pl.ixranix.alimenty.generic.DAOException;
import pl.ixranix.alimenty.mapper.AutonumerMapper;
import pl.ixranix.alimenty.model.Autonumer;
import pl.ixranix.alimenty.model.enums.TypObiektu;
import pl.ixranix.alimenty.model.enums.TypOperacji;
import pl.ixranix.alimenty.tytul4.Czesc;
import pl.ixranix.alimenty.tytul4.Metryczka;
import pl.ixranix.alimenty.tytul4.Naglowek;
import pl.ixranix.alimenty.tytul4.TytulWykonawczy4;
import pl.ixranix.alimenty.utils.FileUtils;

/**
 * Stripes selects the handler method by event name, and edytuj is the default when no event is
 * named.
 */
@UrlBinding("/TytulWykonawczyCzteropozycyjny.action")
public class TytulWykonawczyCzteropozycyjnyAction extends AbstractTytulWykonawczyAction {

        private static final Log log = LogFactory.getLog(TytulWykonawczyCzteropozycyjnyAction.class);
    //<editor-fold defaultstate="collapsed" desc="Zmienne">
    @Inject
    private TytulWykonawczyDAO tytulWykonawczyDAO;
    @Inject
    private AutonumerMapper autonumerMapper;
    @Inject
    private DziennikDAO dziennikDAO;
//</editor-fold>

    // <editor-fold defaultstate="collapsed" desc="Stałe">
    public static String WZGL_SCIEZKA_TYT4_XSLT = "/xml/TYT_4_tt.xslt";
    /**
     * Print stylesheet used instead of the plain one whenever the request carries a non-empty
     * "zobowiazany" parameter.
     */
    public static String WZGL_SCIEZKA_TYT4_ZOBOWIAZANY_XSLT = "/xml/TYT_4_zobowiazany_tt.xslt";
    /**
     * Template whose placeholder texts name the request parameters that preBind copies into it; it
     * is read from disk through getRealPath.
     */
    public static String WZGL_SCIEZKA_TYT4_XML = "/xml/TYT_4_tt.xml";
//</editor-fold>    

    /**
     * 
     * Dokument tytułu czteropozycyjnego
     */
    private TytulWykonawczy4 saDoc;



    /**
     * Supplies both the titles folder and the path of each stored file; lezyWFolderzeTytulow
     * compares the two.
     */
    @Inject
    private FileUtils fileUtils;
    
    @SneakyThrows
    private Document getDocument(File plikTytulu) {
            DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
            DocumentBuilder db;
            db = dbf.newDocumentBuilder();
            return db.parse(plikTytulu);
    }
    
    /**
     * Builds a fresh DOM tree from saDoc, so saDoc must already have been filled earlier in the
     * same request by preBind or edytujPlik.
     */
    @SneakyThrows
    private Document getDOM() {
            JAXBContext jaxbContext = JAXBContext.newInstance(TytulWykonawczy4.class);

            Marshaller marshaller = jaxbContext.createMarshaller();
            DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
            dbf.setNamespaceAware(false);
            Document document = dbf.newDocumentBuilder().newDocument();
            marshaller.marshal(saDoc, document);
            return document;
    }

    /**
     * Identity transform that turns the filled template tree into text, so that JAXB can read it
     * back as a TytulWykonawczy4.
     */
    @SneakyThrows
    private String pobierzXML(Document document) {
            TransformerFactory tFactory = TransformerFactory.newInstance();
            Transformer transformer;
            transformer = tFactory.newTransformer();
            DOMSource source = new DOMSource(document);
            StringWriter sw = new StringWriter();
            StreamResult result = new StreamResult(sw);
            transformer.transform(source, result);

            return sw.toString();
    }

    /**
     * Runs before Stripes binds and validates the request, so saDoc and the validation error map
     * exist by the time edytuj, drukuj or pobierzXml starts.
     */
    @Before(stages = LifecycleStage.BindingAndValidation)
    public void preBind() throws IOException, XPathExpressionException, JAXBException {
        // matches() needs the whole event name to equal one alternative; drukujZPliku and
        // edytujPlik skip this step and fill saDoc themselves or not at all.
        if (context.getEventName().matches("edytuj|drukuj|pobierzXml")) {
            String wartosc;

            //Odwzorowanie ukladu drzewa elementów XML w obiekcie Document
            log.debug ("parse");
            ServletContext servletContext = context.getServletContext();
            // The template is parsed again on every request, so one request's values never carry
            // over into another's tree.
            Document document = getDocument(new File(servletContext.getRealPath(WZGL_SCIEZKA_TYT4_XML)));

            //Manipulacja wezlami document via XPath
            XPath xpath = XPathFactory.newInstance().newXPath();
            log.debug ("~parse");

            log.debug ("bind and stripes validation");
            //Walidacja pól za pomocą walidacji stripes
            ValidationErrors errors = new ValidationErrors();
            //Lista parametrów strony
            Map<String, String[]> m = context.getRequest().getParameterMap();
            //Lista elementów zaczynających się od $ lub @ oraz atrybutów zaczynających się od $
            NodeList nodeList = (NodeList) xpath.evaluate("//*[starts-with(.,'$') or starts-with(.,'@')] | //@*[starts-with(.,'$')]", document, XPathConstants.NODESET);                      
            // Context only for single Pole nodes, which are unmarshalled one at a time so their
            // name and type can be validated.
            JAXBContext jc = JAXBContext.newInstance(Czesc.Pole.class);
            Unmarshaller unmarshaller = jc.createUnmarshaller();
            // Each matched node's current text, for example "@B_31", is used as the name of the
            // request parameter whose value replaces it.
            for (int i = 0; i < nodeList.getLength(); i++) {
                Node node = nodeList.item(i);
                String nazwa = node.getTextContent();
                String[] values;
                values = m.get(nazwa);
                 // Validation must come before setTextContent, because walidujPole reads the
                 // parameter name from the Pole's content; afterwards the node would hold the
                 // user's value instead. It also runs when the parameter is absent, and then
                 // passes a null value.
                 if(node.getNodeName().equals("Pole"))
                     walidujPole(errors, m, unmarshaller.unmarshal(node, Czesc.Pole.class).getValue());
                // Without a matching parameter the placeholder text stays in place; otherwise only
                // the first value is used, trimmed, so " 12 " becomes "12".
                if (values != null) {
                    wartosc = values[0];
                    wartosc = wartosc.trim();
                    node.setTextContent(wartosc);
                }
            }
            // Round-tripping through text makes saDoc hold exactly the filled template; a value
            // that JAXB cannot bind to its field type fails here.
            saDoc = JAXB.unmarshal(new StringReader(pobierzXML(document)), TytulWykonawczy4.class);
              // pobierzXml reads this attribute to decide whether it may save.
              context.setRequestAttribute(KLUCZ_MAPY_BLEDOW_WALIDACJI, bledyPolToText(errors));               
        }
    }
   

    
    private void walidujPole( ValidationErrors errors, Map<String, String[]> mapaWartosciOdUzytkownika,Czesc.Pole pole) {
        String nazwaPola = pole.getContent();
        String[] wartosciWprowadzone = mapaWartosciOdUzytkownika.get(nazwaPola);
        String wartosc = null;
        if (wartosciWprowadzone != null && wartosciWprowadzone.length > 0) {
            wartosc = wartosciWprowadzone[0];
        }    
        walidacjaPola(errors,nazwaPola.replace("@", ""), pole.getTyp()!=null?pole.getTyp().toString():null, wartosc);
    }
    /**
     * Renders saDoc for editing as HTML without an XML declaration; pobierzXml also calls it to
     * redisplay the form after errors or a failed save.
     */
    @DefaultHandler
    public Resolution edytuj() throws TransformerException {
//Transformaja do HTML
        log.debug ("transform");
        Node xmlDomNode = getDOM();
        TransformerFactory tFactory = TransformerFactory.newInstance();
        Transformer transformer = tFactory.newTransformer(new StreamSource(context.getServletContext().getResourceAsStream(WZGL_SCIEZKA_TYT4_XSLT)));
        transformer.setOutputProperty(OutputKeys.OMIT_XML_DECLARATION, "yes");
        transformer.setOutputProperty(OutputKeys.STANDALONE, "no");
        transformer.setOutputProperty(OutputKeys.METHOD, "html");
        Writer htmlWriter = new StringWriter();
        transformer.transform(new DOMSource(xmlDomNode), new StreamResult(htmlWriter));
        String htmlString = htmlWriter.toString();
        log.debug ("~transform");
        context.setRequestAttribute("htmlString", htmlString);
        return new ForwardResolution("/jsp/tytulWykonawczy/tytulWykonawczy4Edycja.jsp");

    }
    

    /**
     * Renders the same saDoc for printing; no output properties are set here, so the stylesheet's
     * own output settings apply.
     */
    public Resolution drukuj() throws TransformerException {
//Transformaja do HTML
        log.debug ("transform");
        Node xmlDomNode = getDOM();
        String plik = WZGL_SCIEZKA_TYT4_XSLT;
        if (!Strings.isNullOrEmpty(context.getRequestParameter("zobowiazany"))) {
            plik = WZGL_SCIEZKA_TYT4_ZOBOWIAZANY_XSLT;
        }
        TransformerFactory tFactory = TransformerFactory.newInstance();
        Transformer transformer = tFactory.newTransformer(new StreamSource(context.getServletContext().getResourceAsStream(plik)));
        Writer htmlWriter = new StringWriter();
        transformer.transform(new DOMSource(xmlDomNode), new StreamResult(htmlWriter));
        String htmlString = htmlWriter.toString();
        log.debug ("~transform");
        context.setRequestAttribute("htmlString", htmlString);
        return new ForwardResolution("/jsp/tytulWykonawczy/tytulWykonawczy4Wydruk.jsp");

    }

    /**
     * Renders the stored file rather than saDoc. The record is reloaded by the id bound from the
     * request, because preBind does not run for this event.
     */
    public Resolution drukujZPliku() throws DAOException, TransformerException {
        
        tytulWykonawczy = tytulWykonawczyDAO.znajdzPoId(tytulWykonawczy.getId());
        File plikTytulu = new File(fileUtils.getTytulyWykonawczeFilePath(tytulWykonawczy.getNazwaPliku()));
        // A missing file produces a localized message naming the file and its folder, and returns
        // to the page the request came from.
        if (!plikTytulu.exists()) {
            context.getMessages().add(new LocalizableMessage("tytulWykonawczy.plikNieIstnieje", tytulWykonawczy.getNazwaPliku(), fileUtils.getTytulyWykonawczeDirPath()));
            return context.getSourcePageResolution();
        }
        String plikXSLT = WZGL_SCIEZKA_TYT4_XSLT;
        if (!Strings.isNullOrEmpty(context.getRequestParameter("zobowiazany"))) {
            plikXSLT = WZGL_SCIEZKA_TYT4_ZOBOWIAZANY_XSLT;
        }
        //Transformaja do HTML        
                log.debug ("transform");

        Node xmlDomNode = getDocument(new File(fileUtils.getTytulyWykonawczeFilePath(tytulWykonawczy.getNazwaPliku())));
        TransformerFactory tFactory = TransformerFactory.newInstance();
        Transformer transformer = tFactory.newTransformer(new StreamSource(context.getServletContext().getResourceAsStream(plikXSLT)));
        Writer htmlWriter = new StringWriter();
        transformer.transform(new DOMSource(xmlDomNode), new StreamResult(htmlWriter));
        String htmlString = htmlWriter.toString();
                log.debug ("~transform");

        context.setRequestAttribute("htmlString", htmlString);
        return new ForwardResolution("/jsp/tytulWykonawczy/tytulWykonawczy4Wydruk.jsp");

    }

    /**
     * Saves the edited document, but only when preBind reported no validation errors.
     */
    public Resolution pobierzXml() throws TransformerException, DAOException {

        // Reads back the map that preBind stored through bledyPolToText.
        Map<String, String> mapaBledow = (Map<String, String>) context.getRequestAttribute(KLUCZ_MAPY_BLEDOW_WALIDACJI);

        // Any validation error shows the edit view again with the submitted values, and nothing is
        // written.
        if (mapaBledow != null && mapaBledow.keySet().size() > 0) {
            return edytuj();

        }

        File plik = new File(fileUtils.getTytulyWykonawczeFilePath(tytulWykonawczy.getNazwaPliku()));
        // A name that resolves outside the titles folder, for example one that climbs out with
        // "..", is refused: nothing is written, the editing flag is cleared, and the user returns
        // to the list.
        if (!lezyWFolderzeTytulow(plik)) {
            log.error("Nieprawidłowa nazwa pliku tytułu: " + tytulWykonawczy.getNazwaPliku());
            context.removeSessionAttribute("tytEdycja");
            return new RedirectResolution("/jsf/dluznik/windykacja/listaTytulowWykonawczych.xhtml").addParameter("osoba", osoba.getId());
        }
        String xmlString = saDoc.toString();
        // Captured before the try, so the cleanup in catch depends on whether the record had an id
        // when the save began.
        final boolean nowyTytul = tytulWykonawczy.getId() == null;
        try {
            // The file is written before the database update; if anything later throws for a new
            // title, the catch deletes it, so no file is left without a record.
            org.apache.commons.io.FileUtils.writeStringToFile(plik, xmlString,"UTF-8");
            Map<String, String[]> m = context.getRequest().getParameterMap();
               // The first value of @B_31, or null, becomes the record's rodzajNaleznosci.
               String[] wartosci = m.get("@B_31");
                String wartosc = null;
                if (wartosci != null) {
                    wartosc = wartosci[0];
                }

          
            tytulWykonawczy.setRodzajNaleznosci(wartosc);
            
            wartosc = null;
            // @B_32 gives the start of the period.
            wartosci = m.get("@B_32");
            if (wartosci != null) {
                wartosc = wartosci[0];
            }
            tytulWykonawczy.setOkresNaleznosci(wartosc);
            
            // Cells are checked from 62 down to 32, and the first non-empty one gives the end of
            // the period. With B_32 "01.2020", B_42 "03.2020" and B_52 empty, the loop stops at 42
            // and the period becomes "01.2020 - 03.2020".
            final int[] rokOkresNrKomorki = {62, 52, 42, 32};
            for (int nrOstKom : rokOkresNrKomorki) {
                wartosc = null;
                wartosci = m.get("@B_" + nrOstKom);
                if (wartosci != null) {
                    wartosc = wartosci[0];
                }
                if (!Strings.isNullOrEmpty(wartosc)) {
                    break;
                }
            }
            // When no later cell is filled, the loop ends on @B_32 itself, so a lone "01.2020"
            // gives "01.2020 - 01.2020".
            tytulWykonawczy.setOkresNaleznosci(tytulWykonawczy.getOkresNaleznosci() + " - " + wartosc);
            
            try  {
                // The amount starts at 0.0 and adds cells 33, 43, 53 and 63 with a comma read as a
                // decimal point: "100,50" plus "20" gives 120.5.
                tytulWykonawczy.setKwotaNaleznosci(0.0);
                for (int i=33;  i <=63 ; i+=10) {
                    wartosc = null;
                    wartosci = m.get("@B_"+ i);
                    if (wartosci != null) {
                        wartosc = wartosci[0];
                    }
                    if (!Strings.isNullOrEmpty(wartosc)) {
                        tytulWykonawczy.setKwotaNaleznosci(tytulWykonawczy.getKwotaNaleznosci() + Double.parseDouble(wartosc.replace(',', '.')));
                    }
                }
            } catch (NumberFormatException nbfEx) {
                // One unparseable cell drops the whole amount to null, but the save continues and
                // the user sees a message with the title number.
                context.getMessages().add(new LocalizableMessage("tytulWykonawczy.nieZapisanoKwoty", tytulWykonawczy.getNrTytulu()));
                tytulWykonawczy.setKwotaNaleznosci(null);
                log.info(nbfEx);
            }
            // A new title keeps a hand-typed number, as TW-1 does; without one it takes the next
            // number from the shared counter, which is incremented by this call. An existing one
            // keeps the number from its header.
            if (tytulWykonawczy.getId() == null) {
                if (Strings.isNullOrEmpty(tytulWykonawczy.getNrTytulu())) {
                    Autonumer autonumer = autonumerMapper.pobierzIZwieksz(Autonumer.Nazwa.TYTUL_WYKONAWCZY);
                    Map<String, Object> mapaAutonumer = new HashMap<>();
                    // The current time is passed under the key "data" for getWartoscF to build the
                    // number from.
                    mapaAutonumer.put("data", new Date(System.currentTimeMillis()));
                    tytulWykonawczy.setNrTytulu(autonumer.getWartoscF(mapaAutonumer));
                }
                // The journal entry is written before the insert, inside the same try, so a
                // failure in either step reaches the catch.
                dziennikDAO.dodajWpis(context.getPracownik().getId(), null, TypObiektu.TYTUL_WYKONAWCZY, tytulWykonawczy.getNazwaPliku(),
                        TypOperacji.DODAWANIE);
                tytulWykonawczyDAO.wstaw(tytulWykonawczy);
            } else {
                // The header number from the submitted form becomes the record's number, so a
                // changed number in the form is stored.
                tytulWykonawczy.setNrTytulu(saDoc.getNaglowek().getNumerTytuluWykonawczego());
                dziennikDAO.dodajWpis(context.getPracownik().getId(), null, TypObiektu.TYTUL_WYKONAWCZY, tytulWykonawczy.getNazwaPliku(),
                        TypOperacji.AKTUALIZACJA);
                tytulWykonawczyDAO.aktualizuj(tytulWykonawczy);
            }
        } catch (Exception e) {
            log.error(e);
            // Only a new title's file is removed; for an existing record, the file written above
            // is kept.
            if (nowyTytul && plik.exists()) {
                plik.delete();
            }
            context.getMessages().add(new SimpleMessage("Nie udało się zapisać tytułu wykonawczego."));
            // The user sees the failure message on the edit view; the finally block still runs
            // after this return.
            return edytuj();
        } finally {
            // Clears the editing flag that edytujPlik may set, on both the success and the failure
            // path.
            context.removeSessionAttribute("tytEdycja");
        }
        return new RedirectResolution("/jsf/dluznik/windykacja/listaTytulowWykonawczych.xhtml").addParameter("osoba", osoba.getId());

    }

    /**
     * Canonical forms resolve ".." and symbolic links before the comparison. The result is true
     * only for a path strictly inside the folder: the folder itself and any path outside it give
     * false, and so does an IOException.
     */
    private boolean lezyWFolderzeTytulow(File plik) {
        try {
            File folder = new File(String.valueOf(fileUtils.getTytulyWykonawczeDirPath())).getCanonicalFile();
            File sciezka = plik.getCanonicalFile();
            return !sciezka.equals(folder) && sciezka.toPath().startsWith(folder.toPath());
        } catch (IOException e) {
            return false;
        }
    }

    /**
     * Opens a stored file for editing: saDoc is filled from the file, and the file is rendered
     * with the plain stylesheet.
     */
    public Resolution edytujPlik() throws DAOException, TransformerException {
        tytulWykonawczy = tytulWykonawczyDAO.znajdzPoId(tytulWykonawczy.getId());
        File plikTytulu = new File(fileUtils.getTytulyWykonawczeFilePath(tytulWykonawczy.getNazwaPliku()));
        if (!plikTytulu.exists()) {
            context.getMessages().add(new LocalizableMessage("tytulWykonawczy.plikNieIstnieje", tytulWykonawczy.getNazwaPliku(), fileUtils.getTytulyWykonawczeDirPath()));
            // When the file is missing, the user is redirected to the list for the record's debtor
            // id.
            return new RedirectResolution("/jsf/dluznik/windykacja/listaTytulowWykonawczych.xhtml").addParameter("osoba", tytulWykonawczy.getIdDluznika());
        }

        log.debug ("parse");
        try {
            saDoc = JAXB.unmarshal(plikTytulu, TytulWykonawczy4.class);
            
        log.debug ("~parse");
        log.debug ("bind");    
            // Keys use the same $ form that preBind looks up as request parameter names, and they
            // are forwarded to the edit JSP as parameters.
            Map<String, Object> map = new HashMap<>();
            Metryczka metryczka = saDoc.getMetryczka();
            map.put("$kodLokalizacjiOps", metryczka.getOps().getKodLokalizacji());
            map.put("$nipOps", metryczka.getOps().getNip());
            map.put("$dataUtworzenia", metryczka.getDataUtworzenia());
            map.put("$okresSwiadczeniowy", metryczka.getOkresSwiadczeniowy());
            map.put("$typTytuluWyk", metryczka.getTypTytuluWyk());
            map.put("$opis", metryczka.getOpis());
            
            // The session flag is set only when the edycja parameter is "tak" in any letter case;
            // pobierzXml removes it.
            if ("tak".equalsIgnoreCase(context.getRequestParameter("edycja"))) {
                context.setSessionAttribute("tytEdycja", "tak");

            }
            Naglowek naglowek = saDoc.getNaglowek();
            map.put("$numerTytuluWykonaw", naglowek.getNumerTytuluWykonawczego());
            map.put("$dataWystawienia", naglowek.getDataWystawienia());         
            map.put("$sporzadzajacaImieNazwisko", naglowek.getOsobaSporzadzajaca().getImieINazwisko());
            map.put("$daneOrgEgzek", naglowek.getDaneOrgEgzek());
            
           
            // Any exception while reading this count leaves an empty string, so the page still
            // renders.
            try {
                map.put("$liczbaWypelnionych", naglowek.getLiczbaWypelnionych());
            } catch (Exception ex) {
                ex.printStackTrace();
                map.put("$liczbaWypelnionych", "");
            }
            log.debug ("~bind");

            log.debug ("transform");
            
            // The DOM is parsed again from the file rather than marshalled from saDoc, so the page
            // shows the stored content exactly.
            Node xmlDomNode = getDocument(plikTytulu);

            //Transformaja do HTML
            TransformerFactory tFactory = TransformerFactory.newInstance();
            Transformer transformer = tFactory.newTransformer(new StreamSource(context.getServletContext().getResourceAsStream(WZGL_SCIEZKA_TYT4_XSLT)));
            transformer.setOutputProperty(OutputKeys.OMIT_XML_DECLARATION, "yes");
            transformer.setOutputProperty(OutputKeys.STANDALONE, "no");
            transformer.setOutputProperty(OutputKeys.METHOD, "html");
            Writer htmlWriter = new StringWriter();
            transformer.transform(new DOMSource(xmlDomNode), new StreamResult(htmlWriter));
            String htmlString = htmlWriter.toString();
            log.debug ("~transform");

             context.setRequestAttribute("htmlString", htmlString);            
            return new ForwardResolution("/jsp/tytulWykonawczy/tytulWykonawczy4Edycja.jsp").addParameters(map);
        } catch (TransformerException te) {
            // Logged here, then rethrown for Stripes to handle.
            log.error(te);
            throw te;
        }
    }
}

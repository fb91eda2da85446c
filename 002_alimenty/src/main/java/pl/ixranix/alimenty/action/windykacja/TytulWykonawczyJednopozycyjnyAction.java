/*
 * Stripes action that binds the single-item enforcement title form onto a placeholder XML
 * template, validates it, renders it to HTML through XSLT for editing or printing, and saves it as
 * an XML file plus a database record. preBind runs before binding for the edytuj, drukuj and
 * pobierzXml events and fills the saDoc field, which getDOM marshals back to a DOM for those
 * handlers. drukujZPliku and edytujPlik instead read a stored file named by the record loaded
 * through the DAO. The session attribute tytEdycja is set by edytujPlik and removed in the finally
 * block of pobierzXml.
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
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerConfigurationException;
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
import net.sourceforge.stripes.action.UrlBinding;
import net.sourceforge.stripes.controller.LifecycleStage;
import net.sourceforge.stripes.validation.ValidationErrors;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.w3c.dom.Document;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.SAXException;

import pl.ixranix.alimenty.dao.DziennikDAO;
import pl.ixranix.alimenty.dao.TytulWykonawczyDAO;
import pl.ixranix.alimenty.generic.DAOException;
import pl.ixranix.alimenty.mapper.AutonumerMapper;
import pl.ixranix.alimenty.model.Autonumer;
import pl.ixranix.alimenty.model.enums.TypObiektu;
import pl.ixranix.alimenty.model.enums.TypOperacji;
import pl.ixranix.alimenty.tytul1.Czesc;
import pl.ixranix.alimenty.tytul1.Metryczka;
import pl.ixranix.alimenty.tytul1.Naglowek;
import pl.ixranix.alimenty.tytul1.TytulWykonawczy1;
import pl.ixranix.alimenty.utils.FileUtils;

@UrlBinding(value = "/TytulWykonawczyJednopozycyjny.action")
public class TytulWykonawczyJednopozycyjnyAction extends AbstractTytulWykonawczyAction {

	private static final Log log = LogFactory.getLog(TytulWykonawczyJednopozycyjnyAction.class);

	@Inject
	private TytulWykonawczyDAO tytulWykonawczyDAO;
	@Inject
	private AutonumerMapper autonumerMapper;
	@Inject
	private DziennikDAO dziennikDAO;
	@Inject
	private FileUtils fileUtils;

	/**
	 * Path, relative to the web application, of the default stylesheet used for the edit view and
	 * for printing.
	 */
	public static String WZGL_SCIEZKA_TYT1_XSLT = "/xml/TYT_1_tt.xslt";
	/**
	 * Alternate print stylesheet, chosen when the request carries a non-empty zobowiazany
	 * parameter.
	 */
	public static String WZGL_SCIEZKA_TYT1_ZOBOWIAZANY_XSLT = "/xml/TYT_1_zobowiazany_tt.xslt";
	/**
	 * Template XML whose element texts and attribute values starting with '$' or '@' are
	 * placeholder names that are matched against request parameter names.
	 */
	public static String WZGL_SCIEZKA_TYT1_XML = "/xml/TYT_1_tt.xml";

	/**
	 * Formularz edycji tytułu wykonawczego.
	 */
	private TytulWykonawczy1 saDoc;

	/**
	 * Runs before Stripes binding. String.matches needs a full match, so only edytuj, drukuj and
	 * pobierzXml enter here, not drukujZPliku or edytujPlik. The title is rebuilt from a fresh
	 * parse of the template on each request, and the validation errors are put into a request
	 * attribute instead of Stripes' own error list.
	 */
	@Before(stages = { LifecycleStage.BindingAndValidation })
	public void preBind()
			throws IOException,
			ParserConfigurationException,
			SAXException,
			XPathExpressionException,
			JAXBException, TransformerConfigurationException {
		if (context.getEventName().matches("edytuj|drukuj|pobierzXml")) {
			log.debug("parse");

			final ServletContext servletContext = pobierzServletContext();

			log.debug("~parse");
			log.debug("bind and stripes validation");

			final ValidationErrors errors = new ValidationErrors();
			final Map<String, String[]> m = context.getRequest().getParameterMap();
			Document document = getDocument(new File(servletContext.getRealPath(WZGL_SCIEZKA_TYT1_XML)));
			XPath xpath = XPathFactory.newInstance().newXPath();
			JAXBContext jc = JAXBContext.newInstance(Czesc.Pole.class);
			Unmarshaller unmarshaller = jc.createUnmarshaller();

			// Selects elements whose string value starts with '$' or '@' and attributes whose
			// value starts with '$'. The text of each hit is the request parameter name to look
			// up, e.g. an element holding '@B_31' takes the parameter '@B_31'.
			NodeList nodeList = (NodeList) xpath.evaluate("//*[starts-with(.,'$') or starts-with(.,'@')] | //@*[starts-with(.,'$')]", document, XPathConstants.NODESET);

			for (int i = 0; i < nodeList.getLength(); ++i) {
				Node node = nodeList.item(i);
				String k = node.getTextContent();
				String[] values = m.get(k);

				// Pole elements are unmarshalled and validated before their text is replaced
				// below, so walidujPole still sees the placeholder name and can look up the
				// parameter itself, including when none was sent.
				if (node.getNodeName().equals("Pole")) {
					walidujPole(errors, m, unmarshaller.unmarshal(node, Czesc.Pole.class).getValue());
				}

				// A missing parameter leaves the placeholder text in place; for a repeated
				// parameter only the first value is used, trimmed.
				if (values != null) {
					String v = values[0];
					v = v.trim();
					node.setTextContent(v); //żeby potem XSLTem zwalidować zawartość pola
				}
			}
			// The filled DOM is serialized and unmarshalled so that saDoc holds typed JAXB objects
			// for getDOM and pobierzXml.
			this.saDoc = JAXB.unmarshal(new StringReader(pobierzXML(document)), TytulWykonawczy1.class);

			log.debug("~bind and stripes validation");
			log.debug("process");
			log.debug("~process");
			log.debug("validate");
			log.debug("validate: print STRIPES error message");
			this.context.setRequestAttribute(KLUCZ_MAPY_BLEDOW_WALIDACJI, bledyPolToText(errors));
			log.debug("~validate: print STRIPES error message");
			log.debug("~validate");
		}
	}

	/**
	 * Identity transform that serializes the whole DOM to an XML string; SneakyThrows rethrows its
	 * checked exceptions undeclared.
	 */
	@SneakyThrows
	private String pobierzXML(Document document) {
		TransformerFactory tFactory = TransformerFactory.newInstance();
		Transformer transformer = tFactory.newTransformer();

		DOMSource source = new DOMSource(document);
		StringWriter sw = new StringWriter();
		StreamResult result = new StreamResult(sw);
		transformer.transform(source, result);
		return sw.toString();
	}

	private ServletContext pobierzServletContext() {
		return this.context.getServletContext();
	}

	private void walidujPole(final ValidationErrors errors, final Map<String, String[]> mapaWartosciOdUzytkownika, final Czesc.Pole pole) {
		final String nazwaPola = pole.getContent();
		final String[] wartosciWprowadzone = mapaWartosciOdUzytkownika.get(nazwaPola);
		String wartosc = null;
		if (wartosciWprowadzone != null && wartosciWprowadzone.length > 0) {
			wartosc = wartosciWprowadzone[0];
		}
		walidacjaPola(errors, nazwaPola.replace("@", ""), pole.getTyp() != null ? pole.getTyp().toString() : null, wartosc);
	}

	/**
	 * Marshals saDoc into a new DOM that is not namespace-aware; it needs saDoc to be set, which
	 * preBind does for the edytuj, drukuj and pobierzXml events.
	 */
	@SneakyThrows
	private Document getDOM() {
		JAXBContext jaxbContext = JAXBContext.newInstance(TytulWykonawczy1.class);
		Marshaller marshaller = jaxbContext.createMarshaller();

		DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
		dbf.setNamespaceAware(false);
		DocumentBuilder documentBuilder = dbf.newDocumentBuilder();

		Document document = documentBuilder.newDocument();

		marshaller.marshal(this.saDoc, document);

		return document;
	}

	/**
	 * Formularz edycji tytułu wykonawczego.
	 *
	 * Wyświetla jako HTML dokument zbindowany i zwalidowany przed zdarzeniem.
	 */
	@DefaultHandler
	public Resolution edytuj() throws TransformerException, IOException, SAXException, ParserConfigurationException {
		log.debug("transform");

		final Node xmlDomNode = getDOM();

		TransformerFactory tFactory = TransformerFactory.newInstance();
		// The edit view uses the default stylesheet with HTML output and no XML declaration; the
		// markup reaches the JSP through the htmlString request attribute.
		Transformer transformer = tFactory.newTransformer(new StreamSource(pobierzServletContext().getResourceAsStream(WZGL_SCIEZKA_TYT1_XSLT)));
		transformer.setOutputProperty(OutputKeys.OMIT_XML_DECLARATION, "yes");
		transformer.setOutputProperty(OutputKeys.STANDALONE, "no");
		transformer.setOutputProperty(OutputKeys.METHOD, "html");

		Writer htmlWriter = new StringWriter();
		transformer.transform(new DOMSource(xmlDomNode), new StreamResult(htmlWriter));
		final String htmlString = htmlWriter.toString();

		log.debug("~transform");

		context.setRequestAttribute("htmlString", htmlString);

		return new ForwardResolution("/jsp/tytulWykonawczy/tytulWykonawczy1Edycja.jsp");
	}

	private File getPlikTytulu() {
		return new File(pobierzServletContext().getRealPath(WZGL_SCIEZKA_TYT1_XML));
	}

	/**
	 * Wydruk tytułu z danych zbindowanych z formularza.
	 *
	 * @return strona wydruku tytułu wykonawczego
	 */
	public Resolution drukuj() throws TransformerException, IOException, SAXException, ParserConfigurationException {
		log.debug("transform");

		final Node xmlDomNode = getDOM();

		// The default stylesheet is used unless zobowiazany is non-empty. No output properties are
		// set here, so the stylesheet's own output settings apply.
		String plikSzablonu = WZGL_SCIEZKA_TYT1_XSLT;

		if (!Strings.isNullOrEmpty(context.getRequestParameter("zobowiazany"))) {
			plikSzablonu = WZGL_SCIEZKA_TYT1_ZOBOWIAZANY_XSLT;
		}
		TransformerFactory tFactory = TransformerFactory.newInstance();
		Transformer transformer = tFactory.newTransformer(new StreamSource(pobierzServletContext().getResourceAsStream(plikSzablonu)));
		Writer htmlWriter = new StringWriter();
		transformer.transform(new DOMSource(xmlDomNode), new StreamResult(htmlWriter));
		final String htmlString = htmlWriter.toString();

		log.debug("~transform");

		context.setRequestAttribute("htmlString", htmlString);

		return new ForwardResolution("/jsp/tytulWykonawczy/tytulWykonawczy1Wydruk.jsp");
	}

	/**
	 * Wydruk wypełnionego tytułu z zapisanego pliku.
	 *
	 * @return strona wydruku tytułu wykonawczego
	 */
	public Resolution drukujZPliku() throws DAOException, TransformerException, IOException, ParserConfigurationException, SAXException {
		// Reloads the record by the id bound from the request, so the file name comes from the
		// database and not from request parameters.
		this.tytulWykonawczy = tytulWykonawczyDAO.znajdzPoId(this.tytulWykonawczy.getId());

		File plikTytulu = new File(fileUtils.getTytulyWykonawczeFilePath(this.tytulWykonawczy.getNazwaPliku()));
		// A missing file returns to the source page with a message naming the file, before any
		// parsing is attempted.
		if (!plikTytulu.exists()) {
			context.getMessages().add(new LocalizableMessage("tytulWykonawczy.plikNieIstnieje", tytulWykonawczy.getNazwaPliku()));
			return this.context.getSourcePageResolution();
		}

		log.debug("transform");

		// The stored file is rendered as it is, without passing through saDoc.
		final Node xmlDomNode = getDocument(new File(fileUtils.getTytulyWykonawczeDirPath() + tytulWykonawczy.getNazwaPliku()));

		String plikSzablonu = WZGL_SCIEZKA_TYT1_XSLT;

		// Same stylesheet choice as in drukuj.
		if (!Strings.isNullOrEmpty(context.getRequestParameter("zobowiazany"))) {
			plikSzablonu = WZGL_SCIEZKA_TYT1_ZOBOWIAZANY_XSLT;
		}
		TransformerFactory tFactory = TransformerFactory.newInstance();
		Transformer transformer = tFactory.newTransformer(new StreamSource(pobierzServletContext().getResourceAsStream(plikSzablonu)));
		Writer htmlWriter = new StringWriter();
		transformer.transform(new DOMSource(xmlDomNode), new StreamResult(htmlWriter));
		final String htmlString = htmlWriter.toString();

		log.debug("~transform");

		context.setRequestAttribute("htmlString", htmlString);

		return new ForwardResolution("/jsp/tytulWykonawczy/tytulWykonawczy1Wydruk.jsp");
	}

	/**
	 * Zapisuje wypełniony tytuł do pliku i do bazy,
	 * po czym przekierowuje na listę tytułów wykonawczych osoby.
	 */
	public Resolution pobierzXml() throws TransformerException, DAOException, ParserConfigurationException, SAXException, IOException {
		// preBind stored the error map under this key. Any entry re-renders the edit form through
		// edytuj and nothing is written; this return comes before the try block, so the finally
		// clause does not clear tytEdycja.
		final Map<String, String> mapaBledow = (Map<String, String>) this.context.getRequestAttribute(KLUCZ_MAPY_BLEDOW_WALIDACJI);
		if (mapaBledow != null && mapaBledow.keySet().size() > 0) {
			return edytuj();
		}

		final File plik = new File(fileUtils.getTytulyWykonawczeFilePath(this.tytulWykonawczy.getNazwaPliku()));
		// The resolved file must lie strictly inside the titles directory; otherwise an
		// IOException is thrown before anything is saved.
		if (!lezyWKataloguTytulow(plik)) {
			throw new IOException("Niepoprawna nazwa pliku tytułu wykonawczego: " + this.tytulWykonawczy.getNazwaPliku());
		}
		try {
			final Map<String, String[]> m = this.context.getRequest().getParameterMap();
			String[] wartosci;
			String wartosc = null;

			// B_31 and B_32 are copied unchanged into the record, and are null when the parameter
			// is absent.
			wartosci = m.get("@B_31");
			if (wartosci != null) {
				wartosc = wartosci[0];
			}
			tytulWykonawczy.setRodzajNaleznosci(wartosc);

			wartosc = null;
			wartosci = m.get("@B_32");
			if (wartosci != null) {
				wartosc = wartosci[0];
			}
			tytulWykonawczy.setOkresNaleznosci(wartosc);

			wartosc = null;
			wartosci = m.get("@B_33");
			if (wartosci != null) {
				wartosc = wartosci[0];
			}
			// The amount accepts a decimal comma, e.g. '1234,56' becomes 1234.56. Unparseable text
			// adds a message and stores a null amount instead of aborting the save, and an empty
			// value also gives null.
			if (!Strings.isNullOrEmpty(wartosc)) {
				try {
					tytulWykonawczy.setKwotaNaleznosci(Double.parseDouble(wartosc.replace(',', '.')));
				} catch (NumberFormatException nbfEx) {
					context.getMessages().add(new LocalizableMessage("tytulWykonawczy.nieZapisanoKwoty", tytulWykonawczy.getNrTytulu()));
					tytulWykonawczy.setKwotaNaleznosci(null);
					log.info(nbfEx);
				}
			} else {
				tytulWykonawczy.setKwotaNaleznosci(null);
			}

			// A null id means a new title: the file is written from the DOM and the record is
			// inserted. Otherwise the file is overwritten and the record is updated.
			if (tytulWykonawczy.getId() == null) {
				//nowy dokument

				Autonumer autonumer = autonumerMapper.znajdzPoNazwie(Autonumer.Nazwa.TYTUL_WYKONAWCZY);

				Map<String, Object> mapaAutonumer = new HashMap<String, Object>();
				mapaAutonumer.put("data", new Date(System.currentTimeMillis()));

				// The form's number is compared, ignoring case, with the autonumber formatted for
				// the current date. Only on a match is the sequence fetched and incremented and
				// the number reformatted from it, so a number entered by hand leaves the sequence
				// untouched.
				if (tytulWykonawczy.getNrTytulu().equalsIgnoreCase(autonumer.getWartoscF(mapaAutonumer))) {
					//numer z autonumeru - pobranie i zwiększenie sekwencji
					autonumer = autonumerMapper.pobierzIZwieksz(Autonumer.Nazwa.TYTUL_WYKONAWCZY);
					tytulWykonawczy.setNrTytulu(autonumer.getWartoscF(mapaAutonumer));
				} //w przeciwnym razie zostaje numer nadany ręcznie

				// DOM
				final Document document = getDOM();
				XPath xpath = XPathFactory.newInstance().newXPath();
				wartosc = null;
				wartosci = m.get("@B_30a");
				if (wartosci != null) {
					wartosc = wartosci[0];
				}
				// When B_30a is non-empty, each matching Pole 30a in part B gets that text with
				// ${nrTytWykonawczego} replaced by the final number, and the header number is set
				// to that number too.
				if (!Strings.isNullOrEmpty(wartosc)) {
					NodeList nodelist = (NodeList) xpath.evaluate("/Tytul-wykonawczy1/Czesc[@Nazwa='B']/Pole[@Nr='30a']", document, XPathConstants.NODESET);
					for (int i = 0; i < nodelist.getLength(); i++) {
						Node item = nodelist.item(i);
						item.setTextContent(wartosc.replace("${nrTytWykonawczego}", tytulWykonawczy.getNrTytulu()));
					}
					nodelist = (NodeList) xpath.evaluate("/Tytul-wykonawczy1/Naglowek/Numer-tytulu-wykonawczego", document, XPathConstants.NODESET);
					for (int i = 0; i < nodelist.getLength(); i++) {
						Node item = nodelist.item(i);
						item.setTextContent(tytulWykonawczy.getNrTytulu());
					}
				}

				final TransformerFactory transformerFactory = TransformerFactory.newInstance();
				final Transformer transformer = transformerFactory.newTransformer();
				transformer.setOutputProperty(OutputKeys.INDENT, "yes");
				// The file is written before the journal entry and the insert, so the catch block
				// can delete it if either of those fails.
				transformer.transform(new DOMSource(document), new StreamResult(plik));

				dziennikDAO.dodajWpis(this.context.getPracownik().getId(), null, TypObiektu.TYTUL_WYKONAWCZY, tytulWykonawczy.getNazwaPliku(), TypOperacji.DODAWANIE);
				tytulWykonawczyDAO.wstaw(tytulWykonawczy);
			} else {
				// For an existing title the number is taken from the bound header, and the file
				// receives saDoc.toString() in UTF-8.
				tytulWykonawczy.setNrTytulu(this.saDoc.getNaglowek().getNumerTytuluWykonawczego());

				dziennikDAO.dodajWpis(this.context.getPracownik().getId(), null, TypObiektu.TYTUL_WYKONAWCZY, tytulWykonawczy.getNazwaPliku(), TypOperacji.AKTUALIZACJA);
				org.apache.commons.io.FileUtils.writeStringToFile(plik, this.saDoc.toString(), "UTF-8");
				tytulWykonawczyDAO.aktualizuj(tytulWykonawczy);
			}
		} catch (Exception e) {
			// Any failure is logged and rethrown as an IOException; for a new title the file
			// written for it is removed.
			log.error(e);
			if (tytulWykonawczy.getId() == null && plik.exists()) {
				plik.delete();
			}
			throw new IOException(e);
		} finally {
			// tytEdycja, set by edytujPlik, is cleared whether the save succeeds or fails.
			this.context.removeSessionAttribute("tytEdycja");
		}
		// Redirects to the debtor's title list, using the inherited osoba field.
		return new RedirectResolution("/jsf/dluznik/windykacja/listaTytulowWykonawczych.xhtml").addParameter("osoba", osoba.getId());
	}

	/**
	 * Wczytywanie i edycja pliku tytułu wykonawczego
	 * @return strona formularza edycji tytułu
	 */
	public Resolution edytujPlik() throws DAOException, IOException, TransformerException, SAXException, ParserConfigurationException {
		final File plikTytulu;

		tytulWykonawczy = tytulWykonawczyDAO.znajdzPoId(tytulWykonawczy.getId());

		plikTytulu = new File(fileUtils.getTytulyWykonawczeFilePath(tytulWykonawczy.getNazwaPliku()));
		// A missing file redirects to the title list of the record's debtor, with a message naming
		// the file and the directory.
		if (!plikTytulu.exists()) {
			context.getMessages().add(new LocalizableMessage("tytulWykonawczy.plikNieIstnieje", tytulWykonawczy.getNazwaPliku(), fileUtils.getTytulyWykonawczeDirPath()));
			return new RedirectResolution("/jsf/dluznik/windykacja/listaTytulowWykonawczych.xhtml").addParameter("osoba", tytulWykonawczy.getIdDluznika());
		}
		log.debug("parse");

		try {
			// saDoc is unmarshalled from the stored file so that its metadata and header values
			// can be passed to the edit JSP as forward parameters, keyed like the template's '$'
			// placeholders.
			this.saDoc = JAXB.unmarshal(plikTytulu, TytulWykonawczy1.class);

			log.debug("~parse");
			log.debug("bind");

			final Map<String, Object> map = new HashMap<String, Object>();

			final Metryczka metryczka = this.saDoc.getMetryczka();
			map.put("$kodLokalizacjiOps", metryczka.getOps().getKodLokalizacji());
			map.put("$nipOps", metryczka.getOps().getNip());
			map.put("$dataUtworzenia", metryczka.getDataUtworzenia());
			map.put("$okresSwiadczeniowy", metryczka.getOkresSwiadczeniowy());
			map.put("$typTytuluWyk", metryczka.getTypTytuluWyk());
			map.put("$opis", metryczka.getOpis());

			// The edit flag stays in the session until pobierzXml removes it.
			if ("tak".equalsIgnoreCase(context.getRequestParameter("edycja"))) {
				context.setSessionAttribute("tytEdycja", "tak");
			}

			final Naglowek naglowek = this.saDoc.getNaglowek();
			map.put("$numerTytuluWykonaw", naglowek.getNumerTytuluWykonawczego());
			map.put("$dataWystawienia", naglowek.getDataWystawienia());
			map.put("$sporzadzajacaImieNazwisko", naglowek.getOsobaSporzadzajaca().getImieINazwisko());
			map.put("$daneOrgEgzek", naglowek.getDaneOrgEgzek());
			map.put("$liczbaWypelnionych", naglowek.getLiczbaWypelnionych());

			log.debug("~bind");
			log.debug("transform");

			// The HTML is rendered from the file's own DOM, using the same stylesheet and output
			// settings as edytuj.
			final Document xmlDomNode = getDocument(plikTytulu);

			final TransformerFactory tFactory = TransformerFactory.newInstance();
			final Transformer transformer = tFactory.newTransformer(new StreamSource(pobierzServletContext().getResourceAsStream(WZGL_SCIEZKA_TYT1_XSLT)));
			transformer.setOutputProperty(OutputKeys.OMIT_XML_DECLARATION, "yes");
			transformer.setOutputProperty(OutputKeys.STANDALONE, "no");
			transformer.setOutputProperty(OutputKeys.METHOD, "html");
			final Writer htmlWriter = new StringWriter();
			transformer.transform(new DOMSource(xmlDomNode), new StreamResult(htmlWriter));
			final String htmlString = htmlWriter.toString();

			log.debug("~transform");

			context.setRequestAttribute("htmlString", htmlString);

			return new ForwardResolution("/jsp/tytulWykonawczy/tytulWykonawczy1Edycja.jsp").addParameters(map);
		} catch (IOException | TransformerException ioe) {
			log.error(ioe);
			throw ioe;
		}
	}

	/**
	 * Canonical paths resolve '..' segments and symbolic links, so a name such as '../x.xml' that
	 * leaves the titles directory gives false. Path.startsWith compares whole name elements, so a
	 * sibling such as 'dirX' does not match 'dir'. The directory itself also gives false.
	 */
	private boolean lezyWKataloguTytulow(final File plik) throws IOException {
		final File katalog = new File(fileUtils.getTytulyWykonawczeDirPath()).getCanonicalFile();
		final File plikKanoniczny = plik.getCanonicalFile();
		return plikKanoniczny.toPath().startsWith(katalog.toPath()) && !plikKanoniczny.equals(katalog);
	}

	/**
	 * Parses a file with a default DocumentBuilder, which is not namespace-aware; used for the
	 * template in preBind and for stored titles.
	 */
	private Document getDocument(final File plikTytulu) throws ParserConfigurationException, SAXException, IOException {
		DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
		DocumentBuilder db = dbf.newDocumentBuilder();
		return db.parse(plikTytulu);
	}

}

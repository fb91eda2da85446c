/*
 * Lists the XML data set files that GeneratorZbioruCentralnegoAction writes and lets the user
 * download or delete one. getLista reads the zbiory directory each time it is called and parses
 * each file's year, quarter and run number from the characters after "zc" in its name. nazwaPliku,
 * bound from the request, tells pobierzPlik and skasujPlik which file to use. Both resolve it
 * through plikSprawozdania, which keeps only the last name component.
 */
package pl.ixranix.alimenty.zbior.action;

import java.io.File;
import java.io.FilenameFilter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import net.sourceforge.stripes.action.DefaultHandler;
import net.sourceforge.stripes.action.ForwardResolution;
import net.sourceforge.stripes.action.RedirectResolution;
import net.sourceforge.stripes.action.Resolution;
import net.sourceforge.stripes.action.SimpleMessage;
import net.sourceforge.stripes.action.StreamingResolution;

import org.apache.commons.io.FileUtils;
import org.apache.log4j.Logger;

import pl.ixranix.alimenty.generic.GenericAction;
import pl.ixranix.alimenty.model.sprawozdanie.PlikSprawozdania;

public class ListaZbiorowAction extends GenericAction {
	
	private static final Logger log = Logger	.getLogger(ListaZbiorowAction.class);
	
	@DefaultHandler
	public Resolution formularz() {
		return new ForwardResolution("/jsp/zbior/listaZbiorow.jsp");
	}
	
	private String nazwaPliku;
	
	public List<PlikSprawozdania> getLista() {
		List<PlikSprawozdania> listaPlikowXml = new ArrayList<PlikSprawozdania>();
		File[] pliki = katalogZbiorow().listFiles(new FilenameFilter(){
			@Override
			public boolean accept(File dir, String name) {
				// The filter only checks the name suffix, so a name ending in "xml" without a dot
				// passes, then fails on the ".xml" index below and is skipped.
				return name.endsWith("xml");
			}
		});
		// listFiles returns null when the directory does not exist or cannot be read, and the list
		// is then empty.
		if (pliki != null) {
			for(File plikXml : pliki) {
				try {
					PlikSprawozdania plikSpr = new PlikSprawozdania();
					plikSpr.setNazwa(plikXml.getName());
					plikSpr.setSciezka(GeneratorZbioruCentralnegoAction.KATALOG_ZBIOROW+"/"+plikXml.getName());
					plikSpr.setData(new Date(plikXml.lastModified()));
					// Example: for "abczc2431.xml", "zc" is at index 3, giving year "20"+"24" =
					// 2024, quarter "3" and run number "1". A name that does not fit can make the
					// substring or integer parsing throw, and the catch below logs the file and
					// skips it.
					plikSpr.setRokSprawozdania(new Integer("20"+plikXml.getName().substring(plikXml.getName().indexOf("zc") + 2, plikXml.getName().indexOf("zc") + 4)));
					plikSpr.setKwartalSprawozdania(new Integer(plikXml.getName().substring(plikXml.getName().indexOf("zc") + 4, plikXml.getName().indexOf("zc") + 5)));
					plikSpr.setNumerWykonania(new Integer(plikXml.getName().substring(plikXml.getName().indexOf("zc") + 5, plikXml.getName().indexOf(".xml"))));
					listaPlikowXml.add(plikSpr);
				} catch (Exception e) {
					log.error("nie udalo sie przetworzyc pliku zbioru centralnego " + plikXml.getName(), e);
				}
			}
		}
		return listaPlikowXml;
	}

	private File katalogZbiorow() {
		return new File(context.getKatalogPlikow() + File.separator + GeneratorZbioruCentralnegoAction.KATALOG_ZBIOROW);
	}	

	public Resolution pobierzPlik() throws IOException {
		File f = plikSprawozdania();
		// The stream is opened on the stripped file name, while the download is offered under
		// nazwaPliku as received.
		return new StreamingResolution("text/xml", FileUtils.openInputStream(f)).setFilename(nazwaPliku);
	}
	
	// tylko sama nazwa pliku, bez sciezki, aby nie wyjsc poza katalog zbiorow
	private File plikSprawozdania() {
		// Example: "../inny/zc241.xml" resolves to zc241.xml inside the zbiory directory.
		return new File(katalogZbiorow(), new File(nazwaPliku).getName());
	}

	public Resolution skasujPlik() {
		// delete returns false when the file is missing or cannot be removed, and the message
		// shown follows that result.
		boolean delete = plikSprawozdania().delete();
		if (delete) {
			context.getMessages().add(new SimpleMessage("Plik został usunięty", new Object[0]));
		} else {
			context.getMessages().add(new SimpleMessage("Nie udało się skasować pliku", new Object[0]));
		}
		return new RedirectResolution(getClass());
	}
	
	public void setNazwaPliku(String nazwaPliku) {
		this.nazwaPliku = nazwaPliku;
	}
	public String getNazwaPliku() {
		return nazwaPliku;
	}
}

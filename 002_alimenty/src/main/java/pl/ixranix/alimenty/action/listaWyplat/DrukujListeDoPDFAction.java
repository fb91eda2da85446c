/*
 * Streams the payment list as a PDF download. The file name comes from the nazwaPliku parameter
 * and defaults to listaWyplat.pdf. All data work happens inside stream, while the response is
 * written. It loads the list and its positions by idListy, totals them, adds postal fees and a
 * discount for payment method 2 and looks up the creator. It then fills the inherited map, renders
 * the header and footer, and converts eksportListyWyplat/pdf.ftl to PDF through XSL-FO.
 */
package pl.ixranix.alimenty.action.listaWyplat;

import java.io.ByteArrayOutputStream;
import java.math.BigDecimal;
import java.util.List;

import javax.inject.Inject;
import javax.servlet.http.HttpServletResponse;

import net.sourceforge.stripes.action.Resolution;
import net.sourceforge.stripes.action.StreamingResolution;
import net.sourceforge.stripes.action.UrlBinding;

import org.apache.logging.log4j.util.Strings;

import pl.ixranix.alimenty.dao.DziennikDAO;
import pl.ixranix.alimenty.dao.ListaWyplatDAO;
import pl.ixranix.alimenty.dao.NaglowekStopkaDAO;
import pl.ixranix.alimenty.dao.ParametryObliczDAO;
import pl.ixranix.alimenty.dao.wydrukEksport.PozycjaListyRazemDAO;
import pl.ixranix.alimenty.dao.wydrukEksport.SwiadczenieRazemDAO;
import pl.ixranix.alimenty.generic.GenericWydrukAction;
import pl.ixranix.alimenty.listaWyplat.OplataPocztowa;
import pl.ixranix.alimenty.mapper.DaneUzytkownikaMapper;
import pl.ixranix.alimenty.model.DaneUzytkownika;
import pl.ixranix.alimenty.model.Dziennik;
import pl.ixranix.alimenty.model.Gotowka;
import pl.ixranix.alimenty.model.ListaWyplat;
import pl.ixranix.alimenty.model.NaglowekStopka;
import pl.ixranix.alimenty.model.enums.TypObiektu;
import pl.ixranix.alimenty.model.enums.TypOperacji;
import pl.ixranix.alimenty.model.wydrukEksport.PozycjaListyRazem;
import pl.ixranix.alimenty.utils.ParseWydruk;
import pl.ixranix.alimenty.utils.SlownikUtils;
import pl.ixranix.alimenty.utils.XSLFOUtils;
import pl.ixranix.alimenty.utils.swiadczeniaAlimenty.SwiadczenieUtil;

@UrlBinding("/DrukujListeDoPDF.action")
public class DrukujListeDoPDFAction extends GenericWydrukAction {

	@Inject private DaneUzytkownikaMapper daneUzytkownikaMapper;

	@Inject private ParametryObliczDAO parametryObliczDAO;

	@Inject private ListaWyplatDAO listaWyplatDAO;

	@Inject private PozycjaListyRazemDAO prDAO;

	@Inject private SwiadczenieRazemDAO srDAO;
	
	@Inject private NaglowekStopkaDAO naglowekStopkaDAO;

	@Inject private SlownikUtils slownikUtils;

	@Inject private XSLFOUtils xslfoUtils;

	@Inject private ParseWydruk parseWydruk;

	@Inject private DziennikDAO dziennikDAO;


	@Override
	public Resolution drukuj() {
		String nazwaPliku = context.getRequestParameter("nazwaPliku");
		if (Strings.isEmpty(nazwaPliku)) {
			nazwaPliku = "listaWyplat.pdf";
		}
		// StreamingResolution defers the work until Stripes writes the response, and setFilename
		// sends it as a download named nazwaPliku.
		return new StreamingResolution("application/pdf") {
			@Override
			public void stream(HttpServletResponse response) throws Exception {
				// Integer.valueOf throws if idListy is missing or non-numeric, and the exception
				// propagates out of stream.
				Integer idListy = Integer.valueOf(context.getRequestParameter("idListy"));
				DaneUzytkownika ops = daneUzytkownikaMapper.pobierzDaneUzytkownika();
				if(ops.getLiczbaPozycjiNaWydruku() == null) {
					ops.setLiczbaPozycjiNaWydruku(10);
				}
				ListaWyplat listaWyplat = listaWyplatDAO.znajdzPoId(idListy);
				String sposobWyplaty = listaWyplat.getSposobWyplaty();
				// The base payment method is the dictionary entry's parent code, or the list's own
				// method when there is no parent. It selects which header and footer are loaded.
				String bazowySposobWyplaty = slownikUtils.mapaSlowAsSlowo("KOD_SPOSOBU_WYPLATY").get(sposobWyplaty).getKodSlowaNadrzednego();
				if (bazowySposobWyplaty == null) bazowySposobWyplaty = sposobWyplaty;
				List<PozycjaListyRazem> pozycje = prDAO.listaPozycji(idListy);
				// Scale-2 zeros keep the totals printing as 0.00 even for a list with no
				// positions, since add keeps the larger scale.
				BigDecimal suma = new BigDecimal("0.00");
				BigDecimal sumaOplat = new BigDecimal("0.00");
				BigDecimal kwotaUpustu = new BigDecimal("0.00");
				Gotowka gotowka = new Gotowka();

				for(PozycjaListyRazem p: pozycje){
					BigDecimal pKwotaRazem = p.getKwotaRazem();
					gotowka.dodaj(pKwotaRazem);
					suma = suma.add(pKwotaRazem);
				}

				// This checks the list's own method code. Each position gets its fee set before
				// the positions go into the map.
				if(sposobWyplaty.equals("2")){
					OplataPocztowa oplataPocztowa = new OplataPocztowa(daneUzytkownikaMapper, parametryObliczDAO, listaWyplat);
					for(PozycjaListyRazem p: pozycje){
						BigDecimal pKwotaOplaty = oplataPocztowa.obliczOplate(p.getKwotaRazem());
						p.setKwotaOplaty(pKwotaOplaty);
						sumaOplat = sumaOplat.add(pKwotaOplaty);
					}
					kwotaUpustu = oplataPocztowa.obliczUpust(sumaOplat);
				}
				NaglowekStopka naglowekStopka = naglowekStopkaDAO.znajdz(bazowySposobWyplaty);
				
				// The creator is the employee on the journal's add operation for this list, or
				// null when no entry is found.
				Dziennik ktoTmp = dziennikDAO.znajdzPracownikaDlaOperacji(TypObiektu.LISTA_WYPLAT.getValue(), TypOperacji.DODAWANIE.getValue(), idListy);
				String ktoStworzyl = null;
				if(ktoTmp != null) {
					ktoStworzyl = ktoTmp.getPracownik().getImie() + " " + ktoTmp.getPracownik().getNazwisko();
				}

				map.put("liste_stworzyl", ktoStworzyl);
				map.put("lista", listaWyplat);
				map.put("pozycje", pozycje);
				map.put("suma", suma);
				map.put("sumaOplat", sumaOplat);
				map.put("kwotaUpustu", kwotaUpustu);
				map.put("gotowka", gotowka);
				map.put("sposobyWyplaty", slownikUtils.mapaSlow("KOD_SPOSOBU_WYPLATY"));
				map.put("terminWyplaty", slownikUtils.mapaSlow("TERMIN_WYPLATY").get(listaWyplat.getTerminWyplaty()));
				map.put("naglowekStopka", naglowekStopka);
				map.put("swiadczeniaRazem", srDAO.podsumowanie(idListy));
				map.put("bazowySposobWyplaty", bazowySposobWyplaty);
				map.put("nazwySwiadczen", SwiadczenieUtil.mapaNazwaSwiad);

				// The header and footer templates are rendered against the filled map and passed
				// through tinymce2fo. The same object is then put back, so pdf.ftl receives the
				// converted text.
				naglowekStopka.setNaglowek(xslfoUtils.tinymce2fo(parseWydruk.parseFromString(naglowekStopka.getNaglowek(), map)));
				naglowekStopka.setStopka(xslfoUtils.tinymce2fo(parseWydruk.parseFromString(naglowekStopka.getStopka(), map)));
				map.put("naglowekStopka", naglowekStopka);
				
				// Buffering the whole PDF lets Content-Length be set before the body is written.
				ByteArrayOutputStream out = xslfoUtils.fo2pdf(parseWydruk.parseFromFile("eksportListyWyplat/pdf.ftl", map));
				response.setContentLength(out.size());
				response.getOutputStream().write(out.toByteArray());
			}
		}.setFilename(nazwaPliku);
	}
}

/*
 * Serves an envelope printout as a PDF download. A decision is loaded by the request's decyzja.id.
 * The decision, its creditor and the debtor of its first benefit are placed in the inherited
 * template map, and koperty/pdf.ftl is rendered to XSL-FO and converted to PDF.
 */
package pl.ixranix.alimenty.action.decyzja.wydruk;

import java.io.ByteArrayOutputStream;

import javax.inject.Inject;
import javax.servlet.http.HttpServletResponse;

import net.sourceforge.stripes.action.Resolution;
import net.sourceforge.stripes.action.StreamingResolution;
import net.sourceforge.stripes.action.UrlBinding;

import pl.ixranix.alimenty.dao.DecyzjaDAO;
import pl.ixranix.alimenty.generic.GenericWydrukAction;
import pl.ixranix.alimenty.mapper.DaneUzytkownikaMapper;
import pl.ixranix.alimenty.model.DaneUzytkownika;
import pl.ixranix.alimenty.model.Decyzja;
import pl.ixranix.alimenty.model.Osoba;
import pl.ixranix.alimenty.utils.ParseWydruk;
import pl.ixranix.alimenty.utils.XSLFOUtils;

@UrlBinding("/KopertyNadruk.action")
public class KopertyNadrukAction extends GenericWydrukAction {

	@Inject private DaneUzytkownikaMapper daneUzytkownikaMapper;

	@Inject private DecyzjaDAO decyzjaDAO;

	@Inject private XSLFOUtils xslfoUtils;

	@Inject private ParseWydruk  parseWydruk;


	@Override
	public Resolution drukuj() {
		final String nazwaPliku = "koperta.pdf";
		return new StreamingResolution("application/pdf") {
			@Override
			public void stream(HttpServletResponse response) throws Exception {
				DaneUzytkownika ops=daneUzytkownikaMapper.pobierzDaneUzytkownika();
				if(ops.getLiczbaPozycjiNaWydruku()==null){
					ops.setLiczbaPozycjiNaWydruku(10);
				}
				
				// Any failure in this lookup is caught and stored under blad, so the template is
				// still rendered. Such failures include a missing or non-numeric decyzja.id or a
				// decision with no benefits. Entries put before the failure stay in the map.
				try{
					Decyzja decyzjaKoperta=decyzjaDAO.znajdzPoId(Integer.parseInt(context.getRequestParameter("decyzja.id")));
					map.put("decyzja", decyzjaKoperta);

					Osoba wierzyciel=decyzjaKoperta.getWierzyciel();
					map.put("wierzyciel", wierzyciel);
					
					Osoba dluznik=decyzjaKoperta.getSwiadczenia().get(0).getDluznik();
					map.put("dluznik", dluznik);
				} catch(Exception ex){
					map.put("blad", ex);
				}
				
				// The whole PDF is buffered so that Content-Length can be set before the bytes are
				// written.
				ByteArrayOutputStream out = xslfoUtils.fo2pdf(parseWydruk.parseFromFile("koperty/pdf.ftl", map));
				response.setContentLength(out.size());
				response.getOutputStream().write(out.toByteArray());
			}
		}.setFilename(nazwaPliku);
	}
	
}

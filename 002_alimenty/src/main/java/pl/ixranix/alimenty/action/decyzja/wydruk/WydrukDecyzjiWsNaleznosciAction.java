/*
 * Prints decisions of the receivables kind and saves edited print text. drukuj loads the decision,
 * its receivable positions, its template, the wierzyciel person and the user data, then fills a
 * variable map and adds extra entries by the decision's rodzaj. It then opens the editor, hands a
 * file-based template to SzablonWydrukuOOResolution, or shows rendered or stored text on FORMATKA.
 * Stored text is looked up by the receivables decision id, and zapiszTresc inserts or updates it
 * under that same id.
 */
package pl.ixranix.alimenty.action.decyzja.wydruk;

import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.sourceforge.stripes.action.DefaultHandler;
import net.sourceforge.stripes.action.ForwardResolution;
import net.sourceforge.stripes.action.Resolution;
import net.sourceforge.stripes.integration.spring.SpringBean;
import net.sourceforge.stripes.validation.Validate;
import net.sourceforge.stripes.validation.ValidateNestedProperties;

import org.apache.commons.lang.StringUtils;

import pl.ixranix.alimenty.dao.DaneUzytkownikaDAO;
import pl.ixranix.alimenty.dao.DecyzjaWsNaleznosciDAO;
import pl.ixranix.alimenty.dao.OsobaDAO;
import pl.ixranix.alimenty.dao.PozycjaListyDAO;
import pl.ixranix.alimenty.dao.SzablonWydrukuDAO;
import pl.ixranix.alimenty.dao.WydrukDecyzjiDAO;
import pl.ixranix.alimenty.generic.DAOException;
import pl.ixranix.alimenty.generic.GenericAction;
import pl.ixranix.alimenty.generic.SzablonWydrukuOOResolution;
import pl.ixranix.alimenty.generic.WydrukZSzablonuException;
import pl.ixranix.alimenty.mapper.ZadluzenieWierzycielaMapper;
import pl.ixranix.alimenty.mapper.ZadluzenieWierzycielaMapperUtil;
import pl.ixranix.alimenty.model.DaneUzytkownika;
import pl.ixranix.alimenty.model.DecyzjaWsNaleznosci;
import pl.ixranix.alimenty.model.NaleznoscPozycja;
import pl.ixranix.alimenty.model.NaleznoscZaOkres;
import pl.ixranix.alimenty.model.Osoba;
import pl.ixranix.alimenty.model.SzablonWydruku;
import pl.ixranix.alimenty.model.WydrukDecyzji;
import pl.ixranix.alimenty.service.WydrukDecyzjiService;
import pl.ixranix.alimenty.utils.DateUtils;
import pl.ixranix.alimenty.utils.FileUtils;
import pl.ixranix.alimenty.utils.NumberUtils;
import pl.ixranix.alimenty.utils.ParseWydruk;

public class WydrukDecyzjiWsNaleznosciAction extends GenericAction {
	private static final String FORMATKA = "/jsp/decyzja/wydrukDecyzji.jsp";
	
	@SpringBean private DecyzjaWsNaleznosciDAO decyzjaWsNalDAO;
	@SpringBean private SzablonWydrukuDAO szablonDAO;
	@SpringBean private OsobaDAO osobaDAO;
	@SpringBean private PozycjaListyDAO pozycjaListyDAO;
	@SpringBean private DaneUzytkownikaDAO daneUzytkownikaDAO;
	@SpringBean private WydrukDecyzjiDAO wydrukDecyzjiDAO;
	@SpringBean private WydrukDecyzjiService wydrukDecyzjiService;

	@SpringBean protected ZadluzenieWierzycielaMapper zadluzenieWierzycielaMapper;
	@SpringBean protected ZadluzenieWierzycielaMapperUtil zadluzenieWierzycielaMapperUtil;
	
	@SpringBean private ParseWydruk parseWydruk;
	@SpringBean private FileUtils fileUtils;
	
	/**
	 * Stripes rejects drukuj without idDecyzji, and zapiszTresc without wydrukDecyzji.id, before
	 * either handler runs. edycjaWydruku stays optional, and null means no editor.
	 */
	@Validate(required=true, on="drukuj")
	private Integer idDecyzji;
	private Integer edycjaWydruku;
	@ValidateNestedProperties(value = {
			@Validate(field="id", required=true, on="zapiszTresc")})
	private WydrukDecyzji wydrukDecyzji;
	
	
	
	
	@DefaultHandler
	public Resolution drukuj() throws WydrukZSzablonuException, DAOException{
		DecyzjaWsNaleznosci decyzjaWsNal = decyzjaWsNalDAO.znajdzPoId(idDecyzji);
		List<NaleznoscPozycja> listaNaleznoscPozycja = decyzjaWsNalDAO.listaPozycjiNaleznosci(decyzjaWsNal.getId());
		SzablonWydruku szablon = szablonDAO.znajdzPoId(decyzjaWsNal.getIdSzablonu());
		Osoba wierzyciel = osobaDAO.znajdzPoId(decyzjaWsNal.getIdWierzyciela());
		DaneUzytkownika ops = daneUzytkownikaDAO.pobierzDaneUzytkownika();

		Map <String, Object> map = new HashMap<String, Object>();

		map.put("ops", ops);
		map.put("decyzja", wydrukDecyzjiService.przygotujDecyzjeDoWydruku(decyzjaWsNal));
		map.put("klient", wierzyciel);
		map.put("adresKlienta", wierzyciel.getAdresPobytuStalego());
		// The person must have a permanent residence address, since its getAdres result is read
		// directly for the printed address.
		map.put("adresKlientaWydruk", wierzyciel.getAdresPobytuStalego().getAdres());
		map.put("listaNaleznoscPozycja", listaNaleznoscPozycja);
		// dodatkowe elementy ze wzgledu na rodzaj
		switch (decyzjaWsNal.getRodzaj()) {
			// The three refund kinds share this branch. For each receivable period it records the
			// amount as a Polish-formatted string keyed by period id, adds the raw amount to the
			// double total sumaNaleznosci, and derives the first payment date.
			case DECYZJA_O_ZWROCIE :
			case DECYZJA_O_ZWROCIE_24X :
			case DECYZJA_O_ZWROCIE_24Y :
				Map<Integer, String> kwotySwiadczen = new HashMap<Integer, String>();
				Map<Integer, Date> dataPierwszejWyplaty = new HashMap<Integer, Date>();
				double suma = 0;
				for( NaleznoscZaOkres tmp : decyzjaWsNal.getNaleznosciZaOkres()) {
					kwotySwiadczen.put(tmp.getId(), NumberUtils.getProperPolishDouble(tmp.getKwotaNienalezniePobrana().doubleValue()));
					suma += tmp.getKwotaNienalezniePobrana().doubleValue();

					List<Date> datyWyplatSwiadczenia = 
							zadluzenieWierzycielaMapper.znajdzPierwszaWyplateDlaSwiadczeniaZPrzedzialuDat(
									zadluzenieWierzycielaMapperUtil.pobierzParametryZapytania(tmp));
					// Only the first date returned is used; it is moved one month forward and set
					// to day 1. For example, a first payment on the 17th of a month gives the 1st
					// of the next month. Periods with no payment date get no key in
					// dataPierwszejWyplaty.
					if( datyWyplatSwiadczenia != null && datyWyplatSwiadczenia.size() > 0 ) {
						Date dataWyplaty = datyWyplatSwiadczenia.get(0); // pierwszy miesiąc
						dataWyplaty = DateUtils.dodajMiesiace(dataWyplaty, 1);
						dataWyplaty = DateUtils.ustaw(dataWyplaty, Calendar.DAY_OF_MONTH, 1);
						dataPierwszejWyplaty.put(tmp.getId(), dataWyplaty);
					}					
				}
				map.put("dataPierwszejWyplaty", dataPierwszejWyplaty);
				map.put("kwotySwiadczen", kwotySwiadczen);
				map.put("sumaNaleznosci", suma);
				break;
				
			case UMARZAJACA_31X :
			case UMARZAJACA_31Y :	
			case UMARZAJACA :
				// The sub-template is rendered with the map as filled so far. It sees the common
				// entries above but not its own result, which is then stored as one more variable.
				map.put("nienalezneSwiadczenieRaty", parseWydruk.parseFromFile("/wydrukDecyzji/decWsUmNalNienalezneSwiadczenieRaty.ftl", map));
				break;
			default :
				break;
		}
		// Called only once the map is complete, including the kind-specific entries.
		wydrukDecyzjiService.parsujWzorzecDecyzji(decyzjaWsNal, map); 
		WydrukDecyzji wd = wydrukDecyzjiDAO.znajdzPoIdDecyzjiWsNaleznosci(idDecyzji);
		
		// Any non-null edycjaWydruku opens the editor. Stored text is reused only for the value 1
		// with text longer than 10 characters; any other value re-renders the template.
		if(edycjaWydruku != null) {
			String tresc = wd != null ? wd.getTresc() : null;
			if( (tresc != null) && (tresc.length() > 10) && (edycjaWydruku == 1) ) {
				context.setRequestAttribute("wydruk", tresc);
				context.setRequestAttribute("zrod", "baza");
			} else {
				context.setRequestAttribute("wydruk", parseWydruk.parseFromString(szablon.getTrescZBlokamiFtl(), map));
				context.setRequestAttribute("zrod", "szab");
			}
			return new ForwardResolution("/jsp/decyzja/naleznosci/edycjaWydruku.jsp");
		} else if(StringUtils.isNotEmpty(szablon.getNazwaPliku())){
			return new SzablonWydrukuOOResolution(szablon, map, context.getServletContext(), fileUtils);
		} else {
				// Here stored text is used whenever it is non-empty. The template fallbacks set no
				// zrod attribute, unlike the stored case.
				if ( wd != null ) {
					if( (wd.getTresc()) != null && (wd.getTresc().length() > 0) ) {
						context.setRequestAttribute("wydruk", wd.getTresc());
						context.setRequestAttribute("zrod", "baza");
						return new ForwardResolution(FORMATKA);
					} else {
						context.setRequestAttribute("wydruk", parseWydruk.parseFromString(szablon.getTrescZBlokamiFtl(), map));
						return new ForwardResolution(FORMATKA);
					}
			    } else {
			    	context.setRequestAttribute("wydruk", parseWydruk.parseFromString(szablon.getTrescZBlokamiFtl(), map));
					return new ForwardResolution(FORMATKA);
			    }
		}
	}
	
	/**
	 * Runs only after validation has confirmed wydrukDecyzji.id. It inserts or updates depending
	 * on whether a record exists for that receivables decision id, and DAO exceptions are not
	 * caught here. idDecyzji is set so that the re-rendered source page can reach the decision
	 * again.
	 */
	public Resolution zapiszTresc() {
	    
		if(wydrukDecyzjiDAO.znajdzPoIdDecyzjiWsNaleznosci(wydrukDecyzji.getId()) == null )
			wydrukDecyzjiDAO.wstawDlaNaleznosci(wydrukDecyzji);
		else
			wydrukDecyzjiDAO.aktualizujDlaNaleznosci(wydrukDecyzji);
		
		idDecyzji = wydrukDecyzji.getId();
		context.setRequestAttribute("idDecyzji", wydrukDecyzji.getId());
		
		return context.getSourcePageResolution();
	}
	
	public WydrukDecyzji getWydrukDecyzji() {
		return wydrukDecyzji;
	}

	public void setWydrukDecyzji(WydrukDecyzji wydrukDecyzji) {
		this.wydrukDecyzji = wydrukDecyzji;
	}

	public Integer getIdDecyzji() {
		return idDecyzji;
	}

	public void setIdDecyzji(Integer idDecyzji) {
		this.idDecyzji = idDecyzji;
	}

	public Integer getEdycjaWydruku() {
		return edycjaWydruku;
	}

	public void setEdycjaWydruku(Integer edycjaWydruku) {
		this.edycjaWydruku = edycjaWydruku;
	}
}

/*
 * Prepares the printed payment list for the JSP view wydrukListy.jsp. drukuj loads the list by
 * idListy, resolves its base payment method and sums its positions into a Razem and a Gotowka. It
 * then computes postal fees and a discount for money-order lists, splits the positions into pages
 * and publishes everything as request attributes. The header and footer texts are themselves
 * templates. They are rendered against the inherited map only after it holds the totals, list and
 * dictionaries they may reference.
 */
package pl.ixranix.alimenty.action.listaWyplat;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Objects;

import javax.inject.Inject;

import lombok.Getter;
import lombok.Setter;

import net.sourceforge.stripes.action.ForwardResolution;
import net.sourceforge.stripes.action.Resolution;
import net.sourceforge.stripes.action.UrlBinding;

import pl.ixranix.alimenty.dao.DziennikDAO;
import pl.ixranix.alimenty.dao.ListaWyplatDAO;
import pl.ixranix.alimenty.dao.NaglowekStopkaDAO;
import pl.ixranix.alimenty.dao.ParametryObliczDAO;
import pl.ixranix.alimenty.dao.wydrukEksport.PozycjaListyRazemDAO;
import pl.ixranix.alimenty.dao.wydrukEksport.SwiadczenieRazemDAO;
import pl.ixranix.alimenty.generic.GenericWydrukAction;
import pl.ixranix.alimenty.listaWyplat.OplataPocztowa;
import pl.ixranix.alimenty.listaWyplat.SposobRealizacji;
import pl.ixranix.alimenty.mapper.DaneUzytkownikaMapper;
import pl.ixranix.alimenty.model.DaneUzytkownika;
import pl.ixranix.alimenty.model.Dziennik;
import pl.ixranix.alimenty.model.Gotowka;
import pl.ixranix.alimenty.model.ListaWyplat;
import pl.ixranix.alimenty.model.NaglowekStopka;
import pl.ixranix.alimenty.model.enums.TypObiektu;
import pl.ixranix.alimenty.model.enums.TypOperacji;
import pl.ixranix.alimenty.model.wydrukEksport.PozycjaListyRazem;
import pl.ixranix.alimenty.utils.MapUtils;
import pl.ixranix.alimenty.utils.ParseWydruk;
import pl.ixranix.alimenty.utils.SlownikUtils;
import pl.ixranix.alimenty.utils.swiadczeniaAlimenty.SwiadczenieUtil;
import pl.ixranix.common.i18n.Kwota;

@UrlBinding("/WydrukListyWyplat.action")
public class DrukujListeAction extends GenericWydrukAction {

	@Inject private DaneUzytkownikaMapper daneUzytkownikaMapper;

	@Inject private ListaWyplatDAO listaWyplatDAO;

	@Inject private PozycjaListyRazemDAO prDAO;

	@Inject private SwiadczenieRazemDAO srDAO;
	
	@Inject private NaglowekStopkaDAO naglowekStopkaDAO;

	@Inject private DziennikDAO dziennikDAO;

	@Inject private ParametryObliczDAO parametryObliczDAO;

	@Inject private SlownikUtils slownikUtils;
	
	@Inject private ParseWydruk parseWydruk;

	/**
	 * Id of the payment list, bound by Stripes from the request through the setter.
	 */
	@Getter @Setter private Integer idListy;

	@Override
	public Resolution drukuj() {
		DaneUzytkownika ops=daneUzytkownikaMapper.pobierzDaneUzytkownika();
		// Defaults the per-page slot count to 10, because pobierzStrony reads this value and
		// compares against it.
		if(ops.getLiczbaPozycjiNaWydruku()==null){
			ops.setLiczbaPozycjiNaWydruku(10);
		}
		ListaWyplat listaWyplat = listaWyplatDAO.znajdzPoId(idListy);
		
		String ktoStworzyl = getKtoStworzyl(idListy);

		String bazowySposobWyplaty = pobieszSposobWyplaty(listaWyplat);

		List<PozycjaListyRazem> pozycje = prDAO.listaPozycji(idListy);
		Razem razem = new Razem();
		Gotowka gotowka = new Gotowka();
		for (PozycjaListyRazem pozycjaListyRazem : pozycje) {
			razem.dodaj(pozycjaListyRazem);
			gotowka.dodaj(pozycjaListyRazem.getKwotaRazem());
		}

		// For money-order lists this also sets kwotaOplaty on each position object. The pages
		// built next hold those same objects, so the JSP sees the fees.
		BigDecimal kwotaUpustu = policzUpust(bazowySposobWyplaty, listaWyplat, pozycje);

		List<List<PozycjaListyRazem>> strony = pobierzStrony(ops, pozycje);

		NaglowekStopka naglowekStopka = naglowekStopkaDAO.znajdz(bazowySposobWyplaty);

		map.put("razem", razem);
		map.put("lista", listaWyplat);
		map.put("sposobyWyplaty", slownikUtils.mapaSlow("KOD_SPOSOBU_WYPLATY"));
		map.put("terminWyplaty", slownikUtils.mapaSlow("TERMIN_WYPLATY").get(listaWyplat.getTerminWyplaty()));
		map.put("liste_stworzyl", ktoStworzyl);
		// The header and footer are rendered only after the map entries above exist, since their
		// templates read them. The object returned by the DAO is overwritten in place.
		naglowekStopka.setNaglowek(parseWydruk.parseFromString(naglowekStopka.getNaglowek(), map));
		naglowekStopka.setStopka(parseWydruk.parseFromString(naglowekStopka.getStopka(), map));
		context.setRequestAttribute("naglowekStopka", naglowekStopka);		
		context.setRequestAttribute("biezacaData", new Date());
		context.setRequestAttribute("ops", ops);
		context.setRequestAttribute("lista", listaWyplat);
		context.setRequestAttribute("stronyPozycje", strony);
		context.setRequestAttribute("kwotaUpustu", kwotaUpustu);
		context.setRequestAttribute("gotowka", gotowka);
		context.setRequestAttribute("swiadczeniaRazem", srDAO.podsumowanie(idListy));
		context.setRequestAttribute("miesiace", MapUtils.buildMiesiaceMap());
		context.setRequestAttribute("bazowySposobWyplaty", bazowySposobWyplaty);
		context.setRequestAttribute("sposobyWyplaty", slownikUtils.mapaSlow("KOD_SPOSOBU_WYPLATY"));
		context.setRequestAttribute("nazwySwiadczen", SwiadczenieUtil.mapaNazwaSwiad);
		
		return new ForwardResolution("/jsp/listaWyplat/wydrukListy.jsp");
	}

	/**
	 * Maps the list's payment method to its parent code in the KOD_SPOSOBU_WYPLATY dictionary.
	 * When the entry has no parent, the method itself is returned. The result selects the header
	 * and footer and the fee rule.
	 */
	private String pobieszSposobWyplaty(ListaWyplat listaWyplat) {
		String sposobWyplaty = listaWyplat.getSposobWyplaty();
		String bazowySposobWyplaty = slownikUtils.mapaSlowAsSlowo("KOD_SPOSOBU_WYPLATY").get(sposobWyplaty).getKodSlowaNadrzednego();
		if (bazowySposobWyplaty == null) {
			return sposobWyplaty;
		}
		return bazowySposobWyplaty;
	}

	/**
	 * Finds the journal entry that records the list being added. Returns that employee's first and
	 * last name joined by a space, or null when no such entry exists.
	 */
	private String getKtoStworzyl(Integer idListy) {
		Dziennik ktoTmp = dziennikDAO.znajdzPracownikaDlaOperacji(TypObiektu.LISTA_WYPLAT.getValue(), TypOperacji.DODAWANIE.getValue(), idListy);
		String ktoStworzyl = null;
		if (ktoTmp != null) {
			ktoStworzyl = ktoTmp.getPracownik().getImie() + " " + ktoTmp.getPracownik().getNazwisko();
		}
		return ktoStworzyl;
	}

    // Pozycja z odbiorcą zajmuje dwa miejsca na stronie
    private static List<List<PozycjaListyRazem>> pobierzStrony(final DaneUzytkownika ops, final List<PozycjaListyRazem> pozycje){
        // Positions are packed greedily: i counts the slots used on the current page, a new page
        // opens whenever i is 0, and i resets once it reaches n. With n=3 and positions A (no
        // recipient), B (recipient), C: A opens page 1 (i=1), B joins it (i=3, reset), and C opens
        // page 2. A two-slot position landing on the last slot still joins that page, so a page
        // can use n+1 slots. An empty list gives no pages.
        final List<List<PozycjaListyRazem>> stronyPozycje=new ArrayList<List<PozycjaListyRazem>>();
        
        final Integer n=ops.getLiczbaPozycjiNaWydruku();
        
        int i=0;
        for(PozycjaListyRazem p:pozycje){
            if(i==0){
                stronyPozycje.add(new ArrayList<PozycjaListyRazem>());
            } 
            final List<PozycjaListyRazem> stronaPozycje=stronyPozycje.get(stronyPozycje.size()-1);
            stronaPozycje.add(p);
            
            if(p.getOdbiorca()==null){
                i++;
            } else {
                i+=2;
            }
            
            if(i>=n){
                i=0;
            }
            
        }
        
        return stronyPozycje;
    }
    
	/**
	 * Fees apply only when the base method equals the PRZEKAZ code. Each position's fee is
	 * computed from its total, stored on the position and added to a sum, and OplataPocztowa
	 * derives the discount from that sum. Otherwise the discount is zero.
	 */
	private BigDecimal policzUpust(final String sposobWyplaty, final ListaWyplat listaWyplat, List<PozycjaListyRazem> pozycje) {
		BigDecimal kwotaUpustu;
		if(Objects.equals(SposobRealizacji.PRZEKAZ.getKod(), sposobWyplaty)){
			OplataPocztowa oplataPocztowa = new OplataPocztowa(daneUzytkownikaMapper, parametryObliczDAO, listaWyplat);
			BigDecimal sumaOplat = BigDecimal.ZERO;
			for(PozycjaListyRazem p:pozycje){
				BigDecimal pKwotaOplaty = oplataPocztowa.obliczOplate(p.getKwotaRazem());
				p.setKwotaOplaty(pKwotaOplaty);
				sumaOplat = sumaOplat.add(pKwotaOplaty);
			}
			kwotaUpustu = oplataPocztowa.obliczUpust(sumaOplat);
		} else {
			kwotaUpustu = BigDecimal.ZERO;
		}
		return kwotaUpustu;
	}

	/**
	 * Running totals over the list's positions. Each field starts at zero, so an empty list yields
	 * 0.00 from getKwotaRazem.
	 */
	public static class Razem {
		private BigDecimal kwota = BigDecimal.ZERO;
		private BigDecimal kwotaNaleznosci = BigDecimal.ZERO;
		private BigDecimal kwotaOdsetek = BigDecimal.ZERO;
		private BigDecimal kwotaUpomnienia = BigDecimal.ZERO;

		public void dodaj(PozycjaListyRazem pozycja) {
			kwota = kwota.add(BigDecimal.valueOf(pozycja.getKwota()));
			kwotaNaleznosci = kwotaNaleznosci.add(BigDecimal.valueOf(pozycja.getKwotaNaleznosci()));
			kwotaOdsetek = kwotaOdsetek.add(BigDecimal.valueOf(pozycja.getKwotaOdsetek()));
			kwotaUpomnienia = kwotaUpomnienia.add(pozycja.getKwotaUpomnienia());
		}

		public BigDecimal getKwotaRazem() {
			// Gross kwota minus interest, dues and reminder fees, rounded to two places half-up.
			// For example, 100 − 5 − 20 − 11.50 gives 63.50.
			return kwota.subtract(kwotaOdsetek).subtract(kwotaNaleznosci).subtract(kwotaUpomnienia).setScale(2, RoundingMode.HALF_UP);
		}

		public String getKwotaSlownie() {
			return Kwota.slownie(getKwotaRazem());
		}
	}
	
}

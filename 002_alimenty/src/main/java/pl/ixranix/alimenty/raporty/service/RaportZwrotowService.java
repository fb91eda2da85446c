/*
 * Builds return-payment reports by running MyBatis queries through the injected SqlSession, with a
 * filter map built from the controller's parameters. Two report methods return the query rows
 * unchanged. The third walks the rows in query order, starting a new output entry when the debtor
 * id changes (or for every row when podzial is 1). It sums each amount into that entry and into
 * report-wide totals, looks up the debtor's institution for each row to decide which bucket the
 * debtor amount goes to, then optionally sorts the entries by refund amount. Grouping depends on
 * the query returning rows for one debtor next to each other.
 */
package pl.ixranix.alimenty.raporty.service;

import com.google.common.collect.Ordering;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.enterprise.context.ApplicationScoped;
import javax.inject.Inject;

import org.apache.commons.beanutils.BeanUtils;
import org.apache.ibatis.session.SqlSession;

import pl.ixranix.alimenty.dao.InstytucjaDAO;
import pl.ixranix.alimenty.dao.OsobaInstytucjaDAO;
import pl.ixranix.alimenty.generic.integracja.cdi.DaneUzytkownikaProducer;
import pl.ixranix.alimenty.model.Adres;
import pl.ixranix.alimenty.model.DaneUzytkownika;
import pl.ixranix.alimenty.model.Instytucja;
import pl.ixranix.alimenty.model.enums.InstytucjaDluznika;
import pl.ixranix.alimenty.raporty.RaportZwrotowController;

/**
 * One instance serves the whole application; the report method keeps all its running sums and
 * entries in local variables, so separate calls share no report state.
 */
@ApplicationScoped
public class RaportZwrotowService {
	
	/**
	 * Key for the refund amount in the query rows and in the output entries, and the sort key used
	 * by pobierzKolejnoscSortowania.
	 */
	private static final String KWOTA_ZWROTU = "kwotaZwrotu";
	
	@Inject
	private SqlSession sqlSession;
	
	@Inject
	private OsobaInstytucjaDAO osobaInstytucjaDAO;
	
	@Inject
	private InstytucjaDAO instytucjaDAO;
	
	/**
	 * User data of the OPS; read only when a debtor's institution type is ORGAN_DOMYSLNY, to print
	 * that office's name, address and phone instead of a looked-up institution.
	 */
	@Inject
	@DaneUzytkownikaProducer.DaneOPS
	private DaneUzytkownika ops;

	/**
	 * Returns the rows of query raportZwrotow.zwrotyZInnejGminy as column-to-value maps, filtered
	 * by the map from parametryZapytania.
	 */
	public List<Map<String, Object>> utworzRaportDlaZwrotowzInnejGminy(RaportZwrotowController.Parametry parametry) {
		return sqlSession.selectList("raportZwrotow.zwrotyZInnejGminy", parametryZapytania(parametry));
	}
	
	/**
	 * Same as the method above, but with query raportZwrotow.zwrotyNaZaliczke.
	 */
	public List<Map<String, Object>> utworzRaportDlaZwrotowNaZaliczkeAlimentacyjna(RaportZwrotowController.Parametry parametry) {
		return sqlSession.selectList("raportZwrotow.zwrotyNaZaliczke", parametryZapytania(parametry));
	}
	
    /**
     * Declares Exception because BeanUtils.populate can throw reflection exceptions while filling
     * the debtor address.
     */
    @SuppressWarnings("unchecked")
	public RaportZwrotowController.WynikRaportuZwrotowFALubUs utworzRaportDlaZwrotowZFaLubUs(RaportZwrotowController.Parametry parametry) throws Exception {
    	
		// Each row is expected to carry idDluznika, personal data, address fields, a Date
		// dataWplaty, an Integer czyOdejmowac and BigDecimal amounts; every amount is passed to
		// BigDecimal.add, so a null amount ends the report with a NullPointerException.
		List<Map<String,Object>> wynik = sqlSession.selectList("raportZwrotow.zwrotyNaFA", parametryZapytania(parametry));

		//zmienne sumujace calkowita zawartosc raportu
		BigDecimal kwotaBudzetRazem = new BigDecimal("0.0");		
		BigDecimal kwotaDluznikNaszRazem = new BigDecimal("0.0");
		BigDecimal kwotaDluznikObcyRazem = new BigDecimal("0.0");
		BigDecimal kwotaWierzycielRazem = new BigDecimal("0.0");
		BigDecimal kwotaZwrotuRazem = new BigDecimal("0.0");
		BigDecimal odsetkiRazem = new BigDecimal("0.0");
		BigDecimal naleznoscGlownaRazem = new BigDecimal("0.0");
		BigDecimal kosztUpomnieniaRazem = new BigDecimal("0.0");
		BigDecimal kosztKomorniczyRazem = new BigDecimal("0.0");
		BigDecimal kosztKomGminaDluznikRazem = new BigDecimal("0.0");
		BigDecimal kosztKomGminaWierzycielRazem = new BigDecimal("0.0");
		BigDecimal kosztKomWplaconyRazem = new BigDecimal("0.0");
		BigDecimal naleznoscGlownaUSRazem = new BigDecimal("0.0");
		BigDecimal naleznoscGlownaUSKosztyRazem = new BigDecimal("0.0");
		BigDecimal kosztKomBudzetRazem = new BigDecimal("0.0");
		
		//zmienne sumujace zwroty dla pojedynczego dluznika
		
		Map<String,Object> mapa = null;
		// Debtor id of the previous row. It starts as null, and idDluznika.equals(null) is false,
		// so the first row always opens a new entry; mapa is set before the sums use it.
		Integer idDluznikaStare = null;
		List<Map<String,Object>> listaWynikowa = new ArrayList<>();
		Iterator<Map<String,Object>> iter = wynik.iterator();
		
		while(iter.hasNext()) {
			Map<String,Object> tmp = iter.next();

			// Must be non-null, because equals is called on it below.
			Integer idDluznika = (Integer) tmp.get("idDluznika");
			String imie = (String) tmp.get("imie");
			String nazwisko = (String) tmp.get("nazwisko");
			
			// (tworzymy nowy element efektu tylko wtedy, jesli zmienil sie dluznik lub gdy podzial == 1)
			if (!(idDluznika.equals(idDluznikaStare)) || (1 == parametry.getPodzial().intValue())){
				// Example: rows for debtors 5, 5, 7 with podzial 2 give two entries, the first
				// summing both rows of debtor 5; with podzial 1 they give three entries. Rows
				// ordered 5, 7, 5 give three entries even with podzial 2.
				mapa = new HashMap<String,Object>();
				mapa.put("imie", imie);
				mapa.put("nazwisko", nazwisko);
				mapa.put("pesel",tmp.get("pesel"));
		
				// Payment date and refund id describe a single row, so they are stored only when
				// each row has its own entry.
				if (parametry.getPodzial().intValue() == 1){				
					mapa.put("dataWplaty", tmp.get("dataWplaty"));
					mapa.put("idZwrotu", tmp.get("idZwrotu"));
				}

				// BeanUtils.populate copies the row values whose keys match Adres property names
				// onto the new address.
				Adres adresDomyslny = new Adres();
				BeanUtils.populate(adresDomyslny, tmp);
				mapa.put("adresDluznika", adresDomyslny);
				
				// The entry is added to the list before any sums, and later rows update this same
				// map object in place, so the list entry sees every addition.
				listaWynikowa.add(mapa);
				
			}			
			
			
			// Stored before the sums so that the next row is compared with this row's debtor.
			idDluznikaStare = idDluznika;
			
			// obliczamy wartosci dla dluznika		
			//	------------------------------------------------	
			
			BigDecimal kosztKomorniczyMapa;
			// Each sum in the entry follows this pattern: it starts at 0.0 when the entry is new,
			// then the row value is added both to the entry and to the report total. Example: two
			// grouped rows with 10.00 and 5.50 give 15.50 in the entry, and both values also go
			// into kosztKomorniczyRazem.
			if (null==mapa.get("kosztKomorniczy")){
				kosztKomorniczyMapa = new BigDecimal("0.0");
				mapa.put("kosztKomorniczy", kosztKomorniczyMapa);
			} else {
				kosztKomorniczyMapa = (BigDecimal) mapa.get("kosztKomorniczy");
			}		
			BigDecimal kosztKomorniczy = (BigDecimal) tmp.get("kosztKomorniczy");
			kosztKomorniczyMapa = kosztKomorniczyMapa.add(kosztKomorniczy);
			kosztKomorniczyRazem = kosztKomorniczyRazem.add(kosztKomorniczy);			
			mapa.put("kosztKomorniczy", kosztKomorniczyMapa);
			//	------------------------------------------------
			BigDecimal kosztKomGminaDluznikMapa;
			if (null==mapa.get("kosztKomGminaDluznik")){
				kosztKomGminaDluznikMapa = new BigDecimal("0.0");
				mapa.put("kosztKomGminaDluznik", kosztKomGminaDluznikMapa);
			} else {
				kosztKomGminaDluznikMapa = (BigDecimal) mapa.get("kosztKomGminaDluznik");
			}		
			BigDecimal kosztKomGminaDluznik = (BigDecimal) tmp.get("kosztKomGminaDluznik");
			kosztKomGminaDluznikMapa = kosztKomGminaDluznikMapa.add(kosztKomGminaDluznik);
			kosztKomGminaDluznikRazem = kosztKomGminaDluznikRazem.add(kosztKomGminaDluznik);
			mapa.put("kosztKomGminaDluznik", kosztKomGminaDluznikMapa);
			//	------------------------------------------------
			BigDecimal kosztKomGminaWierzycielMapa;
			if (null==mapa.get("kosztKomGminaWierzyciel")){
				kosztKomGminaWierzycielMapa = new BigDecimal("0.0");
				mapa.put("kosztKomGminaWierzyciel", kosztKomGminaWierzycielMapa);
			} else {
				kosztKomGminaWierzycielMapa = (BigDecimal) mapa.get("kosztKomGminaWierzyciel");
			}		
			BigDecimal kosztKomGminaWierzyciel = (BigDecimal) tmp.get("kosztKomGminaWierzyciel");
			kosztKomGminaWierzycielMapa = kosztKomGminaWierzycielMapa.add(kosztKomGminaWierzyciel);
			kosztKomGminaWierzycielRazem = kosztKomGminaWierzycielRazem.add(kosztKomGminaWierzyciel);
			mapa.put("kosztKomGminaWierzyciel", kosztKomGminaWierzycielMapa);
			//	------------------------------------------------
			BigDecimal kosztKomBudzetMapa;
			if (null==mapa.get("kosztKomBudzet")){
				kosztKomBudzetMapa = new BigDecimal("0.0");
				mapa.put("kosztKomBudzet", kosztKomBudzetMapa);
			} else {
				kosztKomBudzetMapa = (BigDecimal) mapa.get("kosztKomBudzet");
			}		
			BigDecimal kosztKomBudzet = (BigDecimal) tmp.get("kosztKomBudzet");
			kosztKomBudzetMapa = kosztKomBudzetMapa.add(kosztKomBudzet);
			kosztKomBudzetRazem = kosztKomBudzetRazem.add(kosztKomBudzet);
			mapa.put("kosztKomBudzet", kosztKomBudzetMapa);
			//	------------------------------------------------
			BigDecimal kosztKomWplaconyMapa;
			if (null==mapa.get("kosztKomWplacony")){
				kosztKomWplaconyMapa = new BigDecimal("0.0");
				mapa.put("kosztKomWplacony", kosztKomWplaconyMapa);
			} else {
				kosztKomWplaconyMapa = (BigDecimal) mapa.get("kosztKomWplacony");
			}		
			BigDecimal kosztKomWplacony = (BigDecimal) tmp.get("kosztKomWplacony");
			kosztKomWplaconyMapa = kosztKomWplaconyMapa.add(kosztKomWplacony);
			kosztKomWplaconyRazem = kosztKomWplaconyRazem.add(kosztKomWplacony);
			mapa.put("kosztKomWplacony", kosztKomWplaconyMapa);
			//	------------------------------------------------
			BigDecimal naleznoscGlownaUSMapa;
			if (null==mapa.get("naleznoscGlownaUS")){
				naleznoscGlownaUSMapa = new BigDecimal("0.0");
				mapa.put("naleznoscGlownaUS", naleznoscGlownaUSMapa);
			} else {
				naleznoscGlownaUSMapa = (BigDecimal) mapa.get("naleznoscGlownaUS");
			}		
			BigDecimal naleznoscGlownaUS = (BigDecimal) tmp.get("naleznoscGlownaUS");
			naleznoscGlownaUSMapa = naleznoscGlownaUSMapa.add(naleznoscGlownaUS);
			naleznoscGlownaUSRazem = naleznoscGlownaUSRazem.add(naleznoscGlownaUS);
			mapa.put("naleznoscGlownaUS", naleznoscGlownaUSMapa);
			//	------------------------------------------------
			BigDecimal naleznoscGlownaUSKosztyMapa;
			if (null==mapa.get("naleznoscGlownaUSKoszty")){
				naleznoscGlownaUSKosztyMapa = new BigDecimal("0.0");
				mapa.put("naleznoscGlownaUSKoszty", naleznoscGlownaUSKosztyMapa);
			} else {
				naleznoscGlownaUSKosztyMapa = (BigDecimal) mapa.get("naleznoscGlownaUSKoszty");
			}		
			// When czyOdejmowac is 1, the row's bailiff cost is deducted from naleznoscGlownaUS.
			// Example: 100.00 and 20.00 give 80.00. Otherwise the value is taken unchanged through
			// a double, which can change its scale, for example 100.00 becomes 100.0.
			Integer czyOdejmowac = (Integer) tmp.get("czyOdejmowac");
			BigDecimal naleznoscGlownaUSKoszty;
			if (czyOdejmowac.intValue() == 1){
				naleznoscGlownaUSKoszty = naleznoscGlownaUS.subtract(kosztKomorniczy);
			} else {
				naleznoscGlownaUSKoszty = BigDecimal.valueOf(naleznoscGlownaUS.doubleValue());
			}
			naleznoscGlownaUSKosztyMapa = naleznoscGlownaUSKosztyMapa.add(naleznoscGlownaUSKoszty);
			naleznoscGlownaUSKosztyRazem = naleznoscGlownaUSKosztyRazem.add(naleznoscGlownaUSKoszty);
			mapa.put("naleznoscGlownaUSKoszty", naleznoscGlownaUSKosztyMapa);
			
			
			//	------------------------------------------------
			BigDecimal kosztUpomnieniaMapa;
			if (null==mapa.get("kosztUpomnienia")){
				kosztUpomnieniaMapa = new BigDecimal("0.0");
				mapa.put("kosztUpomnienia", kosztUpomnieniaMapa);
			
			} else {
				kosztUpomnieniaMapa = (BigDecimal) mapa.get("kosztUpomnienia");
			}		
			BigDecimal kosztUpomnienia = (BigDecimal) tmp.get("kosztUpomnienia");
			kosztUpomnieniaMapa = kosztUpomnieniaMapa.add(kosztUpomnienia);
			kosztUpomnieniaRazem = kosztUpomnieniaRazem.add(kosztUpomnienia);
			mapa.put("kosztUpomnienia", kosztUpomnieniaMapa);
			
			//	------------------------------------------------
			BigDecimal budzetPanstwaMapa;
			if (null==mapa.get("budzetPanstwa")){
				budzetPanstwaMapa = new BigDecimal("0.0");
				mapa.put("budzetPanstwa", budzetPanstwaMapa);
			} else {
				budzetPanstwaMapa = (BigDecimal) mapa.get("budzetPanstwa");
			}		
			// The row's kwotaBudzet is summed under the key budzetPanstwa; the switch below may
			// add kwotaDluznik to the same key and to the same total.
			BigDecimal kwotaBudzet = (BigDecimal) tmp.get("kwotaBudzet");	
			budzetPanstwaMapa = budzetPanstwaMapa.add(kwotaBudzet);
			kwotaBudzetRazem = kwotaBudzetRazem.add(kwotaBudzet);			
			mapa.put("budzetPanstwa", budzetPanstwaMapa);
			
			//	------------------------------------------------					
			BigDecimal gminaDluznikaObcaMapa;
			// The two debtor-office sums are only set up here; they grow only in the switch below,
			// depending on the institution type found for the row.
			if (null==mapa.get("gminaDluznikaObca")){
				gminaDluznikaObcaMapa = new BigDecimal("0.0");
				mapa.put("gminaDluznikaObca", gminaDluznikaObcaMapa);
			} else {
				gminaDluznikaObcaMapa = (BigDecimal) mapa.get("gminaDluznikaObca");
			}		
			//	------------------------------------------------		
			BigDecimal gminaDluznikaNaszaMapa;
			if (null==mapa.get("gminaDluznikaNasza")){
				gminaDluznikaNaszaMapa = new BigDecimal("0.0");
				mapa.put("gminaDluznikaNasza", gminaDluznikaNaszaMapa);
			} else {
				gminaDluznikaNaszaMapa = (BigDecimal) mapa.get("gminaDluznikaNasza");
			}		

			//	------------------------------------------------			
			BigDecimal gminaWierzycielaMapa;
			if (null==mapa.get("gminaWierzyciela")){
				gminaWierzycielaMapa = new BigDecimal("0.0");
				mapa.put("gminaWierzyciela", gminaWierzycielaMapa);
			} else {
				gminaWierzycielaMapa = (BigDecimal) mapa.get("gminaWierzyciela");
			}		
			// The row's kwotaWierzyciel is kept in the entry under the key gminaWierzyciela.
			BigDecimal kwotaWierzyciel = (BigDecimal) tmp.get("kwotaWierzyciel");
			gminaWierzycielaMapa = gminaWierzycielaMapa.add(kwotaWierzyciel);
			kwotaWierzycielRazem = kwotaWierzycielRazem.add(kwotaWierzyciel);
			mapa.put("gminaWierzyciela", gminaWierzycielaMapa);
			
			//	------------------------------------------------			
			BigDecimal naleznoscGlownaMapa;			
			if (null==mapa.get("naleznoscGlowna")){
				naleznoscGlownaMapa = new BigDecimal("0.0");					
				mapa.put("naleznoscGlowna", naleznoscGlownaMapa);
			} else {
				naleznoscGlownaMapa = (BigDecimal) mapa.get("naleznoscGlowna");
			}	
			BigDecimal naleznoscGlowna = (BigDecimal) tmp.get("naleznoscGlowna");	
			// If adding to the entry fails, the stack trace is printed and the entry keeps its
			// earlier sum; the report-total addition after the try is not guarded.
			try{
				naleznoscGlownaMapa = naleznoscGlownaMapa.add(naleznoscGlowna);
			} catch(Exception e){
				e.printStackTrace();
			}
			naleznoscGlownaRazem = naleznoscGlownaRazem.add(naleznoscGlowna);
			mapa.put("naleznoscGlowna", naleznoscGlownaMapa);
			
			//	------------------------------------------------												
			BigDecimal odsetkiMapa;
			if (null==mapa.get("odsetki")){
				odsetkiMapa = new BigDecimal("0.0");
				mapa.put("odsetki", odsetkiMapa);				
			} else {
				odsetkiMapa = (BigDecimal) mapa.get("odsetki");
			}		
			BigDecimal odsetki = (BigDecimal) tmp.get("odsetki");
			odsetkiMapa = odsetkiMapa.add(odsetki);
			odsetkiRazem = odsetkiRazem.add(odsetki);
			mapa.put("odsetki", odsetkiMapa);
			
			//	------------------------------------------------
			BigDecimal kwotaZwrotuMapa;
			if (null==mapa.get(KWOTA_ZWROTU)){
				kwotaZwrotuMapa = new BigDecimal("0.0");
				mapa.put(KWOTA_ZWROTU, kwotaZwrotuMapa);				
			} else {
				kwotaZwrotuMapa = (BigDecimal) mapa.get(KWOTA_ZWROTU);
			}		
			// This entry sum is the value that pobierzKolejnoscSortowania compares when sorting.
			BigDecimal kwotaZwrotu = (BigDecimal) tmp.get(KWOTA_ZWROTU);
			kwotaZwrotuMapa = kwotaZwrotuMapa.add(kwotaZwrotu);
			kwotaZwrotuRazem = kwotaZwrotuRazem.add(kwotaZwrotu);
			mapa.put(KWOTA_ZWROTU, kwotaZwrotuMapa);
			//	------------------------------------------------
			mapa.put("kosztKomWplacono", tmp.get("kosztKomWplacono"));
			
			// The institution is looked up as of each row's payment date, so in grouped mode a
			// later row of the same debtor overwrites the institution fields set by an earlier
			// row. Each row costs two DAO lookups, plus one more when an institution id is found.
			Date dataWplaty = (Date) tmp.get("dataWplaty");
			BigDecimal kwotaDluznik = (BigDecimal) tmp.get("kwotaDluznik");
			
			InstytucjaDluznika instytucjaDluznika;
			instytucjaDluznika = osobaInstytucjaDAO.znajdzTypInstytucjiDlaDluznika(idDluznika, dataWplaty);			
			Map<String, Object> inst = osobaInstytucjaDAO.znajdzDlaDluznika(idDluznika, dataWplaty);
			// Institution details are copied only when a record with ID_INSTYTUCJI exists; some
			// switch cases below then overwrite nazwaInstytucji and nrKonta.
			if (inst != null){
				if (inst.get("ID_INSTYTUCJI") != null){
					Instytucja instytucja = instytucjaDAO.znajdzPoId((Integer) inst.get("ID_INSTYTUCJI"));
					mapa.put("nazwaInstytucji", instytucja.getNazwa());
					mapa.put("nrKonta", instytucja.getNrKonta());
					mapa.put("adresDoDruku", instytucja.getAdresDoDruku());
					mapa.put("instytucjaTelefon", instytucja.getTelefon());
				}
			}
			
			
			// Routes the row's kwotaDluznik by institution type. INNY_ORGAN_DLUZNIKA goes to
			// gminaDluznikaObca, and ORGAN_DOMYSLNY goes to gminaDluznikaNasza. POBYT_ZA_GRANICA,
			// ADRES_NIEZNANY and ZAKLAD_KARNY go to budzetPanstwa and kwotaBudzetRazem. Any other
			// type adds nothing.
			switch (instytucjaDluznika) {
			
			case INNY_ORGAN_DLUZNIKA:
				gminaDluznikaObcaMapa = gminaDluznikaObcaMapa.add(kwotaDluznik);
				kwotaDluznikObcyRazem = kwotaDluznikObcyRazem.add(kwotaDluznik);
				mapa.put("gminaDluznikaObca", gminaDluznikaObcaMapa);	
				break;
				
			// For this type and ADRES_NIEZNANY, a fixed label replaces the institution name and
			// the account number is cleared.
			case POBYT_ZA_GRANICA:
				budzetPanstwaMapa = budzetPanstwaMapa.add(kwotaDluznik);
				kwotaBudzetRazem = kwotaBudzetRazem.add(kwotaDluznik);
				mapa.put("budzetPanstwa", budzetPanstwaMapa);	
				mapa.put("nazwaInstytucji", "Pobyt za granic\u0105");    
		        mapa.put("nrKonta", "");				
				break;
			case ADRES_NIEZNANY:
				budzetPanstwaMapa = budzetPanstwaMapa.add(kwotaDluznik);
				kwotaBudzetRazem = kwotaBudzetRazem.add(kwotaDluznik);
				mapa.put("budzetPanstwa", budzetPanstwaMapa);
				mapa.put("nazwaInstytucji", "Adres nieznany");
				mapa.put("nrKonta", "");
				break;
			// The OPS's own name, address and phone replace any looked-up institution, and the
			// account number is left empty.
			case ORGAN_DOMYSLNY:
				gminaDluznikaNaszaMapa = gminaDluznikaNaszaMapa.add(kwotaDluznik);
				kwotaDluznikNaszRazem = kwotaDluznikNaszRazem.add(kwotaDluznik);
				mapa.put("gminaDluznikaNasza", gminaDluznikaNaszaMapa);
				
				mapa.put("nazwaInstytucji", ops.getNazwa());
				mapa.put("nrKonta", "");
				mapa.put("adresDoDruku", ops.getAdresDoDruku());
				mapa.put("instytucjaTelefon", ops.getTelefon());
				
				break;
			// Only the amount is routed here; the institution fields copied from the lookup stay
			// as they are.
			case ZAKLAD_KARNY:
				budzetPanstwaMapa = budzetPanstwaMapa.add(kwotaDluznik);
				kwotaBudzetRazem = kwotaBudzetRazem.add(kwotaDluznik);
				mapa.put("budzetPanstwa", budzetPanstwaMapa);
				break;
			default:
				break;
			}
			
		}

		// Entries are sorted, when requested, before they go into the result; the totals are set
		// as accumulated over all rows.
		RaportZwrotowController.WynikRaportuZwrotowFALubUs wynikRaportu = new RaportZwrotowController.WynikRaportuZwrotowFALubUs();
		wynikRaportu.setLista(posortujListePoKwocie(listaWynikowa, parametry));
		wynikRaportu.setKwotaBudzetRazem(kwotaBudzetRazem);
		wynikRaportu.setKwotaDluznikNaszRazem(kwotaDluznikNaszRazem);
		wynikRaportu.setKwotaDluznikObcyRazem(kwotaDluznikObcyRazem);
		wynikRaportu.setKwotaZwrotuRazem(kwotaZwrotuRazem);
		wynikRaportu.setOdsetkiRazem(odsetkiRazem);
		wynikRaportu.setKosztUpomnieniaRazem(kosztUpomnieniaRazem);
		wynikRaportu.setNaleznoscGlownaRazem(naleznoscGlownaRazem);
		wynikRaportu.setKwotaWierzycielRazem(kwotaWierzycielRazem);
		wynikRaportu.setKosztKomorniczyRazem(kosztKomorniczyRazem);
		wynikRaportu.setKosztKomGminaDluznikRazem(kosztKomGminaDluznikRazem);
		wynikRaportu.setKosztKomGminaWierzycielRazem(kosztKomGminaWierzycielRazem);
		wynikRaportu.setKosztKomWplaconyRazem(kosztKomWplaconyRazem);
		wynikRaportu.setNaleznoscGlownaUSRazem(naleznoscGlownaUSRazem);
		wynikRaportu.setNaleznoscGlownaUSKosztyRazem(naleznoscGlownaUSKosztyRazem);
		wynikRaportu.setKosztKomBudzetRazem(kosztKomBudzetRazem);
		
		return wynikRaportu;
				
	}
	
	/**
	 * Date bounds are put into the map only when set, so the query sees those keys missing rather
	 * than null. The remaining keys are always put, even with null values, and getTypZwrotu() must
	 * be non-null because getValue() is called on it.
	 */
	private Map<String, Object> parametryZapytania(RaportZwrotowController.Parametry parametry) {
		Map<String, Object> parametryZapytania = new HashMap<String, Object>();
		if (parametry.getDataZwrotowOd() != null){
			parametryZapytania.put("dataOd", parametry.getDataZwrotowOd());
		}
		if (parametry.getDataZwrotowDo() != null){
			parametryZapytania.put("dataDo", parametry.getDataZwrotowDo());
		}
		if (parametry.getDataKsiegowaniaOd() != null){
			parametryZapytania.put("dataKsiegowaniaOd", parametry.getDataKsiegowaniaOd());
		}
		if (parametry.getDataKsiegowaniaDo() != null){
			parametryZapytania.put("dataKsiegowaniaDo", parametry.getDataKsiegowaniaDo());
		}
		if (parametry.getDataWplywuOd() != null){
			parametryZapytania.put("dataWplywuOd", parametry.getDataWplywuOd());
		}
		if (parametry.getDataWplywuDo() != null){
			parametryZapytania.put("dataWplywuDo", parametry.getDataWplywuDo());
		}
		if (parametry.getDataZwrotuKosztuOd() != null){
			parametryZapytania.put("dataZwrotuKosztuOd", parametry.getDataZwrotuKosztuOd());
		}
		if (parametry.getDataZwrotuKosztuDo() != null){
			parametryZapytania.put("dataZwrotuKosztuDo", parametry.getDataZwrotuKosztuDo());
		}
			parametryZapytania.put("ktoWplacil", parametry.getKtoWplacil());
			parametryZapytania.put("komornicy", parametry.getKomornicy());
			parametryZapytania.put("instytucje", parametry.getInstytucje());
			parametryZapytania.put("okresSwiadczeniowy", parametry.getOkresSwiadczeniowy());
			parametryZapytania.put("typZwrotu", parametry.getTypZwrotu().getValue());
			parametryZapytania.put("czySortowacPoKwocieZwrotu",parametry.getCzySortowacPoKwocieZwrotu());
			parametryZapytania.put("jakSortowac",parametry.getJakSortowac());
			parametryZapytania.put("uwzglednicWylaczoneZwroty", parametry.getUwzglednicWylaczoneZwroty());

		return parametryZapytania;
	}
	
	/**
	 * Sorts the given list in place when requested and returns that same list instance.
	 */
	private List<Map<String, Object>> posortujListePoKwocie(List<Map<String, Object>> listaWynikowa,
			RaportZwrotowController.Parametry parametry) {
		if (parametry.getCzySortowacPoKwocieZwrotu()){
			listaWynikowa.sort(pobierzKolejnoscSortowania(parametry));
		}
		return listaWynikowa;
	}
	
	private Ordering<Map<String, Object>> pobierzKolejnoscSortowania(RaportZwrotowController.Parametry parametry) {
		// Ascending by each entry's refund sum, using BigDecimal comparison, so 15.5 and 15.50
		// count as equal. The order is reversed only when jakSortowac is exactly "desc"; null or
		// any other value keeps it ascending.
		Comparator<Map<String, Object>> comparator = Comparator.comparing(o -> (BigDecimal) o.get(KWOTA_ZWROTU));
		Ordering<Map<String, Object>> ordering = Ordering.from(comparator);
		if ("desc".equals(parametry.getJakSortowac())){
			ordering = ordering.reverse();
		}
		return ordering;
	}
}

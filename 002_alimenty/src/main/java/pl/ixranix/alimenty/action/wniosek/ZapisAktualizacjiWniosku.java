/*
 * Saves a new application and every record that hangs off it inside one @Transactional call.
 * zapisz validates the application number and stamps the logged-in employee and status. It then
 * inserts the application to obtain its id, followed by the ineffectiveness certificate, a journal
 * entry, the linked persons, the income certificates with their income items, the disability
 * rulings with their symbols, and the attached documents. Last, it stores income calculated from
 * that id. All data comes from one ParametryZapisuWniosku. Some helpers receive the returned id,
 * while zapiszDochodyNaWniosku and zapiszDolaczoneDokumenty read it from the Wniosek object.
 */
package pl.ixranix.alimenty.action.wniosek;

import java.util.Date;
import java.util.Map;

import javax.enterprise.context.ApplicationScoped;
import javax.inject.Inject;

import org.apache.commons.lang.StringUtils;
import org.mybatis.cdi.Transactional;

import pl.ixranix.alimenty.dao.DziennikDAO;
import pl.ixranix.alimenty.dao.OrzeczenieNiepelnosprawnoscDAO;
import pl.ixranix.alimenty.dao.OsobaDAO;
import pl.ixranix.alimenty.dao.SymbolNiepelnosprawnosciDAO;
import pl.ixranix.alimenty.dao.WniosekDAO;
import pl.ixranix.alimenty.dao.WniosekDochodDAO;
import pl.ixranix.alimenty.dao.WniosekDokumentDAO;
import pl.ixranix.alimenty.dao.WniosekOsobaDAO;
import pl.ixranix.alimenty.dao.ZasDochodoweDochodInnyDAO;
import pl.ixranix.alimenty.dao.ZasDochodoweDochodUtraconyDAO;
import pl.ixranix.alimenty.dao.ZasDochodoweDochodUzyskanyDAO;
import pl.ixranix.alimenty.dao.ZaswiadczenieBezskutecznoscDAO;
import pl.ixranix.alimenty.dao.ZaswiadczenieDochodoweDAO;
import pl.ixranix.alimenty.dao.ZaswiadczenieOsobaDAO;
import pl.ixranix.alimenty.generic.BladWalidacjiBiznesowej;
import pl.ixranix.alimenty.model.OrzeczenieNiepelnosprawnosc;
import pl.ixranix.alimenty.model.Osoba;
import pl.ixranix.alimenty.model.SymbolNiepelnosprawnosci;
import pl.ixranix.alimenty.model.Wniosek;
import pl.ixranix.alimenty.model.WniosekDokument;
import pl.ixranix.alimenty.model.WniosekOsoba;
import pl.ixranix.alimenty.model.ZasDochodoweDochodInny;
import pl.ixranix.alimenty.model.ZasDochodoweDochodUzyskany;
import pl.ixranix.alimenty.model.ZaswiadczenieBezskutecznosc;
import pl.ixranix.alimenty.model.ZaswiadczenieDochodowe;
import pl.ixranix.alimenty.model.ZaswiadczenieOsoba;
import pl.ixranix.alimenty.model.enums.StatusWniosku;
import pl.ixranix.alimenty.model.enums.TypDokumentuCudzoziemca;
import pl.ixranix.alimenty.model.enums.TypObiektu;
import pl.ixranix.alimenty.model.enums.TypOperacji;
import pl.ixranix.alimenty.service.KalkulatorDochodowy;
import pl.ixranix.alimenty.service.ZalogowanyPracownikService;
import pl.ixranix.alimenty.service.walidacja.WalidatorNumeruWnioskuWierzyciela;
import pl.ixranix.alimenty.utils.DateUtils;

@ApplicationScoped
class ZapisAktualizacjiWniosku {

	@Inject
    private OsobaDAO osobaDAO;
	@Inject
    private WniosekDAO wniosekDAO;
	@Inject
    private ZaswiadczenieBezskutecznoscDAO zaswiadczenieBezskutecznoscDAO;
	@Inject
    private ZaswiadczenieOsobaDAO zaswiadczenieOsobaDAO;
	@Inject
    private WniosekOsobaDAO wniosekOsobaDAO;
	@Inject
    private ZasDochodoweDochodInnyDAO zasDochodoweDochodInnyDAO;
	@Inject
    private ZasDochodoweDochodUzyskanyDAO zasDochodoweDochodUzyskanyDAO;
	@Inject
    private ZasDochodoweDochodUtraconyDAO zasDochodoweDochodUtraconyDAO;
	@Inject
    private SymbolNiepelnosprawnosciDAO symbolNiepelnosprawnosciDAO;
	@Inject
    private WniosekDokumentDAO wniosekDokDAO;
	@Inject
    private OrzeczenieNiepelnosprawnoscDAO orzeczenieDAO;
    @Inject
    private ZaswiadczenieDochodoweDAO zaswiadczenieDAO;
	@Inject
    private WniosekDochodDAO wniosekDochodDAO;
	@Inject
	private DziennikDAO dziennikDAO;
    @Inject
    private WalidatorNumeruWnioskuWierzyciela walidatorNumeruWnioskuWierzyciela;
    @Inject
    private ZalogowanyPracownikService zalogowanyPracownikService;
    @Inject
    private KalkulatorDochodowy kalkulatorDochodowy;

    /**
     * The validation error is thrown from a lambda, so BladWalidacjiBiznesowej must be unchecked.
     * It aborts the call before any insert runs.
     */
    @Transactional
    public void zapisz(ParametryZapisuWniosku parametryZapisuWniosku) {
        Wniosek wniosek = parametryZapisuWniosku.getWniosek();

        walidatorNumeruWnioskuWierzyciela.waliduj(wniosek).ifPresent(localizableError -> {
            throw new BladWalidacjiBiznesowej(localizableError);
        });
        // The same logged-in employee is recorded as the author here and as the status changer
        // below.
        wniosek.setPracownikId(zalogowanyPracownikService.pobierzZalogowanegoPracownika().getId());
        wniosek.setIdWierzyciela(parametryZapisuWniosku.getOsoba().getId());
        // Only a submitted application with the certificate deferred is downgraded. For example,
        // ZLOZONY with czyZaswiadczeniePozniej true becomes
        // ZAREJESTEROWANY_DO_UZUPELNIENIA_DANYCH. Every other status is kept unchanged.
        if ((StatusWniosku.ZLOZONY.getValue()).equals(wniosek.getStatus()) && parametryZapisuWniosku.isCzyZaswiadczeniePozniej()) {
            wniosek.setStatus(StatusWniosku.ZAREJESTEROWANY_DO_UZUPELNIENIA_DANYCH.getValue());
        }
        wniosek.setDataZmianyStatusu(DateUtils.dzis());
        wniosek.setKtoZmienilStatus(zalogowanyPracownikService.pobierzZalogowanegoPracownika().getId());
        Integer idWniosku = wniosekDAO.wstaw(wniosek);

        zapiszZaswiadczenieOBezskutecznosci(parametryZapisuWniosku, idWniosku);
        
        // The journal entry is written after the insert because it needs the new id and the
        // application number.
        dziennikDAO.dodajWpis(zalogowanyPracownikService.pobierzZalogowanegoPracownika().getId(), idWniosku, TypObiektu.WNIOSEK, wniosek.getNr(), TypOperacji.DODAWANIE);

        zapiszOsobyNaWniosku(parametryZapisuWniosku, idWniosku);
        
        zapiszDochodyNaWniosku(parametryZapisuWniosku, wniosek);
        
        zapiszOrzeczeniaONiepelnosprawnosci(parametryZapisuWniosku, idWniosku);

        zapiszDolaczoneDokumenty(parametryZapisuWniosku, wniosek);

        // Runs last because wylicz receives only the application id. The persons, certificates and
        // income items it would draw on are all inserted above it.
        wniosekDochodDAO.zapiszDochody(kalkulatorDochodowy.wylicz(idWniosku), wniosek);
    }

	/**
	 * One document row per map key, so the map's values are ignored. The receipt date is the
	 * current moment, and an empty map inserts nothing.
	 */
	private void zapiszDolaczoneDokumenty(ParametryZapisuWniosku parametryZapisuWniosku, Wniosek wniosek) {
		for(String idDokumentu : parametryZapisuWniosku.getDokumentyWniosek().keySet()){
			WniosekDokument dokWniosek = new WniosekDokument();
			dokWniosek.setIdWniosku(wniosek.getId());
			dokWniosek.setKodDokumentu(idDokumentu);
			dokWniosek.setDataWplyniecia(new Date());
			wniosekDokDAO.wstaw(dokWniosek);
		}
	}

	/**
	 * Each person in the map gets one ruling tied to the new application. Symbols are linked
	 * through orzeczenie.getId() after the insert.
	 */
	private void zapiszOrzeczeniaONiepelnosprawnosci(ParametryZapisuWniosku parametryZapisuWniosku, Integer idWniosku) {
		for(Integer idOsoby: parametryZapisuWniosku.getOrzeczNiepelnospr().keySet()){
			OrzeczenieNiepelnosprawnosc orzeczenie = parametryZapisuWniosku.getOrzeczNiepelnospr().get(idOsoby);
			orzeczenie.setIdWniosku(idWniosku);
			orzeczenie.setIdOsoby(idOsoby);
			orzeczenieDAO.wstaw(orzeczenie);
			
			Map<Integer, Boolean> zaznaczone = parametryZapisuWniosku.getSymboleNiepelnosprawnosci().get(idOsoby);
			if(zaznaczone != null){
				for(Integer idSlowa : zaznaczone.keySet()){
					Boolean czyWybrano = zaznaczone.get(idSlowa);
					// A null entry means the box was never ticked and is skipped. A ticked symbol
					// is still dropped when the degree is null or "00". For example, degree "00"
					// with three ticked symbols stores no symbols.
					if(czyWybrano != null) {
						if (czyWybrano && orzeczenie.getStopienNiepelnospr() != null && !"00".equals(orzeczenie.getStopienNiepelnospr())) {
							SymbolNiepelnosprawnosci s = new SymbolNiepelnosprawnosci();
							s.setIdOrzeczenia(orzeczenie.getId());
							s.setIdSymbolu(idSlowa);
							symbolNiepelnosprawnosciDAO.wstaw(s);
						}
					}
				}
			}
		}
	}

    /**
     * One income certificate per person. The other, obtained and lost income items are then
     * attached to it by matching person id, so items whose person has no certificate are never
     * stored. The work is persons × items.
     */
    private void zapiszDochodyNaWniosku(ParametryZapisuWniosku parametryZapisuWniosku,Wniosek wniosek) {
    	Map<Integer, ZaswiadczenieDochodowe> dochody = parametryZapisuWniosku.getDochody();
    	for (Integer idOsoby : dochody.keySet()) {
    		ZaswiadczenieDochodowe zaswiadczenie = dochody.get(idOsoby);
    		// The tax year is the year before the benefit period, so "2020" gives "2019". A
    		// non-numeric period throws NumberFormatException.
    		zaswiadczenie.setRokPodatkowy((new Integer(wniosek.getOkresZasilkowy()) - 1) + "");
    		zaswiadczenie.setIdWniosku(wniosek.getId());
    		zaswiadczenie.setIdOsoby(idOsoby);
    		Integer idZaswiadczeniaDochodowego = zaswiadczenieDAO.wstaw(zaswiadczenie); 

    		for (String str: parametryZapisuWniosku.getDochodyInne().keySet()) {
    			ZasDochodoweDochodInny tmp = parametryZapisuWniosku.getDochodyInne().get(str);
        		// getIdOsoby was set two lines above, so it is non-null. An item with a null
        		// person id simply fails to match.
        		if (zaswiadczenie.getIdOsoby().equals(tmp.getIdOsoby())) {
        			tmp.setIdZasDochodowego(idZaswiadczeniaDochodowego);
        			zasDochodoweDochodInnyDAO.wstaw(tmp);
        		}
    		}
    		
    		for (String str: parametryZapisuWniosku.getDochodyUzyskane().keySet()) {
    			ZasDochodoweDochodUzyskany tmp = parametryZapisuWniosku.getDochodyUzyskane().get(str);
        		if (zaswiadczenie.getIdOsoby().equals(tmp.getIdOsoby())) {
        			tmp.setIdZasDochodowego(idZaswiadczeniaDochodowego);
        			zasDochodoweDochodUzyskanyDAO.wstaw(tmp);
        		}
    		}
    		
    		for (String str: parametryZapisuWniosku.getDochodyUtracone().keySet()) {
        		if (zaswiadczenie.getIdOsoby().equals(parametryZapisuWniosku.getDochodyUtracone().get(str).getIdOsoby())) {
        			parametryZapisuWniosku.getDochodyUtracone().get(str).setIdZasDochodowego(idZaswiadczeniaDochodowego);
        			zasDochodoweDochodUtraconyDAO.wstaw(parametryZapisuWniosku.getDochodyUtracone().get(str));
        		}
    		}

    	}
	}

	/**
	 * Stores the per-person application rows, taking the person id from the map key rather than
	 * from the value.
	 */
	private void zapiszOsobyNaWniosku(ParametryZapisuWniosku parametryZapisuWniosku, Integer idWniosku) {
		for(Integer idOsoby : parametryZapisuWniosku.getOsobyWniosek().keySet()){
			WniosekOsoba wniosekOsoba = parametryZapisuWniosku.getOsobyWniosek().get(idOsoby);
			wniosekOsoba.setIdWniosku(idWniosku);
			wniosekOsoba.setIdOsoby(idOsoby);
			wniosekOsobaDAO.wstaw(wniosekOsoba);
		}
	}

	/**
	 * The certificate is always inserted. Debtor corrections and person links happen only when the
	 * certificate is not deferred.
	 */
	private void zapiszZaswiadczenieOBezskutecznosci(ParametryZapisuWniosku parametryZapisuWniosku, Integer idWniosku) {
		ZaswiadczenieBezskutecznosc zasOBezskutecznosci = parametryZapisuWniosku.getZasOBezskutecznosci();
		zasOBezskutecznosci.setIdWniosku(idWniosku);
        Integer idZasOBezskutecznosci = zaswiadczenieBezskutecznoscDAO.wstaw(zasOBezskutecznosci);	

        if(!parametryZapisuWniosku.isCzyZaswiadczeniePozniej()){
        	Osoba dluznik = osobaDAO.znajdzPoId(zasOBezskutecznosci.getIdDluznika());
            // For a debtor whose citizenship is not "500", the foreign document type and number
            // are replaced only when the type is BRAK or the number is missing.
            if (dluznik != null && !"500".equals(dluznik.getObywatelstwo())) {
            	if(dluznik.getTypDokCudzoziemca().equals(TypDokumentuCudzoziemca.BRAK) || dluznik.getNrDokCudzoziemca() == null) {
            		dluznik.setTypDokCudzoziemca(parametryZapisuWniosku.getTypDokCudzoziemca());
            		dluznik.setNrDokCudzoziemca(parametryZapisuWniosku.getNrDokCudzoziemca());
            		osobaDAO.aktualizuj(dluznik);
            	}
            } else if(dluznik != null && (dluznik.getPesel() == null || dluznik.getPesel().equals("00000000000") || dluznik.getPesel().matches("\\s*"))) {
            	dluznik.setPesel(parametryZapisuWniosku.getPeselDluznika());
            	osobaDAO.aktualizuj(dluznik);
            }


            // Each person is linked both to the new certificate and to its debtor.
            for (Integer idOsoby : parametryZapisuWniosku.getOsobyZaswiadBezskut().keySet()) {
                ZaswiadczenieOsoba zaswiadOsoba = parametryZapisuWniosku.getOsobyZaswiadBezskut().get(idOsoby);
                zaswiadOsoba.setIdZaswiadczenia(idZasOBezskutecznosci);
                zaswiadOsoba.setIdOsoby(idOsoby);
                zaswiadOsoba.setIdDluznika(zasOBezskutecznosci.getIdDluznika());
                zaswiadczenieOsobaDAO.wstaw(zaswiadOsoba);
            }
        }

	}

}

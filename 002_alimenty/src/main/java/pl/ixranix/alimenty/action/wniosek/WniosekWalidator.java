package pl.ixranix.alimenty.action.wniosek;

import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.enterprise.context.ApplicationScoped;
import javax.inject.Inject;

import net.sourceforge.stripes.validation.LocalizableError;
import net.sourceforge.stripes.validation.ValidationErrors;

import pl.ixranix.alimenty.model.OrzeczenieNiepelnosprawnosc;
import pl.ixranix.alimenty.model.Osoba;
import pl.ixranix.alimenty.model.Slowo;
import pl.ixranix.alimenty.model.Wniosek;
import pl.ixranix.alimenty.model.WniosekOsoba;
import pl.ixranix.alimenty.model.ZasDochodoweDochodUtracony;
import pl.ixranix.alimenty.model.ZasDochodoweDochodUzyskany;
import pl.ixranix.alimenty.utils.DateUtils;
import pl.ixranix.alimenty.utils.SlownikUtils;
import pl.ixranix.alimenty.utils.time.UtilDate;

/**
 * Checks the family make-up, income dates and disability rulings of an application. Results go to
 * Stripes ValidationErrors or come back as return values.
 */
@ApplicationScoped
public class WniosekWalidator {
	
	@Inject
	private SlownikUtils slownikUtils;
	
	
	/**
	 * zlicza z przekazanej listy iles osob o podanym stopniu pokrewienstwa
	 * @param kodStopniaPokrewienstwa
	 * @param osobyWniosek
	 * @return liczba osob o podanym stopniu pokrewienstwa
	 */
	private int liczbaOsobWStopniuPokrewienstwa(String kodStopniaPokrewienstwa, Map<Integer, WniosekOsoba> osobyWniosek) {
		int iloscOsob = 0;
		for (Integer idOsoby : osobyWniosek.keySet()) {
			WniosekOsoba wniosekOsoba = osobyWniosek.get(idOsoby);
			String val = wniosekOsoba.getStopienPokrewienstwa() == null ? null : wniosekOsoba.getStopienPokrewienstwa().getValue();
			// A null code counts nothing, so the result is 0.
			if (kodStopniaPokrewienstwa != null && kodStopniaPokrewienstwa.equals(val))
				iloscOsob++;
		}
		return iloscOsob;
	}
	
	/**
	 * walidacja skladu rodziny
	 * @param errors
	 * @param ow
	 * @return true, jesli sklad rodziny jest poprawny
	 */
	public boolean sprawdzSkladRodziny(ValidationErrors errors, Map<Integer, WniosekOsoba> ow) {
		
		// uprawnieni
		boolean czyZaznaczono = false;
		if (ow != null)
		uprawnieni:{
			for (Integer idOsoby : ow.keySet()) {
				WniosekOsoba wniosekOsoba = ow.get(idOsoby);
				if (wniosekOsoba.getCzyUprawniony()){
					czyZaznaczono = true;
					break uprawnieni;
				}
			}
		}
		if (!czyZaznaczono) {
			errors.addGlobalError(new LocalizableError("wniosekError.brakUprawnionych"));
			return false;
		}
		
		// stopnie pokrewienstwa
		boolean czyStopienPokrewienstwa = true;
		if (ow != null) 
		stopnie:{
			for (Integer idOsoby : ow.keySet()) {
				WniosekOsoba wniosekOsoba = ow.get(idOsoby);
				if (wniosekOsoba.getStopienPokrewienstwa() == null){
					czyStopienPokrewienstwa = false;
					break stopnie;
				}
			}
		}
		if (!czyStopienPokrewienstwa) {
			errors.addGlobalError(new LocalizableError("wniosekError.brakStopniaPokrewienstwa"));
			return false;
		}
		
		// niedozwolone liczby i polaczenia osob o kodach 7201a, 7202a, 7203a, 7204a
		if (
			   liczbaOsobWStopniuPokrewienstwa("7202a", ow) > 1 
			|| liczbaOsobWStopniuPokrewienstwa("7203a", ow) > 1 
			|| liczbaOsobWStopniuPokrewienstwa("7204a", ow) > 2 
			|| (liczbaOsobWStopniuPokrewienstwa("7202a", ow) >=1 && liczbaOsobWStopniuPokrewienstwa("7203a", ow) >= 1)
			|| (liczbaOsobWStopniuPokrewienstwa("7201a", ow) >=1 && liczbaOsobWStopniuPokrewienstwa("7204a", ow) >= 1)
			) {
			errors.addGlobalError(new LocalizableError("wniosekError.niepoprawnySkladRodziny"));
			return false;
		}
		// najwyzej jedna osoba o kodzie 7201a lub 7205
		if (
			                liczbaOsobWStopniuPokrewienstwa("7201a", ow) > 1 
			|| liczbaOsobWStopniuPokrewienstwa("7205", ow) > 1 
			|| (liczbaOsobWStopniuPokrewienstwa("7201a", ow) >= 1 && liczbaOsobWStopniuPokrewienstwa("7205", ow) >= 1)
			) {
			errors.addGlobalError(new LocalizableError("wniosekError.zaWieluWnioskodawcow"));
			return false;
		}

		// co najmniej jedna osoba o kodzie 7201a lub 7205
		if (liczbaOsobWStopniuPokrewienstwa("7201a", ow) == 0 
				&& liczbaOsobWStopniuPokrewienstwa("7205", ow) == 0) {
			errors.addGlobalError(new LocalizableError("wniosekError.brakWnioskodawcow"));
			return false;
		}
		
		return true;
	}
	/**
	 * walidacja daty dochodu
	 * @param dochodyUzyskane
	 * @return false, jesli data uzyskania ktoregos dochodu jest pozniejsza niz dzis
	 */
	public boolean sprawdzDateDochoduUzyskanego(Map<String, ZasDochodoweDochodUzyskany> dochodyUzyskane) {

		Date dzis = DateUtils.dzis();

		Set<String> listaKluczy = dochodyUzyskane.keySet();
		Iterator<String> it = listaKluczy.iterator();
		while (it.hasNext()) {
			String key = it.next();
			// An entry whose value or date throws here, for example a null date, is skipped and
			// does not fail the check.
			try {
				if ( dochodyUzyskane.get(key).getDataUzyskania().after(dzis) ) {
					return false;
				}
			} catch (Exception e) {
			}
		}
		
		return true;
	}
	
	/**
	 * walidacja daty dochodu
	 * @param dochodyUtracone
	 * @return false, jesli data utraty ktoregos dochodu jest pozniejsza niz dzis
	 */
	public static boolean sprawdzDateDochoduUtraconego(Map<String, ZasDochodoweDochodUtracony> dochodyUtracone) {

		Date dzis = DateUtils.dzis();

		Set<String> listaKluczy = dochodyUtracone.keySet();
		Iterator<String> it = listaKluczy.iterator();
		while (it.hasNext()) {
			String key = it.next();
			try {
				if ( dochodyUtracone.get(key).getDataUtraty().after(dzis) ) {
					return false;
				}
			} catch (Exception e) {
			}
		}
		
		return true;
	}
	
	/**
	 * walidacja orzeczenia
	 * 1 - brak orzeczenia dla osoby ponad 25 lat
	 * 2 - brak orzeczenia dla osoby ponad 18 lat kontynuujacej nauke
	 * 3 - zle daty orzeczenia dla 720
	 * 4 - zle daty istotnych okresowych orzeczen
	 * 5 - brak orzeczenia
	 * 0 - wszystko ok
	 */
	public static Integer sprawdzOrzeczenia(Osoba osobaWn, OrzeczenieNiepelnosprawnosc orzeczenie, WniosekOsoba wnOs, Wniosek wniosek) {

		Date dataWniosku = wniosek.getDataWniosku();
		if ( orzeczenie != null && orzeczenie.getStopienNiepelnospr() != null ) {
			Date dataUrodzenia = osobaWn.getDataUrodzenia();
			// brak orzeczenia dla osoby ponad 25 lat
			if ( DateUtils.latOdDo(dataUrodzenia, DateUtils.dzis()) > 25 )
				if ( orzeczenie.getStopienNiepelnospr().matches("00") )
					return 1;
				else if ( ! orzeczenie.getStopienNiepelnospr().matches("701|702|707|708|713|714|715|716|720") )
					return 1;
			// brak orzeczenia dla osoby ponad 18 lat kontynuujacej nauke
			if ( DateUtils.latOdDo(dataUrodzenia,DateUtils.dzis()) > 18 )
				if (  wnOs.getRodzajSzkoly().equals("0") )
					if ( orzeczenie.getStopienNiepelnospr().matches("00") )
						return 2;
					else if (  ! orzeczenie.getStopienNiepelnospr().matches("701|702|707|708|713|714|715|716|720") )
						return 2;

			// zle daty istotnych okresowych orzeczen
			if ( orzeczenie.getStopienNiepelnospr().matches("702|704|706|708|710|712|714|716|718|720") ) {
				Date dataOd = UtilDate.fromNullable(orzeczenie.getDataOrzeczenia());
				Date dataWaznOrz = UtilDate.fromNullable(orzeczenie.getWazneDo());
				
				// sprawdzanie blednych dat dla 720
				if ( orzeczenie.getStopienNiepelnospr().matches("720") ) {
					if ( ( dataOd != null && DateUtils.dzis().before(dataOd) ) || 
						 ( dataWaznOrz != null && dataWniosku.after(dataWaznOrz) ) )
						return 3;
				} else {
					// For other periodic codes a missing end date gives 3. The application date
					// must fall inside the ruling's start and end dates, otherwise the result is
					// 4.
					if ( dataWaznOrz == null )
						return 3;
					else if ( ( dataOd != null && dataWniosku.before(dataOd) ) || 
							    dataWniosku.after(dataWaznOrz) )
						return 4;
				}
				
			}
			
			if (orzeczenie.getStopienNiepelnospr().matches("00")) {
				return  5;
			}

		} else {
			// brak orzeczenia
			return  5;
		}

		
		// wszystko ok
		return 0;
	}

	public List<Slowo> kodUmowy(String kod) {
		return slownikUtils.podslownikPoKodzieNadrz("KOD_RODZ_UM_MIEDZ", kod);
	}


}

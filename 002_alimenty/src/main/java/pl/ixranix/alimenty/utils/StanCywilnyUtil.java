package pl.ixranix.alimenty.utils;

import java.util.ArrayList;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

import pl.ixranix.alimenty.model.Slowo;
import pl.ixranix.alimenty.model.enums.Plec;

/**
 * Klasa ułatwiająca ustalenie listy dostępnych kodów stanu cywilnego w prosty sposób.
 */
@Service
public class StanCywilnyUtil {
	
	private final SlownikUtils slownikUtils;

	@Autowired
	public StanCywilnyUtil(SlownikUtils slownikUtils) {
		super();
		this.slownikUtils = slownikUtils;
	}
	
	/**
	 * Zwraca listę słów, do wypełnienia listy rozwijanej.
	 * @param plec - wymagany jest zdefiniowany enum: MEZCZYZNA lub KOBIETA
	 * @return lista stanow cywilnych dla wybranej plci.
	 */
	public List<Slowo> pobierzStanyCywilneDlaPlci(Plec plec) {
		List<Slowo> stanCywilny = new ArrayList<Slowo>();
		List<Slowo> lista = slownikUtils.listaSlow("KOD_STANU_CYWILNEGO");
		
		switch(plec){
		case MEZCZYZNA: 
			for (Slowo tmp : lista) {
				if(Integer.parseInt(tmp.getKod())%2!=0){
					stanCywilny.add(tmp);
				}
			}
			break;
		case KOBIETA:
			for (Slowo tmp : lista) {
				if(Integer.parseInt(tmp.getKod())%2==0||tmp.getKod().matches("711")){
					stanCywilny.add(tmp);
				}
			}
			break;
		default:
			break;
		}
		return stanCywilny;
	}
}

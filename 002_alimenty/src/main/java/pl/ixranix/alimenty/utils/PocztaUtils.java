package pl.ixranix.alimenty.utils;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.Date;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Scope;
import org.springframework.stereotype.Service;

import pl.ixranix.alimenty.dao.DaneUzytkownikaDAO;
import pl.ixranix.alimenty.dao.ParametryObliczDAO;
import pl.ixranix.alimenty.generic.DAOException;
import pl.ixranix.alimenty.model.DaneUzytkownika;
import pl.ixranix.alimenty.model.ParametryObliczDTO;
import pl.ixranix.alimenty.model.enums.ParametryObliczeniowe;

// The rates set by setD are kept in fields until obliczOplate, so each lookup gets an instance of its own.
@Service
@Scope("prototype")
public class PocztaUtils {

	private BigDecimal stala;
	private BigDecimal procent;
	private BigDecimal upust;
	private Integer nrAlgorytmu;
	private DaneUzytkownikaDAO daneUzytkownikaDAO;
	private ParametryObliczDAO parametryObliczDAO;
	private Date d;

	{// zabezpieczenie aby nie przyjmowalo pustych wartosci przy nieustalonej dacie obliczen
		stala = new BigDecimal("0.00");
		procent = new BigDecimal("0.00");
		upust = new BigDecimal("0.00");
		nrAlgorytmu = 0;
	}

	@Autowired
	public void setDaneUzytkownikaDAO(DaneUzytkownikaDAO daneUzytkownikaDAO) {
		this.daneUzytkownikaDAO = daneUzytkownikaDAO;
	}

	@Autowired
	public void setParametryObliczDAO(ParametryObliczDAO parametryObliczDAO) {
		this.parametryObliczDAO = parametryObliczDAO;
	}

	public Date getD() {
		return d;
	}

	public void setD(Date d) {
		this.d = d;
	
		DaneUzytkownika daneUzytkownika;
		ParametryObliczDTO parametryOblicz;

		try{
			daneUzytkownika = daneUzytkownikaDAO.pobierzDaneUzytkownika();
			parametryOblicz = parametryObliczDAO.znajdzPoTypieIDacie(ParametryObliczeniowe.OPLATA_ZA_PRZEKAZ, d);
			if(parametryOblicz == null) {
				throw new DAOException("Nie zdefiniowano parametrów obliczania opł. za przekaz.");
			}
		}catch(DAOException e){
			throw new DAOException("Błąd przy pobieraniu parametrów obliczania opł. za przekaz.");
		}

		if(parametryOblicz.getWartosc() != null) {
			stala = new BigDecimal(parametryOblicz.getWartosc().doubleValue()).setScale(2, RoundingMode.HALF_UP);
		}
		if(parametryOblicz.getWartosc2() != null) {
			procent = new BigDecimal(parametryOblicz.getWartosc2().doubleValue()).setScale(2, RoundingMode.HALF_UP);
		}

		nrAlgorytmu = daneUzytkownika.getPocztaAlgorytm().getValue();

		Double upust = daneUzytkownika.getPocztaUpust();
		if(upust == null || upust < 0 || upust > 100) {
			upust = 0.0;
		}
		this.upust = new BigDecimal(upust.doubleValue()).setScale(2, RoundingMode.HALF_UP);	
	}

	// wartosc do zaokraglenia nie moze byc pusta
	public BigDecimal obliczOplate(BigDecimal kwota) {
		//zabezpie zerowymi wartosciami zeby nie rzucal nullami przy nie identych zerowych obliczenoach
		BigDecimal zero = new BigDecimal("0.00");
		if(kwota.compareTo(zero) > 0){
			switch(nrAlgorytmu) {
			case 1: {
				//suma kwota i czesci oblicoczona ma byc takze z zaokraglonej
				return stala.add(kwota.multiply(procent.movePointLeft(2))).setScale(2, RoundingMode.HALF_UP);
			}
			case 2: {
				//wybiera wieksza wartosc
				return stala.max(kwota.multiply(procent.movePointLeft(2))).setScale(2, RoundingMode.HALF_UP);
			}
			default: {
				return zero;
			}
			}
		}
		else return zero;
	}

	// wartosc do zaokraglenia nie moze byc pusta
	public BigDecimal obliczUpust(BigDecimal oplata) {
		return oplata.multiply(upust.movePointLeft(2)).setScale(2, RoundingMode.HALF_UP);
	}

}

/*
 * Represents one item on a payment list as a bean, with getters and setters generated by Lombok
 * for every field. Several accessor pairs expose the same field under a second property name:
 * kwotaSwiad, rok, miesiac and nextDayDataOd. Other accessors compute values: the amount left
 * after deducting receivable and interest, and dates rendered to and parsed from text. The bank
 * account number and bank code are resolved in a fixed order: the stored value, then the
 * recipient, then the creditor. If the creditor object is not set, it is loaded through OsobaDAO,
 * obtained as a CDI bean.
 */
package pl.ixranix.alimenty.model;

import com.google.common.base.Strings;

import java.io.Serializable;
import java.math.BigDecimal;
import java.time.YearMonth;
import java.util.Date;

import lombok.Getter;
import lombok.Setter;

import org.omnifaces.util.Beans;

import pl.ixranix.alimenty.dao.OsobaDAO;
import pl.ixranix.alimenty.generic.DAOException;
import pl.ixranix.alimenty.model.enums.StatusPozycjiListy;
import pl.ixranix.alimenty.utils.DateUtils;
import pl.ixranix.alimenty.utils.NumberUtils;

@Getter
@Setter
public class PozycjaListy implements Serializable {

	/**
	 * The three ...Format getters and setters all use this one pattern, so dates written and read
	 * as text share a single format.
	 */
	static final String formatDate = "yyyy-MM-dd";

	private Integer id;
	private Integer idListy;
	private String rokListy;
	private String miesiacListy;
	private Date dataRealizacji;
	private String kodRodzajuSwiad;
	private Integer idWierzyciela;
	private Integer idSwiadczenia;
	private Integer idOdbiorcy;
	private Integer idObciazenia;
	private Double kwota;
	private StatusPozycjiListy status;
	private Double kwotaNaleznosci;
	private Double kwotaOdsetek;
	private BigDecimal kwotaUpomnienia;
	private String wierzycielNazwisko;
	private String wierzycielImie;
	private String wierzycielKonto;
	private String odbiorcaNazwisko;
	private String odbiorcaImie;
	private String odbiorcaKonto;
	private String uprawnionyNazwisko;
	private String uprawnionyImie;
	private ListaWyplat listaWyplat;
	private Osoba wierzyciel;
	private Osoba odbiorca;
	private Osoba dluznik;
	private Osoba uprawniony;
	private Swiadczenie swiadczenie;
	private Decyzja decyzja;
	private NaleznoscPozycja pozycjaNaleznosci;
	private Integer idUprawnionego;
	private Date dataOd;
	private Date dataDo;
	private Date dataWstrzymania;
	private String nazwaBanku;
	private String nrKonta;
	private String kodBanku;

	private Date dataPierwszejWyplatySwiadczenia;
	
	private Date dataPoczatku;
	private Date dataKonca;
	
	private Double kwotaBezPotraceniaNaleznosci;
	
	/**
	 * Tytuł przelewu
	 */
	private String tytulPrzelewu;

	/**
	 * A null or empty month gives null. Otherwise one leading zero is removed and stored back into
	 * the field, so "05" becomes "5" and "00" becomes "0". The zero check runs before trim, so "
	 * 05" keeps its zero and comes back as "05".
	 */
	public String getMiesiacListy() {
		if (Strings.isNullOrEmpty(miesiacListy)) {
			return null;
		}
		if (miesiacListy.startsWith("0")) {
			miesiacListy = miesiacListy.replaceFirst("0", "");
		}
		return miesiacListy.trim();
	}

	/**
	 * kwota is unboxed, so a null kwota throws NullPointerException; null deductions are simply
	 * skipped. Example: 500.00 - 120.50 - 4.25 gives 375.25, which is then passed through
	 * NumberUtils.round.
	 */
	public double getKwotaPoOdliczeniach() {
		double kwotaTmp = kwota;
		if (kwotaNaleznosci != null) {
			kwotaTmp -= kwotaNaleznosci;
		}
		if (kwotaOdsetek != null) {
			kwotaTmp -= kwotaOdsetek;
		}
		return NumberUtils.round(kwotaTmp);
	}

	/**
	 * Returns 0 when both parts are null; unlike getKwotaPoOdliczeniach, the sum is not rounded.
	 */
	public double getKwotaNaleznosciZOdsetkami() {
		double kwotaTmp = 0;
		if (kwotaNaleznosci != null) {
			kwotaTmp += kwotaNaleznosci;
		}
		if (kwotaOdsetek != null) {
			kwotaTmp += kwotaOdsetek;
		}
		return kwotaTmp;
	}

	/**
	 * This only renames dataPierwszejWyplatySwiadczenia as a property; no day is added here.
	 */
	public Date getNextDayDataOd() {
		return dataPierwszejWyplatySwiadczenia;
	}

	public void setNextDayDataOd(Date data) {
		this.dataPierwszejWyplatySwiadczenia = data;
	}

	public String getDataDoFormat() {
		return DateUtils.format(dataDo, formatDate);
	}

	public String getDataOdFormat() {
		return DateUtils.format(dataOd, formatDate);
	}

	public String getDataStopFormat() {
		return DateUtils.format(dataWstrzymania, formatDate);
	}

	public String getKodRodzajuSwiadczenia() {
		return kodRodzajuSwiad;
	}

	public Double getKwotaSwiad() {
		return kwota;
	}

	public String getNazwaBanku() {
		return nazwaBanku;
	}

	public String getRok() {
		return rokListy;
	}

	public void setDataDoFormat(String dataDo) {
		this.dataDo = DateUtils.parse(dataDo, formatDate);
	}

	public void setDataOdFormat(String dataOd) {
		this.dataOd = DateUtils.parse(dataOd, formatDate);
	}

	/**
	 * A null argument leaves dataWstrzymania unchanged, while the two setters above pass null on
	 * to DateUtils.parse.
	 */
	public void setDataStopFormat(String dataStop) {
		if (dataStop != null)
			this.dataWstrzymania = DateUtils.parse(dataStop, formatDate);
	}

	public void setKodRodzajuSwiadczenia(String kodRodzajuSwiadczenia) {
		this.kodRodzajuSwiad = kodRodzajuSwiadczenia;
	}

	public void setKwotaSwiad(Double kwotaSwiad) {
		this.kwota = kwotaSwiad;
	}

	/**
	 * setMiesiac and getMiesiac below write and read miesiacListy, so the leading-zero stripping
	 * applies to this property as well.
	 */
	public void setMiesiac(String miesiac) {
		this.miesiacListy = miesiac;
	}

	public void setNazwaBanku(String nazwaBanku) {
		this.nazwaBanku = nazwaBanku;
	}

	public void setRok(String rok) {
		this.rokListy = rok;
	}

	public String getMiesiac() {
		return getMiesiacListy();
	}

	public Integer getIdWierzyciela() {
		return idWierzyciela;
	}

	public void setIdWierzyciela(Integer idWierzyciela) {
		this.idWierzyciela = idWierzyciela;
	}

	public Integer getIdSwiadczenia() {
		return idSwiadczenia;
	}

	public void setIdSwiadczenia(Integer idSwiadczenia) {
		this.idSwiadczenia = idSwiadczenia;
	}

	public Integer getIdOdbiorcy() {
		return idOdbiorcy;
	}

	public void setIdOdbiorcy(Integer idOdbiorcy) {
		this.idOdbiorcy = idOdbiorcy;
	}

	public Integer getIdListy() {
		return idListy;
	}

	public void setIdListy(Integer idListy) {
		this.idListy = idListy;
	}
	
	/**
	 * Numer konta do przelewu, w kolejności:<br>
	 * dla pozycji z obciążeniem - zapisany numer bez zmian,<br>
	 * zapisany numer konta (bez spacji),<br>
	 * numer konta odbiorcy,<br>
	 * numer konta wierzyciela (pobranego przez {@link OsobaDAO}, jeśli nie jest ustawiony).<br>
	 * 
	 * @throws DAOException
	 */
	public String getNrKonta() throws DAOException{
		// Items with a charge return the stored number exactly as saved, even if it is null, with
		// no fallback.
		if(idObciazenia != null) return nrKonta;
		// Spaces are removed from every number returned from here on.
		if(nrKonta != null)return nrKonta.replace(" ","");
		if(getOdbiorca() != null && getOdbiorca().getNrKonta() != null) return getOdbiorca() != null ? getOdbiorca().getNrKonta().replace(" ","") : null;
		// The creditor is loaded only when the object is absent but its id is known. The loaded
		// object is not kept in wierzyciel, so each call queries again.
		if (this.getWierzyciel() == null && this.idWierzyciela != null) {
			OsobaDAO osobaDAO = Beans.getReference(OsobaDAO.class);
			Osoba wierz = osobaDAO.znajdzPoId(this.idWierzyciela);
			return wierz.getNrKonta() != null ? wierz.getNrKonta().replace(" ", "") : null;
		}
		Osoba wierz = this.getWierzyciel();
		return wierz != null ? (wierz.getNrKonta() != null ? wierz.getNrKonta().replace(" ","") : null) : null;
	}

	public void setNrKonta(String nrKonta) {
		this.nrKonta = nrKonta;
	}
	
	/**
	 * Uses the same fallback order as getNrKonta, but the code is returned without removing
	 * spaces.
	 */
	public String getKodBanku() throws DAOException{
		if(idObciazenia != null) return kodBanku;
		return kodBanku != null ? kodBanku : 
			(getOdbiorca() != null && getOdbiorca().getKodBanku() != null) ? (getOdbiorca() != null ? getOdbiorca().getKodBanku() : null) : 
			(this.getWierzyciel() == null && this.idWierzyciela != null) ? 
					(Beans.<OsobaDAO>getReference(OsobaDAO.class).znajdzPoId(this.idWierzyciela).getKodBanku()) :
							(getWierzyciel() != null ? getWierzyciel().getKodBanku() : null);
	}
	
	public void setKodBanku(String kodBanku) {
		this.kodBanku = kodBanku;
	}

	public Date getDataPoczatku() {
		return dataPoczatku;
	}

	public void setDataPoczatku(Date dataPoczatku) {
		this.dataPoczatku = dataPoczatku;
	}

	public Date getDataKonca() {
		return dataKonca;
	}

	public void setDataKonca(Date dataKonca) {
		this.dataKonca = dataKonca;
	}
	
	/**
	 * A null part appears as the text "null", because of string concatenation.
	 */
	public String getNazwiskoImieUprawnionego() {
		return this.uprawnionyNazwisko +" "+this.uprawnionyImie;
	}
	
	public String getNazwiskoImieWierzyciela() {
		return this.wierzycielNazwisko +" "+this.wierzycielImie;
	}

	public BigDecimal getKwotaUpomnienia() {
		return kwotaUpomnienia;
	}

	public void setKwotaUpomnienia(BigDecimal kwotaUpomnienia) {
		this.kwotaUpomnienia = kwotaUpomnienia;
	}
	
	/** 
	 * Miesiąc, za który jest wypłata - z roku i miesiąca listy.
	 */
	public YearMonth getWyplataZaMiesiac() {
		// getMiesiac has already dropped a leading zero. A missing month or year makes trim throw
		// NullPointerException, and non-numeric text throws NumberFormatException.
		return YearMonth.of(Integer.parseInt(getRok().trim()), Integer.parseInt(getMiesiac().trim()));
	}
}

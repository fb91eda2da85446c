/*
 * Holds one update record: when it was carried out, the versions of the database, dictionaries and
 * variables as dates, a description and a deletion flag. Each of the four dates has a String
 * getter that returns the DateUtils text, or null when the date is unset.
 */
package pl.ixranix.alimenty.model;

import java.util.Date;

import pl.ixranix.alimenty.utils.DateUtils;

public class Aktualizacja {
	
	private Date dataPrzeprowadzenia;
	private Date wersjaBazy;
	private Date wersjaSlownikow;
	private Date wersjaZmiennych;
	private String opis;
	/**
	 * Boxed, so besides true and false it may be null when never set.
	 */
	private Boolean doUsuniecia;

	public Date getDataPrzeprowadzenia() {
		return dataPrzeprowadzenia;
	}

	/**
	 * Uses the same DateUtils.format that AktualizacjaDAO applies to its parameters, so the text
	 * matches what the DAO sends.
	 */
	public String getDataPrzeprowadzeniaString() {
		return dataPrzeprowadzenia != null ? DateUtils.format(dataPrzeprowadzenia) : null;
	}
	
	public void setDataPrzeprowadzenia(Date dataPrzeprowadzenia) {
		this.dataPrzeprowadzenia = dataPrzeprowadzenia;
	}

	public Date getWersjaBazy() {
		return wersjaBazy;
	}

	public String getWersjaBazyString() {
		return wersjaBazy != null ? DateUtils.format(wersjaBazy) : null;
	}
	
	public void setWersjaBazy(Date wersjaBazy) {
		this.wersjaBazy = wersjaBazy;
	}

	public Date getWersjaSlownikow() {
		return wersjaSlownikow;
	}

	public String getWersjaSlownikowString() {
		return wersjaSlownikow != null ? DateUtils.format(wersjaSlownikow) : null;
	}
	
	public void setWersjaSlownikow(Date wersjaSlownikow) {
		this.wersjaSlownikow = wersjaSlownikow;
	}

	public String getOpis() {
		return opis;
	}

	public void setOpis(String opis) {
		this.opis = opis;
	}

	public Boolean getDoUsuniecia() {
		return doUsuniecia;
	}

	public void setDoUsuniecia(Boolean doUsuniecia) {
		this.doUsuniecia = doUsuniecia;
	}

	public Date getWersjaZmiennych() {
		return wersjaZmiennych;
	}

	public String getWersjaZmiennychString() {
		return wersjaZmiennych != null ? DateUtils.format(wersjaZmiennych) : null;
	}
	
	public void setWersjaZmiennych(Date wersjaZmiennych) {
		this.wersjaZmiennych = wersjaZmiennych;
	}

}

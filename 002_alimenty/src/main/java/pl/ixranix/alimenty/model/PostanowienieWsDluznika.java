/*
 * Mutable holder for a ruling concerning a debtor, linking it by id to the debtor, a decision and
 * an application and keeping its number, date, type, content and notes. The accessors read and
 * write fields directly, with no checks.
 */
package pl.ixranix.alimenty.model;

import java.util.Date;

public class PostanowienieWsDluznika {
	
	private Integer id;
	
	private Integer idDluznika;
	
	private Integer idDecyzji;
	
	private String nr;
	
	private Date data;
	
	private Integer idWniosku;
	
	private String rodzaj;
	
	private String tresc;
	
	private String uwagi;
	
	/**
	 * Set separately from idDecyzji; neither setter updates the other, so the two can hold
	 * different decisions.
	 */
	private DecyzjaWsDluznika decyzja;

	public Integer getId() {
		return id;
	}

	public void setId(Integer id) {
		this.id = id;
	}

	public Integer getIdDluznika() {
		return idDluznika;
	}

	public void setIdDluznika(Integer idDluznika) {
		this.idDluznika = idDluznika;
	}

	public Integer getIdDecyzji() {
		return idDecyzji;
	}

	public void setIdDecyzji(Integer idDecyzji) {
		this.idDecyzji = idDecyzji;
	}

	public String getNr() {
		return nr;
	}

	public void setNr(String nr) {
		this.nr = nr;
	}

	/**
	 * Returns the stored Date instance itself, so a caller changing it also changes this object.
	 */
	public Date getData() {
		return data;
	}

	public void setData(Date data) {
		this.data = data;
	}

	public String getRodzaj() {
		return rodzaj;
	}

	public void setRodzaj(String rodzaj) {
		this.rodzaj = rodzaj;
	}

	public String getTresc() {
		return tresc;
	}

	public void setTresc(String tresc) {
		this.tresc = tresc;
	}

	public String getUwagi() {
		return uwagi;
	}

	public void setUwagi(String uwagi) {
		this.uwagi = uwagi;
	}

	public DecyzjaWsDluznika getDecyzja() {
		return decyzja;
	}

	public void setDecyzja(DecyzjaWsDluznika decyzja) {
		this.decyzja = decyzja;
	}

	public Integer getIdWniosku() {
		return idWniosku;
	}

	public void setIdWniosku(Integer idWniosku) {
		this.idWniosku = idWniosku;
	}
}

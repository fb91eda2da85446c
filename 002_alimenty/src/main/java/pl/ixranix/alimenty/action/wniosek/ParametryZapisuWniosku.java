/*
 * Holds, in one object, the data of an application save: the Wniosek, the Osoba, the certificate,
 * the scalar values, and collections of related records keyed by Integer or String ids. An
 * instance can be filled in two ways: the no-argument constructor followed by setters, or the full
 * constructor, which swaps any null map or list argument for a fresh empty one. Getters hand out
 * the stored collections themselves rather than copies, so whatever a caller adds to a returned
 * map is seen by every other holder of this object. Setters store their argument unchanged, null
 * included.
 */
package pl.ixranix.alimenty.action.wniosek;

import com.google.common.base.MoreObjects;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import pl.ixranix.alimenty.model.OrzeczenieNiepelnosprawnosc;
import pl.ixranix.alimenty.model.Osoba;
import pl.ixranix.alimenty.model.Slowo;
import pl.ixranix.alimenty.model.Wniosek;
import pl.ixranix.alimenty.model.WniosekDochod;
import pl.ixranix.alimenty.model.WniosekOsoba;
import pl.ixranix.alimenty.model.ZasDochodoweDochodInny;
import pl.ixranix.alimenty.model.ZasDochodoweDochodUtracony;
import pl.ixranix.alimenty.model.ZasDochodoweDochodUzyskany;
import pl.ixranix.alimenty.model.ZaswiadczenieBezskutecznosc;
import pl.ixranix.alimenty.model.ZaswiadczenieDochodowe;
import pl.ixranix.alimenty.model.ZaswiadczenieOsoba;
import pl.ixranix.alimenty.model.enums.TypDokumentuCudzoziemca;

/**
 * Plain state holder with no logic beyond the full constructor's null defaulting; every field has
 * exactly one getter and one setter.
 */
public class ParametryZapisuWniosku {

	/**
	 * Field initializers still run for this constructor, so every map and list starts empty and
	 * non-null, while wniosek, osoba, the certificate, the strings and the document type stay null
	 * and czyZaswiadczeniePozniej stays false until set.
	 */
	public ParametryZapisuWniosku() {
		// pusto celowo; domyslne wypelnienie mapami i Listami (bez tego w niektoryh przypadkach
		// moga pozostac wartosci null)
	}

	public ParametryZapisuWniosku(Wniosek wniosek, Osoba osoba,
			ZaswiadczenieBezskutecznosc zasOBezskutecznosci, Map<Integer, ZaswiadczenieOsoba> osobyZaswiadBezskut,
			TypDokumentuCudzoziemca typDokCudzoziemca, Map<Integer, WniosekOsoba> osobyWniosek,
			Map<Integer, OrzeczenieNiepelnosprawnosc> orzeczNiepelnospr, Map<Integer, ZaswiadczenieDochodowe> dochody,
			Map<String, ZasDochodoweDochodInny> dochodyInne, Map<String, ZasDochodoweDochodUzyskany> dochodyUzyskane,
			Map<String, ZasDochodoweDochodUtracony> dochodyUtracone, Map<Integer, Map<Integer, Boolean>> symboleNiepelnosprawnosci,
			Map<String, Slowo> dokumentyWniosek, List<WniosekDochod> podzialDochodow, boolean czyZaswiadczeniePozniej,
			String nrDokCudzoziemca, String peselDluznika) {
		// Field initializers run after this call, so the empty collections already exist by the
		// time the lines below replace them.
		super();
		this.wniosek = wniosek;
		this.osoba = osoba;
		this.zasOBezskutecznosci = zasOBezskutecznosci;
		// A non-null argument is kept as the same instance, so the caller and this object share
		// that map; only a null argument gets a new empty HashMap, e.g. passing null here makes
		// getOsobyZaswiadBezskut() return an empty map, not null.
		this.osobyZaswiadBezskut = MoreObjects.firstNonNull(osobyZaswiadBezskut, new HashMap<Integer, ZaswiadczenieOsoba>());
		this.typDokCudzoziemca = typDokCudzoziemca;
		this.osobyWniosek = MoreObjects.firstNonNull(osobyWniosek, new HashMap<Integer, WniosekOsoba>());
		this.orzeczNiepelnospr = MoreObjects.firstNonNull(orzeczNiepelnospr, new HashMap<Integer, OrzeczenieNiepelnosprawnosc>());
		this.dochody = MoreObjects.firstNonNull(dochody, new HashMap<Integer, ZaswiadczenieDochodowe>());
		this.dochodyInne = MoreObjects.firstNonNull(dochodyInne, new HashMap<String, ZasDochodoweDochodInny>());
		this.dochodyUzyskane = MoreObjects.firstNonNull(dochodyUzyskane, new HashMap<String, ZasDochodoweDochodUzyskany>());
		this.dochodyUtracone = MoreObjects.firstNonNull(dochodyUtracone, new HashMap<String, ZasDochodoweDochodUtracony>());
		// Only the outer map is defaulted; the inner Map<Integer, Boolean> values are whatever the
		// caller put in and are never created here.
		this.symboleNiepelnosprawnosci = MoreObjects.firstNonNull(symboleNiepelnosprawnosci, new HashMap<Integer, Map<Integer, Boolean>>());
		this.dokumentyWniosek = MoreObjects.firstNonNull(dokumentyWniosek, new HashMap<String, Slowo>());
		// The same rule as for the maps, applied to the one list the constructor accepts.
		this.podzialDochodow = MoreObjects.firstNonNull(podzialDochodow, new ArrayList<WniosekDochod>());
		// The scalar arguments are stored as given with no defaulting, so a null string or
		// document type passed here stays null.
		this.czyZaswiadczeniePozniej = czyZaswiadczeniePozniej;
		this.nrDokCudzoziemca = nrDokCudzoziemca; 
		this.peselDluznika = peselDluznika;
	}
	
	private Wniosek wniosek;  
	private Osoba osoba; 
	private ZaswiadczenieBezskutecznosc zasOBezskutecznosci; 
	private boolean czyZaswiadczeniePozniej; 
	private String nrDokCudzoziemca; 
	private String peselDluznika;
	private TypDokumentuCudzoziemca typDokCudzoziemca;
	/**
	 * These initial values guarantee non-null collections only until a setter or the full
	 * constructor replaces them.
	 */
	private Map<Integer, ZaswiadczenieOsoba> osobyZaswiadBezskut = new HashMap<Integer, ZaswiadczenieOsoba>(); 
	private Map<Integer, WniosekOsoba> osobyWniosek = new HashMap<Integer, WniosekOsoba>(); 
	private Map<Integer, OrzeczenieNiepelnosprawnosc> orzeczNiepelnospr = new HashMap<Integer, OrzeczenieNiepelnosprawnosc>(); 
	private Map<Integer, ZaswiadczenieDochodowe> dochody  = new HashMap<Integer, ZaswiadczenieDochodowe>();
	private Map<String, ZasDochodoweDochodInny> dochodyInne = new HashMap<String, ZasDochodoweDochodInny>(); 
	private Map<String, ZasDochodoweDochodUzyskany> dochodyUzyskane = new HashMap<String, ZasDochodoweDochodUzyskany>(); 
	private Map<String, ZasDochodoweDochodUtracony> dochodyUtracone = new HashMap<String, ZasDochodoweDochodUtracony>(); 
	/**
	 * The outer key selects an inner map of Integer keys to Boolean flags; reading a missing outer
	 * key with get returns null, so callers must check before indexing the inner map.
	 */
	private Map<Integer, Map<Integer, Boolean>> symboleNiepelnosprawnosci = new HashMap<Integer, Map<Integer,Boolean>>(); 
	private Map<String, Slowo> dokumentyWniosek = new HashMap<String, Slowo>(); 
	private List<WniosekDochod> podzialDochodow = new ArrayList<WniosekDochod>(); 
	/**
	 * The two lists below are not parameters of the full constructor, so with either constructor
	 * they keep their empty initial lists unless their setters are called.
	 */
	private List<WniosekOsoba> listaDzieciWeWniosku = new ArrayList<WniosekOsoba>(); 
	private List<WniosekOsoba> listaAktualnychOsobWniosku = new ArrayList<WniosekOsoba>();
	
	public Wniosek getWniosek() {
		return wniosek;
	}
	public Osoba getOsoba() {
		return osoba;
	}
	public ZaswiadczenieBezskutecznosc getZasOBezskutecznosci() {
		return zasOBezskutecznosci;
	}
	/**
	 * Returns the stored map itself; edits through it change this object's state.
	 */
	public Map<Integer, ZaswiadczenieOsoba> getOsobyZaswiadBezskut() {
		return osobyZaswiadBezskut;
	}
	public TypDokumentuCudzoziemca getTypDokCudzoziemca() {
		return typDokCudzoziemca;
	}
	public Map<Integer, WniosekOsoba> getOsobyWniosek() {
		return osobyWniosek;
	}
	public Map<Integer, OrzeczenieNiepelnosprawnosc> getOrzeczNiepelnospr() {
		return orzeczNiepelnospr;
	}
	public Map<Integer, ZaswiadczenieDochodowe> getDochody() {
		return dochody;
	}
	public Map<String, ZasDochodoweDochodInny> getDochodyInne() {
		return dochodyInne;
	}
	public Map<String, ZasDochodoweDochodUzyskany> getDochodyUzyskane() {
		return dochodyUzyskane;
	}
	public Map<String, ZasDochodoweDochodUtracony> getDochodyUtracone() {
		return dochodyUtracone;
	}
	public Map<Integer, Map<Integer, Boolean>> getSymboleNiepelnosprawnosci() {
		return symboleNiepelnosprawnosci;
	}
	public Map<String, Slowo> getDokumentyWniosek() {
		return dokumentyWniosek;
	}
	public List<WniosekDochod> getPodzialDochodow() {
		return podzialDochodow;
	}
	public boolean isCzyZaswiadczeniePozniej() {
		return czyZaswiadczeniePozniej;
	}
	public String getNrDokCudzoziemca() {
		return nrDokCudzoziemca;
	}
	public String getPeselDluznika() {
		return peselDluznika;
	}
	/**
	 * Unlike the full constructor, no setter substitutes an empty collection, so passing null to a
	 * collection setter makes the matching getter return null.
	 */
	public void setWniosek(Wniosek wniosek) {
		this.wniosek = wniosek;
	}
	public void setOsoba(Osoba osoba) {
		this.osoba = osoba;
	}
	public void setZasOBezskutecznosci(ZaswiadczenieBezskutecznosc zasOBezskutecznosci) {
		this.zasOBezskutecznosci = zasOBezskutecznosci;
	}
	public void setCzyZaswiadczeniePozniej(boolean czyZaswiadczeniePozniej) {
		this.czyZaswiadczeniePozniej = czyZaswiadczeniePozniej;
	}
	public void setNrDokCudzoziemca(String nrDokCudzoziemca) {
		this.nrDokCudzoziemca = nrDokCudzoziemca;
	}
	public void setPeselDluznika(String peselDluznika) {
		this.peselDluznika = peselDluznika;
	}
	public void setTypDokCudzoziemca(TypDokumentuCudzoziemca typDokCudzoziemca) {
		this.typDokCudzoziemca = typDokCudzoziemca;
	}
	/**
	 * The map is stored by reference, so later changes the caller makes to it show up here too.
	 */
	public void setOsobyZaswiadBezskut(Map<Integer, ZaswiadczenieOsoba> osobyZaswiadBezskut) {
		this.osobyZaswiadBezskut = osobyZaswiadBezskut;
	}
	public void setOsobyWniosek(Map<Integer, WniosekOsoba> osobyWniosek) {
		this.osobyWniosek = osobyWniosek;
	}
	public void setOrzeczNiepelnospr(Map<Integer, OrzeczenieNiepelnosprawnosc> orzeczNiepelnospr) {
		this.orzeczNiepelnospr = orzeczNiepelnospr;
	}
	public void setDochody(Map<Integer, ZaswiadczenieDochodowe> dochody) {
		this.dochody = dochody;
	}
	public void setDochodyInne(Map<String, ZasDochodoweDochodInny> dochodyInne) {
		this.dochodyInne = dochodyInne;
	}
	public void setDochodyUzyskane(Map<String, ZasDochodoweDochodUzyskany> dochodyUzyskane) {
		this.dochodyUzyskane = dochodyUzyskane;
	}
	public void setDochodyUtracone(Map<String, ZasDochodoweDochodUtracony> dochodyUtracone) {
		this.dochodyUtracone = dochodyUtracone;
	}
	public void setSymboleNiepelnosprawnosci(Map<Integer, Map<Integer, Boolean>> symboleNiepelnosprawnosci) {
		this.symboleNiepelnosprawnosci = symboleNiepelnosprawnosci;
	}
	public void setDokumentyWniosek(Map<String, Slowo> dokumentyWniosek) {
		this.dokumentyWniosek = dokumentyWniosek;
	}
	public void setPodzialDochodow(List<WniosekDochod> podzialDochodow) {
		this.podzialDochodow = podzialDochodow;
	}
	/**
	 * Not covered by the full constructor; starts as an empty list and changes only through the
	 * setter below or through edits to the returned list.
	 */
	public List<WniosekOsoba> getListaDzieciWeWniosku() {
		return listaDzieciWeWniosku;
	}
	public void setListaDzieciWeWniosku(List<WniosekOsoba> listaDzieciWeWniosku) {
		this.listaDzieciWeWniosku = listaDzieciWeWniosku;
	}
	public List<WniosekOsoba> getListaAktualnychOsobWniosku() {
		return listaAktualnychOsobWniosku;
	}
	public void setListaAktualnychOsobWniosku(List<WniosekOsoba> listaAktualnychOsobWniosku) {
		this.listaAktualnychOsobWniosku = listaAktualnychOsobWniosku;
	}
	
	
}

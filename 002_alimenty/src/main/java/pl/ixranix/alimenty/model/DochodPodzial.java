/*
 * Mutable bean describing one person's income split for an application. It holds the person and
 * application ids, several Boolean flags, three income amounts, a date range, a reason and a
 * polaczenie flag. Plain getters and setters store and return each value as given, with no checks.
 */
package pl.ixranix.alimenty.model;

import java.math.BigDecimal;
import java.util.Date;

import pl.ixranix.alimenty.model.enums.PrzyczynaPodzialuDochodu;

public class DochodPodzial {
	private Integer idOsoby;
	private Integer idWnioseku;
	/**
	 * Starts as false, so the getter returns false rather than null until set. The setter still
	 * accepts null.
	 */
	private Boolean czyOdjacOsobe = false;
	private Boolean czyUprawniony = false;
	/**
	 * Unlike the other flags it has no default and stays null until set, so callers unboxing it
	 * must handle null.
	 */
	private Boolean czyPodzial;
	/**
	 * The amounts are BigDecimal with no scale or rounding applied here; they may be null.
	 */
	private BigDecimal dochodOsoby;
	private BigDecimal dochodUzyskany;
	private BigDecimal dochodUtracony;
    /**
     * The Date references are stored and returned as passed, so changing the caller's Date object
     * also changes this bean's range.
     */
    private Date dataOd;
    private Date dataDo;
    private PrzyczynaPodzialuDochodu przyczyna;
    /**
     * Defaults to false, like czyOdjacOsobe and czyUprawniony.
     */
    private Boolean polaczenie = false;

	public Integer getIdOsoby() {
		return idOsoby;
	}
	
	public void setIdOsoby(Integer idOsoby) {
		this.idOsoby = idOsoby;
	}
	
	public Integer getIdWnioseku() {
		return idWnioseku;
	}
	
	public void setIdWnioseku(Integer idWnioseku) {
		this.idWnioseku = idWnioseku;
	}

	public Boolean getCzyOdjacOsobe() {
		return czyOdjacOsobe;
	}

	public void setCzyOdjacOsobe(Boolean czyOdjacOsobe) {
		this.czyOdjacOsobe = czyOdjacOsobe;
	}
    
	public Boolean getCzyUprawniony() {
		return czyUprawniony;
	}
	
	public void setCzyUprawniony(Boolean czyUprawniony) {
		this.czyUprawniony = czyUprawniony;
	}

	public Boolean getCzyPodzial() {
		return czyPodzial;
	}

	public void setCzyPodzial(Boolean czyPodzial) {
		this.czyPodzial = czyPodzial;
	}

	public BigDecimal getDochodOsoby() {
		return dochodOsoby;
	}

	public void setDochodOsoby(BigDecimal dochodOsoby) {
		this.dochodOsoby = dochodOsoby;
	}

	public BigDecimal getDochodUzyskany() {
		return dochodUzyskany;
	}

	public void setDochodUzyskany(BigDecimal dochodUzyskany) {
		this.dochodUzyskany = dochodUzyskany;
	}

	public BigDecimal getDochodUtracony() {
		return dochodUtracony;
	}

	public void setDochodUtracony(BigDecimal dochodUtracony) {
		this.dochodUtracony = dochodUtracony;
	}

	public Date getDataOd() {
		return dataOd;
	}

	public void setDataOd(Date dataOd) {
		this.dataOd = dataOd;
	}

	public Date getDataDo() {
		return dataDo;
	}

	public void setDataDo(Date dataDo) {
		this.dataDo = dataDo;
	}

    public PrzyczynaPodzialuDochodu getPrzyczyna() {
        return przyczyna;
    }

    public void setPrzyczyna(PrzyczynaPodzialuDochodu przyczyna) {
        this.przyczyna = przyczyna;
    }
    
    public Boolean getPolaczenie() {
    	return polaczenie;
    }
    
    public void setPolaczenie(Boolean polaczenie) {
    	this.polaczenie = polaczenie;
    }
}

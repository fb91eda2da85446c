/*
 * Serializable holder of a typed parameter with two Double values, a year, a date range and a
 * visibility flag, with accessors supplied by Lombok @Data.
 */
package pl.ixranix.alimenty.model;

import java.io.Serializable;
import java.util.Date;

import lombok.Data;

import pl.ixranix.alimenty.model.enums.ParametryObliczeniowe;

@Data
public class ParametryObliczDTO implements Serializable {
	
	private static final long serialVersionUID = 1L;

	public String getOkresZasilkowy() {
		// For zaRok 2020 this gives "2020 / 2021". A null zaRok throws NullPointerException when
		// it is unboxed for zaRok+1.
		return zaRok + " / " + (zaRok+1);
	}

	private Integer id;
	
	private Double wartosc;
	
	private Double wartosc2;
	
	private Integer zaRok;

	private ParametryObliczeniowe typParametru;
	
	private Date dataOd;

	private Date dataDo;
	
	private Boolean czyJawny;
}

package pl.ixranix.alimenty.model;

import java.io.Serializable;
import pl.ixranix.alimenty.model.enums.NaglowekZmiennych;
import pl.ixranix.alimenty.model.enums.TypWzorca;

import lombok.Data;

/**
 * An FTL block of print templates of one kind, listed under a heading.
 */
@Data
public class BlokiFtlWydruku implements Serializable {

	private static final long serialVersionUID = 1L;

	private Integer id;
	private String nazwa;
	private String opis;
	private String blok;
	public TypWzorca typWzorca;
	private NaglowekZmiennych naglowek;
	private Integer numerPorzadkowy;
}

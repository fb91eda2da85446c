package pl.ixranix.alimenty.model;

import java.io.Serializable;
import pl.ixranix.alimenty.model.enums.NaglowekZmiennych;
import pl.ixranix.alimenty.model.enums.TypWzorcaZmienne;

import lombok.Data;

/**
 * A variable available in print templates of one kind (typWzorca), listed under a heading; a variable may belong to an FTL block.
 */
@Data
public class ZmienneWydruku implements Serializable {

	private static final long serialVersionUID = 1L;

	private Integer id;
	private String nazwa;
	private String opis;
	public TypWzorcaZmienne typWzorca;
	private NaglowekZmiennych naglowek;
	private Integer numerPorzadkowy;
	private Boolean czyDoBloku;
	private Integer blok;
}

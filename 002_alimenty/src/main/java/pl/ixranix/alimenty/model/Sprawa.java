package pl.ixranix.alimenty.model;

import java.io.Serializable;
import java.util.Date;

import lombok.Data;

/**
 * A case (sprawa) of the office's register that documents are filed under: its sign (znak), title and the folder's location.
 */
@Data
public class Sprawa implements Serializable {

	private static final long serialVersionUID = 1L;

	private Integer id;
	private Integer idOsoby;
	private Integer idSprawy;
	private String znak;
	private String tytul;
	private String oznaczenieSprawy;
	private String tytulSprawy;
	private String lokalizacjaTeczki;
	private Date data;
	private Date przyjecie;
	private Wniosek wniosek;
}

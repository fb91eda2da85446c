package pl.ixranix.alimenty.model;

import java.io.Serializable;
import java.util.Date;

import lombok.Data;

/**
 * A document attached to an application, by its dictionary code.
 */
@Data
public class WniosekDokument implements Serializable {

	private static final long serialVersionUID = 1L;

	private Integer id;
	private Integer idDokumentu;
	private Integer idWniosku;
	private String kodDokumentu;
	private String znakPisma;
	private Date dataWplyniecia;
}

package pl.ixranix.alimenty.model;

import java.io.Serializable;

import lombok.Data;

/**
 * A colour scheme of the Stripes pages that an employee may choose.
 */
@Data
public class SchematKolorow implements Serializable {

	private static final long serialVersionUID = 1L;

	private Integer id;
	private String nazwa;
	private String plik;
}

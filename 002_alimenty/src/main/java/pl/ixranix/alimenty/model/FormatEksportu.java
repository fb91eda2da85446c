package pl.ixranix.alimenty.model;

import java.io.Serializable;

import lombok.Data;

/**
 * A format of exporting payment lists (bank file): its template text and the file encoding.
 */
@Data
public class FormatEksportu implements Serializable {

	private static final long serialVersionUID = 1L;

	private Integer id;
	private String nazwa;
	private String tresc;
	private String kodowanie;
}

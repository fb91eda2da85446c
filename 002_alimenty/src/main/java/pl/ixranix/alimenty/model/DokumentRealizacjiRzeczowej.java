package pl.ixranix.alimenty.model;

import java.io.Serializable;
import java.util.Date;

import lombok.Data;

/**
 * A document of a benefit realised in kind.
 */
@Data
public class DokumentRealizacjiRzeczowej implements Serializable {

	private static final long serialVersionUID = 1L;

	private Integer id;
	private Integer idRealizacjiRzeczowej;
	private String nazwa;
	private Date data;
}

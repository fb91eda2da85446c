package pl.ixranix.alimenty.model;

import java.io.Serializable;

import lombok.Data;

/**
 * The stored print (text) of a letter.
 */
@Data
public class WydrukKorespondencji implements Serializable {

	private static final long serialVersionUID = 1L;

	private Integer id;
	private Integer idKorespondencji;
	private String tresc;
}

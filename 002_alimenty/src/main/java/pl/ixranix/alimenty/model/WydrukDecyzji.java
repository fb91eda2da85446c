package pl.ixranix.alimenty.model;

import java.io.Serializable;

import lombok.Data;

/**
 * The stored print (text) of a decision.
 */
@Data
public class WydrukDecyzji implements Serializable {

	private static final long serialVersionUID = 1L;

	private Integer id;
	private Integer idDecyzji;
	private String tresc;
}

package pl.ixranix.alimenty.model;

import java.io.Serializable;

import lombok.Data;

/**
 * The stored print (text) of an application concerning a debtor.
 */
@Data
public class WydrukWnioskuWsDluznika implements Serializable {

	private static final long serialVersionUID = 1L;

	private Integer id;
	private Integer idWniosku;
	private String tresc;
}

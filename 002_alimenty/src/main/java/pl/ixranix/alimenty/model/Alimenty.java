package pl.ixranix.alimenty.model;

import java.io.Serializable;

import lombok.Data;

/**
 * Maintenance paid by or to a person, recorded in a maintenance interview (wywiad alimentacyjny).
 */
@Data
public class Alimenty implements Serializable {

	private static final long serialVersionUID = 1L;

	private Integer id;
	private Integer idWywiaduAlim;
	private String imie;
	private String nazwisko;
	private Double kwotaAlim;
}

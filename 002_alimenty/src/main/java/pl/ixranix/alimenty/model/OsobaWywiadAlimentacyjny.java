package pl.ixranix.alimenty.model;

import java.io.Serializable;

import lombok.Data;

/**
 * A person of the household recorded in a maintenance interview.
 */
@Data
public class OsobaWywiadAlimentacyjny implements Serializable {

	private static final long serialVersionUID = 1L;

	private Integer id;
	private Integer idWywiadu;
	private Integer idOsoby;
	private Osoba osoba;
	private String stanCywilny;
	private String stopienPokrewienstwa;
}

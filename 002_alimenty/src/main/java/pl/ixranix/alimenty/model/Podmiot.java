package pl.ixranix.alimenty.model;

import java.io.Serializable;

import javax.validation.constraints.NotEmpty;
import javax.validation.constraints.Size;

import lombok.Data;

import pl.ixranix.common.model.NIP;
import pl.ixranix.common.model.NRB;

/**
 * Lombok generates equals and hashCode over every field, id included. Validation requires a
 * non-empty nazwa of at most 400 characters.
 */
@Data
public class Podmiot implements Serializable {

	/**
	 * Id podmiotu.
	 */
	private Integer id;
	
	/**
	 * Nazwa podmiotu.
	 */
	@NotEmpty
	@Size(max = 400)
	private String nazwa;

	/**
	 * Tytuł do przelewu na ten podmiot
	 */
	@Size(max = 300)
	private String tytulPrzelewu;

	/**
	 * NIP podmiotu.
	 */
	private NIP nip;
	
	/**
	 * Adres podmiotu.
	 */
	private Adres adres;

	/**
	 * Konto bankowe podmiotu
	 */
	private NRB nrKonta;
	
	public Podmiot() {
	}
}

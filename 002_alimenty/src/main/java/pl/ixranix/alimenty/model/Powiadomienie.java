/*
 * Serializable notification with its text, the times it was added and read, the message it relates
 * to and two employees; Lombok generates accessors, equals, hashCode and toString.
 */
package pl.ixranix.alimenty.model;

import java.io.Serializable;
import java.time.LocalDateTime;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

import pl.ixranix.alimenty.empatia.model.Wiadomosc;

@Data
public class Powiadomienie implements Serializable {

	private static final long serialVersionUID = 1L;

	private Long id;
	
	private String tresc;

	private LocalDateTime odczytano;

	private LocalDateTime dodano;

	/**
	 * Left out of equals, hashCode and toString, so comparing or printing a notification never
	 * reads the linked message.
	 */
	@EqualsAndHashCode.Exclude
	@ToString.Exclude
	private Wiadomosc wiadomosc;

	/**
	 * Pracownik który jako ostatni odczytał powiadomienie
	 */
	@EqualsAndHashCode.Exclude
	@ToString.Exclude
	private Pracownik odczytal;

	/**
	 * Pracownik do którego treść powiadomienia się odnosi
	 */
	private Pracownik kogoDotyczy;

}

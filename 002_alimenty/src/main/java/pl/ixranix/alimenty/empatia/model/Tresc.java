/*
 * Lombok @Data holder that pairs a text body with a message id, type, class string and timestamp.
 */
package pl.ixranix.alimenty.empatia.model;

import java.time.LocalDateTime;

import lombok.Data;

import pl.ixranix.alimenty.empatia.model.enums.Typ;

@Data
public class Tresc {
	private Long idWiadomosci;

	private String klasa;

	private Typ typ;

	private LocalDateTime czas;

	private String tresc;
}

package pl.ixranix.alimenty.model;

import java.io.Serializable;
import java.time.LocalDateTime;

import lombok.Data;

/**
 * A saved SQL query run from the system pages.
 */
@Data
public class Zapytanie implements Serializable {

	private static final long serialVersionUID = 1L;

	private Integer id;
	private String nazwa;
	private String tresc;
	private LocalDateTime dataCzas;
	private Pracownik pracownik;
}

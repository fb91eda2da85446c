package pl.ixranix.alimenty.model;

import java.io.Serializable;
import java.time.LocalDate;

import lombok.Data;
import lombok.NoArgsConstructor;

import pl.ixranix.alimenty.model.enums.KodPoprawki;

/**
 * A one-off data correction that has been run, with the day it ran; a correction with a record is
 * not run again.
 */
@Data
@NoArgsConstructor
public class Poprawka implements Serializable {

	private static final long serialVersionUID = 1L;

	private LocalDate data;
	private KodPoprawki kod;

	public Poprawka(LocalDate data, KodPoprawki kod) {
		this.data = data;
		this.kod = kod;
	}
}

/*
 * Carries the wierzyciel, the dataOd to dataDo range and the template id that
 * WydrukWyplatWierzyciela uses to pick a template and query list items.
 */
package pl.ixranix.alimenty.service.wyplatywierzyciela;

import java.time.LocalDate;

import lombok.Getter;
import lombok.Setter;

import pl.ixranix.alimenty.model.Osoba;

@Getter
@Setter
public class ParametryWydrukuWyplatWierzyciela {
	private Osoba wierzyciel;
	private LocalDate dataOd;
	private LocalDate dataDo;
	private Integer idSzablonuWydruku;
}

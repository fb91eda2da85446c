/*
 * Plain Lombok @Data holder for a service kind, a from/to date pair and a day count.
 */
package pl.ixranix.alimenty.empatia.model;

import java.time.LocalDate;

import lombok.Data;

import pl.ixranix.alimenty.empatia.uslugigrupowe.RodzajUslugi;

@Data
public class ObslugaInformacji {
	private Integer id;

	private RodzajUslugi rodzajUslugi;

	private LocalDate dataOd;

	private LocalDate dataDo;

	private int iloscDni;
}

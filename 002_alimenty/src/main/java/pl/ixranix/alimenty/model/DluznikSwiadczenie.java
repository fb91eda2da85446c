/*
 * Lombok's @Data generates accessors, equals, hashCode and toString for this record of a kind, an
 * amount and a from–to date span.
 */
package pl.ixranix.alimenty.model;

import java.util.Date;

import lombok.Data;

@Data
public class DluznikSwiadczenie {
	private Integer id;
	private Integer idWywiaduAlim;

	private String rodzaj;

	/**
	 * Boxed types let any field stay null.
	 */
	private Double kwota;

	private Date swiadczenieOd;

	private Date swiadczenieDo;

}

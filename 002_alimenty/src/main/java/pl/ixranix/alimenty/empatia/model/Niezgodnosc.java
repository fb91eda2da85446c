/*
 * Mutable Lombok data holder for one received discrepancy record, pairing its identifiers, kind
 * code and name, description, raw XML text and processing status.
 */
package pl.ixranix.alimenty.empatia.model;

import java.util.Date;

import pl.ixranix.alimenty.empatia.model.enums.StatusNiezgodnosci;

@lombok.Data
public class Niezgodnosc {
	private Long id;
	private Date odebrana;
	private Long idNiezgodnosciCBB;
	private String rodzajNiezgodnosciKod;
	private String rodzajNiezgodnosciNazwa;
	private Date dataWykrycjaNiezgodnosci;
	private String opis;
	private Long idTozsamosciCBB;
	private String xml;
	private StatusNiezgodnosci status;
	
}

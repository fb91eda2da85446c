/*
 * Holds a remission application: its number, arrival date, applicant and the decision being
 * remitted, with the principal and interest amounts.
 */
package pl.ixranix.alimenty.model;

import java.io.Serializable;
import java.util.Date;

import lombok.Data;

/**
 * A debtor's application for remission of a receivable.
 */
@Data
public class WniosekUmorzenie implements Serializable {

	private static final long serialVersionUID = 1L;

	private Integer id;
	private String nr;
	private Date dataWplyniecia;
	private Integer idOsobaSkladajaca;
	private Integer idDecyzjiUmarzanej;
	private Double kwotaNaleznosci;
	private Double kwotaOdsetek;
	private DecyzjaWsNaleznosci decyzjaUmarzana;
}

package pl.ixranix.alimenty.model.wydrukEksport;

import java.io.Serializable;
import java.util.Date;

import lombok.Data;

/**
 * One line of a decision's payment schedule print: the payment day, the month it is for, the
 * entitled person and the amount.
 */
@Data
public class PozycjaWydrukuHarmonogramu implements Serializable {

	private static final long serialVersionUID = 1L;

	private Date dzien;
	private Date zaMiesiac;
	private Integer idUprawnionego;
	private String uprawniony;
	private Double kwota;
}

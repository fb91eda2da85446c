package pl.ixranix.alimenty.model.wydrukEksport;

import java.io.Serializable;
import java.math.BigDecimal;

import lombok.Data;

/**
 * A summary line of a payment list: for one kind of benefit, how many payments and their total.
 */
@Data
public class SwiadczenieRazem implements Serializable {

	private static final long serialVersionUID = 1L;

	private String kodRodzajuSwiad;
	private Integer liczba;
	private BigDecimal kwota;
}

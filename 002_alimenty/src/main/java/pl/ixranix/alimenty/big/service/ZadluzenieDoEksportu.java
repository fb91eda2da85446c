/*
 * Declares a source that, for the given export criteria, maps each debtor person to that debtor's
 * debt amounts.
 */
package pl.ixranix.alimenty.big.service;

import java.util.Map;

import pl.ixranix.alimenty.big.model.ParametryTworzeniaEksportuBIG;
import pl.ixranix.alimenty.model.Osoba;
import pl.ixranix.alimenty.utils.DlugDluznika;

public interface ZadluzenieDoEksportu {

	public Map<Osoba, DlugDluznika> pobierzZadluzenieDoEksportu(ParametryTworzeniaEksportuBIG kryterium);

}

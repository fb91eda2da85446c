/*
 * Defines a single operation that sends a list of export positions to a register.
 */
package pl.ixranix.alimenty.big.service;

import java.util.List;

import pl.ixranix.alimenty.big.model.PozycjaEksportuDoBIG;

/**
 * Interfejs danego EKSPORTUBIG
 */
public interface EksporterBIG {

	public void wyslijPozycje(List<PozycjaEksportuDoBIG> pozycje);

}

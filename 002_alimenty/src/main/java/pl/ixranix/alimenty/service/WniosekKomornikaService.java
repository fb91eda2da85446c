/*
 * Declares one operation that saves a WniosekDoKomornika.
 */
package pl.ixranix.alimenty.service;

import pl.ixranix.alimenty.model.WniosekDoKomornika;

public interface WniosekKomornikaService {

    void zapiszWniosek(WniosekDoKomornika wniosek);
}

/*
 * Lets HasValueTypeHandler map integer column values to the OplataPocztowa.AlgorytmOplatyPocztowej
 * constants with matching values.
 */
package pl.ixranix.alimenty.generic.handlers;

import pl.ixranix.alimenty.listaWyplat.OplataPocztowa;
import pl.ixranix.alimenty.model.enums.HasValue;

public class AlgorytmOplatyPocztowejTypeHandler extends HasValueTypeHandler {

    @Override
    public HasValue[] getEnums() {
        return OplataPocztowa.AlgorytmOplatyPocztowej.values();
    }
}

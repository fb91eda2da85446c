/*
 * Unchecked exception saying no list was created because no benefits matched the search criteria.
 */
package pl.ixranix.alimenty.listaWyplat;

class BrakPozycji extends RuntimeException {
    BrakPozycji() {
        super("Lista nie została utworzona. Brak świadczeń spełniających kryteria wyszukiwania.");
    }
}

/*
 * Two kinds of request to a bailiff, each carrying only a Polish description returned by getOpis.
 */
package pl.ixranix.alimenty.model.enums;

public enum TypWnioskuDoKomornika {
    WNIOSEK_O_PRZYLACZENIE("Wniosek o przyłączenie się"),
    WNIOSEK_O_WSZCZECIE("Wniosek o wszczęcie");
    private final String opis;

    TypWnioskuDoKomornika(String opis) {
        this.opis = opis;
    }

    public String getOpis() {
        return opis;
    }
}

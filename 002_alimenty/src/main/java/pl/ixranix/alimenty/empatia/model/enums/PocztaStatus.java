/*
 * Lists mail statuses, each with a Polish description exposed through the Lombok-generated
 * getOpis.
 */
package pl.ixranix.alimenty.empatia.model.enums;

import lombok.Getter;

public enum PocztaStatus {
    ODEBRANA("Odebrana"),
    PRZEKIEROWANA("Przekierowana"),
    WCZYTANA("Wczytana"),
    NOWA("Nowa"),
    WYSLANA("Wysłana"),
    ODBIOR_POTWIERDZONY("Odbiór potwierdzony"),
    ODRZUCONA("Odrzucona przez odbiorcę");

    @Getter
    private String opis;

    PocztaStatus(String opis) {
        this.opis = opis;
    }
}

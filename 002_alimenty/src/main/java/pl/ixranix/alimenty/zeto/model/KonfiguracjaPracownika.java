/*
 * Pairs an employee with a login, an organisational unit name and a request-access mode as a
 * Lombok @Data bean with generated accessors.
 */
package pl.ixranix.alimenty.zeto.model;

import lombok.Data;
import lombok.Getter;

import pl.ixranix.alimenty.model.Pracownik;

@Data
public class KonfiguracjaPracownika {

    private Pracownik pracownik;

    private String login;

    private String nazwaKomorkiOrganizacyjnej;

    private RodzajUprawnieniaDoWnioskow uprawnienieDoWniosku;

    /**
     * Each constant carries a Polish description of which requests the employee may receive in the
     * SD system.
     */
    public enum RodzajUprawnieniaDoWnioskow {
        IMIENNE(
                "pracownik będzie mógł odbierać w systemie SD tylko te wnioski, " +
                "w których jest wskazany imiennie jako adresat pisma"),
        WG_UPRAWNIEN(
                "pracownik będzie mógł odbierać w systemie SD wszystkie wnioski, " +
                "które są przypisane do niego imiennie lub według uprawnień " +
                "określonych w systemie eKancelaria");

        @Getter
        private final String nazwa;
        
        /**
         * Enum constructors are implicitly private, so only the constants above can supply a
         * description.
         */
        RodzajUprawnieniaDoWnioskow(final String nazwa) {
            this.nazwa = nazwa;
        }
    };
}

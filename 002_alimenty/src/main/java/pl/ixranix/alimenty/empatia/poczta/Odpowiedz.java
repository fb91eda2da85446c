/*
 * A Lombok data holder that pairs an applicant person with an application.
 */
package pl.ixranix.alimenty.empatia.poczta;

import lombok.AllArgsConstructor;
import lombok.Data;

import pl.ixranix.alimenty.model.Osoba;
import pl.ixranix.alimenty.model.Wniosek;

@Data
@AllArgsConstructor
class Odpowiedz {

    Osoba wnioskodawca;
    Wniosek wniosek;
}

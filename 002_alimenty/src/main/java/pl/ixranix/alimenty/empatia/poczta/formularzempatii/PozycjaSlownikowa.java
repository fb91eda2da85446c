package pl.ixranix.alimenty.empatia.poczta.formularzempatii;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * Klasa uogólniona, pozycja ze słownika Empatii. Może również stanowić dane pozycji do uzupełnienia.
 */
@Data
@AllArgsConstructor
@NoArgsConstructor
public class PozycjaSlownikowa {

    private String kod;
    private String wartosc;

}

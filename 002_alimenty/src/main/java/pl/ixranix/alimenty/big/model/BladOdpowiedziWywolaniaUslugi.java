package pl.ixranix.alimenty.big.model;

import lombok.Data;

import org.joda.time.LocalDateTime;

/**
 * Model pojedynczego błędu usługi BIG.
 */
@Data
public class BladOdpowiedziWywolaniaUslugi {

    /**
     * Identyfikator.
     */
    private Long id;

    /**
     * Identyfikator instytucji, która zwróciła błąd.
     */
    private BIG big;
    
    /**
     * Pozycja eksportu do BIG.
     */
    private PozycjaEksportuDoBIG pozycjaEksportuDoBIG;

    /**
     * Kod błędu.
     */
    private String kod;

    /**
     * Treść błędu.
     */
    private String tresc;

    /**
     * Data i godzina zwrócenia odpowiedzi.
     */
    private LocalDateTime dataCzasOdpowiedzi;
}

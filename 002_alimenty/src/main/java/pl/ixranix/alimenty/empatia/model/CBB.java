package pl.ixranix.alimenty.empatia.model;

import lombok.Data;

import pl.ixranix.alimenty.empatia.model.enums.CBBStatus;

/**
 * Rekord kolejki synchronizacji z CBB (starszy przebieg CBBService): wskazuje jeden obiekt do wysłania.
 */
@Data
public class CBB {
    private Long id;
    private CBBStatus status;
    private Integer idPracownika;
    private Integer idWnioskuWsWierzyciela;
    private Integer idDecyzjiWierzyciela;
    private Integer idWnioskuWsDluznika;
    private Integer idDecyzjiWsDluznika;
    private Integer idDecyzjiWsNaleznosci;
    private Integer idOdwolania;
    private Integer idOsoby;
    private int liczbaNieudanychProb;
    private Integer aktualniePrzetwarzany;
}

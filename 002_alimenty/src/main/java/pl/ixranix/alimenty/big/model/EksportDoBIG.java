package pl.ixranix.alimenty.big.model;

import java.io.Serializable;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;

/**
 * Nagłówek eksportu do BIG: dzień, na który policzono zadłużenie, uwagi i pozycje eksportu.
 * Two exports are equal when their ids are equal.
 */
@Getter
@Setter
@ToString
@EqualsAndHashCode(onlyExplicitlyIncluded = true)
@NoArgsConstructor
public class EksportDoBIG implements Serializable {

    private static final long serialVersionUID = 1L;

    @EqualsAndHashCode.Include
    private Long id;

    private LocalDate data;

    private String uwagi;

    @ToString.Exclude
    private List<PozycjaEksportuDoBIG> pozycje = new ArrayList<>();
}

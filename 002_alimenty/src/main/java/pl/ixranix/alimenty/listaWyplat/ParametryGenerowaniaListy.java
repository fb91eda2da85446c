/*
 * Holds the settings for generating a list as a mutable bean. Lombok's @Data generates its
 * accessors, equals, hashCode and toString. The javax.validation annotations mark the fields a
 * validator must find set.
 */
package pl.ixranix.alimenty.listaWyplat;

import java.time.LocalDate;
import java.time.Month;
import java.time.Year;
import java.util.Set;

import javax.validation.constraints.NotEmpty;
import javax.validation.constraints.NotNull;

import lombok.Data;
import pl.ixranix.alimenty.model.Slowo;

@Data
public class ParametryGenerowaniaListy {

    @NotNull
    private Year rok;
    @NotNull
    private Month miesiac;
    @NotNull
    private Slowo sposobRealizacji;
    private OplataPocztowa.AlgorytmOplatyPocztowej algorytmOplatyPocztowej;
    private Slowo terminRealizacji;
    @NotNull
    private LocalDate dataUtworzenia;
    @NotNull
    private LocalDate dataRealizacji;
    private String nazwaListy;
    @NotEmpty
    private String numerListy;
    /**
     * Primitive flags default to false, so an unset flag reads as off rather than null.
     */
    private boolean naBank;
    private String kodBanku;
    private boolean naRejon;
    private String rejon;
    private boolean naWierzycieliZMiejscowosci;
    private String miejscowosc;
    private boolean naNazwiskaZPrzedzialu;
    private String nazwiskoOd;
    private String nazwiskoDo;
    private String imieOd;
    private String imieDo;
    private boolean naPesel;
    private String pesel;
    private boolean wyrownanie;
    private Integer liczbaMiesiecy;
    /**
     * Rejects null and a set with no elements.
     */
    @NotEmpty
    private Set<String> kodRodzajuSwiadczenia;

    /**
     * Returns false while sposobRealizacji is unset, so SposobRealizacji.isPrzekaz never receives
     * null.
     */
    public boolean isSposobRealizacjiNaPrzekaz() {
        if (sposobRealizacji == null) {
            return false;
        }
        return SposobRealizacji.isPrzekaz(sposobRealizacji);
    }
}

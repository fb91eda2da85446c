/*
 * Abstract report data whose subclasses supply the service kind and the object type recorded in
 * the log, with a status that decides whether the report may still be edited.
 */
package pl.ixranix.alimenty.empatia.uslugigrupowe;

import java.io.Serializable;
import java.time.LocalDate;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.NoArgsConstructor;
import lombok.NonNull;
import lombok.ToString;

import pl.ixranix.alimenty.model.Pracownik;
import pl.ixranix.alimenty.model.enums.TypObiektu;

@Data
@NoArgsConstructor
public abstract class Raport implements Serializable {

    private Integer id;

    @NonNull
    private LocalDate dataUdostepnienia;

    @NonNull
    private LocalDate dataOdbioru;

    @NonNull
    private Pracownik pracownik;

    private int liczbaDecyzji;

    private int numerRaportu;

    @NonNull
    private StatusRaportu status;

    @NonNull
    private LocalDate okresOd;

    @NonNull
    private LocalDate okresDo;

    /**
     * The raw content bytes take no part in equals, hashCode or toString.
     */
    @NonNull
    @EqualsAndHashCode.Exclude
    @ToString.Exclude
    private byte[] tresc;

    public enum StatusRaportu {
        ODEBRANY, POTWIERDZONY, ARCHIWALNY
    }

    /**
     * Only an ARCHIWALNY report is read-only. ODEBRANY, POTWIERDZONY and a still-null status all
     * return true.
     */
    public boolean isMoznaEdytowacRaport() {
        return status != StatusRaportu.ARCHIWALNY;
    }

    abstract public RodzajUslugi getRodzajUslugi();
    abstract public TypObiektu getTypObiektuDoDziennika();

}

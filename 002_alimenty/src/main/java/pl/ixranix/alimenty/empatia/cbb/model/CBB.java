/*
 * Mutable Lombok bean for one CBB record: its ids, status, failed-try count, the loaded Pracownik,
 * Wniosek and Decyzja, and lists of Komunikat and BladXsd. It can be built empty or from a Wniosek
 * or Decyzja, which fills only the matching id.
 */
package pl.ixranix.alimenty.empatia.cbb.model;

import java.util.ArrayList;
import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

import pl.ixranix.alimenty.empatia.model.Komunikat;
import pl.ixranix.alimenty.model.Decyzja;
import pl.ixranix.alimenty.model.Pracownik;
import pl.ixranix.alimenty.model.Wniosek;

@Data
@EqualsAndHashCode(onlyExplicitlyIncluded = true)
@ToString(onlyExplicitlyIncluded = true)
public class CBB {

    /**
     * equals and hashCode use only id, status, idPracownika, idWniosku and idDecyzji, and toString
     * shows only id and status.
     */
    @EqualsAndHashCode.Include
    @ToString.Include
    private Long id;
    // compared last in equals/hashCode
    @EqualsAndHashCode.Include(rank = -1)
    @ToString.Include
    private CBBStatus status;
    @EqualsAndHashCode.Include
    private Integer idPracownika;
    @EqualsAndHashCode.Include
    private Integer idWniosku;
    @EqualsAndHashCode.Include
    private Integer idDecyzji;

    /**
     * The objects that only the older CBBService run sends; there idWniosku and idDecyzji are read
     * as the creditor's application and decision.
     */
    private Integer idWnioskuWsDluznika;
    private Integer idDecyzjiWsDluznika;
    private Integer idDecyzjiWsNaleznosci;
    private Integer idOdwolania;
    private Integer idOsoby;
    /**
     * A primitive int, so a new record starts at 0 failed tries rather than null.
     */
    private int liczbaNieudanychProb;
    private Integer aktualniePrzetwarzany;

    private Pracownik pracownik;
    private Wniosek wniosek;
    private Decyzja decyzja;

    /**
     * Both lists start empty, so callers can add to them without a null check.
     */
    private List<Komunikat> komunikaty = new ArrayList<>();
    private List<BladXsd> bledyXSD = new ArrayList<>();

    public CBB() {
    }

    /**
     * Only idWniosku is copied; the wniosek field stays null, and a null argument throws
     * NullPointerException.
     */
    public CBB(Wniosek wniosek) {
        this.idWniosku = wniosek.getId();
    }

    public CBB(Decyzja decyzja) {
        this.idDecyzji = decyzja.getId();
    }

    /**
     * idWniosku wins over idDecyzji: with idWniosku 12 and idDecyzji 7 the result is "12", with
     * only idDecyzji 7 it is "7", and with neither it is "BRAK".
     */
    public String getKontekstDoWywolaniaCBB() {
        if (idWniosku != null) {
            return idWniosku.toString();
        }
        if (idDecyzji != null) {
            return idDecyzji.toString();
        }
        return "BRAK";
    }

    /**
     * The older CBBService run names the creditor's application and decision this way.
     */
    public Integer getIdWnioskuWsWierzyciela() {
        return idWniosku;
    }

    /**
     * These alias accessors read and write the same fields as Lombok's getIdWniosku and
     * setIdWniosku, so a change through either name is seen through the other.
     */
    public void setIdWnioskuWsWierzyciela(Integer idWnioskuWsWierzyciela) {
        this.idWniosku = idWnioskuWsWierzyciela;
    }

    public Integer getIdDecyzjiWierzyciela() {
        return idDecyzji;
    }

    public void setIdDecyzjiWierzyciela(Integer idDecyzjiWierzyciela) {
        this.idDecyzji = idDecyzjiWierzyciela;
    }

    public enum CBBStatus {
        NIEZSYNCHRONIZOWANE,
        ZSYNCHRONIZOWANE,
        BLAD
    }
}

/*
 * Synchronizes one family's data with the CBB register by handing each operation to a state
 * object, so the current StanRodzinyWCBB decides what sending, processing, deleting or error
 * handling does. The constructor resolves the DAO through CDI and loads the family's stored state.
 * State objects receive this synchronizer and switch it with zmienStanNa, which replaces the state
 * object and persists it. Rejected messages skip the state and go straight to the DAO.
 */
package pl.ixranix.alimenty.empatia.cbb.rodzina;

import com.google.common.base.MoreObjects;
import com.google.common.base.Preconditions;

import java.lang.annotation.Annotation;
import java.util.List;
import java.util.Objects;
import java.util.Set;

import org.omnifaces.util.Beans;

import pl.gov.mpips.xsd.csizs.cbb.rb.v4.KzadAktualizacjaOsobyFAType;
import pl.gov.mpips.xsd.csizs.cbb.rb.v4.ProblemAktualizacjiDanychType;
import pl.gov.mpips.xsd.csizs.cbb.rb.v4.StanKomAktualizacjiBeneficjentaType;
import pl.ixranix.alimenty.empatia.cbb.StanLiteral;
import pl.ixranix.alimenty.empatia.cbb.StanObiektuCBB;
import pl.ixranix.alimenty.empatia.cbb.SynchronizatorCBB;
import pl.ixranix.alimenty.empatia.cbb.dao.StanObiektuCBBDAO;
import pl.ixranix.alimenty.model.OsobaRodzina;
import pl.ixranix.alimenty.model.Pracownik;
import pl.ixranix.alimenty.model.Wniosek;

public class SynchronizatorRodzinyCBB implements SynchronizatorCBB {

    private Wniosek wniosek;
    protected OsobaRodzina glowaRodziny;
    private Pracownik pracownik;
    private Set<OsobaRodzina> czlonkowieRodziny;
    private KzadAktualizacjaOsobyFAType zadanie;
    private StanRodzinyWCBB aktualnyStan;
    /**
     * Resolved once in the constructor and used to load the initial state and to save or restore
     * it on later transitions.
     */
    private final StanObiektuCBBDAO stanObiektuCBBDAO;

    public SynchronizatorRodzinyCBB(Wniosek wniosek, OsobaRodzina glowaRodziny, Set<OsobaRodzina> czlonkowieRodziny,
                                    Pracownik pracownik) {
        this.wniosek = wniosek;
        this.glowaRodziny = glowaRodziny;
        this.czlonkowieRodziny = czlonkowieRodziny;
        this.pracownik = pracownik;
        this.stanObiektuCBBDAO = Beans.getReference(StanObiektuCBBDAO.class, new Annotation[0]);
        // glowaRodziny must be non-null here, because its family is read to fetch the stored state
        // before any other method can run.
        this.aktualnyStan = stanObiektuCBBDAO.pobierzAktualnyStanRodziny(glowaRodziny.getRodzina());
    }

    @Override
    public void przygotujDoWyslania(KzadAktualizacjaOsobyFAType zadanie) {
        // The task is stored before delegating so that it is available through getZadanie while
        // the state object handles this synchronizer.
        this.zadanie = zadanie;
        aktualnyStan.przygotujObiektDoWyslania(this);
    }

    @Override
    public void oznaczJakoPrzetwarzany() {
        aktualnyStan.oznaczJakoPrzetwarzana(this);
    }

    @Override
    public void przygotujDoUsuniecia(KzadAktualizacjaOsobyFAType zadanie) {
        this.zadanie = zadanie;
        aktualnyStan.przygotujObiektDoUsuniecia(this);
    }

    @Override
    public void obsluzBladAktualizacjiDanych(List<ProblemAktualizacjiDanychType> listaBledow) {
        aktualnyStan.obsluzBladAktualizacjiDanych(listaBledow, this);
    }

    @Override
    public void oznaczJakoPrzetworzony(StanKomAktualizacjiBeneficjentaType wynikOdp) {
        aktualnyStan.oznaczJakoPrzekazana(this);
    }

    @Override
    public void oznaczJakoUsuniety() {
        aktualnyStan.oznaczJakoUsuniety(this);
    }

    @Override
    public void obsluzOdrzuconyKomunikat() {
        // Unlike the other callbacks this does not consult the current state; the DAO receives the
        // whole synchronizer and restores the family's earlier state.
        stanObiektuCBBDAO.przywrocPoprzedniStanRodziny(this);
    }

    public int getIdRodziny() {
        return glowaRodziny.getIdRodziny();
    }

    @Override
    public void zmienStanNa(StanObiektuCBB nowyStan) {
        // The state bean is chosen by a StanLiteral qualifier built from nowyStan; if
        // Beans.getInstance yields null, checkNotNull throws NullPointerException before the field
        // or storage changes.
        aktualnyStan = Preconditions.checkNotNull(Beans.getInstance(StanRodzinyWCBB.class,
                new Annotation[]{new StanLiteral(nowyStan)}));
        // Saving follows the swap, so the synchronizer passed to the DAO already holds the new
        // state.
        stanObiektuCBBDAO.zapiszAktualnyStanRodziny(this);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        SynchronizatorRodzinyCBB that = (SynchronizatorRodzinyCBB) o;
        // Equality and hashCode use only the application, head and members; the worker, task and
        // current state are ignored, so two synchronizers in different states can be equal.
        return Objects.equals(wniosek, that.wniosek) && Objects.equals(glowaRodziny, that.glowaRodziny) && Objects.equals(czlonkowieRodziny, that.czlonkowieRodziny);
    }

    @Override
    public int hashCode() {
        return Objects.hash(wniosek, glowaRodziny, czlonkowieRodziny);
    }

    @Override
    public String toString() {
        return MoreObjects.toStringHelper(this)
                .add("wniosek", wniosek)
                .add("glowaRodziny", glowaRodziny)
                .add("czlonkowieRodziny", czlonkowieRodziny)
                .toString();
    }

    public Wniosek getWniosek() {
        return wniosek;
    }

    public OsobaRodzina getGlowaRodziny() {
        return glowaRodziny;
    }

    public Pracownik getPracownik() {
        return pracownik;
    }

    public Set<OsobaRodzina> getCzlonkowieRodziny() {
        return czlonkowieRodziny;
    }

    public KzadAktualizacjaOsobyFAType getZadanie() {
        return zadanie;
    }

    public StanRodzinyWCBB getAktualnyStan() {
        return aktualnyStan;
    }
}

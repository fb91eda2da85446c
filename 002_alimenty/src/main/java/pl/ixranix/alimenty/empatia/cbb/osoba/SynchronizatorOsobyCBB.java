/*
 * Links one person of a given type on an application to that person's synchronisation state in
 * CBB, and hands each step of the exchange to the current state object, which decides what
 * happens. The constructor gets the DAO and the XSD validator from CDI and loads the person's
 * stored state. zmienStanNa swaps in the CDI bean qualified with the new state and saves it. A
 * send stores the request, validates the person, and only then lets the state add data. A reply is
 * stored in wynikOdp before the state is told about it. Equality uses only the person and the
 * person type.
 */
package pl.ixranix.alimenty.empatia.cbb.osoba;

import com.google.common.base.MoreObjects;
import com.google.common.base.Preconditions;

import java.util.List;
import java.util.Objects;
import java.util.Set;

import lombok.Getter;
import lombok.NonNull;

import org.omnifaces.util.Beans;

import pl.gov.mpips.xsd.csizs.cbb.rb.v4.KzadAktualizacjaOsobyFAType;
import pl.gov.mpips.xsd.csizs.cbb.rb.v4.ProblemAktualizacjiDanychType;
import pl.gov.mpips.xsd.csizs.cbb.rb.v4.StanKomAktualizacjiBeneficjentaType;
import pl.ixranix.alimenty.empatia.cbb.BladWalidacjiCBBException;
import pl.ixranix.alimenty.empatia.cbb.StanLiteral;
import pl.ixranix.alimenty.empatia.cbb.StanObiektuCBB;
import pl.ixranix.alimenty.empatia.cbb.SynchronizatorCBB;
import pl.ixranix.alimenty.empatia.cbb.WalidatorCBBXSD;
import pl.ixranix.alimenty.empatia.cbb.dao.StanObiektuCBBDAO;
import pl.ixranix.alimenty.model.Osoba;
import pl.ixranix.alimenty.model.Pracownik;
import pl.ixranix.alimenty.model.Wniosek;
import pl.ixranix.alimenty.model.enums.TypOsoby;

public class SynchronizatorOsobyCBB implements SynchronizatorCBB {

    @Getter
    private final Wniosek wniosek;
    @Getter
    private final Pracownik pracownik;
    @Getter
    private final Osoba osoba;
    @Getter
    private final TypOsoby typOsoby;
    @Getter
    private KzadAktualizacjaOsobyFAType zadanie;
    /**
     * Every lifecycle call below goes through this object, and only zmienStanNa replaces it.
     */
    @Getter
    private StanOsobyWCBB aktualnyStan;
    private final StanObiektuCBBDAO stanObiektuCBBDAO;
    private final WalidatorCBBXSD walidatorCBB;
    @Getter
    private StanKomAktualizacjiBeneficjentaType wynikOdp;

    public SynchronizatorOsobyCBB(@NonNull Osoba osoba, @NonNull Wniosek wniosek, @NonNull Pracownik pracownik, @NonNull TypOsoby typOsoby) {
        this.wniosek = wniosek;
        this.pracownik = pracownik;
        this.osoba = osoba;
        this.typOsoby = typOsoby;
        stanObiektuCBBDAO = Beans.getReference(StanObiektuCBBDAO.class);
        walidatorCBB = Beans.getReference(WalidatorCBBXSD.class);
        // The state is read once, here, so a change saved elsewhere after construction is not seen
        // by this instance.
        aktualnyStan = stanObiektuCBBDAO.pobierzAktualnyStanOsoby(osoba);
    }

    @Override
    public void przygotujDoWyslania(KzadAktualizacjaOsobyFAType zadanie) {
        this.zadanie = zadanie;
        // Validation runs before the state touches the request, so invalid data throws
        // BladWalidacjiCBBException before anything is added to it, although zadanie is already
        // stored by then.
        waliduj();
        aktualnyStan.przygotujObiektDoWyslania(this);
    }

    @Override
    public void oznaczJakoPrzetwarzany() {
        aktualnyStan.oznaczJakoPrzetwarzany(this);
        stanObiektuCBBDAO.ustawHashCBBOsoby(this);
    }

    private void waliduj() {
        Set<WalidatorCBBXSD.BladWalidacji> bledy = walidatorCBB.walidujDaneOsoby(osoba);
        if (!bledy.isEmpty()) {
            throw new BladWalidacjiCBBException(bledy);
        }
    }

    @Override
    public void przygotujDoUsuniecia(KzadAktualizacjaOsobyFAType zadanie) {
        // The deletion path skips validation and goes straight to the state.
        this.zadanie = zadanie;
        aktualnyStan.przygotujObiektDoUsuniecia(this);
    }

    @Override
    public void obsluzBladAktualizacjiDanych(List<ProblemAktualizacjiDanychType> listaBledow) {
        aktualnyStan.obsluzBladAktualizacjiDanych(listaBledow, this);
    }

    @Override
    public void oznaczJakoPrzetworzony(StanKomAktualizacjiBeneficjentaType wynikOdp) {
        // The reply is stored first so that the state object can read it through this synchronizer
        // when it handles the transfer.
        this.wynikOdp = wynikOdp;
        aktualnyStan.oznaczJakoPrzekazany(this);
    }

    @Override
    public void oznaczJakoUsuniety() {
        aktualnyStan.oznaczJakoUsuniety(this);
    }

    @Override
    public void obsluzOdrzuconyKomunikat() {
        // A rejected message is handled by the DAO alone, without going through the current state
        // object.
        stanObiektuCBBDAO.przywrocPoprzedniStanOsoby(this);
    }

    /**
     * Package-private, so it can be reached from state classes in this package.
     */
    void zapiszCentralneId(long idCentralne) {
        stanObiektuCBBDAO.zapiszCentralneIdOsoby(osoba, idCentralne);
    }

    @Override
    public void zmienStanNa(StanObiektuCBB nowyStan) {
        // The StanLiteral qualifier selects the StanOsobyWCBB bean marked with the matching state;
        // if none resolves, checkNotNull throws a NullPointerException before anything is saved.
        aktualnyStan = Preconditions.checkNotNull(Beans.getInstance(StanOsobyWCBB.class, new StanLiteral(nowyStan)));
        stanObiektuCBBDAO.zapiszAktualnyStanOsoby(this);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof SynchronizatorOsobyCBB)) return false;
        SynchronizatorOsobyCBB that = (SynchronizatorOsobyCBB) o;
        // The application, worker and state are ignored, so two synchronizers for the same person
        // and type count as one, for example in a Set.
        return Objects.equals(osoba, that.osoba) && typOsoby == that.typOsoby;
    }

    @Override
    public int hashCode() {
        return Objects.hash(osoba, typOsoby);
    }

    @Override
    public String toString() {
        return MoreObjects.toStringHelper(this).add("osoba", osoba).add("typOsoby", typOsoby).toString();
    }
}

/*
 * Drives the CBB synchronisation of one application on behalf of one employee. The constructor
 * looks up the DAO and XSD validator through CDI and loads the application's current state from
 * the DAO. Each SynchronizatorCBB callback delegates to that state and passes this object. The
 * state reads zadanie, wniosek and wynikOdp from it and calls back zmienStanNa or
 * zapiszCentralneId. zadanie is assigned only by przygotujDoWyslania and przygotujDoUsuniecia, so
 * states that need it depend on one of those running first.
 */
package pl.ixranix.alimenty.empatia.cbb.wniosek;

import com.google.common.base.Preconditions;

import java.util.List;
import java.util.Objects;
import java.util.Set;

import lombok.Getter;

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
import pl.ixranix.alimenty.model.Pracownik;
import pl.ixranix.alimenty.model.Wniosek;

public class SynchronizatorWnioskuCBB implements SynchronizatorCBB {

    @Getter
    private KzadAktualizacjaOsobyFAType zadanie;

    @Getter
    private final Pracownik pracownik;

    private final StanObiektuCBBDAO stanObiektuCBBDAO;

    private final WalidatorCBBXSD walidatorCBB;

    @Getter
    private StanWnioskuWCBB aktualnyStan;

    @Getter
    private final Wniosek wniosek;

    /**
     * Assigned only in oznaczJakoPrzetworzony, just before the state's oznaczJakoPrzekazany reads
     * it.
     */
    protected StanKomAktualizacjiBeneficjentaType wynikOdp;


    public SynchronizatorWnioskuCBB(final Wniosek wniosek, Pracownik pracownik) {
        this.wniosek = wniosek;
        this.pracownik = pracownik;
        this.stanObiektuCBBDAO = Beans.getReference(StanObiektuCBBDAO.class);
        this.walidatorCBB = Beans.getReference(WalidatorCBBXSD.class);


        // The state is read once here. Afterwards it changes only through zmienStanNa.
        aktualnyStan = stanObiektuCBBDAO.pobierzAktualnyStanWniosku(wniosek);
    }

    @Override
    public void przygotujDoWyslania(KzadAktualizacjaOsobyFAType zadanie) {
        this.zadanie = zadanie;

        // Validation runs after zadanie is stored. Any error throws BladWalidacjiCBBException, and
        // the state is then not asked to prepare the object.
        waliduj();

        aktualnyStan.przygotujObiektDoWyslania(this);
    }

    @Override
    public void oznaczJakoPrzetwarzany() {
        aktualnyStan.oznaczJakoPrzetwarzany(this);
        // The hash is written after the state has reacted, so it sees whatever the state changed.
        stanObiektuCBBDAO.ustawHashCBBWniosku(this);
    }

    private void waliduj() {
        Set<WalidatorCBBXSD.BladWalidacji> bledy = walidatorCBB.walidujWniosek(wniosek);
        if (!bledy.isEmpty()) {
            throw new BladWalidacjiCBBException(bledy);
        }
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

    /**
     * Package-private so that state classes can record the central id returned by CBB.
     */
    void zapiszCentralneId(long centralneId) {
        stanObiektuCBBDAO.zapiszCentralneIdWniosku(wniosek, centralneId);
    }

    @Override
    public void oznaczJakoPrzetworzony(StanKomAktualizacjiBeneficjentaType wynikOdp) {
        Preconditions.checkNotNull(wynikOdp);

        this.wynikOdp = wynikOdp;
        aktualnyStan.oznaczJakoPrzekazany(this);
    }

    @Override
    public void oznaczJakoUsuniety() {
        aktualnyStan.oznaczJakoUsuniety(this);
    }

    @Override
    public void obsluzOdrzuconyKomunikat() {
        // Restores the previous state through the DAO only. The aktualnyStan field of this object
        // is not reassigned here.
        stanObiektuCBBDAO.przywrocPoprzedniStanWniosku(this);
    }

    @Override
    public void zmienStanNa(StanObiektuCBB nowyStan) {
        // Selects the CDI StanWnioskuWCBB bean qualified by StanLiteral for the new state, then
        // persists that state for the application.
        this.aktualnyStan = Preconditions.checkNotNull(Beans.getInstance(StanWnioskuWCBB.class, new StanLiteral(nowyStan)));
        stanObiektuCBBDAO.zapiszAktualnyStanWniosku(this);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o != null && getClass() == o.getClass()) {
            SynchronizatorWnioskuCBB that = (SynchronizatorWnioskuCBB) o;
            return Objects.equals(wniosek, that.wniosek);
        }
        return false;
    }

    @Override
    public int hashCode() {
        return Objects.hash(wniosek);
    }
}

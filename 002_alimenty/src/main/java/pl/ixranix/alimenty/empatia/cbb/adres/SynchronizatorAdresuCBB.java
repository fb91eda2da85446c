/*
 * Drives CBB synchronisation of one person's address by handing each step to the current
 * StanAdresuWCBB state. That state is read from StanObiektuCBBDAO at construction and replaced
 * through zmienStanNa, which also persists it. The task given to the prepare methods is kept so
 * that states can read it through the getter.
 */
package pl.ixranix.alimenty.empatia.cbb.adres;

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
import pl.ixranix.alimenty.model.Adres;
import pl.ixranix.alimenty.model.Osoba;
import pl.ixranix.alimenty.model.Pracownik;

/**
 * Synchronizator adresu za współpracy z CBB
 */
public class SynchronizatorAdresuCBB implements SynchronizatorCBB {

    @Getter
    private final Adres adres;
    @Getter
    private final Osoba osoba;
    @Getter
    private final Pracownik pracownik;

    /**
     * getZadanie returns null until przygotujDoWyslania or przygotujDoUsuniecia has stored a task.
     */
    @Getter
    private KzadAktualizacjaOsobyFAType zadanie;
    @Getter
    private StanAdresuWCBB aktualnyStan;
    private final StanObiektuCBBDAO stanObiektuCBBDAO;
    private final WalidatorCBBXSD walidatorCBB;

    /**
     * Lombok throws NullPointerException for any null argument. The DAO and validator are CDI
     * beans looked up through OmniFaces, and the starting state is read per person.
     */
    public SynchronizatorAdresuCBB(@NonNull Adres adres, @NonNull Osoba osoba, @NonNull Pracownik pracownik) {
        this.adres = adres;
        this.osoba = osoba;
        this.pracownik = pracownik;

        stanObiektuCBBDAO = Beans.getReference(StanObiektuCBBDAO.class);
        aktualnyStan = stanObiektuCBBDAO.pobierzAktualnyStanAdresu(osoba);
        walidatorCBB = Beans.getReference(WalidatorCBBXSD.class);
    }

    @Override
    public void przygotujDoWyslania(KzadAktualizacjaOsobyFAType zadanie) {
        this.zadanie = zadanie;

        // Runs before the state acts, so an address with errors throws BladWalidacjiCBBException
        // and is never prepared.
        waliduj();

        aktualnyStan.przygotujObiektDoWyslania(this);
    }

    @Override
    public void oznaczJakoPrzetwarzany() {
        aktualnyStan.oznaczJakoPrzetwarzany(this);

        stanObiektuCBBDAO.ustawHashCBBAdresu(this);
    }

    private void waliduj() {
        Set<WalidatorCBBXSD.BladWalidacji> bledy = walidatorCBB.walidujAdres(adres);

        if (!bledy.isEmpty()) {
            throw new BladWalidacjiCBBException(bledy);
        }
    }

    /**
     * Deletion stores the task but skips validation.
     */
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
        aktualnyStan.oznaczJakoPrzekazany(this);
    }

    @Override
    public void oznaczJakoUsuniety() {
        aktualnyStan.oznaczJakoUsuniety(this);
    }

    /**
     * Goes straight to the DAO without the state, and the aktualnyStan field is not reloaded.
     */
    @Override
    public void obsluzOdrzuconyKomunikat() {
        stanObiektuCBBDAO.przywrocPoprzedniStanAdresu(this);
    }

    public Integer getIdOsoby() {
        return osoba.getId();
    }

    @Override
    public void zmienStanNa(StanObiektuCBB stanObiektuCBB) {
        // Looks up the state bean qualified by StanLiteral. If the lookup yields null,
        // checkNotNull throws before anything is saved.
        aktualnyStan = Preconditions.checkNotNull(Beans.getInstance(StanAdresuWCBB.class, new StanLiteral(stanObiektuCBB)));
        stanObiektuCBBDAO.zapiszAktualnyStanAdresu(this);
    }

    /**
     * Compares only address and person, so synchronizers for the same pair are equal whatever
     * their worker, task or state. hashCode uses the same two fields.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o != null && getClass() == o.getClass()) {
            SynchronizatorAdresuCBB that = (SynchronizatorAdresuCBB) o;
            return Objects.equals(adres, that.adres) && Objects.equals(osoba, that.osoba);
        }
        return false;
    }

    @Override
    public int hashCode() {
        return Objects.hash(adres, osoba);
    }

}

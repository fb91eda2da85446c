/*
 * Ties one person's identity document to its stored synchronisation state and forwards each step
 * of the exchange with the server to that state object. StanObiektuCBBDAO loads the state when the
 * object is built. The state classes switch it by calling zmienStanNa, which looks up the matching
 * state bean and saves the change. The prepare methods store the outgoing task first, because the
 * states append their records to getZadanie.
 */
package pl.ixranix.alimenty.empatia.cbb.dokument;

import com.google.common.base.MoreObjects;
import com.google.common.base.Preconditions;

import java.util.List;
import java.util.Objects;

import lombok.NonNull;

import org.omnifaces.util.Beans;

import pl.gov.mpips.xsd.csizs.cbb.rb.v4.KzadAktualizacjaOsobyFAType;
import pl.gov.mpips.xsd.csizs.cbb.rb.v4.ProblemAktualizacjiDanychType;
import pl.gov.mpips.xsd.csizs.cbb.rb.v4.StanKomAktualizacjiBeneficjentaType;
import pl.ixranix.alimenty.empatia.cbb.StanLiteral;
import pl.ixranix.alimenty.empatia.cbb.StanObiektuCBB;
import pl.ixranix.alimenty.empatia.cbb.SynchronizatorCBB;
import pl.ixranix.alimenty.empatia.cbb.dao.StanObiektuCBBDAO;
import pl.ixranix.alimenty.model.Osoba;
import pl.ixranix.alimenty.model.Pracownik;

public class SynchronizatorDokumentuCBB implements SynchronizatorCBB {
    private final Osoba osoba;
    private final Pracownik pracownik;
    /**
     * Null until przygotujDoWyslania or przygotujDoUsuniecia runs. States that append to it depend
     * on that order.
     */
    private KzadAktualizacjaOsobyFAType zadanie;
    private StanDokumentuWCBB aktualnyStan;

    private final StanObiektuCBBDAO stanObiektuCBBDAO;

    public SynchronizatorDokumentuCBB(@NonNull Osoba osoba, @NonNull Pracownik pracownik) {
        this.osoba = osoba;
        this.pracownik = pracownik;
        stanObiektuCBBDAO = Beans.getReference(StanObiektuCBBDAO.class);
        aktualnyStan = stanObiektuCBBDAO.pobierzAktualnyStanDokumentu(osoba);
    }

    @Override
    public void przygotujDoWyslania(KzadAktualizacjaOsobyFAType zadanie) {
        this.zadanie = zadanie;
        aktualnyStan.przygotujObiektDoWyslania(this);
    }

    @Override
    public void oznaczJakoPrzetwarzany() {
        aktualnyStan.oznaczJakoPrzetwarzany(this);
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
        // The reply content is not read. Any processed reply is handled as a confirmed transfer by
        // the current state.
        aktualnyStan.oznaczJakoPrzekazany(this);
    }

    @Override
    public void oznaczJakoUsuniety() {
        aktualnyStan.oznaczJakoUsuniety(this);
    }

    @Override
    public void obsluzOdrzuconyKomunikat() {
        // The DAO restores the previous state, and this method does not replace aktualnyStan
        // itself.
        stanObiektuCBBDAO.przywrocPoprzedniStanDokumentu(this);
    }

    @Override
    public void zmienStanNa(StanObiektuCBB nowyStan) {
        // The bean is chosen by a @Stan qualifier built from nowyStan, which matches the
        // annotation on each state class. The field is replaced before saving, so the DAO receives
        // the synchronizer already in the new state.
        this.aktualnyStan = Preconditions.checkNotNull(Beans.getInstance(StanDokumentuWCBB.class, new StanLiteral(nowyStan)));
        stanObiektuCBBDAO.zapiszAktualnyStanDokumentu(this);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o != null && getClass() == o.getClass()) {
            SynchronizatorDokumentuCBB that = (SynchronizatorDokumentuCBB) o;
            // Equality and the hash use only the person, so two synchronizers for the same person
            // match whatever their state, worker or task.
            return Objects.equals(osoba, that.osoba);
        }
        return false;
    }

    @Override
    public int hashCode() {
        return Objects.hash(osoba);
    }

    @Override
    public String toString() {
        return MoreObjects.toStringHelper(this).add("osoba", osoba).toString();
    }

    public Osoba getOsoba() {
        return osoba;
    }

    public Pracownik getPracownik() {
        return pracownik;
    }

    public KzadAktualizacjaOsobyFAType getZadanie() {
        return zadanie;
    }

    public StanDokumentuWCBB getAktualnyStan() {
        return aktualnyStan;
    }
}

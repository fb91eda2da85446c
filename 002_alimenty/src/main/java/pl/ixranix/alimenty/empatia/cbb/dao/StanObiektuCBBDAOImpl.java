/*
 * Reads and writes the CBB synchronisation state of each kind of record, so that a synchronizer
 * can carry on from the state stored for it. A read fetches the stored StanObiektuCBB for an
 * entity id. pobierzStan then turns it into the CDI bean whose @Stan qualifier carries that name,
 * so each stored name has to match the @Stan value of a state class. A write takes the
 * synchronizer's current state and stores its name under the same id that the matching read uses.
 * Hash setters store HasherCBB.przygotuj of the entity, and central-id setters pass the id
 * straight to the mapper.
 */
package pl.ixranix.alimenty.empatia.cbb.dao;

import com.google.common.base.Preconditions;

import java.lang.annotation.Annotation;

import javax.enterprise.context.ApplicationScoped;
import javax.inject.Inject;

import lombok.NonNull;

import org.omnifaces.util.Beans;

import pl.ixranix.alimenty.empatia.cbb.HasherCBB;
import pl.ixranix.alimenty.empatia.cbb.StanLiteral;
import pl.ixranix.alimenty.empatia.cbb.StanObiektuCBB;
import pl.ixranix.alimenty.empatia.cbb.adres.StanAdresuWCBB;
import pl.ixranix.alimenty.empatia.cbb.adres.SynchronizatorAdresuCBB;
import pl.ixranix.alimenty.empatia.cbb.decyzja.StanDecyzjiWCBB;
import pl.ixranix.alimenty.empatia.cbb.decyzja.SynchronizatorDecyzjiCBB;
import pl.ixranix.alimenty.empatia.cbb.dokument.StanDokumentuWCBB;
import pl.ixranix.alimenty.empatia.cbb.dokument.SynchronizatorDokumentuCBB;
import pl.ixranix.alimenty.empatia.cbb.mapper.StanObiektuCBBMapper;
import pl.ixranix.alimenty.empatia.cbb.osoba.StanOsobyWCBB;
import pl.ixranix.alimenty.empatia.cbb.osoba.SynchronizatorOsobyCBB;
import pl.ixranix.alimenty.empatia.cbb.rodzina.StanRodzinyWCBB;
import pl.ixranix.alimenty.empatia.cbb.rodzina.SynchronizatorRodzinyCBB;
import pl.ixranix.alimenty.empatia.cbb.swiadczenie.StanSwiadczeniaWCBB;
import pl.ixranix.alimenty.empatia.cbb.swiadczenie.SynchronizatorSwiadczeniaCBB;
import pl.ixranix.alimenty.empatia.cbb.wniosek.StanWnioskuWCBB;
import pl.ixranix.alimenty.empatia.cbb.wniosek.SynchronizatorWnioskuCBB;
import pl.ixranix.alimenty.model.Adres;
import pl.ixranix.alimenty.model.Decyzja;
import pl.ixranix.alimenty.model.Osoba;
import pl.ixranix.alimenty.model.Rodzina;
import pl.ixranix.alimenty.model.Swiadczenie;
import pl.ixranix.alimenty.model.Wniosek;

/**
 * Persists CBB synchronisation state for addresses, documents, persons, families, decisions, benefits and
 * applications through StanObiektuCBBMapper. Reads turn the stored state name back into a state
 * bean. Writes store only getNazwaStanu(), never the state object itself.
 */
@ApplicationScoped
public class StanObiektuCBBDAOImpl implements StanObiektuCBBDAO {

    /**
     * This is the only collaborator and the only state the bean holds: every public method below
     * makes exactly one call on this mapper.
     */
    @Inject
    private StanObiektuCBBMapper stanObiektuCBBMapper;

    @Override
    public StanAdresuWCBB pobierzAktualnyStanAdresu(@NonNull Osoba osoba) {
        // Lombok's @NonNull rejects a null person with a NullPointerException before this lookup.
        // Address state is keyed by the person's id, not by an address id.
        StanObiektuCBB stan = stanObiektuCBBMapper.pobierzAktualnyStanAdresu(osoba.getId());
        return pobierzStan(stan, StanAdresuWCBB.class);
    }

    @Override
    public void zapiszAktualnyStanAdresu(SynchronizatorAdresuCBB synchronizator) {
        // Fails fast with a NullPointerException when the synchronizer has no current state. Only
        // the state's name is written, under getIdOsoby(), which is the same key
        // pobierzAktualnyStanAdresu reads.
        Preconditions.checkNotNull(synchronizator.getAktualnyStan());
        stanObiektuCBBMapper.zapiszAktualnyStanAdresu(synchronizator.getIdOsoby(), synchronizator.getAktualnyStan().getNazwaStanu());
    }

    @Override
    public void ustawHashCBBAdresu(SynchronizatorAdresuCBB synchronizator) {
        Adres adres = synchronizator.getAdres();
        // How the hash is built is left to HasherCBB; this method only pairs the address with its
        // hash for the mapper.
        stanObiektuCBBMapper.zapiszHashCBBAdresu(adres, HasherCBB.przygotuj(adres));
    }

    @Override
    public void przywrocPoprzedniStanAdresu(SynchronizatorAdresuCBB synchronizator) {
        // Restoring is delegated by person id, the same key used by the address read and write
        // above.
        stanObiektuCBBMapper.przywrocPoprzedniStanAdresu(synchronizator.getIdOsoby());
    }

    @Override
    public StanDokumentuWCBB pobierzAktualnyStanDokumentu(@NonNull Osoba osoba) {
        StanObiektuCBB stan = stanObiektuCBBMapper.pobierzAktualnyStanDokumentu(osoba.getId());
        return pobierzStan(stan, StanDokumentuWCBB.class);
    }

    @Override
    public void zapiszAktualnyStanDokumentu(@NonNull SynchronizatorDokumentuCBB synchronizator) {
        Preconditions.checkNotNull(synchronizator.getAktualnyStan());
        // Like address state, document state is keyed by the person's id, taken here from
        // getOsoba().
        stanObiektuCBBMapper.zapiszAktualnyStanDokumentu(synchronizator.getOsoba().getId(), synchronizator.getAktualnyStan().getNazwaStanu());
    }

    @Override
    public void przywrocPoprzedniStanDokumentu(SynchronizatorDokumentuCBB synchronizator) {
        stanObiektuCBBMapper.przywrocPoprzedniStanDokumentu(synchronizator.getOsoba().getId());
    }

    @Override
    public StanOsobyWCBB pobierzAktualnyStanOsoby(@NonNull Osoba osoba) {
        StanObiektuCBB stan = stanObiektuCBBMapper.pobierzAktualnyStanOsoby(osoba.getId());
        return pobierzStan(stan, StanOsobyWCBB.class);
    }

    @Override
    public void zapiszAktualnyStanOsoby(SynchronizatorOsobyCBB synchronizatorCBB) {
        Preconditions.checkNotNull(synchronizatorCBB.getAktualnyStan());
        stanObiektuCBBMapper.zapiszAktualnyStanOsoby(synchronizatorCBB.getOsoba().getId(), synchronizatorCBB.getAktualnyStan().getNazwaStanu());
    }

    /**
     * Only addresses, persons, decisions, benefits and applications get a hash setter; documents
     * and families have none.
     */
    @Override
    public void ustawHashCBBOsoby(SynchronizatorOsobyCBB synchronizatorCBB) {
        Osoba osoba = synchronizatorCBB.getOsoba();
        stanObiektuCBBMapper.zapiszHashCBBOsoby(osoba, HasherCBB.przygotuj(osoba));
    }

    @Override
    public void przywrocPoprzedniStanOsoby(SynchronizatorOsobyCBB synchronizatorCBB) {
        stanObiektuCBBMapper.przywrocPoprzedniStanOsoby(synchronizatorCBB.getOsoba().getId());
    }

    @Override
    public StanRodzinyWCBB pobierzAktualnyStanRodziny(@NonNull Rodzina rodzina) {
        StanObiektuCBB stan = stanObiektuCBBMapper.pobierzAktualnyStanRodziny(rodzina.getId());
        return pobierzStan(stan, StanRodzinyWCBB.class);
    }

    @Override
    public void zapiszAktualnyStanRodziny(SynchronizatorRodzinyCBB synchronizator) {
        Preconditions.checkNotNull(synchronizator.getAktualnyStan());
        // Family state is keyed by the synchronizer's getIdRodziny() rather than by a Rodzina
        // object. przywrocPoprzedniStanRodziny restores by the same id.
        stanObiektuCBBMapper.zapiszAktualnyStanRodziny(synchronizator.getIdRodziny(), synchronizator.getAktualnyStan().getNazwaStanu());
    }

    @Override
    public void przywrocPoprzedniStanRodziny(SynchronizatorRodzinyCBB synchronizator) {
        stanObiektuCBBMapper.przywrocPoprzedniStanRodziny(synchronizator.getIdRodziny());
    }

    @Override
    public StanDecyzjiWCBB pobierzAktualnyStanDecyzji(@NonNull Decyzja decyzja) {
        StanObiektuCBB stan = stanObiektuCBBMapper.pobierzAktualnyStanDecyzji(decyzja.getId());
        return pobierzStan(stan, StanDecyzjiWCBB.class);
    }

    @Override
    public void zapiszAktualnyStanDecyzji(SynchronizatorDecyzjiCBB synchronizator) {
        Preconditions.checkNotNull(synchronizator.getAktualnyStan());
        Decyzja decyzja = synchronizator.getDecyzja();
        // Decision state is keyed by the decision's own id. The stored name is what
        // pobierzAktualnyStanDecyzji later resolves into one of the StanDecyzji* classes.
        stanObiektuCBBMapper.zapiszAktualnyStanDecyzji(decyzja.getId(), synchronizator.getAktualnyStan().getNazwaStanu());
    }

    @Override
    public void ustawHashCBBDecyzji(SynchronizatorDecyzjiCBB synchronizator) {
        Decyzja decyzja = synchronizator.getDecyzja();
        stanObiektuCBBMapper.zapiszHashCBBDecyzji(decyzja, HasherCBB.przygotuj(decyzja));
    }

    @Override
    public void przywrocPoprzedniStanDecyzji(SynchronizatorDecyzjiCBB synchronizator) {
        stanObiektuCBBMapper.przywrocPoprzedniStanDecyzji(synchronizator.getDecyzja().getId());
    }

    @Override
    public StanSwiadczeniaWCBB pobierzAktualnyStanSwiadczenia(@NonNull Swiadczenie swiadczenie) {
        StanObiektuCBB stan = stanObiektuCBBMapper.pobierzAktualnyStanSwiadczenia(swiadczenie.getId());
        return pobierzStan(stan, StanSwiadczeniaWCBB.class);
    }

    @Override
    public void zapiszAktualnyStanSwiadczenia(SynchronizatorSwiadczeniaCBB synchronizator) {
        Preconditions.checkNotNull(synchronizator.getAktualnyStan());
        Swiadczenie swiadczenie = synchronizator.getSwiadczenie();
        stanObiektuCBBMapper.zapiszAktualnyStanSwiadczenia(swiadczenie.getId(), synchronizator.getAktualnyStan().getNazwaStanu());
    }

    @Override
    public void przywrocPoprzedniStanSwiadczenia(SynchronizatorSwiadczeniaCBB synchronizator) {
        stanObiektuCBBMapper.przywrocPoprzedniStanSwiadczenia(synchronizator.getSwiadczenie().getId());
    }

    @Override
    public void ustawHashCBBSwiadczenia(SynchronizatorSwiadczeniaCBB synchronizator) {
        Swiadczenie swiadczenie = synchronizator.getSwiadczenie();
        stanObiektuCBBMapper.zapiszHashCBBSwiadczenia(swiadczenie, HasherCBB.przygotuj(swiadczenie));
    }

    @Override
    public StanWnioskuWCBB pobierzAktualnyStanWniosku(Wniosek wniosek) {
        // Unlike the other reads, this parameter carries no @NonNull, so a null application
        // surfaces as a NullPointerException from getId() here.
        StanObiektuCBB stan = stanObiektuCBBMapper.pobierzAktualnyStanWniosku(wniosek.getId());
        return pobierzStan(stan, StanWnioskuWCBB.class);
    }

    @Override
    public void zapiszAktualnyStanWniosku(SynchronizatorWnioskuCBB synchronizator) {
        Preconditions.checkNotNull(synchronizator.getAktualnyStan());
        Wniosek wniosek = synchronizator.getWniosek();
        stanObiektuCBBMapper.zapiszAktualnyStanWniosku(wniosek.getId(), synchronizator.getAktualnyStan().getNazwaStanu());
    }

    @Override
    public void ustawHashCBBWniosku(SynchronizatorWnioskuCBB synchronizator) {
        Wniosek wniosek = synchronizator.getWniosek();
        stanObiektuCBBMapper.zapiszHashCBBWniosku(wniosek, HasherCBB.przygotuj(wniosek));
    }

    @Override
    public void przywrocPoprzedniStanWniosku(SynchronizatorWnioskuCBB synchronizator) {
        stanObiektuCBBMapper.przywrocPoprzedniStanWniosku(synchronizator.getWniosek().getId());
    }

    @Override
    public void zapiszCentralneIdOsoby(Osoba osoba, long idCentralne) {
        // The entity itself is passed, not just its id. Central ids are stored only for persons,
        // applications, decisions and benefits.
        stanObiektuCBBMapper.zapiszCentralneIdOsoby(osoba, idCentralne);
    }

    @Override
    public void zapiszCentralneIdWniosku(Wniosek wniosek, long idCentralne) {
        stanObiektuCBBMapper.zapiszCentralneIdWniosku(wniosek, idCentralne);
    }

    @Override
    public void zapiszCentralneIdDecyzji(Decyzja decyzja, long idCentralne) {
        stanObiektuCBBMapper.zapiszCentralneIdDecyzji(decyzja, idCentralne);
    }

    @Override
    public void zapiszCentralneIdSwiadczenia(Swiadczenie swiadczenie, long idCentralne) {
        stanObiektuCBBMapper.zapiszCentralneIdSwiadczenia(swiadczenie, idCentralne);
    }

    // Pobiera bean stanu danej klasy oznaczony kwalifikatorem @Stan o podanej nazwie
    private <T> T pobierzStan(StanObiektuCBB nazwa, Class<T> klasa) {
        // The StanLiteral is built from the stored state. checkNotNull turns a null reference from
        // Beans.getReference into an immediate NullPointerException, so a null state never reaches
        // the caller.
        return Preconditions.checkNotNull(Beans.getReference(klasa, new Annotation[]{new StanLiteral(nazwa)}));
    }
}

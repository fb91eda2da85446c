package pl.ixranix.alimenty.empatia.cbb.dao;

import pl.ixranix.alimenty.empatia.cbb.adres.StanAdresuWCBB;
import pl.ixranix.alimenty.empatia.cbb.adres.SynchronizatorAdresuCBB;
import pl.ixranix.alimenty.empatia.cbb.decyzja.StanDecyzjiWCBB;
import pl.ixranix.alimenty.empatia.cbb.decyzja.SynchronizatorDecyzjiCBB;
import pl.ixranix.alimenty.empatia.cbb.dokument.StanDokumentuWCBB;
import pl.ixranix.alimenty.empatia.cbb.dokument.SynchronizatorDokumentuCBB;
import pl.ixranix.alimenty.empatia.cbb.osoba.StanOsobyWCBB;
import pl.ixranix.alimenty.empatia.cbb.osoba.SynchronizatorOsobyCBB;
import pl.ixranix.alimenty.empatia.cbb.rodzina.StanRodzinyWCBB;
import pl.ixranix.alimenty.empatia.cbb.rodzina.SynchronizatorRodzinyCBB;
import pl.ixranix.alimenty.empatia.cbb.swiadczenie.StanSwiadczeniaWCBB;
import pl.ixranix.alimenty.empatia.cbb.swiadczenie.SynchronizatorSwiadczeniaCBB;
import pl.ixranix.alimenty.empatia.cbb.wniosek.StanWnioskuWCBB;
import pl.ixranix.alimenty.empatia.cbb.wniosek.SynchronizatorWnioskuCBB;
import pl.ixranix.alimenty.model.Decyzja;
import pl.ixranix.alimenty.model.Osoba;
import pl.ixranix.alimenty.model.Rodzina;
import pl.ixranix.alimenty.model.Swiadczenie;
import pl.ixranix.alimenty.model.Wniosek;

/**
 * DAO dla informacji o stanie obiektu wobec CBB.
 */
public interface StanObiektuCBBDAO {

    // ============================= Adres ============================= //

    /**
     * Pobiera stan adresu przechowywany w bazie.
     *
     * @param osoba osoba, której stan adresu chcemy pobrać
     * @return wskaźnik stanu adresu zapisany w bazie
     */
    StanAdresuWCBB pobierzAktualnyStanAdresu(Osoba osoba);

    /**
     * Zapisuje stan adresu w bazie.
     *
     * @param synchronizator synchronizator zmieniający stan, którego stan ma zostać zapisany
     */
    void zapiszAktualnyStanAdresu(SynchronizatorAdresuCBB synchronizator);

    /**
     * Przywraca poprzedni stan adresu.
     *
     * @param synchronizator synchronizator, którego stan ma zostać przywrócony
     */
    void przywrocPoprzedniStanAdresu(SynchronizatorAdresuCBB synchronizator);

    /**
     * Ustawia HashCBB aktualnego adresu.
     *
     * @param synchronizator synchronizator, którego HashCBB zostanie zapisany
     */
    void ustawHashCBBAdresu(SynchronizatorAdresuCBB synchronizator);

    // ========================= Dokument tozsamosci ========================= //

    /**
     * Pobiera stan dokumentu tożsamości przechowywany w bazie.
     *
     * @param osoba osoba, której stan dokumentu tożsamości chcemy pobrać
     * @return wskaźnik stanu dokumentu tożsamości zapisany w bazie
     */
    StanDokumentuWCBB pobierzAktualnyStanDokumentu(Osoba osoba);

    /**
     * Zapisuje stan dokumentu tożsamości w bazie.
     *
     * @param synchronizator synchronizator zmieniający stan, którego stan ma zostać zapisany
     */
    void zapiszAktualnyStanDokumentu(SynchronizatorDokumentuCBB synchronizator);

    /**
     * Przywraca poprzedni stan dokumentu tożsamości.
     *
     * @param synchronizator synchronizator, którego stan ma zostać przywrócony
     */
    void przywrocPoprzedniStanDokumentu(SynchronizatorDokumentuCBB synchronizator);

    // ============================= Osoba ============================= //

    /**
     * Pobiera stan osoby przechowywany w bazie.
     *
     * @param osoba osoba, której stan chcemy pobrać
     * @return wskaźnik stanu osoby zapisany w bazie
     */
    StanOsobyWCBB pobierzAktualnyStanOsoby(Osoba osoba);

    /**
     * Zapisuje stan osoby w bazie.
     *
     * @param synchronizator synchronizator zmieniający stan, którego stan ma zostać zapisany
     */
    void zapiszAktualnyStanOsoby(SynchronizatorOsobyCBB synchronizator);

    /**
     * Przywraca poprzedni stan osoby.
     *
     * @param synchronizator synchronizator, którego stan ma zostać przywrócony
     */
    void przywrocPoprzedniStanOsoby(SynchronizatorOsobyCBB synchronizator);

    /**
     * Ustawia HashCBB aktualnej osoby.
     *
     * @param synchronizator synchronizator, którego HashCBB zostanie zapisany
     */
    void ustawHashCBBOsoby(SynchronizatorOsobyCBB synchronizator);

    // ============================= Rodzina ============================= //

    /**
     * Pobiera stan rodziny przechowywany w bazie.
     *
     * @param rodzina rodzina, której stan chcemy pobrać
     * @return wskaźnik stanu rodziny zapisany w bazie
     */
    StanRodzinyWCBB pobierzAktualnyStanRodziny(Rodzina rodzina);

    /**
     * Zapisuje stan rodziny w bazie.
     *
     * @param synchronizator synchronizator zmieniający stan, którego stan ma zostać zapisany
     */
    void zapiszAktualnyStanRodziny(SynchronizatorRodzinyCBB synchronizator);

    /**
     * Przywraca poprzedni stan rodziny.
     *
     * @param synchronizator synchronizator, którego stan ma zostać przywrócony
     */
    void przywrocPoprzedniStanRodziny(SynchronizatorRodzinyCBB synchronizator);

    // ============================= Decyzja ============================= //

    /**
     * Pobiera stan decyzji przechowywany w bazie.
     *
     * @param decyzja decyzja, której stan chcemy pobrać
     * @return wskaźnik stanu decyzji zapisany w bazie
     */
    StanDecyzjiWCBB pobierzAktualnyStanDecyzji(Decyzja decyzja);

    /**
     * Zapisuje stan decyzji w bazie.
     *
     * @param synchronizator synchronizator zmieniający stan, którego stan ma zostać zapisany
     */
    void zapiszAktualnyStanDecyzji(SynchronizatorDecyzjiCBB synchronizator);

    /**
     * Przywraca poprzedni stan decyzji.
     *
     * @param synchronizator synchronizator, którego stan ma zostać przywrócony
     */
    void przywrocPoprzedniStanDecyzji(SynchronizatorDecyzjiCBB synchronizator);

    /**
     * Ustawia HashCBB aktualnej decyzji.
     *
     * @param synchronizator synchronizator, którego HashCBB zostanie zapisany
     */
    void ustawHashCBBDecyzji(SynchronizatorDecyzjiCBB synchronizator);

    // ============================= Swiadczenie ============================= //

    /**
     * Pobiera stan świadczenia przechowywany w bazie.
     *
     * @param swiadczenie świadczenie, którego stan chcemy pobrać
     * @return wskaźnik stanu świadczenia zapisany w bazie
     */
    StanSwiadczeniaWCBB pobierzAktualnyStanSwiadczenia(Swiadczenie swiadczenie);

    /**
     * Zapisuje stan świadczenia w bazie.
     *
     * @param synchronizator synchronizator zmieniający stan, którego stan ma zostać zapisany
     */
    void zapiszAktualnyStanSwiadczenia(SynchronizatorSwiadczeniaCBB synchronizator);

    /**
     * Przywraca poprzedni stan świadczenia.
     *
     * @param synchronizator synchronizator, którego stan ma zostać przywrócony
     */
    void przywrocPoprzedniStanSwiadczenia(SynchronizatorSwiadczeniaCBB synchronizator);

    /**
     * Ustawia HashCBB aktualnego świadczenia.
     *
     * @param synchronizator synchronizator, którego HashCBB zostanie zapisany
     */
    void ustawHashCBBSwiadczenia(SynchronizatorSwiadczeniaCBB synchronizator);

    // ============================= Wniosek ============================= //

    /**
     * Pobiera stan wniosku przechowywany w bazie.
     *
     * @param wniosek wniosek, którego stan chcemy pobrać
     * @return wskaźnik stanu wniosku zapisany w bazie
     */
    StanWnioskuWCBB pobierzAktualnyStanWniosku(Wniosek wniosek);

    /**
     * Zapisuje stan wniosku w bazie.
     *
     * @param synchronizator synchronizator zmieniający stan, którego stan ma zostać zapisany
     */
    void zapiszAktualnyStanWniosku(SynchronizatorWnioskuCBB synchronizator);

    /**
     * Przywraca poprzedni stan wniosku.
     *
     * @param synchronizator synchronizator, którego stan ma zostać przywrócony
     */
    void przywrocPoprzedniStanWniosku(SynchronizatorWnioskuCBB synchronizator);

    /**
     * Ustawia HashCBB aktualnego wniosku.
     *
     * @param synchronizator synchronizator, którego HashCBB zostanie zapisany
     */
    void ustawHashCBBWniosku(SynchronizatorWnioskuCBB synchronizator);

    // ============================= Ogólne ============================= //

    void zapiszCentralneIdOsoby(Osoba osoba, long centralneId);

    /**
     * Central ids are passed as primitive long, so these methods cannot store a missing id. Each
     * one takes the domain object itself rather than a synchronizer.
     */
    void zapiszCentralneIdWniosku(Wniosek wniosek, long centralneId);

    void zapiszCentralneIdDecyzji(Decyzja decyzja, long centralneId);

    void zapiszCentralneIdSwiadczenia(Swiadczenie swiadczenie, long centralneId);

}

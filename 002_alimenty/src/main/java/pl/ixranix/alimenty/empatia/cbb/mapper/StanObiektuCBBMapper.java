/*
 * MyBatis mapper, obtained through CDI, that keeps a StanObiektuCBB for seven kinds of record
 * (Adresu, Dokumentu, Osoby, Rodziny, Decyzji, Swiadczenia, Wniosku), each through a matching trio
 * of read-current, save-current and restore-previous calls. It also stores a long central id and a
 * String hash against domain objects. The @Param names are the names the SQL statements bind to,
 * so renaming one needs the same change in the mapping.
 */
package pl.ixranix.alimenty.empatia.cbb.mapper;

import org.apache.ibatis.annotations.Param;
import org.mybatis.cdi.Mapper;

import pl.ixranix.alimenty.empatia.cbb.StanObiektuCBB;
import pl.ixranix.alimenty.model.Adres;
import pl.ixranix.alimenty.model.Decyzja;
import pl.ixranix.alimenty.model.Osoba;
import pl.ixranix.alimenty.model.Swiadczenie;
import pl.ixranix.alimenty.model.Wniosek;

@Mapper
public interface StanObiektuCBBMapper {

    /**
     * The Adresu, Dokumentu and Osoby trios all take the same idOsoby key, so one person id
     * reaches three separate stored states; only the statement called decides which one.
     */
    StanObiektuCBB pobierzAktualnyStanAdresu(@Param("idOsoby") int idOsoby);

    void zapiszAktualnyStanAdresu(@Param("idOsoby") int idOsoby, @Param("stan") StanObiektuCBB stan);

    /**
     * Restore receives only the id and no StanObiektuCBB, so the earlier state it returns to must
     * already be held by the storage that the save calls write to.
     */
    void przywrocPoprzedniStanAdresu(@Param("idOsoby") int idOsoby);

    StanObiektuCBB pobierzAktualnyStanDokumentu(@Param("idOsoby") int idOsoby);

    void zapiszAktualnyStanDokumentu(@Param("idOsoby") int idOsoby, @Param("stan") StanObiektuCBB stan);

    void przywrocPoprzedniStanDokumentu(@Param("idOsoby") int idOsoby);

    StanObiektuCBB pobierzAktualnyStanOsoby(@Param("idOsoby") int idOsoby);

    void zapiszAktualnyStanOsoby(@Param("idOsoby") int idOsoby, @Param("stan") StanObiektuCBB stan);

    void przywrocPoprzedniStanOsoby(@Param("idOsoby") int idOsoby);

    /**
     * The Rodziny trio is keyed by idRodziny, not by a person id.
     */
    StanObiektuCBB pobierzAktualnyStanRodziny(@Param("idRodziny") int idRodziny);

    void zapiszAktualnyStanRodziny(@Param("idRodziny") int idRodziny, @Param("stan") StanObiektuCBB stan);

    void przywrocPoprzedniStanRodziny(@Param("idRodziny") int idRodziny);

    StanObiektuCBB pobierzAktualnyStanDecyzji(@Param("idDecyzji") int idDecyzji);

    void zapiszAktualnyStanDecyzji(@Param("idDecyzji") int idDecyzji, @Param("stan") StanObiektuCBB stan);

    void przywrocPoprzedniStanDecyzji(@Param("idDecyzji") int idDecyzji);

    StanObiektuCBB pobierzAktualnyStanSwiadczenia(@Param("idSwiadczenia") int idSwiadczenia);

    void zapiszAktualnyStanSwiadczenia(@Param("idSwiadczenia") int idSwiadczenia, @Param("stan") StanObiektuCBB stan);

    void przywrocPoprzedniStanSwiadczenia(@Param("idSwiadczenia") int idSwiadczenia);

    StanObiektuCBB pobierzAktualnyStanWniosku(@Param("idWniosku") int idWniosku);

    void zapiszAktualnyStanWniosku(@Param("idWniosku") int idWniosku, @Param("stan") StanObiektuCBB stan);

    void przywrocPoprzedniStanWniosku(@Param("idWniosku") int idWniosku);

    /**
     * Central ids are long, while the ids of the state calls above are int, and these calls take
     * the whole domain object rather than a bare id.
     */
    void zapiszCentralneIdOsoby(@Param("osoba") Osoba osoba, @Param("idCentralne") long idCentralne);

    void zapiszCentralneIdWniosku(@Param("wniosek") Wniosek wniosek, @Param("idCentralne") long idCentralne);

    void zapiszCentralneIdDecyzji(@Param("decyzja") Decyzja decyzja, @Param("idCentralne") long idCentralne);

    void zapiszCentralneIdSwiadczenia(@Param("swiadczenie") Swiadczenie swiadczenie, @Param("idCentralne") long idCentralne);

    /**
     * Hashes exist for Osoba, Wniosek, Adres, Decyzja and Swiadczenie but not for Dokumentu or
     * Rodziny, and Adres has a hash but no central id.
     */
    void zapiszHashCBBOsoby(@Param("osoba") Osoba osoba, @Param("hash") String hash);

    void zapiszHashCBBWniosku(@Param("wniosek") Wniosek wniosek, @Param("hash") String hash);

    void zapiszHashCBBAdresu(@Param("adres") Adres adres, @Param("hash") String hash);

    void zapiszHashCBBDecyzji(@Param("decyzja") Decyzja decyzja, @Param("hash") String hash);

    void zapiszHashCBBSwiadczenia(@Param("swiadczenie") Swiadczenie swiadczenie, @Param("hash") String hash);
}

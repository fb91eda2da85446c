/*
 * Declares a CDI-discovered MyBatis mapper with one query that selects persons from creditors'
 * applications matching a KryteriumOsobyZWniosku. Each result row is flattened into a Wynik that
 * carries the person, the application and the creditor side by side.
 */
package pl.ixranix.alimenty.mapper;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

import lombok.Data;

import org.mybatis.cdi.Mapper;

import pl.ixranix.alimenty.model.enums.StopienPokrewienstwaZUprawnionym;
import pl.ixranix.alimenty.wyszukiwanie.kryterium.KryteriumOsobyZWniosku;

@Mapper
public interface WyszukiwanieOsobZWnioskuMapper {

    /** Osoba z wniosku wierzyciela spelniajaca kryterium, z wnioskiem i wierzycielem. */
    @Data
    class Wynik implements Serializable {
        private static final long serialVersionUID = 1L;
        private Integer idOsoby;
        private String imie;
        private String nazwisko;
        private String pesel;
        private Date dataUrodzenia;
        private Date dataZgonu;
        private StopienPokrewienstwaZUprawnionym stopienPokrewienstwa;
        private Integer idWniosku;
        private String nrWniosku;
        private Date dataWniosku;
        private Integer idWierzyciela;
        private String imieWierzyciela;
        private String nazwiskoWierzyciela;
    }

    List<Wynik> wyszukaj(KryteriumOsobyZWniosku kryterium);
}

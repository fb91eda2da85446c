/*
 * MyBatis mapper for Wiadomosc records: inserting, looking up by id or messageId, status and date
 * updates, and searches by service, person or application. Two nested types carry a query's rows
 * and its parameters. The default pobierzWywolania builds a ParametryZapytania with a one-day
 * window and hands it to znajdz.
 */
package pl.ixranix.alimenty.empatia.mapper;

import java.io.Serializable;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.util.List;
import java.util.Map;

import lombok.Builder;
import lombok.Data;
import lombok.Getter;
import lombok.Setter;

import org.apache.ibatis.annotations.Param;
import org.mybatis.cdi.Mapper;

import pl.ixranix.alimenty.empatia.model.Wiadomosc;
import pl.ixranix.alimenty.empatia.model.enums.Usluga;
import pl.ixranix.alimenty.empatia.service.ListaKomunikatowKrus;
import pl.ixranix.alimenty.model.Osoba;
import pl.ixranix.alimenty.model.Pracownik;
import pl.ixranix.alimenty.model.Wniosek;

@Mapper
public interface WiadomoscMapper {

    /**
     * Row type for the services called for an application. localPart and operacja together
     * identify a Usluga.
     */
    @Getter
    @Setter
    class UslugaNaWniosku implements Serializable {

        private static final long serialVersionUID = 1L;

        private Integer id;

        private String localPart;

        private String operacja;

        private LocalDateTime czas;

        private Osoba osoba;

        private Pracownik pracownik;

        /**
         * Returns the matching Usluga's description. With no match it joins the two raw values:
         * localPart "a" and operacja "b" give "a - b".
         */
        public String getOpis() {
            Usluga usluga = Usluga.pobierz(localPart, operacja);
            if (usluga != null) {
                return usluga.getOpis();
            } else {
                return localPart + " - " + operacja;
            }
        }

        /**
         * May return null for an unknown pair, the same case getOpis falls back on.
         */
        public Usluga getUsluga() {
            return Usluga.pobierz(localPart, operacja);
        }
    }

    /**
     * Lombok builder and data class. Any field left unset by the builder stays null and reaches
     * the SQL as null.
     */
    @Builder
    @Data
    class ParametryZapytania {

        private Osoba osoba;

        private Wniosek wniosek;

        private Usluga usluga;

        private LocalDate dataOd;

        private LocalDate dataDo;
    }

    void wstaw(Wiadomosc wiadomosc);

    /**
     * Returns the number of updated rows, so 0 means no message carries that messageId.
     */
    int ustawDodatkowyAtrybutWiadomosci(@Param("messageId") String messageId, @Param("atrybut") String atrybut);

    Wiadomosc znajdzPoMessageId(@Param("messageId") String messageId);

    List<Wiadomosc> znajdzWiadomosciZUSDoWczytaniaOdpowiedzi();

    List<Wiadomosc> znajdzWiadomosciKrusDoWczytaniaOdpowiedzi(@Param("parametry") ListaKomunikatowKrus.ParametryWyszukiwaniaKomunikatowKrus parametry);

    int liczbaWiadomosciKrusDoWczytania(@Param("parametry") ListaKomunikatowKrus.ParametryWyszukiwaniaKomunikatowKrus parametry);

    void aktualizujStatusZlecenia(@Param("idWiadomosci") Long idWiadomosci, @Param("statusZlecenia") Integer statusZlecenia);

    List<Map<String, Object>> listaWiadomosciOsobyFiltr(Map<String, Object> parametry);

    int liczbaWiadomosciOsobyFiltr(Map<String, Object> parametry);

    Wiadomosc znajdzPoId(@Param("idWiadomosci") Long idWiadomosci);

    int liczbaWiadomosciDlaWniosku(@Param("idWniosku") Integer idWniosku);

    /**
     * The id is a primitive long, so a null Long fails on unboxing. The int result is the
     * updated-row count.
     */
    int ustawDateOstatniejAktualizacji(@Param("id") long idWiadomosci, @Param("ostatniaAktualizacjaZlecenia") LocalDateTime ostatniaAktualizacjaZlecenia);

    List<UslugaNaWniosku> znajdzUslugiWywolaneDlaWniosku(@Param("wniosek") Wniosek wniosek);

    List<Wiadomosc> znajdz(@Param("parametry") ParametryZapytania parametry);

    Wiadomosc znajdzWywolanieEpodatkiDoPonowienia();

    List<Wiadomosc> znajdzEpodatkiDoPonowienia();

    List<Wiadomosc> znajdzEpodatkiDoOdebraniaWyniku();

    /**
     * Sets dataOd to one day before today in the JVM default zone and leaves dataDo null. The
     * search is therefore open-ended forward, and its limits depend on the SQL in znajdz.
     */
    default List<Wiadomosc> pobierzWywolania(Osoba osoba, Wniosek wniosek, Usluga usluga) {
        ParametryZapytania parametry = ParametryZapytania.builder()
                .osoba(osoba)
                .wniosek(wniosek)
                .usluga(usluga)
                .dataOd(LocalDate.now().minusDays(1))
                .build();
        return znajdz(parametry);
    }

    List<Osoba> znajdzOsobyZWnioskuZOdpowiedziaMF(Wniosek wniosek);

}

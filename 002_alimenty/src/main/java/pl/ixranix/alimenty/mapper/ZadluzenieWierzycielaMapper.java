/*
 * MyBatis mapper whose calculator queries take parameter objects declared as nested classes here.
 * The statements read those objects' properties by name through the getters that Lombok @Data
 * generates, so renaming a field changes the property the SQL sees.
 */
package pl.ixranix.alimenty.mapper;

import java.time.LocalDate;
import java.util.Date;
import java.util.List;
import java.util.Map;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NonNull;
import lombok.RequiredArgsConstructor;

import org.apache.ibatis.annotations.Param;
import org.mybatis.cdi.Mapper;

import pl.ixranix.alimenty.model.DecyzjaWsNaleznosci;
import pl.ixranix.alimenty.model.NaleznoscPozycja;
import pl.ixranix.alimenty.model.NaleznoscZaOkres;
import pl.ixranix.alimenty.model.Osoba;

@Mapper
public interface ZadluzenieWierzycielaMapper {

    List<NaleznoscZaOkres> znajdzOkresyNienalezniePobranychSwiadczen(ParametryWyszukiwaniaDoKalkulatora parametry);

    List<NaleznoscPozycja> znajdzSplaconePozycjeNaleznosci(ParametryWyszukiwaniaDoKalkulatora parametry);

    List<NaleznoscPozycja> znajdzUmorzonePozycjeNaleznosci(ParametryWyszukiwaniaDoKalkulatora parametry);

    /**
     * A single-value return: MyBatis returns null when no row matches and throws
     * TooManyResultsException when the statement yields more than one row.
     */
    LocalDate znajdzPierwszaWyplateDlaSwiadczeniaZOkresu(ParametryWyszukiwaniaWyplatyWOkresie parametry);

    /**
     * Data pierwszej zrealizowanej wypłaty świadczenia za miesiące od rokOd/miesiacOd do rokDo/miesiacDo
     * (klucze mapy jak w ZadluzenieWierzycielaMapperUtil); pusta lista, gdy wypłat nie było.
     */
    List<Date> znajdzPierwszaWyplateDlaSwiadczeniaZPrzedzialuDat(Map<String, Object> parametry);

    /**
     * A boxed Integer return, so a null result reaches the caller instead of failing on unboxing.
     */
    Integer liczbaDecyzjiWygaszajacychDlaDecyzjWsNaleznosci(@Param("idDecyzjiWsNaleznosci") Integer idDecyzjiWsNaleznosci,
                                                            @Param("dataOd") LocalDate dataOd, @Param("dataDo") LocalDate dataDo);


    @Data
    @AllArgsConstructor
    class ParametryWyszukiwaniaWyplatyWOkresie {

        private Integer idSwiadczenia;
        private LocalDate nienalezneOd;
        private LocalDate nienalezneDo;

    }

    @Data
    @AllArgsConstructor
    @RequiredArgsConstructor
    class ParametryWyszukiwaniaDoKalkulatora {

        @NonNull private Osoba wierzyciel;
        @NonNull private LocalDate stanNaDzien;
        private DecyzjaWsNaleznosci decyzjaWsNaleznosci;
    }
}

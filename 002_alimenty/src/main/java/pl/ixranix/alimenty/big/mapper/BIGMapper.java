/*
 * Declares MyBatis statements, bound through CDI, for per-BIG credentials and for per-position
 * export state such as operation status, KRD order identifiers and operation types. Generic
 * credentials are read and written per BIG through one pair of methods, with separate typed pairs
 * for Infomonitor and KIDT.
 */
package pl.ixranix.alimenty.big.mapper;

import java.util.List;

import org.apache.ibatis.annotations.Param;
import org.mybatis.cdi.Mapper;

import pl.ixranix.alimenty.big.model.BIG;
import pl.ixranix.alimenty.big.model.BIGDaneDoUwierzytelnienia;
import pl.ixranix.alimenty.big.model.InfomonitorDaneDoUwierzytelnienia;
import pl.ixranix.alimenty.big.model.KIDTDaneDoUwierzytelnienia;
import pl.ixranix.alimenty.big.model.PozycjaEksportuDoBIG;

@Mapper
public interface BIGMapper {

    void zapiszStatusOperacjiPozycjiEksportu(@Param("idPozycjiEksportu") Long idPozycjiEksportu, @Param("statusOperacji") PozycjaEksportuDoBIG.StatusOperacji statusOperacji, @Param("big") BIG big);

    InfomonitorDaneDoUwierzytelnienia pobierzDaneDoUwierzytelnieniaInfomonitor();

    void zapiszDaneDoUwierzytelnieniaInfomonitor(InfomonitorDaneDoUwierzytelnienia daneDoUwierzytelnienia);

    KIDTDaneDoUwierzytelnienia pobierzDaneDoUwierzytelnieniaKIDT();

    void zapiszDaneDoUwierzytelnieniaKIDT(KIDTDaneDoUwierzytelnienia daneDoUwierzytelnienia);

    BIGDaneDoUwierzytelnienia pobierzDaneDoUwierzytelnienia(@Param("big") BIG big);

    void zapiszDaneDoUwierzytelnienia(@Param("big") BIG big, @Param("dane") BIGDaneDoUwierzytelnienia dane);

    void aktualizujDaneDoUwierzytelnienia(@Param("big") BIG big, @Param("dane") BIGDaneDoUwierzytelnienia dane);

    void zapiszZlecenieKRD(@Param("idPozycjiEksportu") Long idPozycjiEksportu, @Param("identyfikatorZlecenia") String identyfikatorZlecenia);

    void zmienTypOperacjiDlaPozycjiKRD(@Param("idPozycjiEksportu") Long idPozycjiEksportu, @Param("typOperacji") PozycjaEksportuDoBIG.TypOperacji typOperacji);

    List<PozycjaEksportuDoBIG> pobierzPozycjeDoPrzetworzeniaOdpowiedziKRD();

    /**
     * Takes the BIG as a named parameter. The credentials DAO calls it before every save, so a
     * BIG's old credentials are removed first.
     */
    void skasujDaneUwierzytelnienia(@Param("big") BIG big);

    int liczbaDodanychLubZaktualizowanychIGDlaDluznika(int idDluznika);
}

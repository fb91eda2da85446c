/*
 * Declares MyBatis statements over export positions. They insert, find, update and delete single
 * positions, list an export's positions or those pending export per BIG, and count or set
 * operation statuses per BIG and export.
 */
package pl.ixranix.alimenty.big.mapper;

import java.math.BigInteger;
import java.util.List;

import org.apache.ibatis.annotations.Param;
import org.mybatis.cdi.Mapper;

import pl.ixranix.alimenty.big.model.BIG;
import pl.ixranix.alimenty.big.model.PozycjaEksportuDoBIG;

@Mapper
public interface PozycjaEksportuDoBIGMapper {

    void wstaw(PozycjaEksportuDoBIG pozycja);

    List<PozycjaEksportuDoBIG> pobierzPozycje(@Param("idEksportu") long idEksportu, @Param("nazwisko") String nazwisko, @Param("imie") String imie);

    /**
     * Returns the affected row count, so 0 means no position had that id.
     */
    int skasuj(@Param("idPozycjiEksportu") long idPozycjiEksportu);

    int aktualizuj(@Param("pozycja") PozycjaEksportuDoBIG pozycja);

    List<PozycjaEksportuDoBIG> pobierzPozycjeDoEksportu(@Param("big") BIG big);

    List<PozycjaEksportuDoBIG> pobierzPozycjeDoEksportuKRD();

    int ustawStatusPozycjiEksportu(@Param("big") BIG big, @Param("statusOperacji") PozycjaEksportuDoBIG.StatusOperacji statusOperacji, @Param("idEksportu") Long idEksportu);

    int liczbaPozycjiDoWyslania(@Param("big") BIG big, @Param("idEksportu") Long idEksportu);

    /**
     * The export-position DAO calls this once per BIG value to build a count for every BIG.
     */
    int liczbaPozycjiZeStatusemDlaBIG(@Param("idEksportu") Long idEksportu, @Param("statusOperacji") PozycjaEksportuDoBIG.StatusOperacji statusOperacji, @Param("big") BIG big);

    PozycjaEksportuDoBIG znajdzPoId(Long id);

    int liczbaPozycjiZeStatusemNULL(Long id);

    void ustawStatusPozycji(@Param("big") BIG big, @Param("statusOperacji") PozycjaEksportuDoBIG.StatusOperacji statusOperacji, @Param("pozycja") PozycjaEksportuDoBIG pozycja);

    /**
     * The KIDT case identifier is a BigInteger, so values beyond the long range fit.
     */
    void aktualizujKIDTCaseID(@Param("kidtCaseID") BigInteger kidtCaseID, @Param("idPozycjiEksportu") Long idPozycjiEksportu);

    void wyczyscKIDTCaseIdDlaDluznika(@Param("idDluznika") Integer idDluznika);
}

package pl.ixranix.alimenty.big.mapper;

import java.util.List;

import org.apache.ibatis.annotations.Param;
import org.mybatis.cdi.Mapper;

import pl.ixranix.alimenty.big.model.BIG;
import pl.ixranix.alimenty.big.model.BladOdpowiedziWywolaniaUslugi;

/**
 * Mapper do tabeli zawierającej błędy, które wystąpiły
 * przy wywołaniu usługi BIG.
 */
@Mapper
public interface BladOdpowiedziWywolaniaUslugiMapper {

    /**
     * Metoda dodaje do bazy jeden rekord.
     * @param blad rekord do zapisania
     */
    void zapisz(BladOdpowiedziWywolaniaUslugi blad);

    /**
     * Metoda zwraca błędy, które wystąpiły w ramach danego eksportu BIG.
     *
     * @param idEksportu id eksportu
     * @param big BIG
     * @return lista błędów
     */
    List<BladOdpowiedziWywolaniaUslugi> pobierzBledyDlaBIG(@Param("idEksportu") long idEksportu, @Param("big") BIG big);

    /**
     * Metoda usuwa rekord.
     *
     * @param blad rekord
     */
    void skasuj(BladOdpowiedziWywolaniaUslugi blad);

}

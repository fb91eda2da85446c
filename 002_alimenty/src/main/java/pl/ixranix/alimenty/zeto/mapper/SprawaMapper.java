/*
 * MyBatis mapper for cases: insert, full update, and a separate folder-location update. Cases can
 * be looked up by id, intake id, application, debtor application, debtor decision or letter, and
 * listed for a debtor.
 */
package pl.ixranix.alimenty.zeto.mapper;

import java.util.List;

import org.mybatis.cdi.Mapper;

import pl.ixranix.alimenty.model.DecyzjaWsDluznika;
import pl.ixranix.alimenty.model.Korespondencja;
import pl.ixranix.alimenty.model.Osoba;
import pl.ixranix.alimenty.model.Wniosek;
import pl.ixranix.alimenty.model.WniosekWsDluznika;
import pl.ixranix.alimenty.zeto.model.Sprawa;

@Mapper
public interface SprawaMapper {

    void wstaw(Sprawa sprawa);

    void zaktualizuj(Sprawa sprawa);

    /**
     * Updates only the folder location, apart from the full update in zaktualizuj.
     */
    void aktualizujLokalizacjeTeczki(Sprawa sprawa);

    Sprawa znajdzPoId(Integer id);

    Sprawa znajdzPoIdPrzyjecia(int idPrzyjecia);

    Sprawa znajdzDlaWniosku(Wniosek wniosek);

    Sprawa znajdzDlaWnioskuDluznika(WniosekWsDluznika wniosek);

    Sprawa znajdzDlaDecyzjiDluznika(DecyzjaWsDluznika decyzja);

    Sprawa znajdzDlaPisma(Korespondencja pismo);

    List<Sprawa> znajdzSprawyPowiazaneZDluznikiem(Osoba osoba);

}

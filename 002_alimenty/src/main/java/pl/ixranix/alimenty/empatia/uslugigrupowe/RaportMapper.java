/*
 * MyBatis CDI mapper for reports: saving, lookup by id, listing all reports or those of each
 * service type, checking whether every item has been handled, updating status, and fetching
 * reports awaiting confirmation.
 */
package pl.ixranix.alimenty.empatia.uslugigrupowe;

import java.util.List;

import org.mybatis.cdi.Mapper;

import pl.ixranix.alimenty.empatia.uslugigrupowe.men.RaportMEN;
import pl.ixranix.alimenty.empatia.uslugigrupowe.mnisw.RaportMNISW;
import pl.ixranix.alimenty.empatia.uslugigrupowe.zus.RaportZUS;

@Mapper
public interface RaportMapper {
    
    void zapisz(Raport raport);
    
    Raport znajdzPoId(Integer id);

    List<Raport> znajdzWszystkieRaporty();

    List<RaportMEN> znajdzWszystkieRaportyMEN();

    List<RaportMNISW> znajdzWszystkieRaportyMNISW();

    List<RaportZUS> znajdzWszystkieRaportyZUS();

    /**
     * RaportController uses this together with the remaining days to decide whether to archive.
     */
    boolean czyWszystkiePozycjeZostalyObsluzone(Raport raport);

    void aktualizujStatus(Raport raport);

    List<Raport> pobierzDoPotwierdzenia();
}

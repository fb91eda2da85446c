/*
 * Creates a signed decision of 500 and takes its first benefit. It then stores an entity with an
 * account, and a charge of 120 on that benefit covering only the current month. A list for the
 * entity is generated with GeneratorListyWyplatNaPodmiot, and the test checks that its single
 * position carries the charge's 120 and the entity's account, not the benefit's 500. The entity is
 * stored first because both the charge and the list number use its id.
 */
package pl.ixranix.alimenty.listaWyplat;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.math.BigDecimal;
import java.time.LocalDate;
import java.time.Year;
import java.time.YearMonth;
import java.util.Date;
import java.util.List;
import java.util.Set;

import javax.enterprise.inject.spi.CDI;

import org.junit.jupiter.api.Test;

import pl.ixranix.alimenty.dao.PozycjaListyDAO;
import pl.ixranix.alimenty.dao.SwiadczenieDAO;
import pl.ixranix.alimenty.mapper.ObciazenieMapper;
import pl.ixranix.alimenty.mapper.PodmiotMapper;
import pl.ixranix.alimenty.model.Decyzja;
import pl.ixranix.alimenty.model.ListaWyplat;
import pl.ixranix.alimenty.model.Obciazenie;
import pl.ixranix.alimenty.model.Podmiot;
import pl.ixranix.alimenty.model.PozycjaListy;
import pl.ixranix.alimenty.model.Slowo;
import pl.ixranix.alimenty.model.Swiadczenie;
import pl.ixranix.alimenty.model.enums.StatusDecyzji;
import pl.ixranix.alimenty.wierzyciel.WierzycielTest;
import pl.ixranix.alimenty.wierzyciel.decyzja.DecyzjaTest;
import pl.ixranix.common.model.NRB;

/** A payment list per entity pays this month's charges on benefits to the entity's account. */
class ListaWyplatNaPodmiotTest {

    @Test
    void listaNaPodmiotZawieraObciazenia() throws Exception {
        Decyzja decyzja = DecyzjaTest.dodajDecyzjePrzyznajaca(500, StatusDecyzji.PODPISANA,
                new Date(System.currentTimeMillis() - 30L * 24 * 3600 * 1000), "3");
        // Takes the first benefit of the decision; get(0) needs the decision to have at least one.
        Swiadczenie swiadczenie = CDI.current().select(SwiadczenieDAO.class).get().listaSwiadczenDecyzja(decyzja.getId()).get(0);
        Podmiot podmiot = new Podmiot();
        podmiot.setNazwa("Dom Dziecka " + WierzycielTest.pesel());
        podmiot.setNrKonta(NRB.valueOf("83101010230000261395100000"));
        CDI.current().select(PodmiotMapper.class).get().wstaw(podmiot);
        Obciazenie obciazenie = new Obciazenie();
        obciazenie.setSwiadczenie(swiadczenie);
        obciazenie.setPodmiot(podmiot);
        // The charge both starts and ends in the current month, so it falls only in the month the
        // list is generated for.
        obciazenie.setMiesiacOd(YearMonth.now());
        obciazenie.setMiesiacDo(YearMonth.now());
        obciazenie.setKwota(new BigDecimal("120"));
        CDI.current().select(ObciazenieMapper.class).get().wstaw(obciazenie);

        ParametryOgolne ogolne = new ParametryOgolne();
        // Year and month are taken from the current date to match the charge's month.
        ogolne.setRok(Year.now());
        ogolne.setMiesiac(YearMonth.now().getMonth());
        ogolne.setDataUtworzenia(LocalDate.now());
        ogolne.setDataRealizacji(LocalDate.now());
        Slowo przelew = new Slowo();
        przelew.setKod("3");
        ogolne.setSposobRealizacji(przelew);
        // getId() is read after wstaw, which fills the id used in the list number.
        ogolne.setNumerListy("LP/" + podmiot.getId());
        // Only benefits of kind 701100 are considered, the kind of the charged benefit.
        ogolne.setKodRodzajuSwiadczenia(Set.of("701100"));
        ListaWyplat lista = CDI.current().select(GeneratorListyWyplatNaPodmiot.class).get()
                .generuj(new GeneratorListyWyplatNaPodmiot.Parametry(podmiot, ogolne));

        // Positions are read back from the DAO by the list's id, so what was stored is what gets
        // checked.
        List<PozycjaListy> pozycje = CDI.current().select(PozycjaListyDAO.class).get().listaPozycjiWyplat(lista.getId());
        assertEquals(1, pozycje.size());
        assertEquals(120.0, pozycje.get(0).getKwota());
        assertEquals("83101010230000261395100000", pozycje.get(0).getNrKonta());
    }
}

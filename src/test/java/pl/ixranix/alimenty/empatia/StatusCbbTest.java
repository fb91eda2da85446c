package pl.ixranix.alimenty.empatia;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import javax.enterprise.inject.spi.CDI;

import org.junit.jupiter.api.Test;

import pl.ixranix.alimenty.Program;
import pl.ixranix.alimenty.StronaJsf;
import pl.ixranix.alimenty.empatia.action.BledneWysylkiCBBController;
import pl.ixranix.alimenty.empatia.action.EmpatiaAktualizujStatusCBBAction;
import pl.ixranix.alimenty.empatia.cbb.mapper.CBBMapper;
import pl.ixranix.alimenty.empatia.cbb.model.CBB;
import pl.ixranix.alimenty.model.Osoba;

/** J166: schedule an object's synchronisation with CBB, and send a failed send again. */
class StatusCbbTest {

    @Test
    void synchronizacjaIPonownaWysylka() throws Exception {
        Osoba osoba = Akcje.osoba("02231505675", "Piotr", "Nowak");
        EmpatiaAktualizujStatusCBBAction akcja = Akcje.akcja(EmpatiaAktualizujStatusCBBAction.class);
        CBB cbb = new CBB();
        cbb.setIdOsoby(osoba.getId());
        akcja.setCbb(cbb);
        akcja.after();
        akcja.aktualizujWCBB();
        assertEquals(CBB.CBBStatus.NIEZSYNCHRONIZOWANE, akcja.getCbb().getStatus());

        // The same object found again by its person; a failed send is offered again.
        CBBMapper cbbMapper = CDI.current().select(CBBMapper.class).get();
        EmpatiaAktualizujStatusCBBAction ponownie = Akcje.akcja(EmpatiaAktualizujStatusCBBAction.class);
        CBB tegoSamego = new CBB();
        tegoSamego.setIdOsoby(osoba.getId());
        ponownie.setCbb(tegoSamego);
        ponownie.after();
        assertEquals(akcja.getCbb().getId(), ponownie.getCbb().getId());
        cbbMapper.ustawStatus(ponownie.getCbb().getId(), CBB.CBBStatus.BLAD);

        try (StronaJsf strona = new StronaJsf()) {
            BledneWysylkiCBBController bledne = Program.utworz(BledneWysylkiCBBController.class);
            CBB blad = bledne.getBledneWysylki().stream().filter(c -> c.getId().equals(akcja.getCbb().getId())).findFirst().orElseThrow();
            assertEquals("/jsf/empatia/bledneWysylkiCBB.xhtml?faces-redirect=true", bledne.oznaczDoPonownejWysylki(blad));
        }
        assertTrue(Program.utworz(BledneWysylkiCBBController.class).getBledneWysylki().stream()
                .noneMatch(c -> c.getId().equals(akcja.getCbb().getId())));
    }
}

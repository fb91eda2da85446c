/*
 * Sends a case's metric entries to the ADASWS service. First, every stored entry that has lost its
 * activity and has not yet been sent as a deletion is sent as a deletion. Then each activity of
 * the newest case for the application is sent as an update if it already has an entry, or as an
 * insertion if it does not. Each successful call stores the returned entry id and the operation on
 * the local entry, so the next run can tell these cases apart.
 */
package pl.ixranix.alimenty.zeto;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import javax.enterprise.context.ApplicationScoped;
import javax.inject.Inject;

import lombok.AllArgsConstructor;
import lombok.NoArgsConstructor;

import pl.koszalin.zeto.ws.adas.ADASWS;
import pl.koszalin.zeto.ws.adas.DodajMetrykeSprawyOPSParams;
import pl.koszalin.zeto.ws.adas.DodajMetrykeSprawyOPSWrapper;
import pl.koszalin.zeto.ws.adas.SOAPException_Exception;
import pl.ixranix.alimenty.dao.SprawaDAO;
import pl.ixranix.alimenty.mapper.CzynnoscMapper;
import pl.ixranix.alimenty.model.Czynnosc;
import pl.ixranix.alimenty.model.Wniosek;
import pl.ixranix.alimenty.service.ZalogowanyPracownikService;
import pl.ixranix.alimenty.utils.WersjaAplikacji;
import pl.ixranix.alimenty.utils.time.JavaLocalDate;
import pl.ixranix.alimenty.zeto.mapper.PozycjaMetrykiMapper;
import pl.ixranix.alimenty.zeto.model.OperacjaNaMetryce;
import pl.ixranix.alimenty.zeto.model.PozycjaMetryki;
import pl.ixranix.alimenty.zeto.model.Sprawa;
import pl.ixranix.integracja.zeto.BladUslugiZeto;

@ApplicationScoped
@NoArgsConstructor(force = true)
@AllArgsConstructor(onConstructor = @__({@Inject}))
public class PrzekazanieMetrykiSprawy {

    // SOAP port that carries every insertion, update and deletion; all of them go through
    // przekazPozycje.
    private ADASWS usluga;

    private PozycjaMetrykiMapper pozycjaMetrykiMapper;

    private UprawnieniaPracownikaEkancelarii uprawnieniaPracownikaEkancelarii;

    private ZalogowanyPracownikService zalogowanyPracownikService;

    private SprawaDAO sprawaDAO;

    private CzynnoscMapper czynnoscMapper;

    private WersjaAplikacji wersjaAplikacji;

    public void przekaz(Sprawa sprawa) {
        try {

            // Deletions run before the application check, so orphaned entries are still sent as
            // deletions when the method then throws for a missing application.
            usunPozycjeMetryki(sprawa);

            // A case without its own application takes it from its intake; with neither there is
            // nothing to pass on.
            Wniosek wniosek = (sprawa.getWniosek() != null) ? sprawa.getWniosek()
                    : sprawa.getPrzyjecie() != null ? sprawa.getPrzyjecie().getWniosek() : null;
            if (wniosek == null) {
                throw new IllegalStateException("Sprawa nie ma powiązanego wniosku");
            }
            przekazCzynnosci(sprawa, wniosek);
        } catch (SOAPException_Exception e) {
            // Transport-level SOAP failures are rethrown unchecked; a fault code reported inside a
            // response comes out of przekazPozycje as BladUslugiZeto instead.
            throw new RuntimeException(e);
        }
    }

    private void usunPozycjeMetryki(Sprawa sprawa) throws SOAPException_Exception {
        // The USUNIECIE check keeps a rerun from sending the same deletion twice, because an entry
        // sent once is saved with that operation.
        List<PozycjaMetryki> pozycjeMetrykiDoUsuniecia = pozycjaMetrykiMapper.znajdzDlaSprawy(sprawa)
                .stream()
                .filter(p -> p.getCzynnosc() == null && p.getOstatniaOperacja() != OperacjaNaMetryce.USUNIECIE)
                .collect(Collectors.toList());
        for (PozycjaMetryki pozycjaMetryki : pozycjeMetrykiDoUsuniecia) {
            przekazPozycje(pozycjaMetryki, sprawa, OperacjaNaMetryce.USUNIECIE);
        }
    }

    private void przekazCzynnosci(Sprawa sprawa, Wniosek wniosek) throws SOAPException_Exception {
        List<Czynnosc> czynnosci = pobierzCzynnosci(wniosek);
        for (Czynnosc metrykaCzynnosc : czynnosci) {
            // A new activity is sent as WSTAWIENIE; the entry saved afterwards makes the same
            // activity an AKTUALIZACJA on the next run.
            PozycjaMetryki pozycjaMetryki = pozycjaMetrykiMapper.znajdzDlaSprawyICzynnosci(sprawa, metrykaCzynnosc);
            if (pozycjaMetryki == null) {
                pozycjaMetryki = utworzNowaPozycjeMetryki(sprawa, metrykaCzynnosc);
                przekazPozycje(pozycjaMetryki, sprawa, OperacjaNaMetryce.WSTAWIENIE);
            } else {
                przekazPozycje(pozycjaMetryki, sprawa, OperacjaNaMetryce.AKTUALIZACJA);
            }
        }
    }

    private void przekazPozycje(PozycjaMetryki pozycjaMetryki, Sprawa sprawa, OperacjaNaMetryce operacjaNaMetryce) throws SOAPException_Exception {
        DodajMetrykeSprawyOPSParams parametry = utworzParametry(sprawa, pozycjaMetryki, operacjaNaMetryce);
        DodajMetrykeSprawyOPSWrapper odpowiedz = usluga.dodajMetrykeSprawyOPS(parametry);
        // Only a positive fault code counts as failure, and the method stops before saving, so the
        // local entry keeps its previous id and operation.
        if (odpowiedz.getFaultCode() > 0) {
            throw new BladUslugiZeto(odpowiedz.getFaultCode(), odpowiedz.getFaultMsg());
        }
        // The id assigned by the service is kept so later updates and deletions can name the entry
        // in ID_POZ_METRYKI.
        pozycjaMetryki.setIdPozMetryki(odpowiedz.getID_POZ_METRYKI());
        pozycjaMetryki.setOstatniaOperacja(operacjaNaMetryce);
        pozycjaMetrykiMapper.zapisz(pozycjaMetryki);
    }

    private DodajMetrykeSprawyOPSParams utworzParametry(Sprawa sprawa, PozycjaMetryki pozycjaMetryki, OperacjaNaMetryce operacjaNaMetryce) {
        DodajMetrykeSprawyOPSParams parametry = new DodajMetrykeSprawyOPSParams();
        parametry.setID_SPRAWY(sprawa.getIdSprawy());
        parametry.setNAZWA_SYSTEMU(wersjaAplikacji.getPelnaNazwa());
        parametry.setLOGIN_UZYTKOWNIKA(uprawnieniaPracownikaEkancelarii.pobierzLoginEKancelariiZalogowanegoPracownika());
        // An entry not yet sent has no id, so an insertion leaves the field unset.
        if (pozycjaMetryki.getIdPozMetryki() != null) {
            parametry.setID_POZ_METRYKI(pozycjaMetryki.getIdPozMetryki());
        }
        parametry.setTYP_OPERACJI(operacjaNaMetryce.getValue());
        // Deleted entries have no activity (see the filter in usunPozycjeMetryki), so today's date
        // and the text "brak" stand in for it; the other operations need the activity, its date
        // and its description.
        parametry.setDATA_CZYNNOSCI((operacjaNaMetryce == OperacjaNaMetryce.USUNIECIE ? LocalDate.now() : JavaLocalDate.from(pozycjaMetryki.getCzynnosc().getData())).toString());
        parametry.setOPIS_CZYNNOSCI(operacjaNaMetryce == OperacjaNaMetryce.USUNIECIE ? "brak" : pozycjaMetryki.getCzynnosc().getOpisCzynnosci().getTekst());
        parametry.setOPIS_DOKUMENTU_CZYNNOSCI(sprawa.getTytul());
        return parametry;
    }

    // The entry is not stored here; przekazPozycje saves it only after the service accepts it.
    private PozycjaMetryki utworzNowaPozycjeMetryki(Sprawa sprawa, Czynnosc metrykaCzynnosc) {
        PozycjaMetryki pozycjaMetryki = new PozycjaMetryki();
        pozycjaMetryki.setCzynnosc(metrykaCzynnosc);
        pozycjaMetryki.setSprawa(sprawa);
        pozycjaMetryki.setPracownik(zalogowanyPracownikService.pobierzZalogowanegoPracownika());
        return pozycjaMetryki;
    }

    private List<Czynnosc> pobierzCzynnosci(Wniosek wniosek) {
        // Activities come from the newest case stored for the application id, not from the given
        // case; with no such case nothing is inserted or updated.
        pl.ixranix.alimenty.model.Sprawa sprawa = sprawaDAO.pobierzNajnowszaSpraweDlaWniosku(wniosek.getId());
        if (sprawa == null) {
            return new ArrayList<>();
        }
        return czynnoscMapper.znajdzCzynnosciDlaSprawy(sprawa.getId());
    }

}

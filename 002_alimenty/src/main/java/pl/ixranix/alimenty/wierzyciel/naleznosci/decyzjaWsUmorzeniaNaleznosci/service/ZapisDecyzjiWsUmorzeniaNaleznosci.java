/*
 * Saves a decision that writes off receivables, together with its positions, in one transaction.
 * First the decision is inserted or updated and logged in the journal under the logged-in
 * employee. Then each given position is either tied to the decision with its write-off amounts or
 * has its link and amounts cleared. Every position is written through umorzPN.
 */
package pl.ixranix.alimenty.wierzyciel.naleznosci.decyzjaWsUmorzeniaNaleznosci.service;

import java.math.BigDecimal;
import java.time.LocalDate;
import java.util.List;

import javax.enterprise.context.ApplicationScoped;
import javax.inject.Inject;

import org.mybatis.cdi.Transactional;

import pl.ixranix.alimenty.dao.DecyzjaWsNaleznosciDAO;
import pl.ixranix.alimenty.dao.DziennikDAO;
import pl.ixranix.alimenty.mapper.AutonumerMapper;
import pl.ixranix.alimenty.model.Autonumer;
import pl.ixranix.alimenty.model.DecyzjaWsNaleznosci;
import pl.ixranix.alimenty.model.NaleznoscPozycja;
import pl.ixranix.alimenty.model.enums.TypObiektu;
import pl.ixranix.alimenty.model.enums.TypOperacji;
import pl.ixranix.alimenty.service.ZalogowanyPracownikService;

/**
 * Zapis decyzji umarzającej należność wraz z kwotami umorzenia jej pozycji, w jednej transakcji.
 */
@ApplicationScoped
public class ZapisDecyzjiWsUmorzeniaNaleznosci {

    @Inject
    private DecyzjaWsNaleznosciDAO decyzjaWsNaleznosciDAO;

    @Inject
    private AutonumerMapper autonumerMapper;

    @Inject
    private ZalogowanyPracownikService zalogowanyPracownikService;

    @Inject
    private DziennikDAO dziennikDAO;

    @Transactional
    public void zapisz(DecyzjaWsNaleznosci decyzja, List<NaleznoscPozycja> pozycjeNaleznosci) {
        Integer idPracownika = zalogowanyPracownikService.pobierzZalogowanegoPracownika().getId();
        // A missing id marks a new decision. Only a new decision gets a counter number and the
        // employee as its author.
        if (decyzja.getId() == null) {
            // The number is replaced only when it equals the AUTO marker, ignoring case and
            // surrounding spaces. Any other number is kept as typed.
            if (decyzja.getNr() != null && Autonumer.AUTO.equalsIgnoreCase(decyzja.getNr().trim())) {
                Autonumer autonumer = autonumerMapper.pobierzIZwieksz(Autonumer.Nazwa.DECYZJA_WS_NALEZNOSCI);
                decyzja.setNr(autonumer.getWartoscF(LocalDate.now()));
            }
            decyzja.setIdPracownika(idPracownika);
            // The id returned by the insert is stored before the journal entry, because that entry
            // records it.
            decyzja.setId(decyzjaWsNaleznosciDAO.wstaw(decyzja));
            dziennikDAO.dodajWpis(idPracownika, decyzja.getId(), TypObiektu.DECYZJA_UMORZENIE_NALEZNOSCI, decyzja.getNr(), TypOperacji.DODAWANIE);
        } else {
            decyzjaWsNaleznosciDAO.aktualizuj(decyzja);
            dziennikDAO.dodajWpis(idPracownika, decyzja.getId(), TypObiektu.DECYZJA_UMORZENIE_NALEZNOSCI, decyzja.getNr(), TypOperacji.AKTUALIZACJA);
        }
        // A null list saves the decision alone and leaves every position as it was.
        if (pozycjeNaleznosci == null) {
            return;
        }
        // A position with nothing (or nothing positive) to write off drops out of this decision.
        for (NaleznoscPozycja pozycja : pozycjeNaleznosci) {
            // A position stays with the decision if either amount is positive. For example, kwota
            // 0 with odsetki 15.00 stays linked, while kwota null with odsetki -1 is unlinked and
            // both amounts are cleared.
            if (niedodatnia(pozycja.getUmorzenieKwota()) && niedodatnia(pozycja.getUmorzenieOdsetki())) {
                pozycja.setIdDecyzjiUmarzajacej(null);
                pozycja.setUmorzenieKwota(null);
                pozycja.setUmorzenieOdsetki(null);
            } else {
                pozycja.setIdDecyzjiUmarzajacej(decyzja.getId());
            }
            // Positions that were unlinked are written as well, so their cleared fields reach the
            // database.
            decyzjaWsNaleznosciDAO.umorzPN(pozycja);
        }
    }

    private static boolean niedodatnia(BigDecimal kwota) {
        return kwota == null || kwota.signum() <= 0;
    }
}

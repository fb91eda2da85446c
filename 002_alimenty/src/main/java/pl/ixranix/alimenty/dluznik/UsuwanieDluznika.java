/*
 * Deletes a debtor together with the other default members of the debtor's current family, then
 * records the deletion in the journal under the logged-in worker. The person is reloaded by id and
 * the family members are found through a criteria object. Each other member loses its family links
 * and person record. The debtor's addresses, family links, institution links and person record are
 * then removed in that order, and any failure is logged and rethrown unchecked.
 */
package pl.ixranix.alimenty.dluznik;

import java.util.List;

import javax.enterprise.context.ApplicationScoped;
import javax.inject.Inject;

import lombok.extern.log4j.Log4j2;

import pl.ixranix.alimenty.dao.DziennikDAO;
import pl.ixranix.alimenty.dao.OsobaDAO;
import pl.ixranix.alimenty.dao.OsobaInstytucjaDAO;
import pl.ixranix.alimenty.generic.integracja.cdi.SecurityProducer;
import pl.ixranix.alimenty.mapper.AdresMapper;
import pl.ixranix.alimenty.mapper.OsobaRodzinaMapper;
import pl.ixranix.alimenty.model.Osoba;
import pl.ixranix.alimenty.model.OsobaRodzina;
import pl.ixranix.alimenty.model.Pracownik;
import pl.ixranix.alimenty.model.enums.TypObiektu;
import pl.ixranix.alimenty.model.enums.TypOperacji;

@ApplicationScoped
@Log4j2
public class UsuwanieDluznika {

    @Inject private OsobaRodzinaMapper osobaRodzinaMapper;

    @Inject private OsobaDAO osobaDAO;

    @Inject private AdresMapper adresMapper;

    @Inject private OsobaInstytucjaDAO osobaInstytucjaDAO;

    @Inject private DziennikDAO dziennikDAO;

    @Inject @SecurityProducer.Zalogowany private Pracownik pracownik;

    public void usun(final Osoba osoba) {
        try {
            // Only the id of the argument is used; the current family and the card number come
            // from the stored record.
            final Osoba tmpOsoba = osobaDAO.znajdzPoId(osoba.getId());
            // The criteria match default memberships in the debtor's current family, e.g. for
            // family 7 the query returns every default member of family 7, the debtor included.
            final OsobaRodzina osRodz = new OsobaRodzina();
            osRodz.setCzyDomyslna(true);
            osRodz.setIdRodziny(tmpOsoba.getAktualnaOsobaRodzina().getIdRodziny());
            final List<OsobaRodzina> listaOsobWRodzinie = osobaRodzinaMapper.znajdzWedlugKryterium(osRodz);

            // Pozostali członkowie rodziny dłużnika są usuwani razem z nim
            for (final OsobaRodzina tmpOsRodz : listaOsobWRodzinie) {
                // The debtor is skipped here and removed after its own related rows below.
                if (!tmpOsRodz.getIdOsoby().equals(tmpOsoba.getId())) {
                    osobaRodzinaMapper.kasujZRodzin(tmpOsRodz.getIdOsoby());
                    osobaDAO.kasuj(tmpOsRodz.getIdOsoby());
                }
            }
            adresMapper.kasujAdresyOsoby(tmpOsoba.getId());
            osobaRodzinaMapper.kasujZRodzin(tmpOsoba.getId());
            osobaInstytucjaDAO.usun(tmpOsoba.getId());
            osobaDAO.kasuj(tmpOsoba.getId());
            // The journal entry uses the in-memory copy loaded before deletion, so its id and card
            // number are still available.
            dziennikDAO.dodajWpis(pracownik.getId(), tmpOsoba.getId(), TypObiektu.DLUZNIK, tmpOsoba.getNrKartoteki(), TypOperacji.USUWANIE);
        } catch (final Exception e) {
            // The wrapped exception keeps the original message and cause for callers of usun.
            log.error(e.getMessage(), e);
            throw new RuntimeException(e.getMessage(), e);
        }
    }
}

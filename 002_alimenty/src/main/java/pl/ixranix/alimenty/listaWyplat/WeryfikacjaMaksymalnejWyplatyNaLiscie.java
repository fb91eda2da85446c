/*
 * Checks that one list item, added to the amount already paid for the same benefit in the item's
 * month and year, stays within the maximum for the benefit period holding that month. When it does
 * not, it throws PrzekroczonaKwotaSwiadczeniaNaLiscie with a message naming the person and the
 * decision number.
 */
package pl.ixranix.alimenty.listaWyplat;

import javax.enterprise.context.ApplicationScoped;
import javax.inject.Inject;

import lombok.AllArgsConstructor;
import lombok.NoArgsConstructor;

import pl.ixranix.alimenty.dao.PozycjaListyDAO;
import pl.ixranix.alimenty.dao.SwiadczenieDAO;
import pl.ixranix.alimenty.model.PozycjaListy;
import pl.ixranix.alimenty.model.Swiadczenie;
import pl.ixranix.alimenty.model.enums.OkresSwiadczeniowy;
import pl.ixranix.alimenty.utils.NumberUtils;
import pl.ixranix.alimenty.utils.swiadczeniaAlimenty.SwiadczenieUtil;

@ApplicationScoped
@NoArgsConstructor
@AllArgsConstructor(onConstructor = @__(@Inject))
class WeryfikacjaMaksymalnejWyplatyNaLiscie {

	private PozycjaListyDAO pozycjaListyDAO;
	private SwiadczenieDAO swiadczenieDAO;
	private SwiadczenieUtil swiadczenieUtil;

    public void weryfikuj(PozycjaListy pozycja) {
        // The limit is the one of the period that the item's month falls in.
        Double maxKwotaSwiadczeniaZaOkres = swiadczenieUtil.getMaxKwotaSwiadczeniaZaOkres(OkresSwiadczeniowy.pobierzOkresSwiadczeniowyNaPodstawieDaty(pozycja.getWyplataZaMiesiac().atDay(1)));
        // Year and month are held as strings and parsed here, so non-numeric values throw
        // NumberFormatException before any limit check.
        double kwotaJuzWyplacona = pozycjaListyDAO.sumaWyplatDlaUprawnionegoZaMiesiacIRok(pozycja.getIdSwiadczenia(), Integer.parseInt(pozycja.getRok()), Integer.parseInt(pozycja.getMiesiac()));
        // Example: 300.00 already paid plus a 200.00 item gives 500.00, and with a 500 limit the
        // item passes because the test below is strict.
        double sumaPoWyplacie = NumberUtils.round(kwotaJuzWyplacona + pozycja.getKwotaSwiad().doubleValue());
        if (sumaPoWyplacie > maxKwotaSwiadczeniaZaOkres) {
            // The benefit is loaded only on failure, to fill in the person's name and decision
            // number.
            Swiadczenie swiadczenieInfo = swiadczenieDAO.znajdzPoId(pozycja.getIdSwiadczenia());
            // The limit is formatted with %.0f, so it shows without decimals.
            throw new PrzekroczonaKwotaSwiadczeniaNaLiscie(
                "Uwaga! Nie udało się wygenerować listy wypłat, poniewa\u017c podczas generowania zostało uwzględnione świadczenie dla osoby %s z decyzji numer %s. Uwzględnienie tego świadczenia powoduje przekroczenie wypłaty za miesiąc/rok %s/%s dozwolonej maksymalnej kwoty %.0f zł dla tej osoby. Proszę zweryfikować decyzje na których występuje ta"
                    + " osoba."
                , swiadczenieInfo.getUprawniony().getNazwiskoImie(), swiadczenieInfo.getDecyzja().getNrDecyzji(), pozycja.getMiesiac(), pozycja.getRok(), maxKwotaSwiadczeniaZaOkres);
        }
    }
}

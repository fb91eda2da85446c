/*
 * Splits a debtor's payment into interest, a 40% share for the municipality or creditor and a 60%
 * share for the budget, writing the amounts back onto the DluznikZwrot. ustawKwotyNaZwrocie
 * validates the payment, then chooses either proportional interest settlement or settlement that
 * takes interest first. Each path gets the debt as of the payment date from DlugDluznikaService.
 * The reminder cost is subtracted from the payment before anything is split.
 */
package pl.ixranix.alimenty.service.impl;

import com.google.common.base.Preconditions;

import javax.enterprise.context.ApplicationScoped;
import javax.inject.Inject;

import pl.ixranix.alimenty.mapper.DaneUzytkownikaMapper;
import pl.ixranix.alimenty.model.DaneUzytkownika;
import pl.ixranix.alimenty.model.DluznikZwrot;
import pl.ixranix.alimenty.model.enums.SposobRozliczeniaOdsetek;
import pl.ixranix.alimenty.service.DlugDluznikaService;
import pl.ixranix.alimenty.service.KalkulatorPodzialu4060Service;
import pl.ixranix.alimenty.utils.DlugDluznika;
import pl.ixranix.alimenty.utils.NumberUtils;
import pl.ixranix.alimenty.utils.ZlyOkresSwiadczeniowyException;

@ApplicationScoped
public class KalkulatorPodzialu4060ServiceImpl implements KalkulatorPodzialu4060Service {

    @Inject protected DaneUzytkownikaMapper daneUzytkownikaMapper;

    @Inject protected DlugDluznikaService dlugDluznikaService;

    @Override
    public void ustawKwotyNaZwrocie(DluznikZwrot dluznikZwrot) throws ZlyOkresSwiadczeniowyException {
        walidujZwrot(dluznikZwrot);
        if (dluznikZwrot.getSposobRozliczeniaOdsetek() == SposobRozliczeniaOdsetek.PROPORCJONALNIE) {
            ustawKwotyNaZwrocieZProporcjonalnymRozliczeniemOdsetek(dluznikZwrot);
        } else {
            rozdzielKwoteZwrotu(dluznikZwrot);
        }
    }

    private void ustawKwotyNaZwrocieZProporcjonalnymRozliczeniemOdsetek(DluznikZwrot dluznikZwrot) throws ZlyOkresSwiadczeniowyException {
        // When the net payment covers all principal and interest, the full interest is taken;
        // otherwise only a share proportional to the payment is taken.
        if (czySplataCalegoZadluzenia(dluznikZwrot)) {
            rozdziel4060(dluznikZwrot, pobierzOdsetkiNaDzienZwrotu(dluznikZwrot));
        } else {
            rozdziel4060(dluznikZwrot, pobierzKwoteOdsetekDoZdjeciaZwrotemProporcjonalnie(dluznikZwrot));
        }
    }

    private double pobierzKwoteOdsetekDoZdjeciaZwrotemProporcjonalnie(DluznikZwrot dluznikZwrot) throws ZlyOkresSwiadczeniowyException {
        double odsetkiNaDzienZwrotu = pobierzOdsetkiNaDzienZwrotu(dluznikZwrot);
        double kwotaNaleznosciGlownej =  policzDlugDluznikaNaDzienZwrotu(dluznikZwrot).getDlugFA();

        double zadluzenieWSumie = NumberUtils.round(odsetkiNaDzienZwrotu + kwotaNaleznosciGlownej);

        // The interest share is proportional to the payment net of the reminder cost. For
        // example, interest 100, principal 900, cost 0 and payment 200 take 100 * 200 /
        // 1000 = 20 as interest.
        double kwotaZwrotuPomniejszonaOSplateUpomnienia = NumberUtils.round(dluznikZwrot.getKwota() - dluznikZwrot.getKosztUpomnienia());
        // Whether the share is rounded to grosze or to whole złoty depends on the user setting.
        return zaokraglijOdsetki(odsetkiNaDzienZwrotu * kwotaZwrotuPomniejszonaOSplateUpomnienia / zadluzenieWSumie);
    }

    private void walidujZwrot(DluznikZwrot dluznikZwrot) {
        // Each check throws NullPointerException on a null value.
        Preconditions.checkNotNull(dluznikZwrot);
        Preconditions.checkNotNull(dluznikZwrot.getDataWplaty());
        Preconditions.checkNotNull(dluznikZwrot.getIdDluznika());
        Preconditions.checkNotNull(dluznikZwrot.getIdWierzyciela());
        Preconditions.checkNotNull(dluznikZwrot.getKwota());
    }

    private void rozdzielKwoteZwrotu(DluznikZwrot dluznikZwrot) throws ZlyOkresSwiadczeniowyException {
        // If interest is at least the net payment, all of it goes to interest. Otherwise the full
        // interest is taken and the rest is split. For example, interest 50, payment 250 and cost
        // 0 give municipality 80 and budget 150 + 50 = 200.
        double odsetkiNaDzienZwrotu = pobierzOdsetkiNaDzienZwrotu(dluznikZwrot);
        double kwotaZwrotu = NumberUtils.round(dluznikZwrot.getKwota() - dluznikZwrot.getKosztUpomnienia());
        if (odsetkiNaDzienZwrotu >= kwotaZwrotu) {
            zdejmij100ProcentOdsetek(dluznikZwrot);
        } else {
            rozdziel4060(dluznikZwrot, odsetkiNaDzienZwrotu);
        }
    }

    private void zdejmij100ProcentOdsetek(DluznikZwrot dluznikZwrot) {
        // Here the whole net payment is interest and goes to the budget; the municipality share is
        // zero and nothing is rounded.
        Double kwotaPomniejszonaOSplateUpomnienia = dluznikZwrot.getKwota() - dluznikZwrot.getKosztUpomnienia();
        dluznikZwrot.setOdsetki(kwotaPomniejszonaOSplateUpomnienia);
        dluznikZwrot.setKwotaGminaWierzyciel(0.0);
        dluznikZwrot.setKwotaBudzet(kwotaPomniejszonaOSplateUpomnienia);
    }

    /**
     * The interest goes entirely to the budget and the remainder is split 40/60. For example,
     * payment 200, cost 0 and interest 20 give a remainder of 180, so municipality 72 and budget
     * 108 + 20 = 128.
     */
    private void rozdziel4060(DluznikZwrot dluznikZwrot, double odsetkiDoZdjeciaZwrotem) {
        dluznikZwrot.setOdsetki(odsetkiDoZdjeciaZwrotem);
        double kwotaDoRozdzielenia = dluznikZwrot.getKwota() - dluznikZwrot.getKosztUpomnienia() - odsetkiDoZdjeciaZwrotem;
        dluznikZwrot.setKwotaGminaWierzyciel(NumberUtils.round(kwotaDoRozdzielenia * 0.4));
        dluznikZwrot.setKwotaBudzet(NumberUtils.round(kwotaDoRozdzielenia * 0.6 + odsetkiDoZdjeciaZwrotem));
    }

    private double pobierzOdsetkiNaDzienZwrotu(DluznikZwrot dluznikZwrot) throws ZlyOkresSwiadczeniowyException {
        return policzDlugDluznikaNaDzienZwrotu(dluznikZwrot).getKwotaOdsetek();
    }

    private boolean czySplataCalegoZadluzenia(DluznikZwrot dluznikZwrot) throws ZlyOkresSwiadczeniowyException {
        DlugDluznika dlugDluznika = policzDlugDluznikaNaDzienZwrotu(dluznikZwrot);
        double sumaZadluzenia = NumberUtils.round(dlugDluznika.getKwotaOdsetek() + dlugDluznika.getDlugFA());
        double kwotaZwrotuPomniejszonaOSplateUpomnienia = NumberUtils.round(dluznikZwrot.getKwota() - dluznikZwrot.getKosztUpomnienia());
        // Both sides are rounded before comparing, so an exact payment counts as full repayment.
        return kwotaZwrotuPomniejszonaOSplateUpomnienia >= sumaZadluzenia;
    }

    private DlugDluznika policzDlugDluznikaNaDzienZwrotu(DluznikZwrot dluznikZwrot) throws ZlyOkresSwiadczeniowyException {
        // The debt is recalculated on every call, so one proportional settlement queries the
        // service two or three times.
        return dlugDluznikaService.policzDlug(dluznikZwrot.getIdDluznika(), dluznikZwrot.getIdWierzyciela(), dluznikZwrot.getDataWplaty(), dluznikZwrot.getOkresSwiadczeniowy());
    }

    private boolean czyZaokraglacOdsetkiDoGroszy() {
        DaneUzytkownika ops = daneUzytkownikaMapper.pobierzDaneUzytkownika();
        // A missing setting or value 1 means rounding to grosze; any other value rounds to whole
        // złoty.
        return ops.getJakZaokraglacOdsetki() == null || 1 == ops.getJakZaokraglacOdsetki();
    }

    private double zaokraglijOdsetki(double odsetki) {
        if (czyZaokraglacOdsetkiDoGroszy()) {
            return NumberUtils.round(odsetki);
        } else {
            return NumberUtils.zaokraglijDoPelnychZlotych(odsetki);
        }
    }
}

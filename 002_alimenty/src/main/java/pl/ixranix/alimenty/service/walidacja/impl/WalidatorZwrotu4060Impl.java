/*
 * Checks a debtor's return against the date the act took effect, against the debt owed, and
 * against the sum of its parts. Each check returns a boolean and throws no validation error of its
 * own. Lombok's @NonNull makes the first two methods throw NullPointerException for a null return.
 */
package pl.ixranix.alimenty.service.walidacja.impl;

import javax.enterprise.context.ApplicationScoped;
import javax.inject.Inject;

import lombok.NoArgsConstructor;
import lombok.NonNull;
import lombok.SneakyThrows;

import pl.ixranix.alimenty.mapper.DaneUzytkownikaMapper;
import pl.ixranix.alimenty.mapper.DluznikZwrotMapper;
import pl.ixranix.alimenty.model.DluznikZwrot;
import pl.ixranix.alimenty.service.DlugDluznikaService;
import pl.ixranix.alimenty.service.walidacja.WalidatorZwrotu4060;
import pl.ixranix.alimenty.utils.DlugDluznika;
import pl.ixranix.alimenty.utils.NumberUtils;

@NoArgsConstructor
@ApplicationScoped
public class WalidatorZwrotu4060Impl implements WalidatorZwrotu4060 {

    private DlugDluznikaService dlugDluznikaService;

    private DluznikZwrotMapper dluznikZwrotDAO;

    private DaneUzytkownikaMapper daneUzytkownikaMapper;

    @Inject
    public WalidatorZwrotu4060Impl(DlugDluznikaService dlugDluznikaService, DluznikZwrotMapper dluznikZwrotDAO,
            DaneUzytkownikaMapper daneUzytkownikaMapper) {
        this.dlugDluznikaService = dlugDluznikaService;
        this.dluznikZwrotDAO = dluznikZwrotDAO;
        this.daneUzytkownikaMapper = daneUzytkownikaMapper;
    }

    @Override
    public boolean czyDataZwrotuJestPoprawna(@NonNull DluznikZwrot zwrot) {
        boolean czyDataZwrotu4060JestPoprawna = false;
        // The payment date is checked first. The booking date counts only when the payment falls
        // earlier. For example, paid 2015-09-10 but booked 2015-09-20 still passes.
        if (zwrot.getDataWplaty().compareTo(DATA_WEJSCIA_W_ZYCIE_USTAWY) >= 0) {
            czyDataZwrotu4060JestPoprawna = true;
        } else if (zwrot.getDataKsiegowania() != null
                && zwrot.getDataKsiegowania().compareTo(DATA_WEJSCIA_W_ZYCIE_USTAWY) >= 0) {
            czyDataZwrotu4060JestPoprawna = true;
        }
        return czyDataZwrotu4060JestPoprawna;
    }

    @Override
    @SneakyThrows
    public boolean czyKwotaZwrotuNiePrzekraczaKwotyZadluzenia(@NonNull DluznikZwrot zwrot) {
        DlugDluznika dlugDluznika = dlugDluznikaService.policzDlug(zwrot.getIdDluznika(),
                zwrot.getIdWierzyciela(), zwrot.getDataWplaty());
        // The debt and interest are computed as of the payment date, and their sum is rounded. A
        // return equal to that total passes.
        return NumberUtils.round(dlugDluznika.getDlugFA() + dlugDluznika.getKwotaOdsetek()) >= zwrot.getKwota();
    }

    @Override
    public boolean czySumaSkladowychZwrotuJestTakaJakKwotaZwrotu(DluznikZwrot zwrot) {
        // The interest is subtracted from the budget share and then added back, so the sum is
        // municipality plus budget plus reminder cost. For example, 100 + 50 + 10 gives 160.
        double sumaSkladowych = NumberUtils.round(zwrot.getKwotaGminaWierzyciel().doubleValue() + (zwrot.getKwotaBudzet().doubleValue() - zwrot.getOdsetki().doubleValue())
                + zwrot.getOdsetki().doubleValue() + zwrot.getKosztUpomnienia().doubleValue());
        // Only the sum is rounded. The comparison is exact double equality with the return amount
        // as stored.
        return sumaSkladowych == zwrot.getKwota().doubleValue();
    }
}

package pl.ixranix.alimenty.service.walidacja;

import javax.enterprise.context.ApplicationScoped;
import javax.inject.Inject;

import pl.ixranix.alimenty.dao.WniosekDAO;
import pl.ixranix.alimenty.empatia.cbb.WalidatorCBBXSD;
import pl.ixranix.alimenty.model.Wniosek;
import pl.ixranix.alimenty.utils.BladLogikiBiznesowej;

@ApplicationScoped
public class WalidatorNumeruWnioskuWierzyciela {

    private static final String ISTNIEJE_WNIOSEK_Z_TAKIM_NUMEREM = "wniosek.istniejeJuzWniosekZTakimNumerem";

    private static final String NIEPOPRAWNY_NUMER_WNIOSKU = "wniosek.blad.NR_WNIOSKU";

    @Inject
    private WniosekDAO wniosekDAO;

    @Inject
    private WalidatorCBBXSD walidatorCBBXSD;

    /**
     * The duplicate check runs before the format check, so a number that is both taken and
     * malformed reports the duplicate. Both errors carry the number.
     */
    public void waliduj(Wniosek wniosek) {
        if (wniosekDAO.czyJestInnyWniosekZTakimNumerem(wniosek)) {
            throw new BladLogikiBiznesowej(ISTNIEJE_WNIOSEK_Z_TAKIM_NUMEREM, wniosek.getNr());
        }
        if (!walidatorCBBXSD.sprawdzUrzedowyNumer(wniosek.getNr())) {
            throw new BladLogikiBiznesowej(NIEPOPRAWNY_NUMER_WNIOSKU, wniosek.getNr());
        }
    }
}

package pl.ixranix.alimenty.wierzyciel;

import javax.enterprise.context.ApplicationScoped;
import javax.inject.Inject;

import org.mybatis.cdi.Transactional;

import pl.ixranix.alimenty.mapper.OsobaRodzinaMapper;
import pl.ixranix.alimenty.model.Osoba;
import pl.ixranix.alimenty.model.OsobaRodzina;
import pl.ixranix.alimenty.model.enums.TypOsoby;
import pl.ixranix.alimenty.utils.DateUtils;

/**
 * Przypisanie dłużnika do aktualnej rodziny wierzyciela.
 */
@ApplicationScoped
public class PrzydzielanieDluznikaDoWierzyciela {

    @Inject
    private OsobaRodzinaMapper osobaRodzinaMapper;

    /**
     * Dodaje dłużnika do aktualnej rodziny wierzyciela jako dłużnika u wierzyciela.
     *
     * @return false, gdy dłużnik jest już w tej rodzinie (nic nie zostało dodane)
     */
    @Transactional
    public boolean przydziel(Osoba wierzyciel, Osoba dluznik) {
        OsobaRodzina osobaRodzina = new OsobaRodzina();
        osobaRodzina.setCzyAktywna(true);
        osobaRodzina.setCzyDomyslna(false);
        osobaRodzina.setIdOsoby(dluznik.getId());
        osobaRodzina.setIdRodziny(wierzyciel.getIdAktualnejRodziny());
        osobaRodzina.setTypOsoby(TypOsoby.DLUZNIK_U_WIERZYCIELA);
        osobaRodzina.setDataOd(DateUtils.dzis());
        if (osobaRodzinaMapper.sprawdzIstnienieOsobyWRodzinie(osobaRodzina) != null) {
            return false;
        }
        osobaRodzinaMapper.wstaw(osobaRodzina);
        return true;
    }
}

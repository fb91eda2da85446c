/*
 * Saves and deletes payment schedule definitions together with their positions through two MyBatis
 * mappers, and reads the schedule lines printed with a decision through a named SqlSession
 * statement. Each save and each delete runs in one mybatis-cdi transaction, so a failure part way
 * rolls back the definition and its positions together.
 */
package pl.ixranix.alimenty.service;

import java.util.List;

import javax.enterprise.context.ApplicationScoped;
import javax.inject.Inject;

import org.apache.ibatis.session.SqlSession;
import org.mybatis.cdi.Transactional;

import pl.ixranix.alimenty.mapper.DefinicjaHarmonogramuMapper;
import pl.ixranix.alimenty.mapper.PozycjaDefinicjiHarmonogramuMapper;
import pl.ixranix.alimenty.model.DefinicjaHarmonogramu;
import pl.ixranix.alimenty.model.PozycjaDefinicjiHarmonogramu;
import pl.ixranix.alimenty.model.wydrukEksport.PozycjaWydrukuHarmonogramu;

/**
 * Definicje harmonogramow wyplat (dla terminu realizacji i okresu swiadczeniowego) z ich
 * pozycjami oraz pozycje harmonogramu do wydruku decyzji.
 */
@ApplicationScoped
public class DefinicjaHarmonogramuService {

    @Inject
    private DefinicjaHarmonogramuMapper definicjaHarmonogramuMapper;

    @Inject
    private PozycjaDefinicjiHarmonogramuMapper pozycjaDefinicjiHarmonogramuMapper;

    @Inject
    private SqlSession sqlSession;

    /** Zapisuje definicje i zastepuje jej pozycje podanymi. */
    @Transactional
    public void zapisz(DefinicjaHarmonogramu definicja, List<PozycjaDefinicjiHarmonogramu> pozycje) {
        // A null id means a new definition. The positions below use definicja.getId(), so the
        // insert has to fill that id in.
        if (definicja.getId() == null) {
            definicjaHarmonogramuMapper.wstaw(definicja);
        } else {
            definicjaHarmonogramuMapper.aktualizuj(definicja);
            // The existing positions are deleted and inserted again rather than matched, so
            // position ids change on every save.
            pozycjaDefinicjiHarmonogramuMapper.skasujPozycjeDlaDefinicji(definicja.getId());
        }
        for (PozycjaDefinicjiHarmonogramu pozycja : pozycje) {
            // Clearing the id makes each position a fresh insert, even one taken from the set just
            // deleted.
            pozycja.setId(null);
            pozycja.setIdHarmonogramu(definicja.getId());
            pozycjaDefinicjiHarmonogramuMapper.wstaw(pozycja);
        }
    }

    @Transactional
    public void skasuj(Integer idDefinicji) {
        // The positions go first because each one points to its definition through idHarmonogramu.
        pozycjaDefinicjiHarmonogramuMapper.skasujPozycjeDlaDefinicji(idDefinicji);
        definicjaHarmonogramuMapper.skasuj(idDefinicji);
    }

    /** Pozycje harmonogramu dla swiadczen decyzji: dzien wyplaty, miesiac, uprawniony i kwota. */
    public List<PozycjaWydrukuHarmonogramu> pobierzPozycjeDoWydruku(Integer idDecyzji) {
        return sqlSession.selectList("harmonogram.pozycjeDoWydruku", idDecyzji);
    }
}

/*
 * Backs one view's search screen for reminders. The page binds its filter fields to kryterium and
 * calls wyszukaj, which runs a named MyBatis statement with that object as its parameter. The page
 * reads upomnienia and szablonyWydruku through the getters. zresetujFiltr returns the criteria and
 * results to their state just after init.
 */
package pl.ixranix.alimenty.wyszukiwanie;

import static org.omnifaces.util.Messages.addGlobalInfo;

import java.io.Serializable;
import java.util.List;

import javax.annotation.PostConstruct;
import javax.inject.Inject;
import javax.inject.Named;

import lombok.Getter;
import lombok.Setter;

import org.apache.ibatis.session.SqlSession;
import org.omnifaces.cdi.ViewScoped;

import pl.ixranix.alimenty.mapper.SzablonWydrukuMapper;
import pl.ixranix.alimenty.model.SzablonWydruku;
import pl.ixranix.alimenty.model.enums.TypWzorca;
import pl.ixranix.alimenty.wyszukiwanie.kryterium.KryteriumUpomnienia;

@Named
@ViewScoped
public class WyszukiwanieUpomnienController implements Serializable {

    private static final long serialVersionUID = 1L;

    @Inject
    private SqlSession sqlSession;

    @Inject
    private SzablonWydrukuMapper szablonWydrukuMapper;

    @Getter
    @Setter
    private KryteriumUpomnienia kryterium;

    @Getter
    private List<Object> upomnienia;

    @Getter
    private List<SzablonWydruku> szablonyWydruku;

    /**
     * This runs after injection, so the mapper can be used here but not in a constructor. The
     * templates load once for each view, not on each search.
     */
    @PostConstruct
    public void init() {
        kryterium = new KryteriumUpomnienia();
        szablonyWydruku = szablonWydrukuMapper.listaSzablonowByTyp(TypWzorca.UPOMNIENIE);
    }

    public void zresetujFiltr() {
        kryterium = new KryteriumUpomnienia();
        // The results are set to null, their state before any search, not to an empty list.
        upomnienia = null;
    }

    public void wyszukaj() {
        // The whole criteria object is passed as the statement parameter, so its properties feed
        // the named statement. MyBatis returns an empty list, not null, when no rows match.
        upomnienia = sqlSession.selectList("wyszukiwanieUpomnien.listaUpomnienKryterium", kryterium);
        if (upomnienia.isEmpty()) {
            addGlobalInfo("Nie znaleziono upomnień wg kryterium");
        }
    }

}

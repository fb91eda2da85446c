/*
 * MyBatis mapper for how a case is closed for each decision kind.
 */
package pl.ixranix.alimenty.zeto.mapper;

import org.mybatis.cdi.Mapper;
import org.mybatis.cdi.Transactional;

import pl.ixranix.alimenty.zeto.model.RodzajDecyzji;
import pl.ixranix.alimenty.zeto.model.SposobZamknieciaSprawy;

@Mapper
public interface SposobZamknieciaSprawyMapper {

    /**
     * Replaces the entry for the decision kind by deleting and then inserting within one
     * transaction, so a failed insert also undoes the delete.
     */
    @Transactional
    default void zapisz(SposobZamknieciaSprawy sposobZamknieciaSprawy) {
        skasujPoRodzajuDecyzji(sposobZamknieciaSprawy);
        wstaw(sposobZamknieciaSprawy);
    }

    void skasujPoRodzajuDecyzji(SposobZamknieciaSprawy sposobZamknieciaSprawy);

    void wstaw(SposobZamknieciaSprawy sposobZamknieciaSprawy);

    SposobZamknieciaSprawy znajdzPoRodzajuDecyzji(RodzajDecyzji rodzajDecyzji);

}

/*
 * MyBatis mapper for WzorzecDecyzji, injected via CDI, whose abstract methods map by name to
 * mapped statements.
 */
package pl.ixranix.alimenty.mapper;

import java.util.List;

import org.mybatis.cdi.Mapper;

import pl.ixranix.alimenty.model.WzorzecDecyzji;
import pl.ixranix.alimenty.model.enums.TypWzorca;

@Mapper
public interface WzorzecDecyzjiMapper {

    List<WzorzecDecyzji> listaWzorcow();

    List<WzorzecDecyzji> listaWzorcowByTyp(TypWzorca typ);

    Integer wstaw(WzorzecDecyzji wzorzec);

    WzorzecDecyzji znajdzPoId(Integer id);

    void aktualizuj(WzorzecDecyzji wzorzec);

    /**
     * The int is the affected-row count, so 0 means no row had that id.
     */
    int skasuj(int id);

}

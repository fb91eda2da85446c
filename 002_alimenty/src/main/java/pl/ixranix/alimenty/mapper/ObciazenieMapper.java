/*
 * MyBatis-CDI mapper for charges: insert, update and delete by object, lookup by numeric id, and
 * all charges of one benefit.
 */
package pl.ixranix.alimenty.mapper;

import java.util.List;

import org.mybatis.cdi.Mapper;

import pl.ixranix.alimenty.model.Obciazenie;
import pl.ixranix.alimenty.model.Swiadczenie;

@Mapper
public interface ObciazenieMapper {

    void wstaw(Obciazenie obciazenie);

    void aktualizuj(Obciazenie obciazenie);

    void skasuj(Obciazenie obciazenie);

    Obciazenie znajdzPoId(int id);

    /**
     * The whole benefit object is the parameter, so the SQL reads the properties it needs from it.
     */
    List<Obciazenie> znajdzDlaSwiadczenia(Swiadczenie swiadczenie);
}

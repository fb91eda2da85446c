/*
 * MyBatis-CDI mapper for awarded alimony records: insert or update, lookup by interview, and
 * deletion of an interview's records.
 */
package pl.ixranix.alimenty.mapper;

import java.util.List;

import org.mybatis.cdi.Mapper;

import pl.ixranix.alimenty.model.Alimenty;

@Mapper
public interface AlimentyZasadzoneMapper {

    /**
     * Inserts when the id is null and updates otherwise. The returned id comes from the object
     * after the call, so after an insert it holds a value only if the insert statement writes the
     * generated key back.
     */
    default Integer zapisz(Alimenty alimenty) {
        if (alimenty.getId() == null) {
            wstaw(alimenty);
        } else {
            aktualizuj(alimenty);
        }
        return alimenty.getId();
    }

    Integer wstaw(Alimenty alimenty);

    void aktualizuj(Alimenty alimenty);

    List<Alimenty> listaAlimentowWgWywiadu(Integer idWywiadu);

    Integer usunAlimentyWywiadu(Integer idWywiadu);
}

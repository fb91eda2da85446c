/*
 * MyBatis mapper, obtained through CDI, that saves BladXsd error rows and finds or deletes the
 * rows of one CBB record by its idCbb.
 */
package pl.ixranix.alimenty.empatia.cbb.mapper;

import java.util.List;

import org.apache.ibatis.annotations.Param;
import org.mybatis.cdi.Mapper;

import pl.ixranix.alimenty.empatia.cbb.model.BladXsd;

@Mapper
public interface BladXsdMapper {
    int zapisz(BladXsd blad);

    List<BladXsd> znajdzDlaCbb(@Param("idCbb") long idCbb);

    void skasujDlaCBB(@Param("idCbb") long idCbb);
}

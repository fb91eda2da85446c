/*
 * MyBatis mapper for Wydruk records: save one, delete by id, and find using a Wydruk as the search
 * parameter.
 */
package pl.ixranix.alimenty.mapper;

import org.apache.ibatis.annotations.Param;
import org.mybatis.cdi.Mapper;

import pl.ixranix.alimenty.model.Wydruk;

@Mapper
public interface WydrukMapper {
    void zapiszWydruk(Wydruk wydruk);
    void skasuj(@Param(value = "idWydruku") int idWydruku);
    Wydruk znajdz(@Param(value = "wydruk") Wydruk wydruk);
}

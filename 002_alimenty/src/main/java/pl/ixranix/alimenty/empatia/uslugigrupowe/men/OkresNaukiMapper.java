/*
 * A MyBatis mapper that stores `OkresNauki` records and loads them by id.
 */
package pl.ixranix.alimenty.empatia.uslugigrupowe.men;

import org.mybatis.cdi.Mapper;

@Mapper
public interface OkresNaukiMapper {

    void zapisz(OkresNauki okresNauki);

    OkresNauki znajdzPoId(Integer id);
}

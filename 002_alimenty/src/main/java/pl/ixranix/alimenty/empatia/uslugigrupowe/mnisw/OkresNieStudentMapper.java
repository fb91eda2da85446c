/*
 * MyBatis mapper that saves a non-student period and reads one back by id.
 */
package pl.ixranix.alimenty.empatia.uslugigrupowe.mnisw;

import org.mybatis.cdi.Mapper;

@Mapper
public interface OkresNieStudentMapper {
    void zapisz(OkresNieStudent okresNieStudent);
    OkresNieStudent znajdzPoId(Integer id);
}

/*
 * MyBatis CDI mapper for EmpatiaLog: wstaw takes an entry, znajdzPoId binds its Integer as
 * parameter id, and the two filter methods share a filter map, returning entries or an int.
 */
package pl.ixranix.alimenty.empatia.mapper;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Param;
import org.mybatis.cdi.Mapper;

import pl.ixranix.alimenty.empatia.model.EmpatiaLog;

@Mapper
public interface EmpatiaLogMapper {

    public void wstaw(EmpatiaLog empatiaLog);

    public EmpatiaLog znajdzPoId(@Param("id") Integer id);

    public List<EmpatiaLog> listaLogowFiltr(Map<String, Object> filtr);

    public int liczbaLogowFiltr(Map<String, Object> filtr);

}

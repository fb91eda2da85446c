/*
 * MyBatis-CDI mapper for entities: insert, update and delete by object, lookup by a long id, and a
 * full listing.
 */
package pl.ixranix.alimenty.mapper;

import java.util.List;

import org.mybatis.cdi.Mapper;

import pl.ixranix.alimenty.model.Podmiot;

@Mapper
public interface PodmiotMapper {

    void wstaw(Podmiot podmiot);

    void aktualizuj(Podmiot podmiot);

    void skasuj(Podmiot podmiot);

    Podmiot znajdzPoId(long id);
    
    List<Podmiot> znajdzWszystkie();

}

/*
 * MyBatis mapper for UpomnieniePozycja, injected via CDI; each of its six methods passes a single
 * argument to the statement of the same name.
 */
package pl.ixranix.alimenty.mapper;

import java.util.List;

import org.mybatis.cdi.Mapper;

import pl.ixranix.alimenty.model.tytulWykonawczy.UpomnieniePozycja;

@Mapper
public interface UpomnieniePozycjaMapper {

    void wstaw(UpomnieniePozycja pozycja);

    void aktualizuj(UpomnieniePozycja pozycja);

    List<UpomnieniePozycja> znajdzPoIdUpomnienia(Integer id);

    void skasuj(Integer id);

    UpomnieniePozycja znajdzPoId(Integer id);

    void skasujPoIdUpomnienia(Integer idUpomnienia);

}

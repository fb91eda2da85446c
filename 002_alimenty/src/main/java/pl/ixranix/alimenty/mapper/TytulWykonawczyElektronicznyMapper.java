/*
 * MyBatis mapper for TytulWykonawczyElektroniczny, injected by CDI via @Mapper; each method passes
 * one object or one id to the statement of the same name, which reads the object's properties by
 * name.
 */
package pl.ixranix.alimenty.mapper;

import java.util.List;

import org.mybatis.cdi.Mapper;

import pl.ixranix.alimenty.model.Osoba;
import pl.ixranix.alimenty.model.TytulWykonawczyElektroniczny;

@Mapper
public interface TytulWykonawczyElektronicznyMapper {
    void wstaw(TytulWykonawczyElektroniczny tytul);

    void aktualizuj(TytulWykonawczyElektroniczny tytul);

    void usunInformacjeOWyslaniu(TytulWykonawczyElektroniczny tytul);

    List<TytulWykonawczyElektroniczny> pobierzTytulyWykonawczeOsoby(Osoba osoba);

    /**
     * The id is a primitive int, so null cannot be passed.
     */
    TytulWykonawczyElektroniczny znajdzPoId(int id);

    void aktualizujOdpowiedzMF(TytulWykonawczyElektroniczny tytul);

    void usun(TytulWykonawczyElektroniczny tytul);

    List<TytulWykonawczyElektroniczny> znajdzWyslane();
}

/*
 * MyBatis mapper for Zalacznik, injected via CDI. Its lookups receive the owning Decyzja,
 * TytulWykonawczyElektroniczny or WezwanieNaWywiad object itself, so each statement reads that
 * owner's properties by name.
 */
package pl.ixranix.alimenty.mapper;

import java.util.List;

import org.mybatis.cdi.Mapper;

import pl.ixranix.alimenty.model.Decyzja;
import pl.ixranix.alimenty.model.TytulWykonawczyElektroniczny;
import pl.ixranix.alimenty.model.WezwanieNaWywiad;
import pl.ixranix.alimenty.model.Zalacznik;

@Mapper
public interface ZalacznikMapper {

    void wstaw(Zalacznik zalacznik);

    void skasuj(Zalacznik zalacznik);

    List<Zalacznik> znajdzDlaDecyzji(Decyzja decyzja);

    List<Zalacznik> znajdzDlaTytulu(TytulWykonawczyElektroniczny tytulWykonawczyElektroniczny);

    List<Zalacznik> znajdzDlaTytuluZTrescia(TytulWykonawczyElektroniczny tytulWykonawczyElektroniczny);

    List<Zalacznik> znajdzDlaWezwaniaNaWywiad(WezwanieNaWywiad wezwanieNaWywiad);

    void skasujDlaTytulu(TytulWykonawczyElektroniczny tytulWykonawczyElektroniczny);

    /**
     * The id is a primitive int, so callers cannot pass null.
     */
    Zalacznik znajdzPoId(int idZalacznika);
}

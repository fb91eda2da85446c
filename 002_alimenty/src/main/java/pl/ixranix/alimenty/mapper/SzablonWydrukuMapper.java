/*
 * MyBatis mapper for SzablonWydruku, injected through CDI, whose abstract methods map by name to
 * mapped statements. Its one default method, znajdzJedenSzablon, runs in Java on top of
 * listaSzablonowByTyp.
 */
package pl.ixranix.alimenty.mapper;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Param;
import org.mybatis.cdi.Mapper;

import pl.ixranix.alimenty.model.SzablonWydruku;
import pl.ixranix.alimenty.model.enums.RodzajDecyzji;
import pl.ixranix.alimenty.model.enums.TypWzorca;

@Mapper
public interface SzablonWydrukuMapper {

    void wstaw(SzablonWydruku szablon);

    /**
     * For an update statement MyBatis returns the affected-row count as this Integer, so 0 means
     * no row matched the object.
     */
    Integer aktualizuj(SzablonWydruku szablon);

    List<SzablonWydruku> listaSzablonow(Map<String, Object> parametry);

    List<SzablonWydruku> listaSzablonowByTyp(TypWzorca typ);

    List<SzablonWydruku> listaAktywnychSzablonowByTyp(@Param("typ") TypWzorca typ, @Param("idSzablonu") Integer idSzablonu);

    List<SzablonWydruku> listaAktywnychSzablonowByTypIRodzajDecyzji(@Param("typ") TypWzorca typ, @Param("idSzablonu") Integer idSzablonu, @Param("rodzajDecyzji") RodzajDecyzji rodzajDecyzji);

    SzablonWydruku znajdzPoId(Integer id);

    int usun(Integer id);

    List<SzablonWydruku> znajdzInneOTejSamejNazwiePliku(@Param("nazwaPliku") String nazwaPliku, @Param("id") Integer id);

    /**
     * Returns the first element of listaSzablonowByTyp's result, or null instead of throwing when
     * that list is empty. MyBatis gives an empty list, not null, for a select with no rows. With
     * several matches, the element picked depends on the order that statement returns.
     */
    default SzablonWydruku znajdzJedenSzablon(final TypWzorca typWzorca) {
        final List<SzablonWydruku> szablony = listaSzablonowByTyp(typWzorca);
        if (szablony.isEmpty()) {
            return null;
        }
        return szablony.get(0);
    }

    List<SzablonWydruku> pobierzSzablonyKorespondencjiDlaDecyzji(RodzajDecyzji rodzajDecyzji);

    List<SzablonWydruku> szablonyDoSerializacji();

    /**
     * With a primitive boolean return, a null result from the statement raises a BindingException
     * rather than yielding false.
     */
    boolean czyJestJuzInnySzablonOTakimTypie(SzablonWydruku szablon);
}

/*
 * MyBatis mapper for stored message contents (Tresc), each tied to a Wiadomosc by its id. It
 * offers a default helper that turns a response object into XML and stores it as a new Tresc.
 */
package pl.ixranix.alimenty.empatia.mapper;

import java.io.StringWriter;
import java.time.LocalDateTime;
import java.util.List;
import java.util.TreeSet;

import javax.xml.bind.JAXB;

import org.apache.ibatis.annotations.Param;
import org.mybatis.cdi.Mapper;

import pl.ixranix.alimenty.empatia.model.Tresc;
import pl.ixranix.alimenty.empatia.model.Wiadomosc;
import pl.ixranix.alimenty.empatia.model.enums.Typ;
import pl.ixranix.alimenty.empatia.model.enums.Usluga;
import pl.ixranix.alimenty.model.Osoba;
import pl.ixranix.alimenty.model.Wniosek;

@Mapper
public interface TrescMapper {

    void wstaw(Tresc tresc);

    List<Tresc> znajdzDlaWnioskuOsobyUslugiTypu(@Param("typ") Typ typ, @Param("usluga") Usluga usluga, @Param("osoba") Osoba osoba, @Param("wniosek") Wniosek wniosek);

    /**
     * The TreeSet keeps the returned timestamps in ascending order and folds equal times into one
     * entry.
     */
    TreeSet<LocalDateTime> znajdzCzasyBlednychWywolanUslugi(@Param("usluga") Usluga usluga, @Param("wniosek") Wniosek wniosek);

    /**
     * The id is a primitive long, so a null Long argument fails while unboxing, before the query
     * runs.
     */
    Tresc znajdzZadanieDlaWiadomosci(long wiadomoscId);

    /**
     * A null response returns early and stores nothing. Otherwise the object is marshalled with
     * JAXB, and a JAXB failure throws DataBindingException before the insert. A null w fails at
     * w.getId() only after marshalling.
     */
    default void zapiszTrescOdpowiedziZDanymi(Wiadomosc w, Object odpowiedz) {
        if (odpowiedz == null) {
            return;
        }
        StringWriter sw = new StringWriter();
        JAXB.marshal(odpowiedz, sw);
        Tresc tresc = new Tresc();
        tresc.setCzas(LocalDateTime.now());
        tresc.setIdWiadomosci(w.getId());
        // Stores the runtime class name next to the XML, so the content records which type was
        // serialized.
        tresc.setKlasa(odpowiedz.getClass().getName());
        tresc.setTyp(Typ.ODPOWIEDZ_Z_DANYMI);
        tresc.setTresc(sw.toString());
        wstaw(tresc);
    }

}

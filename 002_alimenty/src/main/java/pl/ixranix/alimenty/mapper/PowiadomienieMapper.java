/*
 * MyBatis-CDI mapper for employee notifications. It stores notifications, finds them by id, lists
 * and counts unread ones per employee, and marks them read either one at a time or all at once for
 * a given message.
 */
package pl.ixranix.alimenty.mapper;

import java.time.LocalDateTime;
import java.util.List;

import lombok.NonNull;

import org.apache.ibatis.annotations.Param;
import org.mybatis.cdi.Mapper;

import pl.ixranix.alimenty.empatia.model.Wiadomosc;
import pl.ixranix.alimenty.model.Powiadomienie;

@Mapper
public interface PowiadomienieMapper {

    Powiadomienie znajdzPoId(long id);

    void wstaw(Powiadomienie powiadomienie);
    
    /**
     * Marks as read every notification tied to one message, recording who read it and when.
     */
    void odznaczPowiadomienieniaDlaWiadomosciJakoOdczytane(
                @Param("idWiadomosci") Long idWiadomosci, 
                @Param("idPracownikaKtoryOdczytal") Integer idPracownikaKtoryOdczytal, 
                @Param("kiedyOdczytano") LocalDateTime kiedyOdczytano);
    
    List<Powiadomienie> znajdzNieodczytane(@Param("dotyczyPracownikaId") Integer dotyczyPracownikaId);
    
    /**
     * Counts unread notifications for one employee. It returns a primitive int, so the statement
     * must yield a number.
     */
    int liczbaNieodczytanychPowiadomien(@Param("dotyczyPracownikaId") Integer dotyczyPracownikaId);

    void zaznaczJakoOdczytane(Powiadomienie powiadomienie);
    
    /**
     * Builds a notification addressed to the message's employee, stamps it with the current
     * server-local time and stores it through wstaw. The id and the read fields are left for the
     * insert statement and its defaults.
     */
    default void zapiszPowiadomienie(@NonNull Wiadomosc wiadomosc, @NonNull String tresc) {
        Powiadomienie powiadomienie = new Powiadomienie();
        powiadomienie.setKogoDotyczy(wiadomosc.getPracownik());
        powiadomienie.setWiadomosc(wiadomosc);
        powiadomienie.setTresc(tresc);
        powiadomienie.setDodano(LocalDateTime.now());
        wstaw(powiadomienie);
    }
}

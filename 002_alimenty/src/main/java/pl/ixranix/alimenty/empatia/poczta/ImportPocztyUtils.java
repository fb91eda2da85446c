/*
 * Provides two helpers for mail import: one sets a person's birth date from a pesel, the other
 * inserts a dash into a five-character postal code.
 */
package pl.ixranix.alimenty.empatia.poczta;

import java.util.Date;

import javax.enterprise.context.ApplicationScoped;

import org.apache.commons.lang3.StringUtils;

import pl.ixranix.alimenty.model.Osoba;
import pl.ixranix.alimenty.utils.DateUtils;

@ApplicationScoped
public class ImportPocztyUtils {

    void ustawDateUrodzeniaNaPodstawiePesela(Osoba o, String pesel) {
        // Does nothing when the pesel is null or empty or there is no person.
        if (StringUtils.isNotEmpty(pesel) && o != null) {
            Date dataUrodzenia = DateUtils.dataZPesela(pesel);
            o.setDataUrodzenia(dataUrodzenia);
        }
    }

    String pobierzKodPocztowy(String kodPocztowy) {
        // Only a non-blank value of exactly five characters is reformatted, for example "12345"
        // becomes "12-345"; null, blank and any other length come back unchanged.
        if (StringUtils.isNotBlank(kodPocztowy) && kodPocztowy.length() == 5) {
            kodPocztowy = kodPocztowy.substring(0, 2) + "-" + kodPocztowy.substring(2, 5);
        }

        return kodPocztowy;
    }

}

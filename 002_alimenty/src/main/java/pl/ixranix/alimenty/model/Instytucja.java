/*
 * Serializable institution record with type, name, address, bank and tax identifiers. Equality and
 * hashCode use only id, type and name. It also gives a shortened name for log entries and the
 * address in printable form.
 */
package pl.ixranix.alimenty.model;

import com.google.common.base.Strings;
import com.google.common.collect.Ordering;

import java.io.Serializable;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;

import pl.ixranix.alimenty.model.enums.TypInstytucji;
import pl.ixranix.common.model.NIP;
import pl.ixranix.common.model.REGON;

@Getter
@Setter
@EqualsAndHashCode(of = {"id", "typInstytucji", "nazwa"})
public class Instytucja implements Serializable {

    private static final long serialVersionUID = 1L;

    private Integer id;
    private TypInstytucji typInstytucji;
    private String nazwa;
    private Integer idAdresu;
    private Adres adres = new Adres();
    private String nrKonta;
    private String telefon;
    private String wlascicielKonta;
    private REGON regon;
    private NIP nip;

    // Returns null for a null or empty name and otherwise at most its first 20 characters, so a
    // 35-character name gives the first 20.
    public String getNrDoDziennika() {
        if (Strings.isNullOrEmpty(nazwa)) {
            return null;
        }
        int maxDlugosc = Ordering.natural().min(nazwa.length(), 20);
        return nazwa.substring(0, maxDlugosc);
    }

    public String[] getAdresDoDruku() {
        return getAdres().getPostacDoDruku();
    }

}

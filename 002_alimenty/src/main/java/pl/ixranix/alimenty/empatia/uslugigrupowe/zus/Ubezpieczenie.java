/*
 * Holds one insurance record of a person, built from an insurance element of a ZUS report. The
 * converting constructor copies the title code and name, converts the start and end dates to
 * java.time, and builds a nested Platnik from the element's payer. Platnik unwraps each optional
 * wrapped payer field to its value or null, and puts the payer's single identifier into either
 * pesel or numerDokumentu depending on its type code. Lombok generates accessors, a no-argument
 * constructor, equals/hashCode and toString for both classes.
 */
package pl.ixranix.alimenty.empatia.uslugigrupowe.zus;

import java.time.LocalDate;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;
import lombok.extern.log4j.Log4j2;

import pl.gov.mpips.xsd.csizs.pi.zus.raport.v1.TypIIdentyfikator;
import pl.gov.mpips.xsd.csizs.pi.zus.raport.v1.UbezpieczenieUbezpieczonegoType;
import pl.ixranix.alimenty.utils.time.JavaLocalDate;

@NoArgsConstructor
@Getter
@Setter
@EqualsAndHashCode
@ToString
public class Ubezpieczenie {

    /**
     * Not set by the converting constructor, so it stays null until assigned through its setter.
     */
    private Integer id;
    private OsobaZUS osoba;
    private String kodTytulu;
    private String nazwaTytulu;
    private LocalDate dataOd;
    private LocalDate dataDo;
    private Platnik platnik;

    /**
     * Both the element and its payer must be non-null, since the element is read directly and the
     * payer is dereferenced in the Platnik constructor.
     */
    public Ubezpieczenie(OsobaZUS osoba, UbezpieczenieUbezpieczonegoType ubezpieczenie) {
        this.osoba = osoba;
        this.kodTytulu = ubezpieczenie.getKodTytuluUbezpieczenia();
        this.nazwaTytulu = ubezpieczenie.getNazwaTytuluUbezpieczenia();
        // The report's date values go through JavaLocalDate.fromNullable, which turns them into
        // java.time.LocalDate for this record.
        this.dataOd = JavaLocalDate.fromNullable(ubezpieczenie.getDataOd());
        this.dataDo = JavaLocalDate.fromNullable(ubezpieczenie.getDataDo());
        this.platnik = new Platnik(ubezpieczenie.getPlatnik());
    }

    @NoArgsConstructor
    @Getter
    @Setter
    @EqualsAndHashCode
    @ToString
    @Log4j2
    public static class Platnik {

        private String nip;
        private String nazwisko;
        private String imie;
        private String nazwaSkrocona;
        private String pesel;
        private String numerDokumentu;

        /**
         * Package-private, so the outer constructor is the one shown caller. Each of the four name
         * and NIP fields comes through a wrapper that may be absent; when the wrapper is null the
         * field stays null, otherwise its wrapped value is taken.
         */
        Platnik(pl.gov.mpips.xsd.csizs.pi.zus.raport.v1.Platnik platnik) {
            this.imie = platnik.getImie() != null ? platnik.getImie().getValue() : null;
            this.nazwisko = platnik.getNazwisko() != null ? platnik.getNazwisko().getValue() : null;
            this.nip = platnik.getNip() != null ? platnik.getNip().getValue() : null;
            this.nazwaSkrocona = platnik.getNazwaSkroconaPlatnika() != null ? platnik.getNazwaSkroconaPlatnika().getValue() : null;
            // At most one of pesel and numerDokumentu gets a value. Type "P" fills pesel, type "D"
            // fills numerDokumentu, and any other type only logs a warning and leaves both null.
            // For example, a "D" identifier leaves pesel null.
            if (platnik.getIdentyfikator() != null) {
                TypIIdentyfikator identyfikator = platnik.getIdentyfikator();
                switch (identyfikator.getTypIdentyfikatora()) {
                    case "P":
                        this.pesel = identyfikator.getIdentyfikator();
                        break;
                    case "D":
                        this.numerDokumentu = identyfikator.getIdentyfikator();
                        break;
                    default:
                        log.warn("nie udało się ustalić typu identyfikatora " + identyfikator.getTypIdentyfikatora());
                }
            }
        }
    }

}

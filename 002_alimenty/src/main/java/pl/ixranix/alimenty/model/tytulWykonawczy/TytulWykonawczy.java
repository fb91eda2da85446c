/*
 * Lombok bean for one enforcement title, linking it to a debtor, the debtor's decision, an earlier
 * title it updates and a reminder. Two instances are equal when their id is equal, whatever the
 * other fields hold. The getters for format and wersjaTytuluTW1 replace null with a default when
 * the value is read. The setter still stores null, so the default shows up again on every read.
 */
package pl.ixranix.alimenty.model.tytulWykonawczy;

import com.google.common.base.MoreObjects;

import java.util.Date;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

import pl.ixranix.alimenty.model.Osoba;
import pl.ixranix.alimenty.model.Slowo;
import pl.ixranix.alimenty.model.enums.OkresSwiadczeniowy;
import pl.ixranix.alimenty.model.enums.StatusTytuluWykonawczego;
import pl.ixranix.alimenty.model.enums.TypTytyluWykonawczego;

@Getter
@Setter
@ToString
@EqualsAndHashCode(of = "id")
public class TytulWykonawczy {

    private Integer id;
    private Integer idDecyzjiWsDluznika;
    private Integer idAktualizowanegoTyt;
    private Integer idDluznika;
    private String nrTytulu;
    private OkresSwiadczeniowy okresSwiadczeniowy;
    private String rodzajNaleznosci;
    private String okresNaleznosci;
    private StatusTytuluWykonawczego status;
    private Date dataDoreczenia;
    private Date dataWystawienia;
    private TypTytyluWykonawczego typ;
    private String opis;
    private String nazwaPliku;
    private Double kwotaNaleznosci;
    private String kodOrganuEgzekucyjnego;
    private String format;
    private Integer idUpomnienia;
    private WersjaTytuluTW1 wersjaTytuluTW1;

    private Slowo organEgzekucyjny;

    private Osoba dluznik;

    /**
     * Lombok keeps this hand-written getter instead of generating one, and the generated toString
     * calls getters, so a null format is printed as "xml".
     */
    public String getFormat() {
        return MoreObjects.firstNonNull(format, "xml");
    }

    public WersjaTytuluTW1 getWersjaTytuluTW1() {
        // A title with no version stored counts as TW1, not as the version returned by
        // getAktualna.
        return MoreObjects.firstNonNull(wersjaTytuluTW1, WersjaTytuluTW1.TW1);
    }

    public enum WersjaTytuluTW1 {
        TW1, TW1_201703;

        /**
         * The version to use for new titles; TW1 remains for titles whose version field is empty.
         */
        public static WersjaTytuluTW1 getAktualna() {
            return TW1_201703;
        }
    }

}

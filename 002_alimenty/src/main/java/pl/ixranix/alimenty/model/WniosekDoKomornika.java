/*
 * Holds one request to a bailiff, either to join an enforcement case or to start one. Lombok
 * generates the accessors, while equality and the text form use only the simple fields. The record
 * keeps raw ids of the debtor, bailiff, print template, decision and creditors beside the loaded
 * objects. Its own methods choose the print template type and build text for printouts.
 */
package pl.ixranix.alimenty.model;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.stream.Collectors;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

import pl.ixranix.alimenty.model.enums.OkresSwiadczeniowy;
import pl.ixranix.alimenty.model.enums.TypWnioskuDoKomornika;
import pl.ixranix.alimenty.model.enums.TypWzorca;
import pl.ixranix.alimenty.utils.DateUtils;

/**
 * {@link WniosekDoKomornika} to wniosek o przyłączenie do sprawy egzekucyjnej albo o wszczęcie egzekucji
 */

@Data
@EqualsAndHashCode(exclude = {"okresySwiadczeniowe", "wierzyciele", "dluznik", "komornik", "decyzja", "szablonWydruku"})
@ToString(of = {"id", "data"})
public class WniosekDoKomornika {

    private Integer id;
    private String nr;
    private Date data;
    private String uwagi;
    private TypWnioskuDoKomornika typ;
    private Integer idDluznika;
    private Integer idKomornika;
    private Integer idSzablonuWydruku;
    private Integer idDecyzji;
    // Creditor ids and the loaded creditor objects below are separate lists that nothing in this
    // class keeps in step.
    private List<Integer> idWierzycieli = new ArrayList<>();
    private List<OkresSwiadczeniowy> okresySwiadczeniowe = new ArrayList<>();
    private List<Osoba> wierzyciele = new ArrayList<>();
    private Osoba dluznik;
    private Komornik komornik;
    private Decyzja decyzja;
    private SzablonWydruku szablonWydruku;

    // Returns the matching template type for the two request types, or null when the type is unset
    // or any other value.
    public TypWzorca pobierzTypWzorcaNaPodstawieTypuWniosku() {
        if (typ != null && typ == TypWnioskuDoKomornika.WNIOSEK_O_PRZYLACZENIE) {
            return TypWzorca.WNIOSEK_O_PRZYLACZENIE;
        } else if (typ != null && typ == TypWnioskuDoKomornika.WNIOSEK_O_WSZCZECIE) {
            return TypWzorca.WNIOSEK_O_WSZCZECIE;
        } else {
            return null;
        }
    }

    // Joins period names with single spaces, so an empty list gives an empty string.
    public String getOkresySwiadczenioweNaWydruk() {
        return okresySwiadczeniowe.stream().map(OkresSwiadczeniowy::getNazwa).collect(Collectors.joining(" "));
    }

    public String getWierzycieleNaWydruk() {
        return wierzyciele.stream().map(Osoba::getNazwiskoImie).collect(Collectors.joining(" "));
    }

    // The number and the formatted date are joined with " - ". A null number prints as the text
    // "null".
    public String getOpis() {
        return nr + " - " + DateUtils.format(data);
    }

}

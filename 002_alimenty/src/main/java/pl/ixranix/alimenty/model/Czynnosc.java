/*
 * Records one action taken in a case: when it happened, who took it, what kind it was, and the id
 * of the document it concerns, with each id field paired with its loaded object. getIdPomocnicze
 * folds the separate document ids into one generic id. ustawIdPomocnicze copies that generic id
 * back into the field chosen by the action's kind. getIdentyfikatorCzynnosci builds a display
 * number from the first related document whose id is set. Lombok generates every other getter and
 * setter.
 */
package pl.ixranix.alimenty.model;

import java.util.Date;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

import org.omnifaces.util.Beans;

import pl.ixranix.alimenty.dao.WywiadAlimentacyjnyDAO;
import pl.ixranix.alimenty.generic.DAOException;
import pl.ixranix.alimenty.model.enums.OkreslenieCzynnosciEnum;
import pl.ixranix.alimenty.model.tytulWykonawczy.TytulWykonawczy;

/**
 * Equality ignores id and all linked documents, so two actions in the same case by the same
 * employee, of the same kind and at the same date compare equal and collapse into one entry in a
 * set.
 */
@ToString(of = {"idSprawy", "data", "idPracownika", "okreslenieCzynnosci"})
@EqualsAndHashCode(of = {"idSprawy", "idPracownika", "okreslenieCzynnosci", "data"})
@Setter
@Getter
public class Czynnosc {

    private Integer id;

    private Integer idSprawy;

    private Date data;

    private Integer idPracownika;
    private Pracownik pracownik;

    private Integer okreslenieCzynnosci;
    private OkreslenieCzynnosci opisCzynnosci;

    private Integer idDecyzji;
    private Decyzja decyzja;

    private Integer idWniosku;
    private Wniosek wniosek;

    private Integer idDecyzjiWsDluznika;
    private DecyzjaWsDluznika decyzjaWsDluznika;

    private Integer idWnioskuWsDluznika;
    private WniosekWsDluznika wniosekWsDluznika;

    private Integer idKorespondencji;
    private Korespondencja korespondencja;

    private Integer idDecyzjiWsNaleznosci;
    private DecyzjaWsNaleznosci decyzjaWsNaleznosci;

    private Integer idUpomnienia;
    private Upomnienie upomnienie;

    private Integer idTytulu;
    private TytulWykonawczy tytul;

    private Integer idDecyzjiSko;
    private DecyzjaSKO decyzjaSKO;

    private Integer idOdwolania;
    private OdwolanieOdDecyzji odwolanie;
    
    // Text returned by getIdentyfikatorCzynnosci when none of the document ids is set.
    private String urzNrCzynnosci;

    // Generic document id, filled lazily by getIdPomocnicze or set directly before calling
    // ustawIdPomocnicze.
    private Integer idPomocnicze;

    private Integer idOsoby;
    private Osoba osoba;

    private Integer idWywiadu;
    private WywiadAlimentacyjny wywiad;
    
    private Integer idOswiadczenia;
    private OswiadczenieMajatkowe oswiadczenieMajatkowe;

    private Integer idWnioskuDoKomornika;
    private WniosekDoKomornika wniosekDoKomornika;

    // Takes the first non-null document id in a fixed order and caches it, so later changes to
    // those ids no longer affect the result. For example, with idWniosku null, idDecyzji 7 and
    // idTytulu 3 it returns 7 and keeps returning 7. If every id is null it returns null and
    // checks again on the next call.
    public Integer getIdPomocnicze() {
        if (idPomocnicze == null) {
            if (idWniosku != null) {
                idPomocnicze = idWniosku;
            } else if (idDecyzji != null) {
                idPomocnicze = idDecyzji;
            } else if (idDecyzjiSko != null) {
                idPomocnicze = idDecyzjiSko;
            } else if (idDecyzjiWsDluznika != null) {
                idPomocnicze = idDecyzjiWsDluznika;
            } else if (idDecyzjiWsNaleznosci != null) {
                idPomocnicze = idDecyzjiWsNaleznosci;
            } else if (idKorespondencji != null) {
                idPomocnicze = idKorespondencji;
            } else if (idOdwolania != null) {
                idPomocnicze = idOdwolania;
            } else if (idTytulu != null) {
                idPomocnicze = idTytulu;
            } else if (idUpomnienia != null) {
                idPomocnicze = idUpomnienia;
            } else if (idWnioskuWsDluznika != null) {
                idPomocnicze = idWnioskuWsDluznika;
            } else if(idWywiadu != null) {
                idPomocnicze = idWywiadu;
            } else if(idOswiadczenia != null) {
                idPomocnicze = idOswiadczenia;
            } else if (idWnioskuDoKomornika != null) {
                idPomocnicze = idWnioskuDoKomornika;
            }
        }
        return idPomocnicze;
    }

    // Each branch requires the related object of the first set id to be loaded, because it reads
    // that object's number. This order differs from getIdPomocnicze, so with both idWniosku and
    // idDecyzji set this method shows the decision's number while getIdPomocnicze returns the
    // application's id.
    public String getIdentyfikatorCzynnosci() throws DAOException {
        StringBuilder sb = new StringBuilder();
        if (idDecyzji != null) {
            Decyzja decyzja = getDecyzja();
            sb.append(decyzja.getNrDecyzji());
        } else if (idDecyzjiSko != null) {
            DecyzjaSKO decyzjaSKO = getDecyzjaSKO();
            sb.append(decyzjaSKO.getNrDecyzjiSKO());
        } else if (idDecyzjiWsDluznika != null) {
            DecyzjaWsDluznika decyzjaWsDluznika = getDecyzjaWsDluznika();
            sb.append(decyzjaWsDluznika.getNr());
        } else if (idDecyzjiWsNaleznosci != null) {
            DecyzjaWsNaleznosci decyzjaWsNaleznosci = getDecyzjaWsNaleznosci();
            sb.append(decyzjaWsNaleznosci.getNr());
        } else if (idKorespondencji != null) {
            Korespondencja korespondencja = getKorespondencja();
            sb.append(korespondencja.getNr());
        } else if (idOdwolania != null) {
            OdwolanieOdDecyzji odwolanie = getOdwolanie();
            sb.append(odwolanie.getNrOdwolania());
        } else if (idTytulu != null) {
            TytulWykonawczy tytul = getTytul();
            sb.append(tytul.getNrTytulu());
        } else if (idUpomnienia != null) {
            Upomnienie upomnienie = getUpomnienie();
            sb.append(upomnienie.getNumer());
        } else if (idWniosku != null) {
            Wniosek wniosek = getWniosek();
            sb.append(wniosek.getNr());
        } else if (idWnioskuWsDluznika != null) {
            WniosekWsDluznika wniosekWsDluznika = getWniosekWsDluznika();
            sb.append(wniosekWsDluznika.getNrWniosku());
        } else if(idWywiadu != null){
            WywiadAlimentacyjny wywiad = getWywiad();
            sb.append(wywiad.getNumer());
        } else if(idOswiadczenia != null){
            OswiadczenieMajatkowe oswiadczenieMajatkowe = getOswiadczenieMajatkowe();
            // A property declaration has no interview of its own here, so the interview that owns
            // it is found through a DAO obtained as a CDI bean. The result reads as the interview
            // number, a space and the declaration date.
            WywiadAlimentacyjny wywiadAlimentacyjny = Beans.getReference(WywiadAlimentacyjnyDAO.class).znajdzPoIdOswiadczenia(oswiadczenieMajatkowe.getId());
            sb.append(wywiadAlimentacyjny.getNumer()).append(" ").append(oswiadczenieMajatkowe.getDataOswiadczenia());
        } else if (idWnioskuDoKomornika != null) {
            WniosekDoKomornika wniosekDoKomornika = getWniosekDoKomornika();
            sb.append(wniosekDoKomornika.getNr());
        } else {
            // If urzNrCzynnosci is null, StringBuilder appends the text "null".
            sb.append(urzNrCzynnosci);
        }
        return sb.toString();
    }

    /**
     * The kind of document the action concerns, from its description (opisCzynnosci); null without
     * one.
     */
    public OkreslenieCzynnosciEnum getCzegoDotyczy() {
        return opisCzynnosci != null ? opisCzynnosci.getCzegoDotyczy() : null;
    }

    // Works as the reverse of getIdPomocnicze: it writes the generic id into the one id field that
    // matches the kind of document the action concerns. It reads the field directly rather than
    // through the getter, so a null idPomocnicze is copied as null, and no other id field is
    // cleared.
    public void ustawIdPomocnicze(OkreslenieCzynnosci okreslenie) {
        // Switching on a null kind throws NullPointerException, so the description passed in must
        // have its czegoDotyczy set.
        switch (okreslenie.getCzegoDotyczy()) {
            case DECYZJA:
                idDecyzji = idPomocnicze;
                break;
            case DECYZJA_SKO:
                idDecyzjiSko = idPomocnicze;
                break;
            case DECYZJA_WS_DLUZNIKA:
                idDecyzjiWsDluznika = idPomocnicze;
                break;
            case DECYZJA_WS_NALEZNOSCI:
                idDecyzjiWsNaleznosci = idPomocnicze;
                break;
            case KORESPONDENCJA:
                idKorespondencji = idPomocnicze;
                break;
            case ODWOLANIE:
                idOdwolania = idPomocnicze;
                break;
            case TYTUL_WYKONAWCZY:
                idTytulu = idPomocnicze;
                break;
            case UPOMNIENIE:
                idUpomnienia = idPomocnicze;
                break;
            case WNIOSEK:
                idWniosku = idPomocnicze;
                break;
            case WNIOSEK_WS_DLUZNIKA:
                idWnioskuWsDluznika = idPomocnicze;
                break;
            case WYWIAD_ALIMENTACYJNY:
                idWywiadu = idPomocnicze;
                break;
            case OSWIADCZENIE_MAJATKOWE:
                idOswiadczenia = idPomocnicze;
                break;
            case WNIOSEK_DO_KOMORNIKA:
                idWnioskuDoKomornika = idPomocnicze;
                break;
        }
    }
}

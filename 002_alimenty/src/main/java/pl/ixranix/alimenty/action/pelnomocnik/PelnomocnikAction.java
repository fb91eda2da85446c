/*
 * A Stripes action for one pelnomocnik person of a debtor and that person's date ranges. Before
 * binding it reloads the stored person, so submitted fields land on top of the saved values. After
 * binding it loads the existing ranges for display. zapisz inserts or updates the person and the
 * permanent-residence address, then fits an optional new range against the open-ended ones.
 * usunZakresDat deletes a range only while at least one other remains.
 */
package pl.ixranix.alimenty.action.pelnomocnik;

import java.util.List;

import net.sourceforge.stripes.action.After;
import net.sourceforge.stripes.action.Before;
import net.sourceforge.stripes.action.ForwardResolution;
import net.sourceforge.stripes.action.RedirectResolution;
import net.sourceforge.stripes.action.Resolution;
import net.sourceforge.stripes.action.SimpleMessage;
import net.sourceforge.stripes.controller.LifecycleStage;
import net.sourceforge.stripes.integration.spring.SpringBean;
import net.sourceforge.stripes.validation.SimpleError;
import net.sourceforge.stripes.validation.Validate;
import net.sourceforge.stripes.validation.ValidateNestedProperties;
import net.sourceforge.stripes.validation.ValidationErrors;
import net.sourceforge.stripes.validation.ValidationMethod;

import org.apache.commons.lang3.StringUtils;

import pl.ixranix.alimenty.dao.AdresDAO;
import pl.ixranix.alimenty.dao.OsobaDAO;
import pl.ixranix.alimenty.dao.PelnomocnikDluznikaDAO;
import pl.ixranix.alimenty.generic.DAOException;
import pl.ixranix.alimenty.generic.GenericAction;
import pl.ixranix.alimenty.model.Adres;
import pl.ixranix.alimenty.model.Osoba;
import pl.ixranix.alimenty.model.PelnomocnikDluznika;
import pl.ixranix.alimenty.model.enums.TypAdresu;
import pl.ixranix.alimenty.utils.DateUtils;

public class PelnomocnikAction extends GenericAction {

    @SpringBean
    private OsobaDAO osobaDAO;
    @SpringBean
    private PelnomocnikDluznikaDAO pelnomocnikDluznikaDAO;
    @SpringBean
    private AdresDAO adresDAO;
    private Integer idDluznika;
    /**
     * These required-field checks run only for the zapisz event. Loading the form or deleting a
     * range does not trigger them.
     */
    @ValidateNestedProperties({
        @Validate(field = "nazwisko", required = true, on = "zapisz"),
        @Validate(field = "imie", required = true, on = "zapisz"),
        @Validate(field = "plec", required = true, on = "zapisz"),
        @Validate(field = "adresPobytuStalego.miejscowosc", required = true, on = "zapisz"),
        @Validate(field = "adresPobytuStalego.nrDomu", required = true, on = "zapisz")})
    private Osoba pelnomocnik;
    /**
     * The date range submitted with the form. It is absent or empty when only the person's data is
     * edited.
     */
    private PelnomocnikDluznika nowaData;
    /**
     * Bound from the delete request and must carry both idDluznika and idPelnomocnika. Its
     * validation method and usunZakresDat dereference them without a null check.
     */
    private PelnomocnikDluznika daneDoUsuniecia;
    private List<PelnomocnikDluznika> daty;

    public Resolution doFormatki() {
        return new ForwardResolution("/jsp/pelnomocnik/pelnomocnik.jsp");
    }

    @Before(stages = LifecycleStage.BindingAndValidation)
    public void odswiezDanePrzed() throws DAOException {
        // Integer.valueOf throws NumberFormatException on a non-numeric id. Without this preload,
        // an edit would bind onto a fresh Osoba and lose stored fields not present in the form.
        if (StringUtils.isNotEmpty(context.getRequestParameter("pelnomocnik.id"))) {
            pelnomocnik = osobaDAO.znajdzPoId(Integer.valueOf(context.getRequestParameter("pelnomocnik.id")));
        }
    }

    @After(stages = LifecycleStage.BindingAndValidation)
    public void odswiezDane() throws DAOException {
        // This hook runs for every event, including doFormatki after a redirect. It loads ranges
        // only when both the person and the debtor ids are known.
        if (pelnomocnik != null && pelnomocnik.getId() != null && idDluznika != null) {
            daty = pelnomocnikDluznikaDAO.znajdzDatyDlaDluznikaIPelnomocnika(idDluznika, pelnomocnik.getId());
        }
    }

    @ValidationMethod(on = "zapisz")
    public void sprawdzPrzedZapisem(ValidationErrors errors) throws DAOException {
        // A new person, one without an id, must be saved together with a start date. An existing
        // person may be saved with no new range.
        if ((pelnomocnik == null || pelnomocnik.getId() == null) && (nowaData == null || nowaData.getDataOd() == null)) {
            errors.add("nowaData.dataOd", new SimpleError("Proszę uzupełnić zakres dat."));
        }
        if (nowaData != null && nowaData.getDataDo() != null && nowaData.getDataOd() == null) {
            errors.add("nowaData.dataDo", new SimpleError("Wprowadź również datę od."));
        }
        // compareTo > 0 means dataOd lies after dataDo. For example, dataOd day 12 with dataDo day
        // 10 is rejected.
        if (nowaData != null && nowaData.getDataOd() != null && nowaData.getDataDo() != null && nowaData.getDataOd().compareTo(nowaData.getDataDo()) > 0) {
            errors.add("nowaData.dataOd", new SimpleError("Data od nie może być późniejsza niż data do."));
        }
        if (pelnomocnik != null && pelnomocnik.getId() != null) {
            if (nowaData != null && nowaData.getDataOd() != null) {
                // The overlap lookup takes only idDluznika and the start date. Any row returned
                // for this debtor on that date blocks the save, whichever person it belongs to,
                // and new persons skip this check.
                List<PelnomocnikDluznika> znajdzDlaDaty = pelnomocnikDluznikaDAO.znajdzDlaDaty(idDluznika, nowaData.getDataOd());
                if (znajdzDlaDaty != null && znajdzDlaDaty.size() > 0) {
                    errors.add("nowaData.dataOd", new SimpleError("Daty nie mogą na siebie zachodzić."));
                }
            }
        }
    }

    @ValidationMethod(on = "usunZakresDat")
    public void sprawdzPrzedUsunieciemZakresu(ValidationErrors errors) throws DAOException {
        // Counting one or zero ranges rejects the delete, so the pair always keeps at least one
        // range.
        if (pelnomocnikDluznikaDAO.znajdzDatyDlaDluznikaIPelnomocnika(daneDoUsuniecia.getIdDluznika(), daneDoUsuniecia.getIdPelnomocnika()).size() <= 1) {
            errors.addGlobalError(new SimpleError("Musi być conajmniej jeden zakres dat. Aby usunąć ten zakres dat należy wprowadzić najpierw nowy zakres dat."));
        }
    }

    public Resolution usunZakresDat() throws DAOException {
        pelnomocnikDluznikaDAO.skasuj(daneDoUsuniecia);
        context.getMessages().add(new SimpleMessage("Zakres dat został skasowany"));
        // Both ids go on the redirect so the hooks around doFormatki reload the person and the
        // remaining ranges.
        return new RedirectResolution(PelnomocnikAction.class, "doFormatki")
                .addParameter("idDluznika", daneDoUsuniecia.getIdDluznika())
                .addParameter("pelnomocnik.id", daneDoUsuniecia.getIdPelnomocnika());
    }

    public Resolution zapisz() throws DAOException {
        if (pelnomocnik.getId() == null) {
            // wstaw returns the new person's id, which is then used to tie the permanent-residence
            // address to that person.
            int idOsoby = osobaDAO.wstaw(pelnomocnik);
            Adres a = pelnomocnik.getAdresPobytuStalego();
            a.setTypAdresu(TypAdresu.POBYTU_STALEGO);
            a.setIdOsoby(idOsoby);
            adresDAO.wstaw(a);
        } else {
            Adres a = pelnomocnik.getAdresPobytuStalego();
            adresDAO.aktualizuj(a);
            osobaDAO.aktualizuj(pelnomocnik);
        }
        if (nowaData != null && nowaData.getDataOd() != null) {
            List<PelnomocnikDluznika> pd = pelnomocnikDluznikaDAO.znajdzZPustaDataDo(idDluznika, pelnomocnik.getId());
            // If this lookup returns a row, the new range is closed the day before that row's
            // dataOd. For example, a row starting on day 10 gives the new range dataDo day 9.
            PelnomocnikDluznika wczesniejszyBezDatyDo = pelnomocnikDluznikaDAO.znajdzZDataWczesniejsza(idDluznika, pelnomocnik.getId(), nowaData.getDataOd());
            if (wczesniejszyBezDatyDo != null) {
                nowaData.setDataDo(DateUtils.dodajDni(wczesniejszyBezDatyDo.getDataOd(), -1));
            } else if (pd.size() > 1) {
                // More than one range without dataDo for the same pair stops the save here, before
                // the new range is inserted.
                throw new RuntimeException("Więcej niż jeden przedzial bez daty do");
            } else if (pd.size() == 1) {
                PelnomocnikDluznika tmp = pd.get(0);
                // The single open range starts after the new one, so the new range ends the day
                // before it. For example, an open range from day 20 and a new range from day 10
                // give the new range dataDo day 19.
                if (tmp.getDataOd().compareTo(nowaData.getDataOd()) > 0) {
                    nowaData.setDataDo(DateUtils.dodajDni(tmp.getDataOd(), -1));
                } else if (tmp.getDataOd().compareTo(nowaData.getDataOd()) < 0) {
                    // The open range starts earlier, so it is closed the day before the new start.
                    // For example, an open range from day 5 and a new start on day 10 make it end
                    // on day 9.
                    tmp.setDataDo(DateUtils.dodajDni(nowaData.getDataOd(), -1));
                    pelnomocnikDluznikaDAO.aktualizuj(tmp);
                } else if (tmp.getDataOd().compareTo(nowaData.getDataOd()) == 0) {
                    // Both ranges start on the same day. The old range is cut to that single day
                    // and the new range moves one day later, so day 10 and day 10 become 10–10 and
                    // a new range from day 11.
                    tmp.setDataDo(tmp.getDataOd());
                    nowaData.setDataOd(DateUtils.dodajDni(nowaData.getDataOd(), 1));
                    pelnomocnikDluznikaDAO.aktualizuj(tmp);
                }
            }
            // Both ids come from the action's state, not from the bound nowaData, so the form
            // cannot attach the range to another pair.
            nowaData.setIdDluznika(idDluznika);
            nowaData.setIdPelnomocnika(pelnomocnik.getId());
            pelnomocnikDluznikaDAO.wstaw(nowaData);
        }
        context.getMessages().add(new SimpleMessage("Dane pełnomocnika zostały zapisane"));
        // The person id goes on the redirect so the next request reloads the saved person and
        // ranges through the hooks.
        return new RedirectResolution(PelnomocnikAction.class, "doFormatki")
                .addParameter("pelnomocnik.id", pelnomocnik.getId())
                .addParameter("idDluznika", idDluznika);
    }

    public Integer getIdDluznika() {
        return idDluznika;
    }

    public void setIdDluznika(Integer idDluznika) {
        this.idDluznika = idDluznika;
    }

    public Osoba getPelnomocnik() {
        return pelnomocnik;
    }

    public void setPelnomocnik(Osoba pelnomocnik) {
        this.pelnomocnik = pelnomocnik;
    }

    public PelnomocnikDluznika getNowaData() {
        return nowaData;
    }

    public void setNowaData(PelnomocnikDluznika nowaData) {
        this.nowaData = nowaData;
    }

    public List<PelnomocnikDluznika> getDaty() {
        return daty;
    }

    public void setDaty(List<PelnomocnikDluznika> daty) {
        this.daty = daty;
    }

    public PelnomocnikDluznika getDaneDoUsuniecia() {
        return daneDoUsuniecia;
    }

    public void setDaneDoUsuniecia(PelnomocnikDluznika daneDoUsuniecia) {
        this.daneDoUsuniecia = daneDoUsuniecia;
    }

}

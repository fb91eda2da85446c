/*
 * Stripes action that shows, saves and deletes a WniosekUmorzenie record for one person (Osoba).
 * Before binding and validation, preBind loads the person from the osoba.id request parameter and
 * that person's DecyzjaWsNaleznosci list, and loads an existing WniosekUmorzenie when
 * wniosekumorzenie.id is present. Submitted nested fields are then bound onto that loaded record.
 * doFormatki fills defaults for a new record and forwards to the form JSP. zapisz inserts or
 * updates inside one MybatisTransaction, and usun deletes. Both redirect to the decision list for
 * the same person.
 */
package pl.ixranix.alimenty.action.wniosek;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.inject.Inject;

import net.sourceforge.stripes.action.Before;
import net.sourceforge.stripes.action.DefaultHandler;
import net.sourceforge.stripes.action.ForwardResolution;
import net.sourceforge.stripes.action.RedirectResolution;
import net.sourceforge.stripes.action.Resolution;
import net.sourceforge.stripes.action.SimpleMessage;
import net.sourceforge.stripes.action.UrlBinding;
import net.sourceforge.stripes.controller.LifecycleStage;
import net.sourceforge.stripes.validation.DateTypeConverter;
import net.sourceforge.stripes.validation.SimpleError;
import net.sourceforge.stripes.validation.Validate;
import net.sourceforge.stripes.validation.ValidateNestedProperties;
import net.sourceforge.stripes.validation.ValidationErrors;
import net.sourceforge.stripes.validation.ValidationMethod;

import org.apache.commons.lang.StringUtils;

import pl.ixranix.alimenty.dao.AutonumerDAO;
import pl.ixranix.alimenty.dao.DecyzjaWsNaleznosciDAO;
import pl.ixranix.alimenty.dao.OsobaDAO;
import pl.ixranix.alimenty.dao.WniosekUmorzenieDAO;
import pl.ixranix.alimenty.generic.DAOException;
import pl.ixranix.alimenty.generic.GenericAction;
import pl.ixranix.alimenty.generic.integracja.cdi.MybatisTransaction;
import pl.ixranix.alimenty.model.Autonumer;
import pl.ixranix.alimenty.model.DecyzjaWsNaleznosci;
import pl.ixranix.alimenty.model.NaleznoscZaOkres;
import pl.ixranix.alimenty.model.Osoba;
import pl.ixranix.alimenty.model.SzablonWydruku;
import pl.ixranix.alimenty.model.WniosekUmorzenie;
import pl.ixranix.alimenty.model.WzorzecDecyzji;
import pl.ixranix.alimenty.utils.DateUtils;

@UrlBinding("/WniosekOUmorzenie.action")
public class WniosekOUmorzenieAction extends GenericAction {

    @Inject
    private DecyzjaWsNaleznosciDAO decyzjaWsNalDAO;

    @Inject
    private OsobaDAO osobaDAO;

    @Inject
    private WniosekUmorzenieDAO wniosekUmorzenieDAO;

    @Inject
    private AutonumerDAO autonumerDAO;


    @Inject
    protected MybatisTransaction transaction;

    /**
     * These checks run only for the zapisz event, so opening the form or deleting is never blocked
     * by an incomplete record; the two amounts are checked separately in sprawdzPrzedZapisem.
     */
    @ValidateNestedProperties({
        @Validate(on = {"zapisz"}, field = "dataWplyniecia", required = true, converter = DateTypeConverter.class),
        @Validate(on = {"zapisz"}, field = "nr", required = true, maxlength = 40),
        @Validate(on = {"zapisz"}, field = "idDecyzjiUmarzanej", required = true)
    })
    private WniosekUmorzenie wniosekOUmorzenie;

    private DecyzjaWsNaleznosci decyzjaWsNalDoUmorzenia;
    private List<NaleznoscZaOkres> listaNaleznoscZaOkres = new ArrayList<>();
    /**
     * Set in preBind on every request; all three handlers read its id, for defaults and for the
     * redirect target.
     */
    private Osoba osoba;
    private Integer idWzorca;
    private List<WzorzecDecyzji> listaWzorcow;
    private List<SzablonWydruku> listaSzablonow;

    @Before(stages = {LifecycleStage.BindingAndValidation})
    public void preBind() throws DAOException {

        // osoba.id is needed for every event; if it is absent or not numeric this constructor
        // throws NumberFormatException before any handler runs.
        Integer idOsoby = new Integer(context.getRequestParameter("osoba.id"));

        osoba = osobaDAO.znajdzPoId(idOsoby);
        // The next lines and the handlers dereference osoba, so the id must match an existing
        // person.
        List<DecyzjaWsNaleznosci> listaDcWsNalDotOs = decyzjaWsNalDAO.listaDecyzjiWierzyciela(osoba.getId());

        // Without this parameter the field stays null, and doFormatki treats the request as a new
        // application.
        if (StringUtils.isNotEmpty(context.getRequestParameter("wniosekumorzenie.id"))) {
            wniosekOUmorzenie = wniosekUmorzenieDAO.znajdzPoId(Integer.valueOf(context.getRequestParameter("wniosekumorzenie.id")));
        }

        // Exposed as request attributes so the JSP can read the person and the decision list
        // directly.
        context.setRequestAttribute("listaDcWsNalDotOs", listaDcWsNalDotOs);
        context.setRequestAttribute("osoba", osoba);
    }

    @DefaultHandler
    public Resolution doFormatki() throws DAOException {

        // Defaults apply only to a record without an id, so reopening a saved application keeps
        // its stored number and date.
        if (wniosekOUmorzenie == null || wniosekOUmorzenie.getId() == null) {
            if (wniosekOUmorzenie == null) {
                wniosekOUmorzenie = new WniosekUmorzenie();
            }
            // Placeholder number; zapisz swaps it for the next autonumber on insert.
            wniosekOUmorzenie.setNr("${auto}");
            wniosekOUmorzenie.setDataWplyniecia(DateUtils.dzis());
            wniosekOUmorzenie.setIdOsobaSkladajaca(osoba.getId());
        }
        return new ForwardResolution("/jsp/wniosek/umorzenie_nal_1.jsp");
    }

    @ValidationMethod(on = "zapisz")
    public void sprawdzPrzedZapisem(ValidationErrors errors) {
        // At least one amount is required, and the error is attached to both fields so each input
        // is marked, e.g. both null gives two errors, and only kwotaOdsetek set gives none.
        if (wniosekOUmorzenie.getKwotaNaleznosci() == null && wniosekOUmorzenie.getKwotaOdsetek() == null) {
            errors.add("wniosekOUmorzenie.kwotaNaleznosci", new SimpleError("Podaj kwotę należności lub kwotę odsetek"));
            errors.add("wniosekOUmorzenie.kwotaOdsetek", new SimpleError("Podaj kwotę należności lub kwotę odsetek"));
        }
    }

    public Resolution zapisz() throws DAOException {
        try {

            // Started before the counter fetch so that pobierzIZwieksz and the insert sit between
            // the same start and commit or rollback.
            transaction.start();

            if (wniosekOUmorzenie.getId() == null) {

                // Case-insensitive match against the placeholder; any other number typed by the
                // user is stored as entered.
                if (wniosekOUmorzenie.getNr() != null && StringUtils.equalsIgnoreCase("${auto}", wniosekOUmorzenie.getNr())) {
                    // Takes the WNIOSEK counter and formats it against the current time via
                    // getWartoscF to produce the final number.
                    Autonumer autonumer = autonumerDAO.pobierzIZwieksz(Autonumer.Nazwa.WNIOSEK);
                    Date now = new Date(System.currentTimeMillis());
                    wniosekOUmorzenie.setNr(autonumer.getWartoscF(now));
                }

                wniosekUmorzenieDAO.wstaw(wniosekOUmorzenie);

                getHistoriaLog().info("Dodanie wniosku o umorzenie nr.: *" + wniosekOUmorzenie.getNr()
                        + "*, przez użytkownika: *" + getContext().getPracownik().getLogin() + "*, należącego do grupy: *" + getContext().getPracownik().getGrupa() + "*");

            } else {

                wniosekUmorzenieDAO.aktualizuj(wniosekOUmorzenie);
                getHistoriaLog().info("Aktualizacja wniosku o umorzenie nr.: *" + wniosekOUmorzenie.getNr()
                        + "*, przez użytkownika: *" + getContext().getPracownik().getLogin() + "*, należącego do grupy: *" + getContext().getPracownik().getGrupa() + "*");
            }

            transaction.commit();
        } catch (Exception e) {
            transaction.rollback();
            throw new DAOException(e);
        }

        // Returns to the list view for the same person by firing its lista event with osoba.id.
        return new RedirectResolution("/ListaDecyzjiWsNaleznosci.action").
                addParameter("lista").
                addParameter("osoba.id", osoba.getId());
    }

    public Resolution usun() throws DAOException {

        // Parsed outside the try, so a missing or non-numeric id propagates as
        // NumberFormatException instead of becoming a user message.
        Integer idWnUmorzenie = Integer.parseInt(context.getRequestParameter("wniosekumorzenie.id"));

        try {

            // Read before deletion so its number is still available for the history log.
            WniosekUmorzenie wnUmorz = wniosekUmorzenieDAO.znajdzPoId(idWnUmorzenie);
            wniosekUmorzenieDAO.usun(idWnUmorzenie);
            getHistoriaLog().info("Usunięcie wniosku o umorzenie  *" + wnUmorz.getNr() + "*, przez użytkownika: *" + getContext().getPracownik().getLogin() + "*, należącego do grupy: *" + getContext().getPracownik().getGrupa() + "*");

        } catch (Exception e) {
            // Every exception is turned into this message and the redirect still happens;
            // flash(this) keeps the message across the redirect.
            context.getMessages().add(new SimpleMessage("Nie można usunąć wniosku ponieważ jest on powiązany z innymi danymi."));
        }

        return new RedirectResolution("/ListaDecyzjiWsNaleznosci.action").
                addParameter("lista").
                addParameter("osoba.id", osoba.getId()).flash(this);
    }

    public Osoba getOsoba() {
        return osoba;
    }

    public void setOsoba(Osoba osoba) {
        this.osoba = osoba;
    }

    public List<WzorzecDecyzji> getListaWzorcow() {
        return listaWzorcow;
    }

    public void setListaWzorcow(List<WzorzecDecyzji> listaWzorcow) {
        this.listaWzorcow = listaWzorcow;
    }

    public List<SzablonWydruku> getListaSzablonow() {
        return listaSzablonow;
    }

    public void setListaSzablonow(List<SzablonWydruku> listaSzablonow) {
        this.listaSzablonow = listaSzablonow;
    }

    public Integer getIdWzorca() {
        return idWzorca;
    }

    public void setIdWzorca(Integer idWzorca) {
        this.idWzorca = idWzorca;
    }

    public void setListaNaleznoscZaOkres(List<NaleznoscZaOkres> listaNaleznoscZaOkres) {
        this.listaNaleznoscZaOkres = listaNaleznoscZaOkres;
    }

    public List<NaleznoscZaOkres> getListaNaleznoscZaOkres() {
        return listaNaleznoscZaOkres;
    }

    public WniosekUmorzenie getWniosekOUmorzenie() {
        return wniosekOUmorzenie;
    }

    public void setWniosekOUmorzenie(WniosekUmorzenie wniosekOUmorzenie) {
        this.wniosekOUmorzenie = wniosekOUmorzenie;
    }

    public DecyzjaWsNaleznosci getDecyzjaWsNalDoUmorzenia() {
        return decyzjaWsNalDoUmorzenia;
    }

    public void setDecyzjaWsNalDoUmorzenia(DecyzjaWsNaleznosci decyzjaWsNalDoUmorzenia) {
        this.decyzjaWsNalDoUmorzenia = decyzjaWsNalDoUmorzenia;
    }

}

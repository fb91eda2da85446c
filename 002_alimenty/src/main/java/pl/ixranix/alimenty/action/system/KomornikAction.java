/*
 * Lists, adds, edits and deletes Komornik records under /Komornik.action, where typ 2 is handled
 * as a court and other records as persons, each linked to one Adres. Before binding, preBind loads
 * the stored komornik and its address for the edycja, usun and zapisz events when a komornik.id
 * parameter is sent, so request values are then bound onto the stored objects. For lista and usun
 * it also puts the list into the request. The usun and zapisz handlers each run their DAO calls in
 * one manual Spring transaction. Each ends with a journal entry labelled by the name, cut to 20
 * characters.
 */
package pl.ixranix.alimenty.action.system;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import net.sourceforge.stripes.action.Before;
import net.sourceforge.stripes.action.ForwardResolution;
import net.sourceforge.stripes.action.LocalizableMessage;
import net.sourceforge.stripes.action.RedirectResolution;
import net.sourceforge.stripes.action.Resolution;
import net.sourceforge.stripes.action.UrlBinding;
import net.sourceforge.stripes.controller.LifecycleStage;
import net.sourceforge.stripes.integration.spring.SpringBean;
import net.sourceforge.stripes.tag.BeanFirstPopulationStrategy;
import net.sourceforge.stripes.validation.LocalizableError;
import net.sourceforge.stripes.validation.Validate;
import net.sourceforge.stripes.validation.ValidateNestedProperties;
import net.sourceforge.stripes.validation.ValidationErrors;
import net.sourceforge.stripes.validation.ValidationMethod;

import org.apache.commons.lang.StringUtils;
import org.apache.log4j.Logger;
import org.springframework.jdbc.datasource.DataSourceTransactionManager;
import org.springframework.transaction.TransactionDefinition;
import org.springframework.transaction.TransactionStatus;
import org.springframework.transaction.support.DefaultTransactionDefinition;

import pl.ixranix.alimenty.dao.AdresDAO;
import pl.ixranix.alimenty.dao.DziennikDAO;
import pl.ixranix.alimenty.dao.KomornikDAO;
import pl.ixranix.alimenty.dao.ZaswiadczenieBezskutecznoscDAO;
import pl.ixranix.alimenty.generic.DAOException;
import pl.ixranix.alimenty.generic.GenericAction;
import pl.ixranix.alimenty.generic.typeconverters.KontoBankoweConverter;
import pl.ixranix.alimenty.model.Adres;
import pl.ixranix.alimenty.model.Komornik;
import pl.ixranix.alimenty.model.enums.TypAdresu;
import pl.ixranix.alimenty.model.enums.TypObiektu;
import pl.ixranix.alimenty.model.enums.TypOperacji;
import pl.ixranix.alimenty.utils.CustomPopulationStrategy;

/**
 * BeanFirstPopulationStrategy makes the form tags take their values from this bean's properties
 * before the request parameters, so the komornik loaded in preBind fills the edit form.
 */
@UrlBinding("/Komornik.action")
@CustomPopulationStrategy(BeanFirstPopulationStrategy.class)
public class KomornikAction extends GenericAction {

    private static final Logger log = Logger.getLogger(KomornikAction.class);

    @SpringBean
    private KomornikDAO komornikDAO;

    @SpringBean
    private ZaswiadczenieBezskutecznoscDAO zaswBzskDAO;

    /**
     * Opens, commits and rolls back the transactions that usun and zapisz manage by hand.
     */
    @SpringBean
    protected DataSourceTransactionManager transactionManager;

    @SpringBean
    private AdresDAO adrDAO;

    @SpringBean
    private DziennikDAO dziennikDAO;

    /**
     * These rules apply only to the zapisz event; nrKonta is turned into its model type by
     * KontoBankoweConverter while binding, and imie and nazwisko, when given, must be 3 to 60 and
     * 3 to 70 characters long.
     */
    @ValidateNestedProperties(value = {
        @Validate(on = "zapisz", field = "typ", required = true),
        @Validate(on = "zapisz", field = "imie", maxlength = 60, minlength = 3),
        @Validate(on = "zapisz", field = "nazwisko", maxlength = 70, minlength = 3),
        @Validate(on = "zapisz", field = "nrKonta", converter = KontoBankoweConverter.class)})
    private Komornik komornik;

    /**
     * Starts as an empty Adres so a new record has a binding target; preBind swaps in the stored
     * address when the loaded komornik has one, and the required rules hold only on zapisz.
     */
    @ValidateNestedProperties(value = {
        @Validate(on = "zapisz", field = "telefon", maxlength = 20),
        @Validate(on = "zapisz", field = "ulica", maxlength = 150),
        @Validate(on = "zapisz", field = "nrDomu", maxlength = 10, required = true),
        @Validate(on = "zapisz", field = "nrLokalu", maxlength = 10),
        @Validate(on = "zapisz", field = "kodPocztowy", maxlength = 6),
        @Validate(on = "zapisz", field = "miejscowosc", maxlength = 150, required = true),
        @Validate(on = "zapisz", field = "poczta", maxlength = 150),
        @Validate(on = "zapisz", field = "gmina", maxlength = 150),
        @Validate(on = "zapisz", field = "wojewodztwo", required = true)})
    private Adres adres = new Adres();

    /**
     * Journal label set by usun and zapisz; it keeps its previous value when neither czyKomornik
     * nor czySad holds.
     */
    private String nrKomornika;

    /**
     * String.matches needs the whole event name to match, so only exactly edycja, usun or zapisz
     * load the record. Loading before binding means fields not sent in the request keep their
     * stored values.
     */
    @Before(stages = LifecycleStage.BindingAndValidation)
    public void preBind() throws SQLException {
        if (context.getEventName().matches("edycja|usun|zapisz") && czyPrzekazanoIdKomornika()) {
            // The id is parsed outside the try block, so a non-numeric komornik.id is not caught
            // and logged here.
            Integer id = new Integer(context.getRequestParameter("komornik.id"));
            try {
                // Any lookup failure is only logged, and komornik keeps whatever it held before.
                komornik = komornikDAO.znajdzPoId(id);
                // Without a stored address the empty Adres stays, so zapisz later inserts it
                // because its id is null.
                if (komornik.getAdres() != null) {
                    adres = komornik.getAdres();
                }
            } catch (Exception e) {
                log.error(e);
            }
        }

        // If the DAO fails, an empty list is exposed instead, so listaKomornikowSadow is never
        // null for these events.
        if (context.getEventName().matches("lista|usun")) {
            List<Komornik> lista = new ArrayList<>();
            try {
                lista = komornikDAO.listaKomornikowSadow();
            } catch (Exception e) {
                log.error(e);
            }
            context.setRequestAttribute("listaKomornikowSadow", lista);
        }
    }

    /**
     * An empty value, as an empty hidden field would send, counts as absent, so no record is
     * loaded and zapisz takes its insert path.
     */
    private boolean czyPrzekazanoIdKomornika() {
        return (context.getRequestParameter("komornik.id") != null && context.getRequestParameter("komornik.id").length() > 0);
    }

    public Resolution lista() {
        return new ForwardResolution("/jsp/system/listaKomornikow.jsp");
    }

    public Resolution dodaj() {
        return new ForwardResolution("/jsp/system/komornik.jsp");
    }

    /**
     * Shares the form page with dodaj; the data to show comes from the komornik loaded in preBind.
     */
    public Resolution edycja() {
        return new ForwardResolution("/jsp/system/komornik.jsp");
    }

    /**
     * Walidacja usuwania komornika
     */
    @ValidationMethod(on = "usun")
    public void walidujUsuwanie(ValidationErrors errors) {
        boolean czyIstniejePow = false;
        // 1. Sprawdzenie czy komornika nie ma na zaświadczeniach
        try {
            // Uses the komornik loaded in preBind. Any returned record adds the global error, and
            // Stripes then does not run the usun handler.
            if (!zaswBzskDAO.znajdzPoKomornikId(komornik.getId()).isEmpty()) {
                czyIstniejePow = true;
            }
        } catch (DAOException e) {
            // Przy błędzie DAOException usunięcie jest blokowane
            czyIstniejePow = true;
        }

        // Wyrzucenie błędu
        if (czyIstniejePow) {
            errors.addGlobalError(new LocalizableError("komornik.bladUsuwania"));
        }
    }

    /**
     * Deletes the komornik, then its address, then writes the journal entry, all in one
     * transaction. Any exception rolls everything back, is logged and shows an error instead of the
     * success message. Either way the user is redirected to the list.
     */
    public Resolution usun() throws Exception {

        // DefaultTransactionDefinition gives Spring's REQUIRED propagation with the default
        // isolation, and all three writes below use this one status.
        TransactionDefinition td = new DefaultTransactionDefinition();
        TransactionStatus ts = transactionManager.getTransaction(td);

        try {
            // Only typ 2 uses nazwa in the message and writes a history-log line; null or any
            // other typ uses nazwisko and imie. The success message is queued before the delete
            // and is removed in the catch block if a step fails.
            if (komornik.getTyp() != null && komornik.getTyp().shortValue() == 2) {
                context.getMessages().add(new LocalizableMessage("komornik.poprawneUsuniecie", "sąd", komornik.getNazwa(), ""));
                getHistoriaLog().info("usunięcie sądu : *" + komornik.getNazwa() + "* przez użytkownika: "
                        + "*" + this.getContext().getPracownik().getLogin() + "*, należącego do grupy: "
                        + "*" + this.getContext().getPracownik().getGrupa() + "*");
            } else {
                context.getMessages().add(new LocalizableMessage("komornik.poprawneUsuniecie", "komornika", komornik.getNazwisko(), komornik.getImie()));
            }
            // The komornik row is removed first, then its address by the idAdresu read from the
            // record loaded in preBind.
            komornikDAO.usun(komornik.getId());
            adrDAO.kasuj(komornik.getIdAdresu());
            //wpis do dziennika operacji
            if (czyKomornik()) {
                // czyKomornik is tested before czySad, so a record with imie, nazwisko and nazwa
                // is labelled by the person's name. For example, a 25-character full name keeps
                // its first 20 characters, and a 12-character one stays whole.
                Integer dlNazwy = komornik.getImieNazwisko().length();
                if (dlNazwy >= 20) {
                    nrKomornika = StringUtils.substring(komornik.getImieNazwisko(), 0, 20);
                } else {
                    nrKomornika = StringUtils.substring(komornik.getImieNazwisko(), 0, dlNazwy);
                }
            } else if (czySad()) {
                Integer dlNazwy = komornik.getNazwa().length();
                if (dlNazwy >= 20) {
                    nrKomornika = StringUtils.substring(komornik.getNazwa(), 0, 20);
                } else {
                    nrKomornika = StringUtils.substring(komornik.getNazwa(), 0, dlNazwy);
                }
            }
            // Written inside the same transaction, so a failure here also undoes both deletions.
            dziennikDAO.dodajWpis(context.getPracownik().getId(), komornik.getId(),
                    TypObiektu.KOMORNIK, nrKomornika, TypOperacji.USUWANIE);

            transactionManager.commit(ts);
        } catch (Exception e) {
            transactionManager.rollback(ts);
            log.error(e);
            // Clearing drops the success message queued above so that only the error is shown.
            context.getMessages().clear();
            context.getMessages().add(new LocalizableError("komornik.bladUsuwania"));
        }

        // The added lista parameter selects the lista event of this action.
        return new RedirectResolution("/Komornik.action").addParameter("lista");
    }

    @ValidationMethod(on = "zapisz")
    public Resolution validujZapisz(ValidationErrors errors) {
        if (komornik.getTyp() == null) { // typ komornika nie zaznaczony
            errors.addGlobalError(new LocalizableError("komornik.typ"));
        } else {
            switch (komornik.getTyp()) {
                case 1:
                if (komornik.getImie() == null || komornik.getNazwisko() == null) { // brak imienia lub nazwiska
                    errors.addGlobalError(new LocalizableError("komornik.imie_nazwisko"));
                }
                break;
                case 2:
                if (komornik.getNazwa() == null) { // brak nazwy sadu
                    errors.addGlobalError(new LocalizableError("komornik.nazwa"));
                }
                break;
            }
        }

        return new ForwardResolution("/jsp/system/komornik.jsp");
    }

    /**
     * A null komornik id means insert; otherwise update. Both paths force the address type to
     * POBYTU_STALEGO and commit only after the journal entry. A failure rolls back and is rethrown,
     * so the user sees the error page, not the list.
     */
    public Resolution zapisz() throws Exception {

        TransactionDefinition td = new DefaultTransactionDefinition();
        TransactionStatus ts = transactionManager.getTransaction(td);
        try {
            // A null id takes the insert path. The address is inserted first because its id, read
            // back from adres after adrDAO.wstaw, must be stored in komornik before the komornik
            // itself is inserted.
            if (komornik.getId() == null) {
                adres.setTypAdresu(TypAdresu.POBYTU_STALEGO);
                adrDAO.wstaw(adres);
                komornik.setIdAdresu(adres.getId());
                // The id returned here, not komornik.getId(), is what the journal entry records.
                Integer idKomornika = komornikDAO.wstaw(komornik);

                //wpis do dziennika operacji
                if (czyKomornik()) {
                    Integer dlNazwy = komornik.getImieNazwisko().length();
                    if (dlNazwy >= 20) {
                        nrKomornika = StringUtils.substring(komornik.getImieNazwisko(), 0, 20);
                    } else {
                        nrKomornika = StringUtils.substring(komornik.getImieNazwisko(), 0, dlNazwy);
                    }
                } else if (czySad()) {
                    Integer dlNazwy = komornik.getNazwa().length();
                    if (dlNazwy >= 20) {
                        nrKomornika = StringUtils.substring(komornik.getNazwa(), 0, 20);
                    } else {
                        nrKomornika = StringUtils.substring(komornik.getNazwa(), 0, dlNazwy);
                    }
                }
                dziennikDAO.dodajWpis(context.getPracownik().getId(), idKomornika,
                        TypObiektu.KOMORNIK, nrKomornika, TypOperacji.DODAWANIE);
            } else {
                // A komornik edited without a stored address has the empty Adres with a null id,
                // so a new address is inserted and linked; otherwise the stored one is updated.
                adres.setTypAdresu(TypAdresu.POBYTU_STALEGO);

                if (adres.getId() == null) {
                    adrDAO.wstaw(adres);
                    Integer idAdresu = adres.getId();
                    komornik.setIdAdresu(idAdresu);
                } else {
                    adrDAO.aktualizuj(adres);
                }
                // Updated after the address step so that a newly set idAdresu is saved with it.
                komornikDAO.aktualizuj(komornik);

                //wpis do dziennika operacji
                if (czyKomornik()) {
                    Integer dlNazwy = komornik.getImieNazwisko().length();
                    if (dlNazwy >= 20) {
                        nrKomornika = StringUtils.substring(komornik.getImieNazwisko(), 0, 20);
                    } else {
                        nrKomornika = StringUtils.substring(komornik.getImieNazwisko(), 0, dlNazwy);
                    }
                } else if (czySad()) {
                    Integer dlNazwy = komornik.getNazwa().length();
                    if (dlNazwy >= 20) {
                        nrKomornika = StringUtils.substring(komornik.getNazwa(), 0, 20);
                    } else {
                        nrKomornika = StringUtils.substring(komornik.getNazwa(), 0, dlNazwy);
                    }
                }
                dziennikDAO.dodajWpis(context.getPracownik().getId(), komornik.getId(),
                        TypObiektu.KOMORNIK, nrKomornika, TypOperacji.AKTUALIZACJA);
            }
            // Commit comes only after the journal entry, so address, komornik and journal writes
            // succeed or fail together.
            transactionManager.commit(ts);
        } catch (Exception e) {
            transactionManager.rollback(ts);
            log.error(e);
            throw e;
        }

        return new RedirectResolution("/Komornik.action").addParameter("lista");
    }

    private boolean czySad() {
        // Any non-empty nazwa counts, whatever the typ.
        return StringUtils.isNotEmpty(komornik.getNazwa());
    }

    private boolean czyKomornik() {
        // Needs both names non-empty; a null or "" in either gives false.
        return StringUtils.isNotEmpty(komornik.getImie()) && StringUtils.isNotEmpty(komornik.getNazwisko());
    }

    /**
     * @param komornik the komornik to set
     */
    public void setKomornik(Komornik komornik) {
        this.komornik = komornik;
    }

    public Komornik getKomornik() {
        return komornik;
    }

    public void setAdres(Adres adres) {
        this.adres = adres;
    }

    public Adres getAdres() {
        return adres;
    }

    /**
     * @param nrKomornika the nrKomornika to set
     */
    public void setNrKomornika(String nrKomornika) {
        this.nrKomornika = nrKomornika;
    }

    /**
     * @return the nrKomornika
     */
    public String getNrKomornika() {
        return nrKomornika;
    }

}

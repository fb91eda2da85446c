/*
 * Turns one benefit application received as Empatia mail, together with its attached forms, into
 * database records for a maintenance case. The main form and its FA1_Z and ZFA_06 attachments are
 * first read into one set of form persons. Each form person is then matched to an existing Osoba
 * or inserted, and that mapping drives the rest: creating the request, linking people to it with
 * income certificates, recording ineffective-enforcement certificates and filling income fields
 * from the ZFA_02 to ZFA_05 attachments. Results of earlier steps live in instance fields (the
 * form-person set, the mapping, the creditor, its family id and the new request), so the steps
 * must run in the order the public method calls them.
 */
package pl.ixranix.alimenty.empatia.poczta;

import static com.google.common.base.Preconditions.checkArgument;
import static com.google.common.base.Preconditions.checkNotNull;
import static java.lang.String.format;
import static javax.xml.bind.JAXB.unmarshal;
import static pl.ixranix.alimenty.model.enums.StopienPokrewienstwaZUprawnionym.DZIECKO_UPRAWNIONY;
import static pl.ixranix.alimenty.model.enums.StopienPokrewienstwaZUprawnionym.DZIECKO_UPRAWNIONY_WNIOSKODAWCA;
import static pl.ixranix.alimenty.model.enums.StopienPokrewienstwaZUprawnionym.RODZIC_WNIOSKODAWCA;
import static pl.ixranix.alimenty.model.enums.TypOsoby.DLUZNIK_GLOWA;
import static pl.ixranix.alimenty.model.enums.TypOsoby.INNA_OSOBA;
import static pl.ixranix.alimenty.model.enums.TypOsoby.UPRAWNIONA;
import static pl.ixranix.alimenty.model.enums.TypOsoby.WIERZYCIEL;
import static pl.ixranix.empatia_formularze.utils.FormularzEmpatiiUtil.wczytaj;

import com.google.common.base.MoreObjects;
import com.google.common.base.Strings;
import com.google.common.collect.Range;

import java.io.ByteArrayInputStream;
import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;
import java.util.Set;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import javax.inject.Inject;

import lombok.NonNull;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.joda.time.LocalDate;
import org.mybatis.cdi.Transactional;

import pl.mpips.piu.rd.fa_1._5.DokumentTyp;
import pl.mpips.piu.rd.fa_1._5.OsobyUprawnioneDoSwiadczeniaTyp;
import pl.mpips.piu.rd.fa_1z._3.DaneCzlonkowRodzinyTyp;
import pl.mpips.piu.rd.zfa_03._4.OswiadczenieOUzyskanymDochodzieTyp;
import pl.mpips.piu.rd.zfa_03._4.TrescDokumentuTyp;
import pl.mpips.piu.rd.zfa_05._2.DaneIdentyfikacyjneCzlonkaRodzinyTyp;
import pl.mpips.piu.rd.zfa_05._2.DaneOsobyUbiegajacejSieTyp;
import pl.mpips.piu.rd.zfa_05._2.OswiadczenieTyp;
import pl.mpips.piu.rd.zfa_06._3.DaneOsobyKtorejPrzyznanoAlimentyTyp;
import pl.ixranix.alimenty.dao.AdresDAO;
import pl.ixranix.alimenty.dao.OsobaDAO;
import pl.ixranix.alimenty.dao.OsobaRodzinaDAO;
import pl.ixranix.alimenty.dao.RodzinaDAO;
import pl.ixranix.alimenty.dao.WniosekDAO;
import pl.ixranix.alimenty.dao.WniosekOsobaDAO;
import pl.ixranix.alimenty.dao.ZasDochodoweDochodInnyDAO;
import pl.ixranix.alimenty.dao.ZaswiadczenieBezskutecznoscDAO;
import pl.ixranix.alimenty.dao.ZaswiadczenieDochodoweDAO;
import pl.ixranix.alimenty.dao.ZaswiadczenieOsobaDAO;
import pl.ixranix.alimenty.empatia.mapper.EmpatiaPocztaMapper;
import pl.ixranix.alimenty.empatia.mapper.EmpatiaPocztaZalacznikMapper;
import pl.ixranix.alimenty.empatia.model.EmpatiaPoczta;
import pl.ixranix.alimenty.empatia.model.EmpatiaPocztaZalacznik;
import pl.ixranix.alimenty.empatia.poczta.formularzempatii.AdresZFormularza;
import pl.ixranix.alimenty.empatia.poczta.formularzempatii.OsobaZFormularza;
import pl.ixranix.alimenty.model.Adres;
import pl.ixranix.alimenty.model.Osoba;
import pl.ixranix.alimenty.model.OsobaRodzina;
import pl.ixranix.alimenty.model.Rodzina;
import pl.ixranix.alimenty.model.Wniosek;
import pl.ixranix.alimenty.model.WniosekOsoba;
import pl.ixranix.alimenty.model.ZasDochodoweDochodInny;
import pl.ixranix.alimenty.model.ZaswiadczenieBezskutecznosc;
import pl.ixranix.alimenty.model.ZaswiadczenieDochodowe;
import pl.ixranix.alimenty.model.ZaswiadczenieOsoba;
import pl.ixranix.alimenty.model.enums.OkresSwiadczeniowy;
import pl.ixranix.alimenty.model.enums.Plec;
import pl.ixranix.alimenty.model.enums.StopienPokrewienstwaZUprawnionym;
import pl.ixranix.alimenty.model.enums.TypAdresu;
import pl.ixranix.alimenty.model.enums.TypOsoby;
import pl.ixranix.alimenty.service.ZalogowanyPracownikService;
import pl.ixranix.alimenty.utils.time.JavaLocalDate;
import pl.ixranix.empatia_formularze.utils.TypFormularza;

/**
 * Importuje wniosek o świadczenie z poczty Empatii wraz z załącznikami
 * i tworzy na jego podstawie osoby, rodziny, wniosek i zaświadczenia.
 */
public class ImporterWnioskuOSwiadczenieV5 implements Serializable {

    private static final Logger log = LogManager.getLogger(ImporterWnioskuOSwiadczenieV5.class);

    private static final long serialVersionUID = 1L;

    @Inject
    private EmpatiaPocztaZalacznikMapper empatiaPocztaZalacznikDAO;

    @Inject
    private OsobaDAO osobaDAO;

    @Inject
    private OsobaRodzinaDAO osobaRodzinaDAO;

    @Inject
    private RodzinaDAO rodzinaDAO;

    @Inject
    private AdresDAO adresDAO;

    @Inject
    private WniosekDAO wniosekDAO;

    @Inject
    private ZaswiadczenieDochodoweDAO zaswiadczenieDochodoweDAO;

    @Inject
    private WniosekOsobaDAO wniosekOsobaDAO;

    @Inject
    private ZaswiadczenieBezskutecznoscDAO zaswiadczenieBezskutecznoscDAO;

    @Inject
    private ZaswiadczenieOsobaDAO zaswiadczenieOsobaDAO;

    @Inject
    private ZasDochodoweDochodInnyDAO zasDochodoweDochodInnyDAO;

    @Inject
    private EmpatiaPocztaMapper empatiaPocztaDAO;

    @Inject
    private ImportPocztyUtils importPocztyUtils;

    @Inject
    private ZalogowanyPracownikService zalogowanyPracownikService;

    /**
     * Mail record being imported; set at the start of each import and read later to fetch its
     * attachments by id.
     */
    private EmpatiaPoczta poczta;
    /**
     * Maps each form person to its database Osoba; filled by
     * mapujOsobyZFormularzaNaOsobyZBazyDanych and read by every later step. A lookup with a
     * freshly built OsobaZFormularza, as for ZFA_06 debtors, only hits when it equals a stored
     * key. Nothing here clears this or the other collections, so they keep entries from earlier
     * calls on the same instance.
     */
    private Map<OsobaZFormularza, Osoba> osobyZamapowane = new HashMap<>();
    /**
     * Stops the same Osoba from being linked to the request twice; the first relationship degree
     * recorded for a person is the one kept.
     */
    private Map<Osoba, WniosekOsoba> ustawionePowiazaniaWniosekOsoba = new HashMap<>();
    /**
     * Caches the income certificate per Osoba so each person on the request gets at most one.
     */
    private Map<Osoba, ZaswiadczenieDochodowe> ustawionePowiazaniaZZaswiadczeniami = new HashMap<>();
    /**
     * Everyone read from the main form and its attachments; because this is a set, entries that
     * are equal under OsobaZFormularza equality collapse into one.
     */
    private Set<OsobaZFormularza> osobyZFormularza = new HashSet<>();

    /**
     * Creditor Osoba returned by the import and stored as the request's creditor; when several
     * form persons have the creditor type, the last one mapped is kept.
     */
    private Osoba wierzyciel;
    private Wniosek nowyWniosek;
    /**
     * Family that non-debtor persons are attached to; it is set while mapping the creditor, so it
     * must be known before members are mapped.
     */
    private Integer idRodzinyWierzyciela;
    /**
     * Applicant read from the main form; kept so that sets of entitled persons can be checked for
     * it.
     */
    private OsobaZFormularza wnioskodawca;

    /**
     * Runs the import steps in a fixed order and returns the creditor Osoba. Persons must be read
     * before they are mapped, and the creditor must be mapped before the request is created,
     * because the request stores the creditor's id.
     */
    @Transactional
    public Osoba zaimportujWniosekOSwiadczenie(EmpatiaPoczta poczta) {
        this.poczta = poczta;
        // A parsed form that is not the supported DokumentTyp fails here with
        // IllegalArgumentException, before the try block, so it is neither logged nor wrapped.
        Object formularz = wczytaj(poczta.getWiadomosc());
        checkArgument(formularz instanceof DokumentTyp, "Nieobsługiwany typ dokumentu %s", formularz.getClass());
        DokumentTyp dokument = (DokumentTyp) formularz;
        try {
            ustawOsobyZFormularza(dokument);
            mapujOsobyZFormularzaNaOsobyZBazyDanych();
            utworzWniosek(poczta, dokument);
            // Needs the request id, so it must follow utworzWniosek.
            utworzPowiazaniaOsobZWnioskiem();
            // Runs after the request exists because each certificate stores the request id, and
            // after mapping because it looks up debtors and entitled persons in the mapping.
            utworzDaneNaPodstawieZaswiadczeniaOBezskutecznosci();
            // Only updates or extends the income certificates made by
            // utworzPowiazaniaOsobZWnioskiem, so it must follow that step.
            utworzDaneNaPodstawieZalacznikow();
            empatiaPocztaDAO.przypiszWniosekDoPoczty(poczta, nowyWniosek);
            // Runs after the attachments are processed and updates the request that was already
            // inserted.
            ustawRokPodatkowyNaWniosku(nowyWniosek);
            return wierzyciel;
        } catch (Exception e) {
            // Every failure inside the steps, including RuntimeExceptions carrying the import's
            // own messages, is logged and rethrown wrapped in a new RuntimeException, so callers
            // find the original as its cause.
            log.error(e.getMessage(), e);
            throw new RuntimeException(e);
        }
    }

    /**
     * Creates a request link with an income certificate for creditors, entitled persons and other
     * family members; debtor form persons are not looped over. Creditors go first, so if a
     * creditor maps to the same Osoba as an entitled person, the creditor's degree is the one
     * kept.
     */
    private void utworzPowiazaniaOsobZWnioskiem() {
        osobyZTypem(WIERZYCIEL).forEach(
                wierzycielZFormularza -> {
                    Osoba wierzyciel = osobyZamapowane.get(wierzycielZFormularza);
                    // A creditor who is also an entitled person is linked as an entitled applicant
                    // child. Otherwise the degree from the form is used, falling back to
                    // RODZIC_WNIOSKODAWCA when it is null.
                    if (czyWnioskujeSamNaSiebie(wierzycielZFormularza)) {
                        utworzPowiazanieOsobyZWnioskiem(wierzyciel, DZIECKO_UPRAWNIONY_WNIOSKODAWCA);
                    } else {
                        utworzPowiazanieOsobyZWnioskiem(
                                wierzyciel,
                                MoreObjects.firstNonNull(wierzycielZFormularza.getStopienPokrewienstwaZUprawnionym(), RODZIC_WNIOSKODAWCA));
                    }
                }
        );
        osobyZTypem(UPRAWNIONA).forEach(
                uprawnionyZFormularza -> {
                    Osoba uprawniony = osobyZamapowane.get(uprawnionyZFormularza);
                    utworzPowiazanieOsobyZWnioskiem(uprawniony, DZIECKO_UPRAWNIONY);
                }
        );
        osobyZTypem(INNA_OSOBA).forEach(
                czlonekRodzinyZFormularza -> {
                    Osoba czlonekRodziny = osobyZamapowane.get(czlonekRodzinyZFormularza);
                    // Other family members must carry a degree: the target parameter is Lombok
                    // @NonNull, which throws NullPointerException on null.
                    utworzPowiazanieOsobyZWnioskiem(czlonekRodziny, czlonekRodzinyZFormularza.getStopienPokrewienstwaZUprawnionym());
                }
        );
    }

    /**
     * Decides whether the creditor also appears among the entitled persons. Example: a creditor
     * with PESEL X and an entitled person with PESEL X match at once. With no PESEL match, first
     * and last names that are equal ignoring case still also need equal PESEL values.
     */
    private boolean czyWnioskujeSamNaSiebie(final OsobaZFormularza wierzyciel) {
        List<OsobaZFormularza> uprawnione = osobyZTypem(TypOsoby.UPRAWNIONA)
                .collect(Collectors.toList());
        // Only counts PESEL matches when the creditor has a non-empty PESEL.
        long count = uprawnione.stream()
                .filter(u -> !Strings.isNullOrEmpty(wierzyciel.getPesel()) && Objects.equals(u.getPesel(), wierzyciel.getPesel()))
                .count();
        // A creditor without PESEL counts as applying for themselves only when an entitled person
        // without one also has the same name.
        if (count > 0L) {
            return true;
        }
        return uprawnione.stream().
                anyMatch(u -> u.getImie().equalsIgnoreCase(wierzyciel.getImie())
                        && u.getNazwisko().equalsIgnoreCase(wierzyciel.getNazwisko())
                        && Objects.equals(u.getPesel(), wierzyciel.getPesel()));
    }

    /**
     * Creditors are mapped first because their family id is needed when mapping entitled persons
     * and other members, who join that family. Debtors are mapped separately and get their own
     * families.
     */
    private void mapujOsobyZFormularzaNaOsobyZBazyDanych() {
        osobyZTypem(WIERZYCIEL).forEach(wierzycielZFormularza -> {
            wierzyciel = mapujWierzyciela(wierzycielZFormularza);
            // Reuses or creates the creditor's family; this throws if the existing person is a
            // debtor or has no default creditor family.
            idRodzinyWierzyciela = mapujIdRodzinyWierzyciela(wierzyciel);
            osobyZamapowane.put(wierzycielZFormularza, wierzyciel);
        });
        osobyZTypem(DLUZNIK_GLOWA).forEach(dluznikZFormularza ->
                osobyZamapowane.put(dluznikZFormularza, mapujDluznika(dluznikZFormularza)));
        osobyZTypem(UPRAWNIONA).forEach(uprawnionyZFormularza ->
                osobyZamapowane.put(uprawnionyZFormularza, mapujOsobe(uprawnionyZFormularza)));
        osobyZTypem(INNA_OSOBA).forEach(czlonekRodzinyZFormularza ->
                osobyZamapowane.put(czlonekRodzinyZFormularza, mapujOsobe(czlonekRodzinyZFormularza)));
    }

    /**
     * Returns the matching database person, or a newly inserted one, and makes sure it is linked
     * to the creditor's family. Example: an existing person whose family id differs from
     * idRodzinyWierzyciela gets an extra family link, and its old link stays.
     */
    private Osoba mapujOsobe(OsobaZFormularza osobaZFormularza) {
        Optional<Osoba> osobaOptional = znajdzOsobeWBazieDanych(osobaZFormularza);
        if (osobaOptional.isPresent()) {
            Osoba osoba = osobaOptional.get();
            // Only the family returned by znajdzRodzineDlaOsoby is compared; a null result also
            // leads to a new link.
            OsobaRodzina osobaRodzina = osobaRodzinaDAO.znajdzRodzineDlaOsoby(osoba.getId());
            if (osobaRodzina == null || !Objects.equals(osobaRodzina.getIdRodziny(), idRodzinyWierzyciela)) {
                utworzPowiazanieOsobyZRodzinaWierzyciela(osobaZFormularza, osoba);
            }
            return osoba;
        } else {
            Osoba osoba = utworzNowaOsobe(osobaZFormularza);
            utworzPowiazanieOsobyZRodzinaWierzyciela(osobaZFormularza, osoba);
            return osoba;
        }
    }

    /**
     * Inserts an active, default link placing the person in the creditor's family, with the type
     * taken from the form.
     */
    private void utworzPowiazanieOsobyZRodzinaWierzyciela(OsobaZFormularza osobaZFormularza, Osoba osoba) {
        OsobaRodzina osobaRodzinaCzlonkaRodziny = new OsobaRodzina();
        osobaRodzinaCzlonkaRodziny.setCzyAktywna(true);
        osobaRodzinaCzlonkaRodziny.setCzyDomyslna(true);
        osobaRodzinaCzlonkaRodziny.setIdOsoby(osoba.getId());
        osobaRodzinaCzlonkaRodziny.setIdRodziny(idRodzinyWierzyciela);
        osobaRodzinaCzlonkaRodziny.setTypOsoby(osobaZFormularza.getTyp());
        osobaRodzinaDAO.wstaw(osobaRodzinaCzlonkaRodziny);
    }

    /**
     * Builds a new member from form data only; unlike for creditors and debtors, the birth date is
     * not derived from PESEL. Sex comes from PESEL when present and otherwise defaults to KOBIETA.
     */
    private Osoba utworzNowaOsobe(OsobaZFormularza osobaZFormularza) {
        Osoba osoba = new Osoba();
        if (osobaZFormularza.getDataUrodzenia() != null) {
            osoba.setDataUrodzenia(osobaZFormularza.getDataUrodzenia().toDate());
        }
        osoba.setImie(osobaZFormularza.getImie());
        osoba.setNazwisko(osobaZFormularza.getNazwisko());
        osoba.setPesel(osobaZFormularza.getPesel());
        if (!Strings.isNullOrEmpty(osobaZFormularza.getPesel())) {
            osoba.setPlec(Plec.getEnumByPesel(osobaZFormularza.getPesel()));
        } else {
            osoba.setPlec(Plec.KOBIETA);
        }

        // Members must have a birth date. The check runs before the insert, so nothing is written
        // for this person and the whole import fails through the outer catch.
        if (osoba.getDataUrodzenia() == null) {
            throw new RuntimeException(format("UWAGA! Nie udało się ustalić daty urodzenia dla osoby %s która występuje na wniosku! Ten wniosek nie może zostać zaimportowany ponieważ data urodzenia jest wymagana dla członków rodziny!", osoba.getNazwiskoImie()));
        }

        osobaDAO.wstaw(osoba);
        return osoba;
    }

    /**
     * Filters the shared form-person set by type; each call builds a new stream, so callers may
     * stream the same type repeatedly.
     */
    private Stream<OsobaZFormularza> osobyZTypem(TypOsoby typOsoby) {
        return osobyZFormularza.stream()
                .filter(osobaZFormularza -> osobaZFormularza.getTyp() == typOsoby);
    }

    /**
     * Finds or creates the debtor. An existing person with current families must have a default
     * family in which it is the head debtor, otherwise the import stops; with no current families
     * it gets a new family as head debtor. A new debtor gets a new family and a residence address.
     */
    private Osoba mapujDluznika(OsobaZFormularza dluznikZFormularza) {
        Optional<Osoba> dluznikOptional = znajdzOsobeWBazieDanych(dluznikZFormularza);
        if (dluznikOptional.isPresent()) {
            Osoba dluznik = dluznikOptional.get();
            List<OsobaRodzina> rodzinyDluznika = osobaRodzinaDAO.pobierzAktualneRodzinyOsoby(dluznik.getId());
            if (!rodzinyDluznika.isEmpty() && rodzinyDluznika.stream().
                    noneMatch(osobaRodzina -> osobaRodzina.getCzyDomyslna()
                            && osobaRodzina.getTypOsoby() == TypOsoby.DLUZNIK_GLOWA)) {
                throw new RuntimeException(format(
                        "Uwaga! Osoba która widnieje na wniosku jako dłuznik %s występuje już w bazie danych jako Wierzyciel Lub Członek Rodziny, proszę uporządkować dane i uruchomić import ponownie.", dluznik.getNazwiskoImie()));
            }
            // Reached with a non-empty list only when a default head-debtor link exists, and in
            // that case nothing new is created.
            if (rodzinyDluznika.isEmpty()) {
                wstawPowiazanieOsobyZNowaRodzina(dluznik.getId(), TypOsoby.DLUZNIK_GLOWA);
            }

            return dluznik;
        } else {
            Osoba dluznik = utworzNowegoDluznika(dluznikZFormularza);
            wstawPowiazanieOsobyZNowaRodzina(dluznik.getId(), DLUZNIK_GLOWA);
            utworzNowyAdres(dluznikZFormularza, dluznik, TypAdresu.ZAMIESZKANIA);
            return dluznik;
        }
    }

    /**
     * Sex comes from PESEL and defaults to MEZCZYZNA without one. The birth date comes from the
     * form or, when it is missing and a PESEL is present, is derived from PESEL. With neither, the
     * debtor is inserted without a birth date, since no check like the one in utworzNowaOsobe runs
     * here.
     */
    private Osoba utworzNowegoDluznika(OsobaZFormularza dluznikZFormularza) {
        Osoba dluznik = new Osoba();
        dluznik.setImie(dluznikZFormularza.getImie());
        dluznik.setNazwisko(dluznikZFormularza.getNazwisko());
        if (dluznikZFormularza.getDataUrodzenia() != null) {
            dluznik.setDataUrodzenia(dluznikZFormularza.getDataUrodzenia().toDate());
        }
        if (!Strings.isNullOrEmpty(dluznikZFormularza.getPesel())) {
            dluznik.setPlec(Plec.getEnumByPesel(dluznikZFormularza.getPesel()));
            if (dluznikZFormularza.getDataUrodzenia() == null) {
                importPocztyUtils.ustawDateUrodzeniaNaPodstawiePesela(dluznik, dluznikZFormularza.getPesel());
            }
        } else {
            dluznik.setPlec(Plec.MEZCZYZNA);
        }
        dluznik.setPesel(dluznikZFormularza.getPesel());
        dluznik.setDokumentNr(dluznikZFormularza.getNumerDokumentu());
        osobaDAO.wstaw(dluznik);
        return dluznik;
    }

    /**
     * Inserts an empty family and an active, default link that makes the given person a member of
     * that family with the given type.
     */
    private void wstawPowiazanieOsobyZNowaRodzina(Integer idOsoby, TypOsoby typOsoby) {
        Rodzina r = new Rodzina();
        Integer idRodziny = rodzinaDAO.wstaw(r);

        OsobaRodzina osobaRodzinaDluznika = new OsobaRodzina();
        osobaRodzinaDluznika.setCzyAktywna(true);
        osobaRodzinaDluznika.setCzyDomyslna(true);
        osobaRodzinaDluznika.setIdRodziny(idRodziny);
        osobaRodzinaDluznika.setIdOsoby(idOsoby);
        osobaRodzinaDluznika.setTypOsoby(typOsoby);
        osobaRodzinaDAO.wstaw(osobaRodzinaDluznika);
    }

    /**
     * Stores as text the year before the request date. Example: a request dated on any day of year
     * N stores N minus one.
     */
    private void ustawRokPodatkowyNaWniosku(Wniosek nowyWniosek) {
        nowyWniosek.setDochodRokZaswiadczenia(
                LocalDate.fromDateFields(nowyWniosek.getDataWniosku()).minusYears(1).getYear() + "");
        wniosekDAO.aktualizuj(nowyWniosek);
    }

    /**
     * Processes document-type attachments in the order they are returned, choosing the handler by
     * form code; other codes are ignored and a null list does nothing. ZFA_02 and ZFA_04 both set
     * the paid health contribution, so for a person with both, whichever comes later in the list
     * wins.
     */
    private void utworzDaneNaPodstawieZalacznikow() {
        List<EmpatiaPocztaZalacznik> zalaczniki = empatiaPocztaZalacznikDAO.znajdzZalacznikiDlaPocztyTylkoDokumenty(poczta.getId());
        if (zalaczniki != null) {
            for (EmpatiaPocztaZalacznik zalacznik : zalaczniki) {
                if (zalacznik.getRodzajDok().longValue() == TypFormularza.ZFA_02.getKod()) {
                    utworzZalacznikZFA_02(nowyWniosek, zalacznik);
                } else if (zalacznik.getRodzajDok().longValue() == TypFormularza.ZFA_03.getKod()) {
                    utworzZalacznikZFA_03(nowyWniosek, zalacznik);
                } else if (zalacznik.getRodzajDok().longValue() == TypFormularza.ZFA_04.getKod()) {
                    utworzZalacznikZFA_04(nowyWniosek, zalacznik);
                } else if (zalacznik.getRodzajDok().longValue() == TypFormularza.ZFA_05.getKod()) {
                    utworzZalacznikZFA_05(nowyWniosek, zalacznik);
                }
            }
        }
    }

    /**
     * Applies a ZFA_05 statement. The person is named by the family-member block, or by the
     * applicant block when that is absent, and with neither the import fails. The declared farm
     * area replaces the zero set when the income certificate was created.
     */
    private void utworzZalacznikZFA_05(Wniosek nowyWniosek, EmpatiaPocztaZalacznik zalacznik) {
        pl.mpips.piu.rd.zfa_05._2.DokumentTyp zalacznikDokument = unmarshal(new ByteArrayInputStream(zalacznik.getZalacznik()), pl.mpips.piu.rd.zfa_05._2.DokumentTyp.class);
        DaneIdentyfikacyjneCzlonkaRodzinyTyp daneCzlonkaRodziny = zalacznikDokument.getTrescDokumentu().getDaneIdentyfikacyjneCzlonkaRodziny();
        DaneOsobyUbiegajacejSieTyp daneOsobyUbiegajacejSie = zalacznikDokument.getTrescDokumentu().getDaneOsobyUbiegajacejSie();
        String imie = null;
        String nazwisko = null;
        if (daneCzlonkaRodziny != null) {
            imie = daneCzlonkaRodziny.getImie();
            nazwisko = daneCzlonkaRodziny.getNazwisko().getValue();
        } else if (daneOsobyUbiegajacejSie != null) {
            imie = daneOsobyUbiegajacejSie.getImie();
            nazwisko = daneOsobyUbiegajacejSie.getNazwisko().getValue();
        } else {
            throw new RuntimeException("daneCzlonkaRodziny == null && daneOsobyUbiegajacejSie == null");
        }

        // Data is left unchanged when no form person matches, when the match has no mapping, or
        // when the person has no income certificate on this request, such as a debtor, who is not
        // linked to it.
        znajdzOsobe(imie, nazwisko).ifPresent(osoba -> {
            ZaswiadczenieDochodowe zaswiadczenieDochodowe = zaswiadczenieDochodoweDAO.znajdzDlaOsobyIWniosku(osoba.getId(), nowyWniosek.getId());
            if (zaswiadczenieDochodowe == null) {
                return;
            }
            OswiadczenieTyp oswiadczenie = zalacznikDokument.getTrescDokumentu().getOswiadczenie();
            zaswiadczenieDochodowe.setLiczbaHektarow(oswiadczenie.getPowierzchniaGospodarstwaRolnego());
            zaswiadczenieDochodoweDAO.aktualizuj(zaswiadczenieDochodowe);
        });
    }

    /**
     * Applies a ZFA_04 statement by writing the declared health-insurance contribution onto the
     * named person's income certificate; only the family-member block is read.
     */
    private void utworzZalacznikZFA_04(Wniosek nowyWniosek, EmpatiaPocztaZalacznik zalacznik) {
        pl.mpips.piu.rd.zfa_04._2.DokumentTyp zalacznikDokument = unmarshal(new ByteArrayInputStream(zalacznik.getZalacznik()), pl.mpips.piu.rd.zfa_04._2.DokumentTyp.class);
        pl.mpips.piu.rd.zfa_04._2.DaneIdentyfikacyjneCzlonkaRodzinyTyp daneCzlonkaRodziny = zalacznikDokument.getTrescDokumentu().getDaneIdentyfikacyjneCzlonkaRodziny();
        znajdzOsobe(daneCzlonkaRodziny.getImie(), daneCzlonkaRodziny.getNazwisko().getValue()).ifPresent(osoba -> {
            ZaswiadczenieDochodowe zaswiadczenieDochodowe = zaswiadczenieDochodoweDAO.znajdzDlaOsobyIWniosku(osoba.getId(), nowyWniosek.getId());
            if (zaswiadczenieDochodowe == null) {
                return;
            }
            zaswiadczenieDochodowe.setKwotaSklZdrOplacone(
                    zalacznikDokument.getTrescDokumentu().getOswiadczenie().getWysokoscSkladkiNaUbezpieczenieZdrowotne());
            zaswiadczenieDochodoweDAO.aktualizuj(zaswiadczenieDochodowe);
        });
    }

    /**
     * Adds an extra income row with a fixed income-kind code and the declared amount. It is
     * skipped when the person has no income certificate or the statement section is absent, so
     * each qualifying ZFA_03 attachment adds its own row.
     */
    private void utworzZalacznikZFA_03(Wniosek nowyWniosek, EmpatiaPocztaZalacznik zalacznik) {
        pl.mpips.piu.rd.zfa_03._4.DokumentTyp zalacznikDokument = unmarshal(new ByteArrayInputStream(zalacznik.getZalacznik()), pl.mpips.piu.rd.zfa_03._4.DokumentTyp.class);
        TrescDokumentuTyp trescDokumentu = zalacznikDokument.getTrescDokumentu();
        String[] imieNazwisko = pobierzImieNazwiskoOsobyZZalacznikaZFA3(trescDokumentu);
        znajdzOsobe(imieNazwisko[0], imieNazwisko[1]).ifPresent(osoba -> {
            ZaswiadczenieDochodowe zaswiadczenieDochodowe = zaswiadczenieDochodoweDAO.znajdzDlaOsobyIWniosku(osoba.getId(), nowyWniosek.getId());
            OswiadczenieOUzyskanymDochodzieTyp oswiadczenieOUzyskanymDochodzie = trescDokumentu.getOswiadczenieOUzyskanymDochodzie();
            if (zaswiadczenieDochodowe != null && oswiadczenieOUzyskanymDochodzie != null) {
                ZasDochodoweDochodInny zas = new ZasDochodoweDochodInny();
                zas.setIdZasDochodowego(zaswiadczenieDochodowe.getId());
                zas.setIdOsoby(osoba.getId());
                zas.setRodzajDochodu("799");
                zas.setKwota(oswiadczenieOUzyskanymDochodzie.getWysokoscDochodu());
                zasDochodoweDochodInnyDAO.wstaw(zas);
            }
        });
    }

    /**
     * Returns a two-element array, first name then surname, preferring the family-member block
     * over the applicant block; it throws when both are absent.
     */
    private String[] pobierzImieNazwiskoOsobyZZalacznikaZFA3(TrescDokumentuTyp trescDokumentu) {
        pl.mpips.piu.rd.zfa_03._4.DaneIdentyfikacyjneCzlonkaRodzinyTyp daneCzlonkaRodziny = trescDokumentu.getDaneIdentyfikacyjneCzlonkaRodziny();
        pl.mpips.piu.rd.zfa_03._4.DaneOsobyUbiegajacejSieTyp daneOsobyUbiegajacejSie = trescDokumentu.getDaneOsobyUbiegajacejSie();
        if (daneCzlonkaRodziny != null) {
            return new String[]{daneCzlonkaRodziny.getImie(), daneCzlonkaRodziny.getNazwisko().getValue()};
        } else if (daneOsobyUbiegajacejSie != null) {
            return new String[]{daneOsobyUbiegajacejSie.getImie(), daneOsobyUbiegajacejSie.getNazwisko().getValue()};
        }
        throw new RuntimeException("Nie podano danych osoby której dotyczy załącznik ZFA_03");
    }

    /**
     * Copies four amounts from a ZFA_02 attachment into the named person's income certificate and
     * saves it once.
     */
    private void utworzZalacznikZFA_02(Wniosek nowyWniosek, EmpatiaPocztaZalacznik zalacznik) {
        pl.mpips.piu.rd.zfa_02._1.DokumentTyp zalacznikDokument = unmarshal(new ByteArrayInputStream(zalacznik.getZalacznik()), pl.mpips.piu.rd.zfa_02._1.DokumentTyp.class);
        pl.mpips.piu.rd.zfa_02._1.DaneIdentyfikacyjneCzlonkaRodzinyTyp daneCzlonkaRodziny = zalacznikDokument.getTrescDokumentu().getDaneIdentyfikacyjneCzlonkaRodziny();
        znajdzOsobe(daneCzlonkaRodziny.getImie(), daneCzlonkaRodziny.getNazwisko().getValue()).ifPresent(osoba -> {
            ZaswiadczenieDochodowe zaswiadczenieDochodowe =
                    zaswiadczenieDochodoweDAO.znajdzDlaOsobyIWniosku(osoba.getId(), nowyWniosek.getId());
            if (zaswiadczenieDochodowe != null) {
                // Each amount is parsed on its own: if one cannot become a BigDecimal, for example
                // a null or a non-numeric string, that field keeps its value and the remaining
                // fields are still set.
                try {
                    zaswiadczenieDochodowe.setKwotaRyczalt(new BigDecimal(
                            zalacznikDokument.getTrescDokumentu().getOsiagnietyDochod()));
                } catch (Exception e) {

                }
                try {
                    zaswiadczenieDochodowe.setKwotaPodatku(new BigDecimal(
                            zalacznikDokument.getTrescDokumentu().getPodatekZryczaltowanyNalezny()));
                } catch (Exception e) {

                }
                try {
                    zaswiadczenieDochodowe.setKwotaSklSpoleczne(new BigDecimal(
                            zalacznikDokument.getTrescDokumentu().getUbezpieczenieSpoleczne()));
                } catch (Exception e) {

                }
                try {
                    zaswiadczenieDochodowe.setKwotaSklZdrOplacone(new BigDecimal(
                            zalacznikDokument.getTrescDokumentu().getUbezpieczenieZdrowotne()));
                } catch (Exception e) {

                }
                zaswiadczenieDochodoweDAO.aktualizuj(zaswiadczenieDochodowe);
            }
        });
    }

    /**
     * Finds the mapped Osoba for the first form person whose first and last names match, ignoring
     * case; set iteration order decides which person when several share a name. Returns empty when
     * no one matches or when the match has no mapping.
     */
    private Optional<Osoba> znajdzOsobe(String imie, String nazwisko) {
        Stream<OsobaZFormularza> osobyStream = osobyZFormularza.stream()
                .filter(osobaZFormularza -> osobaZFormularza.getImie().equalsIgnoreCase(imie)
                        && osobaZFormularza.getNazwisko().equalsIgnoreCase(nazwisko));
        Optional<OsobaZFormularza> osoba = osobyStream.findFirst();
        return osoba.map(osobaZFormularza -> osobyZamapowane.get(osobaZFormularza));
    }

    /**
     * Creates one ineffective-enforcement certificate per debtor and one ZaswiadczenieOsoba row
     * per ZFA_06 attachment. Example: two attachments for the same debtor about two children
     * produce one certificate and two rows. The entitled person named in each attachment must be
     * among the entitled form persons, matched by name ignoring case, or the import fails.
     */
    private void utworzDaneNaPodstawieZaswiadczeniaOBezskutecznosci() {
        Map<Integer, ZaswiadczenieBezskutecznosc> zaswiadczenieDluznika = new HashMap<>();
        List<EmpatiaPocztaZalacznik> zaswiadczenia = empatiaPocztaZalacznikDAO.znajdzZalacznikPoTypieDlaPoczty(
                poczta.getId(), TypFormularza.ZFA_06.getKod());
        for (EmpatiaPocztaZalacznik tmpZas : zaswiadczenia) {
            pl.mpips.piu.rd.zfa_06._3.DokumentTyp zalacznikDokument = unmarshal(new ByteArrayInputStream(tmpZas.getZalacznik()), pl.mpips.piu.rd.zfa_06._3.DokumentTyp.class);
            pl.mpips.piu.rd.zfa_06._3.TrescDokumentuTyp trescDokumentu = zalacznikDokument.getTrescDokumentu();
            // Rebuilds the debtor form person the same way
            // pobierzDluznikowAlimentacyjnychZZalacznikaOBezskutecznosci did, so the mapping
            // lookup finds it; a miss throws NullPointerException from checkNotNull.
            Osoba dluznik = checkNotNull(osobyZamapowane.get(OsobaZFormularza.utworzDluznika(trescDokumentu.getDaneOsobyZobowiazanej(), trescDokumentu.getAdresZamieszkaniaZobowiazanego())));

            // Keyed by debtor id, so a certificate is inserted only for the first attachment of
            // each debtor within this call.
            ZaswiadczenieBezskutecznosc zaswiadczenie = zaswiadczenieDluznika.computeIfAbsent(dluznik.getId(), k -> utworzZaswiadczenieOBezskutecznosci(trescDokumentu, dluznik));
            DaneOsobyKtorejPrzyznanoAlimentyTyp daneOsobyKtorejPrzyznanoAlimenty = trescDokumentu.getDaneOsobyKtorejPrzyznanoAlimenty();
            Optional<OsobaZFormularza> uprawnionyZZaswiadczeniaOptional = osobyZTypem(UPRAWNIONA)
                    .filter(osobaZFormularza -> osobaZFormularza.getImie().equalsIgnoreCase(daneOsobyKtorejPrzyznanoAlimenty.getImie()) &&
                            osobaZFormularza.getNazwisko().equalsIgnoreCase(daneOsobyKtorejPrzyznanoAlimenty.getNazwisko().getValue()))
                    .findFirst();
            // The error message gives the surname before the first name.
            Osoba uprawniona = osobyZamapowane.get(uprawnionyZZaswiadczeniaOptional.orElseThrow(() ->
                    new RuntimeException(format("Nie odnaleziono osoby z załącznika o bezskuteczności %s %s na liście osób: ",
                            daneOsobyKtorejPrzyznanoAlimenty.getNazwisko().getValue(),
                            daneOsobyKtorejPrzyznanoAlimenty.getImie()))));
            utworzPowiazanieOsobyUprawnionejZZaswiadczeniemOBezskutecznosci(trescDokumentu, dluznik, zaswiadczenie, uprawniona);
        }
    }

    /**
     * Links the entitled person and the debtor to the certificate together with the case
     * reference. The court ruling date and the monthly amount are copied only when present, and
     * the amount is converted to double.
     */
    private void utworzPowiazanieOsobyUprawnionejZZaswiadczeniemOBezskutecznosci(pl.mpips.piu.rd.zfa_06._3.TrescDokumentuTyp trescDokumentu, Osoba dluznik, ZaswiadczenieBezskutecznosc zaswiadczenie, Osoba uprawniona) {
        ZaswiadczenieOsoba zaswiadczenieOsoba = new ZaswiadczenieOsoba();
        zaswiadczenieOsoba.setIdZaswiadczenia(zaswiadczenie.getId());
        zaswiadczenieOsoba.setIdDluznika(dluznik.getId());
        zaswiadczenieOsoba.setIdOsoby(uprawniona.getId());
        zaswiadczenieOsoba.setSygnaturaSprawy(trescDokumentu.getSygnaturaAkt());
        if (trescDokumentu.getDataOrzeczeniaSadu() != null) {
            zaswiadczenieOsoba.setDataWyroku(trescDokumentu.getDataOrzeczeniaSadu().toDate());
        }
        if (trescDokumentu.getWysokoscAlimentow() != null) {
            zaswiadczenieOsoba.setKwotaMiesAlim(trescDokumentu.getWysokoscAlimentow().doubleValue());
        }
        zaswiadczenieOsobaDAO.wstaw(zaswiadczenieOsoba);
    }


    /**
     * Inserts a certificate marked ineffective for this debtor and the new request. The arrival
     * date falls back to the request date when the attachment has none, so the request must
     * already exist.
     */
    private ZaswiadczenieBezskutecznosc utworzZaswiadczenieOBezskutecznosci(pl.mpips.piu.rd.zfa_06._3.TrescDokumentuTyp trescDokumentu, Osoba dluznik) {
        ZaswiadczenieBezskutecznosc zaswiadczenie = new ZaswiadczenieBezskutecznosc();
        zaswiadczenie.setCzyBezskuteczna((short) 1);
        zaswiadczenie.setIdDluznika(dluznik.getId());
        zaswiadczenie.setIdWniosku(nowyWniosek.getId());
        if (trescDokumentu.getData() != null) {
            zaswiadczenie.setDataWplyniecia(trescDokumentu.getData().toDate());
        } else {
            zaswiadczenie.setDataWplyniecia(nowyWniosek.getDataWniosku());
        }
        zaswiadczenieBezskutecznoscDAO.wstaw(zaswiadczenie);
        return zaswiadczenie;
    }

    /**
     * Creates or reuses the person's income certificate, then inserts the request-person link
     * pointing at it. A person already linked in this import is skipped, so the first degree given
     * is kept.
     */
    private void utworzPowiazanieOsobyZWnioskiem(Osoba osoba,
                                                 @NonNull StopienPokrewienstwaZUprawnionym stopienPokrewienstwa) {
        if (ustawionePowiazaniaWniosekOsoba.get(osoba) == null) {
            ZaswiadczenieDochodowe zaswiadczenie = utworzZaswiadczenieDochodoweDlaOsobyNaWiosku(osoba);
            WniosekOsoba wniosekOsoba = new WniosekOsoba();
            wniosekOsoba.setIdZasDochodowego(zaswiadczenie.getId());
            wniosekOsoba.setIdOsoby(osoba.getId());
            wniosekOsoba.setIdWniosku(nowyWniosek.getId());
            wniosekOsoba.setStopienPokrewienstwa(stopienPokrewienstwa);
            wniosekOsobaDAO.wstaw(wniosekOsoba);
            ustawionePowiazaniaWniosekOsoba.put(osoba, wniosekOsoba);
        }
    }

    /**
     * Builds a certificate that counts in the income calculation, without contributions and with
     * zero hectares, and caches it per person. It is inserted only while it has no id, so repeated
     * calls for one person do not insert it again.
     */
    private ZaswiadczenieDochodowe utworzZaswiadczenieDochodoweDlaOsobyNaWiosku(Osoba osoba) {
        ZaswiadczenieDochodowe zaswiadczenie = ustawionePowiazaniaZZaswiadczeniami.computeIfAbsent(osoba, o -> {
            ZaswiadczenieDochodowe noweZaswiadczenie = new ZaswiadczenieDochodowe();
            noweZaswiadczenie.setIdOsoby(osoba.getId());
            noweZaswiadczenie.setIdWniosku(nowyWniosek.getId());
            noweZaswiadczenie.setCzyUwzgledniac(true);
            noweZaswiadczenie.setCzyLiczycSkl(false);
            noweZaswiadczenie.setLiczbaHektarow(BigDecimal.ZERO);
            return noweZaswiadczenie;
        });
        if (zaswiadczenie.getId() == null) {
            zaswiadczenieDochodoweDAO.wstaw(zaswiadczenie);
        }
        return zaswiadczenie;
    }

    /**
     * Uses an existing person when one is found; otherwise inserts a new creditor with an address.
     */
    private Osoba mapujWierzyciela(OsobaZFormularza osoba) {
        return znajdzOsobeWBazieDanych(osoba).orElseGet(() -> utworzNowegoWierzyciela(osoba));
    }

    /**
     * Searches by PESEL first when it is non-empty, then by first name, surname and birth date,
     * and returns the first person from the first search that has results. Example: a PESEL that
     * matches no one falls through to the name search.
     */
    private Optional<Osoba> znajdzOsobeWBazieDanych(OsobaZFormularza osoba) {
        List<ParametryWyszukiwaniaOsoby> zestawParametrow = new ArrayList<>();
        if (!Strings.isNullOrEmpty(osoba.getPesel())) {
            zestawParametrow.add(new ParametryWyszukiwaniaOsoby(osoba.getPesel()));
        }
        zestawParametrow.add(new ParametryWyszukiwaniaOsoby(osoba.getImie(), osoba.getNazwisko(), osoba.getDataUrodzenia()));

        for (ParametryWyszukiwaniaOsoby parametryWyszukiwaniaOsoby : zestawParametrow) {
            List<Osoba> osoby = osobaDAO.znajdzOsobeDoEmpatii(parametryWyszukiwaniaOsoby);
            if (!osoby.isEmpty()) {
                return Optional.of(osoby.get(0));
            }
        }

        return Optional.empty();
    }

    /**
     * Returns the creditor's default family, and a person with no current links gets a new one.
     * Current links are scanned in the order returned: a default head-debtor link found before a
     * default creditor link stops the import, the first default creditor link gives the id, and
     * having no such link also stops the import.
     */
    private Integer mapujIdRodzinyWierzyciela(Osoba wierzyciel) {
        List<OsobaRodzina> rodzinyWierzyciela = osobaRodzinaDAO.pobierzAktualneRodzinyOsoby(wierzyciel.getId());
        if (rodzinyWierzyciela.isEmpty()) {
            return utworzNowaRodzineWierzyciela(wierzyciel.getId());
        } else {
            for (OsobaRodzina osr : rodzinyWierzyciela) {
                if (osr.getCzyDomyslna() && TypOsoby.DLUZNIK_GLOWA == osr.getTypOsoby()) {
                    throw new RuntimeException(format("Uwaga! Osoba która jest wnioskodawcą %s na importowanym wniosku, widnieje w bazie danych jako dłuznik, automatyczny import takiego wniosku jest niemożliwy.", wierzyciel.getNazwiskoImie()));
                }
                if (osr.getCzyDomyslna() && WIERZYCIEL == osr.getTypOsoby()) {
                    return osr.getIdRodziny();
                }
            }
            throw new RuntimeException(format("Uwaga! Osoba, która jest wnioskodawcą %s na importowanym wniosku widnieje w bazie danych jednak nie udało sie zaimportować wniosku prawdopodobnie osoba nie jest wierzycielem, proszę uporządkować dane i uruchomić import ponownie.", wierzyciel.getNazwiskoImie()));
        }
    }

    /**
     * Inserts the creditor and takes its id from the insert result, because the address needs it.
     * With a PESEL, sex and birth date are derived from it; without one, sex defaults to KOBIETA
     * and the form's birth date is not used.
     */
    private Osoba utworzNowegoWierzyciela(OsobaZFormularza zrodlo) {
        Osoba wierzyciel = new Osoba();
        wierzyciel.setImie(zrodlo.getImie());
        wierzyciel.setNazwisko(zrodlo.getNazwisko());
        wierzyciel.setPesel(zrodlo.getPesel());
        wierzyciel.setDokumentNr(zrodlo.getNumerDokumentu());
        if (!Strings.isNullOrEmpty(zrodlo.getPesel())) {
            wierzyciel.setPlec(Plec.getEnumByPesel(zrodlo.getPesel()));
            importPocztyUtils.ustawDateUrodzeniaNaPodstawiePesela(wierzyciel, zrodlo.getPesel());
        } else {
            wierzyciel.setPlec(Plec.KOBIETA);
        }
        Integer idWierzyciela = osobaDAO.wstaw(wierzyciel);
        wierzyciel.setId(idWierzyciela);
        utworzNowyAdres(zrodlo, wierzyciel, TypAdresu.POBYTU_STALEGO);
        return wierzyciel;
    }

    /**
     * Inserts an address of the given type only when the form carries one; otherwise nothing is
     * written.
     */
    private void utworzNowyAdres(OsobaZFormularza zrodlo, Osoba osoba, TypAdresu typAdresu) {
        Adres adres = new Adres();
        AdresZFormularza zrodloAdresu = zrodlo.getAdres();
        if (zrodloAdresu != null) {
            adres.setGmina(zrodloAdresu.getGminaDzielnicaWartosc());
            adres.setMiejscowosc(zrodloAdresu.getMiejscowoscWartosc());
            adres.setUlica(zrodloAdresu.getUlicaWartosc());
            adres.setKodPocztowy(importPocztyUtils.pobierzKodPocztowy(zrodloAdresu.getKodPocztowy()));
            adres.setNrDomu(zrodloAdresu.getNrDomu());
            adres.setNrLokalu(zrodloAdresu.getNrLokalu());
            adres.setTelefon(zrodloAdresu.getNumerTelefonu());
            adres.setTypAdresu(typAdresu);
            adres.setIdOsoby(osoba.getId());
            adresDAO.wstaw(adres);
        }
    }

    /**
     * Inserts an empty family with the creditor as its active, default creditor member, dated now,
     * and returns the new family id.
     */
    private Integer utworzNowaRodzineWierzyciela(Integer idWierzyciela) {
        Rodzina r = new Rodzina();
        Integer idNowejRodziny = rodzinaDAO.wstaw(r);

        OsobaRodzina osobaRodzinaWierzyciela = new OsobaRodzina();
        osobaRodzinaWierzyciela.setCzyAktywna(true);
        osobaRodzinaWierzyciela.setCzyDomyslna(true);
        osobaRodzinaWierzyciela.setIdOsoby(idWierzyciela);
        osobaRodzinaWierzyciela.setIdRodziny(idNowejRodziny);
        osobaRodzinaWierzyciela.setTypOsoby(TypOsoby.WIERZYCIEL);
        osobaRodzinaWierzyciela.setDataOd(new Date());
        osobaRodzinaDAO.wstaw(osobaRodzinaWierzyciela);
        return idNowejRodziny;
    }

    /**
     * Builds the new request from fixed code values, the document date as both request and arrival
     * date, the mail document number, the creditor id and the logged-in worker. The benefit period
     * is set only when the date falls within one.
     */
    private void utworzWniosek(EmpatiaPoczta poczta, DokumentTyp dokument) {
        nowyWniosek = new Wniosek();
        nowyWniosek.setCzyEmpatia(true);
        nowyWniosek.setRodzajWnioskodawcy("702");
        nowyWniosek.setTyp("1");
        nowyWniosek.setRodzaj("711");
        nowyWniosek.setStatus("01");
        nowyWniosek.setTypBeneficjenta("701");
        nowyWniosek.setRodzajBeneficjenta(pl.ixranix.alimenty.model.enums.RodzajBeneficjenta.OBYWATEL_POLSKI);
        nowyWniosek.setTypRodziny("3");
        nowyWniosek.setDataWniosku(dokument.getTrescDokumentu().getData().toDate());
        nowyWniosek.setDataWplyniecia(nowyWniosek.getDataWniosku());
        nowyWniosek.setNr(poczta.getNrDokumentu());
        nowyWniosek.setIdWierzyciela(wierzyciel.getId());
        nowyWniosek.setPracownikId(zalogowanyPracownikService.pobierzZalogowanegoPracownika().getId());
        OkresSwiadczeniowy swiadczeniowyNaPodstawieDaty = podpowiedzOkresSwiadczeniowy(nowyWniosek.getDataWniosku());
        if (swiadczeniowyNaPodstawieDaty != null) {
            nowyWniosek.setOkresZasilkowy(swiadczeniowyNaPodstawieDaty.pobierzOkresSwiadczeniowyDoWniosku());
        }
        wniosekDAO.wstaw(nowyWniosek);
    }

    /**
     * Returns the first period, in enum declaration order, whose range from the first day
     * applications may be filed to its end date contains the given date, with both ends included;
     * returns null when none does. Guava Range.closed throws IllegalArgumentException if a period
     * starts after it ends.
     */
    protected OkresSwiadczeniowy podpowiedzOkresSwiadczeniowy(Date data) {
        java.time.LocalDate dataLD = JavaLocalDate.from(data);
        for (OkresSwiadczeniowy okres : OkresSwiadczeniowy.values()) {
            java.time.LocalDate dataOd = JavaLocalDate.from(okres.getDataOdKiedyMoznaSkladacWnioski());
            java.time.LocalDate dataDo = JavaLocalDate.from(okres.getDataDo());
            if (Range.closed(dataOd, dataDo).contains(dataLD)) {
                return okres;
            }
        }
        return null;
    }

    /**
     * Collects all form persons: the applicant first, then entitled persons and family members
     * from the main form, then persons from FA1_Z attachments and debtors from ZFA_06 attachments.
     * Because the applicant is added first and HashSet.add keeps an existing equal element, an
     * equal entry added later does not replace it.
     */
    private void ustawOsobyZFormularza(DokumentTyp dokument) {
        pl.mpips.piu.rd.fa_1._5.TrescDokumentuTyp trescDokumentu = dokument.getTrescDokumentu();
        wnioskodawca = OsobaZFormularza.utworzWierzyciela(dokument.getTrescDokumentu().getDaneIdentyfikacyjne(), trescDokumentu.getAdresZamieszkania());
        osobyZFormularza.add(wnioskodawca);
        osobyZFormularza.addAll(pobierzOsobyUprawnioneZDokumentu(dokument));
        osobyZFormularza.addAll(pobierzCzlonkowRodzinyZDokumentu(dokument));
        // The FA1_Z and ZFA_06 lookups use poczta, so that field must be set before this method
        // runs.
        osobyZFormularza.addAll(pobierzOsobyZZalacznika1Z());
        osobyZFormularza.addAll(pobierzDluznikowAlimentacyjnychZZalacznikaOBezskutecznosci());
        // pomija puste pozycje formularza
        osobyZFormularza.removeAll(Collections.singletonList(null));
    }

    /**
     * Reads up to four entitled-person slots into a set, so equal slots collapse. If the applicant
     * is among them, the applicant's degree is set to entitled applicant child.
     */
    private Set<OsobaZFormularza> pobierzOsobyUprawnioneZDokumentu(DokumentTyp dokument) {
        Set<OsobaZFormularza> uprawnione = new HashSet<>();
        OsobyUprawnioneDoSwiadczeniaTyp osobyUprawnioneDoSwiadczenia = dokument.getTrescDokumentu().getOsobyUprawnioneDoSwiadczenia();
        if (osobyUprawnioneDoSwiadczenia != null) {
            uprawnione.add(OsobaZFormularza.utworz(osobyUprawnioneDoSwiadczenia.getDaneOsobyUprawnionej1()));
            uprawnione.add(OsobaZFormularza.utworz(osobyUprawnioneDoSwiadczenia.getDaneOsobyUprawnionej2()));
            uprawnione.add(OsobaZFormularza.utworz(osobyUprawnioneDoSwiadczenia.getDaneOsobyUprawnionej3()));
            uprawnione.add(OsobaZFormularza.utworz(osobyUprawnioneDoSwiadczenia.getDaneOsobyUprawnionej4()));
        }
        ustawStopienPokrewienstwaJezeliWnioskodawcaJestTezUprawnionym(uprawnione);
        return uprawnione;
    }

    /**
     * Reads the six family-member slots into a list in slot order; the caller removes any null
     * entries.
     */
    private List<OsobaZFormularza> pobierzCzlonkowRodzinyZDokumentu(DokumentTyp dokument) {
        List<OsobaZFormularza> czlonkowieRodziny = new ArrayList<>();
        if (dokument.getTrescDokumentu().getDaneCzlonkowRodziny() != null) {
            czlonkowieRodziny.add(OsobaZFormularza.utworz(dokument.getTrescDokumentu().getDaneCzlonkowRodziny().getDaneOsoby1()));
            czlonkowieRodziny.add(OsobaZFormularza.utworz(dokument.getTrescDokumentu().getDaneCzlonkowRodziny().getDaneOsoby2()));
            czlonkowieRodziny.add(OsobaZFormularza.utworz(dokument.getTrescDokumentu().getDaneCzlonkowRodziny().getDaneOsoby3()));
            czlonkowieRodziny.add(OsobaZFormularza.utworz(dokument.getTrescDokumentu().getDaneCzlonkowRodziny().getDaneOsoby4()));
            czlonkowieRodziny.add(OsobaZFormularza.utworz(dokument.getTrescDokumentu().getDaneCzlonkowRodziny().getDaneOsoby5()));
            czlonkowieRodziny.add(OsobaZFormularza.utworz(dokument.getTrescDokumentu().getDaneCzlonkowRodziny().getDaneOsoby6()));
        }
        return czlonkowieRodziny;
    }

    /**
     * Gathers family members and entitled persons from every FA1_Z attachment of this mail. The
     * applicant check runs on entitled persons only, after all attachments have been read.
     */
    private Set<OsobaZFormularza> pobierzOsobyZZalacznika1Z() {
        Set<OsobaZFormularza> osobyZZalacznika = new HashSet<>();
        Set<OsobaZFormularza> uprawnieniZZalacznika = new HashSet<>();
        for (EmpatiaPocztaZalacznik epz : empatiaPocztaZalacznikDAO.znajdzZalacznikPoTypieDlaPoczty(poczta.getId(), TypFormularza.FA1_Z.getKod())) {
            pl.mpips.piu.rd.fa_1z._3.DokumentTyp zalacznikFA1Z = unmarshal(new ByteArrayInputStream(epz.getZalacznik()), pl.mpips.piu.rd.fa_1z._3.DokumentTyp.class);
            DaneCzlonkowRodzinyTyp daneCzlonkowRodziny = zalacznikFA1Z.getTrescDokumentu().getDaneCzlonkowRodziny();
            if (daneCzlonkowRodziny != null) {
                osobyZZalacznika.add(OsobaZFormularza.utworz(daneCzlonkowRodziny.getDaneOsoby1()));
                osobyZZalacznika.add(OsobaZFormularza.utworz(daneCzlonkowRodziny.getDaneOsoby2()));
                osobyZZalacznika.add(OsobaZFormularza.utworz(daneCzlonkowRodziny.getDaneOsoby3()));
                osobyZZalacznika.add(OsobaZFormularza.utworz(daneCzlonkowRodziny.getDaneOsoby4()));
            }
            pl.mpips.piu.rd.fa_1z._3.OsobyUprawnioneDoSwiadczeniaTyp daneUprawnionychDoSwiadczenia = zalacznikFA1Z.getTrescDokumentu().getOsobyUprawnioneDoSwiadczenia();
            if (daneUprawnionychDoSwiadczenia != null) {
                uprawnieniZZalacznika.add(OsobaZFormularza.utworz(daneUprawnionychDoSwiadczenia.getDaneOsobyUprawnionej1()));
                uprawnieniZZalacznika.add(OsobaZFormularza.utworz(daneUprawnionychDoSwiadczenia.getDaneOsobyUprawnionej2()));
                uprawnieniZZalacznika.add(OsobaZFormularza.utworz(daneUprawnionychDoSwiadczenia.getDaneOsobyUprawnionej3()));
                uprawnieniZZalacznika.add(OsobaZFormularza.utworz(daneUprawnionychDoSwiadczenia.getDaneOsobyUprawnionej4()));
            }
        }
        ustawStopienPokrewienstwaJezeliWnioskodawcaJestTezUprawnionym(uprawnieniZZalacznika);
        osobyZZalacznika.addAll(uprawnieniZZalacznika);
        return osobyZZalacznika;
    }

    /**
     * Relies on OsobaZFormularza equality and changes the degree on the applicant object itself.
     * When the check in czyWnioskujeSamNaSiebie fails, utworzPowiazaniaOsobZWnioskiem still picks
     * up this degree.
     */
    private void ustawStopienPokrewienstwaJezeliWnioskodawcaJestTezUprawnionym(Set<OsobaZFormularza> uprawnieni) {
        if (uprawnieni.contains(wnioskodawca)) {
            wnioskodawca.setStopienPokrewienstwaZUprawnionym(DZIECKO_UPRAWNIONY_WNIOSKODAWCA);
        }
    }

    /**
     * Builds one debtor form person per ZFA_06 attachment, in list order. The same attachments are
     * parsed again later, and both builds must give equal objects for the debtor lookup to
     * succeed.
     */
    private List<OsobaZFormularza> pobierzDluznikowAlimentacyjnychZZalacznikaOBezskutecznosci() {
        List<OsobaZFormularza> dluznicy = new ArrayList<>();
        List<EmpatiaPocztaZalacznik> zaswiadczenia = empatiaPocztaZalacznikDAO.znajdzZalacznikPoTypieDlaPoczty(
                poczta.getId(), TypFormularza.ZFA_06.getKod());
        for (EmpatiaPocztaZalacznik tmpZas : zaswiadczenia) {
            pl.mpips.piu.rd.zfa_06._3.DokumentTyp zalacznikDokument = unmarshal(new ByteArrayInputStream(tmpZas.getZalacznik()), pl.mpips.piu.rd.zfa_06._3.DokumentTyp.class);
            pl.mpips.piu.rd.zfa_06._3.TrescDokumentuTyp trescDokumentu = zalacznikDokument.getTrescDokumentu();
            dluznicy.add(OsobaZFormularza.utworzDluznika(trescDokumentu.getDaneOsobyZobowiazanej(), trescDokumentu.getAdresZamieszkaniaZobowiazanego()));
        }
        return dluznicy;
    }
}

/*
 * Imports one electronic benefit application, read from a mail message, into the database. It
 * gathers every person named on the main form and on its FA1_Z and ZFA_06 attachments, and matches
 * each one to an existing record or creates a new one. It then writes the application, each
 * person's link to it, their income certificates and the ineffective-enforcement certificates.
 * Control runs through one public method in a fixed order, because each step reads instance fields
 * filled by the step before: the set of form people, the map from form entry to record, the
 * creditor and family id, and the new application. ZFA_02 to ZFA_05 attachments then only update
 * or add to the income certificates already made for linked people. Any failure is logged and
 * rethrown unchecked.
 */
package pl.ixranix.alimenty.empatia.poczta;

import static com.google.common.base.MoreObjects.firstNonNull;
import static com.google.common.base.Preconditions.checkArgument;
import static com.google.common.base.Preconditions.checkNotNull;
import static java.lang.String.format;
import static javax.xml.bind.JAXB.unmarshal;
import static pl.ixranix.alimenty.model.enums.Plec.KOBIETA;
import static pl.ixranix.alimenty.model.enums.Plec.getEnumByPesel;
import static pl.ixranix.alimenty.model.enums.StopienPokrewienstwaZUprawnionym.DZIECKO_UPRAWNIONY;
import static pl.ixranix.alimenty.model.enums.StopienPokrewienstwaZUprawnionym.DZIECKO_UPRAWNIONY_WNIOSKODAWCA;
import static pl.ixranix.alimenty.model.enums.StopienPokrewienstwaZUprawnionym.RODZIC_WNIOSKODAWCA;
import static pl.ixranix.alimenty.model.enums.TypAdresu.POBYTU_STALEGO;
import static pl.ixranix.alimenty.model.enums.TypAdresu.ZAMIESZKANIA;
import static pl.ixranix.alimenty.model.enums.TypOsoby.DLUZNIK_GLOWA;
import static pl.ixranix.alimenty.model.enums.TypOsoby.INNA_OSOBA;
import static pl.ixranix.alimenty.model.enums.TypOsoby.UPRAWNIONA;
import static pl.ixranix.alimenty.model.enums.TypOsoby.WIERZYCIEL;
import static pl.ixranix.empatia_formularze.utils.TypFormularza.ZFA_06;

import com.google.common.base.Strings;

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

import pl.mpips.piu.rd.fa_1._4.DokumentTyp;
import pl.mpips.piu.rd.fa_1._4.OsobyUprawnioneDoSwiadczeniaTyp;
import pl.mpips.piu.rd.fa_1z._2.DaneCzlonkowRodzinyTyp;
import pl.mpips.piu.rd.zfa_03._3.DaneOsobyUbiegajacejSieTyp;
import pl.mpips.piu.rd.zfa_03._3.OswiadczenieOUzyskanymDochodzieTyp;
import pl.mpips.piu.rd.zfa_03._3.TrescDokumentuTyp;
import pl.mpips.piu.rd.zfa_05._2.DaneIdentyfikacyjneCzlonkaRodzinyTyp;
import pl.mpips.piu.rd.zfa_05._2.OswiadczenieTyp;
import pl.mpips.piu.rd.zfa_06._2.DaneOsobyKtorejPrzyznanoAlimentyTyp;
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
import pl.ixranix.empatia_formularze.utils.FormularzEmpatiiUtil;
import pl.ixranix.empatia_formularze.utils.TypFormularza;

/**
 * Holds the state of a single import in its fields, which the steps of the public method fill and
 * read in turn. Nothing in the class clears them, so the collections keep growing across calls on
 * the same instance.
 */
public class ImporterWnioskuOSwiadczenieV4 implements Serializable {

    private static final Logger log = LogManager.getLogger(ImporterWnioskuOSwiadczenieV4.class);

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
     * The mail message being imported. Its id selects the attachments read by every attachment
     * step, and the creditor is assigned to it at the end.
     */
    private EmpatiaPoczta poczta;

    /**
     * Maps each form person to a database record. It is filled during mapping and read by every
     * later step. A form person with no entry here maps to null, which znajdzOsobe turns into an
     * empty Optional.
     */
    private Map<OsobaZFormularza, Osoba> osobyZamapowane = new HashMap<>();

    /**
     * Records which people already have an application link, so a person who appears under two
     * form roles is linked only once, with the role processed first. Lookups use Osoba's own
     * equality.
     */
    private Map<Osoba, WniosekOsoba> ustawionePowiazaniaWniosekOsoba = new HashMap<>();

    /**
     * Holds one income certificate per record for this import, reused when the same record is
     * linked again.
     */
    private Map<Osoba, ZaswiadczenieDochodowe> ustawionePowiazaniaZZaswiadczeniami = new HashMap<>();

    /**
     * Every person read from the main form and its FA1_Z and ZFA_06 attachments. Duplicates
     * collapse under OsobaZFormularza equality, and the set keeps the element that was added
     * first.
     */
    private Set<OsobaZFormularza> osobyZFormularza = new HashSet<>();

    /**
     * The family that entitled persons and other members are attached to. It is set while mapping
     * creditors, so creditors must be mapped before anyone else.
     */
    private Integer idRodzinWierzyciela;

    /**
     * The creditor record, set during mapping. The application, the mail assignment and the return
     * value all use it.
     */
    private Osoba wierzyciel;

    /**
     * Created in utworzWniosek. Every later step reads its id, so it must exist before any links
     * or certificates are written.
     */
    private Wniosek nowyWniosek;

    /**
     * The applicant entry, built from the main form's identification data. It is kept so that
     * entitled entries can be compared against it and the applicant can be marked as entitled too.
     */
    private OsobaZFormularza wnioskodawca;

    /**
     * Runs the import and returns the creditor record. The order of steps is required: mapping
     * needs the set of people, the application needs the creditor id from mapping, links and
     * certificates need the application id, and attachment updates need the income certificates
     * made by the links.
     */
    @Transactional
    public Osoba zaimportujWniosekOSwiadczenie(EmpatiaPoczta poczta) {
        this.poczta = poczta;
        // The message is parsed first. Only the main form type of the fa_1 schema is accepted;
        // anything else fails the argument check before any write.
        Object formularz = FormularzEmpatiiUtil.wczytaj(poczta.getWiadomosc());
        checkArgument(formularz instanceof DokumentTyp,
                "Nieobsługiwany typ dokumentu %s", formularz.getClass());

        DokumentTyp dokument = (DokumentTyp) formularz;
        // Every step sits inside this try, so any checked or unchecked failure is logged and
        // leaves the method as a RuntimeException.
        try {
            ustawOsobyZFormularza(dokument);
            mapujOsobyZFormularzaNaOsobyZBazyDanych();
            utworzWniosek(poczta, dokument);
            utworzPowiazaniaOsobZWnioskiem();
            utworzDaneNaPodstawieZaswiadczeniaOBezskutecznosci();
            utworzDaneNaPodstawieZalacznikow();
            // Assigns the creditor record to the mail message once all the person and certificate
            // data is written.
            empatiaPocztaDAO.przypiszOsobeDoPoczty(poczta.getId(), wierzyciel.getId());
            // Runs last and updates the application, which is already inserted, with the tax year.
            ustawRokPodatkowyNaWniosku(nowyWniosek);
        } catch (Exception e) {
            log.error(e.getMessage(), e);
            throw new RuntimeException(e);
        }
        return wierzyciel;
    }

    /**
     * Links each mapped creditor, entitled person and other family member to the new application;
     * debtors get no link. Creditors go first, so when the creditor is also an entitled person,
     * the creditor's relationship is the one stored and the later DZIECKO_UPRAWNIONY call is
     * skipped.
     */
    private void utworzPowiazaniaOsobZWnioskiem() {
        osobyZTypem(WIERZYCIEL).forEach(wierzycielZFormularza -> {
            Osoba wierzyciel = osobyZamapowane.get(wierzycielZFormularza);

            // Without a self-match, the relationship set on the form entry is used, or
            // RODZIC_WNIOSKODAWCA when none is set.
            if (czyWnioskujeSamNaSiebie(wierzycielZFormularza)) {
                utworzPowiazanieOsobyZWnioskiem(wierzyciel, DZIECKO_UPRAWNIONY_WNIOSKODAWCA);
            } else {
                utworzPowiazanieOsobyZWnioskiem(wierzyciel, firstNonNull(wierzycielZFormularza.getStopienPokrewienstwaZUprawnionym(), RODZIC_WNIOSKODAWCA));
            }
        });

        osobyZTypem(UPRAWNIONA).forEach(uprawnionyZFormularza -> {
            Osoba uprawniony = osobyZamapowane.get(uprawnionyZFormularza);
            utworzPowiazanieOsobyZWnioskiem(uprawniony, DZIECKO_UPRAWNIONY);
        });

        osobyZTypem(INNA_OSOBA).forEach(czlonekRodzinyZFormularza -> {
            Osoba czlonekRodziny = osobyZamapowane.get(czlonekRodzinyZFormularza);
            // Other members use the relationship stored on their form entry as it is, with no
            // default.
            utworzPowiazanieOsobyZWnioskiem(czlonekRodziny, czlonekRodzinyZFormularza.getStopienPokrewienstwaZUprawnionym());
        });
    }

    /**
     * True when any entitled person has the creditor's PESEL. A creditor without PESEL matches
     * only an entitled person without one who also has the same name.
     */
    private boolean czyWnioskujeSamNaSiebie(OsobaZFormularza wierzyciel) {
        // Collected once so that both checks below scan the same entries; a stream could only be
        // consumed once.
        List<OsobaZFormularza> uprawnione = osobyZTypem(UPRAWNIONA).collect(Collectors.toList());
        // First pass: a PESEL match, tried only when the creditor has a non-empty PESEL.
        long count = uprawnione.stream().filter(u -> !Strings.isNullOrEmpty(wierzyciel.getPesel()) && Objects.equals(u.getPesel(),
                wierzyciel.getPesel())).count();
        if (count > 0) {
            return true;
        }
        // Second pass: name and surname ignoring case, plus an equal PESEL. Once the first pass
        // has failed, the PESELs can be equal only when both are null or both are empty. For
        // example, a creditor and a child with the same names and both PESELs null give true, but
        // null against an empty string gives false.
        return uprawnione.stream()
                .anyMatch(u -> u.getImie().equalsIgnoreCase(wierzyciel.getImie()) &&
                        u.getNazwisko().equalsIgnoreCase(wierzyciel.getNazwisko()) &&
                        Objects.equals(u.getPesel(), wierzyciel.getPesel()));
    }

    /**
     * Maps form entries to records in role order. Creditors come first because mapujOsobe attaches
     * entitled persons and other members to idRodzinWierzyciela. Debtors get their own families
     * and never join the creditor's. Each creditor entry overwrites wierzyciel and
     * idRodzinWierzyciela.
     */
    private void mapujOsobyZFormularzaNaOsobyZBazyDanych() {
        osobyZTypem(WIERZYCIEL).forEach(wierzycielZFormularza -> {
            wierzyciel = mapujWierzyciela(wierzycielZFormularza);
            idRodzinWierzyciela = mapujIdRodzinyWierzyciela(wierzyciel);
            osobyZamapowane.put(wierzycielZFormularza, wierzyciel);
        });

        osobyZTypem(DLUZNIK_GLOWA).forEach(dluznikZFormularza -> {
            osobyZamapowane.put(dluznikZFormularza, mapujDluznika(dluznikZFormularza));
        });

        osobyZTypem(UPRAWNIONA).forEach(uprawnionyZFormularza -> {
            osobyZamapowane.put(uprawnionyZFormularza, mapujOsobe(uprawnionyZFormularza));

        });

        osobyZTypem(INNA_OSOBA).forEach(czlonekRodzinyZFormularza -> {
            osobyZamapowane.put(czlonekRodzinyZFormularza, mapujOsobe(czlonekRodzinyZFormularza));

        });
    }

    /**
     * Finds or creates a record for an entitled person or other member and makes sure it is linked
     * to the creditor's family, typed with its form role.
     */
    private Osoba mapujOsobe(OsobaZFormularza osobaZFormularza) {
        Optional<Osoba> osobaOptional = znajdzOsobeWBazieDanych(osobaZFormularza);
        if (osobaOptional.isPresent()) {
            Osoba osoba = osobaOptional.get();

            OsobaRodzina osobaRodzina = osobaRodzinaDAO.znajdzRodzineDlaOsoby(osoba.getId());
            // A missing link, or a link to another family, both add a new default link while
            // leaving the old one untouched. A person already in the creditor's family is reused
            // unchanged.
            if (osobaRodzina == null || !Objects.equals(osobaRodzina.getIdRodziny(), idRodzinWierzyciela)) {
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
     * Inserts an active default family link. Unlike the creditor's new family link, no start date
     * is set.
     */
    private void utworzPowiazanieOsobyZRodzinaWierzyciela(OsobaZFormularza osobaZFormularza, Osoba osoba) {
        OsobaRodzina osobaRodzinaCzlonkaRodziny = new OsobaRodzina();
        osobaRodzinaCzlonkaRodziny.setCzyAktywna(true);
        osobaRodzinaCzlonkaRodziny.setCzyDomyslna(true);
        osobaRodzinaCzlonkaRodziny.setIdOsoby(osoba.getId());
        osobaRodzinaCzlonkaRodziny.setIdRodziny(idRodzinWierzyciela);
        osobaRodzinaCzlonkaRodziny.setTypOsoby(osobaZFormularza.getTyp());
        osobaRodzinaDAO.wstaw(osobaRodzinaCzlonkaRodziny);
    }

    /**
     * Creates a record for an entitled person or family member. Sex comes from the PESEL, or
     * defaults to KOBIETA. The birth date comes only from the form, never from the PESEL, and a
     * missing one throws before the insert, failing the whole import.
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
            osoba.setPlec(getEnumByPesel(osobaZFormularza.getPesel()));
        } else {
            osoba.setPlec(KOBIETA);
        }

        if (osoba.getDataUrodzenia() == null) {
            throw new RuntimeException(format("UWAGA! Nie udało się ustalić daty urodzenia dla osoby %s %s która występuje na wniosku! Ten wniosek nie może zostać zaimportowany ponieważ data urodzenia jest wymagana dla członków rodziny!", osoba.getNazwisko(), osoba.getImie()));
        }

        osobaDAO.wstaw(osoba);
        return osoba;
    }

    /**
     * Filters the form people by role. Each call builds a fresh stream, because a stream can be
     * consumed only once.
     */
    private Stream<OsobaZFormularza> osobyZTypem(TypOsoby typOsoby) {
        return osobyZFormularza.stream()
                .filter(osobaZFormularza -> osobaZFormularza.getTyp() == typOsoby);
    }

    /**
     * Finds or creates the debtor record. An existing one with current families must have a
     * default DLUZNIK_GLOWA link, or the import stops. One with no current family gets a new
     * family. Only a newly created debtor receives an address, stored as ZAMIESZKANIA.
     */
    private Osoba mapujDluznika(OsobaZFormularza dluznikZFormularza) {
        Optional<Osoba> dluznikOptional = znajdzOsobeWBazieDanych(dluznikZFormularza);
        if (dluznikOptional.isPresent()) {
            Osoba dluznik = dluznikOptional.get();

            List<OsobaRodzina> rodzinyDluznika = osobaRodzinaDAO.pobierzAktualneRodzinyOsoby(dluznik.getId());
            if (!rodzinyDluznika.isEmpty() && rodzinyDluznika.stream().noneMatch(osobaRodzina -> osobaRodzina.getCzyDomyslna()
                    && osobaRodzina.getTypOsoby() == DLUZNIK_GLOWA)) {
                throw new RuntimeException(format("Uwaga! Osoba która widnieje na wniosku jako dłużnik %s występuje już w bazie danych jako Wierzyciel Lub Członek Rodziny, proszę uporządkować dane i uruchomić import ponownie.", dluznik.getNazwiskoImie()));
            }

            // This point is reached only with no families or with a default debtor link; in the
            // latter case the existing family is reused unchanged.
            if (rodzinyDluznika.isEmpty()) {
                wstawPowiazanieOsobyZNowaRodzina(dluznik.getId(), DLUZNIK_GLOWA);
            }

            return dluznik;
        } else {
            Osoba dluznik = utworzNowegoDluznika(dluznikZFormularza);
            wstawPowiazanieOsobyZNowaRodzina(dluznik.getId(), DLUZNIK_GLOWA);
            utworzNowyAdres(dluznikZFormularza, dluznik, ZAMIESZKANIA);

            return dluznik;
        }
    }

    /**
     * Builds the debtor record. With a PESEL, sex comes from it, and so does the birth date when
     * the form has none. Without a PESEL, sex defaults to MEZCZYZNA and the birth date stays as
     * given, possibly empty. Unlike other members, a missing birth date does not stop the import.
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
     * Creates an empty family and links the person as its active default member with the given
     * role. The family id is the value returned by the insert.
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
     * Stores the year before the application date as a string: an application dated in year N gets
     * N - 1. LocalDate.fromDateFields reads the date's fields in the default time zone. The
     * application is already inserted, so it is updated.
     */
    private void ustawRokPodatkowyNaWniosku(Wniosek nowyWniosek) {
        nowyWniosek.setDochodRokZaswiadczenia(String.valueOf(LocalDate.fromDateFields(nowyWniosek.getDataWniosku()).minusYears(1).getYear()));
        wniosekDAO.aktualizuj(nowyWniosek);
    }

    /**
     * Dispatches each document attachment of the mail by its form code. Codes other than ZFA_02 to
     * ZFA_05 are ignored, and a null list means there is nothing to do. Each handler changes data
     * only for people found by name among the form entries.
     */
    private void utworzDaneNaPodstawieZalacznikow() {
        List<EmpatiaPocztaZalacznik> zalaczniki = empatiaPocztaZalacznikDAO.znajdzZalacznikiDlaPocztyTylkoDokumenty(poczta.getId());
        if (zalaczniki != null) {
            for (EmpatiaPocztaZalacznik zalacznik : zalaczniki) {
                if (zalacznik.getRodzajDok() == TypFormularza.ZFA_02.getKod()) {
                    utworzZalacznikZFA_02(nowyWniosek, zalacznik);
                } else if (zalacznik.getRodzajDok() == TypFormularza.ZFA_03.getKod()) {
                    utworzZalacznikZFA_03(nowyWniosek, zalacznik);
                } else if (zalacznik.getRodzajDok() == TypFormularza.ZFA_04.getKod()) {
                    utworzZalacznikZFA_04(nowyWniosek, zalacznik);
                } else if (zalacznik.getRodzajDok() == TypFormularza.ZFA_05.getKod()) {
                    utworzZalacznikZFA_05(nowyWniosek, zalacznik);
                }
            }
        }
    }

    /**
     * Copies the farm area from a ZFA_05 statement onto the person's income certificate, replacing
     * the zero set when the certificate was created.
     */
    private void utworzZalacznikZFA_05(Wniosek nowyWniosek, EmpatiaPocztaZalacznik zalacznik) {
        pl.mpips.piu.rd.zfa_05._2.DokumentTyp zalacznikDokument = unmarshal(new ByteArrayInputStream(zalacznik.getZalacznik()), pl.mpips.piu.rd.zfa_05._2.DokumentTyp.class);
        DaneIdentyfikacyjneCzlonkaRodzinyTyp daneCzlonkaRodziny = zalacznikDokument.getTrescDokumentu().getDaneIdentyfikacyjneCzlonkaRodziny();
        znajdzOsobe(daneCzlonkaRodziny.getImie(), daneCzlonkaRodziny.getNazwisko().getValue()).ifPresent(osoba -> {
            // Uses the income certificate created when the person was linked to the
            // application; a person without one, such as the debtor, is skipped.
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
     * Copies the health insurance contribution from a ZFA_04 statement onto the person's income
     * certificate. Unknown names and people without a certificate are skipped.
     */
    private void utworzZalacznikZFA_04(Wniosek nowyWniosek, EmpatiaPocztaZalacznik zalacznik) {
        pl.mpips.piu.rd.zfa_04._2.DokumentTyp zalacznikDokument = unmarshal(new ByteArrayInputStream(zalacznik.getZalacznik()), pl.mpips.piu.rd.zfa_04._2.DokumentTyp.class);
        pl.mpips.piu.rd.zfa_04._2.DaneIdentyfikacyjneCzlonkaRodzinyTyp daneCzlonkaRodziny = zalacznikDokument.getTrescDokumentu().getDaneIdentyfikacyjneCzlonkaRodziny();
        znajdzOsobe(daneCzlonkaRodziny.getImie(), daneCzlonkaRodziny.getNazwisko().getValue()).ifPresent(osoba -> {
            ZaswiadczenieDochodowe zaswiadczenieDochodowe = zaswiadczenieDochodoweDAO.znajdzDlaOsobyIWniosku(osoba.getId(), nowyWniosek.getId());
            if (zaswiadczenieDochodowe == null) {
                return;
            }
            zaswiadczenieDochodowe.setKwotaSklZdrOplacone(zalacznikDokument.getTrescDokumentu().getOswiadczenie().getWysokoscSkladkiNaUbezpieczenieZdrowotne());
            zaswiadczenieDochodoweDAO.aktualizuj(zaswiadczenieDochodowe);
        });
    }

    /**
     * Adds an other-income row with the declared amount from a ZFA_03 statement, tied to the
     * person's income certificate. It inserts rather than updates, so two ZFA_03 attachments for
     * one person give two rows. Nothing is written if either the certificate or the statement is
     * missing.
     */
    private void utworzZalacznikZFA_03(Wniosek nowyWniosek, EmpatiaPocztaZalacznik zalacznik) {
        pl.mpips.piu.rd.zfa_03._3.DokumentTyp zalacznikDokument = unmarshal(new ByteArrayInputStream(zalacznik.getZalacznik()), pl.mpips.piu.rd.zfa_03._3.DokumentTyp.class);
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
     * Returns the name at index 0 and the surname at index 1, taken from the family member section
     * when present, otherwise from the applicant section. With neither, the exception fails the
     * whole import.
     */
    private String[] pobierzImieNazwiskoOsobyZZalacznikaZFA3(TrescDokumentuTyp trescDokumentu) {
        pl.mpips.piu.rd.zfa_03._3.DaneIdentyfikacyjneCzlonkaRodzinyTyp daneCzlonkaRodziny = trescDokumentu.getDaneIdentyfikacyjneCzlonkaRodziny();
        DaneOsobyUbiegajacejSieTyp daneOsobyUbiegajacejSie = trescDokumentu.getDaneOsobyUbiegajacejSie();

        if (daneCzlonkaRodziny != null) {
            return new String[]{daneCzlonkaRodziny.getImie(), daneCzlonkaRodziny.getNazwisko().getValue()};
        } else if (daneOsobyUbiegajacejSie != null) {
            return new String[]{daneOsobyUbiegajacejSie.getImie(), daneOsobyUbiegajacejSie.getNazwisko().getValue()};
        } else {
            throw new RuntimeException("Nie podano danych osoby której dotyczy załącznik ZFA_03");
        }
    }

    /**
     * Copies four amounts from a ZFA_02 statement onto the person's income certificate. Each
     * conversion has its own try, so a value that cannot become a BigDecimal, such as a missing or
     * non-numeric one, leaves only that field unchanged. With valid income and tax but both
     * contributions empty, only the first two fields change. The certificate is saved once all
     * four have been tried.
     */
    private void utworzZalacznikZFA_02(Wniosek nowyWniosek, EmpatiaPocztaZalacznik zalacznik) {
        pl.mpips.piu.rd.zfa_02._1.DokumentTyp zalacznikDokument = unmarshal(new ByteArrayInputStream(zalacznik.getZalacznik()), pl.mpips.piu.rd.zfa_02._1.DokumentTyp.class);
        pl.mpips.piu.rd.zfa_02._1.DaneIdentyfikacyjneCzlonkaRodzinyTyp daneCzlonkaRodziny = zalacznikDokument.getTrescDokumentu().getDaneIdentyfikacyjneCzlonkaRodziny();
        znajdzOsobe(daneCzlonkaRodziny.getImie(), daneCzlonkaRodziny.getNazwisko().getValue()).ifPresent(osoba -> {

            ZaswiadczenieDochodowe zaswiadczenieDochodowe = zaswiadczenieDochodoweDAO.znajdzDlaOsobyIWniosku(osoba.getId(), nowyWniosek.getId());

            if (zaswiadczenieDochodowe != null) {
                try {
                    zaswiadczenieDochodowe.setKwotaRyczalt(new BigDecimal(zalacznikDokument.getTrescDokumentu().getOsiagnietyDochod()));
                } catch (Exception e) {
                }

                try {
                    zaswiadczenieDochodowe.setKwotaPodatku(new BigDecimal(zalacznikDokument.getTrescDokumentu().getPodatekZryczaltowanyNalezny()));
                } catch (Exception e) {
                }

                try {
                    zaswiadczenieDochodowe.setKwotaSklSpoleczne(new BigDecimal(zalacznikDokument.getTrescDokumentu().getUbezpieczenieSpoleczne()));
                } catch (Exception e) {
                }

                try {
                    zaswiadczenieDochodowe.setKwotaSklZdrOplacone(new BigDecimal(zalacznikDokument.getTrescDokumentu().getUbezpieczenieZdrowotne()));
                } catch (Exception e) {
                }
                zaswiadczenieDochodoweDAO.aktualizuj(zaswiadczenieDochodowe);
            }

        });
    }

    /**
     * Returns the record mapped for the first form entry whose name and surname match ignoring
     * case. It returns empty when nothing matches or when the matching entry was never mapped.
     * Debtors are among the candidates. When two entries share the same names, which one comes
     * first depends on HashSet iteration order.
     */
    private Optional<Osoba> znajdzOsobe(String imie, String nazwisko) {
        Stream<OsobaZFormularza> osobyStream = osobyZFormularza.stream().filter(osobaZFormularza ->
                osobaZFormularza.getImie().equalsIgnoreCase(imie) && osobaZFormularza.getNazwisko().equalsIgnoreCase(nazwisko));

        Optional<OsobaZFormularza> osoba = osobyStream.findFirst();

        return osoba.map(osobaZFormularza -> osobyZamapowane.get(osobaZFormularza));
    }

    /**
     * Creates the ineffective-enforcement data from each ZFA_06 attachment. Certificates are
     * grouped per debtor id within this call, so three attachments for one debtor give one
     * certificate and three person links.
     */
    private void utworzDaneNaPodstawieZaswiadczeniaOBezskutecznosci() {
        Map<Integer, ZaswiadczenieBezskutecznosc> zaswiadczenieDluznika = new HashMap<>();

        List<EmpatiaPocztaZalacznik> zaswiadczenia = empatiaPocztaZalacznikDAO.znajdzZalacznikPoTypieDlaPoczty(poczta.getId(), ZFA_06.getKod());

        for (EmpatiaPocztaZalacznik tmpZas : zaswiadczenia) {
            pl.mpips.piu.rd.zfa_06._2.DokumentTyp zalacznikDokument = unmarshal(new ByteArrayInputStream(tmpZas.getZalacznik()), pl.mpips.piu.rd.zfa_06._2.DokumentTyp.class);

            pl.mpips.piu.rd.zfa_06._2.TrescDokumentuTyp trescDokumentu = zalacznikDokument.getTrescDokumentu();

            // Rebuilds the debtor entry from the same sections used when gathering people, so it
            // must equal that entry to find the mapped record. A miss throws NullPointerException.
            Osoba dluznik = checkNotNull(osobyZamapowane.get(OsobaZFormularza.utworzDluznika(trescDokumentu.getDaneOsobyZobowiazanej(),
                    trescDokumentu.getAdresZamieszkaniaZobowiazanego())));

            ZaswiadczenieBezskutecznosc zaswiadczenie = zaswiadczenieDluznika.computeIfAbsent(dluznik.getId(),
                    (Integer k) -> utworzZaswiadczenieOBezskutecznosci(trescDokumentu, dluznik));

            DaneOsobyKtorejPrzyznanoAlimentyTyp daneOsobyKtorejPrzyznanoAlimenty = trescDokumentu.getDaneOsobyKtorejPrzyznanoAlimenty();
            // The entitled person is looked up by name, ignoring case, among UPRAWNIONA entries
            // only. No match stops the import.
            Optional<OsobaZFormularza> uprawnionyZZaswiadczeniaOptional = osobyZTypem(UPRAWNIONA).filter(osobaZFormularza -> osobaZFormularza.getImie().equalsIgnoreCase(daneOsobyKtorejPrzyznanoAlimenty.getImie())
                    && osobaZFormularza.getNazwisko().equalsIgnoreCase(daneOsobyKtorejPrzyznanoAlimenty.getNazwisko().getValue())).findFirst();
            Osoba uprawniona = osobyZamapowane.get(uprawnionyZZaswiadczeniaOptional.orElseThrow(() ->
                    new RuntimeException(format("Nie odnaleziono osoby z załącznika o bezskuteczności %s %s na liście osób: ",
                            daneOsobyKtorejPrzyznanoAlimenty.getNazwisko(), daneOsobyKtorejPrzyznanoAlimenty.getImie()))));

            utworzPowiazanieOsobyUprawnionejZZaswiadczeniemOBezskutecznosci(trescDokumentu, dluznik, zaswiadczenie, uprawniona);
        }
    }

    /**
     * Links one entitled person to the certificate, with the debtor and the case reference. The
     * court decision date and the monthly amount are added only when present, and the amount is
     * stored as a double.
     */
    private void utworzPowiazanieOsobyUprawnionejZZaswiadczeniemOBezskutecznosci(pl.mpips.piu.rd.zfa_06._2.TrescDokumentuTyp trescDokumentu, Osoba dluznik, ZaswiadczenieBezskutecznosc zaswiadczenie, Osoba uprawniona) {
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
     * Creates the certificate, marked ineffective with flag 1, for the new application. Its
     * arrival date is the attachment's own date, or the application date when that is missing.
     */
    private ZaswiadczenieBezskutecznosc utworzZaswiadczenieOBezskutecznosci(pl.mpips.piu.rd.zfa_06._2.TrescDokumentuTyp trescDokumentu, Osoba dluznik) {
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

    private void utworzPowiazanieOsobyZWnioskiem(Osoba osoba, @NonNull StopienPokrewienstwaZUprawnionym stopienPokrewienstwa) {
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
     * Gets the record's income certificate from the cache, building one with defaults if absent:
     * counted, contributions not computed, and zero hectares, which ZFA_05 may later replace. It
     * is inserted only while it has no id.
     */
    private ZaswiadczenieDochodowe utworzZaswiadczenieDochodoweDlaOsobyNaWiosku(Osoba osoba) {
        ZaswiadczenieDochodowe zaswiadczenie = ustawionePowiazaniaZZaswiadczeniami.computeIfAbsent(osoba,
                (Osoba o) -> {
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
     * Returns the matched record, or a new creditor record with its address.
     */
    private Osoba mapujWierzyciela(OsobaZFormularza osoba) {
        return znajdzOsobeWBazieDanych(osoba).orElseGet(
                () -> utworzNowegoWierzyciela(osoba));
    }

    /**
     * Searches by PESEL first, when one is given, then by name, surname and birth date. The first
     * search with any hit returns the first record in its list. For example, a PESEL absent from
     * the database still finds the person if the name and date match. With no PESEL, only the
     * second search runs.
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
     * Finds the creditor's family; with no current family, a new one is created. Otherwise links
     * are checked in the order the DAO returns them, and the first default link that is
     * DLUZNIK_GLOWA or WIERZYCIEL decides: the former throws, the latter gives the family id. For
     * example, a default WIERZYCIEL link before a default DLUZNIK_GLOWA link returns the family,
     * while the reverse order throws. If neither appears, the import stops.
     */
    private Integer mapujIdRodzinyWierzyciela(Osoba wierzyciel) {
        List<OsobaRodzina> rodzinyWierzyciela = osobaRodzinaDAO.pobierzAktualneRodzinyOsoby(wierzyciel.getId());
        if (rodzinyWierzyciela.isEmpty()) {
            return utworzNowaRodzineWierzyciela(wierzyciel.getId());
        } else {
            for (OsobaRodzina osr : rodzinyWierzyciela) {
                if (osr.getCzyDomyslna() && DLUZNIK_GLOWA == osr.getTypOsoby()) {
                    throw new RuntimeException(format("Uwaga! Osoba która jest wnioskodawcą %s na importowanym wniosku, widnieje w bazie danych jako dłużnik, automatyczny import takiego wniosku jest niemożliwy.", wierzyciel.getNazwiskoImie()));
                }
                else if (osr.getCzyDomyslna() && WIERZYCIEL == osr.getTypOsoby()) {
                    return osr.getIdRodziny();
                }
            }
        }

        throw new RuntimeException(format("Uwaga! Osoba, która jest wnioskodawcą %s na importowanym wniosku widnieje w bazie danych jednak nie udało sie zaimportować wniosku prawdopodobnie osoba nie jest wierzycielem, proszę uporządkować dane i uruchomić import ponownie.", wierzyciel.getNazwiskoImie()));
    }

    /**
     * Creates the creditor record and its address. The birth date is taken only from the PESEL,
     * never from the form. Without a PESEL the birth date stays empty and sex defaults to KOBIETA.
     * The id returned by the insert is set before the address is written, because the address
     * stores it.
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
            wierzyciel.setPlec(KOBIETA);
        }
        Integer idWierzyciela = osobaDAO.wstaw(wierzyciel);
        wierzyciel.setId(idWierzyciela);
        utworzNowyAdres(zrodlo, wierzyciel, POBYTU_STALEGO);
        return wierzyciel;
    }

    /**
     * Inserts an address of the given type only when the form entry has one. The postal code
     * passes through pobierzKodPocztowy; the other parts are copied as they are.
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
     * Creates a new family with the creditor as its active default WIERZYCIEL member, dated now,
     * and returns the family id.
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
     * Builds and inserts the application with fixed codes, the creditor id and the logged-in
     * employee. Both dates come from the form's document date. The benefit period is set only when
     * a period covering that date is found.
     */
    private void utworzWniosek(EmpatiaPoczta poczta, DokumentTyp dokument) {
        nowyWniosek = new Wniosek();
        nowyWniosek.setCzyEmpatia(true);
        nowyWniosek.setRodzajWnioskodawcy("702");
        nowyWniosek.setTyp("1");
        nowyWniosek.setRodzaj("711");
        nowyWniosek.setStatus("01");
        nowyWniosek.setCzyEmpatia(true);
        nowyWniosek.setTypBeneficjenta("701");
        nowyWniosek.setRodzajBeneficjenta(pl.ixranix.alimenty.model.enums.RodzajBeneficjenta.OBYWATEL_POLSKI);
        nowyWniosek.setTypRodziny("3");
        nowyWniosek.setDataWniosku(dokument.getTrescDokumentu().getData().toDate());
        nowyWniosek.setDataWplyniecia(nowyWniosek.getDataWniosku());
        nowyWniosek.setNr(poczta.getNrDokumentu());
        nowyWniosek.setIdWierzyciela(wierzyciel.getId());
        nowyWniosek.setPracownikId(zalogowanyPracownikService.pobierzZalogowanegoPracownika().getId());

        OkresSwiadczeniowy swiadczeniowyNaPodstawieDaty = OkresSwiadczeniowy.pobierzOkresSwiadczeniowyNaPodstawieDaty(nowyWniosek.getDataWniosku());
        if (swiadczeniowyNaPodstawieDaty != null) {
            nowyWniosek.setOkresZasilkowy(swiadczeniowyNaPodstawieDaty.pobierzOkresSwiadczeniowyDoWniosku());
        }
        wniosekDAO.wstaw(nowyWniosek);
    }

    /**
     * Collects all form people into osobyZFormularza. The applicant is built first and kept in
     * wnioskodawca, because the entitled-person steps compare against it. Because the set keeps
     * the first of any equal elements, an entitled entry equal to the applicant stays as the
     * applicant object.
     */
    private void ustawOsobyZFormularza(DokumentTyp dokument) throws Exception {
        pl.mpips.piu.rd.fa_1._4.TrescDokumentuTyp trescDokumentu = dokument.getTrescDokumentu();
        wnioskodawca = OsobaZFormularza.utworzWierzyciela(dokument.getTrescDokumentu().getDaneIdentyfikacyjne(),
                trescDokumentu.getAdresZamieszkania());
        osobyZFormularza.add(wnioskodawca);
        osobyZFormularza.addAll(pobierzOsobyUprawnioneZDokumentu(dokument));
        osobyZFormularza.addAll(pobierzCzlonkowRodzinyZDokumentu(dokument));
        osobyZFormularza.addAll(pobierzOsobyZZalacznika1Z());
        osobyZFormularza.addAll(pobierzDluznikowAlimentacyjnychZZalacznikaOBezskutecznosci());
        // Drops any null entries returned by the builder calls, so later steps never see null.
        osobyZFormularza.removeAll(Collections.singletonList(null));
    }

    /**
     * Reads the four entitled-person slots and marks the applicant as entitled when one of them
     * equals it.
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
     * Reads the six family member slots into a list, so duplicates survive until they are added to
     * the set.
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
     * Reads every FA1_Z attachment of the mail, taking four family member slots and four entitled
     * slots from each. The applicant check runs only against the entitled entries, after all
     * attachments are read.
     */
    private Set<OsobaZFormularza> pobierzOsobyZZalacznika1Z() {
        Set<OsobaZFormularza> osobyZZalacznika = new HashSet<>();
        Set<OsobaZFormularza> uprawnieniZZalacznika = new HashSet<>();
        for (EmpatiaPocztaZalacznik epz : empatiaPocztaZalacznikDAO.znajdzZalacznikPoTypieDlaPoczty(poczta.getId(),
                TypFormularza.FA1_Z.getKod())) {
            pl.mpips.piu.rd.fa_1z._2.DokumentTyp zalacznikFA1Z = unmarshal(new ByteArrayInputStream(epz.getZalacznik()), pl.mpips.piu.rd.fa_1z._2.DokumentTyp.class);
            DaneCzlonkowRodzinyTyp daneCzlonkowRodziny = zalacznikFA1Z.getTrescDokumentu().getDaneCzlonkowRodziny();
            if (daneCzlonkowRodziny != null) {
                osobyZZalacznika.add(OsobaZFormularza.utworz(daneCzlonkowRodziny.getDaneOsoby1()));
                osobyZZalacznika.add(OsobaZFormularza.utworz(daneCzlonkowRodziny.getDaneOsoby2()));
                osobyZZalacznika.add(OsobaZFormularza.utworz(daneCzlonkowRodziny.getDaneOsoby3()));
                osobyZZalacznika.add(OsobaZFormularza.utworz(daneCzlonkowRodziny.getDaneOsoby4()));
            }
            pl.mpips.piu.rd.fa_1z._2.OsobyUprawnioneDoSwiadczeniaTyp daneUprawnionychDoSwiadczenia = zalacznikFA1Z.getTrescDokumentu().getOsobyUprawnioneDoSwiadczenia();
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
     * Changes the applicant entry already held in osobyZFormularza. The value is read when the
     * creditor is linked to the application, where it takes precedence over the
     * RODZIC_WNIOSKODAWCA default.
     */
    private void ustawStopienPokrewienstwaJezeliWnioskodawcaJestTezUprawnionym(Set<OsobaZFormularza> uprawnieni) {
        if (uprawnieni.contains(wnioskodawca)) {
            wnioskodawca.setStopienPokrewienstwaZUprawnionym(DZIECKO_UPRAWNIONY_WNIOSKODAWCA);
        }
    }

    /**
     * Builds one debtor entry per ZFA_06 attachment. Equal entries from several attachments
     * collapse into one when added to the set.
     */
    private List<OsobaZFormularza> pobierzDluznikowAlimentacyjnychZZalacznikaOBezskutecznosci() {
        List<OsobaZFormularza> dluznicy = new ArrayList<>();
        List<EmpatiaPocztaZalacznik> zaswiadczenia = empatiaPocztaZalacznikDAO.znajdzZalacznikPoTypieDlaPoczty(poczta.getId(), ZFA_06.getKod());
        for (EmpatiaPocztaZalacznik tmpZas : zaswiadczenia) {
            pl.mpips.piu.rd.zfa_06._2.DokumentTyp zalacznikDokument = unmarshal(new ByteArrayInputStream(tmpZas.getZalacznik()), pl.mpips.piu.rd.zfa_06._2.DokumentTyp.class);
            pl.mpips.piu.rd.zfa_06._2.TrescDokumentuTyp trescDokumentu = zalacznikDokument.getTrescDokumentu();
            dluznicy.add(OsobaZFormularza.utworzDluznika(trescDokumentu.getDaneOsobyZobowiazanej(),
                    trescDokumentu.getAdresZamieszkaniaZobowiazanego()));
        }
        return dluznicy;
    }
}

/*
 * Imports an application for benefit that arrived in the Empatia mailbox, turning its persons into
 * database persons, families, a new Wniosek and that request's per-person records. The caller
 * passes form persons already paired with any existing Osoba. zaimportujWniosekOSwiadczenie runs
 * the steps in a fixed order: persons first (the creditor first), then the request, which needs
 * the creditor's id. Next come the person links, income certificates and disability decisions,
 * which need the request's id, then the mail link, tax year and metrics. The steps share state
 * through instance fields, and the link caches are never cleared, so an instance carries them from
 * one import into the next.
 */
package pl.ixranix.alimenty.empatia.poczta;

import com.google.common.base.MoreObjects;
import com.google.common.base.Preconditions;
import com.google.common.base.Strings;

import java.io.Serializable;
import java.math.BigDecimal;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import javax.inject.Inject;

import lombok.NonNull;
import lombok.extern.log4j.Log4j2;

import org.joda.time.LocalDate;
import org.mybatis.cdi.Transactional;

import pl.mpips.piu.rd.fa_1._7.DokumentTyp;
import pl.mpips.piu.rd.fa_1._7.RachunekBankowyTyp;
import pl.ixranix.alimenty.dao.OrzeczenieNiepelnosprawnoscDAO;
import pl.ixranix.alimenty.dao.OsobaDAO;
import pl.ixranix.alimenty.dao.RodzinaDAO;
import pl.ixranix.alimenty.dao.WniosekDAO;
import pl.ixranix.alimenty.dao.WniosekOsobaDAO;
import pl.ixranix.alimenty.dao.ZaswiadczenieDochodoweDAO;
import pl.ixranix.alimenty.empatia.mapper.EmpatiaPocztaMapper;
import pl.ixranix.alimenty.empatia.model.EmpatiaPoczta;
import pl.ixranix.alimenty.empatia.poczta.formularzempatii.AdresZFormularza;
import pl.ixranix.alimenty.empatia.poczta.formularzempatii.OsobaZFormularza;
import pl.ixranix.alimenty.mapper.AdresMapper;
import pl.ixranix.alimenty.mapper.OsobaRodzinaMapper;
import pl.ixranix.alimenty.model.Adres;
import pl.ixranix.alimenty.model.OrzeczenieNiepelnosprawnosc;
import pl.ixranix.alimenty.model.Osoba;
import pl.ixranix.alimenty.model.OsobaRodzina;
import pl.ixranix.alimenty.model.Rodzina;
import pl.ixranix.alimenty.model.Wniosek;
import pl.ixranix.alimenty.model.WniosekOsoba;
import pl.ixranix.alimenty.model.ZaswiadczenieDochodowe;
import pl.ixranix.alimenty.model.enums.OkresSwiadczeniowy;
import pl.ixranix.alimenty.model.enums.Plec;
import pl.ixranix.alimenty.model.enums.RodzajBeneficjenta;
import pl.ixranix.alimenty.model.enums.StopienPokrewienstwaZUprawnionym;
import pl.ixranix.alimenty.model.enums.TypAdresu;
import pl.ixranix.alimenty.model.enums.TypOsoby;
import pl.ixranix.alimenty.service.ZalogowanyPracownikService;
import pl.ixranix.alimenty.wierzyciel.wniosek.MetrykaWniosku;
import pl.ixranix.common.model.NRB;
import pl.ixranix.empatia_formularze.utils.FormularzEmpatiiUtil;

/**
 * Stateful importer. Call zaimportujWniosekOSwiadczenie once per mail item; its private helpers
 * read and fill the fields below.
 */
@Log4j2
public class ImporterWnioskuOSwiadczenieV7 implements Serializable {

    private static final long serialVersionUID = 1L;
    /**
     * Citizenship code written onto every newly created debtor.
     */
    public static final String POLSKA = "500";
    @Inject
    private OsobaDAO osobaDAO;
    @Inject
    private OsobaRodzinaMapper osobaRodzinaMapper;
    @Inject
    private RodzinaDAO rodzinaDAO;
    @Inject
    private AdresMapper adresMapper;
    @Inject
    private WniosekDAO wniosekDAO;
    @Inject
    private ZaswiadczenieDochodoweDAO zaswiadczenieDochodoweDAO;
    @Inject
    private WniosekOsobaDAO wniosekOsobaDAO;
    @Inject
    private OrzeczenieNiepelnosprawnoscDAO orzeczenieNiepelnosprawnoscDAO;
    @Inject
    private EmpatiaPocztaMapper empatiaPocztaDAO;
    @Inject
    private ImportPocztyUtils importPocztyUtils;
    @Inject
    private ZalogowanyPracownikService zalogowanyPracownikService;
    @Inject
    private MetrykaWniosku metrykaWniosku;

    /**
     * Replaced by the caller's map on each import, so the Osoba records created here are put into
     * the caller's own map.
     */
    private Map<OsobaZFormularza, Osoba> osobyZamapowane = new HashMap<>();
    /**
     * Records already written for the current request, keyed by Osoba, so a person reached through
     * two form entries gets only one link, certificate or decision.
     */
    private Map<Osoba, WniosekOsoba> ustawionePowiazaniaWniosekOsoba = new HashMap<>();
    private Map<Osoba, ZaswiadczenieDochodowe> ustawionePowiazaniaZZaswiadczeniami = new HashMap<>();
    private Map<Osoba, OrzeczenieNiepelnosprawnosc> ustawionePowiazaniaZOrzeczeniem = new HashMap<>();
    /**
     * Set during person mapping. With several WIERZYCIEL entries, the last one mapped stays here.
     */
    private Osoba wierzyciel;
    private Wniosek nowyWniosek;
    /**
     * Family that debtors, entitled persons and other members are attached to. It must be set
     * before any of them is mapped.
     */
    private Integer idRodzinyWierzyciela;
    private List<OsobaZFormularza> osobyZFormularza;

    /**
     * Each step needs what an earlier step stored: the request needs wierzyciel's id, and the
     * links need nowyWniosek's id. Reordering these calls leaves a field null. Exceptions inside
     * the try are logged and rethrown as RuntimeException. A parse failure in pobierzDokument is
     * thrown before the try and is not logged here.
     */
    @Transactional
    public Odpowiedz zaimportujWniosekOSwiadczenie(EmpatiaPoczta poczta, Map<OsobaZFormularza, Osoba> osobyZamapowane) {
        DokumentTyp dokument = pobierzDokument(poczta);
        this.osobyZamapowane = osobyZamapowane;
        try {
            // Fixes the list of form persons once; every osobyZTypem filter later reads this list.
            this.osobyZFormularza = new ArrayList<>(osobyZamapowane.keySet());
            mapujOsoby();
            utworzWniosek(poczta, dokument);
            utworzPowiazaniaOsobZWnioskiem();
            empatiaPocztaDAO.przypiszWniosekDoPoczty(poczta, nowyWniosek);
            ustawRokPodatkowyNaWniosku(nowyWniosek);
            metrykaWniosku.zaloz(nowyWniosek);
            return new Odpowiedz(wierzyciel, nowyWniosek);
        } catch (Exception e) {
            log.error(e.getMessage(), e);
            throw new RuntimeException(e);
        }
    }

    /**
     * Parses the stored message text and accepts only the DokumentTyp form type. Any other type
     * fails with IllegalArgumentException naming the class found.
     */
    public DokumentTyp pobierzDokument(EmpatiaPoczta poczta) {
        Object formularz = FormularzEmpatiiUtil.wczytaj(poczta.getWiadomosc());
        Preconditions.checkArgument(formularz instanceof DokumentTyp, "Nieobsługiwany typ dokumentu %s", formularz.getClass());
        return (DokumentTyp) formularz;
    }

    private void mapujOsoby() {
        // Wierzyciel najpierw, bo pozostałe osoby są wiązane z jego rodziną
        osobyZTypem(TypOsoby.WIERZYCIEL).forEach(wierzycielZFormularza -> {
            wierzyciel = mapujWierzyciela(wierzycielZFormularza);
            idRodzinyWierzyciela = mapujIdRodzinyWierzyciela(wierzyciel);
            osobyZamapowane.put(wierzycielZFormularza, wierzyciel);
        });
        // Debtors come right after the creditor because mapujDluznika links each debtor to
        // idRodzinyWierzyciela.
        osobyZTypem(TypOsoby.DLUZNIK_GLOWA).forEach(dluznikZFormularza -> osobyZamapowane.put(dluznikZFormularza, mapujDluznika(dluznikZFormularza)));
        osobyZTypem(TypOsoby.UPRAWNIONA).forEach(uprawnionyZFormularza -> osobyZamapowane.put(uprawnionyZFormularza, mapujOsobe(uprawnionyZFormularza)));
        osobyZTypem(TypOsoby.INNA_OSOBA).forEach(czlonekRodzinyZFormularza -> osobyZamapowane.put(czlonekRodzinyZFormularza, mapujOsobe(czlonekRodzinyZFormularza)));
    }

    /**
     * Reuses the person the caller matched. Otherwise a new creditor is inserted.
     */
    private Osoba mapujWierzyciela(OsobaZFormularza osoba) {
        Osoba wierzyciel = osobyZamapowane.get(osoba);
        if (wierzyciel != null) {
            return wierzyciel;
        } else {
            return utworzNowegoWierzyciela(osoba);
        }
    }

    /**
     * Unlike other new persons, the birth date is taken only from the PESEL, never from the form.
     * With no PESEL the person stays without a birth date.
     */
    private Osoba utworzNowegoWierzyciela(OsobaZFormularza zrodlo) {
        Osoba wierzyciel = new Osoba();
        wierzyciel.setImie(zrodlo.getImie());
        wierzyciel.setNazwisko(zrodlo.getNazwisko());
        wierzyciel.setPesel(zrodlo.getPesel());
        wierzyciel.setDokumentNr(zrodlo.getNumerDokumentu());
        // Gender and birth date are derived from the PESEL when one is given. Without one, gender
        // defaults to KOBIETA.
        if (!Strings.isNullOrEmpty(zrodlo.getPesel())) {
            wierzyciel.setPlec(Plec.getEnumByPesel(zrodlo.getPesel()));
            importPocztyUtils.ustawDateUrodzeniaNaPodstawiePesela(wierzyciel, zrodlo.getPesel());
        } else {
            wierzyciel.setPlec(Plec.KOBIETA);
        }
        // The generated id is stored before the address is saved, because the address row refers
        // to the person's id.
        Integer idWierzyciela = osobaDAO.wstaw(wierzyciel);
        wierzyciel.setId(idWierzyciela);
        utworzNowyAdres(zrodlo, wierzyciel, TypAdresu.POBYTU_STALEGO);
        return wierzyciel;
    }

    /**
     * Creditor entries go first, so when the creditor is also listed as entitled, the creditor's
     * degree is the one written. The entitled entry's link is then skipped by the cache.
     */
    private void utworzPowiazaniaOsobZWnioskiem() {
        osobyZTypem(TypOsoby.WIERZYCIEL).forEach(wierzycielZFormularza -> {
            Osoba wierzyciel = osobyZamapowane.get(wierzycielZFormularza);
            // A creditor who is also among the entitled persons is linked as an entitled applicant
            // rather than as a parent.
            if (czyWnioskujeSamNaSiebie(wierzycielZFormularza)) {
                utworzPowiazanieOsobyZWnioskiem(wierzyciel, StopienPokrewienstwaZUprawnionym.DZIECKO_UPRAWNIONY_WNIOSKODAWCA);
            } else {
                // Uses the form's degree of kinship when present. Otherwise RODZIC_WNIOSKODAWCA is
                // used.
                utworzPowiazanieOsobyZWnioskiem(wierzyciel, MoreObjects.firstNonNull(wierzycielZFormularza.getStopienPokrewienstwaZUprawnionym(), StopienPokrewienstwaZUprawnionym.RODZIC_WNIOSKODAWCA));
            }
        });
        osobyZTypem(TypOsoby.UPRAWNIONA).forEach(uprawnionyZFormularza -> {
            Osoba uprawniony = osobyZamapowane.get(uprawnionyZFormularza);
            utworzPowiazanieOsobyZWnioskiem(uprawniony, StopienPokrewienstwaZUprawnionym.DZIECKO_UPRAWNIONY);
            utworzPowiazanieOsobyZOrzeczeniem(uprawniony, StopienPokrewienstwaZUprawnionym.DZIECKO_UPRAWNIONY);
        });
        osobyZTypem(TypOsoby.INNA_OSOBA).forEach(czlonekRodzinyZFormularza -> {
            Osoba czlonekRodziny = osobyZamapowane.get(czlonekRodzinyZFormularza);
            // The degree comes straight from the form. A null degree fails the @NonNull check on
            // the parameter with NullPointerException.
            utworzPowiazanieOsobyZWnioskiem(czlonekRodziny, czlonekRodzinyZFormularza.getStopienPokrewienstwaZUprawnionym());
        });
    }

    // Wnioskodawca jest jednocześnie osobą uprawnioną na wniosku
    private boolean czyWnioskujeSamNaSiebie(OsobaZFormularza wierzyciel) {
        // Collected to a list because two separate stream passes run over it below.
        List<OsobaZFormularza> uprawnione = osobyZTypem(TypOsoby.UPRAWNIONA).collect(Collectors.toList());
        // Only a non-empty PESEL counts as a match here. Entries without one are compared by name
        // below.
        long count = uprawnione.stream().filter(u -> !Strings.isNullOrEmpty(wierzyciel.getPesel()) && Objects.equals(u.getPesel(), wierzyciel.getPesel())).count();
        if (count > 0) {
            return true;
        } else {
            // The name test still needs equal PESEL values. So it can only match where both PESELs
            // are null or equal but empty, for example two entries without a PESEL whose names
            // differ only in letter case.
            return uprawnione.stream().anyMatch(u -> u.getImie().equalsIgnoreCase(wierzyciel.getImie()) &&
                    u.getNazwisko().equalsIgnoreCase(wierzyciel.getNazwisko()) &&
                    Objects.equals(u.getPesel(), wierzyciel.getPesel()));
        }
    }

    /**
     * Existing persons are attached to the creditor's family unless that family is already their
     * default. New persons are always inserted and attached.
     */
    private Osoba mapujOsobe(OsobaZFormularza osobaZFormularza) {
        Osoba osoba = osobyZamapowane.get(osobaZFormularza);
        if (osoba != null) {
            OsobaRodzina osobaRodzina = osobaRodzinaMapper.znajdzDomyslnaDlaOsoby(osoba.getId());
            // A missing default family, or a default family other than the creditor's, leads to a
            // new default, active link to the creditor's family.
            if (osobaRodzina == null || !Objects.equals(osobaRodzina.getIdRodziny(), idRodzinyWierzyciela)) {
                utworzPowiazanieOsobyZRodzinaWierzyciela(osobaZFormularza, osoba);
            }
        } else {
            Osoba nowaOsoba = utworzNowaOsobe(osobaZFormularza);
            utworzPowiazanieOsobyZRodzinaWierzyciela(osobaZFormularza, nowaOsoba);
            return nowaOsoba;
        }
        return osoba;
    }

    /**
     * The link's person type is copied from the form entry, e.g. UPRAWNIONA or INNA_OSOBA.
     */
    private void utworzPowiazanieOsobyZRodzinaWierzyciela(OsobaZFormularza osobaZFormularza, Osoba osoba) {
        OsobaRodzina osobaRodzinaCzlonkaRodziny = new OsobaRodzina();
        osobaRodzinaCzlonkaRodziny.setCzyAktywna(true);
        osobaRodzinaCzlonkaRodziny.setCzyDomyslna(true);
        osobaRodzinaCzlonkaRodziny.setIdOsoby(osoba.getId());
        osobaRodzinaCzlonkaRodziny.setIdRodziny(idRodzinyWierzyciela);
        osobaRodzinaCzlonkaRodziny.setTypOsoby(osobaZFormularza.getTyp());
        osobaRodzinaMapper.wstaw(osobaRodzinaCzlonkaRodziny);
    }

    /**
     * Used for entitled persons and other members. The birth date must come from the form, since
     * there is no PESEL fallback here, and its absence aborts the whole import.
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
        // The check runs after the fields are filled so the message can include the person's name.
        // It runs before the insert, so nothing is written for this person.
        if (osoba.getDataUrodzenia() == null) {
            throw new RuntimeException(MessageFormat.format("UWAGA! Nie udało się ustalić daty urodzenia dla osoby {0} która występuje na wniosku! Ten wniosek nie może zostać zaimportowany ponieważ data urodzenia jest wymagana dla członków rodziny!",
                    osoba.getNazwiskoImie()));
        }
        osobaDAO.wstaw(osoba);
        return osoba;
    }

    /**
     * Compares enum constants by identity. Entries with a null type match no category and are
     * ignored by the import.
     */
    private Stream<OsobaZFormularza> osobyZTypem(TypOsoby typOsoby) {
        return osobyZFormularza.stream().filter(osobaZFormularza -> osobaZFormularza.getTyp() == typOsoby);
    }

    /**
     * An existing debtor must either have no current family or have a default family as
     * DLUZNIK_GLOWA. A new debtor gets their own family and a residence address. In both paths the
     * debtor is then linked to the creditor's family.
     */
    private Osoba mapujDluznika(OsobaZFormularza dluznikZFormularza) {
        Osoba dluznik = osobyZamapowane.get(dluznikZFormularza);
        if (dluznik != null) {
            List<OsobaRodzina> rodzinyDluznika = osobaRodzinaMapper.pobierzAktualneRodzinyOsoby(dluznik.getId());
            // Example: a matched person whose only current family lists them as default WIERZYCIEL
            // makes the list non-empty with no default DLUZNIK_GLOWA entry, so the import stops.
            if (!rodzinyDluznika.isEmpty() && rodzinyDluznika.stream().noneMatch(osobaRodzina -> osobaRodzina.getCzyDomyslna() && osobaRodzina.getTypOsoby() == TypOsoby.DLUZNIK_GLOWA)) {
                throw new RuntimeException(
                        String.format("Uwaga! Osoba która widnieje na wniosku jako dłuznik %s występuje już w bazie danych jako Wierzyciel Lub Członek Rodziny, proszę uporządkować dane i uruchomić import ponownie.",
                        dluznik.getNazwiskoImie()));
            }
            // A known person with no current family is given a fresh family as its head.
            if (rodzinyDluznika.isEmpty()) {
                wstawPowiazanieOsobyZNowaRodzina(dluznik.getId(), TypOsoby.DLUZNIK_GLOWA);
            }
            powiazDluznikaZWierzycielem(dluznik);
            return dluznik;
        } else {
            Osoba nowyDluznik = utworzNowegoDluznika(dluznikZFormularza);
            wstawPowiazanieOsobyZNowaRodzina(nowyDluznik.getId(), TypOsoby.DLUZNIK_GLOWA);
            utworzNowyAdres(dluznikZFormularza, nowyDluznik, TypAdresu.ZAMIESZKANIA);
            powiazDluznikaZWierzycielem(nowyDluznik);
            return nowyDluznik;
        }
    }

    /**
     * Requires idRodzinyWierzyciela, so it may only run after the creditor is mapped. An existing
     * default link for this person and family is left as it is.
     */
    public void powiazDluznikaZWierzycielem(Osoba dluznik) {
        Preconditions.checkNotNull(idRodzinyWierzyciela, "id rodziny wierzyciela nie może być null'em");
        OsobaRodzina osobaRodzina = osobaRodzinaMapper.znajdzDomyslnaDlaOsobyIRodziny(dluznik.getId(), idRodzinyWierzyciela);
        // Otherwise the debtor joins the creditor's family as a non-default, active
        // DLUZNIK_U_WIERZYCIELA member.
        if (osobaRodzina == null) {
            osobaRodzina = new OsobaRodzina();
            osobaRodzina.setIdRodziny(idRodzinyWierzyciela);
            osobaRodzina.setTypOsoby(TypOsoby.DLUZNIK_U_WIERZYCIELA);
            osobaRodzina.setIdOsoby(dluznik.getId());
            osobaRodzina.setCzyDomyslna(Boolean.FALSE);
            osobaRodzina.setCzyAktywna(Boolean.TRUE);
            osobaRodzinaMapper.wstaw(osobaRodzina);
        }
    }

    /**
     * The form's birth date takes priority. The PESEL is used only to fill in a missing one.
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
            // Without a PESEL, gender defaults to MEZCZYZNA, the opposite of the default for
            // creditors and other persons.
            dluznik.setPlec(Plec.MEZCZYZNA);
        }
        dluznik.setObywatelstwo(POLSKA);
        dluznik.setPesel(dluznikZFormularza.getPesel());
        dluznik.setDokumentNr(dluznikZFormularza.getNumerDokumentu());
        osobaDAO.wstaw(dluznik);
        return dluznik;
    }

    /**
     * Creates an empty Rodzina and makes the given person its default, active member of the given
     * type.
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
        osobaRodzinaMapper.wstaw(osobaRodzinaDluznika);
    }

    // Dochód brany z roku poprzedzającego rok złożenia wniosku
    private void ustawRokPodatkowyNaWniosku(Wniosek nowyWniosek) {
        // Works on the date already stored on the request by utworzWniosek, and takes its year
        // minus one as text. A request dated in year N gets N−1. The update call then saves it to
        // the already inserted request.
        nowyWniosek.setDochodRokZaswiadczenia("" + LocalDate.fromDateFields(nowyWniosek.getDataWniosku()).minusYears(1).getYear());
        wniosekDAO.aktualizuj(nowyWniosek);
    }

    /**
     * At most one link per Osoba per instance. Each link carries that person's income certificate
     * id, so the certificate is created first.
     */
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
     * Only degrees whose isDziecko is true get an empty disability decision for this request,
     * written once per person.
     */
    private void utworzPowiazanieOsobyZOrzeczeniem(Osoba osoba, StopienPokrewienstwaZUprawnionym stopienPokrewienstwa) {
        if (ustawionePowiazaniaZOrzeczeniem.get(osoba) == null && stopienPokrewienstwa.isDziecko()) {
            OrzeczenieNiepelnosprawnosc orzeczenie = new OrzeczenieNiepelnosprawnosc();
            orzeczenie.setIdWniosku(nowyWniosek.getId());
            orzeczenie.setIdOsoby(osoba.getId());
            orzeczenieNiepelnosprawnoscDAO.wstaw(orzeczenie);
            ustawionePowiazaniaZOrzeczeniem.put(osoba, orzeczenie);
        }
    }

    /**
     * The certificate is built once per Osoba and cached. It is inserted only while it has no id,
     * and the cached object is returned on later calls.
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
     * An unknown person gets a new family as its WIERZYCIEL. A known person must have a default
     * WIERZYCIEL link, whose family is returned.
     */
    private Integer mapujIdRodzinyWierzyciela(Osoba wierzyciel) {
        List<OsobaRodzina> rodzinyWierzyciela = osobaRodzinaMapper.pobierzAktualneRodzinyOsoby(wierzyciel.getId());
        if (rodzinyWierzyciela.isEmpty()) {
            return utworzNowaRodzineWierzyciela(wierzyciel.getId());
        } else {
            // The scan stops at the first default record of either type, so it is the mapper's
            // order that decides which check applies.
            for (OsobaRodzina osr : rodzinyWierzyciela) {
                if (osr.getCzyDomyslna() && TypOsoby.DLUZNIK_GLOWA == osr.getTypOsoby()) {
                    throw new RuntimeException(
                            String.format("Uwaga! Osoba która jest wnioskodawcą %s na importowanym wniosku, widnieje w bazie danych jako dłużnik, automatyczny import takiego wniosku jest niemożliwy.",
                            wierzyciel.getNazwiskoImie()));
                }
                if (osr.getCzyDomyslna() && TypOsoby.WIERZYCIEL == osr.getTypOsoby()) {
                    return osr.getIdRodziny();
                }
            }
        }
        // Reached only when current families exist but none of them is a default WIERZYCIEL or
        // DLUZNIK_GLOWA record.
        throw new RuntimeException(
                String.format("Uwaga! Osoba, która jest wnioskodawcą %s na importowanym wniosku widnieje w bazie danych jednak nie udało sie zaimportować wniosku prawdopodobnie osoba nie jest wierzycielem, proszę uporządkować dane i uruchomić import ponownie.",
                wierzyciel.getNazwiskoImie()));
    }

    /**
     * Without an address on the form, nothing is saved and the person stays without an address of
     * the given type.
     */
    private void utworzNowyAdres(OsobaZFormularza zrodlo, Osoba osoba, TypAdresu typAdresu) {
        Adres adres = new Adres();
        AdresZFormularza zrodloAdresu = zrodlo.getAdres();
        if (zrodloAdresu != null) {
            adres.setGmina(zrodloAdresu.getGminaDzielnicaWartosc());
            adres.setMiejscowosc(zrodloAdresu.getMiejscowoscWartosc());
            adres.setUlica(zrodloAdresu.getUlicaWartosc());
            // The postal code goes through importPocztyUtils before storing, rather than being
            // copied as it is.
            adres.setKodPocztowy(importPocztyUtils.pobierzKodPocztowy(zrodloAdresu.getKodPocztowy()));
            adres.setNrDomu(zrodloAdresu.getNrDomu());
            adres.setNrLokalu(zrodloAdresu.getNrLokalu());
            adres.setTelefon(zrodloAdresu.getNumerTelefonu());
            adres.setTypAdresu(typAdresu);
            adres.setIdOsoby(osoba.getId());
            adresMapper.zapisz(adres);
        }
    }

    /**
     * Only the creditor's family link gets a start date (the current time). The debtor and member
     * family links leave it unset.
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
        osobaRodzinaMapper.wstaw(osobaRodzinaWierzyciela);
        return idNowejRodziny;
    }

    /**
     * Fills fixed code values for an Empatia request and inserts it. It needs wierzyciel to be
     * set, so with no WIERZYCIEL entry on the form the id lookup fails.
     */
    private void utworzWniosek(EmpatiaPoczta poczta, DokumentTyp dokument) {
        nowyWniosek = new Wniosek();
        nowyWniosek.setCzyEmpatia(true);
        nowyWniosek.setRodzajWnioskodawcy("702");
        nowyWniosek.setTyp("1");
        nowyWniosek.setRodzaj("711");
        nowyWniosek.setStatus("01");
        nowyWniosek.setTypBeneficjenta("701");
        nowyWniosek.setRodzajBeneficjenta(RodzajBeneficjenta.OBYWATEL_POLSKI);
        nowyWniosek.setTypRodziny("3");
        // The date of receipt is set equal to the date written in the document.
        nowyWniosek.setDataWniosku(dokument.getTrescDokumentu().getData().toDate());
        nowyWniosek.setDataWplyniecia(nowyWniosek.getDataWniosku());
        nowyWniosek.setNr(poczta.getNrDokumentu());
        nowyWniosek.setIdWierzyciela(wierzyciel.getId());
        nowyWniosek.setPracownikId(zalogowanyPracownikService.pobierzZalogowanegoPracownika().getId());
        // May be null, in which case the request is saved without an account number.
        nowyWniosek.setNrKonta(pobierzNRB(dokument));

        // The lookup below throws when no period matches, so the import stops before the insert in
        // that case.
        OkresSwiadczeniowy okresSwiadczeniowy = podpowiedzOkresSwiadczeniowy(dokument);
        if (okresSwiadczeniowy != null) {
            nowyWniosek.setOkresZasilkowy(okresSwiadczeniowy.pobierzOkresSwiadczeniowyDoWniosku());
        }
        wniosekDAO.wstaw(nowyWniosek);
    }

    /**
     * A missing account section, or a number that fails validation, yields null instead of an
     * error.
     */
    private NRB pobierzNRB(DokumentTyp dokument) {
        RachunekBankowyTyp rachunekBankowy = dokument.getTrescDokumentu().getRachunekBankowy();
        // The validator class is written out in full because its simple name NRB is already taken
        // by the imported value type.
        if (rachunekBankowy != null && pl.ixranix.common.validation.NRB.isValid(rachunekBankowy.getNrRachunkuBankowego())) {
            return NRB.valueOf(rachunekBankowy.getNrRachunkuBankowego());
        }
        return null;
    }

    /**
     * Matches the document's period text exactly against each constant's name, in declaration
     * order. The first equal name wins, and no match throws RuntimeException.
     */
    protected OkresSwiadczeniowy podpowiedzOkresSwiadczeniowy(DokumentTyp dokument) {
        String okresSwiadczeniowy = dokument.getTrescDokumentu().getOkresSwiadczeniowy();
        return Arrays.stream(OkresSwiadczeniowy.values())
                .filter(o -> Objects.equals(o.getNazwa(), okresSwiadczeniowy))
                .findFirst()
                .orElseThrow(() -> new RuntimeException("Nie udało się ustalić okresu świadczeniowego dla wniosku"));
    }

}

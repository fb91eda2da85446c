/*
 * Sends one debtor-related document (an application, a decision or a letter) to the eKancelaria
 * web service as an outgoing document, then records the transfer locally. The public entry method
 * first rejects documents that are already linked to a case. It then fills a single request object
 * through a chain of private setters, each reading the shared parameter object and the injected
 * mappers for process ids and employee logins. Once the service answers without a fault code, a
 * local transfer record is built, linked either to the case the caller chose or to a new case read
 * from the response, and inserted.
 */
package pl.ixranix.alimenty.zeto;

import com.google.common.base.Preconditions;
import com.google.common.base.Strings;

import java.time.LocalDate;
import java.time.LocalDateTime;

import javax.enterprise.context.ApplicationScoped;
import javax.inject.Inject;

import lombok.Data;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.SneakyThrows;

import org.mybatis.cdi.Transactional;

import pl.koszalin.zeto.ws.adas.ADASWS;
import pl.koszalin.zeto.ws.adas.DodajDokumentWychFAOPSParams;
import pl.koszalin.zeto.ws.adas.DodajDokumentWychFAOPSSprawa;
import pl.koszalin.zeto.ws.adas.DodajDokumentWychFAOPSWrapper;
import pl.ixranix.alimenty.generic.integracja.cdi.SecurityProducer;
import pl.ixranix.alimenty.model.Adres;
import pl.ixranix.alimenty.model.DecyzjaWsDluznika;
import pl.ixranix.alimenty.model.Korespondencja;
import pl.ixranix.alimenty.model.Pracownik;
import pl.ixranix.alimenty.model.WniosekWsDluznika;
import pl.ixranix.alimenty.model.enums.RodzajDecyzjiWsDluznika;
import pl.ixranix.alimenty.utils.BladLogikiBiznesowej;
import pl.ixranix.alimenty.utils.WersjaAplikacji;
import pl.ixranix.alimenty.utils.time.JavaLocalDate;
import pl.ixranix.alimenty.zeto.mapper.KonfiguracjaPracownikaMapper;
import pl.ixranix.alimenty.zeto.mapper.PrzekazanyDokumentMapper;
import pl.ixranix.alimenty.zeto.mapper.PrzekodowanieDecyzjiMapper;
import pl.ixranix.alimenty.zeto.mapper.PrzekodowaniePismaMapper;
import pl.ixranix.alimenty.zeto.mapper.SprawaMapper;
import pl.ixranix.alimenty.zeto.model.KonfiguracjaPracownika;
import pl.ixranix.alimenty.zeto.model.Plik;
import pl.ixranix.alimenty.zeto.model.PrzekazanyDokument;
import pl.ixranix.alimenty.zeto.model.PrzekodowanieDecyzji;
import pl.ixranix.alimenty.zeto.model.PrzekodowaniePisma;
import pl.ixranix.alimenty.zeto.model.RodzajDecyzji;
import pl.ixranix.alimenty.zeto.model.RodzajWniosku;
import pl.ixranix.alimenty.zeto.model.SposobZamknieciaSprawy;
import pl.ixranix.alimenty.zeto.model.Sprawa;
import pl.ixranix.alimenty.zeto.model.StatusPismaEkancelarii;
import pl.ixranix.common.model.PESEL;
import pl.ixranix.common.model.REGON;
import pl.ixranix.integracja.zeto.BladUslugiZeto;

/**
 * Serwis zapewniający możliwość przekazywania dokumentów związanych z postępowaniem windykacyjnym do eKancelarii
 */
@ApplicationScoped
@NoArgsConstructor
public class PrzekazanieDokumentuDluznika {

    /**
     * Sent as both the addressee search type and the addressee entry type in every request.
     */
    public static final int TYP_SZUKANIA_PO_ID_ADRESATA = 1;
    /**
     * Prefixed to the source document id to form the domain id; for example application id 123
     * becomes "30" + "123" = 30123.
     */
    private static final String PREFIX_WNIOSKI_WS_DLUZNIKA = "30";
    private static final String PREFIX_DECYZJE_WS_DLUZNIKA = "40";
    private static final String PREFIX_PISMO_WS_DLUZNIKA = "50";
    /**
     * Flag values sent in ZAMKNAC_SPRAWE: TAK when the case is to be closed, NIE otherwise.
     */
    private static final String TAK = "T";
    private static final String NIE = "N";
    private static final int ID_PESEL_DOPISANIE = 1;

    private ADASWS adasws;
    private WersjaAplikacji wersjaAplikacji;
    private PrzekazanyDokumentMapper przekazanyDokumentMapper;
    /**
     * The logged-in employee. Their eKancelaria login is sent as the sender, and they are stored
     * as the employee who made the transfer.
     */
    private Pracownik zalogowany;
    private PrzekodowaniePismaMapper przekodowaniePismaMapper;
    private PrzekodowanieDecyzjiMapper przekodowanieDecyzjiMapper;
    private KonfiguracjaPracownikaMapper konfiguracjaPracownikaMapper;
    private SprawaMapper sprawaMapper;

    /**
     * CDI uses this injecting constructor. The Lombok no-argument constructor leaves every
     * collaborator null.
     */
    @Inject
    public PrzekazanieDokumentuDluznika(
            ADASWS adasws,
            WersjaAplikacji wersjaAplikacji,
            PrzekazanyDokumentMapper przekazanyDokumentMapper,
            @SecurityProducer.Zalogowany Pracownik zalogowany,
            PrzekodowaniePismaMapper przekodowaniePismaMapper,
            PrzekodowanieDecyzjiMapper przekodowanieDecyzjiMapper,
            KonfiguracjaPracownikaMapper konfiguracjaPracownikaMapper,
            SprawaMapper sprawaMapper) {
        this.adasws = adasws;
        this.wersjaAplikacji = wersjaAplikacji;
        this.przekazanyDokumentMapper = przekazanyDokumentMapper;
        this.zalogowany = zalogowany;
        this.przekodowaniePismaMapper = przekodowaniePismaMapper;
        this.przekodowanieDecyzjiMapper = przekodowanieDecyzjiMapper;
        this.konfiguracjaPracownikaMapper = konfiguracjaPracownikaMapper;
        this.sprawaMapper = sprawaMapper;
    }

    /**
     * Przekazuje do EKancelarii dokument związany z postępowaniem windykacyjnym
     */
    @Transactional
    @SneakyThrows
    public Sprawa przekaz(ParametryPrzekazaniaDokumentu parametry) {
        // Runs before the request is built, so a document already tied to a case never reaches the
        // web service.
        sprawdzCzyDokumentNieJestJuzPrzekazany(parametry);
        DodajDokumentWychFAOPSParams parametryZadania = new DodajDokumentWychFAOPSParams();
        // Each setter writes its own request fields. Any of them can throw before anything is
        // sent, for example when a process id mapping, an employee login or envelope and dispatch
        // data is missing.
        ustawDanePodstawowe(parametry, parametryZadania);
        ustawZamkniecieSprawy(parametry, parametryZadania);
        ustawDaneAdresata(parametry, parametryZadania);
        ustawDaneWZaleznosciOdStatusuWysylki(parametry, parametryZadania);
        ustawSprawe(parametry, parametryZadania);
        ustawZalacznik(parametry, parametryZadania);

        // The single remote call. Its response carries the eKancelaria document id and, when a new
        // case was opened, that case's data.
        DodajDokumentWychFAOPSWrapper odpowiedz = adasws.dodajDokumentWychFAOPS(parametryZadania);
        // Only a positive fault code counts as failure; a zero or negative code is treated as
        // success and processing continues.
        if (odpowiedz.getFaultCode() > 0) {
            throw new BladUslugiZeto(odpowiedz.getFaultCode(), odpowiedz.getFaultMsg());
        }
        // Built only after a successful response, so a failed call leaves no local record.
        PrzekazanyDokument przekazanyDokument = utworzPrzekazanyDokument(parametry);
        przekazanyDokument.setIdDokumentuEKancelarii(odpowiedz.getID_DOK());
        // For a newly opened case this replaces the case copied from the parameters with the one
        // returned by the service.
        ustawSpraweNaDokumencie(parametry, odpowiedz, przekazanyDokument);
        przekazanyDokumentMapper.wstaw(przekazanyDokument);
        // Returns the case the record was linked to, either the newly created one or the caller's
        // existing one.
        return przekazanyDokument.getSprawa();
    }

    /**
     * Checks the letter, then the application, then the decision, skipping each one that is null.
     * If a case is already found for any of them, a business error naming that document kind is
     * thrown.
     */
    private void sprawdzCzyDokumentNieJestJuzPrzekazany(ParametryPrzekazaniaDokumentu parametry) {
        if (parametry.pismo != null && sprawaMapper.znajdzDlaPisma(parametry.pismo) != null) {
            throw new BladLogikiBiznesowej("Pismo zostało już przekazane do eKancelarii");
        }
        if (parametry.wniosek != null && sprawaMapper.znajdzDlaWnioskuDluznika(parametry.wniosek) != null) {
            throw new BladLogikiBiznesowej("Wniosek został już przekazany do eKancelarii");
        }
        if (parametry.decyzja != null && sprawaMapper.znajdzDlaDecyzjiDluznika(parametry.decyzja) != null) {
            throw new BladLogikiBiznesowej("Decyzja została już przekazana do eKancelarii");
        }
    }

    /**
     * The name fields depend on the addressee kind, and a null kind makes the enum switch throw
     * NullPointerException. The address must be non-null; all five of its parts are copied as they
     * are. The addressee's PESEL and REGON are not sent here.
     */
    private void ustawDaneAdresata(ParametryPrzekazaniaDokumentu parametry, DodajDokumentWychFAOPSParams parametryZadania) {
        Adresat adresat = parametry.getAdresat();

        switch (adresat.getRodzaj()) {
            case OSOBA:
                parametryZadania.setIMIE_ADRESATA(adresat.getImie());
                parametryZadania.setNAZWISKO_ADRESATA(adresat.getNazwisko());
                break;
            case INSTYTUCJA:
                parametryZadania.setNAZWA_ADRESATA(adresat.getNazwa());
                // An institution's name is sent as both its full name and its short name.
                parametryZadania.setNAZWA_SKROCONA_ADRESATA(adresat.getNazwa());
                break;
            default:
                throw new IllegalArgumentException("Nieobsługiwany rodzaj adresata");
        }

        Adres adres = adresat.getAdres();
        parametryZadania.setMIEJSCOWOSC_ADRESATA(adres.getMiejscowosc());
        parametryZadania.setULICA_ADRESATA(adres.getUlica());
        parametryZadania.setKOD_POCZTOWY_ADRESATA(adres.getKodPocztowy());
        parametryZadania.setNR_DOMU_ADRESATA(adres.getNrDomu());
        parametryZadania.setNR_LOKALU_ADRESATA(adres.getNrLokalu());
    }

    /**
     * Any mode other than POWIAZ_Z_ISTNIEJACA, including null, is treated as a new case, the same
     * split as in ustawSprawe.
     */
    private void ustawSpraweNaDokumencie(ParametryPrzekazaniaDokumentu parametry, DodajDokumentWychFAOPSWrapper odpowiedz, PrzekazanyDokument przekazanyDokument) {
        // Unless linking to an existing case was requested, eKancelaria opened a new one. It is read from the
        // response and inserted before the document row that refers to it is written at line 119.
        if (parametry.getSposobPowiazaniaZeSprawa() != SposobPowiazaniaZeSprawa.POWIAZ_Z_ISTNIEJACA) {
            DodajDokumentWychFAOPSSprawa sprawaZeto = pobierzSpraweZOdpowiedzi(odpowiedz);
            Sprawa sprawa = new Sprawa(sprawaZeto);
            sprawaMapper.wstaw(sprawa);
            przekazanyDokument.setSprawa(sprawa);
        } else {
            przekazanyDokument.setSprawa(parametry.getSprawa());
        }
    }

    private void ustawDanePodstawowe(ParametryPrzekazaniaDokumentu parametry, DodajDokumentWychFAOPSParams parametryZadania) {
        parametryZadania.setNAZWA_SYSTEMU(wersjaAplikacji.getPelnaNazwa());
        // The process id comes from the eKancelaria settings tables for the document kind; a
        // missing mapping aborts with a business error.
        parametryZadania.setID_PROCESU(pobierzIdProcesu(parametry));
        parametryZadania.setID_DZIEDZINOWY(pobierdzIdDziedzinowy(parametry));
        parametryZadania.setDATA_PISMA(pobierzDatePisma(parametry));
        // The logged-in employee must have an eKancelaria login configured, otherwise this throws.
        parametryZadania.setNADAWCA_PISMA(pobierzLoginPracownikaDoEKancelarii(zalogowany));
        // The local status is translated to the service's own code.
        parametryZadania.setSTATUS_PISMA(parametry.getStatusPrzekazania().getStatusZeto());
        parametryZadania.setTYP_SZUKANIA_ADRESATA(TYP_SZUKANIA_PO_ID_ADRESATA);
        parametryZadania.setTYP_WPISYWANIA_ADRESATA(TYP_SZUKANIA_PO_ID_ADRESATA);
        parametryZadania.setTYTUL_PISMA(parametry.getTytul());
        parametryZadania.setOPIS_PISMA(parametry.getOpis());
    }

    /**
     * Requires exactly one case in the response. An absent list, an empty list or more than one
     * case each raise a business error instead of picking one.
     */
    private DodajDokumentWychFAOPSSprawa pobierzSpraweZOdpowiedzi(DodajDokumentWychFAOPSWrapper odpowiedz) {
        DodajDokumentWychFAOPSWrapper.LISTA_SPRAW listaSpraw = odpowiedz.getLISTA_SPRAW();
        if (listaSpraw == null || listaSpraw.getSPRAWA() == null || listaSpraw.getSPRAWA().isEmpty()) {
            throw new BladLogikiBiznesowej("eKancelaria nie zwróciła danych sprawy przy przekazaniu dokumentu");
        }
        if (listaSpraw.getSPRAWA().size() > 1) {
            throw new BladLogikiBiznesowej("eKancelaria zwróciła więcej niż jedną sprawę dla przekazywanego dokumentu");
        }
        return listaSpraw.getSPRAWA().get(0);
    }

    /**
     * For an existing case only its id is sent. Otherwise the unit symbol and RWA symbol are sent
     * so that eKancelaria opens a new case under them. A null mode takes the second branch.
     */
    private void ustawSprawe(ParametryPrzekazaniaDokumentu parametry, DodajDokumentWychFAOPSParams parametryZadania) {
        SposobPowiazaniaZeSprawa sposobPowiazaniaZeSprawa = parametry.sposobPowiazaniaZeSprawa;
        if (sposobPowiazaniaZeSprawa == SposobPowiazaniaZeSprawa.POWIAZ_Z_ISTNIEJACA) {
            parametryZadania.setID_SPRAWY(parametry.getSprawa().getIdSprawy());
        } else {
            parametryZadania.setSYMBOL_KOM_SPRAWY(parametry.getSymbolKomorki());
            parametryZadania.setSYMBOL_RWA_SPRAWY(parametry.getSymbolRWA());
        }
    }

    /**
     * Precedence is application, then letter, then decision; if none is set,
     * IllegalArgumentException is thrown. Application and decision dates are converted through
     * JavaLocalDate.from, while the letter's dispatch date is used as it is.
     */
    private LocalDate pobierzDatePisma(ParametryPrzekazaniaDokumentu parametry) {
        LocalDate dataPisma;
        if (parametry.getWniosek() != null) {
            dataPisma = JavaLocalDate.from(parametry.getWniosek().getDataWniosku());
        } else if (parametry.getPismo() != null) {
            dataPisma = parametry.getPismo().getDataNadania();
        } else if (parametry.getDecyzja() != null) {
            dataPisma = JavaLocalDate.from(parametry.getDecyzja().getData());
        } else {
            throw new IllegalArgumentException();
        }
        return dataPisma;
    }

    /**
     * Uses the same precedence as the date: application, letter, decision. An application always
     * maps through the fixed kind DLUZNIK_PODJECIE_DZIALAN. A letter's kind depends on the
     * competent organ, and a decision uses its own kind through the decision mapping table.
     */
    private String pobierzIdProcesu(ParametryPrzekazaniaDokumentu parametry) {
        if (parametry.wniosek != null) {
            return pobierzIdProcesu(RodzajWniosku.DLUZNIK_PODJECIE_DZIALAN);
        }
        if (parametry.pismo != null) {
            return pobierzIdProcesu(pobierzRodzajDlaPisma(parametry));
        }
        if (parametry.decyzja != null) {
            RodzajDecyzjiWsDluznika rodzajDecyzji = parametry.decyzja.getRodzajDecyzji();
            return pobierzIdProcesu(rodzajDecyzji);

        }
        throw new IllegalArgumentException("Nie udało się odaleźć identyfikatora procesu");
    }

    /**
     * Maps the competent organ to one of three correspondence kinds. A null organ makes the enum
     * switch throw NullPointerException.
     */
    private RodzajWniosku pobierzRodzajDlaPisma(ParametryPrzekazaniaDokumentu parametry) {
        switch (parametry.organWlasciwy) {
            case OWD:
                return RodzajWniosku.DLUZNIK_KORESPONDENCJA_OWD;
            case OWW:
                return RodzajWniosku.DLUZNIK_KORESPODENCJA_OWW;
            case OWD_OWW:
                return RodzajWniosku.DLUZNIK_KORESPONDENCJA_OWW_OWD;
            default:
                throw new IllegalArgumentException("Nieprawidłowy rodzaj wioski");
        }
    }

    /**
     * Precedence here is application, then decision, then letter. For example, decision id 57
     * gives "40" + "57" = 4057. If the joined digits exceed Integer.MAX_VALUE, parseInt throws
     * NumberFormatException.
     */
    private Integer pobierdzIdDziedzinowy(ParametryPrzekazaniaDokumentu parametry) {
        Integer id;
        if (parametry.wniosek != null) {
            id = Integer.parseInt(PREFIX_WNIOSKI_WS_DLUZNIKA + parametry.wniosek.getId());
        } else if (parametry.decyzja != null) {
            id = Integer.parseInt(PREFIX_DECYZJE_WS_DLUZNIKA + parametry.decyzja.getId());
        } else if (parametry.getPismo() != null) {
            id = Integer.parseInt(PREFIX_PISMO_WS_DLUZNIKA + parametry.pismo.getId());
        } else {
            throw new IllegalArgumentException();
        }
        return id;
    }

    /**
     * When closing, the description and the way of closing are sent as well, so
     * sposobZamknieciaSprawy must be non-null because its value is read. Otherwise only the NIE
     * flag is set.
     */
    private void ustawZamkniecieSprawy(ParametryPrzekazaniaDokumentu parametry, DodajDokumentWychFAOPSParams parametryZadania) {
        if (parametry.zamknacSprawe) {
            parametryZadania.setZAMKNAC_SPRAWE(TAK);
            parametryZadania.setOPIS_ZAMKNIECIA_SPRAWY(parametry.opisZamknieciaSprawy);
            parametryZadania.setSPOSOB_ZAMKNIECIA_SPRAWY(parametry.getSposobZamknieciaSprawy().getValue());
        } else {
            parametryZadania.setZAMKNAC_SPRAWE(NIE);
        }
    }

    /**
     * Converts the debtor decision kind to the generic decision kind before the lookup. A missing
     * row or a null idWS raises a business error; otherwise idWS is sent in its string form.
     */
    private String pobierzIdProcesu(RodzajDecyzjiWsDluznika rodzajDecyzji) {
        PrzekodowanieDecyzji przekodowanieDecyzji = przekodowanieDecyzjiMapper.znajdzPoRodzajuDecyzji(
                RodzajDecyzji.konwertuj(rodzajDecyzji)
        );
        if (przekodowanieDecyzji == null || przekodowanieDecyzji.getIdWS() == null) {
            throw new BladLogikiBiznesowej(
                    "W ustawieniach eKancelarii nie zdefiniowano idetyfikatora procesu dla tego rodzaju decyzji!"
            );
        }
        return przekodowanieDecyzji.getIdWS().toString();
    }

    /**
     * The same lookup as for decisions, but in the letter mapping table, keyed by application or
     * correspondence kind.
     */
    private String pobierzIdProcesu(RodzajWniosku rodzaj) {
        PrzekodowaniePisma przekodowaniePisma = przekodowaniePismaMapper.znajdzPoRodzajuWniosku(rodzaj);
        if (przekodowaniePisma == null || przekodowaniePisma.getIdWS() == null) {
            throw new BladLogikiBiznesowej(
                    "W ustawieniach eKancelarii nie zdefiniowano idetyfikatora procesu dla tego rodzaju dokumentu!"
            );
        }
        return przekodowaniePisma.getIdWS().toString();
    }

    /**
     * WYSLANE requires both envelope and dispatch data, ZAKOPERTOWANE requires only envelope data,
     * and any other status adds neither. The two conditions cannot both hold, so at most one
     * branch runs.
     */
    private void ustawDaneWZaleznosciOdStatusuWysylki(ParametryPrzekazaniaDokumentu parametry, DodajDokumentWychFAOPSParams parametryZadania) {
        if (parametry.statusPrzekazania == StatusPismaEkancelarii.WYSLANE) {
            ustawDaneDlaStatusuZakopertowana(parametry, parametryZadania);
            ustawDaneDlaStatusuWyslana(parametry, parametryZadania);
        }
        if (parametry.statusPrzekazania == StatusPismaEkancelarii.ZAKOPERTOWANE) {
            ustawDaneDlaStatusuZakopertowana(parametry, parametryZadania);
        }
    }

    /**
     * Guava checkNotNull throws NullPointerException with the given message when the enveloping
     * employee or date is missing. The enveloping employee must also have an eKancelaria login.
     */
    private void ustawDaneDlaStatusuZakopertowana(ParametryPrzekazaniaDokumentu parametry, DodajDokumentWychFAOPSParams parametryZadania) {
        Pracownik pracownikKopertujacy = Preconditions.checkNotNull(parametry.pracownikKopertujacy, "Pracownik kopertujący jest wymagany dla statusów: ZAKOPERTOWANA, WYSLANA");
        LocalDate dataKopertowania = Preconditions.checkNotNull(parametry.dataKopertowania, "Data kopertowania jest wymagana dla statusów: ZAKOPERTOWANA, WYSLANA");
        parametryZadania.setKOPERTUJACY(pobierzLoginPracownikaDoEKancelarii(pracownikKopertujacy));
        parametryZadania.setDATA_KOPERTOWANIA(parametry.dataKopertowania);
    }

    /**
     * The dispatching employee and the dispatch date are both mandatory here, and that employee
     * also needs an eKancelaria login.
     */
    private void ustawDaneDlaStatusuWyslana(ParametryPrzekazaniaDokumentu parametry, DodajDokumentWychFAOPSParams parametryZadania) {
        Pracownik pracownikWysylajacy = Preconditions.checkNotNull(parametry.pracownikWysylajacy, "Pracownik wysyłający jest wymagany dla statusu: WYSLANA");
        LocalDate dataWysylki = Preconditions.checkNotNull(parametry.dataWysylki, "Data wysyłki jest wymagana dla statusu: WYSLANA");
        parametryZadania.setWYSYLAJACY(pobierzLoginPracownikaDoEKancelarii(pracownikWysylajacy));
        parametryZadania.setDATA_WYSYLKI(dataWysylki);
    }

    /**
     * Shared by the sender, enveloping and dispatching employees. A missing configuration or a
     * null or empty login throws RuntimeException carrying the employee id.
     */
    private String pobierzLoginPracownikaDoEKancelarii(Pracownik pracownik) {
        KonfiguracjaPracownika konfiguracja = konfiguracjaPracownikaMapper.pobierz(pracownik);
        if (konfiguracja == null || Strings.isNullOrEmpty(konfiguracja.getLogin())) {
            throw new RuntimeException("Pracownik nie ma ustawionego loginu do eKancelarii! idPracownika: " + pracownik.getId());
        }
        return konfiguracja.getLogin();
    }

    /**
     * Copies the caller's input into the record and stamps it with the current time. The closure
     * description is copied in every case, but the way of closing only when closing. The case set
     * here is overwritten later when a new case was opened.
     */
    private PrzekazanyDokument utworzPrzekazanyDokument(ParametryPrzekazaniaDokumentu parametry) {
        PrzekazanyDokument przekazanyDokument = new PrzekazanyDokument();
        przekazanyDokument.setDataCzasPrzekazania(LocalDateTime.now());
        przekazanyDokument.setPracownikPrzekazujacy(zalogowany);
        przekazanyDokument.setPracownikWysylajacy(parametry.pracownikWysylajacy);
        przekazanyDokument.setDataWysylki(parametry.dataWysylki);
        przekazanyDokument.setPracownikKopertujacy(parametry.pracownikKopertujacy);
        przekazanyDokument.setDataKopertowania(parametry.dataKopertowania);
        przekazanyDokument.setWniosekWsDluznika(parametry.wniosek);
        przekazanyDokument.setDecyzjaWsDluznika(parametry.decyzja);
        przekazanyDokument.setPismo(parametry.pismo);
        przekazanyDokument.setSprawa(parametry.sprawa);
        przekazanyDokument.setStatus(parametry.statusPrzekazania);
        przekazanyDokument.setZamknacSprawe(parametry.zamknacSprawe);
        przekazanyDokument.setOpisZamkniecia(parametry.opisZamknieciaSprawy);
        if (parametry.zamknacSprawe) {
            przekazanyDokument.setSposobZamkniecia(parametry.sposobZamknieciaSprawy);
        }
        return przekazanyDokument;
    }

    /**
     * Sends at most one attachment; without a file the ZALACZNIKI element stays unset.
     */
    private void ustawZalacznik(ParametryPrzekazaniaDokumentu parametry, DodajDokumentWychFAOPSParams parametryZadania) {
        Plik plikWydruku = parametry.zalacznik;
        if (plikWydruku == null) {
            return;
        }
        DodajDokumentWychFAOPSParams.ZALACZNIKI zalaczniki = new DodajDokumentWychFAOPSParams.ZALACZNIKI();
        zalaczniki.getZALACZNIK().add(plikWydruku.getZalacznik());
        parametryZadania.setZALACZNIKI(zalaczniki);
    }

    /**
     * Decides whether the request carries an existing case id or the symbols for opening a new
     * case.
     */
    public enum SposobPowiazaniaZeSprawa {
        UTWORZ_NOWA,
        POWIAZ_Z_ISTNIEJACA
    }

    /**
     * Competent organ for a letter; it selects the correspondence kind and therefore the process
     * id. The label is display text.
     */
    public enum OrganWlasciwy {
        OWD("Organ właściwy dłużnika"),
        OWW("Organ właściwy wierzyciela"),
        OWD_OWW("Organ właściwy dłużnika i wierzyciela");

        @Getter
        private String etykieta;

        OrganWlasciwy(String etykieta) {
            this.etykieta = etykieta;
        }
    }

    public enum RodzajAdresata {
        OSOBA,
        INSTYTUCJA
    }

    /**
     * Addressee data; which name fields are sent depends on rodzaj, and adres is always required.
     */
    @Data
    public static class Adresat {
        private RodzajAdresata rodzaj;
        private String imie;
        private String nazwisko;
        private PESEL pesel;
        private REGON regon;
        private String nazwa;
        private Adres adres;
    }

    @Data
    public static class ParametryPrzekazaniaDokumentu {
        private WniosekWsDluznika wniosek;
        private DecyzjaWsDluznika decyzja;
        private Korespondencja pismo;
        private RodzajWniosku rodzajWniosku;

        /**
         * Required when linking to an existing case, because its id is sent. It is also copied
         * onto the record.
         */
        private Sprawa sprawa;

        /**
         * Status przekazywania dokumentu.
         */
        private StatusPismaEkancelarii statusPrzekazania;
        /**
         * Required only for the WYSLANE status, but stored on the record whenever it is given.
         */
        private Pracownik pracownikWysylajacy;
        private LocalDate dataWysylki;
        /**
         * Required for both the WYSLANE and ZAKOPERTOWANE statuses, and stored on the record
         * whenever it is given.
         */
        private Pracownik pracownikKopertujacy;
        private LocalDate dataKopertowania;

        /**
         * When true, sposobZamknieciaSprawy must be set. The description is sent only in that case
         * but is stored regardless.
         */
        private boolean zamknacSprawe;
        private String opisZamknieciaSprawy;
        private SposobZamknieciaSprawy.SposobZamkniecia sposobZamknieciaSprawy;
        /**
         * Any value other than POWIAZ_Z_ISTNIEJACA, including null, leads to a new case.
         */
        private SposobPowiazaniaZeSprawa sposobPowiazaniaZeSprawa;

        /**
         * Wydrukowane i zeskanowane pismo powiązane ze sprawą.
         */
        private Plik zalacznik;


        /**
         * Read only when a new case is to be opened.
         */
        private String symbolKomorki;
        private String symbolRWA;
        private Integer rok;
        /**
         * Sent unchanged as the document title and description.
         */
        private String tytul;
        private String opis;
        private String adnotacja;


        /**
         * Required, since its kind and address are read without null checks.
         */
        private Adresat adresat;
        /**
         * Read only when the process id is chosen through the letter branch, that is, when a
         * letter is set and no application is.
         */
        private OrganWlasciwy organWlasciwy;
    }

}

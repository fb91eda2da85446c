/*
 * Hands a decision or a letter over to eKancelaria through the ADASWS SOAP service and records the
 * handover in the local database. The public entry point, przekaz, runs these steps in order: it
 * checks the document, inserts a PrzekazanyDokument row, stores the optional printout, builds and
 * sends a DodajDokumentWychOPSParams request, and finally writes the id returned by the service
 * back into the same row. Private helpers each fill one part of the request from
 * ParametryPrzekazaniaDokumentu, the logged-in employee and mapper lookups. A missing mapping,
 * login or required value stops the call with an exception.
 */
package pl.ixranix.alimenty.zeto;

import static com.google.common.base.Preconditions.checkNotNull;
import static pl.ixranix.alimenty.zeto.model.StatusPismaEkancelarii.WYSLANE;
import static pl.ixranix.alimenty.zeto.model.StatusPismaEkancelarii.ZAKOPERTOWANE;

import com.google.common.base.Strings;

import java.time.LocalDate;
import java.time.LocalDateTime;

import javax.enterprise.context.ApplicationScoped;
import javax.inject.Inject;

import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.SneakyThrows;

import org.mybatis.cdi.Transactional;

import pl.koszalin.zeto.ws.adas.ADASWS;
import pl.koszalin.zeto.ws.adas.DodajDokumentWychOPSParams;
import pl.koszalin.zeto.ws.adas.DodajDokumentWychOPSWrapper;
import pl.koszalin.zeto.ws.adas.SOAPException_Exception;
import pl.ixranix.alimenty.dao.WniosekDAO;
import pl.ixranix.alimenty.model.Decyzja;
import pl.ixranix.alimenty.model.Korespondencja;
import pl.ixranix.alimenty.model.Pracownik;
import pl.ixranix.alimenty.model.Wniosek;
import pl.ixranix.alimenty.service.ZalogowanyPracownikService;
import pl.ixranix.alimenty.utils.WersjaAplikacji;
import pl.ixranix.alimenty.utils.time.JavaLocalDate;
import pl.ixranix.alimenty.zeto.mapper.KonfiguracjaPracownikaMapper;
import pl.ixranix.alimenty.zeto.mapper.PrzekazanyDokumentMapper;
import pl.ixranix.alimenty.zeto.mapper.PrzekodowanieDecyzjiMapper;
import pl.ixranix.alimenty.zeto.mapper.PrzekodowaniePismaMapper;
import pl.ixranix.alimenty.zeto.mapper.SposobZamknieciaSprawyMapper;
import pl.ixranix.alimenty.zeto.model.KonfiguracjaPracownika;
import pl.ixranix.alimenty.zeto.model.Plik;
import pl.ixranix.alimenty.zeto.model.PrzekazanyDokument;
import pl.ixranix.alimenty.zeto.model.PrzekodowanieDecyzji;
import pl.ixranix.alimenty.zeto.model.PrzekodowaniePisma;
import pl.ixranix.alimenty.zeto.model.RodzajDecyzji;
import pl.ixranix.alimenty.zeto.model.RodzajWniosku;
import pl.ixranix.alimenty.zeto.model.SposobZamknieciaSprawy;
import pl.ixranix.alimenty.zeto.model.SposobZamknieciaSprawy.SposobZamkniecia;
import pl.ixranix.alimenty.zeto.model.Sprawa;
import pl.ixranix.alimenty.zeto.model.StatusPismaEkancelarii;
import pl.ixranix.integracja.zeto.BladUslugiZeto;

@ApplicationScoped
@NoArgsConstructor
public class PrzekazanieDokumentu {

    /**
     * Prepended as text to the decision or letter id to form the domain id, so ids from the two
     * kinds of document cannot clash.
     */
    private static final String PREFIX_DECYZJE = "10";
    private static final String PREFIX_PISMA = "20";

    /**
     * Flag values sent as ZAMKNAC_SPRAWE.
     */
    private static final String TAK = "T";
    private static final String NIE = "N";

    /**
     * Sent as TYP_SZUKANIA_ADRESATA and TYP_WPISYWANIA_ADRESATA in every request.
     */
    private static final int ADRESAT_Z_PRZYJECIA_ZETO = 3;
    private static final int DANE_KLIENTA_Z_PRZYJECIA_ZETO = 6;
    public static final int KOD_BLEDU_DECYZJA_O_ID_NIE_WYSTEPUJE_W_EKANCELARII = 125;

    private ADASWS adasws;
    private PrzekodowanieDecyzjiMapper przekodowanieDecyzjiMapper;
    private KonfiguracjaPracownikaMapper konfiguracjaPracownikaMapper;
    private ZalogowanyPracownikService zalogowanyPracownikService;
    private PrzekazanyDokumentMapper przekazanyDokumentMapper;
    private SposobZamknieciaSprawyMapper sposobZamknieciaSprawyMapper;
    private RepozytoriumPlikow repozytoriumPlikow;
    private AtrybutySprawy atrybutySprawy;
    private WniosekDAO wniosekDAO;
    private PrzekodowaniePismaMapper przekodowaniePismaMapper;

    private WersjaAplikacji wersjaAplikacji;
    private SprawdzenieDokumentu sprawdzenieDokumentu;

    @Inject
    public PrzekazanieDokumentu(ADASWS adasws, PrzekodowanieDecyzjiMapper przekodowanieDecyzjiMapper, ZalogowanyPracownikService zalogowanyPracownikService,
                                KonfiguracjaPracownikaMapper konfiguracjaPracownikaMapper, PrzekazanyDokumentMapper przekazanyDokumentMapper,
                                SposobZamknieciaSprawyMapper sposobZamknieciaSprawyMapper, RepozytoriumPlikow repozytoriumPlikow,
                                AtrybutySprawy atrybutySprawy, WniosekDAO wniosekDAO,
                                PrzekodowaniePismaMapper przekodowaniePismaMapper, WersjaAplikacji wersjaAplikacji, SprawdzenieDokumentu sprawdzenieDokumentu) {
        this.adasws = adasws;
        this.przekodowanieDecyzjiMapper = przekodowanieDecyzjiMapper;
        this.zalogowanyPracownikService = zalogowanyPracownikService;
        this.konfiguracjaPracownikaMapper = konfiguracjaPracownikaMapper;
        this.przekazanyDokumentMapper = przekazanyDokumentMapper;
        this.sposobZamknieciaSprawyMapper = sposobZamknieciaSprawyMapper;
        this.repozytoriumPlikow = repozytoriumPlikow;
        this.atrybutySprawy = atrybutySprawy;
        this.wniosekDAO = wniosekDAO;
        this.przekodowaniePismaMapper = przekodowaniePismaMapper;
        this.wersjaAplikacji = wersjaAplikacji;
        this.sprawdzenieDokumentu = sprawdzenieDokumentu;
    }

    @Transactional
    @SneakyThrows
    public void przekaz(ParametryPrzekazaniaDokumentu parametry) {
        // The check runs first, so nothing is written when it fails.
        sprawdzenieDokumentu.sprawdz(pobierzIdDokumentuDoPrzekazania(parametry));
        // The row must exist before the printout name is stored and before the eKancelaria id is
        // written back, both of which update this row.
        PrzekazanyDokument przekazanyDokument = zapiszPrzekazanyDokument(parametry);
        // Runs before the remote call, so the printout is already stored locally if the service
        // then fails.
        zapiszWydruk(parametry, przekazanyDokument);
        int idDokumentuEKancelarii = wyslijDokumentDoEKancelarii(parametry);
        ustawIdDokumentuZEKancelarii(przekazanyDokument, idDokumentuEKancelarii);
    }

    /**
     * With no printout this returns at once; otherwise it records the file name on the row,
     * updates it, then stores the file content for that row.
     */
    private void zapiszWydruk(ParametryPrzekazaniaDokumentu parametry, PrzekazanyDokument przekazanyDokument) {
        Plik plikWydruku = parametry.plikWydruku;
        if (plikWydruku == null) {
            return;
        }
        przekazanyDokument.setNazwaPlikuWydrukuDecyzji(plikWydruku.getNazwa());
        przekazanyDokumentMapper.aktualizuj(przekazanyDokument);
        repozytoriumPlikow.zapiszPlikWydrukuDecyzji(przekazanyDokument, plikWydruku.getZawartosc());
    }

    // Identyfikator dziedzinowy: prefiks rodzaju dokumentu sklejony z jego id
    private int pobierzIdDokumentuDoPrzekazania(ParametryPrzekazaniaDokumentu parametry) {
        // A decision wins when both are set. Example: decision id 42 gives "1042", parsed to 1042;
        // letter id 42 gives 2042. An id longer than eight digits makes an eleven-digit number
        // that does not fit an int, and parseInt throws NumberFormatException.
        if (parametry.getDecyzja() != null && parametry.getDecyzja().getId() != null) {
            return Integer.parseInt(PREFIX_DECYZJE + parametry.getDecyzja().getId());
        } else if (parametry.getPismo() != null && parametry.getPismo().getId() != null) {
            return Integer.parseInt(PREFIX_PISMA + parametry.getPismo().getId());
        }
        // Reached when neither document is set or neither has an id.
        throw new RuntimeException("W parametrach przekazania dokumentu nie ustawiono decyzji lub pisma");
    }

    /**
     * Returns the same object it inserted, so later updates use the stored row.
     */
    private PrzekazanyDokument zapiszPrzekazanyDokument(ParametryPrzekazaniaDokumentu parametry) {
        PrzekazanyDokument przekazanyDokument = utworzPrzekazanyDokument(parametry);
        przekazanyDokumentMapper.wstaw(przekazanyDokument);
        return przekazanyDokument;
    }

    private PrzekazanyDokument utworzPrzekazanyDokument(ParametryPrzekazaniaDokumentu parametry) {
        PrzekazanyDokument przekazanyDokument = new PrzekazanyDokument();
        // The handover time is taken on the server clock, not from the parameters.
        przekazanyDokument.setDataCzasPrzekazania(LocalDateTime.now());
        // The person handing over is always the logged-in employee, which can differ from the
        // sending and enveloping employees given in the parameters.
        przekazanyDokument.setPracownikPrzekazujacy(zalogowanyPracownikService.pobierzZalogowanegoPracownika());
        przekazanyDokument.setPracownikWysylajacy(parametry.pracownikWysylajacy);
        przekazanyDokument.setDataWysylki(parametry.dataWysylki);
        przekazanyDokument.setPracownikKopertujacy(parametry.pracownikKopertujacy);
        przekazanyDokument.setDataKopertowania(parametry.dataKopertowania);
        przekazanyDokument.setDecyzja(parametry.decyzja);
        przekazanyDokument.setPismo(parametry.pismo);
        przekazanyDokument.setSprawa(parametry.sprawa);
        przekazanyDokument.setStatus(parametry.statusPrzekazania);
        przekazanyDokument.setZamknacSprawe(parametry.zamknacSprawe);
        przekazanyDokument.setOpisZamkniecia(parametry.opisZamknieciaSprawy);
        // The closing method is looked up from the decision kind, so closing a case needs a
        // decision; with only a letter the lookup hits a null decision and throws
        // NullPointerException.
        if (parametry.zamknacSprawe) {
            przekazanyDokument.setSposobZamkniecia(pobierzSposobZamknieciaSprawy(parametry));
        }
        return przekazanyDokument;
    }

    private int wyslijDokumentDoEKancelarii(ParametryPrzekazaniaDokumentu parametry) throws SOAPException_Exception {
        DodajDokumentWychOPSParams parametryZadania = new DodajDokumentWychOPSParams();
        Decyzja decyzja = parametry.decyzja;
        Korespondencja pismo = parametry.pismo;
        Sprawa sprawa = parametry.sprawa;
        // The case is required: a null case fails before the lookup result is checked, and a null
        // lookup result throws NullPointerException with the case id in the message.
        Integer idDokumentu = checkNotNull(atrybutySprawy.pobierzIdDokumentuDlaSprawy(sprawa), "Nie udało się ustalić idDokumentu dla sprawy: %s", sprawa.getId());
        parametryZadania.setID_DOKUMENTU(idDokumentu);
        parametryZadania.setNAZWA_SYSTEMU(wersjaAplikacji.getPelnaNazwa());
        parametryZadania.setSTATUS_PISMA(parametry.statusPrzekazania.getStatusZeto());
        parametryZadania.setTYP_SZUKANIA_ADRESATA(ADRESAT_Z_PRZYJECIA_ZETO);
        parametryZadania.setTYP_WPISYWANIA_ADRESATA(DANE_KLIENTA_Z_PRZYJECIA_ZETO);
        parametryZadania.setID_DZIEDZINOWY(pobierzIdDokumentuDoPrzekazania(parametry));
        // A decision supplies its adoption date, converted by JavaLocalDate; a letter supplies its
        // sending date.
        if (decyzja != null) {
            parametryZadania.setDATA_PISMA(JavaLocalDate.from(decyzja.getDataPodjecia()));
        } else {
            parametryZadania.setDATA_PISMA(pismo.getDataNadania());
        }
        parametryZadania.setID_SPRAWY(sprawa.getIdSprawy());
        // These helpers only fill separate fields of the request, so their order does not change
        // the result; each can throw when its configuration or required data is missing.
        ustawIdentyfikatorProcesu(parametryZadania, parametry);
        ustawZamkniecieSprawy(parametry, parametryZadania);
        ustawNadawcePisma(parametryZadania);
        ustawDaneWZaleznosciOdStatusuWysylki(parametry, parametryZadania);
        dodajZalacznik(parametry, parametryZadania);

        DodajDokumentWychOPSWrapper odpowiedz = adasws.dodajDokumentWychOPS(parametryZadania);
        // Only a positive fault code counts as an error; zero or a negative code is taken as
        // success and the returned ID_DOK is used.
        if (odpowiedz.getFaultCode() > 0) {
            throw new BladUslugiZeto(odpowiedz.getFaultCode(), odpowiedz.getFaultMsg());
        }
        return odpowiedz.getID_DOK();
    }

    private void ustawDaneWZaleznosciOdStatusuWysylki(ParametryPrzekazaniaDokumentu parametry, DodajDokumentWychOPSParams parametryZadania) {
      // A sent document has also been enveloped, so WYSLANE fills the enveloping data as well as
      // the sending data; ZAKOPERTOWANE fills only the enveloping data, and any other status fills
      // neither.
      if (parametry.statusPrzekazania == WYSLANE) {
          ustawDaneDlaStatusuZakopertowana(parametry, parametryZadania);
          ustawDaneDlaStatusuWyslana(parametry, parametryZadania);
      }
      if (parametry.statusPrzekazania == ZAKOPERTOWANE) {
          ustawDaneDlaStatusuZakopertowana(parametry, parametryZadania);
      }
    }

    /**
     * With no printout the request carries no ZALACZNIKI element; otherwise the list holds exactly
     * that one attachment.
     */
    private void dodajZalacznik(ParametryPrzekazaniaDokumentu parametry, DodajDokumentWychOPSParams parametryZadania) {
        Plik plikWydruku = parametry.plikWydruku;
        if (plikWydruku == null) {
            return;
        }
        DodajDokumentWychOPSParams.ZALACZNIKI zalaczniki = new DodajDokumentWychOPSParams.ZALACZNIKI();
        zalaczniki.getZALACZNIK().add(plikWydruku.getZalacznik());
        parametryZadania.setZALACZNIKI(zalaczniki);
    }

    /**
     * Both the enveloping employee and the date are required; a null throws NullPointerException
     * with a message naming the statuses that need them.
     */
    private void ustawDaneDlaStatusuZakopertowana(ParametryPrzekazaniaDokumentu parametry, DodajDokumentWychOPSParams parametryZadania) {
        Pracownik pracownikKopertujacy = checkNotNull(parametry.pracownikKopertujacy, "Pracownik kopertujący jest wymagany dla statusów: ZAKOPERTOWANA, WYSLANA");
        LocalDate dataKopertowania = checkNotNull(parametry.dataKopertowania, "Data kopertowania jest wymagana dla statusów: ZAKOPERTOWANA, WYSLANA");
        parametryZadania.setKOPERTUJACY(pobierzLoginPracownikaDoEKancelarii(pracownikKopertujacy));
        parametryZadania.setDATA_KOPERTOWANIA(parametry.dataKopertowania);
    }

    /**
     * Used only for WYSLANE; the sending employee and date must both be set or
     * NullPointerException is thrown.
     */
    private void ustawDaneDlaStatusuWyslana(ParametryPrzekazaniaDokumentu parametry, DodajDokumentWychOPSParams parametryZadania) {
        Pracownik pracownikWysylajacy = checkNotNull(parametry.pracownikWysylajacy, "Pracownik wysyłający jest wymagany dla statusu: WYSLANA");
        LocalDate dataWysylki = checkNotNull(parametry.dataWysylki, "Data wysyłki jest wymagana dla statusu: WYSLANA");
        parametryZadania.setWYSYLAJACY(pobierzLoginPracownikaDoEKancelarii(pracownikWysylajacy));
        parametryZadania.setDATA_WYSYLKI(dataWysylki);
    }

    /**
     * Maps a local employee to their eKancelaria login from the employee configuration; no
     * configuration, a null login or an empty login all throw RuntimeException with the employee
     * id.
     */
    private String pobierzLoginPracownikaDoEKancelarii(Pracownik pracownik) {
        KonfiguracjaPracownika konfiguracja = konfiguracjaPracownikaMapper.pobierz(pracownik);
        if (konfiguracja != null && !Strings.isNullOrEmpty(konfiguracja.getLogin())) {
            return konfiguracja.getLogin();
        }
        throw new RuntimeException("Pracownik nie ma ustawionego loginu do eKancelarii! idPracownika: " + pracownik.getId());
    }

    /**
     * The process id depends on the document kind: a decision is mapped by its kind, a letter by
     * the kind of the request it belongs to, loaded through its idWniosku. Each mapping must be
     * set up, or NullPointerException asks to configure it. With neither document the field stays
     * unset.
     */
    private void ustawIdentyfikatorProcesu(DodajDokumentWychOPSParams parametryZadania, ParametryPrzekazaniaDokumentu parametry) {
        Decyzja decyzja = parametry.getDecyzja();
        Korespondencja pismo = parametry.getPismo();
        if (decyzja != null) {
            RodzajDecyzji rodzajDecyzji = RodzajDecyzji.konwertuj(decyzja.getRodzajDecyzji());
            PrzekodowanieDecyzji przekodowanieDecyzji = checkNotNull(przekodowanieDecyzjiMapper.znajdzPoRodzajuDecyzji(rodzajDecyzji), "Proszę ustawić parametry przekodowania decyzji w ustawieniach eKancelarii");
            // The mapped id is sent as text, for example 7 becomes "7".
            parametryZadania.setID_PROCESU("" + przekodowanieDecyzji.getIdWS());
        } else if (pismo != null) {
            Wniosek wniosek = wniosekDAO.znajdzPoId(pismo.getIdWniosku());
            RodzajWniosku rodzajWniosku = RodzajWniosku.konwertuj(wniosek.getRodzaj());
            PrzekodowaniePisma przekodowaniePisma = checkNotNull(przekodowaniePismaMapper.znajdzPoRodzajuWniosku(rodzajWniosku), "Proszę ustawić parametry przekodowania pism w ustawieniach eKancelarii");
            parametryZadania.setID_PROCESU("" + przekodowaniePisma.getIdWS());
        }
    }

    /**
     * When closing, the description and the closing method derived from the decision kind go along
     * with "T"; otherwise only "N" is sent and the description is ignored.
     */
    private void ustawZamkniecieSprawy(ParametryPrzekazaniaDokumentu parametry, DodajDokumentWychOPSParams parametryZadania) {
        if (parametry.zamknacSprawe) {
            parametryZadania.setZAMKNAC_SPRAWE(TAK);
            parametryZadania.setOPIS_ZAMKNIECIA_SPRAWY(parametry.opisZamknieciaSprawy);
            SposobZamkniecia sposobZamkniecia = pobierzSposobZamknieciaSprawy(parametry);
            parametryZadania.setSPOSOB_ZAMKNIECIA_SPRAWY(sposobZamkniecia.getValue());
        } else {
            parametryZadania.setZAMKNAC_SPRAWE(NIE);
        }
    }

    /**
     * Expects a decision in the parameters; a decision kind with no configured closing method
     * throws NullPointerException naming that kind.
     */
    private SposobZamkniecia pobierzSposobZamknieciaSprawy(ParametryPrzekazaniaDokumentu parametry) {
        RodzajDecyzji kodRodzajuDecyzji = RodzajDecyzji.konwertuj(parametry.decyzja.getRodzajDecyzji());
        SposobZamknieciaSprawy sposobZamknieciaSprawy = checkNotNull(sposobZamknieciaSprawyMapper.znajdzPoRodzajuDecyzji(kodRodzajuDecyzji), "Nie udało się odnaleźć sposobu zamknięcia sprawy dla rodzaju decyzji: " + kodRodzajuDecyzji);
        return sposobZamknieciaSprawy.getSposobZamkniecia();
    }

    /**
     * The sender is always the logged-in employee, so that employee needs an eKancelaria login
     * whatever the status.
     */
    private void ustawNadawcePisma(DodajDokumentWychOPSParams parametryZadania) {
        Pracownik zalogowanyPracownik = zalogowanyPracownikService.pobierzZalogowanegoPracownika();
        parametryZadania.setNADAWCA_PISMA(pobierzLoginPracownikaDoEKancelarii(zalogowanyPracownik));
    }

    /**
     * Second update of the row inserted at the start of przekaz, linking it to the document id
     * returned by eKancelaria.
     */
    private void ustawIdDokumentuZEKancelarii(PrzekazanyDokument przekazanyDokument, int idDokumentuEKancelarii) {
        przekazanyDokument.setIdDokumentuEKancelarii(idDokumentuEKancelarii);
        przekazanyDokumentMapper.aktualizuj(przekazanyDokument);
    }

    /**
     * Input for przekaz, filled by callers through its setters; the outer class reads the fields
     * directly.
     */
    @Getter
    @Setter
    public static class ParametryPrzekazaniaDokumentu {
      /**
       * A decision and a letter are alternatives; at least one must have an id, and the decision
       * is used when both do.
       */
      private Decyzja decyzja;
      private Korespondencja pismo;
      private Sprawa sprawa;
      /**
       * Decides which of the sending and enveloping fields below are required.
       */
      private StatusPismaEkancelarii statusPrzekazania;
      private Pracownik pracownikWysylajacy;
      private LocalDate dataWysylki;
      private Pracownik pracownikKopertujacy;
      private LocalDate dataKopertowania;
      /**
       * When true, a decision must also be set, because the closing method is derived from its
       * kind.
       */
      private boolean zamknacSprawe;
      private String opisZamknieciaSprawy;
      /**
       * Optional; when set it is stored locally and sent as the request's only attachment.
       */
      private Plik plikWydruku;
  }
}

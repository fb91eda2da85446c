/*
 * Registers an application that arrived as an Empatia message as an incoming document in the
 * ADASWS service, then builds the local case that the service generates for it. The call
 * parameters are filled in three steps: basic document data, sender data taken from the creditor,
 * and an optional HTML attachment. After the service replies, the single document id is stored,
 * the document is closed to obtain the generated case, and that case's reference mark is written
 * back. The new Sprawa is then inserted, all within one database transaction.
 */
package pl.ixranix.alimenty.zeto;

import com.google.common.base.Preconditions;
import com.google.common.base.Strings;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.List;
import java.util.Objects;

import javax.enterprise.context.ApplicationScoped;
import javax.inject.Inject;

import lombok.AllArgsConstructor;
import lombok.NoArgsConstructor;
import lombok.SneakyThrows;

import org.mybatis.cdi.Transactional;

import pl.koszalin.zeto.ws.adas.ADASWS;
import pl.koszalin.zeto.ws.adas.DodajDokumentPrzychOPSParams;
import pl.koszalin.zeto.ws.adas.DodajDokumentPrzychOPSWrapper;
import pl.koszalin.zeto.ws.adas.SOAPException_Exception;
import pl.ixranix.alimenty.dao.OsobaDAO;
import pl.ixranix.alimenty.empatia.mapper.EmpatiaPocztaMapper;
import pl.ixranix.alimenty.empatia.model.EmpatiaPoczta;
import pl.ixranix.alimenty.model.Adres;
import pl.ixranix.alimenty.model.Osoba;
import pl.ixranix.alimenty.model.Pracownik;
import pl.ixranix.alimenty.model.Wniosek;
import pl.ixranix.alimenty.model.enums.TypDokumentu;
import pl.ixranix.alimenty.utils.WersjaAplikacji;
import pl.ixranix.alimenty.utils.time.JavaLocalDate;
import pl.ixranix.alimenty.zeto.mapper.KonfiguracjaMapper;
import pl.ixranix.alimenty.zeto.mapper.PrzekodowanieWnioskuMapper;
import pl.ixranix.alimenty.zeto.mapper.SprawaMapper;
import pl.ixranix.alimenty.zeto.mapper.WniosekDokumentMapper;
import pl.ixranix.alimenty.zeto.model.Plik;
import pl.ixranix.alimenty.zeto.model.PrzekodowanieWniosku;
import pl.ixranix.alimenty.zeto.model.RodzajWniosku;
import pl.ixranix.alimenty.zeto.model.Sprawa;
import pl.ixranix.alimenty.zeto.model.StatusDokumentu;
import pl.ixranix.alimenty.zeto.model.WniosekDokument;
import pl.ixranix.common.model.PESEL;
import pl.ixranix.empatia_formularze.utils.FormularzEmpatiiUtil;
import pl.ixranix.integracja.zeto.BladUslugiZeto;

@ApplicationScoped
@NoArgsConstructor(force = true)
@AllArgsConstructor(onConstructor = @__({@Inject}))
public class PrzekazanieWnioskuZEmpatii {

    // Title sent for every application, whatever its kind.
    private static final String OPIS_WNIOSKU = "Wniosek o fundusz alimentacyjny";

    // NORMALNY and ZAREJESTROWANE_W_SEKRETARIACIE are codes the service expects; both happen to be
    // "1".
    private static final String NORMALNY = "1";

    private static final String ZAREJESTROWANE_W_SEKRETARIACIE = "1";

    // 24-hour time without fractions; for example, 14:03:27.123 is sent as "14:03:27".
    private static final DateTimeFormatter FORMATTER = DateTimeFormatter.ofPattern("HH:mm:ss");

    private ADASWS usluga;

    private PrzekodowanieWnioskuMapper przekodowanieWnioskuMapper;

    private EmpatiaPocztaMapper empatiaPocztaMapper;

    private WersjaAplikacji wersjaAplikacji;

    // Used only to load the creditor, whose data fill the sender fields.
    private OsobaDAO klientDAO;

    private UprawnieniaPracownikaEkancelarii uprawnieniaPracownikaEkancelarii;

    private KonfiguracjaMapper konfiguracjaMapper;

    private WniosekDokumentMapper wniosekDokumentMapper;

    private ZmianaStatusuDokumentu zmianaStatusuDokumentu;

    private SprawaMapper sprawaMapper;

    @Transactional
    @SneakyThrows
    public Sprawa przekaz(Wniosek wniosek) {
        // Without an Empatia message there is nothing to register, so this throws a
        // NullPointerException before any remote call.
        EmpatiaPoczta wiadomosc = Preconditions.checkNotNull(empatiaPocztaMapper.znajdzDlaWniosku(wniosek));

        DodajDokumentPrzychOPSParams params = utworzParametryWywolaniaUslugi(wniosek, wiadomosc);

        // The remote call is not part of the database transaction, so a rollback of later steps
        // undoes only the local rows.
        DodajDokumentPrzychOPSWrapper odpowiedz = dodajDokumentPrzychOPS(params);

        WniosekDokument wniosekDokument = zapiszWniosekDokument(wniosek, odpowiedz);

        // Closing the document is what returns the generated case; an empty result means no case
        // was made, and the transaction fails.
        ZmianaStatusuDokumentu.WygenerowanaSprawa wygenerowanaSprawa = zmianaStatusuDokumentu.zmienStatusDokumentu(wniosekDokument.getIdDokumentu(), StatusDokumentu.ZAKONCZONY)
                .orElseThrow(() -> new RuntimeException("eKancelaria nie wygenerowała sprawy dla przesłanego wniosku"));

        // The reference mark assigned to the generated case is stored against the application id.
        wniosekDokumentMapper.aktualizujZnakPisma(wygenerowanaSprawa.getZnakPisma(), wniosek.getId());

        Sprawa sprawa = new Sprawa(wygenerowanaSprawa.getSprawaOPS(), wniosek);

        sprawaMapper.wstaw(sprawa);

        return sprawa;
    }

    private DodajDokumentPrzychOPSWrapper dodajDokumentPrzychOPS(DodajDokumentPrzychOPSParams params) throws SOAPException_Exception {
        DodajDokumentPrzychOPSWrapper odpowiedz = usluga.dodajDokumentPrzychOPS(params);
        // As in the metric transfer, only a positive fault code is treated as an error.
        if (odpowiedz.getFaultCode() > 0) {
            throw new BladUslugiZeto(odpowiedz.getFaultCode(), odpowiedz.getFaultMsg());
        }
        return odpowiedz;
    }

    private WniosekDokument zapiszWniosekDokument(Wniosek wniosek, DodajDokumentPrzychOPSWrapper odpowiedz) {
        DodajDokumentPrzychOPSWrapper.LISTA_ID_DOK lista_id_dok = odpowiedz.getLISTA_ID_DOK();
        List<Integer> id = lista_id_dok.getID_DOK();
        // Exactly one document id is expected per application, and more than one is rejected.
        if (id.size() > 1) {
            throw new RuntimeException("eKancelaria nadała więcej niż jeden identyfikator dokumentu dla wniosku o id: " + wniosek.getId());
        }
        // The employee taken from the eKancelaria rights component is recorded with the document
        // id.
        Pracownik pracownik = uprawnieniaPracownikaEkancelarii.pobierzPracownika();
        WniosekDokument wniosekDokument = new WniosekDokument(wniosek, id.get(0), pracownik);
        wniosekDokumentMapper.wstaw(wniosekDokument);
        return wniosekDokument;
    }

    private DodajDokumentPrzychOPSParams utworzParametryWywolaniaUslugi(Wniosek wniosek, EmpatiaPoczta wiadomosc) {
        DodajDokumentPrzychOPSParams params = new DodajDokumentPrzychOPSParams();
        ustawDanePodstawowe(wniosek, wiadomosc, params);
        ustawDaneKlienta(wniosek, params);
        dodajZalacznik(wiadomosc, params);
        return params;
    }

    private void dodajZalacznik(EmpatiaPoczta wiadomosc, DodajDokumentPrzychOPSParams params) {
        // The printed form is attached only when the configuration flag is set; otherwise
        // ZALACZNIKI is left unset.
        if (konfiguracjaMapper.pobierz().isPrzekazacTrescWniosku()) {
            String html = FormularzEmpatiiUtil.drukuj(wiadomosc.getWiadomosc());
            Plik plik = new Plik(html);
            DodajDokumentPrzychOPSParams.ZALACZNIKI zalaczniki = new DodajDokumentPrzychOPSParams.ZALACZNIKI();
            zalaczniki.getZALACZNIK().add(plik.getZalacznik());
            params.setZALACZNIKI(zalaczniki);
        }
    }

    private void ustawDanePodstawowe(Wniosek wniosek, EmpatiaPoczta wiadomosc, DodajDokumentPrzychOPSParams params) {
        // The application kind is converted to RodzajWniosku and then mapped through the recoding
        // table to the process id; a missing mapping fails with a message naming the kind.
        int idProcesu = pobierzIdProcesu(RodzajWniosku.konwertuj(wniosek.getRodzaj()));
        LocalDateTime dataCzasOdbioru = wiadomosc.getDataWiadomosci();
        params.setID_DZIEDZINOWY(wniosek.getId());
        // String concatenation turns the process id into text; for example, 12 becomes "12".
        params.setID_PROCESU("" + idProcesu);
        params.setNAZWA_SYSTEMU(wersjaAplikacji.getPelnaNazwa());
        // The date and time of receipt both come from the message timestamp, not from the
        // application.
        params.setDATA_WPLYWU(dataCzasOdbioru.toLocalDate());
        params.setGODZINA_WPLYWU(dataCzasOdbioru.toLocalTime().format(FORMATTER));
        params.setDATA_PISMA(JavaLocalDate.from(wniosek.getDataWniosku()));
        params.setPRIORYTET_PISMA(NORMALNY);
        params.setSTATUS(ZAREJESTROWANE_W_SEKRETARIACIE);
        params.setTYTUL_PISMA(OPIS_WNIOSKU);
        params.setPRACOWNIK_WPISUJACY(uprawnieniaPracownikaEkancelarii.pobierzLoginEKancelariiZalogowanegoPracownika());
    }

    private void ustawDaneKlienta(Wniosek wniosek, DodajDokumentPrzychOPSParams params) {
        Osoba klient = klientDAO.znajdzPoId(wniosek.getIdWierzyciela());
        params.setIMIE_NADAWCY(upper(klient.getImie()));
        params.setNAZWISKO_NADAWCY(upper(klient.getNazwisko()));
        // PESEL is sent only when present, so a blank value never reaches PESEL.valueOf.
        if (!Strings.isNullOrEmpty(klient.getPesel())) {
            params.setPESEL_NADAWCY(PESEL.valueOf(klient.getPesel()));
        }
        // An identity card number is sent only for the DOWOD document type; numbers of other
        // document types are omitted. Objects.equals also tolerates a null type.
        if (Objects.equals(TypDokumentu.DOWOD, klient.getDokumentTyp()) && !Strings.isNullOrEmpty(klient.getDokumentNr())) {
            params.setNR_DOWODU_NADAWCY(klient.getDokumentNr());
        }
        ustawDaneAdresowe(klient, params);
    }

    private void ustawDaneAdresowe(Osoba klient, DodajDokumentPrzychOPSParams params) {
        Adres adres = klient.getAdres();
        params.setMIEJSCOWOSC_NADAWCY(upper(adres.getMiejscowosc()));
        params.setNR_DOMU_NADAWCY(upper(adres.getNrDomu()));
        params.setULICA_NADAWCY(upper(adres.getUlica()));
        params.setNR_LOKALU_NADAWCY(upper(adres.getNrLokalu()));
        params.setKOD_POCZTOWY_NADAWCY(upper(adres.getKodPocztowy()));
    }

    private int pobierzIdProcesu(RodzajWniosku rodzajWniosku) {
        PrzekodowanieWniosku przekodowanieWniosku = Preconditions.checkNotNull(przekodowanieWnioskuMapper.znajdzPoRodzajuWniosku(rodzajWniosku),
                "Nie udało się ustalić id procesu dla rodzaju wniosku: %s", rodzajWniosku);
        return przekodowanieWniosku.getIdWS();
    }

    // Blank values become null, so they are omitted instead of being sent as empty text; others
    // are upper-cased, so "ul. leśna" becomes "UL. LEŚNA".
    private String upper(String s) {
        if (Strings.isNullOrEmpty(s)) {
            return null;
        }
        return s.toUpperCase();
    }

}

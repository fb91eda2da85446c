/*
 * Builds the quarterly ZbioryCentralne XML data set from database rows. It then either writes that
 * set to a file, schema-checked and with its Osoby part encrypted, or returns it as unvalidated
 * bytes. Both entry points fix the quarter's date range and then run a fixed chain of section
 * builders whose order matters. Each builder stores the JAXB objects it creates in maps keyed by
 * database id (persons, schools, applications, families, decisions), and later builders read those
 * maps to fill references. Data problems are collected as localized warnings in komunikaty, while
 * missing persons, families, NTS codes or a bad quarter end the run with exceptions.
 */
package pl.ixranix.alimenty.zbior.service;

import com.google.common.base.Preconditions;
import com.google.common.base.Strings;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.Serializable;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.math.RoundingMode;
import java.net.URL;
import java.security.PublicKey;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;
import javax.inject.Inject;
import javax.inject.Named;
import javax.xml.bind.JAXBContext;
import javax.xml.bind.Marshaller;
import javax.xml.datatype.DatatypeConfigurationException;
import javax.xml.datatype.DatatypeFactory;
import javax.xml.datatype.XMLGregorianCalendar;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;
import javax.xml.validation.Schema;
import javax.xml.validation.SchemaFactory;

import lombok.Getter;
import lombok.NonNull;
import lombok.extern.log4j.Log4j2;

import org.apache.xml.security.Init;
import org.apache.xml.security.encryption.EncryptedData;
import org.apache.xml.security.encryption.EncryptedKey;
import org.apache.xml.security.encryption.XMLCipher;
import org.apache.xml.security.keys.KeyInfo;
import org.threeten.extra.YearQuarter;
import org.w3c.dom.Document;
import org.w3c.dom.Element;

import pl.ixranix.alimenty.dao.OsobaDAO;
import pl.ixranix.alimenty.dao.SlowoDAO;
import pl.ixranix.alimenty.dao.WniosekDAO;
import pl.ixranix.alimenty.generic.numeracjasprawozdan.NumeracjaSprawozdan;
import pl.ixranix.alimenty.mapper.AdresMapper;
import pl.ixranix.alimenty.mapper.DaneUzytkownikaMapper;
import pl.ixranix.alimenty.model.DaneUzytkownika;
import pl.ixranix.alimenty.model.Slowo;
import pl.ixranix.alimenty.utils.BladLogikiBiznesowej;
import pl.ixranix.alimenty.utils.DateUtils;
import pl.ixranix.alimenty.utils.Komunikat;
import pl.ixranix.alimenty.utils.LokalizowanyKomunikat;
import pl.ixranix.alimenty.utils.WersjaAplikacji;
import pl.ixranix.alimenty.zbior.Adres;
import pl.ixranix.alimenty.zbior.CzlonekRodzinyType;
import pl.ixranix.alimenty.zbior.Decyzja;
import pl.ixranix.alimenty.zbior.Dluznik;
import pl.ixranix.alimenty.zbior.DluznikSzczegolyType;
import pl.ixranix.alimenty.zbior.DochodOsoby;
import pl.ixranix.alimenty.zbior.DochodRodziny;
import pl.ixranix.alimenty.zbior.Dzialanie;
import pl.ixranix.alimenty.zbior.Jednostka;
import pl.ixranix.alimenty.zbior.Metryczka;
import pl.ixranix.alimenty.zbior.Nadawca;
import pl.ixranix.alimenty.zbior.Naglowek;
import pl.ixranix.alimenty.zbior.ObjectFactory;
import pl.ixranix.alimenty.zbior.Odbiorca;
import pl.ixranix.alimenty.zbior.OkresObowiazywania;
import pl.ixranix.alimenty.zbior.Osoba;
import pl.ixranix.alimenty.zbior.OsobaDaneStatystyczne;
import pl.ixranix.alimenty.zbior.PrzyznaneSwiadczenia;
import pl.ixranix.alimenty.zbior.Swiadczenia;
import pl.ixranix.alimenty.zbior.Swiadczenie;
import pl.ixranix.alimenty.zbior.Szkola;
import pl.ixranix.alimenty.zbior.Wniosek;
import pl.ixranix.alimenty.zbior.ZaOkres;
import pl.ixranix.alimenty.zbior.ZalacznikWniosku;
import pl.ixranix.alimenty.zbior.ZbioryCentralne;
import pl.ixranix.alimenty.zbior.ZwrotyNaleznosciType;
import pl.ixranix.alimenty.zbior.dao.GeneratorZbioruDAO;
import pl.ixranix.alimenty.zbior.model.DaneDoZbioru;

/**
 * The XML tree, the lookup maps and the warnings all live in instance fields, and nothing here
 * resets them. A second run on the same instance therefore appends to the sections, maps and
 * warnings left by the first.
 */
@Log4j2
public class GeneratorZbioruCentralnegoService implements Serializable {

    private static final long serialVersionUID = 1L;
    /**
     * Tag name of the element that szyfruj encrypts. Only the first element with this name in the
     * marshalled document is replaced by encrypted data.
     */
    private static final String OSOBY_ELEMENT = "Osoby";
    /**
     * Action type code written for every debtor action taken from the BIG export query.
     */
    private static final String PRZEKAZANIE_INFO_DO_BIG = "703x";
    /**
     * Compared with citizenship values and with dictionary country codes. A match skips the
     * dictionary lookup for citizenship and switches an address's postal code to the NN-NNN check.
     */
    private static final String POLSKA = "500";

    static {
        // Initializes the Apache XML Security library once per class load. XMLCipher and KeyInfo
        // in szyfruj depend on it being set up.
        Init.init();
    }

    @Inject
    private GeneratorZbioruDAO generatorZbioruDAO;
    @Inject
    private AdresMapper adresDAO;
    @Inject
    private DaneUzytkownikaMapper daneUzytkownikaMapper;
    @Inject
    private NumeracjaSprawozdan numeracjaSprawozdan;
    @Inject
    private WniosekDAO wniosekDAO;
    @Inject
    private SlowoDAO slowoDAO;
    @Inject
    private WersjaAplikacji wersjaAplikacji;
    /**
     * Supplies the one-time symmetric key for each file in szyfruj. The key is used with
     * XMLCipher.AES_256, so the generator must produce 256-bit AES keys.
     */
    @Inject
    private KeyGenerator keygen;
    /**
     * Public key that wraps the symmetric key with RSA-OAEP in szyfruj, so it must be an RSA key.
     */
    @Inject
    @Named("mpipsFA")
    private PublicKey mpipsKey;
    @Inject
    private OsobaDAO osobaDAO;
    /**
     * Quarter bounds set by ustawDaty and passed to the DAO queries of every builder. They must be
     * set before uruchomGenerowanieDanych runs.
     */
    private Date dataPoczatku;
    private Date dataKonca;
    /**
     * Recreated at the start of each public entry point, and every JAXB element in the tree is
     * created through it.
     */
    private ObjectFactory objectFactory;
    private DaneDoZbioru daneDoZbioru;
    private File katalogZapisu;
    /**
     * Section objects of the tree, each attached to zbioryCentralneXML when created. Most are
     * created only when still null, so on a reused instance new rows land in the sections of the
     * earlier run.
     */
    private ZbioryCentralne.Szkoly szkolyXML;
    private ZbioryCentralne.OsobyDanePodstawowe osobyDanePodstawoweXML;
    private ZbioryCentralne.Osoby osobyXML;
    private ZbioryCentralne.Dluznicy dluznicyXML;
    private ZbioryCentralne.DluznicySzczegoly dluznicySzczegolyXML;
    private ZbioryCentralne.ZwrotyNaleznosci zwrotyNaleznosciXML;
    private ZbioryCentralne.Dzialania dzialaniaXML;
    private ZbioryCentralne zbioryCentralneXML;
    private ZbioryCentralne.SkladRodziny skladRodzinyXML;
    /**
     * Maps from database id to the JAXB object already placed in the tree. Later builders read
     * them to set references, so a builder must run after the one that fills the map it reads.
     */
    private final Map<Integer, Szkola> szkolyMapa = new HashMap<>();
    private final Map<Integer, OsobaDaneStatystyczne> osobyDanePodstawoweMapa = new HashMap<>();
    private final Map<Integer, Wniosek> wnioskiMapa = new HashMap<>();
    private final Map<Integer, Decyzja> decyzjeMapa = new HashMap<>();
    /**
     * Keyed by the family id string from pobierzIdRodziny, e.g. ID_5_RODZ for application 5.
     */
    private final Map<String, CzlonekRodzinyType> rodzinaMapa = new HashMap<>();
    /**
     * Planned payment dates already written, shared by all payment rows of a run so that each date
     * appears once.
     */
    private final Map<Date, Boolean> planowaneDatyWyplatyMapa = new HashMap<>();
    private ZbioryCentralne.Decyzje decyzjeXML;
    private ZbioryCentralne.Wnioski wnioskiXML;
    private Swiadczenia swiadczeniaXML;
    private Swiadczenia.SwiadczeniaWyplacone swiadczeniaWyplaconeXML;
    private Swiadczenia.SwiadczeniaWyplacone.PlanowaneDatyWyplaty planowaneDatyWyplatyXML;
    private ZbioryCentralne.DochodyRodzin dochodyRodzinXML;
    private ZbioryCentralne.DochodyOsob dochodyOsobXML;
    private ZbioryCentralne.WywiadyAlimentacyjne wywiadyXML;
    /**
     * Non-fatal warnings gathered during generation through dodajKomunikat. Callers read them
     * after a run through the Lombok getter.
     */
    @Getter
    private final List<Komunikat> komunikaty = new ArrayList<>();

    /**
     * Runs the full pipeline: stores the input and target directory, sets the quarter bounds,
     * builds every section, then writes the validated and encrypted file. ustawDaty must come
     * first because every query uses the bounds. generujPlik must come last because the file name
     * is read from the finished metryczka. Exceptions from builders or from writing propagate to
     * the caller.
     */
    public void generujZbior(@NonNull DaneDoZbioru daneDoZbioru, @NonNull File katalogZapisu) throws Exception {
        this.daneDoZbioru = daneDoZbioru;
        this.katalogZapisu = katalogZapisu;
        // A fresh factory per run; the objects it creates go into the section fields and maps.
        objectFactory = new ObjectFactory();
        ustawDaty();
        SimpleDateFormat format = getSimpleDateFormat();
        log.debug("rozpoczynam generowanie zbioru: " + format.format(new Date()));
        uruchomGenerowanieDanych();
        generujPlik();
        log.debug("koncze generowanie zbioru: " + format.format(new Date()));
    }

    /**
     * The order is load-bearing. generujSzkoly creates the root through getZbioryCentralne and
     * fills szkolyMapa, and the person builders then fill osobyDanePodstawoweMapa, which debtor,
     * refund, action and income sections read. Applications fill wnioskiMapa before generujDecyzje
     * reads it, and decisions fill decyzjeMapa before paid benefits read it. The metryczka is
     * built last here, and generujPlik reads it afterwards for the file name.
     */
    private void uruchomGenerowanieDanych() {
        generujSzkoly();
        generujOsobyDanePodstawowe();
        generujOsobySzczegoly();
        generujDluznikow();
        generujDluznicySzczegoly();
        generujZwrotyDluznikow();
        generujDzialaniaWobecDluznikow();
        generujWnioskiSkladRodzinyDochody();
        generujDecyzje();
        generujSwiadczeniaWyplacone();
        generujWywiady();
        generujMetryczkeNaglowek();
    }


    /**
     * Builds the same tree as generujZbior but marshals it to an indented, in-memory XML stream.
     * It does no schema check, no encryption and no file write, and katalogZapisu keeps whatever
     * value it had.
     */
    public ByteArrayOutputStream generujZbiorBezWalidacjiISzyfrowania(@NonNull DaneDoZbioru daneDoZbioru) {
        this.daneDoZbioru = daneDoZbioru;
        objectFactory = new ObjectFactory();
        ustawDaty();
        SimpleDateFormat format = getSimpleDateFormat();
        log.debug("rozpoczynam generowanie zbioru bez walidacji i szyfrowania: " + format.format(new Date()));
        uruchomGenerowanieDanych();
        ByteArrayOutputStream baos = generujByteArrayOutputStream();
        log.debug("koncze generowanie zbioru: " + format.format(new Date()));
        return baos;
    }

    /**
     * Attaches an empty WywiadyAlimentacyjne section; nothing in this class adds entries to it.
     */
    private void generujWywiady() {
        wywiadyXML = objectFactory.createZbioryCentralneWywiadyAlimentacyjne();
        getZbioryCentralne().setWywiadyAlimentacyjne(wywiadyXML);
    }

    /**
     * Maps the quarter number to its first month as 1 + (q - 1) * 3. Quarter 1 gives months 1 to
     * 3, quarter 3 gives 7 to 9 and quarter 4 gives 10 to 12. The start is DateUtils' first day of
     * the first month and the end its last day of the third month, both in the year from
     * daneDoZbioru.
     */
    private void ustawDaty() {
        Integer pierwszyMiesiacKwartalu = 1 + (daneDoZbioru.getKwartal() - 1) * 3;
        dataPoczatku = DateUtils.pierwszyDzienMiesiaca(daneDoZbioru.getRok(), pierwszyMiesiacKwartalu);
        dataKonca = DateUtils.ostatniDzienMiesiaca(daneDoZbioru.getRok(), pierwszyMiesiacKwartalu + 2);
    }

    /**
     * Fills the metryczka (period, version number, sender, recipient) and the naglowek (unit and
     * preparer) from daneDoZbioru and the current user's data. It writes to zbioryCentralneXML
     * directly, so the root must already exist. The version number is the one numeracjaSprawozdan
     * suggests for the ZBC report type and this year-quarter, and pobierzNazwePliku later puts it
     * into the file name.
     */
    private void generujMetryczkeNaglowek() {
        SimpleDateFormat format = getSimpleDateFormat();
        log.debug("rozpoczynam generowanie metryczki i naglowka: " + format.format(new Date()));
        Metryczka metryczka = objectFactory.createMetryczka();
        zbioryCentralneXML.setMetryczka(metryczka);
        metryczka.setOpis(daneDoZbioru.getOpis());
        ZaOkres zaOkres = objectFactory.createZaOkres();
        zaOkres.setRok(daneDoZbioru.getRok());
        // kwartal throws for any quarter outside 1 to 4, which stops generation at this point.
        zaOkres.setKwartal(kwartal(daneDoZbioru.getKwartal()));
        metryczka.setZaOkres(zaOkres);
        // The suggestion depends on the year-quarter, so runs for different quarters can get
        // different numbers.
        metryczka.setNumerWersjiZbioruCentralnego(numeracjaSprawozdan.podpowiedz(
                NumeracjaSprawozdan.TypSprawozdania.ZBC,
                YearQuarter.of(daneDoZbioru.getRok(), daneDoZbioru.getKwartal())));
        DaneUzytkownika daneUzytkownika = daneUzytkownikaMapper.pobierzDaneUzytkownika();
        Nadawca nadawca = objectFactory.createNadawca();
        nadawca.setKodLokalizacji(daneUzytkownika.getKodLokalizacji());
        // kodNTS throws when the dictionary has no entry for the location code, which aborts the
        // whole run before any file is written.
        nadawca.setKODNTS(kodNTS(daneUzytkownika.getKodLokalizacji()));
        metryczka.setNadawca(nadawca);
        Odbiorca odbiorca = objectFactory.createOdbiorca();
        // Recipient location and NTS codes are fixed values, the same in every generated set.
        odbiorca.setKODLOKALIZACJI("1000000000DF");
        odbiorca.setKODNTS("1");
        metryczka.setOdbiorca(odbiorca);
        Naglowek naglowek = objectFactory.createNaglowek();
        zbioryCentralneXML.setNaglowek(naglowek);
        Jednostka jednostka = objectFactory.createJednostka();
        jednostka.setFaks(daneUzytkownika.getFaks());
        jednostka.setTelefon(daneUzytkownika.getTelefon());
        jednostka.setPelnaNazwa(daneUzytkownika.getNazwa());
        // The unit reuses the sender's location and NTS codes, so the header and the metryczka
        // carry the same values.
        jednostka.setKodLokalizacji(nadawca.getKodLokalizacji());
        jednostka.setKodNTS(nadawca.getKODNTS());
        Adres adres = objectFactory.createAdres();
        adres.setKraj("Polska");
        adres.setMiejscowosc(daneUzytkownika.getMiejscowosc());
        adres.setKodPocztowy(daneUzytkownika.getKodPocztowy());
        // trim turns empty values into null. JAXB leaves null fields out, so empty house, flat,
        // post-office or street values are omitted rather than written as empty text.
        adres.setNumerDomu(trim(daneUzytkownika.getNrDomu()));
        adres.setNumerLokalu(trim(daneUzytkownika.getNrLokalu()));
        adres.setPoczta(trim(daneUzytkownika.getPoczta()));
        adres.setUlica(trim(daneUzytkownika.getUlica()));
        jednostka.setAdresPocztowy(adres);
        naglowek.setDaneJednostkiOrg(jednostka);
        Naglowek.OsobaSporzadzajaca osobaSporzadzajaca = objectFactory.createNaglowekOsobaSporzadzajaca();
        // First name and surname joined by one space; a null part would appear as the text null.
        osobaSporzadzajaca.setImieINazwisko(daneDoZbioru.getImie() + " " + daneDoZbioru.getNazwisko());
        osobaSporzadzajaca.setTelefon(daneDoZbioru.getTelefon());
        // The preparation date is today, and zDaty keeps only its year, month and day.
        osobaSporzadzajaca.setDataWykonania(zDaty(new Date()));
        naglowek.setOsobaSporzadzajaca(osobaSporzadzajaca);
        log.debug("koncze generowanie metryczki i naglowka: " + format.format(new Date()));
    }

    /**
     * Looks up entries of the KOD_NUTS dictionary whose text matches the location code and returns
     * the code of the first match. A null or empty result throws RuntimeException. The code is
     * needed for the sender, the header unit and the file name.
     */
    private String kodNTS(String kodLokalizacji) {
        List<Slowo> listaSlowaKodNuts = slowoDAO.znajdzSlowaZTekstemDlaSlownika(kodLokalizacji, "KOD_NUTS");
        if (listaSlowaKodNuts != null && listaSlowaKodNuts.size() > 0) {
            return listaSlowaKodNuts.get(0).getKod();
        } else {
            throw new RuntimeException("Nie udalo się ustalic kodu nts dla kodu lokalizacji: " + kodLokalizacji);
        }
    }

    private String kwartal(int kwartal) {
        if (kwartal == 1) {
            return "I";
        }
        if (kwartal == 2) {
            return "II";
        }
        if (kwartal == 3) {
            return "III";
        }
        if (kwartal == 4) {
            return "IV";
        }
        throw new RuntimeException("Niepoprawny kwartal " + kwartal);
    }

    /**
     * Writes one SwiadczenieWyplacone per payment row of the quarter, linked to the recipient's
     * person and to the decision built by generujDecyzje. It also records the distinct planned
     * payment dates. The Swiadczenia section is always attached, but its SwiadczeniaWyplacone part
     * only when there is at least one row.
     */
    private void generujSwiadczeniaWyplacone() {
        SimpleDateFormat format = getSimpleDateFormat();
        log.debug("rozpoczynam generowanie swiadczen wyplaconych: " + format.format(new Date()));
        List<Map<String, Object>> wyplaty = generatorZbioruDAO.swiadczeniaWyplacone(dataPoczatku, dataKonca);
        // Uses zbioryCentralneXML directly, relying on an earlier builder having created the root
        // through getZbioryCentralne.
        if (swiadczeniaXML == null) {
            swiadczeniaXML = objectFactory.createSwiadczenia();
            zbioryCentralneXML.setSwiadczenia(swiadczeniaXML);
        }
        // Created only for a non-empty result, so these sub-sections are written only when
        // payments exist. The loop touches them only when there are rows.
        if (!wyplaty.isEmpty()) {
            swiadczeniaWyplaconeXML = objectFactory.createSwiadczeniaSwiadczeniaWyplacone();
            swiadczeniaXML.setSwiadczeniaWyplacone(swiadczeniaWyplaconeXML);
            planowaneDatyWyplatyXML = objectFactory.createSwiadczeniaSwiadczeniaWyplaconePlanowaneDatyWyplaty();
            swiadczeniaWyplaconeXML.setPlanowaneDatyWyplaty(planowaneDatyWyplatyXML);
        }
        for (Map<String, Object> swiadczenie : wyplaty) {
            Integer idSwiadczenia = (Integer) swiadczenie.get("ID_POZYCJI_LISTY");
            Integer idUprawnionej = (Integer) swiadczenie.get("ID_OSOBY");
            String kodRodzajuSwiadczenia = (String) swiadczenie.get("KOD_RODZAJU_SWIAD");
            Integer idSwiadczeniaWyrownanego = (Integer) swiadczenie.get("ID_SWIAD_WYROWNANEGO");
            Integer idDecyzji = (Integer) swiadczenie.get("ID_DECYZJI");
            Integer wyplaconeRok = (Integer) swiadczenie.get("WYPLACONE_ROK");
            Integer wyplaconeMiesiac = (Integer) swiadczenie.get("WYPLACONE_MIESIAC");
            Integer nalezneRok = (Integer) swiadczenie.get("NALEZNE_ROK");
            Integer nalezneMiesiac = (Integer) swiadczenie.get("NALEZNE_MIESIAC");
            BigDecimal kwotaWyplacona = (BigDecimal) swiadczenie.get("KWOTA");
            Date planowanaDataWyplaty = (Date) swiadczenie.get("PLANOWANA_DATA_WYPLATY");
            // kazda planowana data wyplaty trafia do zbioru tylko raz
            if (planowaneDatyWyplatyMapa.get(planowanaDataWyplaty) == null) {
                planowaneDatyWyplatyXML.getPlanowanaDataWyplaty().add(zDaty(planowanaDataWyplaty));
                planowaneDatyWyplatyMapa.put(planowanaDataWyplaty, true);
            }
            Swiadczenia.SwiadczeniaWyplacone.SwiadczenieWyplacone swiadczenieWyplacone
                    = objectFactory.createSwiadczeniaSwiadczeniaWyplaconeSwiadczenieWyplacone();
            // Ids take the form ID_<position>_SW, e.g. list position 42 gives ID_42_SW. The suffix
            // keeps them apart from other ids built on the same number, such as ID_42_DEC.
            swiadczenieWyplacone.setIDSWIADCZENIE(idElementu(idSwiadczenia) + "_SW");
            // Null when the recipient is not among the persons built earlier, and the setter then
            // receives null.
            swiadczenieWyplacone.setIDOSOBA(osobyDanePodstawoweMapa.get(idUprawnionej));
            swiadczenieWyplacone.setKODRODZAJUSWIADCZENIA(kodRodzajuSwiadczenia);
            // The component type is 2 when ID_SWIAD_WYROWNANEGO is set and 1 otherwise, the same
            // rule as for granted benefits in generujDecyzje.
            if (idSwiadczeniaWyrownanego != null) {
                swiadczenieWyplacone.setKODTYPUSKLADNIKAWYPLATY("2");
            }
            else {
                swiadczenieWyplacone.setKODTYPUSKLADNIKAWYPLATY("1");
            }
            swiadczenieWyplacone.setIDDECYZJA(decyzjeMapa.get(idDecyzji));
            Swiadczenie.Wyplacone wyplacone = objectFactory.createSwiadczenieWyplacone();
            wyplacone.setMiesiac(wyplaconeMiesiac);
            wyplacone.setRok(wyplaconeRok);
            swiadczenieWyplacone.setWyplacone(wyplacone);
            Swiadczenie.NalezneZaOkres nalezneZaOkres = objectFactory.createSwiadczenieNalezneZaOkres();
            nalezneZaOkres.setMiesiac(nalezneMiesiac);
            nalezneZaOkres.setRok(nalezneRok);
            swiadczenieWyplacone.setNalezneZaOkres(nalezneZaOkres);
            Swiadczenie.Kwota kwota = objectFactory.createSwiadczenieKwota();
            // kwota multiplies by 100 and rounds half up, so 512.505 becomes 51251.
            kwota.setSrodkiBudzetowe(kwota(kwotaWyplacona));
            swiadczenieWyplacone.setKwota(kwota);
            swiadczeniaWyplaconeXML.getSwiadczenieWyplacone().add(swiadczenieWyplacone);
        }
        log.debug("koncze generowanie swiadczen wyplaconych: " + format.format(new Date()));
    }

    /**
     * Builds the common ID_ prefix of element ids. Callers append suffixes (_OS, _WN, _DEC, _SW,
     * _RODZ, _DOCHRODZ, KOR, WN, BIG) so that ids from different tables sharing a number stay
     * distinct.
     */
    private String idElementu(Integer idElementu) {
        return "ID_" + idElementu;
    }

    /**
     * Overload for the Long ids returned by the BIG export query.
     */
    private String idElementu(Long idElementu) {
        return "ID_" + idElementu;
    }

    /**
     * Turns decision rows into Decyzja elements. Rows of one decision must come one after another,
     * because czyNowyObiekt only compares each id with the previous row. For example, ids 7, 7, 9
     * make two decisions, while 7, 9, 7 make three. The first row of a decision creates it and
     * registers it in decyzjeMapa, and every row can then add a debtor (once per decision) and a
     * granted benefit.
     */
    private void generujDecyzje() {
        SimpleDateFormat format = getSimpleDateFormat();
        log.debug("rozpoczynam generowanie decyzji: " + format.format(new Date()));
        List<Map<String, Object>> decyzje = generatorZbioruDAO.decyzje(dataPoczatku, dataKonca);
        if (decyzjeXML == null) {
            decyzjeXML = objectFactory.createZbioryCentralneDecyzje();
            zbioryCentralneXML.setDecyzje(decyzjeXML);
        }
        //co dla tego samego uprawnionego jest kilka swiadczen to sa po sobie, bo sa powiazane
        //co dla bledow w bazie sa powtarzajace sie rekordy dluznika to zaraz po sobie, bo sa powiazane
        Integer idPoprzedniejDecyzji = null;
        Decyzja aktualnaDecyzja = null;
        Map<Integer, Boolean> dluznikWDecyzji = null;
        for (Map<String, Object> decyzja : decyzje) {
            Integer idDecyzji = (Integer) decyzja.get("ID_DECYZJI");
            if (czyNowyObiekt(idPoprzedniejDecyzji, idDecyzji)) {
                // Reset for each decision, so a debtor repeated on several rows is added once to
                // this decision but can still appear in other decisions.
                dluznikWDecyzji = new HashMap<>();
                Integer idWniosku = (Integer) decyzja.get("ID_WNIOSKU");
                String kodRodzaju = (String) decyzja.get("RODZAJ_DECYZJI");
                Date dataObowiazywaniaOd = (Date) decyzja.get("DATA_OBOWIAZYWANIA_OD");
                Date dataObowiazywaniaDo = (Date) decyzja.get("DATA_OBOWIAZYWANIA_DO");
                Date dataPodpisania = (Date) decyzja.get("DATA_PODPISANIA");
                aktualnaDecyzja = objectFactory.createDecyzja();
                aktualnaDecyzja.setIDDECYZJA(idElementu(idDecyzji) + "_DEC");
                aktualnaDecyzja.setKODRODZAJUDECYZJI(kodRodzaju);
                // Looked up in wnioskiMapa, which generujWnioskiSkladRodzinyDochody fills. A
                // decision whose application was not built there gets null.
                aktualnaDecyzja.setIDWNIOSEK(wnioskiMapa.get(idWniosku));
                // TODO weryfikacja czy powyzszy wniosek przypadkiem nie musi byc opcjonalny!
                aktualnaDecyzja.setKODPOWODUZAMKNIECIA("06");
                // Signing date and validity period come straight from the row and are reduced to
                // dates by zDaty.
                aktualnaDecyzja.setDataPodpisaniaDecyzji(zDaty(dataPodpisania));
                OkresObowiazywania okresObowiazywania = objectFactory.createOkresObowiazywania();
                okresObowiazywania.setDataPoczatkuObowiazywania(zDaty(dataObowiazywaniaOd));
                okresObowiazywania.setDataKoncaObowiazywania(zDaty(dataObowiazywaniaDo));
                aktualnaDecyzja.setOkresObowiazywania(okresObowiazywania);
                // Registered before any payment is processed; generujSwiadczeniaWyplacone later
                // links payments to decisions through this map.
                decyzjeMapa.put(idDecyzji, aktualnaDecyzja);
                decyzjeXML.getDecyzja().add(aktualnaDecyzja);
            }
            //dluznik
            Integer idDluznika = (Integer) decyzja.get("ID_DLUZNIKA");
            // dluznikWDecyzji is non-null here, because the first row of the list always starts a
            // new decision and creates the map.
            if (idDluznika != null && dluznikWDecyzji.get(idDluznika) == null) {
                //dluznik dodawany jest do danej decyzji tylko raz
                dluznikWDecyzji.put(idDluznika, true);
                Decyzja.Dluznicy dluznicy = aktualnaDecyzja.getDluznicy();
                if (dluznicy == null) {
                    dluznicy = objectFactory.createDecyzjaDluznicy();
                    aktualnaDecyzja.setDluznicy(dluznicy);
                }
                Decyzja.Dluznicy.DluznikAlimentacyjny dluznikAlimentacyjny
                        = objectFactory.createDecyzjaDluznicyDluznikAlimentacyjny();
                // Guava's checkNotNull throws NullPointerException when the debtor was not built
                // as a person, which ends the run. The message's two %s slots are filled with the
                // debtor id and the decision id.
                OsobaDaneStatystyczne osobaDluznik = Preconditions.checkNotNull(osobyDanePodstawoweMapa.get(idDluznika),
                        "W kolekcji dłużników nie udało się odnaleźć dłużnika o id: %s, prawdopodobnie na zaświadczeniu " +
                                "alimentacyjnym powiązanym z wnioskiem na podstawie którego wydano decyzję o id: %s jest inny " +
                                "identyfikator dłużnika niż na decyzji", idDluznika, idDecyzji);

                dluznikAlimentacyjny.setIDOSOBA(osobaDluznik);
                aktualnaDecyzja.getDluznicy().getDluznikAlimentacyjny().add(dluznikAlimentacyjny);
            }
            // Every row with a recipient adds a benefit entry. Unlike debtors, benefit entries are
            // not de-duplicated per decision.
            Integer idUprawnionego = (Integer) decyzja.get("ID_UPRAWNIONEGO");
            if (idUprawnionego != null) {
                //swiadczeniapojedyncze
                Integer idSwiadczeniaWyrownanego = (Integer) decyzja.get("ID_SWIAD_WYROWNANEGO");
                String kodRodzajuSwiadczenia = (String) decyzja.get("KOD_RODZAJU_SWIAD");
                PrzyznaneSwiadczenia przyznaneSwiadczenia = aktualnaDecyzja.getSwiadczenia();
                if (przyznaneSwiadczenia == null) {
                    przyznaneSwiadczenia = objectFactory.createPrzyznaneSwiadczenia();
                    aktualnaDecyzja.setSwiadczenia(przyznaneSwiadczenia);
                }
                PrzyznaneSwiadczenia.Swiadczenie swiadczenie = objectFactory.createPrzyznaneSwiadczeniaSwiadczenie();
                swiadczenie.setIDOSOBA(osobyDanePodstawoweMapa.get(idUprawnionego));
                swiadczenie.setKODRODZAJUSWIADCZENIA(kodRodzajuSwiadczenia);
                if (idSwiadczeniaWyrownanego != null) {
                    swiadczenie.setKODTYPUSKLADNIKAWYPLATY("2");
                }
                else {
                    swiadczenie.setKODTYPUSKLADNIKAWYPLATY("1");
                }
                przyznaneSwiadczenia.getSwiadczenie().add(swiadczenie);
            }
            // Remembered so that the next row's czyNowyObiekt check can see whether it continues
            // this decision.
            idPoprzedniejDecyzji = idDecyzji;
        }
        log.debug("koncze generowanie decyzji: " + format.format(new Date()));
    }

    /**
     * Marshals the tree into a DOM document, validating against the bundled XSD unless
     * daneDoZbioru asks to skip it. It then encrypts the document and writes it to katalogZapisu
     * under the name from pobierzNazwePliku. The file is opened before validation and marshalling,
     * so a failure would leave a partial file behind. The catch deletes that file and rethrows the
     * original exception.
     */
    private void generujPlik() throws Exception {
        SimpleDateFormat format = getSimpleDateFormat();
        log.debug("rozpoczynam zapisywanie pliku i walidacje: " + format.format(new Date()));
        JAXBContext jaxbContext = JAXBContext.newInstance(ZbioryCentralne.class);
        Marshaller marshaller = jaxbContext.createMarshaller();
        // mkdirs is tried only when the directory is missing. A false result means it could not be
        // created, and generation stops before any file is opened.
        if (!katalogZapisu.exists() && !katalogZapisu.mkdirs()) {
            throw new RuntimeException("nie udalo sie utworzyc katalogu do zapisu zbiorow");
        }
        // The name depends on the metryczka, so generujMetryczkeNaglowek must already have run.
        File plikZbioru = new File(katalogZapisu, pobierzNazwePliku());
        try (FileOutputStream fos = new FileOutputStream(plikZbioru)) {
            // With a schema set, the JAXB marshaller checks the tree while marshalling and by
            // default throws on a schema error, so an invalid set does not reach encryption.
            if (!daneDoZbioru.isPominWalidacje()) {
                SchemaFactory schemaFactory = SchemaFactory.newInstance("http://www.w3.org/2001/XMLSchema");
                URL url = getClass().getResource("/xsd/ZBIORY_CENTRALNE_FAG_20140515.xsd");
                Schema schema = schemaFactory.newSchema(url);
                marshaller.setSchema(schema);
            }

            DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
            dbf.setNamespaceAware(false);
            Document document = dbf.newDocumentBuilder().newDocument();

            // Marshalling into a DOM tree rather than straight to the stream lets szyfruj find and
            // replace the Osoby element before anything is serialized.
            marshaller.marshal(zbioryCentralneXML, document);

            // Encryption and writing happen in one step on the open stream, inside the try, so
            // their failures also trigger the cleanup below.
            szyfruj(fos, document);
        } catch (Exception e) {
            // delete returns false in several cases, and a false result is only logged. The
            // original exception is still rethrown below.
            boolean skasowano = plikZbioru.delete();
            if (!skasowano) {
                log.error("nie udalo sie skasowac blednego pliku zbioru centralnego");
            }
            throw e;
        }

        log.debug("koncze zapisywanie pliku i walidacje: " + format.format(new Date()));
    }

    /**
     * Encrypts the first Osoby element with a fresh AES-256 key and writes the whole document. The
     * symmetric key is wrapped with RSA-OAEP under mpipsKey, and the resulting EncryptedKey is
     * placed in the KeyInfo of the EncryptedData. The output therefore carries the wrapped key
     * next to the ciphertext. doFinal replaces the Osoby element in doc with an EncryptedData
     * element, and the rest of the document stays plain XML. Each call generates a new key.
     */
    void szyfruj(FileOutputStream fos, Document doc) throws Exception {
        SecretKey random = keygen.generateKey();
        XMLCipher keyCipher = XMLCipher.getInstance("http://www.w3.org/2001/04/xmlenc#rsa-oaep-mgf1p");
        keyCipher.init(XMLCipher.WRAP_MODE, mpipsKey);

        // encryptKey builds the EncryptedKey element inside doc, which is why the document is
        // passed here.
        EncryptedKey encKey = keyCipher.encryptKey(doc, random);

        XMLCipher dataCipher = XMLCipher.getInstance(XMLCipher.AES_256);
        dataCipher.init(XMLCipher.ENCRYPT_MODE, random);
        // Taken after init so the EncryptedData carries the AES-256 method. KeyInfo has to be
        // attached before doFinal, which builds the output element from it.
        EncryptedData encryptedData = dataCipher.getEncryptedData();

        KeyInfo keyInfo = new KeyInfo(doc);
        keyInfo.add(encKey);
        encryptedData.setKeyInfo(keyInfo);

        // item(0) is the first Osoby element in document order; any later element with the same
        // name stays unencrypted.
        Element body = (Element) doc.getElementsByTagName(OSOBY_ELEMENT).item(0);
        dataCipher.doFinal(doc, body);

        // Serialize the document and output
        TransformerFactory transformerFactory = TransformerFactory.newInstance();
        Transformer transformer = transformerFactory.newTransformer();
        // Indentation changes only whitespace between elements; the encrypted value is base64 text
        // inside its own element.
        transformer.setOutputProperty(OutputKeys.INDENT, "yes");
        transformer.transform(new DOMSource(doc), new StreamResult(fos));
    }

    /**
     * Builds FA + NTS code + zc + the last two digits of the year + the quarter digit + the
     * version number + .xml. For example, NTS code 12, a year ending in 19, quarter 3 and version
     * 2 give FA12zc1932.xml. substring(2, 4) expects a year of at least four digits.
     */
    private String pobierzNazwePliku() {
        Metryczka metryczka = zbioryCentralneXML.getMetryczka();
        String rok = "" + metryczka.getZaOkres().getRok();
        return "FA" + zbioryCentralneXML.getMetryczka().getNadawca().getKODNTS()
                + "zc"
                + rok.substring(2, 4)
                + ""
                + daneDoZbioru.getKwartal()
                + ""
                + metryczka.getNumerWersjiZbioruCentralnego()
                + ".xml";
    }

    /**
     * Lazily creates the root element with application name, version and vendor from
     * wersjaAplikacji, fixed requirement and structure versions, the form symbol and the
     * generation time. Only builders that call this getter can create the root. Several others use
     * the field directly and depend on generujSzkoly having called it first.
     */
    private ZbioryCentralne getZbioryCentralne() {
        if (zbioryCentralneXML == null) {
            zbioryCentralneXML = objectFactory.createZbioryCentralne();
            zbioryCentralneXML.setDostawcaAplikacji(wersjaAplikacji.getNazwaDostawcy());
            zbioryCentralneXML.setWersjaAplikacji(wersjaAplikacji.getWersja());
            zbioryCentralneXML.setNazwaAplikacji(wersjaAplikacji.getNazwaAplikacji());
            zbioryCentralneXML.setWersjaWymagan("1.03");
            zbioryCentralneXML.setWersjaOpisuStruktury("1.03a");
            zbioryCentralneXML.setSymbolFormularza("ZBC_FA_G");
            // The timestamp follows getSimpleDateFormat's yyyy-MM-dd HH:mm:ss pattern in the JVM's
            // default time zone.
            zbioryCentralneXML.setDataWygenerowania(getSimpleDateFormat().format(new Date()));
        }
        return zbioryCentralneXML;
    }

    /**
     * Creates one Szkola per person whose first application row, in the list sorted by application
     * date, marks them as entitled and names a school type. The school is stored in szkolyMapa
     * under the person id, and generujOsobyDanePodstawoweOsoby uses it to link the person to the
     * school.
     */
    private void generujSzkoly() {
        if (szkolyXML == null) {
            szkolyXML = objectFactory.createZbioryCentralneSzkoly();
            getZbioryCentralne().setSzkoly(szkolyXML);
        }
        SimpleDateFormat format = getSimpleDateFormat();
        log.debug("rozpoczynam generowanie szkol: " + format.format(new Date()));
        List<Map<String, Object>> osoby = generatorZbioruDAO.osoby(dataPoczatku, dataKonca);
        for (Map<String, Object> osoba : osoby) {
            Integer idOsoby = (Integer) osoba.get("ID");
            List<Map<String, Object>> wniosekOsoba = generatorZbioruDAO
                    .wniosekOsobaPosortowanePoDacieWniosku(dataPoczatku, dataKonca, idOsoby);
            if (!wniosekOsoba.isEmpty()) {
                Map<String, Object> pozycja = wniosekOsoba.get(0);
                // Only the first row is inspected; a later row of the same person that names a
                // school is ignored.
                if ((Integer) pozycja.get("CZY_UPRAWNIONY") == 1 && pozycja.get("RODZAJ_SZKOLY") != null) {
                    String rodzajSzkoly = (String) pozycja.get("RODZAJ_SZKOLY");
                    // An empty type or the value 0 counts as no school, and no element is created.
                    if (!Strings.isNullOrEmpty(rodzajSzkoly) && !rodzajSzkoly.equals("0")) {
                        Szkola szkolaXML = objectFactory.createSzkola();
                        // The id is random, so it differs on every run. The underscore prefix
                        // means it never starts with a digit, as the hex text of a UUID can.
                        szkolaXML.setIDSZKOLA("_" + UUID.randomUUID().toString().replaceAll("-", ""));
                        szkolaXML.setKODRODZAJUSZKOLY(rodzajSzkoly);
                        szkolyXML.getSzkola().add(szkolaXML);
                        szkolyMapa.put(idOsoby, szkolaXML);
                    }
                }
            }
        }
        log.debug("koncze generowanie szkol: " + format.format(new Date()));
    }

    /**
     * Builds the basic-data list from persons first and then from debtors not already present,
     * filling osobyDanePodstawoweMapa, which most later sections use for references. An empty
     * result throws BladLogikiBiznesowej with the key zbiorCentralny.brakOsob. A quarter with no
     * persons and no debtors therefore produces no set.
     */
    private void generujOsobyDanePodstawowe() {
        if (osobyDanePodstawoweXML == null) {
            osobyDanePodstawoweXML = objectFactory.createZbioryCentralneOsobyDanePodstawowe();
            getZbioryCentralne().setOsobyDanePodstawowe(osobyDanePodstawoweXML);
        }
        log.debug("rozpoczynam generowanie osoby dane podstawowe");
        generujOsobyDanePodstawoweOsoby();
        generujOsobyDanePodstawoweDluznicy();
        log.debug("koncze generowanie osoby dane podstawowe");
        if (osobyDanePodstawoweXML.getOsoba().isEmpty()) {
            throw new BladLogikiBiznesowej("zbiorCentralny.brakOsob");
        }
    }

    /**
     * Adds the quarter's debtors, skipping repeated consecutive rows through czyNowyObiekt and any
     * debtor already added as a person. Unlike persons, debtors also get an employment status code
     * from their newest interview, when one exists and has a status.
     */
    private void generujOsobyDanePodstawoweDluznicy() {
        List<Map<String, Object>> dluznicy = generatorZbioruDAO.dluznicy(dataPoczatku, dataKonca);
        Integer idPoprzedniegoDluznika = null;
        for (Map<String, Object> dluznik : dluznicy) {
            Integer idDluznika = (Integer) dluznik.get("ID");
            if (czyNowyObiekt(idPoprzedniegoDluznika, idDluznika)) {
                // continue also skips the assignment at the end of the loop, so
                // idPoprzedniegoDluznika keeps the earlier id. For rows 3, 3, where person 3
                // already exists, the second row again counts as new and is skipped by this same
                // check.
                if (osobyDanePodstawoweMapa.containsKey(idDluznika)) {
                    continue;
                }
                OsobaDaneStatystyczne osobaXML = pobierzDanePodstawowe(dluznik, idDluznika);
                // status zatrudnienia z najnowszego wywiadu dluznika
                Map<String, Object> najnowszyWywiadDluznika = generatorZbioruDAO.najnowszyWywiadDluznika(idDluznika);
                if (najnowszyWywiadDluznika != null) {
                    Integer aktualneZatrudnienie = (Integer) najnowszyWywiadDluznika.get("ZATRUDNIENIE_STATUS");
                    if (aktualneZatrudnienie != null) {
                        // The status is written as the integer's decimal text, e.g. 2 becomes the
                        // code 2.
                        osobaXML.setKODINFORMACJIZATRUDNIENIA(aktualneZatrudnienie.toString());
                    }
                }
                osobyDanePodstawoweXML.getOsoba().add(osobaXML);
                osobyDanePodstawoweMapa.put(idDluznika, osobaXML);
            }
            idPoprzedniegoDluznika = idDluznika;
        }
    }

    /**
     * Adds one basic-data entry per person row in the quarter. Each entry gets a disability code
     * from the first ruling found and the school created by generujSzkoly.
     */
    private void generujOsobyDanePodstawoweOsoby() {
        List<Map<String, Object>> osoby = generatorZbioruDAO.osoby(dataPoczatku, dataKonca);
        for (Map<String, Object> osoba : osoby) {
            Integer idOsoby = (Integer) osoba.get("ID");
            OsobaDaneStatystyczne osobaXML = pobierzDanePodstawowe(osoba, idOsoby);
            // ta metoda powinna byc wywoływana po generuj szkoly
            List<Map<String, Object>> orzeczenieONiepelnosprawnosci = generatorZbioruDAO.orzeczenieONiepelnosprawnosci(dataPoczatku, dataKonca,
                    idOsoby, null);
            if (!orzeczenieONiepelnosprawnosci.isEmpty()) {
                Map<String, Object> pozycja = orzeczenieONiepelnosprawnosci.get(0);
                String stopienNiepelnosprawnosci = (String) pozycja.get("STOPIEN_NIEPELNOSPRAW");
                // A degree of 0 or an empty value is treated as no ruling, and the code stays
                // unset.
                if (!Strings.isNullOrEmpty(stopienNiepelnosprawnosci) && !"0".equals(stopienNiepelnosprawnosci)) {
                    osobaXML.setKODORZECZENIANIEPELNOSPRAWNOSCI(stopienNiepelnosprawnosci);
                }
            }
            if (szkolyMapa.get(idOsoby) != null) {
                Szkola szkola = szkolyMapa.get(idOsoby);
                osobaXML.setIDSZKOLA(szkola);
            }
            // Registered under the person id so that later sections, including the detailed Osoby
            // records, refer to this exact object.
            osobyDanePodstawoweMapa.put(idOsoby, osobaXML);
            osobyDanePodstawoweXML.getOsoba().add(osobaXML);
        }
    }

    /**
     * Reads OBYWATELSTWO, DATA_URODZENIA, STAN_CYWILNY and PLEC from a query row; person rows and
     * debtor rows share these column names.
     */
    private OsobaDaneStatystyczne pobierzDanePodstawowe(Map<String, Object> mapa, Integer idOsoby) {
        String obywatelstwo = (String) mapa.get("OBYWATELSTWO");
        Date dataUrodzenia = (Date) mapa.get("DATA_URODZENIA");
        String stanCywilny = (String) mapa.get("STAN_CYWILNY");
        Integer plec = (Integer) mapa.get("PLEC");
        return utworzDanePodstawowe(idOsoby, obywatelstwo, dataUrodzenia, stanCywilny, plec);
    }

    /**
     * Sets the ID_<id>_OS id and the optional fields. A marital status outside the codes 701 to
     * 711 is dropped without a warning. Citizenship equal to POLSKA is written as is. Any other
     * value goes through slowoDAO's ministerial country dictionary, and an unknown value leaves
     * the field empty.
     */
    private OsobaDaneStatystyczne utworzDanePodstawowe(Integer idOsoby, String obywatelstwo, Date dataUrodzenia, String stanCywilny, Integer plec) {
        OsobaDaneStatystyczne osobaXML = objectFactory.createOsobaDaneStatystyczne();
        osobaXML.setIDOSOBA(idElementu(idOsoby) + "_OS");
        if (dataUrodzenia != null) {
            osobaXML.setDataUrodzenia(zDaty(dataUrodzenia));
        }
        if (stanCywilny != null && stanCywilny.matches("701|702|703|704|705|706|707|708|709|710|711")) {
            osobaXML.setKODSTANUCYWILNEGO(stanCywilny);
        }
        if (POLSKA.equals(obywatelstwo)) {
            osobaXML.setKODOBYWATELSTWA(POLSKA);
        } else {
            Slowo obywatelstwoSlowo = slowoDAO.znajdzPanstwoZeSlownikaMinisterialnegoNaPodstawieTTslownika(obywatelstwo);
            if (obywatelstwoSlowo != null) {
                osobaXML.setKODOBYWATELSTWA(obywatelstwoSlowo.getKod());
            }
        }
        if (plec != null) {
            osobaXML.setPLEC(plec(plec));
        }
        return osobaXML;
    }

    /**
     * 1 maps to M, and any other non-null value, such as 0 or 2, maps to K. Null gives null.
     */
    private String plec(Integer plec) {
        if (plec != null) {
            if (plec == 1) {
                return "M";
            } else {
                return "K";
            }
        } else {
            return null;
        }
    }

    /**
     * Builds the detailed Osoby section, the one szyfruj later encrypts, from persons and then
     * debtors. Each record points at the basic-data object with the same id, so
     * generujOsobyDanePodstawowe must run first.
     */
    private void generujOsobySzczegoly() {
        if (osobyXML == null) {
            osobyXML = objectFactory.createZbioryCentralneOsoby();
            getZbioryCentralne().setOsoby(osobyXML);
        }
        SimpleDateFormat format = getSimpleDateFormat();
        log.debug("rozpoczynam generowanie osoby dane szczegolowe: " + format.format(new Date()));

        generujOsobySzczegolyOsoby();
        generujOsobySzczegolyDluznicy();
        log.debug("koncze generowanie osoby dane szczegolowe: " + format.format(new Date()));
    }

    private void generujOsobySzczegolyOsoby() {
        List<Map<String, Object>> osoby = generatorZbioruDAO.osoby(dataPoczatku, dataKonca);
        for (Map<String, Object> osoba : osoby) {
            Integer idOsoby = (Integer) osoba.get("ID");
            // Persons get their permanent-residence address as the preferred address and no
            // fallback.
            pl.ixranix.alimenty.model.Adres adresPobytuStalego = adresDAO.znajdzAdresPobytuStalegoOsoby(idOsoby);
            Osoba daneOsoby = pobierzDaneOsoby(osoba, idOsoby, adresPobytuStalego, null);
            osobyXML.getOsoba().add(daneOsoby);
        }
    }

    /**
     * Adds one detailed record per consecutive debtor group. The first lookup is passed as the
     * preferred address and the second as the fallback, and utworzPelneDaneOsoby writes at most
     * one of them.
     */
    private void generujOsobySzczegolyDluznicy() {
        List<Map<String, Object>> dluznicy = generatorZbioruDAO.dluznicy(dataPoczatku, dataKonca);
        Integer idPoprzedniegoDluznika = null;
        for (Map<String, Object> dluznik : dluznicy) {
            Integer idDluznika = (Integer) dluznik.get("ID");
            if (czyNowyObiekt(idPoprzedniegoDluznika, idDluznika)) {
                pl.ixranix.alimenty.model.Adres adresZameldowania = adresDAO.znajdzAdresZamieszkaniaOsoby(idDluznika);
                pl.ixranix.alimenty.model.Adres adresZamieszkania = adresDAO.znajdzAdresPobytuCzasowegoOsoby(idDluznika);
                Osoba osobaXML = pobierzDaneOsoby(dluznik, idDluznika, adresZameldowania, adresZamieszkania);
                osobyXML.getOsoba().add(osobaXML);

            }
            idPoprzedniegoDluznika = idDluznika;
        }
    }

    /**
     * Trims names, turning empty ones into null, and passes the PESEL and the foreign document
     * number unchanged.
     */
    private Osoba pobierzDaneOsoby(Map<String, Object> mapa, Integer idOsoby, pl.ixranix.alimenty.model.Adres adresZameldowania,
                                   pl.ixranix.alimenty.model.Adres adresZamieszkania) {
        String imie = trim((String) mapa.get("IMIE"));
        String nazwisko = trim((String) mapa.get("NAZWISKO"));
        String pesel = (String) mapa.get("PESEL");
        String nrDokCudzoziemca = (String) mapa.get("NR_DOK_CUDZOZIEMCA");
        return utworzPelneDaneOsoby(idOsoby, imie, nazwisko, pesel, nrDokCudzoziemca, adresZameldowania, adresZamieszkania);
    }

    /**
     * Fills identity and at most one address. Length and format checks only add warnings to
     * komunikaty, and the values are still written, so the schema check in generujPlik may still
     * reject them. A PESEL takes priority, and the foreign document number is written only when
     * the PESEL is empty.
     */
    private Osoba utworzPelneDaneOsoby(Integer idOsoby, String imie, String nazwisko, String pesel, String nrDokCudzoziemca, pl.ixranix.alimenty.model.Adres adresZameldowania, pl.ixranix.alimenty.model.Adres adresZamieszkania) {
        Osoba osoba = objectFactory.createOsoba();
        // Links to the basic-data object of the same id; null if that person was never built.
        osoba.setIDOSOBA(osobyDanePodstawoweMapa.get(idOsoby));
        osoba.setImie(imie);
        osoba.setNazwisko(nazwisko);
        // First names of 2 to 30 characters pass. A single letter or 31 letters adds
        // zbc.niepoprawneImie. Surnames allow 2 to 50 characters.
        if (!Strings.isNullOrEmpty(imie) && (imie.length() < 2 || imie.length() > 30)) {
            dodajKomunikat("zbc.niepoprawneImie", imie, nazwisko);
        }
        if (!Strings.isNullOrEmpty(nazwisko) && (nazwisko.length() < 2 || nazwisko.length() > 50)) {
            dodajKomunikat("zbc.niepoprawneNazwisko", imie, nazwisko);
        }
        if (!Strings.isNullOrEmpty(pesel)) {
            // The PESEL must be exactly eleven digits. A ten-digit value adds a warning but is
            // still written.
            if (!pesel.matches("[0-9]{11}")) {
                dodajKomunikat("zbc.niepoprawnyPesel", imie, nazwisko);
            }
            osoba.setPESEL(pesel);
        } else if (!Strings.isNullOrEmpty(nrDokCudzoziemca)) {
            osoba.setNumerIdentyfikacyjnyObcokrajowca(nrDokCudzoziemca);
        }

        // The preferred address wins whenever it is present; the fallback is used only when the
        // preferred one is null.
        pl.ixranix.alimenty.model.Adres tmpAdres = null;
        if (adresZameldowania != null) {
            tmpAdres = adresZameldowania;
        } else if (adresZamieszkania != null) {
            tmpAdres = adresZamieszkania;
        }
        if (tmpAdres != null) {
            String kodPocztowy = trim(tmpAdres.getKodPocztowy());
            // Without a postal code the person is returned with no address at all, after a
            // warning.
            if (Strings.isNullOrEmpty(kodPocztowy)) {
                dodajKomunikat("zbc.brakKoduPocztowego", imie, nazwisko);
                return osoba;
            }
            Adres adres = objectFactory.createAdres();
            if (!Strings.isNullOrEmpty(tmpAdres.getPanstwo())) {
                Slowo panstwo = slowoDAO.znajdzPanstwoZeSlownikaMinisterialnegoNaPodstawieTTslownika(tmpAdres.getPanstwo());
                // An unknown country also returns the person without an address. This case is only
                // logged and does not go into komunikaty.
                if (panstwo == null) {
                    log.error("nie udalo się ustalic Panstwa dla osoby" + idOsoby + " kod panstwa: " + tmpAdres.getPanstwo());
                    return osoba;
                } else {
                    adres.setKraj(panstwo.getTekst());
                    // Only when the dictionary code equals POLSKA is the postal code checked
                    // against NN-NNN and written as KodPocztowy. Other countries get
                    // KodPocztowyInny with no format check.
                    if (POLSKA.equals(panstwo.getKod())) {
                        sprawdzKodPocztowy(imie, nazwisko, kodPocztowy);
                        adres.setKodPocztowy(kodPocztowy);
                    } else {
                        adres.setKodPocztowyInny(kodPocztowy);
                    }
                }
            } else {
                // An address without a country is written as Polish and gets the same postal-code
                // check.
                adres.setKraj("Polska");
                adres.setKodPocztowy(kodPocztowy);
                sprawdzKodPocztowy(imie, nazwisko, kodPocztowy);
            }
            String miejscowosc = trim(tmpAdres.getMiejscowosc());
            // Locality is required and must have 2 to 56 characters; unlike the optional fields
            // below, a missing value is also reported.
            if (Strings.isNullOrEmpty(miejscowosc) || miejscowosc.length() < 2 || miejscowosc.length() > 56){
                dodajKomunikat("zbc.niepoprawnaMiejscowosc", miejscowosc, imie, nazwisko);
            }
            adres.setMiejscowosc(miejscowosc);
            String nrDomu = trim(tmpAdres.getNrDomu());
            // House number is required and may have at most 9 characters.
            if (Strings.isNullOrEmpty(nrDomu) || nrDomu.length() > 9) {
                dodajKomunikat("zbc.niepoprawnyNrDomu", nrDomu, imie, nazwisko);
            }
            adres.setNumerDomu(nrDomu);
            String nrLokalu = trim(tmpAdres.getNrLokalu());
            // Flat number, post office and street are optional. They are checked only when present
            // and written only when non-empty.
            if (!Strings.isNullOrEmpty(nrLokalu) && nrLokalu.length() > 10) {
                dodajKomunikat("zbc.niepoprawnyNrLokalu", nrLokalu, imie, nazwisko);
            }
            if (!Strings.isNullOrEmpty(nrLokalu)) {
                adres.setNumerLokalu(nrLokalu);
            }
            String poczta = trim(tmpAdres.getPoczta());
            if (!Strings.isNullOrEmpty(poczta) && (poczta.length() < 2 || poczta.length() > 56)) {
                dodajKomunikat("zbc.niepoprawnaPoczta", poczta, imie, nazwisko);
            }
            if (!Strings.isNullOrEmpty(poczta)) {
                adres.setPoczta(poczta);
            }
            String ulica = trim(tmpAdres.getUlica());
            if (!Strings.isNullOrEmpty(ulica) && ulica.length() > 65) {
                dodajKomunikat("zbc.niepoprawnaUlica", ulica, imie, nazwisko);
            }
            if (!Strings.isNullOrEmpty(ulica)) {
                adres.setUlica(ulica);
            }
            // The address goes into AdresZameldowania whenever the preferred address existed, and
            // into AdresZamieszkania otherwise, matching the choice of tmpAdres.
            if (adresZameldowania != null) {
                osoba.setAdresZameldowania(adres);
            } else {
                osoba.setAdresZamieszkania(adres);
            }
        }
        return osoba;
    }

    /**
     * Checks two digits, a hyphen and three digits. 00-950 passes, while 00950 adds
     * zbc.niepoprawnyKodPocztowy.
     */
    private void sprawdzKodPocztowy(String imie, String nazwisko, String kodPocztowy) {
        if (!kodPocztowy.matches("\\d{2}-\\d{3}")) {
            dodajKomunikat("zbc.niepoprawnyKodPocztowy", kodPocztowy, imie, nazwisko);
        }
    }

    /**
     * Adds a Dluznik linking debtor and beneficiary for each row. Rows are not grouped here, so a
     * debtor with two beneficiaries gets two entries. The section is attached only when there are
     * rows.
     */
    private void generujDluznikow() {
        SimpleDateFormat format = getSimpleDateFormat();
        log.debug("rozpoczynam generowanie dluznikow: " + format.format(new Date()));
        List<Map<String, Object>> dluznicy = generatorZbioruDAO.dluznicy(dataPoczatku, dataKonca);
        if (!dluznicy.isEmpty()) {
            dluznicyXML = objectFactory.createZbioryCentralneDluznicy();
            getZbioryCentralne().setDluznicy(dluznicyXML);
        }
        for (Map<String, Object> dluznik : dluznicy) {
            Integer idDluznika = (Integer) dluznik.get("ID");
            Integer idUprawnionego = (Integer) dluznik.get("OSOBA_ID");
            Dluznik dluznikXML = objectFactory.createDluznik();
            dluznikXML.setDLUZNIKOSOBAID(osobyDanePodstawoweMapa.get(idDluznika));
            dluznikXML.setBENEFICJENTOSOBAID(osobyDanePodstawoweMapa.get(idUprawnionego));
            dluznicyXML.getDluznik().add(dluznikXML);
        }
        log.debug("koncze generowanie dluznikow: " + format.format(new Date()));
    }

    /**
     * For each consecutive debtor group, collects the actions in the quarter from correspondence,
     * debtor-related applications and BIG exports. The section is attached even when no action is
     * found.
     */
    private void generujDzialaniaWobecDluznikow() {
        SimpleDateFormat format = getSimpleDateFormat();
        log.debug("rozpoczynam generowanie dzialan wobec dluznikow: " + format.format(new Date()));
        if (dzialaniaXML == null) {
            dzialaniaXML = objectFactory.createZbioryCentralneDzialania();
            getZbioryCentralne().setDzialania(dzialaniaXML);
        }
        List<Map<String, Object>> dluznicy = generatorZbioruDAO.dluznicy(dataPoczatku, dataKonca);
        Integer idPoprzedniegoDluznika = null;
        for (Map<String, Object> dluznik : dluznicy) {
            Integer idDluznika = (Integer) dluznik.get("ID");
            if (czyNowyObiekt(idPoprzedniegoDluznika, idDluznika)) {
                //korespondencja, wnioski w sprawie dluznika, eksport do BIG
                generujDzialaniaWobecDluznikaZKorespondencji(idDluznika);
                generujDzialaniaWobecDluznikaZWnioskuWsDluznika(idDluznika);
                generujDzialaniaWobecDluznikaZEksportuDoBIG(idDluznika);
            }
            idPoprzedniegoDluznika = idDluznika;
        }
        log.debug("koncze generowanie dzialan wobec dluznikow: " + format.format(new Date()));
    }

    /**
     * Each export sent in the quarter becomes an action with the fixed PRZEKAZANIE_INFO_DO_BIG
     * code, and its id ends in BIG, e.g. ID_15BIG.
     */
    private void generujDzialaniaWobecDluznikaZEksportuDoBIG(Integer idDluznika) {
        List<Map<String, Object>> dzialania = generatorZbioruDAO.dzialaniaWobecDluznikaZBIG(idDluznika, dataPoczatku, dataKonca);
        for (Map<String, Object> dzialanie : dzialania) {
            Long id = (Long) dzialanie.get("ID");
            Date data = (Date) dzialanie.get("DATA_WYSLANIA");
            Dzialanie dzialanieXML = objectFactory.createDzialanie();
            dzialanieXML.setDataDzialania(zDaty(data));
            dzialanieXML.setIDDZIALANIE(idElementu(id) + "BIG");
            dzialanieXML.setIDOSOBY(osobyDanePodstawoweMapa.get(idDluznika));
            dzialanieXML.setIDKODTYPUDZIALAN(PRZEKAZANIE_INFO_DO_BIG);
            dzialaniaXML.getDzialaniaWobecDluznikow().add(dzialanieXML);
        }
    }

    /**
     * The application type becomes the action code. Ids end in WN with no underscore, e.g. ID_8WN,
     * so they differ from the ID_8_WN of application elements.
     */
    private void generujDzialaniaWobecDluznikaZWnioskuWsDluznika(Integer idDluznika) {
        List<Map<String, Object>> dzialaniaZWniosku = generatorZbioruDAO
                .dzialaniaWobecDluznikaZWnioskuWsDluznika(idDluznika, dataPoczatku, dataKonca);
        for (Map<String, Object> dzialanie : dzialaniaZWniosku) {
            Integer id = (Integer) dzialanie.get("ID");
            Date data = (Date) dzialanie.get("DATA_WNIOSKU");
            String kod = (String) dzialanie.get("RODZAJ_WNIOSKU");
            Dzialanie dzialanieXML = objectFactory.createDzialanie();
            dzialanieXML.setDataDzialania(zDaty(data));
            dzialanieXML.setIDDZIALANIE(idElementu(id) + "WN");
            dzialanieXML.setIDOSOBY(osobyDanePodstawoweMapa.get(idDluznika));
            // trim removes surrounding spaces from the stored code before it is written.
            dzialanieXML.setIDKODTYPUDZIALAN(kod.trim());
            dzialaniaXML.getDzialaniaWobecDluznikow().add(dzialanieXML);
        }
    }

    /**
     * The message type becomes the action code, and ids end in KOR.
     */
    private void generujDzialaniaWobecDluznikaZKorespondencji(Integer idDluznika) {
        List<Map<String, Object>> dzialaniaZKorespondencji = generatorZbioruDAO
                .dzialaniaWobecDluznikaZkorespondencji(idDluznika, dataPoczatku, dataKonca);
        for (Map<String, Object> dzialanie : dzialaniaZKorespondencji) {
            Integer id = (Integer) dzialanie.get("ID");
            Date data = (Date) dzialanie.get("DATA_NADANIA");
            String kod = (String) dzialanie.get("RODZAJ_WIADOMOSCI");
            Dzialanie dzialanieXML = objectFactory.createDzialanie();
            dzialanieXML.setDataDzialania(zDaty(data));
            dzialanieXML.setIDDZIALANIE(idElementu(id) + "KOR");
            dzialanieXML.setIDKODTYPUDZIALAN(kod.trim());
            dzialanieXML.setIDOSOBY(osobyDanePodstawoweMapa.get(idDluznika));
            dzialaniaXML.getDzialaniaWobecDluznikow().add(dzialanieXML);
        }
    }

    /**
     * Builds the family of one application from its person rows. The first row creates a
     * CzlonekRodzinyType with id ID_<application>_RODZ and that row's family type, and every row
     * adds a member. The family is registered in rodzinaMapa, which the caller reads right after.
     * An application without rows leaves no family there.
     */
    private void generujSkladRodziny(Integer idWniosku) {
        List<Map<String, Object>> skladRodziny
                = generatorZbioruDAO.wniosekOsobaDlaWniosku(dataPoczatku, dataKonca, idWniosku);
        // The section is created on the first application that has members and is then shared by
        // all later ones.
        if (!skladRodziny.isEmpty() && skladRodzinyXML == null) {
            skladRodzinyXML = objectFactory.createZbioryCentralneSkladRodziny();
            zbioryCentralneXML.setSkladRodziny(skladRodzinyXML);
        }
        CzlonekRodzinyType rodzina = null;
        for (Map<String, Object> pozycja : skladRodziny) {
            Integer idWierzycielaZWniosku = (Integer) pozycja.get("WIERZYCIEL_ID");
            Integer idOsoby = (Integer) pozycja.get("OSOBA_ID");
            String rodzajPokrewienstwa = (String) pozycja.get("STOPIEN_POKREWIENSTWA");
            String typRodziny = (String) pozycja.get("TYP_RODZINY");
            // The family type comes from the first row only; values on later rows are ignored.
            if (rodzina == null) {
                String idRodziny = pobierzIdRodziny(idWniosku);
                rodzina = objectFactory.createCzlonekRodzinyType();
                rodzina.setIDRODZINA(idRodziny);
                rodzina.setKODTYPURODZINY(typRodziny);
                rodzina.setIDWNIOSEK(wnioskiMapa.get(idWniosku));
                skladRodzinyXML.getRodzina().add(rodzina);
                rodzinaMapa.put(idRodziny, rodzina);
            }
            String kodRodzajuOsoby = "702"; //poza wierzycielem zawsze przyjmuj 702
            if (czyWierzyciel(idWierzycielaZWniosku, idOsoby)) {
                kodRodzajuOsoby = "701";
            }
            CzlonekRodzinyType.CzlonekRodziny czlonekRodzinyXML = objectFactory.createCzlonekRodzinyTypeCzlonekRodziny();
            rodzina.getCzlonekRodziny().add(czlonekRodzinyXML);
            czlonekRodzinyXML.setIDOSOBA(osobyDanePodstawoweMapa.get(idOsoby));
            czlonekRodzinyXML.setKODRODZAJUOSOBY(kodRodzajuOsoby);
            czlonekRodzinyXML.setKODSTOPNIAPOKREWIENSTWA(rodzajPokrewienstwa);
        }
    }

    /**
     * Shared by generujSkladRodziny and the family-income code so both build the same key;
     * application 5 gives ID_5_RODZ.
     */
    private String pobierzIdRodziny(@NonNull Integer idWniosku) {
        return idElementu(idWniosku) + "_RODZ";
    }

    /**
     * Adds one DluznikSzczegoly per certificate row, with month, year and six amounts in grosze.
     * The refund, remission and expiry amounts are always written as zero.
     */
    private void generujDluznicySzczegoly() {
        SimpleDateFormat format = getSimpleDateFormat();
        log.debug("rozpoczynam generowanie dluznikow - szczegoly: " + format.format(new Date()));

        List<Map<String, Object>> zaswiadczenia = generatorZbioruDAO.zaswiadczeniaOBezskutecznosci(dataPoczatku, dataKonca);

        if (dluznicySzczegolyXML == null) {

            dluznicySzczegolyXML = objectFactory.createZbioryCentralneDluznicySzczegoly();
            getZbioryCentralne().setDluznicySzczegoly(dluznicySzczegolyXML);
        }
        for (Map<String, Object> zaswiadczenie : zaswiadczenia) {
            Integer idDluznika = (Integer) zaswiadczenie.get("DLUZNIK_ID");
            Integer rok = (Integer) zaswiadczenie.get("ROK");
            Integer miesiac = (Integer) zaswiadczenie.get("MIESIAC");
            BigDecimal kwotaZasadzonychAlimentow = (BigDecimal) zaswiadczenie.get("KWOTA_ZASADZONYCH_ALIMENTOW");
            BigDecimal kwotaZobowiazan = (BigDecimal) zaswiadczenie.get("KWOTA_ZOBOWIAZAN");
            BigDecimal kwotaWyplaconychSwiadczenFA = (BigDecimal) zaswiadczenie.get("KWOTA_WYPLACONYCH_SWIADCZEN_FA");
            BigDecimal kwotaWyplaconychZaliczek = (BigDecimal) zaswiadczenie.get("KWOTA_WYPLACONYCH_ZALICZEK");
            BigDecimal kwotaNaleznosciWierzyciela = (BigDecimal) zaswiadczenie.get("KWOTA_NALEZNOSCI_WIERZYCIELA");
            BigDecimal kwotaNaleznosciLikwidatora = (BigDecimal) zaswiadczenie.get("KWOTA_NALEZNOSCI_LIKWIDATORA");
            // A negative advance amount only adds a warning with the debtor's name from osobaDAO;
            // the negative value is still written below.
            if (kwotaWyplaconychZaliczek != null && kwotaWyplaconychZaliczek.doubleValue() < 0) {
                pl.ixranix.alimenty.model.Osoba dluznik = osobaDAO.znajdzPoId(idDluznika);
                dodajKomunikat("zbc.niepoprawnaKwotaZaliczek", dluznik.getImie(), dluznik.getNazwisko());
            }
            DluznikSzczegolyType dluznikSzczegoly = objectFactory.createDluznikSzczegolyType();
            dluznikSzczegoly.setMiesiac(miesiac);
            dluznikSzczegoly.setRok(rok);
            dluznikSzczegoly.setDLUZNIKOSOBAID(osobyDanePodstawoweMapa.get(idDluznika));
            dluznikSzczegoly.setKWOTANALEZNOSCILIKWIDATORA(kwota(kwotaNaleznosciLikwidatora));
            dluznikSzczegoly.setKWOTANALEZNOSCIWIERZYCIELA(kwota(kwotaNaleznosciWierzyciela));
            dluznikSzczegoly.setKWOTAWYPLACONYCHSWIADCZENZFA(kwota(kwotaWyplaconychSwiadczenFA));
            dluznikSzczegoly.setKWOTAWYPLACONYCHZALICZEK(kwota(kwotaWyplaconychZaliczek));
            dluznikSzczegoly.setKWOTAZASADZONYCHALIMENTOW(kwota(kwotaZasadzonychAlimentow));
            dluznikSzczegoly.setKWOTAZOBOWIAZAN(kwota(kwotaZobowiazan));
            dluznikSzczegoly.setKWOTAZWROTY(BigInteger.ZERO);
            dluznikSzczegoly.setKWOTAUMORZENIA(BigInteger.ZERO);
            dluznikSzczegoly.setKWOTAWYGASZENIA(BigInteger.ZERO);
            dluznicySzczegolyXML.getDluznikSzczegoly().add(dluznikSzczegoly);
        }
        log.debug("koncze generowanie dluznikow - szczegoly: " + format.format(new Date()));
    }

    /**
     * Adds one ZwrotyNaleznosci entry per refund row of the quarter: payment date, debtor
     * reference, refund type and amount in grosze.
     */
    private void generujZwrotyDluznikow() {
        SimpleDateFormat format = getSimpleDateFormat();
        log.debug("rozpoczynam generowanie zwrotow dluznikow: " + format.format(new Date()));
        List<Map<String, Object>> zwrotyDluznikow = generatorZbioruDAO.zwrotyDluznikow(dataPoczatku, dataKonca);

        if (zwrotyNaleznosciXML == null) {
            zwrotyNaleznosciXML = objectFactory.createZbioryCentralneZwrotyNaleznosci();
            getZbioryCentralne().setZwrotyNaleznosci(zwrotyNaleznosciXML);
        }

        for (Map<String, Object> zwroty : zwrotyDluznikow) {
            Integer idDluznika = (Integer) zwroty.get("ID_DLUZNIKA");
            String typZwrotu = (String) zwroty.get("TYP_ZWROTU");
            Date dataWplaty = (Date) zwroty.get("DATA_WPLATY");
            BigDecimal kwota = (BigDecimal) zwroty.get("KWOTA");

            ZwrotyNaleznosciType zwrotNaleznosciXML = objectFactory.createZwrotyNaleznosciType();
            zwrotNaleznosciXML.setDATAZWROTU(zDaty(dataWplaty));
            zwrotNaleznosciXML.setDLUZNIKOSOBAID(osobyDanePodstawoweMapa.get(idDluznika));
            zwrotNaleznosciXML.setKODRODZAJUZWROTUNALEZNOSCI(typZwrotu);
            zwrotNaleznosciXML.setKWOTAZWROTU(kwota(kwota));
            zwrotyNaleznosciXML.getZwrotyNaleznosci().add(zwrotNaleznosciXML);

        }
        log.debug("koncze generowanie zwrotow dluznikow: " + format.format(new Date()));
    }

    /**
     * Processes application rows grouped by W_ID. The first row of an application creates the
     * Wniosek, its family through generujSkladRodziny and its DochodRodziny, and resets the
     * per-application maps of seen ids. Every row may then carry income, ineffectiveness and
     * other-income certificates. Each certificate id is handled once per application, because one
     * id can repeat across rows of the same application.
     */
    private void generujWnioskiSkladRodzinyDochody() {
        SimpleDateFormat format = getSimpleDateFormat();
        log.debug("rozpoczynam generowanie wnioskow skladow rodzin i dochodow: " + format.format(new Date()));
        List<Map<String, Object>> wnioski = generatorZbioruDAO.wnioski(dataPoczatku, dataKonca);
        // Applications, family incomes and personal incomes are created together, so
        // dochodyRodzinXML and dochodyOsobXML exist whenever wnioskiXML does.
        if (wnioskiXML == null) {
            wnioskiXML = objectFactory.createZbioryCentralneWnioski();
            zbioryCentralneXML.setWnioski(wnioskiXML);
            dochodyRodzinXML = objectFactory.createZbioryCentralneDochodyRodzin();
            zbioryCentralneXML.setDochodyRodzin(dochodyRodzinXML);
            dochodyOsobXML = objectFactory.createZbioryCentralneDochodyOsob();
            zbioryCentralneXML.setDochodyOsob(dochodyOsobXML);
        }
        Integer idPoprzedniegoWniosku = null;
        Wniosek wniosekAktualnyXML = null;
        Map<Integer, Boolean> zasDochodoweMapa = null;
        Map<Integer, Boolean> zasOBezskutecznosciMapa = null;
        Map<Integer, Boolean> uzyskanyMapa = null;
        Map<Integer, Boolean> utraconyMapa = null;
        Map<Integer, Boolean> innyMapa = null;
        DochodRodziny aktualnyDochodRodziny = null;

        for (Map<String, Object> wniosek : wnioski) {
            Integer idWniosku = (Integer) wniosek.get("W_ID");
            if (czyNowyObiekt(idPoprzedniegoWniosku, idWniosku)) {
                String rodzajWniosku = (String) wniosek.get("W_RODZAJ");
                Date dataZlozenia = (Date) wniosek.get("W_DATA_ZLOZENIA");
                // Without a stored income year the query gives the year before the application's period, as the application form sets it.
                int rokZaswiadczenia = (Integer) wniosek.get("DOCHOD_ZA_ROK");
                BigDecimal kwotaAlimentow = (BigDecimal) wniosek.get("W_KWOTA_ALIMENTOW");
                BigDecimal dochodUzyskanyMiesiecznie = (BigDecimal) wniosek.get("W_DOCHOD_UZYSKANY_MIESIECZNIE");
                BigDecimal dochodUtraconyMiesiecznie = (BigDecimal) wniosek.get("W_DOCHOD_UTRACONY_MIESIECZNIE");
                BigDecimal oplataZaInstytucje = (BigDecimal) wniosek.get("W_OPLATA_INSTYTUCJE");
                BigDecimal dochodRoczny = (BigDecimal) wniosek.get("DOCHOD_ROCZNY");
                BigDecimal dochodNaOsobe = (BigDecimal) wniosek.get("DOCHOD_NA_OSOBE");

                wniosekAktualnyXML = objectFactory.createWniosek();
                wniosekAktualnyXML.setIDWNIOSEK(idElementu(idWniosku) + "_WN");
                wniosekAktualnyXML.setDataZlozeniaWniosku(zDaty(dataZlozenia));
                wniosekAktualnyXML.setKODRODZAJUWNIOSKU(rodzajWniosku);
                // kwotaDochoduZWniosku converts to grosze and warns on negatives with the
                // application number. The same amounts feed both the Wniosek and the
                // DochodRodziny.
                wniosekAktualnyXML.setKWOTAALIMENTOW(kwotaDochoduZWniosku(kwotaAlimentow, idWniosku));
                wniosekAktualnyXML.setDOCHODUZYSKANYMIESIECZNIE(kwotaDochoduZWniosku(dochodUzyskanyMiesiecznie, idWniosku));
                wniosekAktualnyXML.setDOCHODUTRACONYMIESIECZNIE(kwotaDochoduZWniosku(dochodUtraconyMiesiecznie, idWniosku));

                wnioskiXML.getWniosek().add(wniosekAktualnyXML);
                // Registered before generujDecyzje runs, which links decisions to applications
                // through this map.
                wnioskiMapa.put(idWniosku, wniosekAktualnyXML);
                // Called before the DochodRodziny is built, because that step needs the family
                // this call puts into rodzinaMapa.
                generujSkladRodziny(idWniosku);
                aktualnyDochodRodziny = objectFactory.createDochodRodziny();
                aktualnyDochodRodziny.setIDWNIOSEK(wniosekAktualnyXML);
                String idRodziny = pobierzIdRodziny(idWniosku);
                aktualnyDochodRodziny.setIDDOCHODRODZINY(idElementu(idWniosku) + "_DOCHRODZ");
                CzlonekRodzinyType rodzina = rodzinaMapa.get(idRodziny);
                // Without person rows for the application no family exists, and this throws and
                // stops the run.
                if (rodzina == null) {
                    throw new RuntimeException("Uwaga dla wniosku o id: " + idWniosku + " nie udało sie ustalić składku rodziny ponieważ brak " +
                            "dla tego wniosku rekordów w tabeli wniosek_osoba");
                }
                aktualnyDochodRodziny.setIDRODZINA(rodzina);
                aktualnyDochodRodziny.setKwotaAlimentowSwiadczonych(kwotaDochoduZWniosku(kwotaAlimentow, idWniosku));
                aktualnyDochodRodziny.setKwotaOplatZaPlacowki(kwotaDochoduZWniosku(oplataZaInstytucje, idWniosku));
                aktualnyDochodRodziny.setKwotaDochoduUtraconego(kwotaDochoduZWniosku(dochodUtraconyMiesiecznie, idWniosku));
                aktualnyDochodRodziny.setKwotaDochoduUzyskanego(kwotaDochoduZWniosku(dochodUzyskanyMiesiecznie, idWniosku));
                aktualnyDochodRodziny.setRokDochodu(rokZaswiadczenia);
                aktualnyDochodRodziny.setKwotaDochoduRocznegoBrutto(kwotaDochoduZWniosku(dochodRoczny, idWniosku));
                aktualnyDochodRodziny.setKwotaMiesiecznegoDochodu(kwotaDochoduZWniosku(dochodNaOsobe, idWniosku));
                dochodyRodzinXML.getDochodRodziny().add(aktualnyDochodRodziny);
                // New maps for each application, so a certificate id is de-duplicated only within
                // its own application.
                zasDochodoweMapa = new HashMap<>();
                zasOBezskutecznosciMapa = new HashMap<>();
                uzyskanyMapa = new HashMap<>();
                utraconyMapa = new HashMap<>();
                innyMapa = new HashMap<>();

            }
            //zalaczniki
            Integer idZasDochodowego = (Integer) wniosek.get("ID_ZAS_DOCHODOWEGO");
            // zasDochodoweMapa is non-null here, because the first row always opens an application
            // and creates the maps.
            if (idZasDochodowego != null && !zasDochodoweMapa.containsKey(idZasDochodowego)) {
                zasDochodoweMapa.put(idZasDochodowego, true);
                BigDecimal podatek = (BigDecimal) wniosek.get("ZD_PODATEK");
                BigDecimal ryczalt = (BigDecimal) wniosek.get("ZD_RYCZALT");
                BigDecimal skladkaSpoleczna = (BigDecimal) wniosek.get("ZD_SKLADKA_SPOLECZNA");
                BigDecimal skladkaZdrowotna = (BigDecimal) wniosek.get("ZD_SKLADKA_ZDROWOTNA");
                BigDecimal zasadyOgolne = (BigDecimal) wniosek.get("ZD_ZASADY_OGOLNE");
                BigDecimal inne = (BigDecimal) wniosek.get("ZD_INNE");
                Integer typRyczaltu = (Integer) wniosek.get("ZD_TYP_RYCZALTU");
                Integer idOsoby = (Integer) wniosek.get("ZD_ID_OSOBY");
                OsobaDaneStatystyczne osoba = osobyDanePodstawoweMapa.get(idOsoby);
                if (osoba == null) {
                    // osoby brak w zbiorze - dane pobierane z bazy i dopisywane
                    log.warn("dla dochodu powiązanego z osobą o id:" + idOsoby + " idWniosku: " + idWniosku + "nie udało się" +
                            " odnaleźć osoby w mapie.");
                    // The person is added to the map, the basic-data section and the detailed
                    // section. Later references to the same id then resolve, and the person gets
                    // the permanent-residence address like other persons.
                    pl.ixranix.alimenty.model.Osoba osobaZBazy = osobaDAO.znajdzPoId(idOsoby);
                    Integer plec = osobaZBazy.getPlec() != null ? osobaZBazy.getPlec().getValue() : null;
                    pl.ixranix.alimenty.model.Adres adres = adresDAO.znajdzAdresPobytuStalegoOsoby(idOsoby);
                    osoba = utworzDanePodstawowe(osobaZBazy.getId(), osobaZBazy.getObywatelstwo(),
                            osobaZBazy.getDataUrodzenia(), osobaZBazy.getStanCywilny(), plec);
                    osobyDanePodstawoweMapa.put(osobaZBazy.getId(), osoba);
                    Osoba pelneDaneOsoby = utworzPelneDaneOsoby(osobaZBazy.getId(), osobaZBazy.getImie(),
                            osobaZBazy.getNazwisko(), osobaZBazy.getPesel(), osobaZBazy.getNrDokCudzoziemca(), adres, null);
                    osobyDanePodstawoweXML.getOsoba().add(osoba);
                    osobyXML.getOsoba().add(pelneDaneOsoby);
                }
                // General-rules income above zero yields attachment 701x with NUMERZASWIADCZENIA
                // set to BRAK and the same person in both person slots. It also adds a matching
                // DochodOsoby of the general-rules type.
                if ((zasadyOgolne != null && zasadyOgolne.doubleValue() > 0)) {
                    ZalacznikWniosku zalacznik2 = objectFactory.createZalacznikWniosku();
                    zalacznik2.setKODRODZAJUZALACZNIKA("701x");
                    zalacznik2.setNUMERZASWIADCZENIA("BRAK");
                    zalacznik2.setDANEPODATNIKAID(osoba);
                    zalacznik2.setDANEMALZONKAID(osoba);
                    zalacznik2.setKWOTADOCHODU(kwotaDochoduZWniosku(zasadyOgolne, idWniosku));
                    zalacznik2.setKWOTANALEZNYPODATEK(kwotaDochoduZWniosku(podatek, idWniosku));
                    zalacznik2.setKWOTASKLADKIUBEZPIECZENIESPOLECZNE(kwotaDochoduZWniosku(skladkaSpoleczna, idWniosku));
                    wniosekAktualnyXML.getZalacznik().add(zalacznik2);
                    DochodOsoby zasadyOgolneDochodOsoby = objectFactory.createDochodOsoby();
                    zasadyOgolneDochodOsoby.setIDDOCHODRODZINY(aktualnyDochodRodziny);
                    zasadyOgolneDochodOsoby.setIDOSOBA(osoba);
                    zasadyOgolneDochodOsoby.setIDWNIOSEK(wniosekAktualnyXML);
                    // Ta sama wartosc co wyzej przy tworzeniu DochodRodziny
                    zasadyOgolneDochodOsoby.setRokDochodu(aktualnyDochodRodziny.getRokDochodu());
                    DochodOsoby.TypDochodu typDochodu = objectFactory.createDochodOsobyTypDochodu();
                    // The general-rules type is marked by an element with empty text content.
                    typDochodu.setNaZasadachOgolnych(objectFactory.createDochodOsobyTypDochoduNaZasadachOgolnych(""));
                    zasadyOgolneDochodOsoby.setTypDochodu(typDochodu);
                    zasadyOgolneDochodOsoby.setKwotaDochodu(kwotaDochoduZWniosku(zasadyOgolne, idWniosku));
                    dochodyOsobXML.getDochodOsoby().add(zasadyOgolneDochodOsoby);
                }
                // Lump-sum income above zero yields attachment 702x. A DochodOsoby is added only
                // when ZD_TYP_RYCZALTU is above zero, and that number, as text, becomes the
                // lump-sum code.
                if (ryczalt != null && ryczalt.doubleValue() > 0) {
                    ZalacznikWniosku zalacznik3 = objectFactory.createZalacznikWniosku();
                    zalacznik3.setKODRODZAJUZALACZNIKA("702x");
                    zalacznik3.setDANEPODATNIKAID(osobyDanePodstawoweMapa.get(idOsoby));
                    zalacznik3.setKWOTADOCHODU(kwotaDochoduZWniosku(ryczalt, idWniosku));
                    zalacznik3.setKWOTANALEZNYPODATEK(kwotaDochoduZWniosku(podatek, idWniosku));
                    zalacznik3.setKWOTASKLADKIUBEZPIECZENIESPOLECZNE(kwotaDochoduZWniosku(skladkaSpoleczna, idWniosku));
                    zalacznik3.setKWOTASKLADKIUBEZPIECZENIEZDROWOTNE(kwotaDochoduZWniosku(skladkaZdrowotna, idWniosku));
                    wniosekAktualnyXML.getZalacznik().add(zalacznik3);
                    if (typRyczaltu != null && typRyczaltu > 0) {
                        DochodOsoby.TypDochodu typDochodu = objectFactory.createDochodOsobyTypDochodu();
                        DochodOsoby.TypDochodu.Ryczalt typDochoduRyczalt = objectFactory.createDochodOsobyTypDochoduRyczalt();
                        typDochoduRyczalt.setKODRODZAJURYCZALTUPODATKOWEGO(typRyczaltu.toString());
                        typDochodu.setRyczalt(typDochoduRyczalt);
                        DochodOsoby ryczaltDochodOsoby = objectFactory.createDochodOsoby();
                        ryczaltDochodOsoby.setIDDOCHODRODZINY(aktualnyDochodRodziny);
                        ryczaltDochodOsoby.setIDOSOBA(osobyDanePodstawoweMapa.get(idOsoby));
                        ryczaltDochodOsoby.setIDWNIOSEK(wniosekAktualnyXML);
                        ryczaltDochodOsoby.setKwotaDochodu(kwotaDochoduZWniosku(ryczalt, idWniosku));
                        ryczaltDochodOsoby.setTypDochodu(typDochodu);
                        // Ta sama wartosc co DochodRodziny.setRokDochodu
                        ryczaltDochodOsoby.setRokDochodu(aktualnyDochodRodziny.getRokDochodu());
                        dochodyOsobXML.getDochodOsoby().add(ryczaltDochodOsoby);
                    }
                }
                // Other income above zero yields attachment 703 only, without a DochodOsoby.
                if (inne != null && inne.doubleValue() > 0) {
                    ZalacznikWniosku zalacznik4 = objectFactory.createZalacznikWniosku();
                    zalacznik4.setKODRODZAJUZALACZNIKA("703");
                    zalacznik4.setDANEPODATNIKAID(osobyDanePodstawoweMapa.get(idOsoby));
                    zalacznik4.setKWOTADOCHODU(kwotaDochoduZWniosku(inne, idWniosku));
                    wniosekAktualnyXML.getZalacznik().add(zalacznik4);
                }
            }
            Integer idZasOBezskutecznosci = (Integer) wniosek.get("ZOB_ID");
            // Each ineffectiveness certificate yields attachment 711, linking debtor and
            // beneficiary, with the monthly alimony in grosze.
            if (idZasOBezskutecznosci != null && !zasOBezskutecznosciMapa.containsKey(idZasOBezskutecznosci)) {
                zasOBezskutecznosciMapa.put(idZasOBezskutecznosci, true);
                Integer idOsoby = (Integer) wniosek.get("ZOB_OSOBA_ID");
                Integer idDluznika = (Integer) wniosek.get("ZOB_DLUZNIK_ID");
                BigDecimal wysokoscAlimentow = (BigDecimal) wniosek.get("ZOB_WYSOKOSC_MIES");
                Date dataWyroku = (Date) wniosek.get("ZOB_DATA_WYROKU");
                ZalacznikWniosku zalacznik8 = objectFactory.createZalacznikWniosku();
                zalacznik8.setKODRODZAJUZALACZNIKA("711");
                zalacznik8.setDLUZNIKID(osobyDanePodstawoweMapa.get(idDluznika));
                zalacznik8.setBENEFICJENTOSOBAID(osobyDanePodstawoweMapa.get(idOsoby));
                zalacznik8.setWYSOKOSCZASADZONYCHALIMENTOWMIESIECZNIE(kwota(wysokoscAlimentow));
                // The enforcement start date is taken from ZOB_DATA_WYROKU; the element is optional
                // and the judgement date may be missing, so a null leaves it out.
                if (dataWyroku != null) {
                    zalacznik8.setDATAWSZCZECIAEGZEKUCJI(zDaty(dataWyroku));
                }
                wniosekAktualnyXML.getZalacznik().add(zalacznik8);
            }
            Integer idUzyskanego = (Integer) wniosek.get("ZDD_UZYSKANY_ID");
            // For a gained-income certificate, missing tax and contributions default to zero, so
            // the attachment writes 0 instead of leaving them out.
            if (idUzyskanego != null && !uzyskanyMapa.containsKey(idUzyskanego)) {
                uzyskanyMapa.put(idUzyskanego, true);
                Integer idOsoby = (Integer) wniosek.get("ZDD_UZYSKANY_ID_OSOBY");
                BigDecimal kwota = (BigDecimal) wniosek.get("ZDD_UZYSKANY_KWOTA");
                BigDecimal podatek = (BigDecimal) wniosek.get("ZDD_UZYSKANY_PODATEK");
                if (podatek == null) {
                    podatek = BigDecimal.ZERO;
                }
                BigDecimal spoleczna = (BigDecimal) wniosek.get("ZDD_SKLADKA_SPOLECZNA");
                if (spoleczna == null) {
                    spoleczna = BigDecimal.ZERO;
                }

                BigDecimal zdrowotna = (BigDecimal) wniosek.get("ZDD_SKLADKA_ZDROWOTNA");
                if (zdrowotna == null) {
                    zdrowotna = BigDecimal.ZERO;
                }
                String uzyskanyTytulem = (String) wniosek.get("ZDD_UZYSKANY_UZYSKANY_TYTULEM");

                // Attachment 709 needs an amount above zero. These amounts go through kwota
                // directly, so a negative tax or contribution here brings no warning.
                if (kwota != null && kwota.doubleValue() > 0) {
                    ZalacznikWniosku zalacznik5 = objectFactory.createZalacznikWniosku();
                    zalacznik5.setKODRODZAJUZALACZNIKA("709");
                    zalacznik5.setDANEPODATNIKAID(osobyDanePodstawoweMapa.get(idOsoby));
                    zalacznik5.setKWOTADOCHODU(kwota(kwota));
                    zalacznik5.setKWOTANALEZNYPODATEK(kwota(podatek));
                    zalacznik5.setKWOTASKLADKIUBEZPIECZENIESPOLECZNE(kwota(spoleczna));
                    wniosekAktualnyXML.getZalacznik().add(zalacznik5);

                    // A DochodOsoby of the gained-income type is added unless the title is empty
                    // or 704x.
                    if (!Strings.isNullOrEmpty(uzyskanyTytulem) && !"704x".equals(uzyskanyTytulem)) {
                        DochodOsoby.TypDochodu typDochodu = objectFactory.createDochodOsobyTypDochodu();
                        DochodOsoby.TypDochodu.UzyskanieDochodu typDochoduUzyskanie = objectFactory.createDochodOsobyTypDochoduUzyskanieDochodu();
                        typDochoduUzyskanie.setKODPOWODUUZYSKANIADOCHODU(uzyskanyTytulem);
                        typDochodu.setUzyskanieDochodu(typDochoduUzyskanie);
                        DochodOsoby uzyskanyDochodOsoby = objectFactory.createDochodOsoby();
                        // relacja z DochodRodziny
                        uzyskanyDochodOsoby.setIDDOCHODRODZINY(aktualnyDochodRodziny);
                        uzyskanyDochodOsoby.setIDOSOBA(osobyDanePodstawoweMapa.get(idOsoby));
                        uzyskanyDochodOsoby.setIDWNIOSEK(wniosekAktualnyXML);
                        uzyskanyDochodOsoby.setKwotaDochodu(kwota(kwota));
                        uzyskanyDochodOsoby.setTypDochodu(typDochodu);
                        // Ta sama wartosc co wyzej przy tworzeniu DochodRodziny
                        uzyskanyDochodOsoby.setRokDochodu(aktualnyDochodRodziny.getRokDochodu());
                        dochodyOsobXML.getDochodOsoby().add(uzyskanyDochodOsoby);
                    }
                }
                // A health contribution above zero adds attachment 710 even when the gained amount
                // was zero or missing.
                if (zdrowotna.doubleValue() > 0) {
                    ZalacznikWniosku zalacznik6 = objectFactory.createZalacznikWniosku();
                    zalacznik6.setKODRODZAJUZALACZNIKA("710");
                    zalacznik6.setDANEPODATNIKAID(osobyDanePodstawoweMapa.get(idOsoby));
                    zalacznik6.setKWOTASKLADKIUBEZPIECZENIEZDROWOTNE(kwotaDochoduZWniosku(zdrowotna, idWniosku));
                    wniosekAktualnyXML.getZalacznik().add(zalacznik6);
                }
            }
            Integer idUtraconego = (Integer) wniosek.get("ZDD_UTRACONY_ID");
            // Lost-income certificates add only a DochodOsoby, with the same title rules as gained
            // income; no attachment is written for them.
            if (idUtraconego != null && !utraconyMapa.containsKey(idUtraconego)) {
                utraconyMapa.put(idUtraconego, true);
                String utraconyTytulem = (String) wniosek.get("ZDD_UTRACONY_UTRACONY_TYTULEM");
                BigDecimal utraconyKwota = (BigDecimal) wniosek.get("ZDD_UTRACONY_KWOTA");
                Integer idOsoby = (Integer) wniosek.get("ZDD_UTRACONY_ID_OSOBY");
                if (utraconyKwota != null && !Strings.isNullOrEmpty(utraconyTytulem) && !"704x".equals(utraconyTytulem)) {
                    DochodOsoby.TypDochodu typDochodu = objectFactory.createDochodOsobyTypDochodu();
                    DochodOsoby.TypDochodu.UtrataDochodu typDochoduUtrata = objectFactory.createDochodOsobyTypDochoduUtrataDochodu();
                    typDochoduUtrata.setKODRODZAJUUTRATYDOCHODU(utraconyTytulem);
                    typDochodu.setUtrataDochodu(typDochoduUtrata);
                    DochodOsoby utraconyDochodOsoby = objectFactory.createDochodOsoby();
                    // relacja z DochodRodziny
                    utraconyDochodOsoby.setIDDOCHODRODZINY(aktualnyDochodRodziny);
                    utraconyDochodOsoby.setIDOSOBA(osobyDanePodstawoweMapa.get(idOsoby));
                    utraconyDochodOsoby.setIDWNIOSEK(wniosekAktualnyXML);
                    utraconyDochodOsoby.setKwotaDochodu(kwotaDochoduZWniosku(utraconyKwota, idWniosku));
                    utraconyDochodOsoby.setTypDochodu(typDochodu);
                    // Ta sama wartosc co wyzej przy tworzeniu DochodRodziny
                    utraconyDochodOsoby.setRokDochodu(aktualnyDochodRodziny.getRokDochodu());
                    dochodyOsobXML.getDochodOsoby().add(utraconyDochodOsoby);
                }
            }
            Integer idInnegoNiepodlegajacegoOpodatkowaniu = (Integer) wniosek.get("ZDD_INNY_ID");
            // Other non-taxed income adds a DochodOsoby with its income kind code when both amount
            // and kind are present; no attachment is written.
            if (idInnegoNiepodlegajacegoOpodatkowaniu != null && !innyMapa.containsKey(idInnegoNiepodlegajacegoOpodatkowaniu)) {
                innyMapa.put(idInnegoNiepodlegajacegoOpodatkowaniu, true);
                String rodzajDochodu = (String) wniosek.get("ZDD_INNY_RODZAJ_DOCHODU");
                BigDecimal kwota = (BigDecimal) wniosek.get("ZDD_INNY_KWOTA");
                Integer idOsoby = (Integer) wniosek.get("ZDD_INNY_ID_OSOBY");
                if (kwota != null && !Strings.isNullOrEmpty(rodzajDochodu)) {
                    DochodOsoby.TypDochodu typDochodu = objectFactory.createDochodOsobyTypDochodu();
                    DochodOsoby.TypDochodu.DochodNieopodatkowany typNieopodatkowany = objectFactory.createDochodOsobyTypDochoduDochodNieopodatkowany();
                    typNieopodatkowany.setKODRODZAJUDOCHODUBEZPODATKU(rodzajDochodu);
                    typDochodu.setDochodNieopodatkowany(typNieopodatkowany);
                    DochodOsoby nieopodatkowanyDochodOsoby = objectFactory.createDochodOsoby();
                    // relacja z DochodRodziny
                    nieopodatkowanyDochodOsoby.setIDDOCHODRODZINY(aktualnyDochodRodziny);
                    nieopodatkowanyDochodOsoby.setIDOSOBA(osobyDanePodstawoweMapa.get(idOsoby));
                    nieopodatkowanyDochodOsoby.setIDWNIOSEK(wniosekAktualnyXML);
                    nieopodatkowanyDochodOsoby.setKwotaDochodu(kwotaDochoduZWniosku(kwota, idWniosku));
                    nieopodatkowanyDochodOsoby.setTypDochodu(typDochodu);
                    // Ta sama wartosc co wyzej przy tworzeniu DochodRodziny
                    nieopodatkowanyDochodOsoby.setRokDochodu(aktualnyDochodRodziny.getRokDochodu());
                    dochodyOsobXML.getDochodOsoby().add(nieopodatkowanyDochodOsoby);
                }
            }
            // Remembered so the next row's grouping check can tell whether it belongs to this
            // application.
            idPoprzedniegoWniosku = idWniosku;
        }
        log.debug("koncze generowanie wnioskow skladow rodzin i dochodow: " + format.format(new Date()));
    }

    /**
     * True for the first row (no previous id) or when the id differs from the previous row's. For
     * example, ids 4, 4, 6 give true, false, true. Grouping is right only when rows of one object
     * are adjacent.
     */
    private boolean czyNowyObiekt(Integer idPoprzedniegoObiektu, Integer idObiektu) {
        return (idPoprzedniegoObiektu == null || !idPoprzedniegoObiektu.equals(idObiektu));
    }

    /**
     * Uses equals on the creditor id, so it expects WIERZYCIEL_ID to be present on every family
     * row.
     */
    private boolean czyWierzyciel(Integer idWierzycielaZWniosku, Integer idOsoby) {
        return idWierzycielaZWniosku.equals(idOsoby);
    }

    /**
     * Copies only year, month and day from the Date, read in the JVM's default time zone. Time and
     * zone are left undefined, so the value is a plain date. Calendar months start at 0, hence the
     * +1: a January date gives month 1.
     */
    private XMLGregorianCalendar zDaty(Date date) {
        DatatypeFactory factory;
        try {
            // A new factory is created on every call. A configuration failure becomes an unchecked
            // RuntimeException, so callers need no throws clause.
            factory = DatatypeFactory.newInstance();
        } catch (DatatypeConfigurationException e) {
            throw new RuntimeException(e);
        }
        Calendar c = Calendar.getInstance();
        c.setTime(date);
        XMLGregorianCalendar xmlGregorianCalendar = factory.newXMLGregorianCalendar();
        xmlGregorianCalendar.setYear(c.get(Calendar.YEAR));
        xmlGregorianCalendar.setMonth(c.get(Calendar.MONTH) + 1);
        xmlGregorianCalendar.setDay(c.get(Calendar.DAY_OF_MONTH));
        return xmlGregorianCalendar;
    }

    // kwota w groszach
    protected BigInteger kwota(BigDecimal kwota) {
        // Null stays null, so optional amounts are left out of the XML.
        if (kwota != null) {
            // Multiplies by 100 and rounds half up, i.e. away from zero: 12.345 becomes 1235 and
            // -0.005 becomes -1. After setScale(0) there is no fraction left, so toBigIntegerExact
            // cannot throw.
            return kwota.multiply(BigDecimal.valueOf(100)).setScale(0, RoundingMode.HALF_UP).toBigIntegerExact();

        } else {
            return null;
        }
    }

    /**
     * Applies the same conversion as kwota and adds a warning with the application number and the
     * creditor's name when the result is negative. The negative value is still returned. The
     * application is loaded through wniosekDAO only in that case.
     */
    private BigInteger kwotaDochoduZWniosku(BigDecimal kwotaDoZbioru, int idWniosku) {
        BigInteger kwota = kwota(kwotaDoZbioru);
        if (kwota != null && BigInteger.ZERO.compareTo(kwota) > 0) {
            pl.ixranix.alimenty.model.Wniosek wniosek = wniosekDAO.znajdzPoId(idWniosku);
            dodajKomunikat("zbc.dochodMniejszyOdZera", wniosek.getNr(), wniosek.getWierzyciel().getNazwiskoImie());
        }
        return kwota;
    }

    /**
     * Returns a new formatter on every call, so no formatter instance is shared between callers.
     */
    private SimpleDateFormat getSimpleDateFormat() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    }

    /**
     * Null or empty input gives null. Anything else is trimmed, so a value made only of spaces
     * becomes an empty string, not null.
     */
    public String trim(String toTrim) {
        if (!Strings.isNullOrEmpty(toTrim)) {
            return toTrim.trim();
        }
        return null;
    }

    /**
     * In-memory variant of generujPlik without schema or encryption. Every exception is wrapped in
     * RuntimeException, so the public caller declares none.
     */
    private ByteArrayOutputStream generujByteArrayOutputStream() {
        try {
            JAXBContext jaxbContext = JAXBContext.newInstance(ZbioryCentralne.class);
            Marshaller marshaller = jaxbContext.createMarshaller();

            DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
            dbf.setNamespaceAware(false);
            Document document = dbf.newDocumentBuilder().newDocument();
            marshaller.marshal(zbioryCentralneXML, document);
            ByteArrayOutputStream baos = new ByteArrayOutputStream();

            TransformerFactory transformerFactory = TransformerFactory.newInstance();
            Transformer transformer = transformerFactory.newTransformer();
            transformer.setOutputProperty(OutputKeys.INDENT, "yes");
            transformer.transform(new DOMSource(document), new StreamResult(baos));
            return baos;
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Records a warning as a LokalizowanyKomunikat with a message key and its parameters.
     * Generation continues, and the warnings are read through getKomunikaty.
     */
    private void dodajKomunikat(String komunikat, Object... params) {
        komunikaty.add(new LokalizowanyKomunikat(komunikat, params));
    }

}

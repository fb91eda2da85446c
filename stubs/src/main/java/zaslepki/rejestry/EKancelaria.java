package zaslepki.rejestry;

import java.time.LocalDate;
import java.time.LocalTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

import javax.jws.WebService;

import com.google.common.io.Files;

import pl.koszalin.zeto.ws.adas.*;

/**
 * Stand-in for ZETO's e-kancelaria (ADAS port): a small office register in memory. Incoming
 * documents are registered with their attachments and their sender as a client; an employee
 * lists the ones not yet received for his processes, receives them, and the first reception opens
 * a case for the document. Outgoing documents go into a case (a new one when none is given), get
 * a return receipt once sent (received three days after sending), cases keep their metrics, folder
 * location and descriptive data, and clients can be read and changed. Errors come back as
 * FaultCode and FaultMsg.
 */
@WebService(endpointInterface = "pl.koszalin.zeto.ws.adas.ADASWS", serviceName = "ADASWS", targetNamespace = ADASWS.NS)
public class EKancelaria implements ADASWS {

    static final String ODEBRANY = "O";
    static final String ZAKONCZONY = "Z";
    static final int DNI_DO_ODBIORU = 3;

    /** A document in the register. */
    static final class Dokument {
        int id;
        boolean przychodzacy;
        int idDziedzinowy;
        String system;
        String status;
        PrzyjecieOPS przyjecie;
        String wpisujacy;
        String znakPisma;
        final List<Integer> sprawy = new ArrayList<>();
        LocalDate dataWysylki;
    }

    private final AtomicInteger numery = new AtomicInteger(1000);
    private final Map<Integer, Dokument> dokumenty = new ConcurrentHashMap<>();
    private final Map<String, Zalacznik> zalaczniki = new ConcurrentHashMap<>();
    private final Map<Integer, SprawaOPS> sprawy = new ConcurrentHashMap<>();
    private final Map<Integer, Map<String, String>> opisySpraw = new ConcurrentHashMap<>();
    private final Map<Integer, Map<Integer, String>> metryki = new ConcurrentHashMap<>();
    private final Map<String, KlientOPS> klienci = new ConcurrentHashMap<>();

    // ----- documents taken in -----

    @Override
    public synchronized DodajDokumentPrzychOPSWrapper dodajDokumentPrzychOPS(DodajDokumentPrzychOPSParams p) {
        DodajDokumentPrzychOPSWrapper w = new DodajDokumentPrzychOPSWrapper();
        if (puste(p.getPRACOWNIK_WPISUJACY()) || p.getID_PROCESU() == null || !p.getID_PROCESU().matches("\\d+")) {
            return blad(w, 1, "Brak pracownika wpisującego lub identyfikatora procesu");
        }
        Dokument d = new Dokument();
        d.id = numery.incrementAndGet();
        d.przychodzacy = true;
        d.idDziedzinowy = p.getID_DZIEDZINOWY();
        d.system = p.getNAZWA_SYSTEMU();
        d.wpisujacy = p.getPRACOWNIK_WPISUJACY();
        KlientOPS klient = klient(p);
        PrzyjecieOPS przyjecie = new PrzyjecieOPS();
        przyjecie.setID_DOKUMENTU(d.id);
        przyjecie.setID_PROCESU(Integer.parseInt(p.getID_PROCESU()));
        przyjecie.setNAZWA_PROCESU(p.getTYTUL_PISMA());
        przyjecie.setID_KONTRAHENTA(Integer.parseInt(klient.getNUMER_KLIENTA()));
        przyjecie.setDATA_REJESTRACJI(p.getDATA_WPLYWU() != null ? p.getDATA_WPLYWU() : LocalDate.now());
        przyjecie.setCZAS_REJESTRACJI(p.getGODZINA_WPLYWU() != null ? p.getGODZINA_WPLYWU()
                : LocalTime.now().withNano(0).format(DateTimeFormatter.ISO_LOCAL_TIME));
        przyjecie.setMIASTO_KONTRAHENTA(p.getMIEJSCOWOSC_NADAWCY());
        przyjecie.setULICA_KONTRAHENTA(p.getULICA_NADAWCY());
        przyjecie.setNR_DOMU_KONTRAHENTA(p.getNR_DOMU_NADAWCY());
        przyjecie.setNR_LOKALU_KONTRAHENTA(p.getNR_LOKALU_NADAWCY());
        przyjecie.setKOD_POCZTOWY_KONTRAHENTA(p.getKOD_POCZTOWY_NADAWCY());
        przyjecie.setLISTA_ZALACZNIKOW(new PrzyjecieOPS.LISTA_ZALACZNIKOW());
        if (p.getZALACZNIKI() != null) {
            przyjecie.getLISTA_ZALACZNIKOW().getZALACZNIK().addAll(zapiszZalaczniki(d.id, p.getZALACZNIKI().getZALACZNIK()));
        }
        d.przyjecie = przyjecie;
        dokumenty.put(d.id, d);
        w.setLISTA_ID_DOK(new DodajDokumentPrzychOPSWrapper.LISTA_ID_DOK());
        w.getLISTA_ID_DOK().getID_DOK().add(d.id);
        return w;
    }

    @Override
    public synchronized PobierzPrzyjeciaOPSWrapper pobierzPrzyjeciaOPS(PobierzPrzyjeciaOPSParams p) {
        PobierzPrzyjeciaOPSWrapper w = new PobierzPrzyjeciaOPSWrapper();
        if (puste(p.getLOGIN_UZYTKOWNIKA())) {
            return blad(w, 1, "Brak loginu użytkownika");
        }
        w.setLISTA_PRZYJEC(new PobierzPrzyjeciaOPSWrapper.LISTA_PRZYJEC());
        for (Dokument d : dokumenty.values()) {
            if (!d.przychodzacy || ZAKONCZONY.equals(d.status)) {
                continue;
            }
            boolean dlaPracownika = p.getID_PROCESU().isEmpty()
                    ? p.getLOGIN_UZYTKOWNIKA().equals(d.wpisujacy)
                    : p.getID_PROCESU().contains(d.przyjecie.getID_PROCESU());
            if (dlaPracownika) {
                w.getLISTA_PRZYJEC().getPRZYJECIE().add(d.przyjecie);
            }
        }
        return w;
    }

    @Override
    public PobierzZalacznikOPSWrapper pobierzZalacznikOPS(PobierzZalacznikOPSParams p) {
        PobierzZalacznikOPSWrapper w = new PobierzZalacznikOPSWrapper();
        Zalacznik z = p.getNAZWA_ZALACZNIKA() == null ? null : zalaczniki.get(p.getNAZWA_ZALACZNIKA());
        if (z == null) {
            return blad(w, 2, "Nie znaleziono załącznika " + p.getNAZWA_ZALACZNIKA());
        }
        w.setZALACZNIK(z);
        return w;
    }

    @Override
    public synchronized ZmienStatusDokumentuOPSWrapper zmienStatusDokumentuOPS(ZmienStatusDokumentuOPSParams p) {
        ZmienStatusDokumentuOPSWrapper w = new ZmienStatusDokumentuOPSWrapper();
        Dokument d = dokumenty.get(p.getID_DOKUMENTU());
        if (d == null) {
            return blad(w, 3, "Nie istnieje dokument " + p.getID_DOKUMENTU());
        }
        if (!ODEBRANY.equals(p.getSTATUS_DOKUMENTU()) && !ZAKONCZONY.equals(p.getSTATUS_DOKUMENTU())) {
            return blad(w, 4, "Niepoprawny status dokumentu " + p.getSTATUS_DOKUMENTU());
        }
        if (puste(p.getLOGIN_UZYTKOWNIKA())) {
            return blad(w, 1, "Brak loginu użytkownika");
        }
        d.status = p.getSTATUS_DOKUMENTU();
        if (ZAKONCZONY.equals(d.status) && d.sprawy.isEmpty()) {
            SprawaOPS sprawa = nowaSprawa("FA", "5311", d.przyjecie.getNAZWA_PROCESU());
            d.sprawy.add(sprawa.getID_SPRAWY());
            d.znakPisma = sprawa.getZNAK_SPRAWY() + "." + d.id;
        }
        w.setZNAK_PISMA(d.znakPisma);
        w.setLISTA_SPRAW(new ZmienStatusDokumentuOPSWrapper.LISTA_SPRAW());
        d.sprawy.forEach(id -> w.getLISTA_SPRAW().getSPRAWA().add(sprawy.get(id)));
        return w;
    }

    @Override
    public PobierzListeSprawDokumentuOPSWrapper pobierzListeSprawDokumentuOPS(PobierzListeSprawDokumentuOPSParams p) {
        PobierzListeSprawDokumentuOPSWrapper w = new PobierzListeSprawDokumentuOPSWrapper();
        Dokument d = dokumenty.get(p.getIDENTYFIKATOR_DOKUMENTU());
        if (d == null) {
            return blad(w, 3, "Nie istnieje dokument " + p.getIDENTYFIKATOR_DOKUMENTU());
        }
        w.setLISTA_SPRAW(new PobierzListeSprawDokumentuOPSWrapper.LISTA_SPRAW());
        d.sprawy.forEach(id -> w.getLISTA_SPRAW().getSPRAWA().add(sprawy.get(id)));
        return w;
    }

    @Override
    public SprawdzIdDziedzinowyOPSWrapper sprawdzIdDziedzinowyOPS(SprawdzIdDziedzinowyOPSParams p) {
        SprawdzIdDziedzinowyOPSWrapper w = new SprawdzIdDziedzinowyOPSWrapper();
        boolean przychodzace = "P".equalsIgnoreCase(p.getKIERUNEK_PISMA());
        for (Dokument d : dokumenty.values()) {
            if (d.idDziedzinowy == p.getID_DZIEDZINOWY() && d.przychodzacy == przychodzace && Objects.equals(d.system, p.getNAZWA_SYSTEMU())) {
                w.setID_DOK(d.id);
            }
        }
        return w;
    }

    // ----- outgoing documents and return receipts -----

    @Override
    public synchronized DodajDokumentWychOPSWrapper dodajDokumentWychOPS(DodajDokumentWychOPSParams p) {
        DodajDokumentWychOPSWrapper w = new DodajDokumentWychOPSWrapper();
        if (!sprawy.containsKey(p.getID_SPRAWY())) {
            return blad(w, 6, "Nie istnieje sprawa " + p.getID_SPRAWY());
        }
        Dokument d = wychodzacy(p.getID_DZIEDZINOWY(), p.getNAZWA_SYSTEMU(), p.getSTATUS_PISMA(), p.getDATA_WYSYLKI(), p.getID_SPRAWY(),
                p.getZALACZNIKI() == null ? List.of() : p.getZALACZNIKI().getZALACZNIK());
        zamknij(p.getID_SPRAWY(), p.getZAMKNAC_SPRAWE());
        w.setID_DOK(d.id);
        return w;
    }

    @Override
    public synchronized DodajDokumentWychFAOPSWrapper dodajDokumentWychFAOPS(DodajDokumentWychFAOPSParams p) {
        DodajDokumentWychFAOPSWrapper w = new DodajDokumentWychFAOPSWrapper();
        int idSprawy = p.getID_SPRAWY();
        if (idSprawy == 0) {
            if (puste(p.getSYMBOL_KOM_SPRAWY()) || puste(p.getSYMBOL_RWA_SPRAWY())) {
                return blad(w, 6, "Bez sprawy potrzebne są symbole komórki i RWA nowej sprawy");
            }
            idSprawy = nowaSprawa(p.getSYMBOL_KOM_SPRAWY(), p.getSYMBOL_RWA_SPRAWY(), p.getTYTUL_PISMA()).getID_SPRAWY();
        } else if (!sprawy.containsKey(idSprawy)) {
            return blad(w, 6, "Nie istnieje sprawa " + idSprawy);
        }
        Dokument d = wychodzacy(p.getID_DZIEDZINOWY(), p.getNAZWA_SYSTEMU(), p.getSTATUS_PISMA(), p.getDATA_WYSYLKI(), idSprawy,
                p.getZALACZNIKI() == null ? List.of() : p.getZALACZNIKI().getZALACZNIK());
        zamknij(idSprawy, p.getZAMKNAC_SPRAWE());
        SprawaOPS s = sprawy.get(idSprawy);
        DodajDokumentWychFAOPSSprawa sprawa = new DodajDokumentWychFAOPSSprawa();
        sprawa.setID_SPRAWY(s.getID_SPRAWY());
        sprawa.setZNAK_SPRAWY(s.getZNAK_SPRAWY());
        sprawa.setID_RWA(s.getID_RWA());
        sprawa.setSYMBOL_RWA(s.getSYMBOL_RWA());
        sprawa.setID_KOMORKI(s.getID_KOMORKI());
        sprawa.setSYMBOL_KOMORKI(s.getSYMBOL_KOMORKI());
        sprawa.setSYMBOL_IDENTYFIKACYJNY(s.getSYMBOL_IDENTYFIKACYJNY());
        sprawa.setNR_KOLEJNY(s.getNR_KOLEJNY());
        sprawa.setROK_SPRAWY(s.getROK_SPRAWY());
        w.setID_DOK(d.id);
        w.setLISTA_SPRAW(new DodajDokumentWychFAOPSWrapper.LISTA_SPRAW());
        w.getLISTA_SPRAW().getSPRAWA().add(sprawa);
        return w;
    }

    @Override
    public PobierzZPOOPSWrapper pobierzZPOOPS(PobierzZPOOPSParams p) {
        PobierzZPOOPSWrapper w = new PobierzZPOOPSWrapper();
        Dokument d = p.getIDENTYFIKATOR() != null && p.getIDENTYFIKATOR().matches("\\d+") ? dokumenty.get(Integer.valueOf(p.getIDENTYFIKATOR())) : null;
        if (d == null || d.przychodzacy) {
            return blad(w, 3, "Nie istnieje dokument wychodzący " + p.getIDENTYFIKATOR());
        }
        w.setLISTA_ZPO(new PobierzZPOOPSWrapper.LISTA_ZPO());
        if (d.dataWysylki != null) {
            ZpoOPS zpo = new ZpoOPS();
            zpo.setID_POZYCJI(d.id);
            zpo.setNUMER_KOPERTY("K" + d.id);
            zpo.setKOD_KRESKOWY_KOPERTY(String.format("00659007734%09d", d.id));
            zpo.setDATA_WYSYLKI(d.dataWysylki);
            LocalDate odbior = d.dataWysylki.plusDays(DNI_DO_ODBIORU);
            zpo.setDATA_ODBIORU(odbior.isAfter(LocalDate.now()) ? null : odbior);
            w.getLISTA_ZPO().getZPO().add(zpo);
        }
        return w;
    }

    // ----- cases -----

    @Override
    public synchronized DodajMetrykeSprawyOPSWrapper dodajMetrykeSprawyOPS(DodajMetrykeSprawyOPSParams p) {
        DodajMetrykeSprawyOPSWrapper w = new DodajMetrykeSprawyOPSWrapper();
        if (!sprawy.containsKey(p.getID_SPRAWY())) {
            return blad(w, 6, "Nie istnieje sprawa " + p.getID_SPRAWY());
        }
        Map<Integer, String> metryka = metryki.computeIfAbsent(p.getID_SPRAWY(), k -> new ConcurrentHashMap<>());
        String wpis = p.getDATA_CZYNNOSCI() + " " + p.getOPIS_CZYNNOSCI() + " " + Objects.toString(p.getOPIS_DOKUMENTU_CZYNNOSCI(), "");
        switch (Objects.toString(p.getTYP_OPERACJI(), "")) {
            case "D":
                int id = numery.incrementAndGet();
                metryka.put(id, wpis);
                w.setID_POZ_METRYKI(id);
                return w;
            case "M":
            case "U":
                if (!metryka.containsKey(p.getID_POZ_METRYKI())) {
                    return blad(w, 7, "Nie istnieje pozycja metryki " + p.getID_POZ_METRYKI());
                }
                if ("M".equals(p.getTYP_OPERACJI())) {
                    metryka.put(p.getID_POZ_METRYKI(), wpis);
                } else {
                    metryka.remove(p.getID_POZ_METRYKI());
                }
                w.setID_POZ_METRYKI(p.getID_POZ_METRYKI());
                return w;
            default:
                return blad(w, 7, "Niepoprawny typ operacji " + p.getTYP_OPERACJI());
        }
    }

    @Override
    public ZmienLokalizacjeTeczkiSprawyOPSWrapper zmienLokalizacjeTeczkiSprawyOPS(ZmienLokalizacjeTeczkiSprawyOPSParams p) {
        ZmienLokalizacjeTeczkiSprawyOPSWrapper w = new ZmienLokalizacjeTeczkiSprawyOPSWrapper();
        if (!sprawy.containsKey(p.getID_SPRAWY())) {
            return blad(w, 6, "Nie istnieje sprawa " + p.getID_SPRAWY());
        }
        opisy(p.getID_SPRAWY()).put("lokalizacja", Objects.toString(p.getLOKALIZACJA_TECZKI(), ""));
        return w;
    }

    @Override
    public ZmienDaneOpisoweSprawyOPSWrapper zmienDaneOpisoweSprawyOPS(ZmienDaneOpisoweSprawyOPSParams p) {
        ZmienDaneOpisoweSprawyOPSWrapper w = new ZmienDaneOpisoweSprawyOPSWrapper();
        SprawaOPS sprawa = sprawy.get(p.getID_SPRAWY());
        if (sprawa == null) {
            return blad(w, 6, "Nie istnieje sprawa " + p.getID_SPRAWY());
        }
        sprawa.setTYTUL_SPRAWY(p.getTYTUL_SPRAWY());
        opisy(p.getID_SPRAWY()).put("opis", Objects.toString(p.getOPIS_SPRAWY(), ""));
        opisy(p.getID_SPRAWY()).put("adnotacja", Objects.toString(p.getADNOTACJA_SPRAWY(), ""));
        return w;
    }

    // ----- clients -----

    @Override
    public PobierzDaneKlientaOPSWrapper pobierzDaneKlientaOPS(PobierzDaneKlientaOPSParams p) {
        PobierzDaneKlientaOPSWrapper w = new PobierzDaneKlientaOPSWrapper();
        if (puste(p.getIDENTYFIKATOR_KLIENTA())) {
            return blad(w, 5, "Brak identyfikatora klienta");
        }
        w.setLISTA_KLIENTOW(new PobierzDaneKlientaOPSWrapper.LISTA_KLIENTOW());
        for (KlientOPS k : klienci.values()) {
            // The identifier is the client's PESEL (P) or its number in e-kancelaria (I).
            String wartosc = "P".equals(p.getTYP_IDENTYFIKATORA_KLIENTA())
                    ? (k.getPESEL_KLIENTA() == null ? null : k.getPESEL_KLIENTA().value())
                    : k.getNUMER_KLIENTA();
            if (p.getIDENTYFIKATOR_KLIENTA().equals(wartosc)) {
                w.getLISTA_KLIENTOW().getKLIENT().add(k);
            }
        }
        return w;
    }

    @Override
    public synchronized ZmienDaneKlientaOPSWrapper zmienDaneKlientaOPS(ZmienDaneKlientaOPSParams p) {
        ZmienDaneKlientaOPSWrapper w = new ZmienDaneKlientaOPSWrapper();
        KlientOPS k = p.getIDENTYFIKATOR_KLIENTA() == null ? null : klienci.get(p.getIDENTYFIKATOR_KLIENTA());
        if (k == null) {
            return blad(w, 5, "Nie istnieje klient " + p.getIDENTYFIKATOR_KLIENTA());
        }
        k.setNAZWISKO_KLIENTA(p.getNAZWISKO_KLIENTA());
        k.setIMIE_KLIENTA(p.getIMIE_KLIENTA());
        k.setPESEL_KLIENTA(p.getPESEL_KLIENTA());
        k.setREGON_KLIENTA(p.getREGON_KLIENTA());
        k.setNIP_KLIENTA(p.getNIP_KLIENTA());
        k.setNR_DOWODU_KLIENTA(p.getNR_DOWODU_KLIENTA());
        k.setEMAIL_KLIENTA(p.getEMAIL_KLIENTA());
        k.setTELEFON_KLIENTA(p.getTELEFON_KLIENTA());
        k.setFAX_KLIENTA(p.getFAX_KLIENTA());
        k.setMIEJSCOWOSC_KLIENTA(p.getMIEJSCOWOSC_KLIENTA());
        k.setPOCZTA_KLIENTA(p.getPOCZTA_KLIENTA());
        k.setKOD_POCZTOWY_KLIENTA(p.getKOD_POCZTOWY_KLIENTA());
        k.setULICA_KLIENTA(p.getULICA_KLIENTA());
        k.setNR_DOMU_KLIENTA(p.getNR_DOMU_KLIENTA());
        k.setNR_LOKALU_KLIENTA(p.getNR_LOKALU_KLIENTA());
        k.setWOJEWODZTWO_KLIENTA(p.getWOJEWODZTWO_KLIENTA());
        k.setPOWIAT_KLIENTA(p.getPOWIAT_KLIENTA());
        k.setGMINA_KLIENTA(p.getGMINA_KLIENTA());
        k.setKRAJ_KLIENTA(p.getKRAJ_KLIENTA());
        k.setADRES_SKRYTKI_EPUAP(p.getSKRYTKA_EPUAP_KLIENTA());
        k.setDANE_KORESP1_KLIENTA(p.getDANE_KORESP1_KLIENTA());
        k.setDANE_KORESP2_KLIENTA(p.getDANE_KORESP2_KLIENTA());
        k.setDANE_KORESP3_KLIENTA(p.getDANE_KORESP3_KLIENTA());
        return w;
    }

    // ----- helpers -----

    /** The sender as a client: the one with the same PESEL, or a new one. */
    private KlientOPS klient(DodajDokumentPrzychOPSParams p) {
        if (p.getPESEL_NADAWCY() != null) {
            for (KlientOPS k : klienci.values()) {
                if (k.getPESEL_KLIENTA() != null && k.getPESEL_KLIENTA().value().equals(p.getPESEL_NADAWCY().value())) {
                    return k;
                }
            }
        }
        KlientOPS k = new KlientOPS();
        k.setNUMER_KLIENTA(String.valueOf(numery.incrementAndGet()));
        k.setIDENTYFIKATOR_KLIENTA(k.getNUMER_KLIENTA());
        k.setNAZWISKO_KLIENTA(p.getNAZWISKO_NADAWCY());
        k.setIMIE_KLIENTA(p.getIMIE_NADAWCY());
        k.setPESEL_KLIENTA(p.getPESEL_NADAWCY());
        k.setNR_DOWODU_KLIENTA(p.getNR_DOWODU_NADAWCY());
        k.setMIEJSCOWOSC_KLIENTA(p.getMIEJSCOWOSC_NADAWCY());
        k.setULICA_KLIENTA(p.getULICA_NADAWCY());
        k.setNR_DOMU_KLIENTA(p.getNR_DOMU_NADAWCY());
        k.setNR_LOKALU_KLIENTA(p.getNR_LOKALU_NADAWCY());
        k.setKOD_POCZTOWY_KLIENTA(p.getKOD_POCZTOWY_NADAWCY());
        klienci.put(k.getNUMER_KLIENTA(), k);
        return k;
    }

    private List<String> zapiszZalaczniki(int idDokumentu, Collection<Zalacznik> lista) {
        List<String> nazwy = new ArrayList<>();
        for (Zalacznik z : lista) {
            String nazwa = idDokumentu + "_" + (nazwy.size() + 1) + "." + Files.getFileExtension("x." + Objects.toString(z.getROZSZERZENIE(), "bin"));
            zalaczniki.put(nazwa, z);
            nazwy.add(nazwa);
        }
        return nazwy;
    }

    private Dokument wychodzacy(int idDziedzinowy, String system, StatusPismaDoUtworzenia status, LocalDate dataWysylki, int idSprawy,
            Collection<Zalacznik> lista) {
        Dokument d = new Dokument();
        d.id = numery.incrementAndGet();
        d.idDziedzinowy = idDziedzinowy;
        d.system = system;
        d.status = status == null ? StatusPismaDoUtworzenia.UTWORZONE.name() : status.name();
        d.dataWysylki = status == StatusPismaDoUtworzenia.WYSLANE ? (dataWysylki != null ? dataWysylki : LocalDate.now()) : null;
        d.sprawy.add(idSprawy);
        zapiszZalaczniki(d.id, lista);
        dokumenty.put(d.id, d);
        return d;
    }

    private void zamknij(int idSprawy, String zamknac) {
        if ("T".equalsIgnoreCase(zamknac) || "TAK".equalsIgnoreCase(zamknac)) {
            sprawy.get(idSprawy).setDATA_ZAMKNIECIA(LocalDate.now());
        }
    }

    private SprawaOPS nowaSprawa(String komorka, String rwa, String tytul) {
        int rok = LocalDate.now().getYear();
        int nrKolejny = (int) sprawy.values().stream()
                .filter(s -> s.getROK_SPRAWY() == rok && komorka.equals(s.getSYMBOL_KOMORKI()) && rwa.equals(s.getSYMBOL_RWA())).count() + 1;
        SprawaOPS s = new SprawaOPS();
        s.setID_SPRAWY(numery.incrementAndGet());
        s.setSYMBOL_KOMORKI(komorka);
        s.setSYMBOL_RWA(rwa);
        s.setID_KOMORKI(Math.abs(komorka.hashCode() % 1000));
        s.setID_RWA(rwa.matches("\\d+") ? Integer.parseInt(rwa) : Math.abs(rwa.hashCode() % 10000));
        s.setSYMBOL_IDENTYFIKACYJNY(komorka);
        s.setNR_KOLEJNY(nrKolejny);
        s.setROK_SPRAWY(rok);
        s.setZNAK_SPRAWY(komorka + "." + rwa + "." + nrKolejny + "." + rok);
        s.setTYTUL_SPRAWY(tytul);
        s.setDATA_ZALOZENIA(LocalDate.now());
        sprawy.put(s.getID_SPRAWY(), s);
        return s;
    }

    private Map<String, String> opisy(int idSprawy) {
        return opisySpraw.computeIfAbsent(idSprawy, k -> new ConcurrentHashMap<>());
    }

    private static boolean puste(String s) {
        return s == null || s.trim().isEmpty();
    }

    /** Sets FaultCode and FaultMsg of any of the port's answers. */
    private static <T> T blad(T odpowiedz, int kod, String opis) {
        try {
            odpowiedz.getClass().getMethod("setFaultCode", int.class).invoke(odpowiedz, kod);
            odpowiedz.getClass().getMethod("setFaultMsg", String.class).invoke(odpowiedz, opis);
            return odpowiedz;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}

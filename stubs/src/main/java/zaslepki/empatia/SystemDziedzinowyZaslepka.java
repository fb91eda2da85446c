package zaslepki.empatia;

import java.math.BigInteger;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.util.Date;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;

import javax.security.auth.x500.X500Principal;

import pl.gov.mpips.wsdl.csizs.pi.mzt.sd.v2.NiepoprawneParametryFault;
import pl.gov.mpips.wsdl.csizs.pi.mzt.sd.v2.ObiektIstniejeFault;
import pl.gov.mpips.xsd.csizs.pi.mzt.sd.usl.v2.KodpAktualizujSystDziedzTyp;
import pl.gov.mpips.xsd.csizs.pi.mzt.sd.usl.v2.KodpOdnowCertSystDziedzTyp;
import pl.gov.mpips.xsd.csizs.pi.mzt.sd.usl.v2.KodpUtworzSystDziedzTyp;
import pl.gov.mpips.xsd.csizs.pi.mzt.sd.usl.v2.KzadAktualizujSystDziedzTyp;
import pl.gov.mpips.xsd.csizs.pi.mzt.sd.usl.v2.KzadOdnowCertSystDziedzTyp;
import pl.gov.mpips.xsd.csizs.pi.mzt.sd.usl.v2.KzadUtworzSystDziedzTyp;
import pl.gov.mpips.xsd.csizs.pi.mzt.v2.SystemDzTyp;
import pl.gov.mpips.xsd.csizs.pi.v2.OpisBleduTyp;

/**
 * Stand-in for the Empatia domain-system register (mzt.sd.v2): registers a system of the unit of
 * the calling account, updates it, and issues a certificate for a PKCS#10 request, signed with the
 * stand-in's own certification key.
 */
public class SystemDziedzinowyZaslepka {

    /** Registered systems by id; one per account (the UsernameToken's user, or "" without one). */
    private final Map<String, SystemDzTyp> systemy = new ConcurrentHashMap<>();
    private final Map<String, String> systemKonta = new ConcurrentHashMap<>();
    private KeyPair kluczCentrum;

    public KodpUtworzSystDziedzTyp utworzSystemDziedz(KzadUtworzSystDziedzTyp zadanie) throws ObiektIstniejeFault, NiepoprawneParametryFault {
        sprawdz(zadanie.getSystDziedz());
        String konto = konto();
        if (systemKonta.containsKey(konto)) {
            throw new ObiektIstniejeFault("System już zarejestrowany", opis("System dziedzinowy konta " + konto + " już istnieje"));
        }
        String id = "SD-" + (systemy.size() + 1) + "-" + Integer.toHexString(konto.hashCode());
        zadanie.getSystDziedz().setIdSystemuDz(id);
        systemy.put(id, zadanie.getSystDziedz());
        systemKonta.put(konto, id);
        KodpUtworzSystDziedzTyp odpowiedz = new KodpUtworzSystDziedzTyp();
        odpowiedz.setIdSystemuDz(id);
        odpowiedz.setJOrodzic(Magazyn.jednostka());
        return odpowiedz;
    }

    public KodpAktualizujSystDziedzTyp aktualizujSystemDziedz(KzadAktualizujSystDziedzTyp zadanie) throws ObiektIstniejeFault, NiepoprawneParametryFault {
        sprawdz(zadanie.getSystDziedz());
        if (!systemy.containsKey(String.valueOf(zadanie.getIdSystemuDz()))) {
            throw new NiepoprawneParametryFault("Nieznany system", opis("Brak systemu dziedzinowego " + zadanie.getIdSystemuDz()));
        }
        zadanie.getSystDziedz().setIdSystemuDz(zadanie.getIdSystemuDz());
        systemy.put(zadanie.getIdSystemuDz(), zadanie.getSystDziedz());
        KodpAktualizujSystDziedzTyp odpowiedz = new KodpAktualizujSystDziedzTyp();
        odpowiedz.setIdSystemuDz(zadanie.getIdSystemuDz());
        odpowiedz.setJOrodzic(Magazyn.jednostka());
        return odpowiedz;
    }

    public synchronized KodpOdnowCertSystDziedzTyp odnowCertyfikat(KzadOdnowCertSystDziedzTyp zadanie) throws NiepoprawneParametryFault {
        if (!systemy.containsKey(String.valueOf(zadanie.getIdSystemuDz()))) {
            throw new NiepoprawneParametryFault("Nieznany system", opis("Brak systemu dziedzinowego " + zadanie.getIdSystemuDz()));
        }
        try {
            // The signing key is made on the first renewal and held only in memory, so each run of
            // this stub signs with a new key, and no certificate it issues chains to Empatia's own
            // certification authority.
            if (kluczCentrum == null) {
                KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
                generator.initialize(2048);
                kluczCentrum = generator.generateKeyPair();
            }
            Date od = new Date();
            KodpOdnowCertSystDziedzTyp odpowiedz = new KodpOdnowCertSystDziedzTyp();
            odpowiedz.setCertyfikat(Der.certyfikat(new X500Principal("CN=Centrum certyfikacji Empatii (zaslepka)"),
                    new X500Principal("CN=" + zadanie.getIdSystemuDz()), Der.kluczZadania(zadanie.getCSR()),
                    BigInteger.valueOf(System.nanoTime()), od, new Date(od.getTime() + TimeUnit.DAYS.toMillis(365)),
                    kluczCentrum.getPrivate()));
            return odpowiedz;
        } catch (Exception e) {
            throw new NiepoprawneParametryFault("Niepoprawne żądanie certyfikatu", opis("Niepoprawne żądanie certyfikatu: " + e.getMessage()));
        }
    }

    private static void sprawdz(SystemDzTyp system) throws NiepoprawneParametryFault {
        if (system == null || system.getNazwa() == null) {
            throw new NiepoprawneParametryFault("Niepoprawne parametry", opis("Nazwa systemu jest wymagana"));
        }
    }

    /**
     * A request without a UsernameToken is served under the empty account, and no password is
     * checked anywhere in this stub, unlike Empatia, which requires WS-Security authentication.
     */
    private static String konto() {
        return Port.UZYTKOWNIK.get() == null ? "" : Port.UZYTKOWNIK.get();
    }

    static OpisBleduTyp opis(String tekst) {
        OpisBleduTyp opis = new OpisBleduTyp();
        opis.setOpis(tekst);
        return opis;
    }
}

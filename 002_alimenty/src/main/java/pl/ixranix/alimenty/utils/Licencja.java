/*
 * Holds a signed set of license properties alongside the values of the running installation, and
 * checks whether the two agree. Getters without Aktualny read the signed properties and fall back
 * to an empty string or false when a key is absent. The Aktualny getters return the constructor
 * values. isPoprawna combines all the checks.
 */
package pl.ixranix.alimenty.utils;

import com.google.common.base.Strings;

import java.security.PublicKey;
import java.util.Date;
import java.util.Map;
import java.util.Objects;

import lombok.extern.log4j.Log4j2;

import pl.ixranix.aktywacje2_core.SignedProperties;

@Log4j2
public class Licencja {

    private PublicKey publicKey;
    private SignedProperties properties;
    private String aktualnyKlient;
    private String nts;
    private String nip;
    private Map<String, String> manifest;

    public Licencja(PublicKey publicKey, SignedProperties properties, String aktualnyKlient, String nts, String nip, Map<String, String> manifest) {
        this.publicKey = publicKey;
        this.properties = properties;
        this.aktualnyKlient = aktualnyKlient;
        this.nts = nts;
        // A null NIP becomes an empty string, and non-digits are then stripped, so "12-34" is
        // stored as "1234".
        if (nip == null) nip = "";
        this.manifest = manifest;
        this.nip = nip.replaceAll("[^0-9]", "");
    }

    public String getPodpis() {
        return properties.getProperty(SignedProperties.SIGN);
    }

    public String getProgram() {
        return properties.getProperty("program", "");
    }

    public String getKlient() {
        return properties.getProperty("klient", "");
    }

    public String getNts() {
        return properties.getProperty("nts", "");
    }

    public String getNip() {
        return properties.getProperty("nip", "");
    }

    public String getWersjaPakietu() {
        return properties.getProperty("wersjaPakietu", "");
    }

    public boolean isDoOdczytu() {
        String tylkoDoOdczytu = properties.getProperty("tylkoDoOdczytu", "false");
        return Boolean.parseBoolean(tylkoDoOdczytu);
    }

    public boolean isBiuroInformacjiGospodarczej() {
        String big = properties.getProperty("biuroInformacjiGospodarczej", "false");
        return Boolean.parseBoolean(big);
    }

    public boolean isZetoEkancelaria() {
        String ekancelaria = properties.getProperty("eKancelaria", "false");
        return Boolean.parseBoolean(ekancelaria);
    }

    public String getAktualnyProgram() {
        return "TT-Fundusz Alimentacyjny";
    }

    public String getAktualnyKlient() {
        return aktualnyKlient;
    }

    public String getAktualnyNts() {
        return nts;
    }

    public String getAktualnyNip() {
        return nip;
    }

    /**
     * A missing data property gives null, which makes getDataWaznosci null and isDataPoprawna
     * false.
     */
    public Date getData() {
        String data = properties.getProperty("data", null);
        return data != null ? DateUtils.parse(data) : null;
    }

    /**
     * The license is valid for 31 days after its date; getData parses the property again on each
     * call.
     */
    public Date getDataWaznosci() {
        return getData() != null ? DateUtils.dodajDni(getData(), 31) : null;
    }

    /**
     * Demo mode means the klient property equals a fixed marker value.
     */
    public boolean isDemo() {
        return Objects.equals(getKlient(), "_DEMO_");
    }

    /**
     * Verification errors are logged and reported as false instead of being thrown.
     */
    public boolean isPodpisPoprawny() {
        try {
            return properties.verify(publicKey);
        } catch (Exception e) {
            log.error(e.getMessage(), e);
            return false;
        }
    }

    /**
     * The check uses after, so the expiry day itself still passes and the following day fails.
     */
    public boolean isDataPoprawna() {
        return getDataWaznosci() != null && !DateUtils.dzis().after(getDataWaznosci());
    }

    public boolean isProgramPoprawny() {
        return Objects.equals(getProgram(), getAktualnyProgram());
    }

    public boolean isNtsPoprawny() {
        return Objects.equals(getNts(), getAktualnyNts());
    }

    /**
     * The signed NIP is compared as stored against the digits-only current NIP, so a signed value
     * containing separators never matches.
     */
    public boolean isNipPoprawny() {
        return Objects.equals(getNip(), getAktualnyNip());
    }

    /**
     * An absent or empty wersjaPakietu accepts any build. Otherwise it must equal the part of the
     * manifest version before the first dot, for example "3" for "3.1.4".
     */
    public boolean isWersjaPakietuPoprawna() {
        return Strings.isNullOrEmpty(getWersjaPakietu()) || Objects.equals(getWersjaPakietu(), getPierwszaCyfraZWersjiZManifestu());
    }

    /**
     * && stops at the first failed check, so signature verification runs only after the NIP, NTS
     * and date checks pass.
     */
    public boolean isPoprawna() {
        return isNipPoprawny() && isNtsPoprawny() && isDataPoprawna() && isPodpisPoprawny() && isWersjaPakietuPoprawna() && isProgramPoprawny();
    }

    /**
     * A version without a dot makes substring(0, -1) throw StringIndexOutOfBoundsException, and a
     * missing key leads to a NullPointerException.
     */
    public String getPierwszaCyfraZWersjiZManifestu() {
        String wersja = manifest.get("Implementation-Version");
        return wersja.substring(0, wersja.indexOf("."));
    }
}

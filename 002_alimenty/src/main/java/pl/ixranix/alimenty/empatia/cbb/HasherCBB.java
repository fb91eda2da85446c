/*
 * Computes a hex MD5 fingerprint for each of five domain objects from a fixed selection of their
 * fields, so a change in any listed field gives a different string. Each przygotuj overload feeds
 * its object through its own funnel into a fresh hasher from hasher(). The funnel decides which
 * fields count, their order and how nulls are handled. Editing a funnel changes every fingerprint
 * it produces, so values computed before and after the edit will not match.
 */
package pl.ixranix.alimenty.empatia.cbb;

import com.google.common.base.Charsets;
import com.google.common.base.MoreObjects;
import com.google.common.hash.Funnel;
import com.google.common.hash.HashFunction;
import com.google.common.hash.Hasher;
import com.google.common.hash.Hashing;

import java.io.Serializable;

import org.joda.time.LocalDate;

import pl.ixranix.alimenty.model.Adres;
import pl.ixranix.alimenty.model.Decyzja;
import pl.ixranix.alimenty.model.Osoba;
import pl.ixranix.alimenty.model.Swiadczenie;
import pl.ixranix.alimenty.model.Wniosek;

public class HasherCBB {

    /**
     * Uses the number, the decision date as an ISO local date, and the status value. None of these
     * has a null fallback, so a decision missing any of them makes hashing throw.
     */
    private static Funnel<Decyzja> DECYZJA_FUNNEL = (Funnel<Decyzja> & Serializable) (from, into) -> {
        into.putString(from.getNrDecyzji(), Charsets.UTF_8);
        into.putUnencodedChars(LocalDate.fromDateFields(from.getDataPodjecia()).toString());
        into.putUnencodedChars(from.getStatus().getValue());
    };

    /**
     * First name and surname are required. Each other string field is replaced by an empty string
     * when null, so it still contributes a value.
     */
    private static Funnel<Osoba> OSOBA_FUNNEL = (Funnel<Osoba> & Serializable) (from, into) -> {
        into.putString(from.getImie(), Charsets.UTF_8);
        into.putString(from.getNazwisko(), Charsets.UTF_8);
        into.putString(MoreObjects.firstNonNull(from.getImieDrugie(), ""), Charsets.UTF_8);
        into.putString(MoreObjects.firstNonNull(from.getPesel(), ""), Charsets.UTF_8);
        into.putUnencodedChars(MoreObjects.firstNonNull(from.getDokumentNr(), ""));
        // Document type and birth date are skipped entirely when null, not replaced by a
        // placeholder like the string fields.
        if (from.getDokumentTyp() != null) {
            into.putUnencodedChars(from.getDokumentTyp().name());
        }
        if (from.getDataUrodzenia() != null) {
            into.putUnencodedChars(LocalDate.fromDateFields(from.getDataUrodzenia()).toString());
        }
        into.putUnencodedChars(MoreObjects.firstNonNull(from.getStanCywilny(), ""));
        into.putString(MoreObjects.firstNonNull(from.getImieOjca(), ""), Charsets.UTF_8);
        into.putString(MoreObjects.firstNonNull(from.getImieMatki(), ""), Charsets.UTF_8);
        into.putUnencodedChars(MoreObjects.firstNonNull(from.getObywatelstwo(), ""));
    };

    private static Funnel<Wniosek> WNIOSEK_FUNNEL = (Funnel<Wniosek> & Serializable) (from, into) -> {
        // Arrival date and number are required. The status adds its name only when getStatusEnum
        // returns a present Optional.
        into.putUnencodedChars(from.getDataWplynieciaWnioskuDoCBB().toString());
        into.putString(from.getNr(), Charsets.UTF_8);
        from.getStatusEnum().ifPresent(statusWniosku -> into.putUnencodedChars(statusWniosku.name()));
    };

    private static Funnel<Adres> ADRES_FUNNEL = (Funnel<Adres> & Serializable) (from, into) -> {
        // Town and house number are required. Postal code, street and flat number fall back to an
        // empty string.
        into.putString(from.getMiejscowosc(), Charsets.UTF_8);
        into.putString(from.getNrDomu(), Charsets.UTF_8);
        into.putString(MoreObjects.firstNonNull(from.getKodPocztowy(), ""), Charsets.UTF_8);
        into.putString(MoreObjects.firstNonNull(from.getUlica(), ""), Charsets.UTF_8);
        into.putString(MoreObjects.firstNonNull(from.getNrLokalu(), ""), Charsets.UTF_8);
    };

    private static Funnel<Swiadczenie> SWIADCZENIE_FUNNEL = (Funnel<Swiadczenie> & Serializable) (from, into) -> {
        // All six fields are required and none has a null fallback. The two ids go in as four-byte
        // ints and the rest as text.
        into.putInt(from.getIdDecyzji());
        into.putInt(from.getIdUprawnionego());
        into.putUnencodedChars(from.getKodSwiadczenia());
        into.putUnencodedChars(LocalDate.fromDateFields(from.getDataPoczatku()).toString());
        into.putUnencodedChars(LocalDate.fromDateFields(from.getDataKonca()).toString());
        into.putUnencodedChars(from.getStatus().name());
    };

    public static String przygotuj(Decyzja d) {
        return hasher().putObject(d, DECYZJA_FUNNEL).hash().toString();
    }

    public static String przygotuj(Osoba o) {
        return hasher().putObject(o, OSOBA_FUNNEL).hash().toString();
    }

    public static String przygotuj(Wniosek w) {
        return hasher().putObject(w, WNIOSEK_FUNNEL).hash().toString();
    }

    public static String przygotuj(Adres a) {
        return hasher().putObject(a, ADRES_FUNNEL).hash().toString();
    }

    public static String przygotuj(Swiadczenie s) {
        return hasher().putObject(s, SWIADCZENIE_FUNNEL).hash().toString();
    }

    private static Hasher hasher() {
        // Each call returns a new hasher, so the overloads share no hashing state between calls.
        HashFunction hashFunction = Hashing.md5();
        return hashFunction.newHasher();
    }
}

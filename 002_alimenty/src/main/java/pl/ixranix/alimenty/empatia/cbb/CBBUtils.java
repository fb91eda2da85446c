/*
 * Builds parts of outgoing beneficiary-update SOAP requests and records each message that is sent.
 * A send draws a random message id and puts it into a header. The header's user fields hold a
 * fixed marker, and its distinguisher holds the unit code from the mapper and the FA area. The
 * service is then called, and only a non-null reply causes a message row with status NOWY, linked
 * to the CBB record, to be inserted. Static helpers prepare text for the service by upper-casing
 * with the Polish locale, stripping whitespace, and building dictionary entries and operation
 * markers.
 */
package pl.ixranix.alimenty.empatia.cbb;

import com.google.common.base.Strings;

import javax.enterprise.context.ApplicationScoped;
import javax.inject.Inject;

import lombok.NonNull;

import org.joda.time.LocalDateTime;

import pl.gov.mpips.wsdl.csizs.cbb.rb.obslugabeneficjentaserwis.v4.BladAktualizacjiDanychCBBFault;
import pl.gov.mpips.wsdl.csizs.cbb.rb.obslugabeneficjentaserwis.v4.BladIdentyfikacjiFault;
import pl.gov.mpips.wsdl.csizs.cbb.rb.obslugabeneficjentaserwis.v4.BladKomunikatuFault;
import pl.gov.mpips.wsdl.csizs.cbb.rb.obslugabeneficjentaserwis.v4.BladUprawnienFault;
import pl.gov.mpips.wsdl.csizs.cbb.rb.obslugabeneficjentaserwis.v4.ObslugaBeneficjentaSerwisZewnSoapPortType;
import pl.gov.mpips.xsd.csizs.cbb.rb.v4.KodpAktualizacjaOsobyType;
import pl.gov.mpips.xsd.csizs.cbb.rb.v4.KzadAktualizacjaOsobyFAType;
import pl.gov.mpips.xsd.csizs.cbb.typy.v4.NaglowekRBType;
import pl.gov.mpips.xsd.csizs.cbb.typy.v4.ObjectFactory;
import pl.gov.mpips.xsd.csizs.cbb.typy.v4.OperacjaType;
import pl.gov.mpips.xsd.csizs.cbb.typy.v4.WyroznikSDType;
import pl.gov.mpips.xsd.csizs.cbb.typy.v4.ZnacznikOperacjiType;
import pl.gov.mpips.xsd.csizs.typy.v4.ObszarZSType;
import pl.gov.mpips.xsd.csizs.typy.v4.PozSlownikowaType;
import pl.ixranix.alimenty.empatia.cbb.model.CBB;
import pl.ixranix.alimenty.empatia.mapper.EmpatiaMapper;
import pl.ixranix.alimenty.empatia.mapper.KomunikatMapper;
import pl.ixranix.alimenty.empatia.model.Komunikat;
import pl.ixranix.alimenty.empatia.model.enums.KomunikatStatus;
import pl.ixranix.alimenty.model.Pracownik;
import pl.ixranix.common.util.ExtraLocales;

@ApplicationScoped
public class CBBUtils {

    /**
     * Used as the user id, surname and first name in every header built here.
     */
    private static final String AUTOMAT = "AUTOMAT";

    @Inject
    private KomunikatMapper komunikatDAO;

    @Inject
    private EmpatiaMapper empatiaMapper;

    @Inject
    private ObslugaBeneficjentaSerwisZewnSoapPortType obslugaBeneficjentaService;

    NaglowekRBType getNaglowek(@NonNull String id) {
        NaglowekRBType naglowekRBType = new ObjectFactory().createNaglowekRBType();
        naglowekRBType.setIdKomunikatu(id);
        naglowekRBType.setIdUzytkownika(AUTOMAT);
        naglowekRBType.setNazwiskoUzytkownika(AUTOMAT);
        naglowekRBType.setImieUzytkownika(AUTOMAT);
        WyroznikSDType wyroznikSDType = getWyroznikSD();
        naglowekRBType.setWyroznikSD(wyroznikSDType);
        return naglowekRBType;
    }

    public WyroznikSDType getWyroznikSD() {
        WyroznikSDType wyroznikSDType = new WyroznikSDType();
        // The unit code is read from the mapper on each call, so every header built calls the
        // mapper again.
        wyroznikSDType.setJednostkaTerenowaKod(empatiaMapper.pobierz().getKodCBB());
        wyroznikSDType.setObszarZabezpieczeniaSpolecznegoKod(ObszarZSType.FA);
        return wyroznikSDType;
    }

    /**
     * Both texts are upper-cased with the Polish locale, so a null kod or wartosc throws
     * NullPointerException. For example, kod "ab" becomes "AB". Every entry gets the same fixed
     * version string.
     */
    public static PozSlownikowaType utworzPozycjeSlownika(String kod, String wartosc) {
        PozSlownikowaType pozycja = new PozSlownikowaType();
        pozycja.setKod(kod.toUpperCase(ExtraLocales.PL));
        pozycja.setWartosc(wartosc.toUpperCase(ExtraLocales.PL));
        pozycja.setWersja("1-02");
        return pozycja;
    }

    private void wstawNowyKomunikat(CBB cbb, String idKomunikatu) {
        Komunikat k = new Komunikat();
        k.setId(idKomunikatu);
        k.setIdCBB(cbb.getId());
        k.setCzas(LocalDateTime.now());
        k.setStatus(KomunikatStatus.NOWY);
        komunikatDAO.wstaw(k);
    }

    void wyslijKomunikat(CBB cbb, KzadAktualizacjaOsobyFAType osobyFAType, String kontekst)
            throws BladKomunikatuFault, BladIdentyfikacjiFault, BladAktualizacjiDanychCBBFault, BladUprawnienFault {

        // The id is created before the call so that the sent header and the stored message row
        // hold the same value.
        String idKomunikatu = Komunikat.randomId();

        osobyFAType.setNaglowek(getNaglowek(idKomunikatu));
        osobyFAType.setKontekst(kontekst);
        KodpAktualizacjaOsobyType odpowiedz = obslugaBeneficjentaService.aktualizujBeneficjentaFA(osobyFAType);
        // The row is written only for a non-null reply. A fault thrown by the service propagates,
        // and nothing is stored.
        if (odpowiedz != null) {
            wstawNowyKomunikat(cbb, idKomunikatu);
        }
    }

    static String usunBialeZnaki(String string) {
        // Removes characters matched by \s and also Unicode space characters such as the no-break
        // space, which \s alone does not match. For example, "AB 123" becomes "AB123".
        return string.replaceAll("\\s|\\p{javaSpaceChar}", "");
    }

    public static String stringDoCBB(String string) {
        // Null and empty input both give null. Other text is upper-cased with the Polish locale,
        // so "abc" gives "ABC", while " " stays " " because no whitespace is removed here.
        return Strings.emptyToNull(Strings.nullToEmpty(string).toUpperCase(ExtraLocales.PL));
    }

    /**
     * Unlike stringDoCBB, a null number throws NullPointerException during whitespace removal.
     * Whitespace is stripped before upper-casing, so "ab 123" gives "AB123".
     */
    public static String przygotujNumerDokumentu(String nr) {
        return usunBialeZnaki(nr).toUpperCase(ExtraLocales.PL);
    }

    /**
     * Stamps the operation with the worker's login, upper-cased with the Polish locale, and the
     * current local time. A worker with a null login throws NullPointerException.
     */
    public static ZnacznikOperacjiType utworzZnacznikOperacji(OperacjaType operacja, Pracownik pracownik) {
        ZnacznikOperacjiType znacznikOperacji = new ZnacznikOperacjiType();
        znacznikOperacji.setOperacja(operacja);
        znacznikOperacji.setIdUzytkownika(pracownik.getLogin().toUpperCase(ExtraLocales.PL));
        znacznikOperacji.setDataCzasOperacji(LocalDateTime.now());
        return znacznikOperacji;
    }
}

/*
 * Replaces the Poczta message-box port with a CDI alternative that serves one canned incoming
 * message built from XML files on the classpath. odbierzWiadomosc builds an FA_1 message with six
 * attachments, each loaded through utworzZalacznik and wczytaj. It wraps the message in a JAXB
 * element from the generated ObjectFactory. Sending returns null and confirming receipt returns an
 * empty response, while redirecting, rejecting and addressee lookup throw
 * UnsupportedOperationException. The bean has no fields, so each fetch rebuilds the message and
 * reads every resource again.
 */
package pl.ixranix.alimenty.empatia.fake;

import com.google.common.io.ByteStreams;

import java.io.InputStream;
import java.util.UUID;

import javax.enterprise.context.ApplicationScoped;
import javax.enterprise.inject.Alternative;

import lombok.SneakyThrows;

import org.joda.time.LocalDateTime;

import pl.gov.mpips.wsdl.csizs.pi.mkm.v2.BlednyPodpisCyfrowyFault;
import pl.gov.mpips.wsdl.csizs.pi.mkm.v2.BrakObiektuFault;
import pl.gov.mpips.wsdl.csizs.pi.mkm.v2.NiepoprawneParametryFault;
import pl.gov.mpips.wsdl.csizs.pi.mkm.v2.Poczta;
import pl.gov.mpips.xsd.csizs.pi.mkm.pub.v2.KodpAktualizacjaStanuWiadPotwTyp;
import pl.gov.mpips.xsd.csizs.pi.mkm.pub.v2.KodpOdbierzWiadomoscTyp;
import pl.gov.mpips.xsd.csizs.pi.mkm.pub.v2.KodpPrzekierujWiadomoscTyp;
import pl.gov.mpips.xsd.csizs.pi.mkm.pub.v2.KodpWyslijWiadomoscTyp;
import pl.gov.mpips.xsd.csizs.pi.mkm.pub.v2.KodpWyznaczAdresataDokumTyp;
import pl.gov.mpips.xsd.csizs.pi.mkm.pub.v2.KzadOdbierzWiadomoscTyp;
import pl.gov.mpips.xsd.csizs.pi.mkm.pub.v2.KzadOdrzuceniaWiadTyp;
import pl.gov.mpips.xsd.csizs.pi.mkm.pub.v2.KzadPotwierdzOdbiorTyp;
import pl.gov.mpips.xsd.csizs.pi.mkm.pub.v2.KzadPrzekierujWiadomoscTyp;
import pl.gov.mpips.xsd.csizs.pi.mkm.pub.v2.KzadWyslijWiadomoscTyp;
import pl.gov.mpips.xsd.csizs.pi.mkm.pub.v2.KzadWyznaczAdresataDokumTyp;
import pl.gov.mpips.xsd.csizs.pi.mkm.pub.v2.ObjectFactory;
import pl.gov.mpips.xsd.csizs.pi.mkm.v2.StatusWiadomosciEnumTyp;
import pl.gov.mpips.xsd.csizs.pi.mkm.v2.WiadomoscOdebrTyp;
import pl.gov.mpips.xsd.csizs.pi.mkm.v2.ZalacznikWiadomosciTyp;
import pl.ixranix.alimenty.empatia.model.enums.RodzajeDokumentowWnioskow;

/**
 * This bean is injected only when it is enabled as an alternative, for example in beans.xml.
 */
@Alternative
@ApplicationScoped
public class PocztaV2Fake implements Poczta {
    @Override
    public KodpWyslijWiadomoscTyp wyslijWiadomosc(KzadWyslijWiadomoscTyp kzadWyslijWiadomoscTyp) throws NiepoprawneParametryFault, BrakObiektuFault, BlednyPodpisCyfrowyFault {
        // Ignores the request and returns null, so the sender gets no confirmation object.
        return null;
    }

    @Override
    public KodpPrzekierujWiadomoscTyp przekierujWiadomosc(KzadPrzekierujWiadomoscTyp kzadPrzekierujWiadomoscTyp) throws NiepoprawneParametryFault, BrakObiektuFault, BlednyPodpisCyfrowyFault {
        // Redirecting is not supported, and rejecting below behaves the same way: both throw on
        // every call.
        throw new UnsupportedOperationException();
    }

    public KodpAktualizacjaStanuWiadPotwTyp odrzucWiadomosc(KzadOdrzuceniaWiadTyp kzadOdrzuceniaWiadTyp) throws BrakObiektuFault {
        throw new UnsupportedOperationException();
    }

    @Override
    public KodpAktualizacjaStanuWiadPotwTyp potwierdzOdbior(KzadPotwierdzOdbiorTyp kzadPotwierdzOdbiorTyp) throws BrakObiektuFault {
        // Returns an empty response whatever request is given, so the same message can be
        // confirmed any number of times.
        return new KodpAktualizacjaStanuWiadPotwTyp();
    }

    @Override
    public KodpOdbierzWiadomoscTyp odbierzWiadomosc(KzadOdbierzWiadomoscTyp kzadOdbierzWiadomoscTyp) {
        ObjectFactory factory = new ObjectFactory();
        KodpOdbierzWiadomoscTyp odpowiedz = new KodpOdbierzWiadomoscTyp();
        // Reports zero further messages to fetch. Even so, every call returns the same message,
        // because nothing records that it was received.
        odpowiedz.setIloscWiadomDoPobrania(0);
        WiadomoscOdebrTyp wiadomoscOdebrTyp = new WiadomoscOdebrTyp();
        wiadomoscOdebrTyp.setWiadomosc(wczytaj("/pl/ixranix/alimenty/empatia/fake/poczta/v6/fa_1.xml"));
        wiadomoscOdebrTyp.setRodzajDok(RodzajeDokumentowWnioskow.FA_1.getKod());
        // The message id is always 1, while the correlation id and document number are fresh
        // random UUIDs. Two fetches therefore share an id but carry different document numbers.
        wiadomoscOdebrTyp.setIdWiadomosci(1L);
        wiadomoscOdebrTyp.setIdKorelacji(UUID.randomUUID().toString());
        wiadomoscOdebrTyp.setNrDokumentu(UUID.randomUUID().toString());
        wiadomoscOdebrTyp.setNadawca("Test");
        wiadomoscOdebrTyp.setOdbiorca("Test");
        // The message timestamp is the local time at the moment of the call.
        wiadomoscOdebrTyp.setDataWiadomosci(LocalDateTime.now());
        wiadomoscOdebrTyp.setStatusWiadom(StatusWiadomosciEnumTyp.DO_ODBIORU);
        // Attachments are added in a fixed order: FA_1Z first, then ZFA_01 through ZFA_06.
        wiadomoscOdebrTyp.getZalaczniki().add(utworzZalacznik(RodzajeDokumentowWnioskow.FA_1Z, "/pl/ixranix/alimenty/empatia/fake/poczta/v6/fa_1z.xml"));
        wiadomoscOdebrTyp.getZalaczniki().add(utworzZalacznik(RodzajeDokumentowWnioskow.ZFA_01, "/pl/ixranix/alimenty/empatia/fake/poczta/v6/zfa_01.xml"));
        wiadomoscOdebrTyp.getZalaczniki().add(utworzZalacznik(RodzajeDokumentowWnioskow.ZFA_02, "/pl/ixranix/alimenty/empatia/fake/poczta/v6/zfa_02.xml"));
        wiadomoscOdebrTyp.getZalaczniki().add(utworzZalacznik(RodzajeDokumentowWnioskow.ZFA_03, "/pl/ixranix/alimenty/empatia/fake/poczta/v6/zfa_03.xml"));
        wiadomoscOdebrTyp.getZalaczniki().add(utworzZalacznik(RodzajeDokumentowWnioskow.ZFA_04, "/pl/ixranix/alimenty/empatia/fake/poczta/v6/zfa_04.xml"));
        wiadomoscOdebrTyp.getZalaczniki().add(utworzZalacznik(RodzajeDokumentowWnioskow.ZFA_05, "/pl/ixranix/alimenty/empatia/fake/poczta/v6/zfa_05.xml"));
        wiadomoscOdebrTyp.getZalaczniki().add(utworzZalacznik(RodzajeDokumentowWnioskow.ZFA_06, "/pl/ixranix/alimenty/empatia/fake/poczta/v6/zfa_06.xml"));
        // The setter takes the JAXBElement wrapper produced by ObjectFactory, not the bare
        // WiadomoscOdebrTyp.
        odpowiedz.setWiadomosc(factory.createKodpOdbierzWiadomoscTypWiadomosc(wiadomoscOdebrTyp));
        return odpowiedz;
    }

    /**
     * Names each attachment after its enum constant, for example ZFA_01, and takes the document
     * kind code from getKod. The format is always "xml".
     */
    private ZalacznikWiadomosciTyp utworzZalacznik(RodzajeDokumentowWnioskow rodzaj, String zasob) {
        ZalacznikWiadomosciTyp z = new ZalacznikWiadomosciTyp();
        z.setRodzajDok(rodzaj.getKod());
        z.setFormat("xml");
        z.setNazwa(rodzaj.name());
        z.setZalacznik(wczytaj(zasob));
        return z;
    }

    @SneakyThrows
    private byte[] wczytaj(String zasob) {
        try (InputStream inputStream = PocztaV2Fake.class.getResourceAsStream(zasob)) {
            return ByteStreams.toByteArray(inputStream);
        }
    }

    @Override
    public KodpWyznaczAdresataDokumTyp wyznaczAdresataDokum(KzadWyznaczAdresataDokumTyp kzadWyznaczAdresataDokumTyp) {
        // Addressee lookup is not supported and throws on every call.
        throw new UnsupportedOperationException();
    }
}

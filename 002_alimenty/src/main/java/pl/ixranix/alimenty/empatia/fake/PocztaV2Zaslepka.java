/*
 * Implements the Poczta mail service with canned answers and no calls out, as a CDI alternative
 * that is active only where it is enabled. Receiving returns one fixed message, read from XML
 * resources on the classpath, with seven attachments. Confirming receipt returns an empty
 * response, and sending returns null. Redirecting, rejecting and choosing an addressee are
 * unsupported. The bean holds no fields, so its single application-scoped instance keeps no state
 * between calls.
 */
package pl.ixranix.alimenty.empatia.fake;

import com.google.common.io.ByteStreams;

import java.io.IOException;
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

@Alternative
@ApplicationScoped
public class PocztaV2Zaslepka implements Poczta {

	/**
	 * Ignores the request and returns null, so a caller that reads the response gets no result
	 * object.
	 */
	@Override
	public KodpWyslijWiadomoscTyp wyslijWiadomosc(KzadWyslijWiadomoscTyp kzadWyslijWiadomoscTyp) throws NiepoprawneParametryFault, BrakObiektuFault, BlednyPodpisCyfrowyFault {
		return null;
	}

	@Override
	public KodpPrzekierujWiadomoscTyp przekierujWiadomosc(KzadPrzekierujWiadomoscTyp kzadPrzekierujWiadomoscTyp) throws NiepoprawneParametryFault, BrakObiektuFault, BlednyPodpisCyfrowyFault {
		// Redirecting is not supported; every call throws.
		throw new UnsupportedOperationException();
	}

	/**
	 * Rejection is not supported; every call throws.
	 */
	public KodpAktualizacjaStanuWiadPotwTyp odrzucWiadomosc(KzadOdrzuceniaWiadTyp kzadOdrzuceniaWiadTyp) throws BrakObiektuFault {
		throw new UnsupportedOperationException();
	}

	@Override
	public KodpAktualizacjaStanuWiadPotwTyp potwierdzOdbior(KzadPotwierdzOdbiorTyp kzadPotwierdzOdbiorTyp) throws BrakObiektuFault {
		// Returns a new response with no fields set, whatever the request contains.
		return new KodpAktualizacjaStanuWiadPotwTyp();
	}

	/**
	 * Ignores the request and builds the message afresh on each call, so the random identifiers
	 * differ from one call to the next while the message id stays 1.
	 */
	@Override
	public KodpOdbierzWiadomoscTyp odbierzWiadomosc(KzadOdbierzWiadomoscTyp kzadOdbierzWiadomoscTyp) {
		ObjectFactory factory = new ObjectFactory();
		KodpOdbierzWiadomoscTyp odpowiedz = new KodpOdbierzWiadomoscTyp();
		WiadomoscOdebrTyp wiadomoscOdebrTyp = getWiadomoscOdebrTyp(odpowiedz);
		odpowiedz.setWiadomosc(factory.createKodpOdbierzWiadomoscTypWiadomosc(wiadomoscOdebrTyp));
		return odpowiedz;
	}

	/**
	 * Besides building the message, this sets the message-count field on the response passed in,
	 * so it must run before the response is returned.
	 */
	private WiadomoscOdebrTyp getWiadomoscOdebrTyp(KodpOdbierzWiadomoscTyp odpowiedz) {
		odpowiedz.setIloscWiadomDoPobrania(0);
		WiadomoscOdebrTyp wiadomoscOdebrTyp = new WiadomoscOdebrTyp();
		wiadomoscOdebrTyp.setWiadomosc(wczytaj("/pl/ixranix/alimenty/empatia/fake/poczta/v6/fa_1.xml"));
		wiadomoscOdebrTyp.setRodzajDok(RodzajeDokumentowWnioskow.FA_1.getKod());
		wiadomoscOdebrTyp.setIdWiadomosci(1L);
		// The correlation id and the document number come from two separate random UUIDs, so they
		// never match each other.
		wiadomoscOdebrTyp.setIdKorelacji(UUID.randomUUID().toString());
		wiadomoscOdebrTyp.setNrDokumentu(UUID.randomUUID().toString());
		wiadomoscOdebrTyp.setNadawca("Test");
		wiadomoscOdebrTyp.setOdbiorca("Test");
		// Stamped with the current local time at the moment of the call.
		wiadomoscOdebrTyp.setDataWiadomosci(new LocalDateTime());
		wiadomoscOdebrTyp.setStatusWiadom(StatusWiadomosciEnumTyp.DO_ODBIORU);
		// Attachments are added in a fixed order: FA_1Z first, then ZFA_01 to ZFA_06.
		wiadomoscOdebrTyp.getZalaczniki().add(utworzZalacznik(RodzajeDokumentowWnioskow.FA_1Z, "/pl/ixranix/alimenty/empatia/fake/poczta/v6/fa_1z.xml"));
		wiadomoscOdebrTyp.getZalaczniki().add(utworzZalacznik(RodzajeDokumentowWnioskow.ZFA_01, "/pl/ixranix/alimenty/empatia/fake/poczta/v6/zfa_01.xml"));
		wiadomoscOdebrTyp.getZalaczniki().add(utworzZalacznik(RodzajeDokumentowWnioskow.ZFA_02, "/pl/ixranix/alimenty/empatia/fake/poczta/v6/zfa_02.xml"));
		wiadomoscOdebrTyp.getZalaczniki().add(utworzZalacznik(RodzajeDokumentowWnioskow.ZFA_03, "/pl/ixranix/alimenty/empatia/fake/poczta/v6/zfa_03.xml"));
		wiadomoscOdebrTyp.getZalaczniki().add(utworzZalacznik(RodzajeDokumentowWnioskow.ZFA_04, "/pl/ixranix/alimenty/empatia/fake/poczta/v6/zfa_04.xml"));
		wiadomoscOdebrTyp.getZalaczniki().add(utworzZalacznik(RodzajeDokumentowWnioskow.ZFA_05, "/pl/ixranix/alimenty/empatia/fake/poczta/v6/zfa_05.xml"));
		wiadomoscOdebrTyp.getZalaczniki().add(utworzZalacznik(RodzajeDokumentowWnioskow.ZFA_06, "/pl/ixranix/alimenty/empatia/fake/poczta/v6/zfa_06.xml"));
		return wiadomoscOdebrTyp;
	}

	/**
	 * Fills each attachment's kind from the enum's code and its name from the constant's name, so
	 * ZFA_01 yields the name "ZFA_01". The format is always "xml" and the content is the
	 * resource's raw bytes.
	 */
	private ZalacznikWiadomosciTyp utworzZalacznik(RodzajeDokumentowWnioskow rodzaj, String zasob) {
		ZalacznikWiadomosciTyp z = new ZalacznikWiadomosciTyp();
		z.setRodzajDok(rodzaj.getKod());
		z.setFormat("xml");
		z.setNazwa(rodzaj.name());
		z.setZalacznik(wczytaj(zasob));
		return z;
	}

	/**
	 * Reads the whole classpath resource into memory. An IOException escapes unchecked through
	 * SneakyThrows. A missing resource gives a null stream, which fails inside toByteArray.
	 */
	@SneakyThrows(IOException.class)
	private byte[] wczytaj(String zasob) {
		try (InputStream inputStream = PocztaV2Zaslepka.class.getResourceAsStream(zasob)) {
			return ByteStreams.toByteArray(inputStream);
		}
	}

	@Override
	public KodpWyznaczAdresataDokumTyp wyznaczAdresataDokum(KzadWyznaczAdresataDokumTyp kzadWyznaczAdresataDokumTyp) {
		// Choosing an addressee is not supported; every call throws.
		throw new UnsupportedOperationException();
	}

}

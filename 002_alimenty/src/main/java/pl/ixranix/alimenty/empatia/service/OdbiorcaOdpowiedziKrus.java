/*
 * Fetches a KRUS health-contribution result for an order identifier already stored on a message
 * and, for five listed answer statuses, saves the whole response. wczytajOdpowiedz builds the
 * request with przygotujZadanie, calls the injected ZapytKrusPort, then passes the response to
 * zapiszTrescOdpowiedzi, which marshals it to XML and inserts it through TrescMapper. The caller
 * gets the saved Tresc or an empty Optional.
 */
package pl.ixranix.alimenty.empatia.service;

import com.google.common.base.Preconditions;

import java.io.StringWriter;
import java.time.LocalDateTime;
import java.util.Optional;

import javax.enterprise.context.ApplicationScoped;
import javax.inject.Inject;
import javax.xml.bind.JAXB;

import pl.gov.krus.iz.mrpips.obiekty.IdentyfikatorZleceniaIZ;
import pl.gov.krus.iz.mrpips.obiekty.WynikZleceniaUdostepnieniaSkladekZdrowotnychIZ;
import pl.gov.mpips.wsdl.csizs.pi.krus.v1.ZapytKrusPort;
import pl.gov.mpips.xsd.csizs.pi.krus.v1.KodpPobierzSkladkiZdrowotneTyp;
import pl.gov.mpips.xsd.csizs.pi.krus.v1.KzadPobierzSkladkiZdrowotneTyp;
import pl.ixranix.alimenty.empatia.mapper.TrescMapper;
import pl.ixranix.alimenty.empatia.model.Tresc;
import pl.ixranix.alimenty.empatia.model.Wiadomosc;
import pl.ixranix.alimenty.empatia.model.enums.Typ;
import pl.ixranix.alimenty.empatia.util.EmpatiaKontekstUtils;
import pl.ixranix.alimenty.model.Pracownik;
import pl.ixranix.alimenty.model.Wniosek;

@ApplicationScoped
public class OdbiorcaOdpowiedziKrus {

    @Inject
    private ZapytKrusPort zapytKrusPort;

    @Inject
    private EmpatiaKontekstUtils empatiaKontekstUtils;

    @Inject
    private TrescMapper trescMapper;

    /**
     * Both checks run before any remote call, so a message without the extra attribute fails at
     * once with a NullPointerException carrying that text, and no request without an order
     * identifier is sent.
     */
    public Optional<Tresc> wczytajOdpowiedz(Wiadomosc wiadomosc) {
        Preconditions.checkNotNull(wiadomosc);
        Preconditions.checkNotNull(wiadomosc.getDodatkowyAtrybut(), "brak identyfikatora zlecenia dla wiadomości");
        KodpPobierzSkladkiZdrowotneTyp odpowiedz = zapytKrusPort.pobierzSkladkiZdrowotne(przygotujZadanie(wiadomosc));
        WynikZleceniaUdostepnieniaSkladekZdrowotnychIZ wynik = odpowiedz.getWynikZleceniaUdostepnieniaSkladekZdrowotnychIZ();
        // The five listed statuses lead to the response being stored and returned. Any other
        // status returns empty and writes nothing, so an empty result means nothing was saved.
        switch (wynik.getStatusOdpowiedzi()) {
            case NIEPOPRAWNE_DANE_OPERACJI:
            case OSOBA_ZNALEZIONA_SA_DANE:
            case OSOBA_NIE_ZOSTALA_ZNALEZIONA:
            case ZNALEZIONO_WIELE_OSOB:
            case OSOBA_JEST_PLATNIKIEM_Z_INNA_PODSTAWA:
                return Optional.of(zapiszTrescOdpowiedzi(wiadomosc, odpowiedz));
            default:
                return Optional.<Tresc>empty();
        }
    }

    private KzadPobierzSkladkiZdrowotneTyp przygotujZadanie(Wiadomosc wiadomosc) {
        Wniosek wniosek = wiadomosc.getWniosek();
        Pracownik pracownik = wiadomosc.getPracownik();
        KzadPobierzSkladkiZdrowotneTyp request = new KzadPobierzSkladkiZdrowotneTyp();
        request.setKontekst(empatiaKontekstUtils.kontekst(wniosek.getNr(), pracownik));
        IdentyfikatorZleceniaIZ identyfikatorZleceniaIZ = new IdentyfikatorZleceniaIZ();
        // The order identifier comes from the message's extra attribute, which wczytajOdpowiedz
        // has already checked is not null.
        identyfikatorZleceniaIZ.setId(wiadomosc.getDodatkowyAtrybut());
        request.setIdentyfikator(identyfikatorZleceniaIZ);
        return request;
    }

    private Tresc zapiszTrescOdpowiedzi(Wiadomosc wiadomosc, KodpPobierzSkladkiZdrowotneTyp odpowiedz) {
        Tresc tresc = new Tresc();
        tresc.setIdWiadomosci(wiadomosc.getId());
        tresc.setTyp(Typ.ODPOWIEDZ_Z_DANYMI);
        // The type name is stored beside the XML, recording which class the text was marshalled
        // from.
        tresc.setKlasa(KodpPobierzSkladkiZdrowotneTyp.class.getName());
        StringWriter sw = new StringWriter();
        JAXB.marshal(odpowiedz, sw);
        tresc.setTresc(sw.toString());
        tresc.setCzas(LocalDateTime.now());
        // The row is inserted before returning, so the Tresc handed back is the one persisted. Its
        // time is the local clock when the response is saved.
        trescMapper.wstaw(tresc);
        return tresc;
    }
}

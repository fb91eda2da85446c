/*
 * Records calls to Empatia services in the call history. zapisz saves the outgoing request with
 * its caller context and marshalled body, and zapiszOdpowiedz later adds the reply, or an error
 * description, to that same entry. The two are linked by the CXF id of the outgoing message, so
 * the response side looks the request up by that id and not by anything in the reply. Each piece
 * of content becomes its own tresc row, typed as request, response, error or call-limit error.
 */
package pl.ixranix.alimenty.empatia.service;

import java.time.LocalDate;
import java.time.LocalDateTime;

import javax.enterprise.context.ApplicationScoped;
import javax.inject.Inject;
import javax.xml.namespace.QName;

import lombok.extern.log4j.Log4j2;

import org.apache.cxf.message.Message;

import pl.ixranix.alimenty.empatia.mapper.TrescMapper;
import pl.ixranix.alimenty.empatia.mapper.WiadomoscMapper;
import pl.ixranix.alimenty.empatia.model.Tresc;
import pl.ixranix.alimenty.empatia.model.Wiadomosc;
import pl.ixranix.alimenty.empatia.model.enums.Typ;
import pl.ixranix.alimenty.empatia.util.EmpatiaJAXBUtils;
import pl.ixranix.alimenty.empatia.util.KontekstWywolaniaUslugBean;
import pl.ixranix.alimenty.empatia.util.PrzekroczonoLimitWywolanUtil;

/**
 * Zapisuje w historii wywołań (tabele wiadomosc i tresc) żądania wysyłane do usług Empatii oraz ich odpowiedzi
 * i błędy. Odpowiedź łączy się z żądaniem po identyfikatorze wiadomości wychodzącej.
 */
@ApplicationScoped
@Log4j2
public class EmpatiaZapisWiadomosciService {

    @Inject
    private EmpatiaCXFMessageUtils messageUtils;

    @Inject
    private WiadomoscMapper wiadomoscMapper;

    @Inject
    private TrescMapper trescMapper;

    /**
     * Zapisuje żądanie z danymi kontekstu wywołania i zwraca id zapisanej wiadomości.
     */
    public long zapisz(Message message, KontekstWywolaniaUslugBean kontekst) {
        Wiadomosc wiadomosc = new Wiadomosc();
        // The service and operation names come from the CXF message, with the service split into
        // namespace and local part.
        QName usluga = messageUtils.usluga(message);
        wiadomosc.setMessageId(message.getId());
        wiadomosc.setNamespaceURI(usluga.getNamespaceURI());
        wiadomosc.setLocalPart(usluga.getLocalPart());
        wiadomosc.setOperacja(messageUtils.operacja(message).getLocalPart());
        wiadomosc.setIdPracownika(kontekst.getIdPracownika());
        wiadomosc.setIdOsoby(kontekst.getIdOsoby());
        wiadomosc.setIdWniosku(kontekst.getIdWniosku());
        wiadomosc.setIdDecyzji(kontekst.getIdDecyzji());
        wiadomosc.setIdSwiadczenia(kontekst.getIdSwiadczenia());
        wiadomosc.setIdOdwolania(kontekst.getIdOdwolania());
        wiadomosc.setIdUtratyDochodu(kontekst.getIdDochoduUtraconego());
        // The action class and the extra date are optional contextual properties; the date is kept
        // only when it is a java.time LocalDate.
        Object klasaAkcji = message.getContextualProperty(KontekstWywolaniaUslugBean.KLUCZ_KLASA_AKCJI);
        if (klasaAkcji != null) {
            wiadomosc.setKlasaAkcji(klasaAkcji.toString());
        }
        Object data = message.getContextualProperty(KontekstWywolaniaUslugBean.DODATKOWY_ATRYBUT_DATA);
        if (data instanceof LocalDate) {
            wiadomosc.setDodatkowyAtrybutData((LocalDate) data);
        }
        wiadomoscMapper.wstaw(wiadomosc);
        // The request body is stored under the id that wstaw set on the Wiadomosc, so the insert
        // must fill that id before this line runs.
        zapiszTresc(wiadomosc.getId(), Typ.ZADANIE, messageUtils.trescWiadomosci(message));
        return wiadomosc.getId();
    }

    /**
     * Zapisuje odpowiedź albo, gdy wywołanie skończyło się błędem, jego opis. Bez zapisanego żądania nic nie robi.
     */
    public void zapiszOdpowiedz(Message message) {
        // For a reply, the matching request is the exchange's outbound message; when there is
        // none, the id of the message passed in is used instead.
        Message wychodzaca = message.getExchange().getOutMessage();
        String messageId = wychodzaca != null ? wychodzaca.getId() : message.getId();
        Wiadomosc wiadomosc = messageId == null ? null : wiadomoscMapper.znajdzPoMessageId(messageId);
        if (wiadomosc == null) {
            log.debug("Brak zapisanego żądania dla odpowiedzi wiadomości " + messageId);
            return;
        }
        Exception wyjatek = pobierzWyjatek(message);
        if (wyjatek != null) {
            // Errors recognised as a call-limit overrun get their own type, so they can be told
            // apart from other faults.
            Typ typ = PrzekroczonoLimitWywolanUtil.sprawdzWyjatek(wyjatek) ? Typ.BLAD_PRZEKROCZONO_LIMIT : Typ.BLAD;
            zapiszTekst(wiadomosc.getId(), typ, wyjatek.getClass().getName(), messageUtils.tresc(message));
        } else {
            zapiszTresc(wiadomosc.getId(), Typ.ODPOWIEDZ, messageUtils.trescWiadomosci(message));
        }
    }

    private Exception pobierzWyjatek(Message message) {
        // The exception is taken from the message itself, or otherwise from the exchange's inbound
        // fault message.
        Exception wyjatek = message.getContent(Exception.class);
        if (wyjatek == null && message.getExchange().getInFaultMessage() != null) {
            wyjatek = message.getExchange().getInFaultMessage().getContent(Exception.class);
        }
        return wyjatek;
    }

    private void zapiszTresc(Long idWiadomosci, Typ typ, Object tresc) {
        // Null content writes nothing; otherwise the stored class is the content object's own
        // class name.
        if (tresc != null) {
            zapiszTekst(idWiadomosci, typ, tresc.getClass().getName(), EmpatiaJAXBUtils.marshallToString(tresc));
        }
    }

    private void zapiszTekst(Long idWiadomosci, Typ typ, String klasa, String tekst) {
        Tresc tresc = new Tresc();
        tresc.setIdWiadomosci(idWiadomosci);
        tresc.setTyp(typ);
        tresc.setKlasa(klasa);
        // The time recorded is when the row is written, not when the message was sent.
        tresc.setCzas(LocalDateTime.now());
        tresc.setTresc(tekst);
        trescMapper.wstaw(tresc);
    }
}

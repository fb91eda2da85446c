/*
 * View-scoped bean for previewing one sent message. The Wiadomosc arrives through the "wiadomosc"
 * request parameter and is converted from its id by the converter registered for the type. zaladuj
 * then fetches the full Message from the e-delivery service. View scope keeps that Message across
 * Ajax requests on the same view, which is why the bean is Serializable.
 */
package pl.ixranix.alimenty.edoreczenia.controller;

import com.google.common.io.BaseEncoding;

import java.io.Serializable;

import javax.faces.event.AjaxBehaviorEvent;
import javax.faces.view.ViewScoped;
import javax.inject.Inject;
import javax.inject.Named;

import lombok.Getter;
import lombok.Setter;
import lombok.extern.log4j.Log4j2;

import org.omnifaces.cdi.Param;
import org.omnifaces.util.Faces;

import pl.ixranix.alimenty.edoreczenia.MessageService;
import pl.ixranix.alimenty.edoreczenia.mapper.WiadomoscMapper;
import pl.ixranix.alimenty.edoreczenia.model.Wiadomosc;
import pl.ixranix.alimenty.utils.jsf.Messages;
import pl.ixranix.integracja.edoreczenia.cxf.ua.v3_0_8.model.Attachment;
import pl.ixranix.integracja.edoreczenia.cxf.ua.v3_0_8.model.FileData;
import pl.ixranix.integracja.edoreczenia.cxf.ua.v3_0_8.model.Message;

@ViewScoped
@Named("eDoreczeniaPodglad")
@Log4j2
@SuppressWarnings("unused")
public class PodgladWiadomosciController implements Serializable {

    private static final long serialVersionUID = 1L;

    @Inject
    private MessageService messageService;
    @Inject
    private WiadomoscMapper wiadomoscMapper;
    @Inject
    private Messages messages;

    @Getter
    @Setter
    @Inject
    @Param
    private Wiadomosc wiadomosc;

    @Getter
    private Message message;

    public void zaladuj() {
        try {
            // On failure message stays null and the page only shows the global error.
            message = messageService.get(wiadomosc.getIdWiadomosci());
        } catch (Exception ex) {
            log.error(ex, ex);
            messages.addGlobalError("Wystąpił błąd przy ładowaniu wiadomości: {0}", ex.getMessage());
        }
    }

    /**
     * The event is not read. The whole Wiadomosc is persisted, including whatever the page bound
     * into it.
     */
    public void aktualizujNotatki(AjaxBehaviorEvent event) {
        wiadomoscMapper.aktualizuj(wiadomosc);
    }

    public void pobierzZalacznik(Attachment attachment) {
        // The displayed attachment only supplies its id; the content is fetched fresh from the
        // service for this message.
        Attachment att = messageService.getAttachment(wiadomosc.getIdWiadomosci(), attachment.getAttachmentId());

        FileData plik = att.getFile();
        String nazwaPliku = plik.getFileMetadata().getFilename();
        // The service returns file content as base64 text, which is decoded to bytes before
        // sending. Invalid base64 makes decode throw.
        byte[] tresc = BaseEncoding.base64().decode(plik.getFile());

        // Sent as a download under the attachment's original filename.
        Faces.sendFile(tresc, nazwaPliku, true);
    }
}

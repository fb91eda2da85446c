/*
 * Builds an e-delivery message from the sending form, stores it as a draft and sends it.
 * createDraft creates the draft and then uploads each form file to it, because attachments need
 * the draft's message id. send takes that id and returns a task id, and getStatus polls that task
 * id. get and getAttachment read back a message or a single attachment through the same injected
 * APIs.
 */
package pl.ixranix.alimenty.edoreczenia;

import com.google.common.io.BaseEncoding;

import javax.enterprise.context.ApplicationScoped;
import javax.inject.Inject;

import pl.ixranix.alimenty.edoreczenia.model.Wiadomosc;
import pl.ixranix.integracja.edoreczenia.cxf.ua.v3_0_8.api.AttachmentsApi;
import pl.ixranix.integracja.edoreczenia.cxf.ua.v3_0_8.api.DraftsApi;
import pl.ixranix.integracja.edoreczenia.cxf.ua.v3_0_8.api.MessagesApi;
import pl.ixranix.integracja.edoreczenia.cxf.ua.v3_0_8.model.Attachment;
import pl.ixranix.integracja.edoreczenia.cxf.ua.v3_0_8.model.FileData;
import pl.ixranix.integracja.edoreczenia.cxf.ua.v3_0_8.model.FileMetadata;
import pl.ixranix.integracja.edoreczenia.cxf.ua.v3_0_8.model.Message;
import pl.ixranix.integracja.edoreczenia.cxf.ua.v3_0_8.model.Task;

/**
 * Sending and reading messages through the e-delivery user-agent API: a message is first stored
 * as a draft with its attachments, then sent, which starts a task whose status tells whether the
 * message has been delivered.
 */
@ApplicationScoped
public class MessageService {

    @Inject
    private MessagesApi messagesApi;

    @Inject
    private DraftsApi draftsApi;

    @Inject
    private AttachmentsApi attachmentsApi;

    /**
     * Returns the id of the new draft.
     */
    public String createDraft(ParametryWysylaniaWiadomosci parametry) {
        // Only the sender, a single recipient, subject and text are copied into the draft; the
        // form's notes field is never sent.
        Message draft = new Message();
        draft.setSender(parametry.getNadawca().value());
        draft.getRecipients().add(parametry.getOdbiorca().value());
        draft.setSubject(parametry.getTemat());
        draft.setContent(parametry.getTresc());
        // The draft must exist before attachments can be added, since every addAttachment call
        // uses its message id. If one upload throws, the draft stays on the server with only the
        // files added before it.
        String idWiadomosci = draftsApi.createDraft(draft).getMessageId();
        for (ParametryWysylaniaWiadomosci.Plik plik : parametry.getPliki()) {
            attachmentsApi.addAttachment(idWiadomosci, utworzZalacznik(plik));
        }
        return idWiadomosci;
    }

    /**
     * Sends the draft and returns the id of the sending task.
     */
    public String send(String idWiadomosci) {
        return draftsApi.sendDraft(idWiadomosci).getTaskId();
    }

    public Wiadomosc.Status getStatus(String idZadania) {
        Task task = messagesApi.getTask(idZadania);
        // Only a task status equal to Task.DONE counts as sent. Any other status, including null
        // (Task.DONE.equals(null) is false), maps to W_TRAKCIE_WYSYLANIA.
        return Task.DONE.equals(task.getStatus()) ? Wiadomosc.Status.WYSLANA : Wiadomosc.Status.W_TRAKCIE_WYSYLANIA;
    }

    public Message get(String idWiadomosci) {
        return messagesApi.getMessage(idWiadomosci);
    }

    public Attachment getAttachment(String idWiadomosci, String idZalacznika) {
        return attachmentsApi.getAttachment(idWiadomosci, idZalacznika);
    }

    /**
     * The size is taken from the stored Plik and not recomputed from the bytes, so it always
     * matches what the upload reported.
     */
    private Attachment utworzZalacznik(ParametryWysylaniaWiadomosci.Plik plik) {
        FileMetadata metadane = new FileMetadata();
        metadane.setFilename(plik.getNazwa());
        metadane.setContentType(plik.getContentType());
        metadane.setSize(plik.getRozmiar());
        FileData dane = new FileData();
        dane.setFileMetadata(metadane);
        // The content goes out as padded Base64 text; for example, 3 bytes become 4 characters and
        // 4 bytes become 8.
        dane.setFile(BaseEncoding.base64().encode(plik.getZawartosc()));
        Attachment zalacznik = new Attachment();
        zalacznik.setFile(dane);
        return zalacznik;
    }
}

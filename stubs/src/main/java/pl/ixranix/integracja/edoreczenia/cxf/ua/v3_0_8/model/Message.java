// Stand-in written from the callers for the maker's e-Doreczenia client library (user-agent API model).
package pl.ixranix.integracja.edoreczenia.cxf.ua.v3_0_8.model;

import java.time.OffsetDateTime;
import java.util.ArrayList;
import java.util.List;

import lombok.Data;

@Data
public class Message {

    private String messageId;
    private String sender;
    private List<String> recipients = new ArrayList<>();
    private String subject;
    private String content;
    private OffsetDateTime createdAt;
    private List<Attachment> attachments = new ArrayList<>();
}

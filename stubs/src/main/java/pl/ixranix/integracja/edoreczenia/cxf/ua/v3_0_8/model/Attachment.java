// Stand-in written from the callers for the maker's e-Doreczenia client library (user-agent API model).
package pl.ixranix.integracja.edoreczenia.cxf.ua.v3_0_8.model;

import lombok.Data;

@Data
public class Attachment {

    private String attachmentId;
    private FileData file;
}

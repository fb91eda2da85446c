// Stand-in written from the callers for the maker's e-Doreczenia client library (user-agent API model).
package pl.ixranix.integracja.edoreczenia.cxf.ua.v3_0_8.model;

import lombok.Data;

/**
 * file holds the content in Base64.
 */
@Data
public class FileData {

    private FileMetadata fileMetadata;
    private String file;
}

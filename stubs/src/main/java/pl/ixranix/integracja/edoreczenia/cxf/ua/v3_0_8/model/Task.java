// Stand-in written from the callers for the maker's e-Doreczenia client library (user-agent API model).
package pl.ixranix.integracja.edoreczenia.cxf.ua.v3_0_8.model;

import lombok.Data;

/**
 * A sending task; status is IN_PROGRESS until the message is delivered to the recipient box, then
 * DONE.
 */
@Data
public class Task {

    public static final String DONE = "DONE";

    private String taskId;
    private String status;
}

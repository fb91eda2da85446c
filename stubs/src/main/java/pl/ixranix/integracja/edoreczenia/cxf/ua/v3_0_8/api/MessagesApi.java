// Stand-in written from the callers for the maker's e-Doreczenia client library (user-agent API).
package pl.ixranix.integracja.edoreczenia.cxf.ua.v3_0_8.api;

import javax.ws.rs.GET;
import javax.ws.rs.Path;
import javax.ws.rs.PathParam;
import javax.ws.rs.Produces;
import javax.ws.rs.core.MediaType;

import pl.ixranix.integracja.edoreczenia.cxf.ua.v3_0_8.model.Message;
import pl.ixranix.integracja.edoreczenia.cxf.ua.v3_0_8.model.Task;

@Path("/")
@Produces(MediaType.APPLICATION_JSON)
public interface MessagesApi {

    @GET
    @Path("messages/{messageId}")
    Message getMessage(@PathParam("messageId") String messageId);

    @GET
    @Path("tasks/{taskId}")
    Task getTask(@PathParam("taskId") String taskId);
}

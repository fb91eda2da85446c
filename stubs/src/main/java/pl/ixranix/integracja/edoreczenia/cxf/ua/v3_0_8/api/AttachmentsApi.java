// Stand-in written from the callers for the maker's e-Doreczenia client library (user-agent API).
package pl.ixranix.integracja.edoreczenia.cxf.ua.v3_0_8.api;

import javax.ws.rs.Consumes;
import javax.ws.rs.GET;
import javax.ws.rs.POST;
import javax.ws.rs.Path;
import javax.ws.rs.PathParam;
import javax.ws.rs.Produces;
import javax.ws.rs.core.MediaType;

import pl.ixranix.integracja.edoreczenia.cxf.ua.v3_0_8.model.Attachment;

@Path("/")
@Produces(MediaType.APPLICATION_JSON)
@Consumes(MediaType.APPLICATION_JSON)
public interface AttachmentsApi {

    @POST
    @Path("drafts/{messageId}/attachments")
    Attachment addAttachment(@PathParam("messageId") String messageId, Attachment attachment);

    @GET
    @Path("messages/{messageId}/attachments/{attachmentId}")
    Attachment getAttachment(@PathParam("messageId") String messageId, @PathParam("attachmentId") String attachmentId);
}

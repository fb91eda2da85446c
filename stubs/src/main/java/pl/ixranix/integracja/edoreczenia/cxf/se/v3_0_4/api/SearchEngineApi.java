// Stand-in written from the callers for the maker's e-Doreczenia client library (search-engine API).
package pl.ixranix.integracja.edoreczenia.cxf.se.v3_0_4.api;

import javax.ws.rs.Consumes;
import javax.ws.rs.POST;
import javax.ws.rs.Path;
import javax.ws.rs.Produces;
import javax.ws.rs.core.MediaType;

import pl.ixranix.integracja.edoreczenia.cxf.se.v3_0_4.model.SearchQuery;
import pl.ixranix.integracja.edoreczenia.cxf.se.v3_0_4.model.SearchResult;

@Path("/")
@Produces(MediaType.APPLICATION_JSON)
@Consumes(MediaType.APPLICATION_JSON)
public interface SearchEngineApi {

    /**
     * Answers 404 (NotFoundException on the client) when no address matches.
     */
    @POST
    @Path("search")
    SearchResult search(SearchQuery query);
}

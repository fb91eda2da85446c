package zaslepki.etw;

import java.time.LocalDateTime;
import java.util.Map;
import java.util.Properties;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import javax.ws.rs.GET;
import javax.ws.rs.HeaderParam;
import javax.ws.rs.POST;
import javax.ws.rs.Path;
import javax.ws.rs.PathParam;
import javax.ws.rs.Produces;
import javax.ws.rs.Consumes;
import javax.ws.rs.core.MediaType;
import javax.ws.rs.core.Response;

import org.apache.cxf.jaxrs.JAXRSServerFactoryBean;
import org.apache.cxf.jaxrs.lifecycle.SingletonResourceProvider;

import com.fasterxml.jackson.jaxrs.json.JacksonJsonProvider;

import pl.ixranix.tytul_wykonawczy_elektroniczny.model.EtwApiReponse;
import pl.ixranix.tytul_wykonawczy_elektroniczny.model.EtwApiRequest;

/**
 * Stand-in: publishes on this machine the tax office's e-title (TW-1 electronic) service at
 * etw.url.v1. It takes an encrypted title (POST, JSON, X-API-Key), checks that the request names a
 * form and schema version and carries the content, the IV and the encrypted key, registers it under
 * a new reference number and answers 201; GET /{reference number} answers the title's state with
 * its acknowledgement (UPO). It cannot read the content: only the service holding the certificate's
 * private key could.
 */
@Path("/")
@Produces(MediaType.APPLICATION_JSON)
@Consumes(MediaType.APPLICATION_JSON)
public class SerwerEtw {

    /** The state the service gives a title it has taken in. */
    static final int STATUS_PRZYJETY = 200;

    private final Map<String, EtwApiReponse> przyjete = new ConcurrentHashMap<>();

    public static void publikuj(Properties ustawienia) {
        JAXRSServerFactoryBean serwer = new JAXRSServerFactoryBean();
        serwer.setAddress(ustawienia.getProperty("etw.url.v1"));
        serwer.setResourceClasses(SerwerEtw.class);
        serwer.setResourceProvider(SerwerEtw.class, new SingletonResourceProvider(new SerwerEtw()));
        serwer.setProvider(new JacksonJsonProvider());
        serwer.create();
    }

    @POST
    public Response przyjmij(@HeaderParam("X-API-Key") String kluczApi, EtwApiRequest zadanie) {
        if (kluczApi == null || kluczApi.isBlank()) {
            return Response.status(Response.Status.UNAUTHORIZED).build();
        }
        EtwApiRequest.Document dokument = zadanie == null ? null : zadanie.getEtwDocument().getDocument();
        if (dokument == null || dokument.getFormCode() == null || dokument.getSchemaVersion() == null
                || dokument.getFormContent().getContent() == null
                || zadanie.getEtwDocument().getEncryption().getEncryptionKey().getKey() == null
                || zadanie.getEtwDocument().getEncryption().getEncryptionDetails().getAes().getAesIV().getIv() == null) {
            return Response.status(Response.Status.BAD_REQUEST).build();
        }
        EtwApiReponse odpowiedz = new EtwApiReponse();
        odpowiedz.setReferenceNumber(UUID.randomUUID().toString());
        odpowiedz.setEtwDocStatus(STATUS_PRZYJETY);
        odpowiedz.setDescription("Dokument " + dokument.getFormCode() + " (" + dokument.getSchemaVersion() + ") przyjęty");
        odpowiedz.setDetails(LocalDateTime.now().toString());
        odpowiedz.setUpo("<UPO><NumerReferencyjny>" + odpowiedz.getReferenceNumber() + "</NumerReferencyjny><DataPrzyjecia>"
                + odpowiedz.getDetails() + "</DataPrzyjecia></UPO>");
        przyjete.put(odpowiedz.getReferenceNumber(), odpowiedz);
        EtwApiReponse bezUpo = new EtwApiReponse();
        bezUpo.setReferenceNumber(odpowiedz.getReferenceNumber());
        bezUpo.setEtwDocStatus(odpowiedz.getEtwDocStatus());
        bezUpo.setDescription(odpowiedz.getDescription());
        bezUpo.setDetails(odpowiedz.getDetails());
        return Response.status(Response.Status.CREATED).entity(bezUpo).build();
    }

    @GET
    @Path("{numer}")
    public Response stan(@HeaderParam("X-API-Key") String kluczApi, @PathParam("numer") String numer) {
        if (kluczApi == null || kluczApi.isBlank()) {
            return Response.status(Response.Status.UNAUTHORIZED).build();
        }
        EtwApiReponse odpowiedz = przyjete.get(numer);
        return odpowiedz == null ? Response.status(Response.Status.NOT_FOUND).build() : Response.ok(odpowiedz).build();
    }
}

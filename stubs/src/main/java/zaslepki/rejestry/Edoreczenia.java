/*
 * Answers the e-Doręczenia calls from in-memory maps. The token server checks the JWT assertion
 * against the certificate in its x5c header and maps a fresh UUID token to the client id. The
 * Autoryzacja filter then turns that token back into a mailbox address, kept in the skrzynka
 * ThreadLocal. Skrzynka reads that address to limit drafts, attachments and messages to their
 * sender, so the filter must have run first on the same thread. Wyszukiwarka filters the shared
 * address list, which the token server grows, while holding a lock on that list.
 */
package zaslepki.rejestry;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;
import java.security.Signature;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.time.Instant;
import java.time.OffsetDateTime;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import javax.ws.rs.Consumes;
import javax.ws.rs.ForbiddenException;
import javax.ws.rs.FormParam;
import javax.ws.rs.NotAuthorizedException;
import javax.ws.rs.NotFoundException;
import javax.ws.rs.POST;
import javax.ws.rs.Path;
import javax.ws.rs.Produces;
import javax.ws.rs.WebApplicationException;
import javax.ws.rs.container.ContainerRequestContext;
import javax.ws.rs.container.ContainerRequestFilter;
import javax.ws.rs.core.MediaType;
import javax.ws.rs.core.Response;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;

import pl.ixranix.integracja.edoreczenia.cxf.se.v3_0_4.api.SearchEngineApi;
import pl.ixranix.integracja.edoreczenia.cxf.se.v3_0_4.model.SearchQuery;
import pl.ixranix.integracja.edoreczenia.cxf.se.v3_0_4.model.SearchResult;
import pl.ixranix.integracja.edoreczenia.cxf.se.v3_0_4.model.SearchResultEntry;
import pl.ixranix.integracja.edoreczenia.cxf.ua.v3_0_8.api.AttachmentsApi;
import pl.ixranix.integracja.edoreczenia.cxf.ua.v3_0_8.api.DraftsApi;
import pl.ixranix.integracja.edoreczenia.cxf.ua.v3_0_8.api.MessagesApi;
import pl.ixranix.integracja.edoreczenia.cxf.ua.v3_0_8.model.Attachment;
import pl.ixranix.integracja.edoreczenia.cxf.ua.v3_0_8.model.FileData;
import pl.ixranix.integracja.edoreczenia.cxf.ua.v3_0_8.model.Message;
import pl.ixranix.integracja.edoreczenia.cxf.ua.v3_0_8.model.Task;

/**
 * Stand-in for the e-Doręczenia services: the access-token server (client-credentials grant with
 * a JWT assertion signed by the key of the certificate it carries), the user-agent API (drafts,
 * their attachments, sending, tasks, messages) and the search engine of the address base
 * (a few people and an institution, plus every mailbox that got a token). Messages and tasks live in
 * memory; a task is done one second after sending.
 */
public final class Edoreczenia {

    private static final ObjectMapper JSON = new ObjectMapper();
    private static final long CZAS_DORECZENIA_MS = 1000;

    /** Access token to the mailbox address (client id) it was issued to. */
    private final Map<String, String> tokeny = new ConcurrentHashMap<>();
    private final Map<String, Message> wiadomosci = new ConcurrentHashMap<>();
    private final Map<String, Map<String, Attachment>> zalaczniki = new ConcurrentHashMap<>();
    private final Set<String> wyslane = ConcurrentHashMap.newKeySet();
    private final Map<String, Instant> zadania = new ConcurrentHashMap<>();
    private final List<Adresat> bazaAdresow = new ArrayList<>();
    private final String audience;
    private final ThreadLocal<String> skrzynka = new ThreadLocal<>();

    /** The address base (type; address; PESEL; first name; last name; company; city; postal code; street; building; apartment). */
    private static final String[] BAZA_ADRESOW = {
        "PERSON;AE:PL-51234-67890-KOWAL-01;80010112340;Jan;Kowalski;;Warszawa;00-001;Marszałkowska;10;5",
        "PERSON;AE:PL-51234-67891-NOWAK-02;81020212345;Anna;Nowak;;Kraków;30-001;Długa;7;",
        "PERSON;AE:PL-51234-67892-WISNI-03;75030312342;Piotr;Wiśniewski;;Gdańsk;80-001;Morska;1;2",
        "INSTITUTION;AE:PL-60000-00001-SADRE-01;;;;Sąd Rejonowy w Warszawie;Warszawa;00-002;Ogrodowa;51;",
    };

    Edoreczenia(String audience) {
        this.audience = audience;
        for (String wiersz : BAZA_ADRESOW) {
            String[] p = wiersz.split(";", -1);
            bazaAdresow.add(new Adresat(p[0], wpis(p[1], p[2], p[3], p[4], p[5], p[6], p[7], p[8], p[9], p[10])));
        }
    }

    private static final class Adresat {
        final String typ;
        final SearchResultEntry dane;

        Adresat(String typ, SearchResultEntry dane) {
            this.typ = typ;
            this.dane = dane;
        }
    }

    private static SearchResultEntry wpis(String adres, String pesel, String imie, String nazwisko, String firma,
            String miejscowosc, String kod, String ulica, String budynek, String lokal) {
        SearchResultEntry w = new SearchResultEntry();
        w.setEDeliveryAddress(adres);
        w.setPesel(puste(pesel));
        w.setFirstName(puste(imie));
        w.setLastName(puste(nazwisko));
        w.setCompanyName(puste(firma));
        w.setCity(puste(miejscowosc));
        w.setPostalCode(puste(kod));
        w.setStreet(puste(ulica));
        w.setBuilding(puste(budynek));
        w.setApartment(puste(lokal));
        return w;
    }

    private static String puste(String s) {
        return s == null || s.isEmpty() ? null : s;
    }

    /** The token server. */
    @Path("/")
    public class SerwerTokenow {
        @POST
        @Path("token")
        @Consumes(MediaType.APPLICATION_FORM_URLENCODED)
        @Produces(MediaType.APPLICATION_JSON)
        public Map<String, Object> token(@FormParam("grant_type") String grant, @FormParam("client_id") String klient,
                @FormParam("client_assertion") String asercja) {
            if (!"client_credentials".equals(grant) || klient == null || asercja == null) {
                throw new WebApplicationException(Response.Status.BAD_REQUEST);
            }
            try {
                String[] czesci = asercja.split("\\.");
                Base64.Decoder b64 = Base64.getUrlDecoder();
                JsonNode naglowek = JSON.readTree(b64.decode(czesci[0]));
                JsonNode dane = JSON.readTree(b64.decode(czesci[1]));
                X509Certificate certyfikat = (X509Certificate) CertificateFactory.getInstance("X.509").generateCertificate(
                        new ByteArrayInputStream(Base64.getDecoder().decode(naglowek.path("x5c").path(0).asText())));
                certyfikat.checkValidity();
                Signature podpis = Signature.getInstance("SHA256withRSA");
                podpis.initVerify(certyfikat.getPublicKey());
                podpis.update((czesci[0] + "." + czesci[1]).getBytes(StandardCharsets.US_ASCII));
                boolean poprawna = podpis.verify(b64.decode(czesci[2]))
                        && klient.equals(dane.path("iss").asText())
                        && audience.equals(dane.path("aud").asText())
                        && dane.path("exp").asLong() > Instant.now().getEpochSecond();
                if (!poprawna) {
                    throw new WebApplicationException(Response.Status.UNAUTHORIZED);
                }
            } catch (WebApplicationException e) {
                throw e;
            } catch (Exception e) {
                throw new WebApplicationException(e.getMessage(), Response.Status.UNAUTHORIZED);
            }
            String token = UUID.randomUUID().toString();
            // Tokens are never removed from this map, so a token keeps working well past the
            // expires_in of 3600 seconds it is issued with, unlike an OAuth server that enforces
            // expiry.
            tokeny.put(token, klient);
            synchronized (bazaAdresow) {
                if (bazaAdresow.stream().noneMatch(a -> klient.equals(a.dane.getEDeliveryAddress()))) {
                    bazaAdresow.add(new Adresat("INSTITUTION", wpis(klient, null, null, null, "Skrzynka " + klient, null, null, null, null, null)));
                }
            }
            return Map.of("access_token", token, "token_type", "Bearer", "expires_in", 3600);
        }
    }

    /** Lets through only requests with a token this server issued, and notes whose mailbox it is. */
    public class Autoryzacja implements ContainerRequestFilter {
        @Override
        public void filter(ContainerRequestContext zadanie) {
            String naglowek = zadanie.getHeaderString("Authorization");
            String klient = naglowek != null && naglowek.startsWith("Bearer ") ? tokeny.get(naglowek.substring(7)) : null;
            if (klient == null) {
                zadanie.abortWith(Response.status(Response.Status.UNAUTHORIZED).header("WWW-Authenticate", "Bearer").build());
            }
            skrzynka.set(klient);
        }
    }

    /** The user-agent API: one mailbox per token. */
    public class Skrzynka implements DraftsApi, MessagesApi, AttachmentsApi {

        @Override
        public Message createDraft(Message draft) {
            if (!skrzynka.get().equals(draft.getSender())) {
                throw new ForbiddenException("Nadawca nie jest skrzynką tego systemu");
            }
            if (draft.getRecipients().isEmpty()) {
                throw new WebApplicationException("Brak adresata", Response.Status.BAD_REQUEST);
            }
            draft.setMessageId(UUID.randomUUID().toString());
            draft.setCreatedAt(OffsetDateTime.now());
            draft.setAttachments(new ArrayList<>());
            wiadomosci.put(draft.getMessageId(), draft);
            zalaczniki.put(draft.getMessageId(), new ConcurrentHashMap<>());
            return draft;
        }

        @Override
        public Attachment addAttachment(String messageId, Attachment attachment) {
            Message wiadomosc = wlasna(messageId);
            if (wyslane.contains(messageId)) {
                throw new WebApplicationException("Wiadomość została już wysłana", Response.Status.CONFLICT);
            }
            byte[] tresc = Base64.getDecoder().decode(attachment.getFile().getFile());
            attachment.getFile().getFileMetadata().setSize((long) tresc.length);
            attachment.setAttachmentId(UUID.randomUUID().toString());
            zalaczniki.get(messageId).put(attachment.getAttachmentId(), attachment);
            Attachment opis = new Attachment();
            opis.setAttachmentId(attachment.getAttachmentId());
            FileData dane = new FileData();
            dane.setFileMetadata(attachment.getFile().getFileMetadata());
            opis.setFile(dane);
            wiadomosc.getAttachments().add(opis);
            return opis;
        }

        @Override
        public Task sendDraft(String messageId) {
            wlasna(messageId);
            if (!wyslane.add(messageId)) {
                throw new WebApplicationException("Wiadomość została już wysłana", Response.Status.CONFLICT);
            }
            String idZadania = UUID.randomUUID().toString();
            zadania.put(idZadania, Instant.now());
            return getTask(idZadania);
        }

        @Override
        public Task getTask(String taskId) {
            Instant wyslano = zadania.get(taskId);
            if (wyslano == null) {
                throw new NotFoundException();
            }
            Task zadanie = new Task();
            zadanie.setTaskId(taskId);
            // Status comes only from a fixed delay, not from any delivery. A task sent at time t
            // reads IN_PROGRESS when asked at t + 0.5 s and DONE once more than one second has
            // passed. No other status is ever returned, and any mailbox can read any task id.
            zadanie.setStatus(Instant.now().isAfter(wyslano.plusMillis(CZAS_DORECZENIA_MS)) ? Task.DONE : "IN_PROGRESS");
            return zadanie;
        }

        @Override
        public Message getMessage(String messageId) {
            return wlasna(messageId);
        }

        @Override
        public Attachment getAttachment(String messageId, String attachmentId) {
            wlasna(messageId);
            Attachment zalacznik = zalaczniki.get(messageId).get(attachmentId);
            if (zalacznik == null) {
                throw new NotFoundException();
            }
            return zalacznik;
        }

        private Message wlasna(String messageId) {
            Message wiadomosc = wiadomosci.get(messageId);
            if (wiadomosc == null || !skrzynka.get().equals(wiadomosc.getSender())) {
                throw new NotFoundException();
            }
            return wiadomosc;
        }
    }

    /** The search engine of the address base; 404 when nothing matches. */
    public class Wyszukiwarka implements SearchEngineApi {
        @Override
        public SearchResult search(SearchQuery q) {
            SearchResult wynik = new SearchResult();
            synchronized (bazaAdresow) {
                for (Adresat a : bazaAdresow) {
                    SearchResultEntry w = a.dane;
                    boolean pasuje = (q.getRecipientType() == null || q.getRecipientType().equals(a.typ))
                            && zgodne(q.getEDeliveryAddress(), w.getEDeliveryAddress())
                            && zgodne(q.getPesel(), w.getPesel())
                            && zgodne(q.getFirstName(), w.getFirstName())
                            && zgodne(q.getLastName(), w.getLastName())
                            && zgodne(q.getCity(), w.getCity())
                            && zgodne(q.getPostalCode(), w.getPostalCode())
                            && zgodne(q.getStreet(), w.getStreet())
                            && zgodne(q.getBuilding(), w.getBuilding())
                            && zgodne(q.getApartment(), w.getApartment());
                    if (pasuje) {
                        SearchResultEntry kopia = wpis(w.getEDeliveryAddress(), w.getPesel(), w.getFirstName(), w.getLastName(),
                                w.getCompanyName(), w.getCity(), w.getPostalCode(), w.getStreet(), w.getBuilding(), w.getApartment());
                        wynik.getResults().add(kopia);
                    }
                }
            }
            if (wynik.getResults().isEmpty()) {
                throw new NotFoundException();
            }
            return wynik;
        }

        /** An empty criterion matches anything; otherwise the texts match ignoring case. */
        private boolean zgodne(String kryterium, String wartosc) {
            return kryterium == null || kryterium.isBlank() || kryterium.trim().equalsIgnoreCase(wartosc);
        }
    }
}

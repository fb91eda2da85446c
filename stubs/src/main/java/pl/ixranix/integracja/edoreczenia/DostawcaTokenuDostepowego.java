// Stand-in written from the callers for the maker's e-Doreczenia client library (OAuth2 access-token provider for the REST clients).
package pl.ixranix.integracja.edoreczenia;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URI;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.Signature;
import java.security.cert.X509Certificate;
import java.time.Instant;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

import org.apache.cxf.configuration.security.AuthorizationPolicy;
import org.apache.cxf.message.Message;
import org.apache.cxf.transport.http.auth.HttpAuthSupplier;

/**
 * Gets an access token with the client-credentials grant, authenticating with a JWT client
 * assertion signed (RS256) by the system's key, and sends it as a Bearer authorization. The token
 * is reused until shortly before it expires.
 */
public class DostawcaTokenuDostepowego implements HttpAuthSupplier {

    private static final ObjectMapper JSON = new ObjectMapper();

    private static final long ZAPAS_SEKUND = 30;

    private final URL token;
    private final URL audience;
    private final DostawcaParametrowTokenuDostepowego parametry;

    private String tokenDostepowy;
    private Instant waznyDo = Instant.EPOCH;

    public DostawcaTokenuDostepowego(URL token, URL audience, DostawcaParametrowTokenuDostepowego parametry) {
        this.token = token;
        this.audience = audience;
        this.parametry = parametry;
    }

    @Override
    public boolean requiresRequestCaching() {
        return false;
    }

    @Override
    public synchronized String getAuthorization(AuthorizationPolicy authPolicy, URI uri, Message message, String fullHeader) {
        // A 401 answer brings the header back; the cached token is dropped and a fresh one fetched.
        if (fullHeader != null) {
            tokenDostepowy = null;
        }
        if (tokenDostepowy == null || Instant.now().isAfter(waznyDo.minusSeconds(ZAPAS_SEKUND))) {
            pobierzToken();
        }
        return "Bearer " + tokenDostepowy;
    }

    private void pobierzToken() {
        try {
            String tresc = "grant_type=client_credentials"
                    + "&client_id=" + URLEncoder.encode(parametry.pobierzIdentyfikatorKlienta(), "UTF-8")
                    + "&client_assertion_type=" + URLEncoder.encode("urn:ietf:params:oauth:client-assertion-type:jwt-bearer", "UTF-8")
                    + "&client_assertion=" + URLEncoder.encode(utworzAsercje(), "UTF-8");
            HttpURLConnection polaczenie = (HttpURLConnection) token.openConnection();
            polaczenie.setRequestMethod("POST");
            polaczenie.setDoOutput(true);
            polaczenie.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            polaczenie.setRequestProperty("Accept", "application/json");
            try (OutputStream os = polaczenie.getOutputStream()) {
                os.write(tresc.getBytes(StandardCharsets.UTF_8));
            }
            int kod = polaczenie.getResponseCode();
            if (kod != HttpURLConnection.HTTP_OK) {
                throw new IllegalStateException("Serwer autoryzacji e-doręczeń odmówił tokenu (HTTP " + kod + ")");
            }
            JsonNode odpowiedz;
            try (InputStream is = polaczenie.getInputStream()) {
                odpowiedz = JSON.readTree(is);
            }
            tokenDostepowy = odpowiedz.path("access_token").asText(null);
            if (tokenDostepowy == null) {
                throw new IllegalStateException("Brak access_token w odpowiedzi serwera autoryzacji e-doręczeń");
            }
            waznyDo = Instant.now().plusSeconds(odpowiedz.path("expires_in").asLong(60));
        } catch (IOException e) {
            throw new IllegalStateException("Nie udało się pobrać tokenu e-doręczeń: " + e.getMessage(), e);
        }
    }

    private String utworzAsercje() {
        try {
            X509Certificate certyfikat = parametry.pobierzCertyfikat();
            Map<String, Object> naglowek = new LinkedHashMap<>();
            naglowek.put("alg", "RS256");
            naglowek.put("typ", "JWT");
            naglowek.put("x5c", new String[] {Base64.getEncoder().encodeToString(certyfikat.getEncoded())});
            long teraz = Instant.now().getEpochSecond();
            Map<String, Object> dane = new LinkedHashMap<>();
            dane.put("iss", parametry.pobierzIdentyfikatorKlienta());
            dane.put("sub", parametry.pobierzIdentyfikatorKlienta());
            dane.put("aud", audience.toString());
            dane.put("jti", UUID.randomUUID().toString());
            dane.put("iat", teraz);
            dane.put("exp", teraz + 300);
            Base64.Encoder b64 = Base64.getUrlEncoder().withoutPadding();
            String doPodpisu = b64.encodeToString(JSON.writeValueAsBytes(naglowek)) + "." + b64.encodeToString(JSON.writeValueAsBytes(dane));
            Signature podpis = Signature.getInstance("SHA256withRSA");
            podpis.initSign(parametry.pobierzKluczPrywatny());
            podpis.update(doPodpisu.getBytes(StandardCharsets.US_ASCII));
            return doPodpisu + "." + b64.encodeToString(podpis.sign());
        } catch (Exception e) {
            throw new IllegalStateException("Nie udało się podpisać asercji e-doręczeń: " + e.getMessage(), e);
        }
    }
}

/*
 * Talks to the eTW REST service for electronic enforcement titles, using one shared CXF WebClient,
 * the API key from the OPS user data, and the configured URL. wyslij checks the key, picks the
 * schema version, gzips the title XML, encrypts it with AES under a test or production
 * certificate, posts it, and expects 201. pobierzInformacje gets the title by its reference number
 * and expects 200. On success both copy the response fields onto the title and persist them
 * through aktualizujOdpowiedzMF. Any other status closes the response and throws
 * BladLogikiBiznesowej with the status code and reason phrase.
 */
package pl.ixranix.alimenty.wierzyciel.naleznosci.windykacja;

import com.google.common.base.Strings;

import java.nio.charset.StandardCharsets;
import java.util.Objects;

import javax.enterprise.context.ApplicationScoped;
import javax.inject.Inject;
import javax.ws.rs.core.Response;

import lombok.NoArgsConstructor;
import lombok.SneakyThrows;

import org.apache.cxf.jaxrs.client.WebClient;

import pl.ixranix.alimenty.generic.integracja.cdi.DaneUzytkownikaProducer;
import pl.ixranix.alimenty.generic.integracja.cdi.UstawieniaKonfiguracyjneProducer;
import pl.ixranix.alimenty.mapper.TytulWykonawczyElektronicznyMapper;
import pl.ixranix.alimenty.model.DaneUzytkownika;
import pl.ixranix.alimenty.model.TytulWykonawczyElektroniczny;
import pl.ixranix.alimenty.utils.BladLogikiBiznesowej;
import pl.ixranix.tytul_wykonawczy_elektroniczny.model.EtwApiReponse;
import pl.ixranix.tytul_wykonawczy_elektroniczny.model.EtwApiRequest;
import pl.ixranix.tytul_wykonawczy_elektroniczny.model.WersjaEtw;
import pl.ixranix.tytul_wykonawczy_elektroniczny.utils.AesUtils;
import pl.ixranix.tytul_wykonawczy_elektroniczny.utils.GzipUtils;

/**
 * One instance serves the whole application. The no-argument constructor lets CDI create the proxy
 * for this normal-scoped bean, while the real instance is built by the injecting constructor.
 */
@ApplicationScoped
@NoArgsConstructor
public class WysylaczTytulu {

    private WebClient webClient;
    private TytulWykonawczyElektronicznyMapper twElektronicznyMapper;
    private DaneUzytkownika daneOps;
    private String etwUrl;

    @Inject
    public WysylaczTytulu(WebClient webClient,
                          TytulWykonawczyElektronicznyMapper twElektronicznyMapper,
                          @DaneUzytkownikaProducer.DaneOPS DaneUzytkownika daneOps,
                          @UstawieniaKonfiguracyjneProducer.UstawienieKonfiguracyjne(UstawieniaKonfiguracyjneProducer.RodzajUstawienia.ETW_URL_V1) String etwUrl) {
        this.webClient = webClient;
        this.twElektronicznyMapper = twElektronicznyMapper;
        this.daneOps = daneOps;
        this.etwUrl = etwUrl;
    }

    /**
     * Lets checked exceptions from compression or encryption leave the method undeclared. Callers
     * catch Exception.
     */
    @SneakyThrows
    public void wyslij(TytulWykonawczyElektroniczny tytulWykonawczyElektroniczny) {
        // The key is checked first, so nothing is compressed, encrypted or sent without it.
        if (Strings.isNullOrEmpty(daneOps.getUstawieniaETW().getApiKey())) {
            throw new BladLogikiBiznesowej("Nie zarejestrowano w danych użytkownika kodu dostępu X-API-KEY do systemu eTW");
        }

        WersjaEtw wersja = WersjaEtw.V_1_9E; // Domyślna wersja
        // Only the exact string "1-10E" selects V_1_10E. Any other value, including null, which
        // Objects.equals handles, keeps V_1_9E.
        if (Objects.equals(tytulWykonawczyElektroniczny.getWersjaSchemy(), "1-10E")) {
            wersja = WersjaEtw.V_1_10E;
        }

        EtwApiRequest etwRequest = new EtwApiRequest(wersja);
        // The XML is compressed before it is encrypted.
        byte[] bytes = GzipUtils.kompresujGzip(tytulWykonawczyElektroniczny.getXml());

        // A URL containing "-tst" selects the test certificate, and any other URL selects the
        // production one. The configured address therefore decides both the target and the key.
        boolean adresTestowy = etwUrl.contains("-tst");
        AesUtils.EncryptedData encryptedData = adresTestowy ?
                AesUtils.zaszyfrujCertemTestowym(bytes) :
                AesUtils.zaszyfrujCertemProdukcyjnym(bytes);

        // The IV, the encrypted content and the encryption key all come from the same
        // encryptedData, and the request needs all three to match.
        etwRequest.getEtwDocument().getEncryption().getEncryptionDetails().getAes().getAesIV().setIv(encryptedData.getVector());
        etwRequest.getEtwDocument().getDocument().getFormContent().setContent(encryptedData.getEncryptedContent());
        etwRequest.getEtwDocument().getEncryption().getEncryptionKey().setKey(encryptedData.getEncryptionKey());

        // The client is shared: each request starts again from the service's address, with one key.
        Response response = this.webClient.back(true)
                .replaceHeader("X-API-Key", daneOps.getUstawieniaETW().getApiKey())
                .post(etwRequest);
        // Only 201 Created counts as success, so even a 200 throws. The response is closed before
        // throwing because its body is never read.
        if (response.getStatus() != Response.Status.CREATED.getStatusCode()) {
            String blad = response.getStatus() + " : " + response.getStatusInfo().getReasonPhrase();
            response.close();
            throw new BladLogikiBiznesowej(blad);
        }
        // Reading the entity consumes the body. The reference number is stored only here, and
        // pobierzInformacje needs it later.
        EtwApiReponse etwApiReponse = response.readEntity(EtwApiReponse.class);
        tytulWykonawczyElektroniczny.setReferenceNumber(etwApiReponse.getReferenceNumber());
        tytulWykonawczyElektroniczny.setDescription(etwApiReponse.getDescription());
        tytulWykonawczyElektroniczny.setDetails(etwApiReponse.getDetails());
        tytulWykonawczyElektroniczny.setEtwDocStatus(etwApiReponse.getEtwDocStatus());
        twElektronicznyMapper.aktualizujOdpowiedzMF(tytulWykonawczyElektroniczny);
    }

    /**
     * Has no SneakyThrows, so it relies on unchecked exceptions such as BladLogikiBiznesowej.
     */
    public void pobierzInformacje(TytulWykonawczyElektroniczny tytulWykonawczyElektroniczny) {
        if (Strings.isNullOrEmpty(daneOps.getUstawieniaETW().getApiKey())) {
            throw new BladLogikiBiznesowej("Nie zarejestrowano w danych użytkownika kodu dostępu X-API-KEY do systemu eTW");
        }

        // The client is shared: each request starts again from the service's address, with one key.
        Response response = this.webClient.back(true)
                .path(tytulWykonawczyElektroniczny.getReferenceNumber())
                .replaceHeader("X-API-Key", daneOps.getUstawieniaETW().getApiKey())
                .get();

        if (response.getStatus() == Response.Status.OK.getStatusCode()) {
            EtwApiReponse etwApiReponse = response.readEntity(EtwApiReponse.class);
            tytulWykonawczyElektroniczny.setDescription(etwApiReponse.getDescription());
            tytulWykonawczyElektroniczny.setDetails(etwApiReponse.getDetails());
            tytulWykonawczyElektroniczny.setEtwDocStatus(etwApiReponse.getEtwDocStatus());

            // The UPO is replaced only when the response carries one. Otherwise the value already
            // on the object is kept. The text is stored as UTF-8 bytes.
            if (etwApiReponse.getUpo() != null) {
                tytulWykonawczyElektroniczny.setUpo(etwApiReponse.getUpo().getBytes(StandardCharsets.UTF_8));
            }
            twElektronicznyMapper.aktualizujOdpowiedzMF(tytulWykonawczyElektroniczny);
        } else {
            String blad = response.getStatus() + " : " + response.getStatusInfo().getReasonPhrase();
            response.close();
            throw new BladLogikiBiznesowej(blad);
        }
    }
}

/*
 * CDI factory for the e-delivery REST clients and their token-based authentication. After
 * construction, init reads four endpoint URLs from the injected configuration map. The producers
 * then build one application-scoped client each: messages, drafts and attachments on the UA URL,
 * and search on the SE URL. Each client gets the HttpAuthSupplier made by dostawcaTokenu from the
 * token and audience URLs. CDI creates and initialises this bean before calling its producers, so
 * the URLs are set by the time any client is built.
 */
package pl.ixranix.alimenty.edoreczenia.conf;

import java.net.MalformedURLException;
import java.net.URI;
import java.net.URL;
import java.util.Map;

import javax.annotation.PostConstruct;
import javax.enterprise.context.ApplicationScoped;
import javax.enterprise.inject.Produces;
import javax.inject.Inject;

import org.apache.cxf.ext.logging.LoggingInInterceptor;
import org.apache.cxf.ext.logging.LoggingOutInterceptor;
import org.apache.cxf.jaxrs.client.ClientConfiguration;
import org.apache.cxf.jaxrs.client.WebClient;
import org.apache.cxf.transport.http.auth.HttpAuthSupplier;

import pl.ixranix.alimenty.generic.integracja.cdi.UstawieniaKonfiguracyjneProducer.RodzajUstawienia;
import pl.ixranix.alimenty.generic.integracja.cdi.UstawieniaKonfiguracyjneProducer.UstawieniaKonfiguracyjne;
import pl.ixranix.integracja.edoreczenia.DostawcaParametrowTokenuDostepowego;
import pl.ixranix.integracja.edoreczenia.DostawcaTokenuDostepowego;
import pl.ixranix.integracja.edoreczenia.EDoreczenia;
import pl.ixranix.integracja.edoreczenia.cxf.se.v3_0_4.api.SearchEngineApi;
import pl.ixranix.integracja.edoreczenia.cxf.ua.v3_0_8.api.AttachmentsApi;
import pl.ixranix.integracja.edoreczenia.cxf.ua.v3_0_8.api.DraftsApi;
import pl.ixranix.integracja.edoreczenia.cxf.ua.v3_0_8.api.MessagesApi;

@ApplicationScoped
public class Producent {

    /**
     * Configuration keyed by RodzajUstawienia keys. All four keys read in init must be present.
     */
    @Inject
    @UstawieniaKonfiguracyjne
    private Map<String, String> properties;
    private URL ua;
    private URL se;
    private URL token;
    private URL audience;

    @PostConstruct
    public void init() {
        // A missing key passes null to URI.create, which throws NullPointerException. Bad syntax
        // gives IllegalArgumentException. Either one, like the wrapped MalformedURLException,
        // stops the bean from being created.
        try {
            ua = url(properties.get(RodzajUstawienia.E_DORECZENIA_UA_URL.getKlucz()));
            se = url(properties.get(RodzajUstawienia.E_DORECZENIA_SE_URL.getKlucz()));
            token = url(properties.get(RodzajUstawienia.E_DORECZENIA_AUTH_TOKEN_URL.getKlucz()));
            audience = url(properties.get(RodzajUstawienia.E_DORECZENIA_AUTH_AUDIENCE_URL.getKlucz()));
        } catch (MalformedURLException e) {
            // Wrapped as unchecked because a @PostConstruct method cannot declare checked
            // exceptions.
            throw new RuntimeException(e);
        }
    }

    /**
     * Application scope yields a single client per deployment, shared by all requests and
     * injection points.
     */
    @Produces
    @ApplicationScoped
    public MessagesApi messagesApi(HttpAuthSupplier dostawcaTokenu) {
        return EDoreczenia.messagesApi(ua, dostawcaTokenu);
    }

    @Produces
    @ApplicationScoped
    public DraftsApi draftsApi(HttpAuthSupplier dostawcaTokenu) {
        return EDoreczenia.draftsApi(ua, dostawcaTokenu);
    }

    @Produces
    @ApplicationScoped
    public AttachmentsApi attachmentsApi(HttpAuthSupplier dostawcaTokenu) {
        return EDoreczenia.attachmentsApi(ua, dostawcaTokenu);
    }

    @Produces
    @ApplicationScoped
    public SearchEngineApi searchEngineApi(HttpAuthSupplier dostawcaTokenu) {
        return EDoreczenia.searchEngineApi(se, dostawcaTokenu);
    }

    /**
     * The token supplier is also application-scoped, so all four clients share one instance built
     * from the same token and audience endpoints.
     */
    @Produces
    @ApplicationScoped
    public HttpAuthSupplier dostawcaTokenu(DostawcaParametrowTokenuDostepowego dostawcaParametrow) {
        return new DostawcaTokenuDostepowego(token, audience, dostawcaParametrow);
    }

    /**
     * Adds CXF request and response logging to a client, finding its configuration from the proxy
     * object through WebClient.getConfig.
     */
    private void wlaczLogowanie(Object object) {
        ClientConfiguration config = WebClient.getConfig(object);
        config.getOutInterceptors().add(new LoggingOutInterceptor());
        config.getInInterceptors().add(new LoggingInInterceptor());
    }

    private URL url(String url) throws MalformedURLException {
        return URI.create(url).toURL();
    }

}

// Stand-in written from the callers for the maker's e-Doreczenia client library (factory of the REST clients).
package pl.ixranix.integracja.edoreczenia;

import java.net.URL;
import java.util.Collections;

import org.apache.cxf.jaxrs.client.JAXRSClientFactory;
import org.apache.cxf.jaxrs.client.WebClient;
import org.apache.cxf.transport.http.HTTPConduit;
import org.apache.cxf.transport.http.auth.HttpAuthSupplier;

import pl.ixranix.integracja.edoreczenia.cxf.se.v3_0_4.api.SearchEngineApi;
import pl.ixranix.integracja.edoreczenia.cxf.ua.v3_0_8.api.AttachmentsApi;
import pl.ixranix.integracja.edoreczenia.cxf.ua.v3_0_8.api.DraftsApi;
import pl.ixranix.integracja.edoreczenia.cxf.ua.v3_0_8.api.MessagesApi;

/**
 * Builds CXF proxies of the e-delivery REST APIs. Each request carries the authorization given by
 * the supplier.
 */
public final class EDoreczenia {

    private EDoreczenia() {
    }

    public static MessagesApi messagesApi(URL ua, HttpAuthSupplier dostawcaTokenu) {
        return klient(ua, MessagesApi.class, dostawcaTokenu);
    }

    public static DraftsApi draftsApi(URL ua, HttpAuthSupplier dostawcaTokenu) {
        return klient(ua, DraftsApi.class, dostawcaTokenu);
    }

    public static AttachmentsApi attachmentsApi(URL ua, HttpAuthSupplier dostawcaTokenu) {
        return klient(ua, AttachmentsApi.class, dostawcaTokenu);
    }

    public static SearchEngineApi searchEngineApi(URL se, HttpAuthSupplier dostawcaTokenu) {
        return klient(se, SearchEngineApi.class, dostawcaTokenu);
    }

    private static <T> T klient(URL adres, Class<T> api, HttpAuthSupplier dostawcaTokenu) {
        T proxy = JAXRSClientFactory.create(adres.toString(), api, Collections.singletonList(new JsonProvider()));
        HTTPConduit conduit = WebClient.getConfig(proxy).getHttpConduit();
        conduit.setAuthSupplier(dostawcaTokenu);
        return proxy;
    }
}

/*
 * Serves the e-Podatki v8 operations from canned XML: both methods disregard the request and
 * unmarshal a fixed classpath resource into the matching response type. As a CDI @Alternative it
 * takes the place of another implementation only when enabled for the deployment, and the
 * application scope shares one instance. BindingProvider is implemented with empty maps and null
 * values, so the bean can be used where a JAX-WS port is expected to be a BindingProvider.
 */
package pl.ixranix.alimenty.empatia.fake;

import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

import javax.enterprise.context.ApplicationScoped;
import javax.enterprise.inject.Alternative;
import javax.xml.bind.JAXB;
import javax.xml.ws.Binding;
import javax.xml.ws.BindingProvider;
import javax.xml.ws.EndpointReference;

import lombok.SneakyThrows;
import pl.gov.mpips.wsdl.csizs.pi.mf.v8.ZapytEPODATKI;
import pl.gov.mpips.xsd.csizs.pi.mf.v8.KodpUdostepnienieDanychODochodachTyp;
import pl.gov.mpips.xsd.csizs.pi.mf.v8.KodpUdostepnijInformacjeDodatkoweTyp;
import pl.gov.mpips.xsd.csizs.pi.mf.v8.KzadUdostepnianieDanychODochodachTyp;
import pl.gov.mpips.xsd.csizs.pi.mf.v8.KzadUdostepnijInformacjeDodatkoweTyp;

@Alternative
@ApplicationScoped
public class EpodatkiV8Zaslepka implements ZapytEPODATKI, BindingProvider {

    @Override
    @SneakyThrows
    public KodpUdostepnienieDanychODochodachTyp udostepnijDaneODochodach(KzadUdostepnianieDanychODochodachTyp kzadUdostepnianieDanychODochodachTyp) {
        // Parsing happens on every call, so each caller gets its own response object, and changes
        // to it do not carry over to later calls.
        try (InputStream is = EpodatkiV8Zaslepka.class.getResourceAsStream("/pl/ixranix/alimenty/empatia/fake/epodatki/v8/KodpUdostepnienieDanychODochodach.xml")) {
            return JAXB.unmarshal(is, KodpUdostepnienieDanychODochodachTyp.class);
        }
    }

    @Override
    @SneakyThrows
    public KodpUdostepnijInformacjeDodatkoweTyp udostepnijInformacjeDodatkowe(KzadUdostepnijInformacjeDodatkoweTyp kzadUdostepnijInformacjeDodatkoweTyp) {
        try (InputStream is = EpodatkiV8Zaslepka.class.getResourceAsStream("/pl/ixranix/alimenty/empatia/fake/epodatki/v8/KodpUdostepnijInformacjeDodatkowe.xml")) {
            return JAXB.unmarshal(is, KodpUdostepnijInformacjeDodatkoweTyp.class);
        }
    }

    @Override
    public Map<String, Object> getRequestContext() {
        return new HashMap<>();
    }

    @Override
    public Map<String, Object> getResponseContext() {
        return new HashMap<>();
    }

    @Override
    public Binding getBinding() {
        // This bean has no JAX-WS binding, so null is returned.
        return null;
    }

    @Override
    public EndpointReference getEndpointReference() {
        return null;
    }

    @Override
    public <T extends EndpointReference> T getEndpointReference(Class<T> aClass) {
        return null;
    }

}

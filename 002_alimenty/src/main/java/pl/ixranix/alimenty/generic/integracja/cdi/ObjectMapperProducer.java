/*
 * Builds one Jackson ObjectMapper per application after injection and hands it out through a
 * producer method. Every injected ObjectMapper is that same configured instance. The mapper
 * ignores unknown JSON properties and registers a single module. That module holds serializers and
 * deserializers for WierzycielUstawowy, NRB, REGON and NIP.
 */
package pl.ixranix.alimenty.generic.integracja.cdi;

import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.module.SimpleModule;

import javax.annotation.PostConstruct;
import javax.enterprise.context.ApplicationScoped;
import javax.enterprise.inject.Produces;
import javax.inject.Inject;

import pl.ixranix.alimenty.generic.integracja.jackson.NIPDeserializer;
import pl.ixranix.alimenty.generic.integracja.jackson.NIPSerializer;
import pl.ixranix.alimenty.generic.integracja.jackson.NRBDeserialiser;
import pl.ixranix.alimenty.generic.integracja.jackson.NRBSerializer;
import pl.ixranix.alimenty.generic.integracja.jackson.REGONDeserializer;
import pl.ixranix.alimenty.generic.integracja.jackson.REGONSerializer;
import pl.ixranix.alimenty.generic.integracja.jackson.WierzycielUstawowyDeserializer;
import pl.ixranix.alimenty.generic.integracja.jackson.WierzycielUstawowySerializer;
import pl.ixranix.alimenty.model.WierzycielUstawowy;
import pl.ixranix.common.model.NIP;
import pl.ixranix.common.model.NRB;
import pl.ixranix.common.model.REGON;

@ApplicationScoped
public class ObjectMapperProducer {

    /**
     * Returned as is to every injection point. A configure call made on any injected mapper
     * therefore changes it for all its users.
     */
    private ObjectMapper objectMapper;

    @Inject
    private WierzycielUstawowySerializer wierzycielUstawowySerializer;

    @Inject
    private WierzycielUstawowyDeserializer wierzycielUstawowyDeserializer;

    @PostConstruct
    public void init() {
        objectMapper = new ObjectMapper();
        // Extra fields in incoming JSON are skipped instead of raising an exception.
        objectMapper.configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);

        SimpleModule simpleModule = new SimpleModule();
        // These two handlers are CDI beans, so they are injected before @PostConstruct runs. The
        // other handlers are plain instances created here.
        simpleModule.addSerializer(WierzycielUstawowy.class, wierzycielUstawowySerializer);
        simpleModule.addDeserializer(WierzycielUstawowy.class, wierzycielUstawowyDeserializer);

        simpleModule.addSerializer(NRB.class, new NRBSerializer());
        simpleModule.addDeserializer(NRB.class, new NRBDeserialiser());

        simpleModule.addSerializer(REGON.class, new REGONSerializer());
        simpleModule.addDeserializer(REGON.class, new REGONDeserializer());

        simpleModule.addSerializer(NIP.class, new NIPSerializer());
        simpleModule.addDeserializer(NIP.class, new NIPDeserializer());

        // The module is registered last, after every handler has been added to it.
        objectMapper.registerModule(simpleModule);
    }

    @Produces
    public ObjectMapper getObjectMapper() {
        return objectMapper;
    }
}

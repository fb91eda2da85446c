/*
 * Parses an Atom feed and a list of item states, both sent as request parameters, into two maps
 * keyed by UUID that keep insertion order and last as long as the view does. ustawFeed reads the
 * "feed" parameter as XML and binds it with JAXB through a namespace-aware SAX reader, which has
 * external entities and external DTD loading turned off. ustawState reads the "state" parameter as
 * a JSON array with Jackson. pobierzTresc gives the page the inner markup of a DOM element.
 * Neither map is ever cleared, so each later call adds keys or overwrites existing ones.
 */
package pl.ixranix.alimenty.atomizer;

import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.datatype.jsr310.JavaTimeModule;

import java.io.Serializable;
import java.io.StringReader;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import javax.faces.context.FacesContext;
import javax.inject.Named;
import javax.xml.bind.JAXB;
import javax.xml.parsers.SAXParserFactory;
import javax.xml.transform.sax.SAXSource;

import lombok.Getter;
import lombok.SneakyThrows;

import org.omnifaces.cdi.ViewScoped;
import org.w3c.dom.Element;
import org.xml.sax.InputSource;
import org.xml.sax.XMLReader;

import pl.ixranix.atom.Entry;
import pl.ixranix.atom.Feed;
import pl.ixranix.atom.State;
import pl.ixranix.atom.utils.XML;

@ViewScoped
@Named
public class AtomizerController implements Serializable {

    @Getter
    private Map<UUID, Entry> feed = new LinkedHashMap<>();
    @Getter
    private Map<UUID, State> state = new LinkedHashMap<>();

    /**
     * Built once in the constructor with JavaTimeModule registered, so java.time values in the
     * state JSON can be bound.
     */
    private ObjectMapper mapper;

    public AtomizerController() {
        mapper = new ObjectMapper();
        mapper.registerModule(new JavaTimeModule());
    }

    @SneakyThrows
    public void ustawFeed() {
        // @SneakyThrows lets checked parser and JAXB exceptions leave this action unwrapped.
        String feed = FacesContext.getCurrentInstance().getExternalContext().getRequestParameterMap().get("feed");

        SAXParserFactory spf = SAXParserFactory.newInstance();
        spf.setNamespaceAware(true);
        spf.setFeature("http://xml.org/sax/features/external-general-entities", false);
        spf.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
        spf.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
        XMLReader reader = spf.newSAXParser().getXMLReader();

        // Each entry is stored under its own id. A duplicate id overwrites the earlier entry, but
        // LinkedHashMap keeps that key's original position.
        for (Entry e : JAXB.unmarshal(new SAXSource(reader, new InputSource(new StringReader(feed))), Feed.class).getEntries()) {
            this.feed.put(e.getId(), e);
        }
    }

    @SneakyThrows
    public void ustawState() {
        String state = FacesContext.getCurrentInstance().getExternalContext().getRequestParameterMap().get("state");

        for (State s : mapper.readValue(state, new TypeReference<List<State>>() {
        })) {
            // Keyed by the entry id the state refers to, so a state lines up with the feed entry
            // that has the same UUID.
            this.state.put(s.getEntry(), s);
        }
    }

    @SneakyThrows
    public String pobierzTresc(Element child) {
        return XML.innerXML(child);
    }
}

// Stand-in for the maker's library pl.ixranix.atom (Entry), written from the callers.
package pl.ixranix.atom;

import java.io.Serializable;
import java.time.OffsetDateTime;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAnyElement;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlMixed;
import javax.xml.bind.annotation.adapters.XmlAdapter;
import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

import org.w3c.dom.Element;

/**
 * One Atom entry: its id (an urn:uuid IRI, read as the UUID), title, time of last update and
 * content. XHTML content keeps its elements as DOM nodes.
 */
@XmlAccessorType(XmlAccessType.FIELD)
public class Entry implements Serializable {

    private static final long serialVersionUID = 1L;

    @XmlElement(name = "id")
    @XmlJavaTypeAdapter(UuidAdapter.class)
    private UUID id;

    @XmlElement(name = "title")
    private String title;

    @XmlElement(name = "updated")
    @XmlJavaTypeAdapter(OffsetDateTimeAdapter.class)
    private OffsetDateTime updated;

    @XmlElement(name = "content")
    private Content content;

    public UUID getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public OffsetDateTime getUpdated() {
        return updated;
    }

    public Content getContent() {
        return content;
    }

    /**
     * atom:content: its type attribute and its children, texts as String and elements as Element.
     */
    @XmlAccessorType(XmlAccessType.FIELD)
    public static class Content implements Serializable {

        private static final long serialVersionUID = 1L;

        @XmlAttribute(name = "type")
        private String type;

        @XmlMixed
        @XmlAnyElement
        private List<Object> children = new ArrayList<>();

        public String getType() {
            return type;
        }

        public List<Object> getChildren() {
            return children;
        }

        /** The element children only, e.g. the xhtml:div of XHTML content. */
        public List<Element> getElements() {
            List<Element> elementy = new ArrayList<>();
            for (Object o : children) {
                if (o instanceof Element) {
                    elementy.add((Element) o);
                }
            }
            return elementy;
        }
    }

    static class UuidAdapter extends XmlAdapter<String, UUID> {
        @Override
        public UUID unmarshal(String v) {
            String tekst = v.trim();
            return UUID.fromString(tekst.regionMatches(true, 0, "urn:uuid:", 0, 9) ? tekst.substring(9) : tekst);
        }

        @Override
        public String marshal(UUID v) {
            return "urn:uuid:" + v;
        }
    }

    static class OffsetDateTimeAdapter extends XmlAdapter<String, OffsetDateTime> {
        @Override
        public OffsetDateTime unmarshal(String v) {
            return OffsetDateTime.parse(v.trim());
        }

        @Override
        public String marshal(OffsetDateTime v) {
            return v.toString();
        }
    }
}

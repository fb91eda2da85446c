/*
 * Maps Odbiorca to an element whose text content is the value field and whose two required
 * attributes carry the location and NTS codes, for example <Odbiorca KOD_LOKALIZACJI="x"
 * KOD_NTS="y">text</Odbiorca>.
 */
package pl.ixranix.alimenty.zbior;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.XmlValue;
import javax.xml.bind.annotation.adapters.CollapsedStringAdapter;
import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

/**
 * Odbiorca zbioru w metryczce: kod lokalizacji i kod NTS jednostki, do której zbiór jest przekazywany.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "value"
})
@XmlRootElement(name = "Odbiorca")
public class Odbiorca {

    // @XmlValue makes this field the element's text, and a class that has it can carry attributes
    // but no child elements.
    @XmlValue
    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
    @XmlSchemaType(name = "token")
    protected String value;
    // Attribute values pass through the same collapsing adapter on reading, although only the text
    // content is typed as token.
    @XmlAttribute(name = "KOD_LOKALIZACJI", required = true)
    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
    protected String kodlokalizacji;
    // The attribute is required only in the schema; the setter accepts null.
    @XmlAttribute(name = "KOD_NTS", required = true)
    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
    protected String kodnts;

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getKODLOKALIZACJI() {
        return kodlokalizacji;
    }

    public void setKODLOKALIZACJI(String value) {
        this.kodlokalizacji = value;
    }

    public String getKODNTS() {
        return kodnts;
    }

    public void setKODNTS(String value) {
        this.kodnts = value;
    }
}

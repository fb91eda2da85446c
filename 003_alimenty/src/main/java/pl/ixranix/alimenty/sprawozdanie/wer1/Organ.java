/*
 * Represents an organ as an element whose text is its name, with two attributes carrying the
 * location code and the NTS code. Both codes are required attributes in the schema here, and
 * Metryczka and Nagłówek reuse this one type under different element names.
 */
package pl.ixranix.alimenty.sprawozdanie.wer1;

import java.math.BigInteger;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.XmlValue;
import javax.xml.bind.annotation.adapters.CollapsedStringAdapter;
import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

/**
 * Nazwa organu z kodem lokalizacji i kodem NTS: nadawca i odbiorca w metryczce, wojewoda, gmina albo
 * marszałek w nagłówku.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Organ", propOrder = {
    "value"
})
public class Organ {

    // @XmlValue makes this field the element's text content, so the class may carry only
    // attributes besides it and no other element properties.
    @XmlValue
    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
    @XmlSchemaType(name = "token")
    protected String value;
    @XmlAttribute(name = "Kod-lokalizacji", required = true)
    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
    protected String kodLokalizacji;
    // BigInteger fits a code of any length, and a null value is written by leaving the attribute
    // out.
    @XmlAttribute(name = "Kod-NTS", required = true)
    protected BigInteger kodNTS;

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getKodLokalizacji() {
        return kodLokalizacji;
    }

    public void setKodLokalizacji(String value) {
        this.kodLokalizacji = value;
    }

    public BigInteger getKodNTS() {
        return kodNTS;
    }

    public void setKodNTS(BigInteger value) {
        this.kodNTS = value;
    }

}

// Stand-in written from the callers for the generated JAX-WS/JAXB client (XML types) of the public CSIZS/Empatia "pi" service mkm.v2.
package pl.gov.mpips.xsd.csizs.pi.mkm.v2;

import java.io.Serializable;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ZalacznikWiadomosciTyp", propOrder = {"format", "nazwa", "zalacznik", "rodzajDok"})
public class ZalacznikWiadomosciTyp implements Serializable {

    @XmlElement(name = "Format")
    protected String format;
    @XmlElement(name = "Nazwa")
    protected String nazwa;
    @XmlElement(name = "Zalacznik")
    protected byte[] zalacznik;
    @XmlElement(name = "RodzajDok")
    protected Long rodzajDok;

    public String getFormat() {
        return format;
    }

    public void setFormat(String value) {
        this.format = value;
    }

    public String getNazwa() {
        return nazwa;
    }

    public void setNazwa(String value) {
        this.nazwa = value;
    }

    public byte[] getZalacznik() {
        return zalacznik;
    }

    public void setZalacznik(byte[] value) {
        this.zalacznik = value;
    }

    public Long getRodzajDok() {
        return rodzajDok;
    }

    public void setRodzajDok(Long value) {
        this.rodzajDok = value;
    }
}

// Stand-in written from the callers for the generated JAX-WS/JAXB client (XML types) of the public CSIZS/Empatia "pi" service slowniki.v2.
package pl.gov.mpips.xsd.csizs.pi.slowniki.v2;

import java.io.Serializable;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "DanePodstawoweSlownikaTyp", propOrder = {"id", "nazwa", "kodMpips"})
public class DanePodstawoweSlownikaTyp implements Serializable {

    @XmlElement(name = "Id")
    protected Long id;
    @XmlElement(name = "Nazwa")
    protected String nazwa;
    @XmlElement(name = "KodMpips")
    protected String kodMpips;

    public Long getId() {
        return id;
    }

    public void setId(Long value) {
        this.id = value;
    }

    public String getNazwa() {
        return nazwa;
    }

    public void setNazwa(String value) {
        this.nazwa = value;
    }

    public String getKodMpips() {
        return kodMpips;
    }

    public void setKodMpips(String value) {
        this.kodMpips = value;
    }
}

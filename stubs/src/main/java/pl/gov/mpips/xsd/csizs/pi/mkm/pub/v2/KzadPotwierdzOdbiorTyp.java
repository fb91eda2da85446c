// Stand-in written from the callers for the generated JAX-WS/JAXB client (XML types) of the public CSIZS/Empatia "pi" service mkm.pub.v2.
package pl.gov.mpips.xsd.csizs.pi.mkm.pub.v2;

import java.io.Serializable;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "KzadPotwierdzOdbiorTyp", propOrder = {"idWiadomosci"})
@XmlRootElement(name = "KzadPotwierdzOdbiorTyp")
public class KzadPotwierdzOdbiorTyp implements Serializable {

    @XmlElement(name = "IdWiadomosci")
    protected Long idWiadomosci;

    public Long getIdWiadomosci() {
        return idWiadomosci;
    }

    public void setIdWiadomosci(Long value) {
        this.idWiadomosci = value;
    }
}

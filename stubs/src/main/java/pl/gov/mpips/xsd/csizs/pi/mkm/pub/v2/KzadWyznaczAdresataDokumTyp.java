// Stand-in written from the callers for the generated JAX-WS/JAXB client (XML types) of the public CSIZS/Empatia "pi" service mkm.pub.v2.
package pl.gov.mpips.xsd.csizs.pi.mkm.pub.v2;

import java.io.Serializable;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "KzadWyznaczAdresataDokumTyp", propOrder = {"miejscowosc", "obszarZSkod", "idSystemuDz"})
@XmlRootElement(name = "KzadWyznaczAdresataDokumTyp")
public class KzadWyznaczAdresataDokumTyp implements Serializable {

    @XmlElement(name = "Miejscowosc")
    protected String miejscowosc;
    @XmlElement(name = "ObszarZSkod")
    protected Long obszarZSkod;
    @XmlElement(name = "IdSystemuDz")
    protected String idSystemuDz;

    public String getMiejscowosc() {
        return miejscowosc;
    }

    public void setMiejscowosc(String value) {
        this.miejscowosc = value;
    }

    public Long getObszarZSkod() {
        return obszarZSkod;
    }

    public void setObszarZSkod(Long value) {
        this.obszarZSkod = value;
    }

    public String getIdSystemuDz() {
        return idSystemuDz;
    }

    public void setIdSystemuDz(String value) {
        this.idSystemuDz = value;
    }
}

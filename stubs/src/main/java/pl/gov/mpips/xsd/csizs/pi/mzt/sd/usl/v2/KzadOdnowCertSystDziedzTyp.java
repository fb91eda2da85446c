// Stand-in written from the callers for the generated JAX-WS/JAXB client (XML types) of the public CSIZS/Empatia "pi" service mzt.sd.usl.v2.
package pl.gov.mpips.xsd.csizs.pi.mzt.sd.usl.v2;

import java.io.Serializable;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Request root element with CSR bytes and a String id; the array is kept and returned uncopied.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "KzadOdnowCertSystDziedzTyp", propOrder = {"cSR", "idSystemuDz"})
@XmlRootElement(name = "KzadOdnowCertSystDziedzTyp")
public class KzadOdnowCertSystDziedzTyp implements Serializable {

    @XmlElement(name = "CSR")
    protected byte[] cSR;
    @XmlElement(name = "IdSystemuDz")
    protected String idSystemuDz;

    public byte[] getCSR() {
        return cSR;
    }

    public void setCSR(byte[] value) {
        this.cSR = value;
    }

    public String getIdSystemuDz() {
        return idSystemuDz;
    }

    public void setIdSystemuDz(String value) {
        this.idSystemuDz = value;
    }
}

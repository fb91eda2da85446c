// Stand-in written from the callers for the generated JAX-WS/JAXB client (XML types) of the public CSIZS/Empatia "pi" service mzt.sd.usl.v2.
package pl.gov.mpips.xsd.csizs.pi.mzt.sd.usl.v2;

import java.io.Serializable;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "KodpOdnowCertSystDziedzTyp", propOrder = {"certyfikat"})
@XmlRootElement(name = "KodpOdnowCertSystDziedzTyp")
public class KodpOdnowCertSystDziedzTyp implements Serializable {

    @XmlElement(name = "Certyfikat")
    protected byte[] certyfikat;

    public byte[] getCertyfikat() {
        return certyfikat;
    }

    public void setCertyfikat(byte[] value) {
        this.certyfikat = value;
    }
}

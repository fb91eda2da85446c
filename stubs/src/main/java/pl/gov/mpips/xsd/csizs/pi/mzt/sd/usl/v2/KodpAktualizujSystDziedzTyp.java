// Stand-in written from the callers for the generated JAX-WS/JAXB client (XML types) of the public CSIZS/Empatia "pi" service mzt.sd.usl.v2.
package pl.gov.mpips.xsd.csizs.pi.mzt.sd.usl.v2;

import java.io.Serializable;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Root-element reply holding a String id and a JO, bound field by field in propOrder sequence.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "KodpAktualizujSystDziedzTyp", propOrder = {"idSystemuDz", "jOrodzic"})
@XmlRootElement(name = "KodpAktualizujSystDziedzTyp")
public class KodpAktualizujSystDziedzTyp implements Serializable {

    @XmlElement(name = "IdSystemuDz")
    protected String idSystemuDz;
    @XmlElement(name = "JOrodzic")
    protected pl.gov.mpips.xsd.csizs.pi.mzt.v2.JO jOrodzic;

    public String getIdSystemuDz() {
        return idSystemuDz;
    }

    public void setIdSystemuDz(String value) {
        this.idSystemuDz = value;
    }

    public pl.gov.mpips.xsd.csizs.pi.mzt.v2.JO getJOrodzic() {
        return jOrodzic;
    }

    public void setJOrodzic(pl.gov.mpips.xsd.csizs.pi.mzt.v2.JO value) {
        this.jOrodzic = value;
    }
}

// Stand-in written from the callers for the generated JAX-WS/JAXB client (XML types) of the public CSIZS/Empatia "pi" service mzt.sd.usl.v2.
package pl.gov.mpips.xsd.csizs.pi.mzt.sd.usl.v2;

import java.io.Serializable;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "KzadUtworzSystDziedzTyp", propOrder = {"systDziedz"})
@XmlRootElement(name = "KzadUtworzSystDziedzTyp")
public class KzadUtworzSystDziedzTyp implements Serializable {

    @XmlElement(name = "SystDziedz")
    protected pl.gov.mpips.xsd.csizs.pi.mzt.v2.SystemDzTyp systDziedz;

    public pl.gov.mpips.xsd.csizs.pi.mzt.v2.SystemDzTyp getSystDziedz() {
        return systDziedz;
    }

    public void setSystDziedz(pl.gov.mpips.xsd.csizs.pi.mzt.v2.SystemDzTyp value) {
        this.systDziedz = value;
    }
}

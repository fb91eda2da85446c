// Stand-in written from the callers for the generated JAX-WS/JAXB client (XML types) of the public CSIZS/Empatia "pi" service mkm.dok.ogolne.v2.
package pl.gov.mpips.xsd.csizs.pi.mkm.dok.ogolne.v2;

import java.io.Serializable;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ZalaczoneDokumentyTyp", propOrder = {"zalacznik1", "zalacznik2", "zalacznik3", "zalacznik4"})
public class ZalaczoneDokumentyTyp implements Serializable {

    @XmlElement(name = "Zalacznik1")
    protected String zalacznik1;
    @XmlElement(name = "Zalacznik2")
    protected String zalacznik2;
    @XmlElement(name = "Zalacznik3")
    protected String zalacznik3;
    @XmlElement(name = "Zalacznik4")
    protected String zalacznik4;

    public String getZalacznik1() {
        return zalacznik1;
    }

    public void setZalacznik1(String value) {
        this.zalacznik1 = value;
    }

    public String getZalacznik2() {
        return zalacznik2;
    }

    public void setZalacznik2(String value) {
        this.zalacznik2 = value;
    }

    public String getZalacznik3() {
        return zalacznik3;
    }

    public void setZalacznik3(String value) {
        this.zalacznik3 = value;
    }

    public String getZalacznik4() {
        return zalacznik4;
    }

    public void setZalacznik4(String value) {
        this.zalacznik4 = value;
    }
}

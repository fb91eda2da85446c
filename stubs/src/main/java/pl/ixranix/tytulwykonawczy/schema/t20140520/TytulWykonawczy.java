// Stand-in written from the callers: JAXB classes of the paper executive title TW-1 schema (t20140520).
package pl.ixranix.tytulwykonawczy.schema.t20140520;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "TytulWykonawczy", propOrder = {"danePodstawowe", "dzialA", "dzialE", "dzialF"})
@XmlRootElement(name = "TytulWykonawczy")
public class TytulWykonawczy implements Serializable {

    private static final long serialVersionUID = 1L;

    @XmlElement(name = "DanePodstawowe")
    protected DanePodstawowe danePodstawowe;
    @XmlElement(name = "DzialA")
    protected DzialA dzialA;
    @XmlElement(name = "DzialE")
    protected DzialE dzialE;
    @XmlElement(name = "DzialF")
    protected DzialF dzialF;

    public DanePodstawowe getDanePodstawowe() {
        return danePodstawowe;
    }

    public void setDanePodstawowe(DanePodstawowe value) {
        this.danePodstawowe = value;
    }

    public DzialA getDzialA() {
        return dzialA;
    }

    public void setDzialA(DzialA value) {
        this.dzialA = value;
    }

    public DzialE getDzialE() {
        return dzialE;
    }

    public void setDzialE(DzialE value) {
        this.dzialE = value;
    }

    public DzialF getDzialF() {
        return dzialF;
    }

    public void setDzialF(DzialF value) {
        this.dzialF = value;
    }
}

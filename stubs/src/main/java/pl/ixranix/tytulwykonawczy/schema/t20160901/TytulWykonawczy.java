// Stand-in written from the callers: JAXB classes of the paper executive title TW-1 schema (t20160901).
package pl.ixranix.tytulwykonawczy.schema.t20160901;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "TytulWykonawczy", propOrder = {"danePodstawowe", "dzialA", "dzialB", "dzialE", "dzialF", "dzialG", "dzialH"})
@XmlRootElement(name = "TytulWykonawczy")
public class TytulWykonawczy implements Serializable {

    private static final long serialVersionUID = 1L;

    @XmlElement(name = "DanePodstawowe")
    protected DanePodstawowe danePodstawowe;
    @XmlElement(name = "DzialA")
    protected DzialA dzialA;
    @XmlElement(name = "DzialB")
    protected DzialB dzialB;
    @XmlElement(name = "DzialE")
    protected DzialE dzialE;
    @XmlElement(name = "DzialF")
    protected DzialF dzialF;
    @XmlElement(name = "DzialG")
    protected DzialG dzialG;
    @XmlElement(name = "DzialH")
    protected DzialH dzialH;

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

    public DzialB getDzialB() {
        return dzialB;
    }

    public void setDzialB(DzialB value) {
        this.dzialB = value;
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

    public DzialG getDzialG() {
        return dzialG;
    }

    public void setDzialG(DzialG value) {
        this.dzialG = value;
    }

    public DzialH getDzialH() {
        return dzialH;
    }

    public void setDzialH(DzialH value) {
        this.dzialH = value;
    }
}

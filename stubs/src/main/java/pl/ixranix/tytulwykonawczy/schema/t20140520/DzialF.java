// Stand-in written from the callers: JAXB classes of the paper executive title TW-1 schema (t20140520).
package pl.ixranix.tytulwykonawczy.schema.t20140520;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "DzialF", propOrder = {"nazwaWierzyciela", "adresSiedzibyWierzyciela", "nipWierzyciela", "regonWierzyciela", "numerRachunkuBankowego", "nazwaAdresSiedzibyPodmiotu", "imieNazwiskoStanowisko"})
public class DzialF implements Serializable {

    private static final long serialVersionUID = 1L;

    @XmlElement(name = "NazwaWierzyciela")
    protected String nazwaWierzyciela;
    @XmlElement(name = "AdresSiedzibyWierzyciela")
    protected String adresSiedzibyWierzyciela;
    @XmlElement(name = "NIPWierzyciela")
    protected String nipWierzyciela;
    @XmlElement(name = "REGONWierzyciela")
    protected String regonWierzyciela;
    @XmlElement(name = "NumerRachunkuBankowego")
    protected String numerRachunkuBankowego;
    @XmlElement(name = "NazwaAdresSiedzibyPodmiotu")
    protected String nazwaAdresSiedzibyPodmiotu;
    @XmlElement(name = "ImieNazwiskoStanowisko")
    protected String imieNazwiskoStanowisko;

    public String getNazwaWierzyciela() {
        return nazwaWierzyciela;
    }

    public void setNazwaWierzyciela(String value) {
        this.nazwaWierzyciela = value;
    }

    public String getAdresSiedzibyWierzyciela() {
        return adresSiedzibyWierzyciela;
    }

    public void setAdresSiedzibyWierzyciela(String value) {
        this.adresSiedzibyWierzyciela = value;
    }

    public String getNIPWierzyciela() {
        return nipWierzyciela;
    }

    public void setNIPWierzyciela(String value) {
        this.nipWierzyciela = value;
    }

    public String getREGONWierzyciela() {
        return regonWierzyciela;
    }

    public void setREGONWierzyciela(String value) {
        this.regonWierzyciela = value;
    }

    public String getNumerRachunkuBankowego() {
        return numerRachunkuBankowego;
    }

    public void setNumerRachunkuBankowego(String value) {
        this.numerRachunkuBankowego = value;
    }

    public String getNazwaAdresSiedzibyPodmiotu() {
        return nazwaAdresSiedzibyPodmiotu;
    }

    public void setNazwaAdresSiedzibyPodmiotu(String value) {
        this.nazwaAdresSiedzibyPodmiotu = value;
    }

    public String getImieNazwiskoStanowisko() {
        return imieNazwiskoStanowisko;
    }

    public void setImieNazwiskoStanowisko(String value) {
        this.imieNazwiskoStanowisko = value;
    }
}

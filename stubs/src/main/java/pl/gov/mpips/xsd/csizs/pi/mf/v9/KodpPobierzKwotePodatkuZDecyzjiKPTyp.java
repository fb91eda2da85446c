// Stand-in written from the callers for the generated JAX-WS/JAXB client (XML types) of the public CSIZS/Empatia "pi" service mf.v9.
package pl.gov.mpips.xsd.csizs.pi.mf.v9;

import java.io.Serializable;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "KodpPobierzKwotePodatkuZDecyzjiKPTyp", propOrder = {"kwotaPodatkuZDecyzjiKP", "statusZlecenia"})
@XmlRootElement(name = "KodpPobierzKwotePodatkuZDecyzjiKPTyp")
public class KodpPobierzKwotePodatkuZDecyzjiKPTyp implements Serializable {

    @XmlElement(name = "KwotaPodatkuZDecyzjiKP")
    protected KwotaPodatkuZDecyzjiKPTyp kwotaPodatkuZDecyzjiKP;
    @XmlElement(name = "StatusZlecenia")
    protected StatusZlecenia statusZlecenia;

    public KwotaPodatkuZDecyzjiKPTyp getKwotaPodatkuZDecyzjiKP() {
        return kwotaPodatkuZDecyzjiKP;
    }

    public void setKwotaPodatkuZDecyzjiKP(KwotaPodatkuZDecyzjiKPTyp value) {
        this.kwotaPodatkuZDecyzjiKP = value;
    }

    public StatusZlecenia getStatusZlecenia() {
        return statusZlecenia;
    }

    public void setStatusZlecenia(StatusZlecenia value) {
        this.statusZlecenia = value;
    }
}

// Stand-in written from the callers for the generated JAX-WS/JAXB client (XML types) of the public CSIZS/Empatia "pi" service mf.v8.
package pl.gov.mpips.xsd.csizs.pi.mf.v8;

import java.io.Serializable;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "KodpUdostepnijInformacjeDodatkoweTyp", propOrder = {"wysokoscPrzychoduRE", "kwotaPodatkuZDecyzjiKP"})
@XmlRootElement(name = "KodpUdostepnijInformacjeDodatkoweTyp")
public class KodpUdostepnijInformacjeDodatkoweTyp implements Serializable {

    @XmlElement(name = "WysokoscPrzychoduRE")
    protected WysokoscPrzychoduRETyp wysokoscPrzychoduRE;
    @XmlElement(name = "KwotaPodatkuZDecyzjiKP")
    protected KwotaPodatkuZDecyzjiKPTyp kwotaPodatkuZDecyzjiKP;

    public WysokoscPrzychoduRETyp getWysokoscPrzychoduRE() {
        return wysokoscPrzychoduRE;
    }

    public void setWysokoscPrzychoduRE(WysokoscPrzychoduRETyp value) {
        this.wysokoscPrzychoduRE = value;
    }

    public KwotaPodatkuZDecyzjiKPTyp getKwotaPodatkuZDecyzjiKP() {
        return kwotaPodatkuZDecyzjiKP;
    }

    public void setKwotaPodatkuZDecyzjiKP(KwotaPodatkuZDecyzjiKPTyp value) {
        this.kwotaPodatkuZDecyzjiKP = value;
    }
}

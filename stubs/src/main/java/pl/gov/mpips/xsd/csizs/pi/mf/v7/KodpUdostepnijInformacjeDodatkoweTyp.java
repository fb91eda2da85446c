// Stand-in written from the callers for the generated JAX-WS/JAXB client (XML types) of the public CSIZS/Empatia "pi" service mf.v7.
package pl.gov.mpips.xsd.csizs.pi.mf.v7;

import java.io.Serializable;
import java.math.BigDecimal;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "KodpUdostepnijInformacjeDodatkoweTyp", propOrder = {"listaPrzychodow", "statusWysokoscPrzychoduRE", "statusKwotaPodatkuZDecyzjiKP", "kwotaPodatkuZDecyzji"})
@XmlRootElement(name = "KodpUdostepnijInformacjeDodatkoweTyp")
public class KodpUdostepnijInformacjeDodatkoweTyp implements Serializable {

    @XmlElement(name = "ListaPrzychodow")
    protected ListaPrzychodowRETyp listaPrzychodow;
    @XmlElement(name = "StatusWysokoscPrzychoduRE")
    protected String statusWysokoscPrzychoduRE;
    @XmlElement(name = "StatusKwotaPodatkuZDecyzjiKP")
    protected String statusKwotaPodatkuZDecyzjiKP;
    @XmlElement(name = "KwotaPodatkuZDecyzji")
    protected BigDecimal kwotaPodatkuZDecyzji;

    public ListaPrzychodowRETyp getListaPrzychodow() {
        return listaPrzychodow;
    }

    public void setListaPrzychodow(ListaPrzychodowRETyp value) {
        this.listaPrzychodow = value;
    }

    public String getStatusWysokoscPrzychoduRE() {
        return statusWysokoscPrzychoduRE;
    }

    public void setStatusWysokoscPrzychoduRE(String value) {
        this.statusWysokoscPrzychoduRE = value;
    }

    public String getStatusKwotaPodatkuZDecyzjiKP() {
        return statusKwotaPodatkuZDecyzjiKP;
    }

    public void setStatusKwotaPodatkuZDecyzjiKP(String value) {
        this.statusKwotaPodatkuZDecyzjiKP = value;
    }

    public BigDecimal getKwotaPodatkuZDecyzji() {
        return kwotaPodatkuZDecyzji;
    }

    public void setKwotaPodatkuZDecyzji(BigDecimal value) {
        this.kwotaPodatkuZDecyzji = value;
    }
}

// Stand-in written from the callers for the generated JAX-WS/JAXB client (XML types) of the public CSIZS/Empatia "pi" service mf.v9.
package pl.gov.mpips.xsd.csizs.pi.mf.v9;

import java.io.Serializable;
import java.math.BigDecimal;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "KwotaPodatkuZDecyzjiKPTyp", propOrder = {"statusOdpowiedzi", "kwotaPodatkuZDecyzji", "liczbaMiesiecyDlaKwoty"})
public class KwotaPodatkuZDecyzjiKPTyp implements Serializable {

    @XmlElement(name = "StatusOdpowiedzi")
    protected String statusOdpowiedzi;
    @XmlElement(name = "KwotaPodatkuZDecyzji")
    protected BigDecimal kwotaPodatkuZDecyzji;
    @XmlElement(name = "LiczbaMiesiecyDlaKwoty")
    protected Integer liczbaMiesiecyDlaKwoty;

    public String getStatusOdpowiedzi() {
        return statusOdpowiedzi;
    }

    public void setStatusOdpowiedzi(String value) {
        this.statusOdpowiedzi = value;
    }

    public BigDecimal getKwotaPodatkuZDecyzji() {
        return kwotaPodatkuZDecyzji;
    }

    public void setKwotaPodatkuZDecyzji(BigDecimal value) {
        this.kwotaPodatkuZDecyzji = value;
    }

    public Integer getLiczbaMiesiecyDlaKwoty() {
        return liczbaMiesiecyDlaKwoty;
    }

    public void setLiczbaMiesiecyDlaKwoty(Integer value) {
        this.liczbaMiesiecyDlaKwoty = value;
    }
}

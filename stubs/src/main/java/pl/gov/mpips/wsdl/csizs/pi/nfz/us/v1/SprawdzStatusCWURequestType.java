// Stand-in written from the callers for the generated JAX-WS/JAXB client (port interfaces) of the public CSIZS/Empatia "pi" service nfz.us.v1.
package pl.gov.mpips.wsdl.csizs.pi.nfz.us.v1;

import java.io.Serializable;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "SprawdzStatusCWURequestType", propOrder = {"kontekst", "numerPesel"})
@XmlRootElement(name = "SprawdzStatusCWURequestType")
public class SprawdzStatusCWURequestType implements Serializable {

    @XmlElement(name = "Kontekst")
    protected KontekstType kontekst;
    @XmlElement(name = "NumerPesel")
    protected String numerPesel;

    public KontekstType getKontekst() {
        return kontekst;
    }

    public void setKontekst(KontekstType value) {
        this.kontekst = value;
    }

    public String getNumerPesel() {
        return numerPesel;
    }

    public void setNumerPesel(String value) {
        this.numerPesel = value;
    }
}

// Stand-in written from the callers for the generated JAX-WS/JAXB client (port interfaces) of the public CSIZS/Empatia "pi" service nfz.us.v1.
package pl.gov.mpips.wsdl.csizs.pi.nfz.us.v1;

import java.io.Serializable;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "KontekstType", propOrder = {"uzytkownik", "identyfikatorSd"})
public class KontekstType implements Serializable {

    @XmlElement(name = "Uzytkownik")
    protected UzytkownikType uzytkownik;
    @XmlElement(name = "IdentyfikatorSd")
    protected String identyfikatorSd;

    public UzytkownikType getUzytkownik() {
        return uzytkownik;
    }

    public void setUzytkownik(UzytkownikType value) {
        this.uzytkownik = value;
    }

    public String getIdentyfikatorSd() {
        return identyfikatorSd;
    }

    public void setIdentyfikatorSd(String value) {
        this.identyfikatorSd = value;
    }
}

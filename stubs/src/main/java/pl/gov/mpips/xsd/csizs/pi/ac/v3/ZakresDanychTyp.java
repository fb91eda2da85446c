// Stand-in written from the callers for the generated JAX-WS/JAXB client (XML types) of the public CSIZS/Empatia "pi" service ac.v3.
package pl.gov.mpips.xsd.csizs.pi.ac.v3;

import java.io.Serializable;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ZakresDanychTyp", propOrder = {"pobieranyZasilek", "ubezpieczenieZdrowotne", "uslugiRynkuPracyDlaOsoby"})
public class ZakresDanychTyp implements Serializable {

    @XmlElement(name = "PobieranyZasilek")
    protected Boolean pobieranyZasilek;
    @XmlElement(name = "UbezpieczenieZdrowotne")
    protected Boolean ubezpieczenieZdrowotne;
    @XmlElement(name = "UslugiRynkuPracyDlaOsoby")
    protected Boolean uslugiRynkuPracyDlaOsoby;

    public Boolean isPobieranyZasilek() {
        return pobieranyZasilek;
    }

    public void setPobieranyZasilek(Boolean value) {
        this.pobieranyZasilek = value;
    }

    public Boolean isUbezpieczenieZdrowotne() {
        return ubezpieczenieZdrowotne;
    }

    public void setUbezpieczenieZdrowotne(Boolean value) {
        this.ubezpieczenieZdrowotne = value;
    }

    public Boolean isUslugiRynkuPracyDlaOsoby() {
        return uslugiRynkuPracyDlaOsoby;
    }

    public void setUslugiRynkuPracyDlaOsoby(Boolean value) {
        this.uslugiRynkuPracyDlaOsoby = value;
    }
}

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
    protected boolean pobieranyZasilek;
    @XmlElement(name = "UbezpieczenieZdrowotne")
    protected boolean ubezpieczenieZdrowotne;
    @XmlElement(name = "UslugiRynkuPracyDlaOsoby")
    protected boolean uslugiRynkuPracyDlaOsoby;

    public boolean isPobieranyZasilek() {
        return pobieranyZasilek;
    }

    public void setPobieranyZasilek(boolean value) {
        this.pobieranyZasilek = value;
    }

    public boolean isUbezpieczenieZdrowotne() {
        return ubezpieczenieZdrowotne;
    }

    public void setUbezpieczenieZdrowotne(boolean value) {
        this.ubezpieczenieZdrowotne = value;
    }

    public boolean isUslugiRynkuPracyDlaOsoby() {
        return uslugiRynkuPracyDlaOsoby;
    }

    public void setUslugiRynkuPracyDlaOsoby(boolean value) {
        this.uslugiRynkuPracyDlaOsoby = value;
    }
}

// Stand-in written from the callers for the generated JAX-WS/JAXB client (XML types) of the public CSIZS/Empatia "pi" service men.raport.v1.
package pl.gov.mpips.xsd.csizs.pi.men.raport.v1;

import java.io.Serializable;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "PlacowkaType", propOrder = {"nazwa", "kodRSPO", "gmina", "miejscowosc"})
public class PlacowkaType implements Serializable {

    @XmlElement(name = "Nazwa")
    protected String nazwa;
    @XmlElement(name = "KodRSPO")
    protected String kodRSPO;
    @XmlElement(name = "Gmina")
    protected String gmina;
    @XmlElement(name = "Miejscowosc")
    protected String miejscowosc;

    public String getNazwa() {
        return nazwa;
    }

    public void setNazwa(String value) {
        this.nazwa = value;
    }

    public String getKodRSPO() {
        return kodRSPO;
    }

    public void setKodRSPO(String value) {
        this.kodRSPO = value;
    }

    public String getGmina() {
        return gmina;
    }

    public void setGmina(String value) {
        this.gmina = value;
    }

    public String getMiejscowosc() {
        return miejscowosc;
    }

    public void setMiejscowosc(String value) {
        this.miejscowosc = value;
    }
}

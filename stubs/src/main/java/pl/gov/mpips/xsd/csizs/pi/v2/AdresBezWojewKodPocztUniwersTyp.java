// Stand-in written from the callers for the generated JAX-WS/JAXB client (XML types) of the public CSIZS/Empatia "pi" service v2.
package pl.gov.mpips.xsd.csizs.pi.v2;

import java.io.Serializable;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Plain JAXB address holder of five strings with getters and setters and no checks; propOrder
 * fixes the written order of postal code, town, building, flat, street.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "AdresBezWojewKodPocztUniwersTyp", propOrder = {"kodPocztowy", "miejscowosc", "nrBudynku", "nrLokalu", "ulica"})
public class AdresBezWojewKodPocztUniwersTyp implements Serializable {

    @XmlElement(name = "KodPocztowy")
    protected String kodPocztowy;
    @XmlElement(name = "Miejscowosc")
    protected String miejscowosc;
    @XmlElement(name = "NrBudynku")
    protected String nrBudynku;
    @XmlElement(name = "NrLokalu")
    protected String nrLokalu;
    @XmlElement(name = "Ulica")
    protected String ulica;

    public String getKodPocztowy() {
        return kodPocztowy;
    }

    public void setKodPocztowy(String value) {
        this.kodPocztowy = value;
    }

    public String getMiejscowosc() {
        return miejscowosc;
    }

    public void setMiejscowosc(String value) {
        this.miejscowosc = value;
    }

    public String getNrBudynku() {
        return nrBudynku;
    }

    public void setNrBudynku(String value) {
        this.nrBudynku = value;
    }

    public String getNrLokalu() {
        return nrLokalu;
    }

    public void setNrLokalu(String value) {
        this.nrLokalu = value;
    }

    public String getUlica() {
        return ulica;
    }

    public void setUlica(String value) {
        this.ulica = value;
    }
}

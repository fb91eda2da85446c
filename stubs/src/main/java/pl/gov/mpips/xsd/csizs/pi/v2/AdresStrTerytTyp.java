// Stand-in written from the callers for the generated JAX-WS/JAXB client (XML types) of the public CSIZS/Empatia "pi" service v2.
package pl.gov.mpips.xsd.csizs.pi.v2;

import java.io.Serializable;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * JAXB address holder of eight strings bound by field, with plain getters and setters that accept
 * any value, null included, without checks; propOrder writes the three administrative units first
 * (municipality, district, province), then street, building, flat, town and postal code,
 * regardless of setter order.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "AdresStrTerytTyp", propOrder = {"gmina", "powiat", "wojewodztwo", "ulica", "nrBudynku", "nrLokalu", "miejscowosc", "kodPocztowy"})
public class AdresStrTerytTyp implements Serializable {

    @XmlElement(name = "Gmina")
    protected String gmina;
    @XmlElement(name = "Powiat")
    protected String powiat;
    @XmlElement(name = "Wojewodztwo")
    protected String wojewodztwo;
    @XmlElement(name = "Ulica")
    protected String ulica;
    @XmlElement(name = "NrBudynku")
    protected String nrBudynku;
    @XmlElement(name = "NrLokalu")
    protected String nrLokalu;
    @XmlElement(name = "Miejscowosc")
    protected String miejscowosc;
    @XmlElement(name = "KodPocztowy")
    protected String kodPocztowy;

    public String getGmina() {
        return gmina;
    }

    public void setGmina(String value) {
        this.gmina = value;
    }

    public String getPowiat() {
        return powiat;
    }

    public void setPowiat(String value) {
        this.powiat = value;
    }

    public String getWojewodztwo() {
        return wojewodztwo;
    }

    public void setWojewodztwo(String value) {
        this.wojewodztwo = value;
    }

    public String getUlica() {
        return ulica;
    }

    public void setUlica(String value) {
        this.ulica = value;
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

    public String getMiejscowosc() {
        return miejscowosc;
    }

    public void setMiejscowosc(String value) {
        this.miejscowosc = value;
    }

    public String getKodPocztowy() {
        return kodPocztowy;
    }

    public void setKodPocztowy(String value) {
        this.kodPocztowy = value;
    }
}

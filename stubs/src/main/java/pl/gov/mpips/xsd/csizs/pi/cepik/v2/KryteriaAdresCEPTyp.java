// Stand-in written from the callers for the generated JAX-WS/JAXB client (XML types) of the public CSIZS/Empatia "pi" service cepik.v2.
package pl.gov.mpips.xsd.csizs.pi.cepik.v2;

import java.io.Serializable;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "KryteriaAdresCEPTyp", propOrder = {"czyPustaUlica", "ulica", "czyPustyNrLokalu", "nrLokalu", "kodPocztowy", "miejscowosc", "nrDomu"})
public class KryteriaAdresCEPTyp implements Serializable {

    @XmlElement(name = "CzyPustaUlica")
    protected Boolean czyPustaUlica;
    @XmlElement(name = "Ulica")
    protected String ulica;
    @XmlElement(name = "CzyPustyNrLokalu")
    protected Boolean czyPustyNrLokalu;
    @XmlElement(name = "NrLokalu")
    protected String nrLokalu;
    @XmlElement(name = "KodPocztowy")
    protected String kodPocztowy;
    @XmlElement(name = "Miejscowosc")
    protected String miejscowosc;
    @XmlElement(name = "NrDomu")
    protected String nrDomu;

    public Boolean isCzyPustaUlica() {
        return czyPustaUlica;
    }

    public void setCzyPustaUlica(Boolean value) {
        this.czyPustaUlica = value;
    }

    public String getUlica() {
        return ulica;
    }

    public void setUlica(String value) {
        this.ulica = value;
    }

    public Boolean isCzyPustyNrLokalu() {
        return czyPustyNrLokalu;
    }

    public void setCzyPustyNrLokalu(Boolean value) {
        this.czyPustyNrLokalu = value;
    }

    public String getNrLokalu() {
        return nrLokalu;
    }

    public void setNrLokalu(String value) {
        this.nrLokalu = value;
    }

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

    public String getNrDomu() {
        return nrDomu;
    }

    public void setNrDomu(String value) {
        this.nrDomu = value;
    }
}

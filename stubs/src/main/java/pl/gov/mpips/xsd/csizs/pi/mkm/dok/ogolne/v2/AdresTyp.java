// Stand-in written from the callers for the generated JAX-WS/JAXB client (XML types) of the public CSIZS/Empatia "pi" service mkm.dok.ogolne.v2.
package pl.gov.mpips.xsd.csizs.pi.mkm.dok.ogolne.v2;

import java.io.Serializable;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "AdresTyp", propOrder = {"kodPocztowy", "miejscowosc", "numerDomu", "numerLokalu", "ulica", "gminaDzielnica"})
public class AdresTyp implements Serializable {

    @XmlElement(name = "KodPocztowy")
    protected String kodPocztowy;
    @XmlElement(name = "Miejscowosc")
    protected String miejscowosc;
    @XmlElement(name = "NumerDomu")
    protected String numerDomu;
    @XmlElement(name = "NumerLokalu")
    protected String numerLokalu;
    @XmlElement(name = "Ulica")
    protected pl.gov.crd.xml.schematy.adres._2009._11._09.UlicaTyp ulica;
    @XmlElement(name = "GminaDzielnica")
    protected String gminaDzielnica;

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

    public String getNumerDomu() {
        return numerDomu;
    }

    public void setNumerDomu(String value) {
        this.numerDomu = value;
    }

    public String getNumerLokalu() {
        return numerLokalu;
    }

    public void setNumerLokalu(String value) {
        this.numerLokalu = value;
    }

    public pl.gov.crd.xml.schematy.adres._2009._11._09.UlicaTyp getUlica() {
        return ulica;
    }

    public void setUlica(pl.gov.crd.xml.schematy.adres._2009._11._09.UlicaTyp value) {
        this.ulica = value;
    }

    public String getGminaDzielnica() {
        return gminaDzielnica;
    }

    public void setGminaDzielnica(String value) {
        this.gminaDzielnica = value;
    }
}

// Stand-in written from the callers for the generated JAX-WS/JAXB client (XML types) of the public CSIZS/Empatia "pi" service v2.
package pl.gov.mpips.xsd.csizs.pi.v2;

import java.io.Serializable;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * JAXB context holder grouping a case number string, a Long area code and a nested user element,
 * in that order.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "KontekstTyp", propOrder = {"nrSprawy", "obszarZSkod", "uzytkownik"})
public class KontekstTyp implements Serializable {

    @XmlElement(name = "NrSprawy")
    protected String nrSprawy;
    @XmlElement(name = "ObszarZSkod")
    protected Long obszarZSkod;
    @XmlElement(name = "Uzytkownik")
    protected UzytkownikTyp uzytkownik;

    public String getNrSprawy() {
        return nrSprawy;
    }

    public void setNrSprawy(String value) {
        this.nrSprawy = value;
    }

    public Long getObszarZSkod() {
        return obszarZSkod;
    }

    public void setObszarZSkod(Long value) {
        this.obszarZSkod = value;
    }

    public UzytkownikTyp getUzytkownik() {
        return uzytkownik;
    }

    public void setUzytkownik(UzytkownikTyp value) {
        this.uzytkownik = value;
    }
}

// Stand-in written from the callers for the generated JAX-WS/JAXB client (XML types) of the public CSIZS/Empatia "pi" service ac.v3.
package pl.gov.mpips.xsd.csizs.pi.ac.v3;

import java.io.Serializable;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "KontekstACTyp", propOrder = {"nrSprawy", "obszarZSkod", "uzytkownik", "kodPowiatuWgGUS"})
public class KontekstACTyp implements Serializable {

    @XmlElement(name = "NrSprawy")
    protected String nrSprawy;
    @XmlElement(name = "ObszarZSkod")
    protected Long obszarZSkod;
    @XmlElement(name = "Uzytkownik")
    protected pl.gov.mpips.xsd.csizs.pi.v2.UzytkownikTyp uzytkownik;
    @XmlElement(name = "KodPowiatuWgGUS")
    protected String kodPowiatuWgGUS;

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

    public pl.gov.mpips.xsd.csizs.pi.v2.UzytkownikTyp getUzytkownik() {
        return uzytkownik;
    }

    public void setUzytkownik(pl.gov.mpips.xsd.csizs.pi.v2.UzytkownikTyp value) {
        this.uzytkownik = value;
    }

    public String getKodPowiatuWgGUS() {
        return kodPowiatuWgGUS;
    }

    public void setKodPowiatuWgGUS(String value) {
        this.kodPowiatuWgGUS = value;
    }
}

// Stand-in written from the callers for the generated JAX-WS/JAXB client (XML types) of the public CSIZS/Empatia "pi" service mf.v6.
package pl.gov.mpips.xsd.csizs.pi.mf.v6;

import java.io.Serializable;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "KontekstTyp", propOrder = {"nrSprawy", "obszarZSkod", "uzytkownik", "czySpecjalne", "gUIDzapytania", "systemZS"})
public class KontekstTyp implements Serializable {

    @XmlElement(name = "NrSprawy")
    protected String nrSprawy;
    @XmlElement(name = "ObszarZSkod")
    protected Long obszarZSkod;
    @XmlElement(name = "Uzytkownik")
    protected pl.gov.mpips.xsd.csizs.pi.v2.UzytkownikTyp uzytkownik;
    @XmlElement(name = "CzySpecjalne")
    protected Boolean czySpecjalne;
    @XmlElement(name = "GUIDzapytania")
    protected String gUIDzapytania;
    @XmlElement(name = "SystemZS")
    protected String systemZS;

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

    public Boolean isCzySpecjalne() {
        return czySpecjalne;
    }

    public void setCzySpecjalne(Boolean value) {
        this.czySpecjalne = value;
    }

    public String getGUIDzapytania() {
        return gUIDzapytania;
    }

    public void setGUIDzapytania(String value) {
        this.gUIDzapytania = value;
    }

    public String getSystemZS() {
        return systemZS;
    }

    public void setSystemZS(String value) {
        this.systemZS = value;
    }
}

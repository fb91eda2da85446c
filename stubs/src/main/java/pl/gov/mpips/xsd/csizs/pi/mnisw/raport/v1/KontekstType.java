// Stand-in written from the callers for the generated JAX-WS/JAXB client (XML types) of the public CSIZS/Empatia "pi" service mnisw.raport.v1.
package pl.gov.mpips.xsd.csizs.pi.mnisw.raport.v1;

import java.io.Serializable;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Binds three fields to XML elements by field access in propOrder sequence; setters store values
 * as given and unset fields read null.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "KontekstType", propOrder = {"jednostkaTerenowaKod", "obszarZSkod", "uzytkownik"})
public class KontekstType implements Serializable {

    @XmlElement(name = "JednostkaTerenowaKod")
    protected String jednostkaTerenowaKod;
    @XmlElement(name = "ObszarZSkod")
    protected Long obszarZSkod;
    @XmlElement(name = "Uzytkownik")
    protected pl.gov.mpips.xsd.csizs.pi.v2.UzytkownikTyp uzytkownik;

    public String getJednostkaTerenowaKod() {
        return jednostkaTerenowaKod;
    }

    public void setJednostkaTerenowaKod(String value) {
        this.jednostkaTerenowaKod = value;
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
}

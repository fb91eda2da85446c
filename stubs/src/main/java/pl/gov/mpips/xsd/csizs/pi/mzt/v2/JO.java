// Stand-in written from the callers for the generated JAX-WS/JAXB client (XML types) of the public CSIZS/Empatia "pi" service mzt.v2.
package pl.gov.mpips.xsd.csizs.pi.mzt.v2;

import java.io.Serializable;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Holds six XML-bound fields, five scalar and one AdresStrTerytTyp, in propOrder sequence; no
 * setter validates, and unset fields read null.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "JO", propOrder = {"id", "kod", "kodTypuInstyt", "nazwa", "teryt", "adres"})
public class JO implements Serializable {

    @XmlElement(name = "Id")
    protected String id;
    @XmlElement(name = "Kod")
    protected String kod;
    @XmlElement(name = "KodTypuInstyt")
    protected Long kodTypuInstyt;
    @XmlElement(name = "Nazwa")
    protected String nazwa;
    @XmlElement(name = "Teryt")
    protected String teryt;
    @XmlElement(name = "Adres")
    protected pl.gov.mpips.xsd.csizs.pi.v2.AdresStrTerytTyp adres;

    public String getId() {
        return id;
    }

    public void setId(String value) {
        this.id = value;
    }

    public String getKod() {
        return kod;
    }

    public void setKod(String value) {
        this.kod = value;
    }

    public Long getKodTypuInstyt() {
        return kodTypuInstyt;
    }

    public void setKodTypuInstyt(Long value) {
        this.kodTypuInstyt = value;
    }

    public String getNazwa() {
        return nazwa;
    }

    public void setNazwa(String value) {
        this.nazwa = value;
    }

    public String getTeryt() {
        return teryt;
    }

    public void setTeryt(String value) {
        this.teryt = value;
    }

    public pl.gov.mpips.xsd.csizs.pi.v2.AdresStrTerytTyp getAdres() {
        return adres;
    }

    public void setAdres(pl.gov.mpips.xsd.csizs.pi.v2.AdresStrTerytTyp value) {
        this.adres = value;
    }
}

// Stand-in written from the callers for the generated JAX-WS/JAXB client (XML types) of the public CSIZS/Empatia "pi" service slowniki.v2.
package pl.gov.mpips.xsd.csizs.pi.slowniki.v2;

import java.io.Serializable;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ElementSlownikaTyp", propOrder = {"id", "nazwa", "kodMpips", "kodSprMpips", "kod", "dataOd", "dataDo"})
public class ElementSlownikaTyp implements Serializable {

    @XmlElement(name = "Id")
    protected Long id;
    @XmlElement(name = "Nazwa")
    protected String nazwa;
    @XmlElement(name = "KodMpips")
    protected String kodMpips;
    @XmlElement(name = "KodSprMpips")
    protected String kodSprMpips;
    @XmlElement(name = "Kod")
    protected Long kod;
    @XmlElement(name = "DataOd")
    @XmlJavaTypeAdapter(pl.gov.mpips.xsd.csizs.pi.JodaLocalDateAdapter.class)
    protected org.joda.time.LocalDate dataOd;
    @XmlElement(name = "DataDo")
    @XmlJavaTypeAdapter(pl.gov.mpips.xsd.csizs.pi.JodaLocalDateAdapter.class)
    protected org.joda.time.LocalDate dataDo;

    public Long getId() {
        return id;
    }

    public void setId(Long value) {
        this.id = value;
    }

    public String getNazwa() {
        return nazwa;
    }

    public void setNazwa(String value) {
        this.nazwa = value;
    }

    public String getKodMpips() {
        return kodMpips;
    }

    public void setKodMpips(String value) {
        this.kodMpips = value;
    }

    public String getKodSprMpips() {
        return kodSprMpips;
    }

    public void setKodSprMpips(String value) {
        this.kodSprMpips = value;
    }

    public Long getKod() {
        return kod;
    }

    public void setKod(Long value) {
        this.kod = value;
    }

    public org.joda.time.LocalDate getDataOd() {
        return dataOd;
    }

    public void setDataOd(org.joda.time.LocalDate value) {
        this.dataOd = value;
    }

    public org.joda.time.LocalDate getDataDo() {
        return dataDo;
    }

    public void setDataDo(org.joda.time.LocalDate value) {
        this.dataDo = value;
    }
}

// Stand-in written from the callers for the generated JAX-WS/JAXB client (XML types) of the public CSIZS/Empatia "pi" service zus.v3.
package pl.gov.mpips.xsd.csizs.pi.zus.v3;

import java.io.Serializable;
import java.math.BigDecimal;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "SkladkiUbezpZdrowotneTyp", propOrder = {"dataUzyskaniaUprawnien", "dataUtratyUprawnien", "kwotaSkladki", "daneOUbezpieczeniu"})
public class SkladkiUbezpZdrowotneTyp implements Serializable {

    @XmlElement(name = "DataUzyskaniaUprawnien")
    @XmlJavaTypeAdapter(pl.gov.mpips.xsd.csizs.pi.JodaLocalDateAdapter.class)
    protected org.joda.time.LocalDate dataUzyskaniaUprawnien;
    @XmlElement(name = "DataUtratyUprawnien")
    @XmlJavaTypeAdapter(pl.gov.mpips.xsd.csizs.pi.JodaLocalDateAdapter.class)
    protected org.joda.time.LocalDate dataUtratyUprawnien;
    @XmlElement(name = "KwotaSkladki")
    protected BigDecimal kwotaSkladki;
    @XmlElement(name = "DaneOUbezpieczeniu")
    protected DaneOUbezpieczeniuTyp daneOUbezpieczeniu;

    public org.joda.time.LocalDate getDataUzyskaniaUprawnien() {
        return dataUzyskaniaUprawnien;
    }

    public void setDataUzyskaniaUprawnien(org.joda.time.LocalDate value) {
        this.dataUzyskaniaUprawnien = value;
    }

    public org.joda.time.LocalDate getDataUtratyUprawnien() {
        return dataUtratyUprawnien;
    }

    public void setDataUtratyUprawnien(org.joda.time.LocalDate value) {
        this.dataUtratyUprawnien = value;
    }

    public BigDecimal getKwotaSkladki() {
        return kwotaSkladki;
    }

    public void setKwotaSkladki(BigDecimal value) {
        this.kwotaSkladki = value;
    }

    public DaneOUbezpieczeniuTyp getDaneOUbezpieczeniu() {
        return daneOUbezpieczeniu;
    }

    public void setDaneOUbezpieczeniu(DaneOUbezpieczeniuTyp value) {
        this.daneOUbezpieczeniu = value;
    }
}

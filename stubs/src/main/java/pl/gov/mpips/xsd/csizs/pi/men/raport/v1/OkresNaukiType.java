// Stand-in written from the callers for the generated JAX-WS/JAXB client (XML types) of the public CSIZS/Empatia "pi" service men.raport.v1.
package pl.gov.mpips.xsd.csizs.pi.men.raport.v1;

import java.io.Serializable;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "OkresNaukiType", propOrder = {"dataNaukiOd", "dataNaukiDo", "flagaUczen", "placowka"})
public class OkresNaukiType implements Serializable {

    @XmlElement(name = "DataNaukiOd")
    @XmlJavaTypeAdapter(pl.gov.mpips.xsd.csizs.pi.JodaLocalDateAdapter.class)
    protected org.joda.time.LocalDate dataNaukiOd;
    @XmlElement(name = "DataNaukiDo")
    @XmlJavaTypeAdapter(pl.gov.mpips.xsd.csizs.pi.JodaLocalDateAdapter.class)
    protected org.joda.time.LocalDate dataNaukiDo;
    @XmlElement(name = "FlagaUczen")
    protected String flagaUczen;
    @XmlElement(name = "Placowka")
    protected PlacowkaType placowka;

    public org.joda.time.LocalDate getDataNaukiOd() {
        return dataNaukiOd;
    }

    public void setDataNaukiOd(org.joda.time.LocalDate value) {
        this.dataNaukiOd = value;
    }

    public org.joda.time.LocalDate getDataNaukiDo() {
        return dataNaukiDo;
    }

    public void setDataNaukiDo(org.joda.time.LocalDate value) {
        this.dataNaukiDo = value;
    }

    public String getFlagaUczen() {
        return flagaUczen;
    }

    public void setFlagaUczen(String value) {
        this.flagaUczen = value;
    }

    public PlacowkaType getPlacowka() {
        return placowka;
    }

    public void setPlacowka(PlacowkaType value) {
        this.placowka = value;
    }
}

// Stand-in written from the callers for the generated JAX-WS/JAXB client (XML types) of the public CSIZS/Empatia "pi" service pesel.v2.
package pl.gov.mpips.xsd.csizs.pi.pesel.v2;

import java.io.Serializable;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Holds four String fields bound to XML elements in propOrder sequence; setters store values as
 * given and unset fields read null.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "KryteriaDaneUrodzeniaTyp", propOrder = {"imieMatki", "nazwiskoRodoweMatki", "imieOjca", "miejsceUrodzenia"})
public class KryteriaDaneUrodzeniaTyp implements Serializable {

    @XmlElement(name = "ImieMatki")
    protected String imieMatki;
    @XmlElement(name = "NazwiskoRodoweMatki")
    protected String nazwiskoRodoweMatki;
    @XmlElement(name = "ImieOjca")
    protected String imieOjca;
    @XmlElement(name = "MiejsceUrodzenia")
    protected String miejsceUrodzenia;

    public String getImieMatki() {
        return imieMatki;
    }

    public void setImieMatki(String value) {
        this.imieMatki = value;
    }

    public String getNazwiskoRodoweMatki() {
        return nazwiskoRodoweMatki;
    }

    public void setNazwiskoRodoweMatki(String value) {
        this.nazwiskoRodoweMatki = value;
    }

    public String getImieOjca() {
        return imieOjca;
    }

    public void setImieOjca(String value) {
        this.imieOjca = value;
    }

    public String getMiejsceUrodzenia() {
        return miejsceUrodzenia;
    }

    public void setMiejsceUrodzenia(String value) {
        this.miejsceUrodzenia = value;
    }
}

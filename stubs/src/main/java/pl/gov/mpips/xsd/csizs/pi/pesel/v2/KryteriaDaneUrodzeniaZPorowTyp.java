// Stand-in written from the callers for the generated JAX-WS/JAXB client (XML types) of the public CSIZS/Empatia "pi" service pesel.v2.
package pl.gov.mpips.xsd.csizs.pi.pesel.v2;

import java.io.Serializable;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "KryteriaDaneUrodzeniaZPorowTyp", propOrder = {"imieMatki", "nazwiskoRodoweMatki", "imieOjca", "miejsceUrodzenia"})
public class KryteriaDaneUrodzeniaZPorowTyp implements Serializable {

    @XmlElement(name = "ImieMatki")
    protected ImieOperacjaTyp imieMatki;
    @XmlElement(name = "NazwiskoRodoweMatki")
    protected NazwiskoOperacjaTyp nazwiskoRodoweMatki;
    @XmlElement(name = "ImieOjca")
    protected ImieOperacjaTyp imieOjca;
    @XmlElement(name = "MiejsceUrodzenia")
    protected MiejscowoscOperacjaTyp miejsceUrodzenia;

    public ImieOperacjaTyp getImieMatki() {
        return imieMatki;
    }

    public void setImieMatki(ImieOperacjaTyp value) {
        this.imieMatki = value;
    }

    public NazwiskoOperacjaTyp getNazwiskoRodoweMatki() {
        return nazwiskoRodoweMatki;
    }

    public void setNazwiskoRodoweMatki(NazwiskoOperacjaTyp value) {
        this.nazwiskoRodoweMatki = value;
    }

    public ImieOperacjaTyp getImieOjca() {
        return imieOjca;
    }

    public void setImieOjca(ImieOperacjaTyp value) {
        this.imieOjca = value;
    }

    public MiejscowoscOperacjaTyp getMiejsceUrodzenia() {
        return miejsceUrodzenia;
    }

    public void setMiejsceUrodzenia(MiejscowoscOperacjaTyp value) {
        this.miejsceUrodzenia = value;
    }
}

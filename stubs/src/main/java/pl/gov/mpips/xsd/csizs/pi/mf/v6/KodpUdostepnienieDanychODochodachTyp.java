// Stand-in written from the callers for the generated JAX-WS/JAXB client (XML types) of the public CSIZS/Empatia "pi" service mf.v6.
package pl.gov.mpips.xsd.csizs.pi.mf.v6;

import java.io.Serializable;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "KodpUdostepnienieDanychODochodachTyp", propOrder = {"statusOdpowiedzi", "statusOdpowiedziUlga", "statusOdpowiedziPrzychodyMlodych", "odpowiedzUdostepnianieDanychODochodach", "daneOPrzychodachMlodych"})
@XmlRootElement(name = "KodpUdostepnienieDanychODochodachTyp")
public class KodpUdostepnienieDanychODochodachTyp implements Serializable {

    @XmlElement(name = "StatusOdpowiedzi")
    protected Integer statusOdpowiedzi;
    @XmlElement(name = "StatusOdpowiedziUlga")
    protected String statusOdpowiedziUlga;
    @XmlElement(name = "StatusOdpowiedziPrzychodyMlodych")
    protected String statusOdpowiedziPrzychodyMlodych;
    @XmlElement(name = "OdpowiedzUdostepnianieDanychODochodach")
    protected OdpowiedzUdostepnianieDanychODochodachTyp odpowiedzUdostepnianieDanychODochodach;
    @XmlElement(name = "DaneOPrzychodachMlodych")
    protected DaneOPrzychodachMlodychTyp daneOPrzychodachMlodych;

    public Integer getStatusOdpowiedzi() {
        return statusOdpowiedzi;
    }

    public void setStatusOdpowiedzi(Integer value) {
        this.statusOdpowiedzi = value;
    }

    public String getStatusOdpowiedziUlga() {
        return statusOdpowiedziUlga;
    }

    public void setStatusOdpowiedziUlga(String value) {
        this.statusOdpowiedziUlga = value;
    }

    public String getStatusOdpowiedziPrzychodyMlodych() {
        return statusOdpowiedziPrzychodyMlodych;
    }

    public void setStatusOdpowiedziPrzychodyMlodych(String value) {
        this.statusOdpowiedziPrzychodyMlodych = value;
    }

    public OdpowiedzUdostepnianieDanychODochodachTyp getOdpowiedzUdostepnianieDanychODochodach() {
        return odpowiedzUdostepnianieDanychODochodach;
    }

    public void setOdpowiedzUdostepnianieDanychODochodach(OdpowiedzUdostepnianieDanychODochodachTyp value) {
        this.odpowiedzUdostepnianieDanychODochodach = value;
    }

    public DaneOPrzychodachMlodychTyp getDaneOPrzychodachMlodych() {
        return daneOPrzychodachMlodych;
    }

    public void setDaneOPrzychodachMlodych(DaneOPrzychodachMlodychTyp value) {
        this.daneOPrzychodachMlodych = value;
    }
}

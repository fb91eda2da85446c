// Stand-in written from the callers for the generated JAX-WS/JAXB client (XML types) of the public CSIZS/Empatia "pi" service eksmoon.v2.
package pl.gov.mpips.xsd.csizs.pi.eksmoon.v2;

import java.io.Serializable;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "WyborDanychOrzeczeniaTyp", propOrder = {"stopienNiepelnosprawnosci", "dataPowstNiepelnosprawnosci", "nrOrzeczenia", "dataWydania", "okresWaznosci", "dataWniosku", "rodzajOrzeczenia", "wskazania"})
public class WyborDanychOrzeczeniaTyp implements Serializable {

    @XmlElement(name = "StopienNiepelnosprawnosci")
    protected Boolean stopienNiepelnosprawnosci;
    @XmlElement(name = "DataPowstNiepelnosprawnosci")
    protected Boolean dataPowstNiepelnosprawnosci;
    @XmlElement(name = "NrOrzeczenia")
    protected Boolean nrOrzeczenia;
    @XmlElement(name = "DataWydania")
    protected Boolean dataWydania;
    @XmlElement(name = "OkresWaznosci")
    protected Boolean okresWaznosci;
    @XmlElement(name = "DataWniosku")
    protected Boolean dataWniosku;
    @XmlElement(name = "RodzajOrzeczenia")
    protected Boolean rodzajOrzeczenia;
    @XmlElement(name = "Wskazania")
    protected Boolean wskazania;

    public Boolean isStopienNiepelnosprawnosci() {
        return stopienNiepelnosprawnosci;
    }

    public void setStopienNiepelnosprawnosci(Boolean value) {
        this.stopienNiepelnosprawnosci = value;
    }

    public Boolean isDataPowstNiepelnosprawnosci() {
        return dataPowstNiepelnosprawnosci;
    }

    public void setDataPowstNiepelnosprawnosci(Boolean value) {
        this.dataPowstNiepelnosprawnosci = value;
    }

    public Boolean isNrOrzeczenia() {
        return nrOrzeczenia;
    }

    public void setNrOrzeczenia(Boolean value) {
        this.nrOrzeczenia = value;
    }

    public Boolean isDataWydania() {
        return dataWydania;
    }

    public void setDataWydania(Boolean value) {
        this.dataWydania = value;
    }

    public Boolean isOkresWaznosci() {
        return okresWaznosci;
    }

    public void setOkresWaznosci(Boolean value) {
        this.okresWaznosci = value;
    }

    public Boolean isDataWniosku() {
        return dataWniosku;
    }

    public void setDataWniosku(Boolean value) {
        this.dataWniosku = value;
    }

    public Boolean isRodzajOrzeczenia() {
        return rodzajOrzeczenia;
    }

    public void setRodzajOrzeczenia(Boolean value) {
        this.rodzajOrzeczenia = value;
    }

    public Boolean isWskazania() {
        return wskazania;
    }

    public void setWskazania(Boolean value) {
        this.wskazania = value;
    }
}

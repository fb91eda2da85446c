// Stand-in written from the callers for the generated JAX-WS/JAXB client of the public CSIZS/Empatia CBB service ObslugaBeneficjentaSerwis.
package pl.gov.mpips.xsd.csizs.cbb.rb.v4;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElementRef;
import javax.xml.bind.annotation.XmlType;
import pl.gov.mpips.xsd.csizs.cbb.typy.v4.WyroznikBazowyType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ProblemAktualizacjiDanychType", propOrder = {"status", "wyroznikSDBase"})
public class ProblemAktualizacjiDanychType {

    protected StatusBleduAktualizacjiType status;
    @XmlElementRef(name = "wyroznikSDBase", namespace = "http://mpips.gov.pl/xsd/csizs/cbb/typy/v4", type = JAXBElement.class)
    protected JAXBElement<? extends WyroznikBazowyType> wyroznikSDBase;

    public StatusBleduAktualizacjiType getStatus() {
        return status;
    }

    public void setStatus(StatusBleduAktualizacjiType value) {
        this.status = value;
    }

    public JAXBElement<? extends WyroznikBazowyType> getWyroznikSDBase() {
        return wyroznikSDBase;
    }

    public void setWyroznikSDBase(JAXBElement<? extends WyroznikBazowyType> value) {
        this.wyroznikSDBase = value;
    }
}

// Stand-in written from the callers for the generated JAX-WS/JAXB client of the public CSIZS/Empatia CBB service ObslugaBeneficjentaSerwis.
package pl.gov.mpips.xsd.csizs.cbb.rb.v4;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElementRef;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ZestawIdentyfikacyjnyType", propOrder = {"zestawBase"})
public class ZestawIdentyfikacyjnyType {

    @XmlElementRef(name = "zestawBase", namespace = "http://mpips.gov.pl/xsd/csizs/cbb/rb/v4", type = JAXBElement.class)
    protected JAXBElement<? extends ZestawIdentBazaType> zestawBase;

    public JAXBElement<? extends ZestawIdentBazaType> getZestawBase() {
        return zestawBase;
    }

    public void setZestawBase(JAXBElement<? extends ZestawIdentBazaType> value) {
        this.zestawBase = value;
    }
}

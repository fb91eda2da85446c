// Stand-in written from the callers for the generated JAX-WS/JAXB client (XML types) of the public CSIZS/Empatia "pi" service: eksmoon.v2: a disability ruling, as the service pages show it.
package pl.gov.mpips.xsd.csizs.pi.eksmoon.v2;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

import lombok.Data;

@Data
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "OrzeczenieTyp", propOrder = {"pesel", "nrOrzeczenia", "rodzajOrzeczenia", "stopienNiepelnosprawnosci", "dataWniosku", "dataWydania", "dataPowstNiepelnosprawnosci", "okresWaznosci", "wskazania"})
public class OrzeczenieTyp implements Serializable {
    @XmlElement(name = "Pesel")
    protected String pesel;
    @XmlElement(name = "NrOrzeczenia")
    protected String nrOrzeczenia;
    @XmlElement(name = "RodzajOrzeczenia")
    protected String rodzajOrzeczenia;
    @XmlElement(name = "StopienNiepelnosprawnosci")
    protected String stopienNiepelnosprawnosci;
    @XmlElement(name = "DataWniosku")
    protected String dataWniosku;
    @XmlElement(name = "DataWydania")
    protected String dataWydania;
    @XmlElement(name = "DataPowstNiepelnosprawnosci")
    protected String dataPowstNiepelnosprawnosci;
    @XmlElement(name = "OkresWaznosci")
    protected String okresWaznosci;
    @XmlElement(name = "Wskazania")
    protected String wskazania;
}

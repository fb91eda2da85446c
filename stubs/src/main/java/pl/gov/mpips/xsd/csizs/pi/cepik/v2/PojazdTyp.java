// Stand-in written from the callers for the generated JAX-WS/JAXB client (XML types) of the public CSIZS/Empatia "pi" service cepik.v2: a vehicle of the register, as the service pages show it.
package pl.gov.mpips.xsd.csizs.pi.cepik.v2;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

import lombok.Data;

@Data
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "PojazdTyp", propOrder = {"nrRejestracyjny", "marka", "model", "rokProdukcji", "vin", "wlasciciel"})
public class PojazdTyp implements Serializable {
    @XmlElement(name = "NrRejestracyjny")
    protected String nrRejestracyjny;
    @XmlElement(name = "Marka")
    protected String marka;
    @XmlElement(name = "Model")
    protected String model;
    @XmlElement(name = "RokProdukcji")
    protected Integer rokProdukcji;
    @XmlElement(name = "VIN")
    protected String vin;
    @XmlElement(name = "Wlasciciel")
    protected String wlasciciel;
}

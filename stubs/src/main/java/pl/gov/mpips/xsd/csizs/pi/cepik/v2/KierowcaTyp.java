// Stand-in written from the callers for the generated JAX-WS/JAXB client (XML types) of the public CSIZS/Empatia "pi" service cepik.v2: a driver of the register, as the service pages show it.
package pl.gov.mpips.xsd.csizs.pi.cepik.v2;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

import lombok.Data;

@Data
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "KierowcaTyp", propOrder = {"pesel", "imie", "nazwisko", "nrPrawaJazdy", "kategorie"})
public class KierowcaTyp implements Serializable {
    @XmlElement(name = "Pesel")
    protected String pesel;
    @XmlElement(name = "Imie")
    protected String imie;
    @XmlElement(name = "Nazwisko")
    protected String nazwisko;
    @XmlElement(name = "NrPrawaJazdy")
    protected String nrPrawaJazdy;
    @XmlElement(name = "Kategorie")
    protected String kategorie;
}

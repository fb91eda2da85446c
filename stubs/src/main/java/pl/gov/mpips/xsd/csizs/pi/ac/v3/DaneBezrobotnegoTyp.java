// Stand-in written from the callers for the generated JAX-WS/JAXB client (XML types) of the public CSIZS/Empatia "pi" service: ac.v3: a person of the labour offices' register of the unemployed, as the service pages show it.
package pl.gov.mpips.xsd.csizs.pi.ac.v3;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

import lombok.Data;

@Data
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "DaneBezrobotnegoTyp", propOrder = {"pesel", "imie", "nazwisko", "status", "dataRejestracji", "pobieranyZasilek", "ubezpieczenieZdrowotne", "urzadPracy"})
public class DaneBezrobotnegoTyp implements Serializable {
    @XmlElement(name = "Pesel")
    protected String pesel;
    @XmlElement(name = "Imie")
    protected String imie;
    @XmlElement(name = "Nazwisko")
    protected String nazwisko;
    @XmlElement(name = "Status")
    protected String status;
    @XmlElement(name = "DataRejestracji")
    protected String dataRejestracji;
    @XmlElement(name = "PobieranyZasilek")
    protected String pobieranyZasilek;
    @XmlElement(name = "UbezpieczenieZdrowotne")
    protected String ubezpieczenieZdrowotne;
    @XmlElement(name = "UrzadPracy")
    protected String urzadPracy;
}

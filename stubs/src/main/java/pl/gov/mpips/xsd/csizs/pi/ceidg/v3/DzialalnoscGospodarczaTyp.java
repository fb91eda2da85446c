// Stand-in written from the callers for the generated JAX-WS/JAXB client (XML types) of the public CSIZS/Empatia "pi" service: ceidg.v3: a business activity entry, as the service pages show it.
package pl.gov.mpips.xsd.csizs.pi.ceidg.v3;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

import lombok.Data;

@Data
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "DzialalnoscGospodarczaTyp", propOrder = {"nazwaFirmy", "nip", "regon", "pesel", "wlasciciel", "adres", "status", "dataRozpoczecia", "identyfikator"})
public class DzialalnoscGospodarczaTyp implements Serializable {
    @XmlElement(name = "NazwaFirmy")
    protected String nazwaFirmy;
    @XmlElement(name = "Nip")
    protected String nip;
    @XmlElement(name = "Regon")
    protected String regon;
    @XmlElement(name = "Pesel")
    protected String pesel;
    @XmlElement(name = "Wlasciciel")
    protected String wlasciciel;
    @XmlElement(name = "Adres")
    protected String adres;
    @XmlElement(name = "Status")
    protected String status;
    @XmlElement(name = "DataRozpoczecia")
    protected String dataRozpoczecia;
    @XmlElement(name = "Identyfikator")
    protected String identyfikator;
}

// Stand-in written from the callers for the generated JAX-WS/JAXB client (XML types) of the public CSIZS/Empatia "pi" service: krs.v2: an entity of the court register, as the service pages show it.
package pl.gov.mpips.xsd.csizs.pi.krs.v2;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

import lombok.Data;

@Data
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "PodmiotKRSTyp", propOrder = {"numerKRS", "nazwa", "formaPrawna", "nip", "regon", "adres", "dataRejestracji"})
public class PodmiotKRSTyp implements Serializable {
    @XmlElement(name = "NumerKRS")
    protected String numerKRS;
    @XmlElement(name = "Nazwa")
    protected String nazwa;
    @XmlElement(name = "FormaPrawna")
    protected String formaPrawna;
    @XmlElement(name = "Nip")
    protected String nip;
    @XmlElement(name = "Regon")
    protected String regon;
    @XmlElement(name = "Adres")
    protected String adres;
    @XmlElement(name = "DataRejestracji")
    protected String dataRejestracji;
}

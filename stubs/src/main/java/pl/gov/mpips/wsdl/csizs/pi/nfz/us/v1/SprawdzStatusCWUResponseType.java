// Stand-in written from the callers for the generated JAX-WS/JAXB client (port interfaces) of the public CSIZS/Empatia "pi" service nfz.us.v1.
package pl.gov.mpips.wsdl.csizs.pi.nfz.us.v1;

import java.io.Serializable;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

import lombok.Data;

@Data
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "SprawdzStatusCWUResponseType", propOrder = {"numerPesel", "imie", "nazwisko", "statusUbezpieczenia", "dataStatusu"})
@XmlRootElement(name = "SprawdzStatusCWUResponseType")
public class SprawdzStatusCWUResponseType implements Serializable {
    /** The person asked about and the state of their health insurance (the service pages show it). */
    @XmlElement(name = "NumerPesel")
    protected String numerPesel;
    @XmlElement(name = "Imie")
    protected String imie;
    @XmlElement(name = "Nazwisko")
    protected String nazwisko;
    @XmlElement(name = "StatusUbezpieczenia")
    protected String statusUbezpieczenia;
    @XmlElement(name = "DataStatusu")
    protected String dataStatusu;
}

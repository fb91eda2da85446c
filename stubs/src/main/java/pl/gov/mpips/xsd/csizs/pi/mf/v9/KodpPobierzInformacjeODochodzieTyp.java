// Stand-in written from the callers for the generated JAX-WS/JAXB client (XML types) of the public CSIZS/Empatia "pi" service mf.v9.
package pl.gov.mpips.xsd.csizs.pi.mf.v9;

import java.io.Serializable;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "KodpPobierzInformacjeODochodzieTyp", propOrder = {"informacjeODochodzie", "statusZlecenia"})
@XmlRootElement(name = "KodpPobierzInformacjeODochodzieTyp")
public class KodpPobierzInformacjeODochodzieTyp implements Serializable {

    @XmlElement(name = "InformacjeODochodzie")
    protected InformacjeODochodzieTyp informacjeODochodzie;
    @XmlElement(name = "StatusZlecenia")
    protected StatusZlecenia statusZlecenia;

    public InformacjeODochodzieTyp getInformacjeODochodzie() {
        return informacjeODochodzie;
    }

    public void setInformacjeODochodzie(InformacjeODochodzieTyp value) {
        this.informacjeODochodzie = value;
    }

    public StatusZlecenia getStatusZlecenia() {
        return statusZlecenia;
    }

    public void setStatusZlecenia(StatusZlecenia value) {
        this.statusZlecenia = value;
    }
}

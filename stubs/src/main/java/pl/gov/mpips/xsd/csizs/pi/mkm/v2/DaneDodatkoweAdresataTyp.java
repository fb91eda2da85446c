// Stand-in written from the callers for the generated JAX-WS/JAXB client (XML types) of the public CSIZS/Empatia "pi" service mkm.v2.
package pl.gov.mpips.xsd.csizs.pi.mkm.v2;

import java.io.Serializable;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "DaneDodatkoweAdresataTyp", propOrder = {"kodJO", "nazwaJO"})
public class DaneDodatkoweAdresataTyp implements Serializable {

    @XmlElement(name = "KodJO")
    protected String kodJO;
    @XmlElement(name = "NazwaJO")
    protected String nazwaJO;

    public String getKodJO() {
        return kodJO;
    }

    public void setKodJO(String value) {
        this.kodJO = value;
    }

    public String getNazwaJO() {
        return nazwaJO;
    }

    public void setNazwaJO(String value) {
        this.nazwaJO = value;
    }
}

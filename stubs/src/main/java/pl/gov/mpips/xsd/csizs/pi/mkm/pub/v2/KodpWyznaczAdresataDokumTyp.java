// Stand-in written from the callers for the generated JAX-WS/JAXB client (XML types) of the public CSIZS/Empatia "pi" service mkm.pub.v2.
package pl.gov.mpips.xsd.csizs.pi.mkm.pub.v2;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "KodpWyznaczAdresataDokumTyp", propOrder = {"adresaci", "iloscAdresatow"})
@XmlRootElement(name = "KodpWyznaczAdresataDokumTyp")
public class KodpWyznaczAdresataDokumTyp implements Serializable {

    @XmlElement(name = "Adresaci")
    protected List<pl.gov.mpips.xsd.csizs.pi.mzt.v2.SystemDzJOTyp> adresaci;
    @XmlElement(name = "IloscAdresatow")
    protected Integer iloscAdresatow;

    public List<pl.gov.mpips.xsd.csizs.pi.mzt.v2.SystemDzJOTyp> getAdresaci() {
        if (adresaci == null) {
            adresaci = new ArrayList<>();
        }
        return this.adresaci;
    }

    public Integer getIloscAdresatow() {
        return iloscAdresatow;
    }

    public void setIloscAdresatow(Integer value) {
        this.iloscAdresatow = value;
    }
}

// Stand-in written from the callers for the generated JAX-WS/JAXB client (XML types) of the public CSIZS/Empatia "pi" service mkm.dok.ogolne.v2.
package pl.gov.mpips.xsd.csizs.pi.mkm.dok.ogolne.v2;

import java.io.Serializable;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "DokumentTyp", propOrder = {"trescDokumentu"})
public class DokumentTyp implements Serializable {

    @XmlElement(name = "TrescDokumentu")
    protected TrescDokumentuTyp trescDokumentu;

    public TrescDokumentuTyp getTrescDokumentu() {
        return trescDokumentu;
    }

    public void setTrescDokumentu(TrescDokumentuTyp value) {
        this.trescDokumentu = value;
    }
}

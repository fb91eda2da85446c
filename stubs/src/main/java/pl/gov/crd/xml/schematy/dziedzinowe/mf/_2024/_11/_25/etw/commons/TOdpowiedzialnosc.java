// Stand-in written from the callers: MF eTW commons types (2024/11/25) used by the TW-1(7) v1-10E title.
package pl.gov.crd.xml.schematy.dziedzinowe.mf._2024._11._25.etw.commons;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "TOdpowiedzialnosc", propOrder = {"podmiot"})
public class TOdpowiedzialnosc implements Serializable {

    private static final long serialVersionUID = 1L;

    @XmlElement(name = "Podmiot")
    protected Byte podmiot;

    public Byte getPodmiot() {
        return podmiot;
    }

    public void setPodmiot(Byte value) {
        this.podmiot = value;
    }
}

// Stand-in written from the callers for the generated JAX-WS/JAXB client (XML types) of the public CSIZS/Empatia "pi" service zus.v5.
package pl.gov.mpips.xsd.csizs.pi.zus.v5;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ListaKwotSkladekTyp", propOrder = {"kwotaSkladki"})
public class ListaKwotSkladekTyp implements Serializable {

    @XmlElement(name = "KwotaSkladki")
    protected List<KwotaSkladkiTyp> kwotaSkladki;

    public List<KwotaSkladkiTyp> getKwotaSkladki() {
        if (kwotaSkladki == null) {
            kwotaSkladki = new ArrayList<>();
        }
        return this.kwotaSkladki;
    }
}

// Stand-in written from the callers for the generated JAX-WS/JAXB client (XML types) of the public CSIZS/Empatia "pi" service cepik.v2.
package pl.gov.mpips.xsd.csizs.pi.cepik.v2;

import java.io.Serializable;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "KryteriaWymRegonTyp", propOrder = {"daneAdresowe", "nazwaPelna", "regon"})
public class KryteriaWymRegonTyp implements Serializable {

    @XmlElement(name = "DaneAdresowe")
    protected KryteriaAdresCEPTyp daneAdresowe;
    @XmlElement(name = "NazwaPelna")
    protected String nazwaPelna;
    @XmlElement(name = "Regon")
    protected String regon;

    public KryteriaAdresCEPTyp getDaneAdresowe() {
        return daneAdresowe;
    }

    public void setDaneAdresowe(KryteriaAdresCEPTyp value) {
        this.daneAdresowe = value;
    }

    public String getNazwaPelna() {
        return nazwaPelna;
    }

    public void setNazwaPelna(String value) {
        this.nazwaPelna = value;
    }

    public String getRegon() {
        return regon;
    }

    public void setRegon(String value) {
        this.regon = value;
    }
}

// Stand-in written from the callers for the generated JAX-WS/JAXB client (XML types) of the public CSIZS/Empatia "pi" service cepik.v2.
package pl.gov.mpips.xsd.csizs.pi.cepik.v2;

import java.io.Serializable;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "KryteriaWymPeselCEKTyp", propOrder = {"daneAdresowe", "imie1", "imie2", "nazwisko1", "pesel"})
public class KryteriaWymPeselCEKTyp implements Serializable {

    @XmlElement(name = "DaneAdresowe")
    protected pl.gov.mpips.xsd.csizs.pi.v2.AdresBezWojewKodPocztUniwersTyp daneAdresowe;
    @XmlElement(name = "Imie1")
    protected String imie1;
    @XmlElement(name = "Imie2")
    protected String imie2;
    @XmlElement(name = "Nazwisko1")
    protected String nazwisko1;
    @XmlElement(name = "Pesel")
    protected String pesel;

    public pl.gov.mpips.xsd.csizs.pi.v2.AdresBezWojewKodPocztUniwersTyp getDaneAdresowe() {
        return daneAdresowe;
    }

    public void setDaneAdresowe(pl.gov.mpips.xsd.csizs.pi.v2.AdresBezWojewKodPocztUniwersTyp value) {
        this.daneAdresowe = value;
    }

    public String getImie1() {
        return imie1;
    }

    public void setImie1(String value) {
        this.imie1 = value;
    }

    public String getImie2() {
        return imie2;
    }

    public void setImie2(String value) {
        this.imie2 = value;
    }

    public String getNazwisko1() {
        return nazwisko1;
    }

    public void setNazwisko1(String value) {
        this.nazwisko1 = value;
    }

    public String getPesel() {
        return pesel;
    }

    public void setPesel(String value) {
        this.pesel = value;
    }
}

// Stand-in written from the callers for the generated JAX-WS/JAXB client (XML types) of the public CSIZS/Empatia "pi" service zus.v5.
package pl.gov.mpips.xsd.csizs.pi.zus.v5;

import java.io.Serializable;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "DaneOUbezpieczeniuTyp", propOrder = {"nazwaTytuluUbezpieczenia", "kodTytuluUbezpieczenia", "imiePlatnika", "nazwaPlatnika", "nipPlatnika"})
public class DaneOUbezpieczeniuTyp implements Serializable {

    @XmlElement(name = "NazwaTytuluUbezpieczenia")
    protected String nazwaTytuluUbezpieczenia;
    @XmlElement(name = "KodTytuluUbezpieczenia")
    protected String kodTytuluUbezpieczenia;
    @XmlElement(name = "ImiePlatnika")
    protected String imiePlatnika;
    @XmlElement(name = "NazwaPlatnika")
    protected String nazwaPlatnika;
    @XmlElement(name = "NipPlatnika")
    protected String nipPlatnika;

    public String getNazwaTytuluUbezpieczenia() {
        return nazwaTytuluUbezpieczenia;
    }

    public void setNazwaTytuluUbezpieczenia(String value) {
        this.nazwaTytuluUbezpieczenia = value;
    }

    public String getKodTytuluUbezpieczenia() {
        return kodTytuluUbezpieczenia;
    }

    public void setKodTytuluUbezpieczenia(String value) {
        this.kodTytuluUbezpieczenia = value;
    }

    public String getImiePlatnika() {
        return imiePlatnika;
    }

    public void setImiePlatnika(String value) {
        this.imiePlatnika = value;
    }

    public String getNazwaPlatnika() {
        return nazwaPlatnika;
    }

    public void setNazwaPlatnika(String value) {
        this.nazwaPlatnika = value;
    }

    public String getNipPlatnika() {
        return nipPlatnika;
    }

    public void setNipPlatnika(String value) {
        this.nipPlatnika = value;
    }
}

// Stand-in written from the callers for the ZETO e-kancelaria ADAS service client (generated JAXB type).
package pl.koszalin.zeto.ws.adas;

import java.io.Serializable;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ZmienLokalizacjeTeczkiSprawyOPSParams", namespace = "http://adas.ws.zeto.koszalin.pl/")
@XmlRootElement(name = "ZmienLokalizacjeTeczkiSprawyOPSParams", namespace = "http://adas.ws.zeto.koszalin.pl/")
public class ZmienLokalizacjeTeczkiSprawyOPSParams implements Serializable {

    @XmlElement(name = "ID_SPRAWY", namespace = "http://adas.ws.zeto.koszalin.pl/")
    protected int iD_SPRAWY;
    @XmlElement(name = "NAZWA_SYSTEMU", namespace = "http://adas.ws.zeto.koszalin.pl/")
    protected String nAZWA_SYSTEMU;
    @XmlElement(name = "LOGIN_UZYTKOWNIKA", namespace = "http://adas.ws.zeto.koszalin.pl/")
    protected String lOGIN_UZYTKOWNIKA;
    @XmlElement(name = "LOKALIZACJA_TECZKI", namespace = "http://adas.ws.zeto.koszalin.pl/")
    protected String lOKALIZACJA_TECZKI;

    public int getID_SPRAWY() {
        return iD_SPRAWY;
    }

    public void setID_SPRAWY(int value) {
        this.iD_SPRAWY = value;
    }

    public String getNAZWA_SYSTEMU() {
        return nAZWA_SYSTEMU;
    }

    public void setNAZWA_SYSTEMU(String value) {
        this.nAZWA_SYSTEMU = value;
    }

    public String getLOGIN_UZYTKOWNIKA() {
        return lOGIN_UZYTKOWNIKA;
    }

    public void setLOGIN_UZYTKOWNIKA(String value) {
        this.lOGIN_UZYTKOWNIKA = value;
    }

    public String getLOKALIZACJA_TECZKI() {
        return lOKALIZACJA_TECZKI;
    }

    public void setLOKALIZACJA_TECZKI(String value) {
        this.lOKALIZACJA_TECZKI = value;
    }
}

// Stand-in written from the callers for the ZETO e-kancelaria ADAS service client (generated JAXB type).
package pl.koszalin.zeto.ws.adas;

import java.io.Serializable;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ZmienDaneOpisoweSprawyOPSParams", namespace = "http://adas.ws.zeto.koszalin.pl/")
@XmlRootElement(name = "ZmienDaneOpisoweSprawyOPSParams", namespace = "http://adas.ws.zeto.koszalin.pl/")
public class ZmienDaneOpisoweSprawyOPSParams implements Serializable {

    @XmlElement(name = "ID_SPRAWY", namespace = "http://adas.ws.zeto.koszalin.pl/")
    protected int iD_SPRAWY;
    @XmlElement(name = "NAZWA_SYSTEMU", namespace = "http://adas.ws.zeto.koszalin.pl/")
    protected String nAZWA_SYSTEMU;
    @XmlElement(name = "LOGIN_UZYTKOWNIKA", namespace = "http://adas.ws.zeto.koszalin.pl/")
    protected String lOGIN_UZYTKOWNIKA;
    @XmlElement(name = "TYTUL_SPRAWY", namespace = "http://adas.ws.zeto.koszalin.pl/")
    protected String tYTUL_SPRAWY;
    @XmlElement(name = "OPIS_SPRAWY", namespace = "http://adas.ws.zeto.koszalin.pl/")
    protected String oPIS_SPRAWY;
    @XmlElement(name = "ADNOTACJA_SPRAWY", namespace = "http://adas.ws.zeto.koszalin.pl/")
    protected String aDNOTACJA_SPRAWY;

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

    public String getTYTUL_SPRAWY() {
        return tYTUL_SPRAWY;
    }

    public void setTYTUL_SPRAWY(String value) {
        this.tYTUL_SPRAWY = value;
    }

    public String getOPIS_SPRAWY() {
        return oPIS_SPRAWY;
    }

    public void setOPIS_SPRAWY(String value) {
        this.oPIS_SPRAWY = value;
    }

    public String getADNOTACJA_SPRAWY() {
        return aDNOTACJA_SPRAWY;
    }

    public void setADNOTACJA_SPRAWY(String value) {
        this.aDNOTACJA_SPRAWY = value;
    }
}

// Stand-in written from the callers for the ZETO e-kancelaria ADAS service client (generated JAXB type).
package pl.koszalin.zeto.ws.adas;

import java.io.Serializable;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "SprawdzIdDziedzinowyOPSParams", namespace = "http://adas.ws.zeto.koszalin.pl/")
@XmlRootElement(name = "SprawdzIdDziedzinowyOPSParams", namespace = "http://adas.ws.zeto.koszalin.pl/")
public class SprawdzIdDziedzinowyOPSParams implements Serializable {

    @XmlElement(name = "LOGIN_UZYTKOWNIKA", namespace = "http://adas.ws.zeto.koszalin.pl/")
    protected String lOGIN_UZYTKOWNIKA;
    @XmlElement(name = "NAZWA_SYSTEMU", namespace = "http://adas.ws.zeto.koszalin.pl/")
    protected String nAZWA_SYSTEMU;
    @XmlElement(name = "ID_DZIEDZINOWY", namespace = "http://adas.ws.zeto.koszalin.pl/")
    protected int iD_DZIEDZINOWY;
    @XmlElement(name = "KIERUNEK_PISMA", namespace = "http://adas.ws.zeto.koszalin.pl/")
    protected String kIERUNEK_PISMA;

    public String getLOGIN_UZYTKOWNIKA() {
        return lOGIN_UZYTKOWNIKA;
    }

    public void setLOGIN_UZYTKOWNIKA(String value) {
        this.lOGIN_UZYTKOWNIKA = value;
    }

    public String getNAZWA_SYSTEMU() {
        return nAZWA_SYSTEMU;
    }

    public void setNAZWA_SYSTEMU(String value) {
        this.nAZWA_SYSTEMU = value;
    }

    public int getID_DZIEDZINOWY() {
        return iD_DZIEDZINOWY;
    }

    public void setID_DZIEDZINOWY(int value) {
        this.iD_DZIEDZINOWY = value;
    }

    public String getKIERUNEK_PISMA() {
        return kIERUNEK_PISMA;
    }

    public void setKIERUNEK_PISMA(String value) {
        this.kIERUNEK_PISMA = value;
    }
}

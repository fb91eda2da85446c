// Stand-in written from the callers for the ZETO e-kancelaria ADAS service client (generated JAXB type).
package pl.koszalin.zeto.ws.adas;

import java.io.Serializable;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "PobierzDaneKlientaOPSParams", namespace = "http://adas.ws.zeto.koszalin.pl/")
@XmlRootElement(name = "PobierzDaneKlientaOPSParams", namespace = "http://adas.ws.zeto.koszalin.pl/")
public class PobierzDaneKlientaOPSParams implements Serializable {

    @XmlElement(name = "IDENTYFIKATOR_KLIENTA", namespace = "http://adas.ws.zeto.koszalin.pl/")
    protected String iDENTYFIKATOR_KLIENTA;
    @XmlElement(name = "TYP_IDENTYFIKATORA_KLIENTA", namespace = "http://adas.ws.zeto.koszalin.pl/")
    protected String tYP_IDENTYFIKATORA_KLIENTA;
    @XmlElement(name = "LOGIN_UZYTKOWNIKA", namespace = "http://adas.ws.zeto.koszalin.pl/")
    protected String lOGIN_UZYTKOWNIKA;

    public String getIDENTYFIKATOR_KLIENTA() {
        return iDENTYFIKATOR_KLIENTA;
    }

    public void setIDENTYFIKATOR_KLIENTA(String value) {
        this.iDENTYFIKATOR_KLIENTA = value;
    }

    public String getTYP_IDENTYFIKATORA_KLIENTA() {
        return tYP_IDENTYFIKATORA_KLIENTA;
    }

    public void setTYP_IDENTYFIKATORA_KLIENTA(String value) {
        this.tYP_IDENTYFIKATORA_KLIENTA = value;
    }

    public String getLOGIN_UZYTKOWNIKA() {
        return lOGIN_UZYTKOWNIKA;
    }

    public void setLOGIN_UZYTKOWNIKA(String value) {
        this.lOGIN_UZYTKOWNIKA = value;
    }
}

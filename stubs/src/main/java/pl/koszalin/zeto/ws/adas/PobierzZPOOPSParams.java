// Stand-in written from the callers for the ZETO e-kancelaria ADAS service client (generated JAXB type).
package pl.koszalin.zeto.ws.adas;

import java.io.Serializable;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "PobierzZPOOPSParams", namespace = "http://adas.ws.zeto.koszalin.pl/")
@XmlRootElement(name = "PobierzZPOOPSParams", namespace = "http://adas.ws.zeto.koszalin.pl/")
public class PobierzZPOOPSParams implements Serializable {

    @XmlElement(name = "IDENTYFIKATOR", namespace = "http://adas.ws.zeto.koszalin.pl/")
    protected String iDENTYFIKATOR;
    @XmlElement(name = "TYP_IDENTYFIKATORA", namespace = "http://adas.ws.zeto.koszalin.pl/")
    protected String tYP_IDENTYFIKATORA;
    @XmlElement(name = "LOGIN_UZYTKOWNIKA", namespace = "http://adas.ws.zeto.koszalin.pl/")
    protected String lOGIN_UZYTKOWNIKA;

    public String getIDENTYFIKATOR() {
        return iDENTYFIKATOR;
    }

    public void setIDENTYFIKATOR(String value) {
        this.iDENTYFIKATOR = value;
    }

    public String getTYP_IDENTYFIKATORA() {
        return tYP_IDENTYFIKATORA;
    }

    public void setTYP_IDENTYFIKATORA(String value) {
        this.tYP_IDENTYFIKATORA = value;
    }

    public String getLOGIN_UZYTKOWNIKA() {
        return lOGIN_UZYTKOWNIKA;
    }

    public void setLOGIN_UZYTKOWNIKA(String value) {
        this.lOGIN_UZYTKOWNIKA = value;
    }
}

// Stand-in written from the callers for the ZETO e-kancelaria ADAS service client (generated JAXB type).
package pl.koszalin.zeto.ws.adas;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "PobierzPrzyjeciaOPSParams", namespace = "http://adas.ws.zeto.koszalin.pl/")
@XmlRootElement(name = "PobierzPrzyjeciaOPSParams", namespace = "http://adas.ws.zeto.koszalin.pl/")
public class PobierzPrzyjeciaOPSParams implements Serializable {

    @XmlElement(name = "LOGIN_UZYTKOWNIKA", namespace = "http://adas.ws.zeto.koszalin.pl/")
    protected String lOGIN_UZYTKOWNIKA;
    @XmlElement(name = "ID_PROCESU", namespace = "http://adas.ws.zeto.koszalin.pl/")
    protected List<Integer> iD_PROCESU;

    public String getLOGIN_UZYTKOWNIKA() {
        return lOGIN_UZYTKOWNIKA;
    }

    public void setLOGIN_UZYTKOWNIKA(String value) {
        this.lOGIN_UZYTKOWNIKA = value;
    }

    public List<Integer> getID_PROCESU() {
        if (iD_PROCESU == null) {
            iD_PROCESU = new ArrayList<>();
        }
        return iD_PROCESU;
    }
}

// Stand-in written from the callers for the ZETO e-kancelaria ADAS service client (generated JAXB type).
package pl.koszalin.zeto.ws.adas;

import java.io.Serializable;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ZmienStatusDokumentuOPSParams", namespace = "http://adas.ws.zeto.koszalin.pl/")
@XmlRootElement(name = "ZmienStatusDokumentuOPSParams", namespace = "http://adas.ws.zeto.koszalin.pl/")
public class ZmienStatusDokumentuOPSParams implements Serializable {

    @XmlElement(name = "ID_DOKUMENTU", namespace = "http://adas.ws.zeto.koszalin.pl/")
    protected int iD_DOKUMENTU;
    @XmlElement(name = "STATUS_DOKUMENTU", namespace = "http://adas.ws.zeto.koszalin.pl/")
    protected String sTATUS_DOKUMENTU;
    @XmlElement(name = "LOGIN_UZYTKOWNIKA", namespace = "http://adas.ws.zeto.koszalin.pl/")
    protected String lOGIN_UZYTKOWNIKA;

    public int getID_DOKUMENTU() {
        return iD_DOKUMENTU;
    }

    public void setID_DOKUMENTU(int value) {
        this.iD_DOKUMENTU = value;
    }

    public String getSTATUS_DOKUMENTU() {
        return sTATUS_DOKUMENTU;
    }

    public void setSTATUS_DOKUMENTU(String value) {
        this.sTATUS_DOKUMENTU = value;
    }

    public String getLOGIN_UZYTKOWNIKA() {
        return lOGIN_UZYTKOWNIKA;
    }

    public void setLOGIN_UZYTKOWNIKA(String value) {
        this.lOGIN_UZYTKOWNIKA = value;
    }
}

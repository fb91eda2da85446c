// Stand-in written from the callers for the ZETO e-kancelaria ADAS service client (generated JAXB type).
package pl.koszalin.zeto.ws.adas;

import java.io.Serializable;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "PobierzListeSprawDokumentuOPSParams", namespace = "http://adas.ws.zeto.koszalin.pl/")
@XmlRootElement(name = "PobierzListeSprawDokumentuOPSParams", namespace = "http://adas.ws.zeto.koszalin.pl/")
public class PobierzListeSprawDokumentuOPSParams implements Serializable {

    @XmlElement(name = "IDENTYFIKATOR_DOKUMENTU", namespace = "http://adas.ws.zeto.koszalin.pl/")
    protected int iDENTYFIKATOR_DOKUMENTU;
    @XmlElement(name = "LOGIN_UZYTKOWNIKA", namespace = "http://adas.ws.zeto.koszalin.pl/")
    protected String lOGIN_UZYTKOWNIKA;

    public int getIDENTYFIKATOR_DOKUMENTU() {
        return iDENTYFIKATOR_DOKUMENTU;
    }

    public void setIDENTYFIKATOR_DOKUMENTU(int value) {
        this.iDENTYFIKATOR_DOKUMENTU = value;
    }

    public String getLOGIN_UZYTKOWNIKA() {
        return lOGIN_UZYTKOWNIKA;
    }

    public void setLOGIN_UZYTKOWNIKA(String value) {
        this.lOGIN_UZYTKOWNIKA = value;
    }
}

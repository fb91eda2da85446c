// Stand-in written from the callers for the ZETO e-kancelaria ADAS service client (generated JAXB type).
package pl.koszalin.zeto.ws.adas;

import java.io.Serializable;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Carries the request for adding an entry to a case's metric. Unlike the date fields of
 * DodajDokumentWychOPSParams, DATA_CZYNNOSCI is a plain String here, so no adapter formats it and
 * the caller must supply its text form.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "DodajMetrykeSprawyOPSParams", namespace = "http://adas.ws.zeto.koszalin.pl/")
@XmlRootElement(name = "DodajMetrykeSprawyOPSParams", namespace = "http://adas.ws.zeto.koszalin.pl/")
public class DodajMetrykeSprawyOPSParams implements Serializable {

    @XmlElement(name = "ID_SPRAWY", namespace = "http://adas.ws.zeto.koszalin.pl/")
    protected int iD_SPRAWY;
    @XmlElement(name = "NAZWA_SYSTEMU", namespace = "http://adas.ws.zeto.koszalin.pl/")
    protected String nAZWA_SYSTEMU;
    @XmlElement(name = "LOGIN_UZYTKOWNIKA", namespace = "http://adas.ws.zeto.koszalin.pl/")
    protected String lOGIN_UZYTKOWNIKA;
    @XmlElement(name = "ID_POZ_METRYKI", namespace = "http://adas.ws.zeto.koszalin.pl/")
    protected int iD_POZ_METRYKI;
    @XmlElement(name = "TYP_OPERACJI", namespace = "http://adas.ws.zeto.koszalin.pl/")
    protected String tYP_OPERACJI;
    @XmlElement(name = "DATA_CZYNNOSCI", namespace = "http://adas.ws.zeto.koszalin.pl/")
    protected String dATA_CZYNNOSCI;
    @XmlElement(name = "OPIS_CZYNNOSCI", namespace = "http://adas.ws.zeto.koszalin.pl/")
    protected String oPIS_CZYNNOSCI;
    @XmlElement(name = "OPIS_DOKUMENTU_CZYNNOSCI", namespace = "http://adas.ws.zeto.koszalin.pl/")
    protected String oPIS_DOKUMENTU_CZYNNOSCI;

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

    public int getID_POZ_METRYKI() {
        return iD_POZ_METRYKI;
    }

    public void setID_POZ_METRYKI(int value) {
        this.iD_POZ_METRYKI = value;
    }

    public String getTYP_OPERACJI() {
        return tYP_OPERACJI;
    }

    public void setTYP_OPERACJI(String value) {
        this.tYP_OPERACJI = value;
    }

    public String getDATA_CZYNNOSCI() {
        return dATA_CZYNNOSCI;
    }

    public void setDATA_CZYNNOSCI(String value) {
        this.dATA_CZYNNOSCI = value;
    }

    public String getOPIS_CZYNNOSCI() {
        return oPIS_CZYNNOSCI;
    }

    public void setOPIS_CZYNNOSCI(String value) {
        this.oPIS_CZYNNOSCI = value;
    }

    public String getOPIS_DOKUMENTU_CZYNNOSCI() {
        return oPIS_DOKUMENTU_CZYNNOSCI;
    }

    public void setOPIS_DOKUMENTU_CZYNNOSCI(String value) {
        this.oPIS_DOKUMENTU_CZYNNOSCI = value;
    }
}

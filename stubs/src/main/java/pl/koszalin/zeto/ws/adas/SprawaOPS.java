// Stand-in written from the callers for the ZETO e-kancelaria ADAS service client (generated JAXB type).
package pl.koszalin.zeto.ws.adas;

import java.io.Serializable;
import java.time.LocalDate;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "SprawaOPS", namespace = "http://adas.ws.zeto.koszalin.pl/")
public class SprawaOPS implements Serializable {

    @XmlElement(name = "ID_SPRAWY", namespace = "http://adas.ws.zeto.koszalin.pl/")
    protected int iD_SPRAWY;
    @XmlElement(name = "ZNAK_SPRAWY", namespace = "http://adas.ws.zeto.koszalin.pl/")
    protected String zNAK_SPRAWY;
    @XmlElement(name = "TYTUL_SPRAWY", namespace = "http://adas.ws.zeto.koszalin.pl/")
    protected String tYTUL_SPRAWY;
    @XmlElement(name = "PLAN_TERMIN", namespace = "http://adas.ws.zeto.koszalin.pl/")
    @XmlJavaTypeAdapter(pl.ixranix.common.xml.LocalDateAdapter.class)
    @XmlSchemaType(name = "date")
    protected LocalDate pLAN_TERMIN;
    @XmlElement(name = "DATA_ZALOZENIA", namespace = "http://adas.ws.zeto.koszalin.pl/")
    @XmlJavaTypeAdapter(pl.ixranix.common.xml.LocalDateAdapter.class)
    @XmlSchemaType(name = "date")
    protected LocalDate dATA_ZALOZENIA;
    @XmlElement(name = "DATA_ZAMKNIECIA", namespace = "http://adas.ws.zeto.koszalin.pl/")
    @XmlJavaTypeAdapter(pl.ixranix.common.xml.LocalDateAdapter.class)
    @XmlSchemaType(name = "date")
    protected LocalDate dATA_ZAMKNIECIA;
    @XmlElement(name = "DATA_UPRAWOMOCNIENIA", namespace = "http://adas.ws.zeto.koszalin.pl/")
    @XmlJavaTypeAdapter(pl.ixranix.common.xml.LocalDateAdapter.class)
    @XmlSchemaType(name = "date")
    protected LocalDate dATA_UPRAWOMOCNIENIA;
    @XmlElement(name = "ID_RWA", namespace = "http://adas.ws.zeto.koszalin.pl/")
    protected int iD_RWA;
    @XmlElement(name = "SYMBOL_RWA", namespace = "http://adas.ws.zeto.koszalin.pl/")
    protected String sYMBOL_RWA;
    @XmlElement(name = "ID_KOMORKI", namespace = "http://adas.ws.zeto.koszalin.pl/")
    protected int iD_KOMORKI;
    @XmlElement(name = "SYMBOL_KOMORKI", namespace = "http://adas.ws.zeto.koszalin.pl/")
    protected String sYMBOL_KOMORKI;
    @XmlElement(name = "SYMBOL_IDENTYFIKACYJNY", namespace = "http://adas.ws.zeto.koszalin.pl/")
    protected String sYMBOL_IDENTYFIKACYJNY;
    @XmlElement(name = "NR_KOLEJNY", namespace = "http://adas.ws.zeto.koszalin.pl/")
    protected int nR_KOLEJNY;
    @XmlElement(name = "ROK_SPRAWY", namespace = "http://adas.ws.zeto.koszalin.pl/")
    protected int rOK_SPRAWY;

    public int getID_SPRAWY() {
        return iD_SPRAWY;
    }

    public void setID_SPRAWY(int value) {
        this.iD_SPRAWY = value;
    }

    public String getZNAK_SPRAWY() {
        return zNAK_SPRAWY;
    }

    public void setZNAK_SPRAWY(String value) {
        this.zNAK_SPRAWY = value;
    }

    public String getTYTUL_SPRAWY() {
        return tYTUL_SPRAWY;
    }

    public void setTYTUL_SPRAWY(String value) {
        this.tYTUL_SPRAWY = value;
    }

    public LocalDate getPLAN_TERMIN() {
        return pLAN_TERMIN;
    }

    public void setPLAN_TERMIN(LocalDate value) {
        this.pLAN_TERMIN = value;
    }

    public LocalDate getDATA_ZALOZENIA() {
        return dATA_ZALOZENIA;
    }

    public void setDATA_ZALOZENIA(LocalDate value) {
        this.dATA_ZALOZENIA = value;
    }

    public LocalDate getDATA_ZAMKNIECIA() {
        return dATA_ZAMKNIECIA;
    }

    public void setDATA_ZAMKNIECIA(LocalDate value) {
        this.dATA_ZAMKNIECIA = value;
    }

    public LocalDate getDATA_UPRAWOMOCNIENIA() {
        return dATA_UPRAWOMOCNIENIA;
    }

    public void setDATA_UPRAWOMOCNIENIA(LocalDate value) {
        this.dATA_UPRAWOMOCNIENIA = value;
    }

    public int getID_RWA() {
        return iD_RWA;
    }

    public void setID_RWA(int value) {
        this.iD_RWA = value;
    }

    public String getSYMBOL_RWA() {
        return sYMBOL_RWA;
    }

    public void setSYMBOL_RWA(String value) {
        this.sYMBOL_RWA = value;
    }

    public int getID_KOMORKI() {
        return iD_KOMORKI;
    }

    public void setID_KOMORKI(int value) {
        this.iD_KOMORKI = value;
    }

    public String getSYMBOL_KOMORKI() {
        return sYMBOL_KOMORKI;
    }

    public void setSYMBOL_KOMORKI(String value) {
        this.sYMBOL_KOMORKI = value;
    }

    public String getSYMBOL_IDENTYFIKACYJNY() {
        return sYMBOL_IDENTYFIKACYJNY;
    }

    public void setSYMBOL_IDENTYFIKACYJNY(String value) {
        this.sYMBOL_IDENTYFIKACYJNY = value;
    }

    public int getNR_KOLEJNY() {
        return nR_KOLEJNY;
    }

    public void setNR_KOLEJNY(int value) {
        this.nR_KOLEJNY = value;
    }

    public int getROK_SPRAWY() {
        return rOK_SPRAWY;
    }

    public void setROK_SPRAWY(int value) {
        this.rOK_SPRAWY = value;
    }
}

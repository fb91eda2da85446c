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
@XmlType(name = "ZpoOPS", namespace = "http://adas.ws.zeto.koszalin.pl/")
public class ZpoOPS implements Serializable {

    @XmlElement(name = "ID_POZYCJI", namespace = "http://adas.ws.zeto.koszalin.pl/")
    protected int iD_POZYCJI;
    @XmlElement(name = "NUMER_KOPERTY", namespace = "http://adas.ws.zeto.koszalin.pl/")
    protected String nUMER_KOPERTY;
    @XmlElement(name = "KOD_KRESKOWY_KOPERTY", namespace = "http://adas.ws.zeto.koszalin.pl/")
    protected String kOD_KRESKOWY_KOPERTY;
    @XmlElement(name = "DATA_WYSYLKI", namespace = "http://adas.ws.zeto.koszalin.pl/")
    @XmlJavaTypeAdapter(pl.ixranix.common.xml.LocalDateAdapter.class)
    @XmlSchemaType(name = "date")
    protected LocalDate dATA_WYSYLKI;
    @XmlElement(name = "DATA_ODBIORU", namespace = "http://adas.ws.zeto.koszalin.pl/")
    @XmlJavaTypeAdapter(pl.ixranix.common.xml.LocalDateAdapter.class)
    @XmlSchemaType(name = "date")
    protected LocalDate dATA_ODBIORU;
    @XmlElement(name = "DATA_ZWROTU", namespace = "http://adas.ws.zeto.koszalin.pl/")
    @XmlJavaTypeAdapter(pl.ixranix.common.xml.LocalDateAdapter.class)
    @XmlSchemaType(name = "date")
    protected LocalDate dATA_ZWROTU;

    public int getID_POZYCJI() {
        return iD_POZYCJI;
    }

    public void setID_POZYCJI(int value) {
        this.iD_POZYCJI = value;
    }

    public String getNUMER_KOPERTY() {
        return nUMER_KOPERTY;
    }

    public void setNUMER_KOPERTY(String value) {
        this.nUMER_KOPERTY = value;
    }

    public String getKOD_KRESKOWY_KOPERTY() {
        return kOD_KRESKOWY_KOPERTY;
    }

    public void setKOD_KRESKOWY_KOPERTY(String value) {
        this.kOD_KRESKOWY_KOPERTY = value;
    }

    public LocalDate getDATA_WYSYLKI() {
        return dATA_WYSYLKI;
    }

    public void setDATA_WYSYLKI(LocalDate value) {
        this.dATA_WYSYLKI = value;
    }

    public LocalDate getDATA_ODBIORU() {
        return dATA_ODBIORU;
    }

    public void setDATA_ODBIORU(LocalDate value) {
        this.dATA_ODBIORU = value;
    }

    public LocalDate getDATA_ZWROTU() {
        return dATA_ZWROTU;
    }

    public void setDATA_ZWROTU(LocalDate value) {
        this.dATA_ZWROTU = value;
    }
}

// Stand-in written from the callers for the ZETO e-kancelaria ADAS service client (generated JAXB type).
package pl.koszalin.zeto.ws.adas;

import java.io.Serializable;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

/**
 * Carries the request for adding an outgoing OPS document as a JAXB root element with field
 * access, and its setters store each value without any checks. The three LocalDate fields are
 * marshalled as xs:date through LocalDateAdapter, while all the other fields are plain ints,
 * Strings or the STATUS_PISMA type. Attachments live in the nested ZALACZNIKI holder, whose getter
 * creates an empty list on the first call and then returns that same list, so callers fill it in
 * place. The int fields, such as ID_DOKUMENTU and ID_SPRAWY, stay 0 unless they are set.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "DodajDokumentWychOPSParams", namespace = "http://adas.ws.zeto.koszalin.pl/")
@XmlRootElement(name = "DodajDokumentWychOPSParams", namespace = "http://adas.ws.zeto.koszalin.pl/")
public class DodajDokumentWychOPSParams implements Serializable {

    @XmlElement(name = "ID_DOKUMENTU", namespace = "http://adas.ws.zeto.koszalin.pl/")
    protected int iD_DOKUMENTU;
    @XmlElement(name = "NAZWA_SYSTEMU", namespace = "http://adas.ws.zeto.koszalin.pl/")
    protected String nAZWA_SYSTEMU;
    @XmlElement(name = "STATUS_PISMA", namespace = "http://adas.ws.zeto.koszalin.pl/")
    protected StatusPismaDoUtworzenia sTATUS_PISMA;
    @XmlElement(name = "TYP_SZUKANIA_ADRESATA", namespace = "http://adas.ws.zeto.koszalin.pl/")
    protected int tYP_SZUKANIA_ADRESATA;
    @XmlElement(name = "TYP_WPISYWANIA_ADRESATA", namespace = "http://adas.ws.zeto.koszalin.pl/")
    protected int tYP_WPISYWANIA_ADRESATA;
    @XmlElement(name = "ID_DZIEDZINOWY", namespace = "http://adas.ws.zeto.koszalin.pl/")
    protected int iD_DZIEDZINOWY;
    @XmlElement(name = "DATA_PISMA", namespace = "http://adas.ws.zeto.koszalin.pl/")
    @XmlJavaTypeAdapter(pl.ixranix.common.xml.LocalDateAdapter.class)
    @XmlSchemaType(name = "date")
    protected LocalDate dATA_PISMA;
    @XmlElement(name = "ID_SPRAWY", namespace = "http://adas.ws.zeto.koszalin.pl/")
    protected int iD_SPRAWY;
    @XmlElement(name = "ID_PROCESU", namespace = "http://adas.ws.zeto.koszalin.pl/")
    protected String iD_PROCESU;
    @XmlElement(name = "ZAMKNAC_SPRAWE", namespace = "http://adas.ws.zeto.koszalin.pl/")
    protected String zAMKNAC_SPRAWE;
    @XmlElement(name = "OPIS_ZAMKNIECIA_SPRAWY", namespace = "http://adas.ws.zeto.koszalin.pl/")
    protected String oPIS_ZAMKNIECIA_SPRAWY;
    @XmlElement(name = "SPOSOB_ZAMKNIECIA_SPRAWY", namespace = "http://adas.ws.zeto.koszalin.pl/")
    protected String sPOSOB_ZAMKNIECIA_SPRAWY;
    @XmlElement(name = "NADAWCA_PISMA", namespace = "http://adas.ws.zeto.koszalin.pl/")
    protected String nADAWCA_PISMA;
    @XmlElement(name = "KOPERTUJACY", namespace = "http://adas.ws.zeto.koszalin.pl/")
    protected String kOPERTUJACY;
    @XmlElement(name = "DATA_KOPERTOWANIA", namespace = "http://adas.ws.zeto.koszalin.pl/")
    @XmlJavaTypeAdapter(pl.ixranix.common.xml.LocalDateAdapter.class)
    @XmlSchemaType(name = "date")
    protected LocalDate dATA_KOPERTOWANIA;
    @XmlElement(name = "WYSYLAJACY", namespace = "http://adas.ws.zeto.koszalin.pl/")
    protected String wYSYLAJACY;
    @XmlElement(name = "DATA_WYSYLKI", namespace = "http://adas.ws.zeto.koszalin.pl/")
    @XmlJavaTypeAdapter(pl.ixranix.common.xml.LocalDateAdapter.class)
    @XmlSchemaType(name = "date")
    protected LocalDate dATA_WYSYLKI;
    @XmlElement(name = "ZALACZNIKI", namespace = "http://adas.ws.zeto.koszalin.pl/")
    protected DodajDokumentWychOPSParams.ZALACZNIKI zALACZNIKI;

    public int getID_DOKUMENTU() {
        return iD_DOKUMENTU;
    }

    public void setID_DOKUMENTU(int value) {
        this.iD_DOKUMENTU = value;
    }

    public String getNAZWA_SYSTEMU() {
        return nAZWA_SYSTEMU;
    }

    public void setNAZWA_SYSTEMU(String value) {
        this.nAZWA_SYSTEMU = value;
    }

    public StatusPismaDoUtworzenia getSTATUS_PISMA() {
        return sTATUS_PISMA;
    }

    public void setSTATUS_PISMA(StatusPismaDoUtworzenia value) {
        this.sTATUS_PISMA = value;
    }

    public int getTYP_SZUKANIA_ADRESATA() {
        return tYP_SZUKANIA_ADRESATA;
    }

    public void setTYP_SZUKANIA_ADRESATA(int value) {
        this.tYP_SZUKANIA_ADRESATA = value;
    }

    public int getTYP_WPISYWANIA_ADRESATA() {
        return tYP_WPISYWANIA_ADRESATA;
    }

    public void setTYP_WPISYWANIA_ADRESATA(int value) {
        this.tYP_WPISYWANIA_ADRESATA = value;
    }

    public int getID_DZIEDZINOWY() {
        return iD_DZIEDZINOWY;
    }

    public void setID_DZIEDZINOWY(int value) {
        this.iD_DZIEDZINOWY = value;
    }

    public LocalDate getDATA_PISMA() {
        return dATA_PISMA;
    }

    public void setDATA_PISMA(LocalDate value) {
        this.dATA_PISMA = value;
    }

    public int getID_SPRAWY() {
        return iD_SPRAWY;
    }

    public void setID_SPRAWY(int value) {
        this.iD_SPRAWY = value;
    }

    public String getID_PROCESU() {
        return iD_PROCESU;
    }

    public void setID_PROCESU(String value) {
        this.iD_PROCESU = value;
    }

    public String getZAMKNAC_SPRAWE() {
        return zAMKNAC_SPRAWE;
    }

    public void setZAMKNAC_SPRAWE(String value) {
        this.zAMKNAC_SPRAWE = value;
    }

    public String getOPIS_ZAMKNIECIA_SPRAWY() {
        return oPIS_ZAMKNIECIA_SPRAWY;
    }

    public void setOPIS_ZAMKNIECIA_SPRAWY(String value) {
        this.oPIS_ZAMKNIECIA_SPRAWY = value;
    }

    public String getSPOSOB_ZAMKNIECIA_SPRAWY() {
        return sPOSOB_ZAMKNIECIA_SPRAWY;
    }

    public void setSPOSOB_ZAMKNIECIA_SPRAWY(String value) {
        this.sPOSOB_ZAMKNIECIA_SPRAWY = value;
    }

    public String getNADAWCA_PISMA() {
        return nADAWCA_PISMA;
    }

    public void setNADAWCA_PISMA(String value) {
        this.nADAWCA_PISMA = value;
    }

    public String getKOPERTUJACY() {
        return kOPERTUJACY;
    }

    public void setKOPERTUJACY(String value) {
        this.kOPERTUJACY = value;
    }

    public LocalDate getDATA_KOPERTOWANIA() {
        return dATA_KOPERTOWANIA;
    }

    public void setDATA_KOPERTOWANIA(LocalDate value) {
        this.dATA_KOPERTOWANIA = value;
    }

    public String getWYSYLAJACY() {
        return wYSYLAJACY;
    }

    public void setWYSYLAJACY(String value) {
        this.wYSYLAJACY = value;
    }

    public LocalDate getDATA_WYSYLKI() {
        return dATA_WYSYLKI;
    }

    public void setDATA_WYSYLKI(LocalDate value) {
        this.dATA_WYSYLKI = value;
    }

    public DodajDokumentWychOPSParams.ZALACZNIKI getZALACZNIKI() {
        return zALACZNIKI;
    }

    public void setZALACZNIKI(DodajDokumentWychOPSParams.ZALACZNIKI value) {
        this.zALACZNIKI = value;
    }

    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", namespace = "http://adas.ws.zeto.koszalin.pl/")
    public static class ZALACZNIKI implements Serializable {

        @XmlElement(name = "ZALACZNIK", namespace = "http://adas.ws.zeto.koszalin.pl/")
        protected List<Zalacznik> zALACZNIK;

        public List<Zalacznik> getZALACZNIK() {
            if (zALACZNIK == null) {
                zALACZNIK = new ArrayList<>();
            }
            return zALACZNIK;
        }
    }
}

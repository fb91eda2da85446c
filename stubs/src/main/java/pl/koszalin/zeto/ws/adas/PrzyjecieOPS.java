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

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "PrzyjecieOPS", namespace = "http://adas.ws.zeto.koszalin.pl/")
@XmlRootElement(name = "PrzyjecieOPS", namespace = "http://adas.ws.zeto.koszalin.pl/")
public class PrzyjecieOPS implements Serializable {

    @XmlElement(name = "ID_DOKUMENTU", namespace = "http://adas.ws.zeto.koszalin.pl/")
    protected int iD_DOKUMENTU;
    @XmlElement(name = "ID_PROCESU", namespace = "http://adas.ws.zeto.koszalin.pl/")
    protected int iD_PROCESU;
    @XmlElement(name = "NAZWA_PROCESU", namespace = "http://adas.ws.zeto.koszalin.pl/")
    protected String nAZWA_PROCESU;
    @XmlElement(name = "ID_KONTRAHENTA", namespace = "http://adas.ws.zeto.koszalin.pl/")
    protected int iD_KONTRAHENTA;
    @XmlElement(name = "DATA_REJESTRACJI", namespace = "http://adas.ws.zeto.koszalin.pl/")
    @XmlJavaTypeAdapter(pl.ixranix.common.xml.LocalDateAdapter.class)
    @XmlSchemaType(name = "date")
    protected LocalDate dATA_REJESTRACJI;
    @XmlElement(name = "CZAS_REJESTRACJI", namespace = "http://adas.ws.zeto.koszalin.pl/")
    protected String cZAS_REJESTRACJI;
    @XmlElement(name = "MIASTO_KONTRAHENTA", namespace = "http://adas.ws.zeto.koszalin.pl/")
    protected String mIASTO_KONTRAHENTA;
    @XmlElement(name = "ULICA_KONTRAHENTA", namespace = "http://adas.ws.zeto.koszalin.pl/")
    protected String uLICA_KONTRAHENTA;
    @XmlElement(name = "NR_DOMU_KONTRAHENTA", namespace = "http://adas.ws.zeto.koszalin.pl/")
    protected String nR_DOMU_KONTRAHENTA;
    @XmlElement(name = "NR_LOKALU_KONTRAHENTA", namespace = "http://adas.ws.zeto.koszalin.pl/")
    protected String nR_LOKALU_KONTRAHENTA;
    @XmlElement(name = "KOD_POCZTOWY_KONTRAHENTA", namespace = "http://adas.ws.zeto.koszalin.pl/")
    protected String kOD_POCZTOWY_KONTRAHENTA;
    @XmlElement(name = "LISTA_ZALACZNIKOW", namespace = "http://adas.ws.zeto.koszalin.pl/")
    protected PrzyjecieOPS.LISTA_ZALACZNIKOW lISTA_ZALACZNIKOW;

    public int getID_DOKUMENTU() {
        return iD_DOKUMENTU;
    }

    public void setID_DOKUMENTU(int value) {
        this.iD_DOKUMENTU = value;
    }

    public int getID_PROCESU() {
        return iD_PROCESU;
    }

    public void setID_PROCESU(int value) {
        this.iD_PROCESU = value;
    }

    public String getNAZWA_PROCESU() {
        return nAZWA_PROCESU;
    }

    public void setNAZWA_PROCESU(String value) {
        this.nAZWA_PROCESU = value;
    }

    public int getID_KONTRAHENTA() {
        return iD_KONTRAHENTA;
    }

    public void setID_KONTRAHENTA(int value) {
        this.iD_KONTRAHENTA = value;
    }

    public LocalDate getDATA_REJESTRACJI() {
        return dATA_REJESTRACJI;
    }

    public void setDATA_REJESTRACJI(LocalDate value) {
        this.dATA_REJESTRACJI = value;
    }

    public String getCZAS_REJESTRACJI() {
        return cZAS_REJESTRACJI;
    }

    public void setCZAS_REJESTRACJI(String value) {
        this.cZAS_REJESTRACJI = value;
    }

    public String getMIASTO_KONTRAHENTA() {
        return mIASTO_KONTRAHENTA;
    }

    public void setMIASTO_KONTRAHENTA(String value) {
        this.mIASTO_KONTRAHENTA = value;
    }

    public String getULICA_KONTRAHENTA() {
        return uLICA_KONTRAHENTA;
    }

    public void setULICA_KONTRAHENTA(String value) {
        this.uLICA_KONTRAHENTA = value;
    }

    public String getNR_DOMU_KONTRAHENTA() {
        return nR_DOMU_KONTRAHENTA;
    }

    public void setNR_DOMU_KONTRAHENTA(String value) {
        this.nR_DOMU_KONTRAHENTA = value;
    }

    public String getNR_LOKALU_KONTRAHENTA() {
        return nR_LOKALU_KONTRAHENTA;
    }

    public void setNR_LOKALU_KONTRAHENTA(String value) {
        this.nR_LOKALU_KONTRAHENTA = value;
    }

    public String getKOD_POCZTOWY_KONTRAHENTA() {
        return kOD_POCZTOWY_KONTRAHENTA;
    }

    public void setKOD_POCZTOWY_KONTRAHENTA(String value) {
        this.kOD_POCZTOWY_KONTRAHENTA = value;
    }

    public PrzyjecieOPS.LISTA_ZALACZNIKOW getLISTA_ZALACZNIKOW() {
        return lISTA_ZALACZNIKOW;
    }

    public void setLISTA_ZALACZNIKOW(PrzyjecieOPS.LISTA_ZALACZNIKOW value) {
        this.lISTA_ZALACZNIKOW = value;
    }

    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", namespace = "http://adas.ws.zeto.koszalin.pl/")
    public static class LISTA_ZALACZNIKOW implements Serializable {

        @XmlElement(name = "ZALACZNIK", namespace = "http://adas.ws.zeto.koszalin.pl/")
        protected List<String> zALACZNIK;

        public List<String> getZALACZNIK() {
            if (zALACZNIK == null) {
                zALACZNIK = new ArrayList<>();
            }
            return zALACZNIK;
        }
    }
}

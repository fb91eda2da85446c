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
import pl.ixranix.common.model.PESEL;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "DodajDokumentPrzychOPSParams", namespace = "http://adas.ws.zeto.koszalin.pl/")
@XmlRootElement(name = "DodajDokumentPrzychOPSParams", namespace = "http://adas.ws.zeto.koszalin.pl/")
public class DodajDokumentPrzychOPSParams implements Serializable {

    @XmlElement(name = "ID_DZIEDZINOWY", namespace = "http://adas.ws.zeto.koszalin.pl/")
    protected int iD_DZIEDZINOWY;
    @XmlElement(name = "ID_PROCESU", namespace = "http://adas.ws.zeto.koszalin.pl/")
    protected String iD_PROCESU;
    @XmlElement(name = "NAZWA_SYSTEMU", namespace = "http://adas.ws.zeto.koszalin.pl/")
    protected String nAZWA_SYSTEMU;
    @XmlElement(name = "DATA_WPLYWU", namespace = "http://adas.ws.zeto.koszalin.pl/")
    @XmlJavaTypeAdapter(pl.ixranix.common.xml.LocalDateAdapter.class)
    @XmlSchemaType(name = "date")
    protected LocalDate dATA_WPLYWU;
    @XmlElement(name = "GODZINA_WPLYWU", namespace = "http://adas.ws.zeto.koszalin.pl/")
    protected String gODZINA_WPLYWU;
    @XmlElement(name = "DATA_PISMA", namespace = "http://adas.ws.zeto.koszalin.pl/")
    @XmlJavaTypeAdapter(pl.ixranix.common.xml.LocalDateAdapter.class)
    @XmlSchemaType(name = "date")
    protected LocalDate dATA_PISMA;
    @XmlElement(name = "PRIORYTET_PISMA", namespace = "http://adas.ws.zeto.koszalin.pl/")
    protected String pRIORYTET_PISMA;
    @XmlElement(name = "STATUS", namespace = "http://adas.ws.zeto.koszalin.pl/")
    protected String sTATUS;
    @XmlElement(name = "TYTUL_PISMA", namespace = "http://adas.ws.zeto.koszalin.pl/")
    protected String tYTUL_PISMA;
    @XmlElement(name = "PRACOWNIK_WPISUJACY", namespace = "http://adas.ws.zeto.koszalin.pl/")
    protected String pRACOWNIK_WPISUJACY;
    @XmlElement(name = "IMIE_NADAWCY", namespace = "http://adas.ws.zeto.koszalin.pl/")
    protected String iMIE_NADAWCY;
    @XmlElement(name = "NAZWISKO_NADAWCY", namespace = "http://adas.ws.zeto.koszalin.pl/")
    protected String nAZWISKO_NADAWCY;
    @XmlElement(name = "PESEL_NADAWCY", namespace = "http://adas.ws.zeto.koszalin.pl/")
    @XmlJavaTypeAdapter(PESELAdapter.class)
    protected PESEL pESEL_NADAWCY;
    @XmlElement(name = "NR_DOWODU_NADAWCY", namespace = "http://adas.ws.zeto.koszalin.pl/")
    protected String nR_DOWODU_NADAWCY;
    @XmlElement(name = "MIEJSCOWOSC_NADAWCY", namespace = "http://adas.ws.zeto.koszalin.pl/")
    protected String mIEJSCOWOSC_NADAWCY;
    @XmlElement(name = "NR_DOMU_NADAWCY", namespace = "http://adas.ws.zeto.koszalin.pl/")
    protected String nR_DOMU_NADAWCY;
    @XmlElement(name = "ULICA_NADAWCY", namespace = "http://adas.ws.zeto.koszalin.pl/")
    protected String uLICA_NADAWCY;
    @XmlElement(name = "NR_LOKALU_NADAWCY", namespace = "http://adas.ws.zeto.koszalin.pl/")
    protected String nR_LOKALU_NADAWCY;
    @XmlElement(name = "KOD_POCZTOWY_NADAWCY", namespace = "http://adas.ws.zeto.koszalin.pl/")
    protected String kOD_POCZTOWY_NADAWCY;
    @XmlElement(name = "ZALACZNIKI", namespace = "http://adas.ws.zeto.koszalin.pl/")
    protected DodajDokumentPrzychOPSParams.ZALACZNIKI zALACZNIKI;

    public int getID_DZIEDZINOWY() {
        return iD_DZIEDZINOWY;
    }

    public void setID_DZIEDZINOWY(int value) {
        this.iD_DZIEDZINOWY = value;
    }

    public String getID_PROCESU() {
        return iD_PROCESU;
    }

    public void setID_PROCESU(String value) {
        this.iD_PROCESU = value;
    }

    public String getNAZWA_SYSTEMU() {
        return nAZWA_SYSTEMU;
    }

    public void setNAZWA_SYSTEMU(String value) {
        this.nAZWA_SYSTEMU = value;
    }

    public LocalDate getDATA_WPLYWU() {
        return dATA_WPLYWU;
    }

    public void setDATA_WPLYWU(LocalDate value) {
        this.dATA_WPLYWU = value;
    }

    public String getGODZINA_WPLYWU() {
        return gODZINA_WPLYWU;
    }

    public void setGODZINA_WPLYWU(String value) {
        this.gODZINA_WPLYWU = value;
    }

    public LocalDate getDATA_PISMA() {
        return dATA_PISMA;
    }

    public void setDATA_PISMA(LocalDate value) {
        this.dATA_PISMA = value;
    }

    public String getPRIORYTET_PISMA() {
        return pRIORYTET_PISMA;
    }

    public void setPRIORYTET_PISMA(String value) {
        this.pRIORYTET_PISMA = value;
    }

    public String getSTATUS() {
        return sTATUS;
    }

    public void setSTATUS(String value) {
        this.sTATUS = value;
    }

    public String getTYTUL_PISMA() {
        return tYTUL_PISMA;
    }

    public void setTYTUL_PISMA(String value) {
        this.tYTUL_PISMA = value;
    }

    public String getPRACOWNIK_WPISUJACY() {
        return pRACOWNIK_WPISUJACY;
    }

    public void setPRACOWNIK_WPISUJACY(String value) {
        this.pRACOWNIK_WPISUJACY = value;
    }

    public String getIMIE_NADAWCY() {
        return iMIE_NADAWCY;
    }

    public void setIMIE_NADAWCY(String value) {
        this.iMIE_NADAWCY = value;
    }

    public String getNAZWISKO_NADAWCY() {
        return nAZWISKO_NADAWCY;
    }

    public void setNAZWISKO_NADAWCY(String value) {
        this.nAZWISKO_NADAWCY = value;
    }

    public PESEL getPESEL_NADAWCY() {
        return pESEL_NADAWCY;
    }

    public void setPESEL_NADAWCY(PESEL value) {
        this.pESEL_NADAWCY = value;
    }

    public String getNR_DOWODU_NADAWCY() {
        return nR_DOWODU_NADAWCY;
    }

    public void setNR_DOWODU_NADAWCY(String value) {
        this.nR_DOWODU_NADAWCY = value;
    }

    public String getMIEJSCOWOSC_NADAWCY() {
        return mIEJSCOWOSC_NADAWCY;
    }

    public void setMIEJSCOWOSC_NADAWCY(String value) {
        this.mIEJSCOWOSC_NADAWCY = value;
    }

    public String getNR_DOMU_NADAWCY() {
        return nR_DOMU_NADAWCY;
    }

    public void setNR_DOMU_NADAWCY(String value) {
        this.nR_DOMU_NADAWCY = value;
    }

    public String getULICA_NADAWCY() {
        return uLICA_NADAWCY;
    }

    public void setULICA_NADAWCY(String value) {
        this.uLICA_NADAWCY = value;
    }

    public String getNR_LOKALU_NADAWCY() {
        return nR_LOKALU_NADAWCY;
    }

    public void setNR_LOKALU_NADAWCY(String value) {
        this.nR_LOKALU_NADAWCY = value;
    }

    public String getKOD_POCZTOWY_NADAWCY() {
        return kOD_POCZTOWY_NADAWCY;
    }

    public void setKOD_POCZTOWY_NADAWCY(String value) {
        this.kOD_POCZTOWY_NADAWCY = value;
    }

    public DodajDokumentPrzychOPSParams.ZALACZNIKI getZALACZNIKI() {
        return zALACZNIKI;
    }

    public void setZALACZNIKI(DodajDokumentPrzychOPSParams.ZALACZNIKI value) {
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

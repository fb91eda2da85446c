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
@XmlType(name = "DodajDokumentWychFAOPSParams", namespace = "http://adas.ws.zeto.koszalin.pl/")
@XmlRootElement(name = "DodajDokumentWychFAOPSParams", namespace = "http://adas.ws.zeto.koszalin.pl/")
public class DodajDokumentWychFAOPSParams implements Serializable {

    @XmlElement(name = "NAZWA_SYSTEMU", namespace = "http://adas.ws.zeto.koszalin.pl/")
    protected String nAZWA_SYSTEMU;
    @XmlElement(name = "ID_PROCESU", namespace = "http://adas.ws.zeto.koszalin.pl/")
    protected String iD_PROCESU;
    @XmlElement(name = "ID_DZIEDZINOWY", namespace = "http://adas.ws.zeto.koszalin.pl/")
    protected int iD_DZIEDZINOWY;
    @XmlElement(name = "DATA_PISMA", namespace = "http://adas.ws.zeto.koszalin.pl/")
    @XmlJavaTypeAdapter(pl.ixranix.common.xml.LocalDateAdapter.class)
    @XmlSchemaType(name = "date")
    protected LocalDate dATA_PISMA;
    @XmlElement(name = "NADAWCA_PISMA", namespace = "http://adas.ws.zeto.koszalin.pl/")
    protected String nADAWCA_PISMA;
    @XmlElement(name = "STATUS_PISMA", namespace = "http://adas.ws.zeto.koszalin.pl/")
    protected StatusPismaDoUtworzenia sTATUS_PISMA;
    @XmlElement(name = "TYP_SZUKANIA_ADRESATA", namespace = "http://adas.ws.zeto.koszalin.pl/")
    protected int tYP_SZUKANIA_ADRESATA;
    @XmlElement(name = "TYP_WPISYWANIA_ADRESATA", namespace = "http://adas.ws.zeto.koszalin.pl/")
    protected int tYP_WPISYWANIA_ADRESATA;
    @XmlElement(name = "TYTUL_PISMA", namespace = "http://adas.ws.zeto.koszalin.pl/")
    protected String tYTUL_PISMA;
    @XmlElement(name = "OPIS_PISMA", namespace = "http://adas.ws.zeto.koszalin.pl/")
    protected String oPIS_PISMA;
    @XmlElement(name = "IMIE_ADRESATA", namespace = "http://adas.ws.zeto.koszalin.pl/")
    protected String iMIE_ADRESATA;
    @XmlElement(name = "NAZWISKO_ADRESATA", namespace = "http://adas.ws.zeto.koszalin.pl/")
    protected String nAZWISKO_ADRESATA;
    @XmlElement(name = "NAZWA_ADRESATA", namespace = "http://adas.ws.zeto.koszalin.pl/")
    protected String nAZWA_ADRESATA;
    @XmlElement(name = "NAZWA_SKROCONA_ADRESATA", namespace = "http://adas.ws.zeto.koszalin.pl/")
    protected String nAZWA_SKROCONA_ADRESATA;
    @XmlElement(name = "MIEJSCOWOSC_ADRESATA", namespace = "http://adas.ws.zeto.koszalin.pl/")
    protected String mIEJSCOWOSC_ADRESATA;
    @XmlElement(name = "ULICA_ADRESATA", namespace = "http://adas.ws.zeto.koszalin.pl/")
    protected String uLICA_ADRESATA;
    @XmlElement(name = "KOD_POCZTOWY_ADRESATA", namespace = "http://adas.ws.zeto.koszalin.pl/")
    protected String kOD_POCZTOWY_ADRESATA;
    @XmlElement(name = "NR_DOMU_ADRESATA", namespace = "http://adas.ws.zeto.koszalin.pl/")
    protected String nR_DOMU_ADRESATA;
    @XmlElement(name = "NR_LOKALU_ADRESATA", namespace = "http://adas.ws.zeto.koszalin.pl/")
    protected String nR_LOKALU_ADRESATA;
    @XmlElement(name = "ID_SPRAWY", namespace = "http://adas.ws.zeto.koszalin.pl/")
    protected int iD_SPRAWY;
    @XmlElement(name = "SYMBOL_KOM_SPRAWY", namespace = "http://adas.ws.zeto.koszalin.pl/")
    protected String sYMBOL_KOM_SPRAWY;
    @XmlElement(name = "SYMBOL_RWA_SPRAWY", namespace = "http://adas.ws.zeto.koszalin.pl/")
    protected String sYMBOL_RWA_SPRAWY;
    @XmlElement(name = "ZAMKNAC_SPRAWE", namespace = "http://adas.ws.zeto.koszalin.pl/")
    protected String zAMKNAC_SPRAWE;
    @XmlElement(name = "OPIS_ZAMKNIECIA_SPRAWY", namespace = "http://adas.ws.zeto.koszalin.pl/")
    protected String oPIS_ZAMKNIECIA_SPRAWY;
    @XmlElement(name = "SPOSOB_ZAMKNIECIA_SPRAWY", namespace = "http://adas.ws.zeto.koszalin.pl/")
    protected String sPOSOB_ZAMKNIECIA_SPRAWY;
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
    protected DodajDokumentWychFAOPSParams.ZALACZNIKI zALACZNIKI;

    public String getNAZWA_SYSTEMU() {
        return nAZWA_SYSTEMU;
    }

    public void setNAZWA_SYSTEMU(String value) {
        this.nAZWA_SYSTEMU = value;
    }

    public String getID_PROCESU() {
        return iD_PROCESU;
    }

    public void setID_PROCESU(String value) {
        this.iD_PROCESU = value;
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

    public String getNADAWCA_PISMA() {
        return nADAWCA_PISMA;
    }

    public void setNADAWCA_PISMA(String value) {
        this.nADAWCA_PISMA = value;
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

    public String getTYTUL_PISMA() {
        return tYTUL_PISMA;
    }

    public void setTYTUL_PISMA(String value) {
        this.tYTUL_PISMA = value;
    }

    public String getOPIS_PISMA() {
        return oPIS_PISMA;
    }

    public void setOPIS_PISMA(String value) {
        this.oPIS_PISMA = value;
    }

    public String getIMIE_ADRESATA() {
        return iMIE_ADRESATA;
    }

    public void setIMIE_ADRESATA(String value) {
        this.iMIE_ADRESATA = value;
    }

    public String getNAZWISKO_ADRESATA() {
        return nAZWISKO_ADRESATA;
    }

    public void setNAZWISKO_ADRESATA(String value) {
        this.nAZWISKO_ADRESATA = value;
    }

    public String getNAZWA_ADRESATA() {
        return nAZWA_ADRESATA;
    }

    public void setNAZWA_ADRESATA(String value) {
        this.nAZWA_ADRESATA = value;
    }

    public String getNAZWA_SKROCONA_ADRESATA() {
        return nAZWA_SKROCONA_ADRESATA;
    }

    public void setNAZWA_SKROCONA_ADRESATA(String value) {
        this.nAZWA_SKROCONA_ADRESATA = value;
    }

    public String getMIEJSCOWOSC_ADRESATA() {
        return mIEJSCOWOSC_ADRESATA;
    }

    public void setMIEJSCOWOSC_ADRESATA(String value) {
        this.mIEJSCOWOSC_ADRESATA = value;
    }

    public String getULICA_ADRESATA() {
        return uLICA_ADRESATA;
    }

    public void setULICA_ADRESATA(String value) {
        this.uLICA_ADRESATA = value;
    }

    public String getKOD_POCZTOWY_ADRESATA() {
        return kOD_POCZTOWY_ADRESATA;
    }

    public void setKOD_POCZTOWY_ADRESATA(String value) {
        this.kOD_POCZTOWY_ADRESATA = value;
    }

    public String getNR_DOMU_ADRESATA() {
        return nR_DOMU_ADRESATA;
    }

    public void setNR_DOMU_ADRESATA(String value) {
        this.nR_DOMU_ADRESATA = value;
    }

    public String getNR_LOKALU_ADRESATA() {
        return nR_LOKALU_ADRESATA;
    }

    public void setNR_LOKALU_ADRESATA(String value) {
        this.nR_LOKALU_ADRESATA = value;
    }

    public int getID_SPRAWY() {
        return iD_SPRAWY;
    }

    public void setID_SPRAWY(int value) {
        this.iD_SPRAWY = value;
    }

    public String getSYMBOL_KOM_SPRAWY() {
        return sYMBOL_KOM_SPRAWY;
    }

    public void setSYMBOL_KOM_SPRAWY(String value) {
        this.sYMBOL_KOM_SPRAWY = value;
    }

    public String getSYMBOL_RWA_SPRAWY() {
        return sYMBOL_RWA_SPRAWY;
    }

    public void setSYMBOL_RWA_SPRAWY(String value) {
        this.sYMBOL_RWA_SPRAWY = value;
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

    public DodajDokumentWychFAOPSParams.ZALACZNIKI getZALACZNIKI() {
        return zALACZNIKI;
    }

    public void setZALACZNIKI(DodajDokumentWychFAOPSParams.ZALACZNIKI value) {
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

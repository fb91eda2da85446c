// Stand-in written from the callers for the ZETO e-kancelaria ADAS service client (generated JAXB type).
package pl.koszalin.zeto.ws.adas;

import java.io.Serializable;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;
import pl.ixranix.common.model.NIP;
import pl.ixranix.common.model.PESEL;
import pl.ixranix.common.model.REGON;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ZmienDaneKlientaOPSParams", namespace = "http://adas.ws.zeto.koszalin.pl/")
@XmlRootElement(name = "ZmienDaneKlientaOPSParams", namespace = "http://adas.ws.zeto.koszalin.pl/")
public class ZmienDaneKlientaOPSParams implements Serializable {

    @XmlElement(name = "NAZWA_SYSTEMU", namespace = "http://adas.ws.zeto.koszalin.pl/")
    protected String nAZWA_SYSTEMU;
    @XmlElement(name = "LOGIN_UZYTKOWNIKA", namespace = "http://adas.ws.zeto.koszalin.pl/")
    protected String lOGIN_UZYTKOWNIKA;
    @XmlElement(name = "IDENTYFIKATOR_KLIENTA", namespace = "http://adas.ws.zeto.koszalin.pl/")
    protected String iDENTYFIKATOR_KLIENTA;
    @XmlElement(name = "TYP_KLIENTA", namespace = "http://adas.ws.zeto.koszalin.pl/")
    protected String tYP_KLIENTA;
    @XmlElement(name = "SYMBOL_KLIENTA", namespace = "http://adas.ws.zeto.koszalin.pl/")
    protected String sYMBOL_KLIENTA;
    @XmlElement(name = "NAZWISKO_KLIENTA", namespace = "http://adas.ws.zeto.koszalin.pl/")
    protected String nAZWISKO_KLIENTA;
    @XmlElement(name = "IMIE_KLIENTA", namespace = "http://adas.ws.zeto.koszalin.pl/")
    protected String iMIE_KLIENTA;
    @XmlElement(name = "PESEL_KLIENTA", namespace = "http://adas.ws.zeto.koszalin.pl/")
    @XmlJavaTypeAdapter(PESELAdapter.class)
    protected PESEL pESEL_KLIENTA;
    @XmlElement(name = "REGON_KLIENTA", namespace = "http://adas.ws.zeto.koszalin.pl/")
    @XmlJavaTypeAdapter(REGONAdapter.class)
    protected REGON rEGON_KLIENTA;
    @XmlElement(name = "NIP_KLIENTA", namespace = "http://adas.ws.zeto.koszalin.pl/")
    @XmlJavaTypeAdapter(NIPAdapter.class)
    protected NIP nIP_KLIENTA;
    @XmlElement(name = "NR_DOWODU_KLIENTA", namespace = "http://adas.ws.zeto.koszalin.pl/")
    protected String nR_DOWODU_KLIENTA;
    @XmlElement(name = "EMAIL_KLIENTA", namespace = "http://adas.ws.zeto.koszalin.pl/")
    protected String eMAIL_KLIENTA;
    @XmlElement(name = "TELEFON_KLIENTA", namespace = "http://adas.ws.zeto.koszalin.pl/")
    protected String tELEFON_KLIENTA;
    @XmlElement(name = "FAX_KLIENTA", namespace = "http://adas.ws.zeto.koszalin.pl/")
    protected String fAX_KLIENTA;
    @XmlElement(name = "MIEJSCOWOSC_KLIENTA", namespace = "http://adas.ws.zeto.koszalin.pl/")
    protected String mIEJSCOWOSC_KLIENTA;
    @XmlElement(name = "POCZTA_KLIENTA", namespace = "http://adas.ws.zeto.koszalin.pl/")
    protected String pOCZTA_KLIENTA;
    @XmlElement(name = "KOD_POCZTOWY_KLIENTA", namespace = "http://adas.ws.zeto.koszalin.pl/")
    protected String kOD_POCZTOWY_KLIENTA;
    @XmlElement(name = "ULICA_KLIENTA", namespace = "http://adas.ws.zeto.koszalin.pl/")
    protected String uLICA_KLIENTA;
    @XmlElement(name = "NR_DOMU_KLIENTA", namespace = "http://adas.ws.zeto.koszalin.pl/")
    protected String nR_DOMU_KLIENTA;
    @XmlElement(name = "NR_LOKALU_KLIENTA", namespace = "http://adas.ws.zeto.koszalin.pl/")
    protected String nR_LOKALU_KLIENTA;
    @XmlElement(name = "WOJEWODZTWO_KLIENTA", namespace = "http://adas.ws.zeto.koszalin.pl/")
    protected String wOJEWODZTWO_KLIENTA;
    @XmlElement(name = "POWIAT_KLIENTA", namespace = "http://adas.ws.zeto.koszalin.pl/")
    protected String pOWIAT_KLIENTA;
    @XmlElement(name = "GMINA_KLIENTA", namespace = "http://adas.ws.zeto.koszalin.pl/")
    protected String gMINA_KLIENTA;
    @XmlElement(name = "KRAJ_KLIENTA", namespace = "http://adas.ws.zeto.koszalin.pl/")
    protected String kRAJ_KLIENTA;
    @XmlElement(name = "SKRYTKA_EPUAP_KLIENTA", namespace = "http://adas.ws.zeto.koszalin.pl/")
    protected String sKRYTKA_EPUAP_KLIENTA;
    @XmlElement(name = "DANE_KORESP1_KLIENTA", namespace = "http://adas.ws.zeto.koszalin.pl/")
    protected String dANE_KORESP1_KLIENTA;
    @XmlElement(name = "DANE_KORESP2_KLIENTA", namespace = "http://adas.ws.zeto.koszalin.pl/")
    protected String dANE_KORESP2_KLIENTA;
    @XmlElement(name = "DANE_KORESP3_KLIENTA", namespace = "http://adas.ws.zeto.koszalin.pl/")
    protected String dANE_KORESP3_KLIENTA;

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

    public String getIDENTYFIKATOR_KLIENTA() {
        return iDENTYFIKATOR_KLIENTA;
    }

    public void setIDENTYFIKATOR_KLIENTA(String value) {
        this.iDENTYFIKATOR_KLIENTA = value;
    }

    public String getTYP_KLIENTA() {
        return tYP_KLIENTA;
    }

    public void setTYP_KLIENTA(String value) {
        this.tYP_KLIENTA = value;
    }

    public String getSYMBOL_KLIENTA() {
        return sYMBOL_KLIENTA;
    }

    public void setSYMBOL_KLIENTA(String value) {
        this.sYMBOL_KLIENTA = value;
    }

    public String getNAZWISKO_KLIENTA() {
        return nAZWISKO_KLIENTA;
    }

    public void setNAZWISKO_KLIENTA(String value) {
        this.nAZWISKO_KLIENTA = value;
    }

    public String getIMIE_KLIENTA() {
        return iMIE_KLIENTA;
    }

    public void setIMIE_KLIENTA(String value) {
        this.iMIE_KLIENTA = value;
    }

    public PESEL getPESEL_KLIENTA() {
        return pESEL_KLIENTA;
    }

    public void setPESEL_KLIENTA(PESEL value) {
        this.pESEL_KLIENTA = value;
    }

    public REGON getREGON_KLIENTA() {
        return rEGON_KLIENTA;
    }

    public void setREGON_KLIENTA(REGON value) {
        this.rEGON_KLIENTA = value;
    }

    public NIP getNIP_KLIENTA() {
        return nIP_KLIENTA;
    }

    public void setNIP_KLIENTA(NIP value) {
        this.nIP_KLIENTA = value;
    }

    public String getNR_DOWODU_KLIENTA() {
        return nR_DOWODU_KLIENTA;
    }

    public void setNR_DOWODU_KLIENTA(String value) {
        this.nR_DOWODU_KLIENTA = value;
    }

    public String getEMAIL_KLIENTA() {
        return eMAIL_KLIENTA;
    }

    public void setEMAIL_KLIENTA(String value) {
        this.eMAIL_KLIENTA = value;
    }

    public String getTELEFON_KLIENTA() {
        return tELEFON_KLIENTA;
    }

    public void setTELEFON_KLIENTA(String value) {
        this.tELEFON_KLIENTA = value;
    }

    public String getFAX_KLIENTA() {
        return fAX_KLIENTA;
    }

    public void setFAX_KLIENTA(String value) {
        this.fAX_KLIENTA = value;
    }

    public String getMIEJSCOWOSC_KLIENTA() {
        return mIEJSCOWOSC_KLIENTA;
    }

    public void setMIEJSCOWOSC_KLIENTA(String value) {
        this.mIEJSCOWOSC_KLIENTA = value;
    }

    public String getPOCZTA_KLIENTA() {
        return pOCZTA_KLIENTA;
    }

    public void setPOCZTA_KLIENTA(String value) {
        this.pOCZTA_KLIENTA = value;
    }

    public String getKOD_POCZTOWY_KLIENTA() {
        return kOD_POCZTOWY_KLIENTA;
    }

    public void setKOD_POCZTOWY_KLIENTA(String value) {
        this.kOD_POCZTOWY_KLIENTA = value;
    }

    public String getULICA_KLIENTA() {
        return uLICA_KLIENTA;
    }

    public void setULICA_KLIENTA(String value) {
        this.uLICA_KLIENTA = value;
    }

    public String getNR_DOMU_KLIENTA() {
        return nR_DOMU_KLIENTA;
    }

    public void setNR_DOMU_KLIENTA(String value) {
        this.nR_DOMU_KLIENTA = value;
    }

    public String getNR_LOKALU_KLIENTA() {
        return nR_LOKALU_KLIENTA;
    }

    public void setNR_LOKALU_KLIENTA(String value) {
        this.nR_LOKALU_KLIENTA = value;
    }

    public String getWOJEWODZTWO_KLIENTA() {
        return wOJEWODZTWO_KLIENTA;
    }

    public void setWOJEWODZTWO_KLIENTA(String value) {
        this.wOJEWODZTWO_KLIENTA = value;
    }

    public String getPOWIAT_KLIENTA() {
        return pOWIAT_KLIENTA;
    }

    public void setPOWIAT_KLIENTA(String value) {
        this.pOWIAT_KLIENTA = value;
    }

    public String getGMINA_KLIENTA() {
        return gMINA_KLIENTA;
    }

    public void setGMINA_KLIENTA(String value) {
        this.gMINA_KLIENTA = value;
    }

    public String getKRAJ_KLIENTA() {
        return kRAJ_KLIENTA;
    }

    public void setKRAJ_KLIENTA(String value) {
        this.kRAJ_KLIENTA = value;
    }

    public String getSKRYTKA_EPUAP_KLIENTA() {
        return sKRYTKA_EPUAP_KLIENTA;
    }

    public void setSKRYTKA_EPUAP_KLIENTA(String value) {
        this.sKRYTKA_EPUAP_KLIENTA = value;
    }

    public String getDANE_KORESP1_KLIENTA() {
        return dANE_KORESP1_KLIENTA;
    }

    public void setDANE_KORESP1_KLIENTA(String value) {
        this.dANE_KORESP1_KLIENTA = value;
    }

    public String getDANE_KORESP2_KLIENTA() {
        return dANE_KORESP2_KLIENTA;
    }

    public void setDANE_KORESP2_KLIENTA(String value) {
        this.dANE_KORESP2_KLIENTA = value;
    }

    public String getDANE_KORESP3_KLIENTA() {
        return dANE_KORESP3_KLIENTA;
    }

    public void setDANE_KORESP3_KLIENTA(String value) {
        this.dANE_KORESP3_KLIENTA = value;
    }
}

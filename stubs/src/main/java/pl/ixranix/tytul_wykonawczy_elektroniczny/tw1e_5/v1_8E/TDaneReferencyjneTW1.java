// Stand-in written from the callers: JAXB classes of the electronic executive title TW-1(5), schema v1-8E.
package pl.ixranix.tytul_wykonawczy_elektroniczny.tw1e_5.v1_8E;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "TDaneReferencyjneTW1", propOrder = {"sygnatura", "dataWystawienia", "rodzajDokumentu", "dtw", "adnotacja"})
public class TDaneReferencyjneTW1 implements Serializable {

    private static final long serialVersionUID = 1L;

    @XmlElement(name = "Sygnatura")
    protected String sygnatura;
    @XmlElement(name = "DataWystawienia")
    protected java.time.LocalDate dataWystawienia;
    @XmlElement(name = "RodzajDokumentu")
    protected RodzajDokumentu rodzajDokumentu;
    @XmlElement(name = "DTW")
    protected DTW dtw;
    @XmlElement(name = "Adnotacja")
    protected Adnotacja adnotacja;

    public String getSygnatura() {
        return sygnatura;
    }

    public void setSygnatura(String value) {
        this.sygnatura = value;
    }

    public java.time.LocalDate getDataWystawienia() {
        return dataWystawienia;
    }

    public void setDataWystawienia(java.time.LocalDate value) {
        this.dataWystawienia = value;
    }

    public RodzajDokumentu getRodzajDokumentu() {
        return rodzajDokumentu;
    }

    public void setRodzajDokumentu(RodzajDokumentu value) {
        this.rodzajDokumentu = value;
    }

    public DTW getDTW() {
        return dtw;
    }

    public void setDTW(DTW value) {
        this.dtw = value;
    }

    public Adnotacja getAdnotacja() {
        return adnotacja;
    }

    public void setAdnotacja(Adnotacja value) {
        this.adnotacja = value;
    }

    @XmlType(name = "")
    @XmlEnum
    public static enum RodzajDokumentu {

        @XmlEnumValue("Tytuł wykonawczy")
        TYTUL_WYKONAWCZY,
        @XmlEnumValue("Dalszy tytuł wykonawczy")
        DALSZY_TYTUL_WYKONAWCZY,
        @XmlEnumValue("Ponowny tytuł wykonawczy")
        PONOWNY_TYTUL_WYKONAWCZY;
    }

    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = {})
    public static class DTW implements Serializable {

        private static final long serialVersionUID = 1L;

    }

    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = {})
    public static class Adnotacja implements Serializable {

        private static final long serialVersionUID = 1L;

    }
}

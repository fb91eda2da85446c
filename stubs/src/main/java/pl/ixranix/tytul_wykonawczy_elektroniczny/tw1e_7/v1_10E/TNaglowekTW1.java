// Stand-in written from the callers: JAXB classes of the electronic executive title TW-1(7), schema v1-10E.
package pl.ixranix.tytul_wykonawczy_elektroniczny.tw1e_7.v1_10E;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.XmlValue;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "TNaglowekTW1", propOrder = {"kodFormularza", "wariantFormularza", "kodUrzedu", "nazwaPliku", "podstawaPrawna", "uuid"})
public class TNaglowekTW1 implements Serializable {

    private static final long serialVersionUID = 1L;

    @XmlElement(name = "KodFormularza")
    protected KodFormularza kodFormularza;
    @XmlElement(name = "WariantFormularza")
    protected WariantFormularza wariantFormularza;
    @XmlElement(name = "KodUrzedu")
    protected String kodUrzedu;
    @XmlElement(name = "NazwaPliku")
    protected String nazwaPliku;
    @XmlElement(name = "PodstawaPrawna")
    protected String podstawaPrawna;
    @XmlElement(name = "UUID")
    protected String uuid;

    public KodFormularza getKodFormularza() {
        return kodFormularza;
    }

    public void setKodFormularza(KodFormularza value) {
        this.kodFormularza = value;
    }

    public WariantFormularza getWariantFormularza() {
        return wariantFormularza;
    }

    public void setWariantFormularza(WariantFormularza value) {
        this.wariantFormularza = value;
    }

    public String getKodUrzedu() {
        return kodUrzedu;
    }

    public void setKodUrzedu(String value) {
        this.kodUrzedu = value;
    }

    public String getNazwaPliku() {
        return nazwaPliku;
    }

    public void setNazwaPliku(String value) {
        this.nazwaPliku = value;
    }

    public String getPodstawaPrawna() {
        return podstawaPrawna;
    }

    public void setPodstawaPrawna(String value) {
        this.podstawaPrawna = value;
    }

    public String getUUID() {
        return uuid;
    }

    public void setUUID(String value) {
        this.uuid = value;
    }

    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = {})
    public static class KodFormularza implements Serializable {

        private static final long serialVersionUID = 1L;

        @XmlValue
        protected TKodFormularzaTW1 value;

        public TKodFormularzaTW1 getValue() {
            return value;
        }

        public void setValue(TKodFormularzaTW1 value) {
            this.value = value;
        }
    }

    @XmlType(name = "")
    @XmlEnum
    public static enum WariantFormularza {

        @XmlEnumValue("7")
        WARIANT_7;
    }
}

// Stand-in written from the callers: JAXB classes of the electronic executive title TW-1(5), schema v1-8E.
package pl.ixranix.tytul_wykonawczy_elektroniczny.tw1e_5.v1_8E;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "TTW1", propOrder = {"daneReferencyjne", "zobowiazany", "wierzyciel", "naleznosc", "pouczenie"})
public class TTW1 implements Serializable {

    private static final long serialVersionUID = 1L;

    @XmlElement(name = "DaneReferencyjne")
    protected TDaneReferencyjneTW1 daneReferencyjne;
    @XmlElement(name = "Zobowiazany")
    protected Zobowiazany zobowiazany;
    @XmlElement(name = "Wierzyciel")
    protected pl.gov.crd.xml.schematy.dziedzinowe.mf._2021._04._14.etw.commons.TWierzyciel wierzyciel;
    @XmlElement(name = "Naleznosc")
    protected pl.gov.crd.xml.schematy.dziedzinowe.mf._2021._04._14.etw.commons.TNaleznosc naleznosc;
    @XmlElement(name = "Pouczenie")
    protected Byte pouczenie;

    public TDaneReferencyjneTW1 getDaneReferencyjne() {
        return daneReferencyjne;
    }

    public void setDaneReferencyjne(TDaneReferencyjneTW1 value) {
        this.daneReferencyjne = value;
    }

    public Zobowiazany getZobowiazany() {
        return zobowiazany;
    }

    public void setZobowiazany(Zobowiazany value) {
        this.zobowiazany = value;
    }

    public pl.gov.crd.xml.schematy.dziedzinowe.mf._2021._04._14.etw.commons.TWierzyciel getWierzyciel() {
        return wierzyciel;
    }

    public void setWierzyciel(pl.gov.crd.xml.schematy.dziedzinowe.mf._2021._04._14.etw.commons.TWierzyciel value) {
        this.wierzyciel = value;
    }

    public pl.gov.crd.xml.schematy.dziedzinowe.mf._2021._04._14.etw.commons.TNaleznosc getNaleznosc() {
        return naleznosc;
    }

    public void setNaleznosc(pl.gov.crd.xml.schematy.dziedzinowe.mf._2021._04._14.etw.commons.TNaleznosc value) {
        this.naleznosc = value;
    }

    public Byte getPouczenie() {
        return pouczenie;
    }

    public void setPouczenie(Byte value) {
        this.pouczenie = value;
    }

    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = {"osobaFizyczna"})
    public static class Zobowiazany implements Serializable {

        private static final long serialVersionUID = 1L;

        @XmlElement(name = "OsobaFizyczna")
        protected OsobaFizyczna osobaFizyczna;

        public OsobaFizyczna getOsobaFizyczna() {
            return osobaFizyczna;
        }

        public void setOsobaFizyczna(OsobaFizyczna value) {
            this.osobaFizyczna = value;
        }

        @XmlAccessorType(XmlAccessType.FIELD)
        @XmlType(name = "", propOrder = {"odpowiedzialnosc"})
        public static class OsobaFizyczna extends pl.gov.crd.xml.schematy.dziedzinowe.mf._2021._04._14.etw.commons.TOsobaFizyczna implements Serializable {

            private static final long serialVersionUID = 1L;

            @XmlElement(name = "Odpowiedzialnosc")
            protected Byte odpowiedzialnosc;

            public Byte getOdpowiedzialnosc() {
                return odpowiedzialnosc;
            }

            public void setOdpowiedzialnosc(Byte value) {
                this.odpowiedzialnosc = value;
            }
        }
    }
}

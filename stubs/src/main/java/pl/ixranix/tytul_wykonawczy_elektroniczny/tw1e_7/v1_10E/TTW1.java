// Stand-in written from the callers: JAXB classes of the electronic executive title TW-1(7), schema v1-10E.
package pl.ixranix.tytul_wykonawczy_elektroniczny.tw1e_7.v1_10E;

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
    protected pl.gov.crd.xml.schematy.dziedzinowe.mf._2024._11._25.etw.commons.TWierzyciel wierzyciel;
    @XmlElement(name = "Naleznosc")
    protected pl.gov.crd.xml.schematy.dziedzinowe.mf._2024._11._25.etw.commons.TNaleznosc naleznosc;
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

    public pl.gov.crd.xml.schematy.dziedzinowe.mf._2024._11._25.etw.commons.TWierzyciel getWierzyciel() {
        return wierzyciel;
    }

    public void setWierzyciel(pl.gov.crd.xml.schematy.dziedzinowe.mf._2024._11._25.etw.commons.TWierzyciel value) {
        this.wierzyciel = value;
    }

    public pl.gov.crd.xml.schematy.dziedzinowe.mf._2024._11._25.etw.commons.TNaleznosc getNaleznosc() {
        return naleznosc;
    }

    public void setNaleznosc(pl.gov.crd.xml.schematy.dziedzinowe.mf._2024._11._25.etw.commons.TNaleznosc value) {
        this.naleznosc = value;
    }

    public Byte getPouczenie() {
        return pouczenie;
    }

    public void setPouczenie(Byte value) {
        this.pouczenie = value;
    }

    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = {"osobaFizyczna", "odpowiedzialnosc"})
    public static class Zobowiazany implements Serializable {

        private static final long serialVersionUID = 1L;

        @XmlElement(name = "OsobaFizyczna")
        protected OsobaFizyczna osobaFizyczna;
        @XmlElement(name = "Odpowiedzialnosc")
        protected pl.gov.crd.xml.schematy.dziedzinowe.mf._2024._11._25.etw.commons.TOdpowiedzialnosc odpowiedzialnosc;

        public OsobaFizyczna getOsobaFizyczna() {
            return osobaFizyczna;
        }

        public void setOsobaFizyczna(OsobaFizyczna value) {
            this.osobaFizyczna = value;
        }

        public pl.gov.crd.xml.schematy.dziedzinowe.mf._2024._11._25.etw.commons.TOdpowiedzialnosc getOdpowiedzialnosc() {
            return odpowiedzialnosc;
        }

        public void setOdpowiedzialnosc(pl.gov.crd.xml.schematy.dziedzinowe.mf._2024._11._25.etw.commons.TOdpowiedzialnosc value) {
            this.odpowiedzialnosc = value;
        }

        @XmlAccessorType(XmlAccessType.FIELD)
        @XmlType(name = "", propOrder = {"imie", "nazwisko", "imieOjca", "imieMatki", "dataUrodzenia", "admId", "adres"})
        public static class OsobaFizyczna implements Serializable {

            private static final long serialVersionUID = 1L;

            @XmlElement(name = "Imie")
            protected String imie;
            @XmlElement(name = "Nazwisko")
            protected String nazwisko;
            @XmlElement(name = "ImieOjca")
            protected String imieOjca;
            @XmlElement(name = "ImieMatki")
            protected String imieMatki;
            @XmlElement(name = "DataUrodzenia")
            protected java.time.LocalDate dataUrodzenia;
            @XmlElement(name = "AdmId")
            protected pl.gov.crd.xml.schematy.dziedzinowe.mf._2024._11._25.etw.commons.TAdmId admId;
            @XmlElement(name = "Adres")
            protected pl.gov.crd.xml.schematy.dziedzinowe.mf._2024._11._25.etw.commons.TAdres adres;

            public String getImie() {
                return imie;
            }

            public void setImie(String value) {
                this.imie = value;
            }

            public String getNazwisko() {
                return nazwisko;
            }

            public void setNazwisko(String value) {
                this.nazwisko = value;
            }

            public String getImieOjca() {
                return imieOjca;
            }

            public void setImieOjca(String value) {
                this.imieOjca = value;
            }

            public String getImieMatki() {
                return imieMatki;
            }

            public void setImieMatki(String value) {
                this.imieMatki = value;
            }

            public java.time.LocalDate getDataUrodzenia() {
                return dataUrodzenia;
            }

            public void setDataUrodzenia(java.time.LocalDate value) {
                this.dataUrodzenia = value;
            }

            public pl.gov.crd.xml.schematy.dziedzinowe.mf._2024._11._25.etw.commons.TAdmId getAdmId() {
                return admId;
            }

            public void setAdmId(pl.gov.crd.xml.schematy.dziedzinowe.mf._2024._11._25.etw.commons.TAdmId value) {
                this.admId = value;
            }

            public pl.gov.crd.xml.schematy.dziedzinowe.mf._2024._11._25.etw.commons.TAdres getAdres() {
                return adres;
            }

            public void setAdres(pl.gov.crd.xml.schematy.dziedzinowe.mf._2024._11._25.etw.commons.TAdres value) {
                this.adres = value;
            }
        }
    }
}

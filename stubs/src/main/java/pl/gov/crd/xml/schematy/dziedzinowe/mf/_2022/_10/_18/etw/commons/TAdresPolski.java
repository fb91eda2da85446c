// Stand-in written from the callers: MF eTW commons types (2022/10/18) used by the TW-1(5) v1-9E title.
package pl.gov.crd.xml.schematy.dziedzinowe.mf._2022._10._18.etw.commons;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "TAdresPolski", propOrder = {"kodKraju", "podzialAdm", "nrDomu", "nrLokalu", "kodPocztowy"})
public class TAdresPolski implements Serializable {

    private static final long serialVersionUID = 1L;

    @XmlElement(name = "KodKraju")
    protected pl.gov.crd.xml.schematy.dziedzinowe.mf._2021._06._09.ed.definicjetypy.TKodKraju kodKraju;
    @XmlElement(name = "PodzialAdm")
    protected PodzialAdm podzialAdm;
    @XmlElement(name = "NrDomu")
    protected String nrDomu;
    @XmlElement(name = "NrLokalu")
    protected String nrLokalu;
    @XmlElement(name = "KodPocztowy")
    protected String kodPocztowy;

    public pl.gov.crd.xml.schematy.dziedzinowe.mf._2021._06._09.ed.definicjetypy.TKodKraju getKodKraju() {
        return kodKraju;
    }

    public void setKodKraju(pl.gov.crd.xml.schematy.dziedzinowe.mf._2021._06._09.ed.definicjetypy.TKodKraju value) {
        this.kodKraju = value;
    }

    public PodzialAdm getPodzialAdm() {
        return podzialAdm;
    }

    public void setPodzialAdm(PodzialAdm value) {
        this.podzialAdm = value;
    }

    public String getNrDomu() {
        return nrDomu;
    }

    public void setNrDomu(String value) {
        this.nrDomu = value;
    }

    public String getNrLokalu() {
        return nrLokalu;
    }

    public void setNrLokalu(String value) {
        this.nrLokalu = value;
    }

    public String getKodPocztowy() {
        return kodPocztowy;
    }

    public void setKodPocztowy(String value) {
        this.kodPocztowy = value;
    }

    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = {"opisowy", "uproszczonyTERYT"})
    public static class PodzialAdm implements Serializable {

        private static final long serialVersionUID = 1L;

        @XmlElement(name = "Opisowy")
        protected Opisowy opisowy;
        @XmlElement(name = "UproszczonyTERYT")
        protected UproszczonyTERYT uproszczonyTERYT;

        public Opisowy getOpisowy() {
            return opisowy;
        }

        public void setOpisowy(Opisowy value) {
            this.opisowy = value;
        }

        public UproszczonyTERYT getUproszczonyTERYT() {
            return uproszczonyTERYT;
        }

        public void setUproszczonyTERYT(UproszczonyTERYT value) {
            this.uproszczonyTERYT = value;
        }

        @XmlAccessorType(XmlAccessType.FIELD)
        @XmlType(name = "", propOrder = {"wojewodztwo", "powiat", "gmina", "miejscowosc", "nazwaUlicy"})
        public static class Opisowy implements Serializable {

            private static final long serialVersionUID = 1L;

            @XmlElement(name = "Wojewodztwo")
            protected String wojewodztwo;
            @XmlElement(name = "Powiat")
            protected String powiat;
            @XmlElement(name = "Gmina")
            protected String gmina;
            @XmlElement(name = "Miejscowosc")
            protected String miejscowosc;
            @XmlElement(name = "NazwaUlicy")
            protected String nazwaUlicy;

            public String getWojewodztwo() {
                return wojewodztwo;
            }

            public void setWojewodztwo(String value) {
                this.wojewodztwo = value;
            }

            public String getPowiat() {
                return powiat;
            }

            public void setPowiat(String value) {
                this.powiat = value;
            }

            public String getGmina() {
                return gmina;
            }

            public void setGmina(String value) {
                this.gmina = value;
            }

            public String getMiejscowosc() {
                return miejscowosc;
            }

            public void setMiejscowosc(String value) {
                this.miejscowosc = value;
            }

            public String getNazwaUlicy() {
                return nazwaUlicy;
            }

            public void setNazwaUlicy(String value) {
                this.nazwaUlicy = value;
            }
        }

        @XmlAccessorType(XmlAccessType.FIELD)
        @XmlType(name = "", propOrder = {"wojewodztwo", "gmina", "kodGminy", "miejscowosc", "nazwaUlicy"})
        public static class UproszczonyTERYT implements Serializable {

            private static final long serialVersionUID = 1L;

            @XmlElement(name = "Wojewodztwo")
            protected String wojewodztwo;
            @XmlElement(name = "Gmina")
            protected String gmina;
            @XmlElement(name = "KodGminy")
            protected String kodGminy;
            @XmlElement(name = "Miejscowosc")
            protected String miejscowosc;
            @XmlElement(name = "NazwaUlicy")
            protected String nazwaUlicy;

            public String getWojewodztwo() {
                return wojewodztwo;
            }

            public void setWojewodztwo(String value) {
                this.wojewodztwo = value;
            }

            public String getGmina() {
                return gmina;
            }

            public void setGmina(String value) {
                this.gmina = value;
            }

            public String getKodGminy() {
                return kodGminy;
            }

            public void setKodGminy(String value) {
                this.kodGminy = value;
            }

            public String getMiejscowosc() {
                return miejscowosc;
            }

            public void setMiejscowosc(String value) {
                this.miejscowosc = value;
            }

            public String getNazwaUlicy() {
                return nazwaUlicy;
            }

            public void setNazwaUlicy(String value) {
                this.nazwaUlicy = value;
            }
        }
    }
}

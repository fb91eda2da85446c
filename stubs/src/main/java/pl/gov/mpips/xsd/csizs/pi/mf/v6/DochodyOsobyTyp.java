// Stand-in written from the callers for the generated JAX-WS/JAXB client (XML types) of the public CSIZS/Empatia "pi" service mf.v6.
package pl.gov.mpips.xsd.csizs.pi.mf.v6;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "DochodyOsobyTyp", propOrder = {"pIT", "pesel"})
public class DochodyOsobyTyp implements Serializable {

    @XmlElement(name = "PIT")
    protected List<PIT> pIT;
    @XmlElement(name = "Pesel")
    protected String pesel;

    public List<PIT> getPIT() {
        if (pIT == null) {
            pIT = new ArrayList<>();
        }
        return this.pIT;
    }

    public String getPesel() {
        return pesel;
    }

    public void setPesel(String value) {
        this.pesel = value;
    }

    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = {"dochod", "czyPrzekroczonyProg", "dochodDzieci", "czyWspolne", "naleznyPodatek", "dochodyOsiagnieteZaGranica", "skladkaUbezpSpol", "typ"})
    public static class PIT implements Serializable {

        @XmlElement(name = "Dochod")
        protected java.math.BigDecimal dochod;
        @XmlElement(name = "CzyPrzekroczonyProg")
        protected String czyPrzekroczonyProg;
        @XmlElement(name = "DochodDzieci")
        protected java.math.BigDecimal dochodDzieci;
        @XmlElement(name = "CzyWspolne")
        protected Boolean czyWspolne;
        @XmlElement(name = "NaleznyPodatek")
        protected java.math.BigDecimal naleznyPodatek;
        @XmlElement(name = "DochodyOsiagnieteZaGranica")
        protected java.math.BigDecimal dochodyOsiagnieteZaGranica;
        @XmlElement(name = "SkladkaUbezpSpol")
        protected java.math.BigDecimal skladkaUbezpSpol;
        @XmlElement(name = "Typ")
        protected String typ;

        public java.math.BigDecimal getDochod() {
            return dochod;
        }

        public void setDochod(java.math.BigDecimal value) {
            this.dochod = value;
        }

        public String getCzyPrzekroczonyProg() {
            return czyPrzekroczonyProg;
        }

        public void setCzyPrzekroczonyProg(String value) {
            this.czyPrzekroczonyProg = value;
        }

        public java.math.BigDecimal getDochodDzieci() {
            return dochodDzieci;
        }

        public void setDochodDzieci(java.math.BigDecimal value) {
            this.dochodDzieci = value;
        }

        public Boolean isCzyWspolne() {
            return czyWspolne;
        }

        public void setCzyWspolne(Boolean value) {
            this.czyWspolne = value;
        }

        public java.math.BigDecimal getNaleznyPodatek() {
            return naleznyPodatek;
        }

        public void setNaleznyPodatek(java.math.BigDecimal value) {
            this.naleznyPodatek = value;
        }

        public java.math.BigDecimal getDochodyOsiagnieteZaGranica() {
            return dochodyOsiagnieteZaGranica;
        }

        public void setDochodyOsiagnieteZaGranica(java.math.BigDecimal value) {
            this.dochodyOsiagnieteZaGranica = value;
        }

        public java.math.BigDecimal getSkladkaUbezpSpol() {
            return skladkaUbezpSpol;
        }

        public void setSkladkaUbezpSpol(java.math.BigDecimal value) {
            this.skladkaUbezpSpol = value;
        }

        public String getTyp() {
            return typ;
        }

        public void setTyp(String value) {
            this.typ = value;
        }
    }
}

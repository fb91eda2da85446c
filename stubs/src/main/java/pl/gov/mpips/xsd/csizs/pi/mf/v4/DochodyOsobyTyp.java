// Stand-in written from the callers for the generated JAX-WS/JAXB client (XML types) of the public CSIZS/Empatia "pi" service mf.v4.
package pl.gov.mpips.xsd.csizs.pi.mf.v4;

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
    protected List<pl.gov.mpips.xsd.csizs.pi.mf.v4.DochodyOsobyTyp.PIT> pIT;
    @XmlElement(name = "Pesel")
    protected String pesel;

    public List<pl.gov.mpips.xsd.csizs.pi.mf.v4.DochodyOsobyTyp.PIT> getPIT() {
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
    @XmlType(name = "", propOrder = {"typ", "czyPrzekroczonyProg", "czyWspolne", "dochod", "dochodDzieci", "dochodyOsiagnieteZaGranica", "naleznyPodatek", "skladkaUbezpSpol"})
    public static class PIT implements Serializable {

        @XmlElement(name = "Typ")
        protected String typ;
        @XmlElement(name = "CzyPrzekroczonyProg")
        protected String czyPrzekroczonyProg;
        @XmlElement(name = "CzyWspolne")
        protected Boolean czyWspolne;
        @XmlElement(name = "Dochod")
        protected BigDecimal dochod;
        @XmlElement(name = "DochodDzieci")
        protected BigDecimal dochodDzieci;
        @XmlElement(name = "DochodyOsiagnieteZaGranica")
        protected BigDecimal dochodyOsiagnieteZaGranica;
        @XmlElement(name = "NaleznyPodatek")
        protected BigDecimal naleznyPodatek;
        @XmlElement(name = "SkladkaUbezpSpol")
        protected BigDecimal skladkaUbezpSpol;

        public String getTyp() {
            return typ;
        }

        public void setTyp(String value) {
            this.typ = value;
        }

        public String getCzyPrzekroczonyProg() {
            return czyPrzekroczonyProg;
        }

        public void setCzyPrzekroczonyProg(String value) {
            this.czyPrzekroczonyProg = value;
        }

        public Boolean isCzyWspolne() {
            return czyWspolne;
        }

        public void setCzyWspolne(Boolean value) {
            this.czyWspolne = value;
        }

        public BigDecimal getDochod() {
            return dochod;
        }

        public void setDochod(BigDecimal value) {
            this.dochod = value;
        }

        public BigDecimal getDochodDzieci() {
            return dochodDzieci;
        }

        public void setDochodDzieci(BigDecimal value) {
            this.dochodDzieci = value;
        }

        public BigDecimal getDochodyOsiagnieteZaGranica() {
            return dochodyOsiagnieteZaGranica;
        }

        public void setDochodyOsiagnieteZaGranica(BigDecimal value) {
            this.dochodyOsiagnieteZaGranica = value;
        }

        public BigDecimal getNaleznyPodatek() {
            return naleznyPodatek;
        }

        public void setNaleznyPodatek(BigDecimal value) {
            this.naleznyPodatek = value;
        }

        public BigDecimal getSkladkaUbezpSpol() {
            return skladkaUbezpSpol;
        }

        public void setSkladkaUbezpSpol(BigDecimal value) {
            this.skladkaUbezpSpol = value;
        }
    }
}

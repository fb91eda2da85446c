// Stand-in written from the callers for the generated JAX-WS/JAXB client (XML types) of the public CSIZS/Empatia "pi" service zus.raport.v1.
package pl.gov.mpips.xsd.csizs.pi.zus.raport.v1;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

/**
 * JAXB report response with nested anonymous types: Osoby holds a list of Osoba, each joining
 * personal data, an Ubezpieczenia list of insurance entries and a NumeryDecyzji list of strings;
 * OkresZapytania holds the from and to dates of the query. Every list getter creates an empty
 * ArrayList on first call and no list has a setter, so code that builds a report must add to the
 * returned lists, and code that reads one gets an empty list rather than null for a missing
 * element. Only the lists are lazy: the wrapper objects Osoby, Ubezpieczenia, NumeryDecyzji and
 * OkresZapytania stay null until set, so readers must check them. Dates use the Joda LocalDate
 * adapter.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "KodpUdostepnijRaportZUSType", propOrder = {"osoby", "dataUdostepnienia", "liczbaDecyzji", "numerRaportu", "miesiacRaportu", "okresZapytania"})
@XmlRootElement(name = "KodpUdostepnijRaportZUSType")
public class KodpUdostepnijRaportZUSType implements Serializable {

    @XmlElement(name = "Osoby")
    protected Osoby osoby;
    @XmlElement(name = "DataUdostepnienia")
    @XmlJavaTypeAdapter(pl.gov.mpips.xsd.csizs.pi.JodaLocalDateAdapter.class)
    protected org.joda.time.LocalDate dataUdostepnienia;
    @XmlElement(name = "LiczbaDecyzji")
    protected Integer liczbaDecyzji;
    @XmlElement(name = "NumerRaportu")
    protected Integer numerRaportu;
    @XmlElement(name = "MiesiacRaportu")
    protected String miesiacRaportu;
    @XmlElement(name = "OkresZapytania")
    protected pl.gov.mpips.xsd.csizs.pi.zus.raport.v1.KodpUdostepnijRaportZUSType.OkresZapytania okresZapytania;

    public Osoby getOsoby() {
        return osoby;
    }

    public void setOsoby(Osoby value) {
        this.osoby = value;
    }

    public org.joda.time.LocalDate getDataUdostepnienia() {
        return dataUdostepnienia;
    }

    public void setDataUdostepnienia(org.joda.time.LocalDate value) {
        this.dataUdostepnienia = value;
    }

    public Integer getLiczbaDecyzji() {
        return liczbaDecyzji;
    }

    public void setLiczbaDecyzji(Integer value) {
        this.liczbaDecyzji = value;
    }

    public Integer getNumerRaportu() {
        return numerRaportu;
    }

    public void setNumerRaportu(Integer value) {
        this.numerRaportu = value;
    }

    public String getMiesiacRaportu() {
        return miesiacRaportu;
    }

    public void setMiesiacRaportu(String value) {
        this.miesiacRaportu = value;
    }

    public pl.gov.mpips.xsd.csizs.pi.zus.raport.v1.KodpUdostepnijRaportZUSType.OkresZapytania getOkresZapytania() {
        return okresZapytania;
    }

    public void setOkresZapytania(pl.gov.mpips.xsd.csizs.pi.zus.raport.v1.KodpUdostepnijRaportZUSType.OkresZapytania value) {
        this.okresZapytania = value;
    }

    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = {"osoba"})
    public static class Osoby implements Serializable {

        @XmlElement(name = "Osoba")
        protected List<Osoba> osoba;

        public List<Osoba> getOsoba() {
            if (osoba == null) {
                osoba = new ArrayList<>();
            }
            return this.osoba;
        }

        @XmlAccessorType(XmlAccessType.FIELD)
        @XmlType(name = "", propOrder = {"daneOsoby", "ubezpieczenia", "numeryDecyzji"})
        public static class Osoba implements Serializable {

            @XmlElement(name = "DaneOsoby")
            protected DaneOsoboweZUSType daneOsoby;
            @XmlElement(name = "Ubezpieczenia")
            protected Ubezpieczenia ubezpieczenia;
            @XmlElement(name = "NumeryDecyzji")
            protected NumeryDecyzji numeryDecyzji;

            public DaneOsoboweZUSType getDaneOsoby() {
                return daneOsoby;
            }

            public void setDaneOsoby(DaneOsoboweZUSType value) {
                this.daneOsoby = value;
            }

            public Ubezpieczenia getUbezpieczenia() {
                return ubezpieczenia;
            }

            public void setUbezpieczenia(Ubezpieczenia value) {
                this.ubezpieczenia = value;
            }

            public NumeryDecyzji getNumeryDecyzji() {
                return numeryDecyzji;
            }

            public void setNumeryDecyzji(NumeryDecyzji value) {
                this.numeryDecyzji = value;
            }

            @XmlAccessorType(XmlAccessType.FIELD)
            @XmlType(name = "", propOrder = {"ubezpieczenie"})
            public static class Ubezpieczenia implements Serializable {

                @XmlElement(name = "Ubezpieczenie")
                protected List<UbezpieczenieUbezpieczonegoType> ubezpieczenie;

                public List<UbezpieczenieUbezpieczonegoType> getUbezpieczenie() {
                    if (ubezpieczenie == null) {
                        ubezpieczenie = new ArrayList<>();
                    }
                    return this.ubezpieczenie;
                }
            }

            @XmlAccessorType(XmlAccessType.FIELD)
            @XmlType(name = "", propOrder = {"numerDecyzji"})
            public static class NumeryDecyzji implements Serializable {

                @XmlElement(name = "NumerDecyzji")
                protected List<String> numerDecyzji;

                public List<String> getNumerDecyzji() {
                    if (numerDecyzji == null) {
                        numerDecyzji = new ArrayList<>();
                    }
                    return this.numerDecyzji;
                }
            }
        }
    }

    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = {"dataOd", "dataDo"})
    public static class OkresZapytania implements Serializable {

        @XmlElement(name = "DataOd")
        @XmlJavaTypeAdapter(pl.gov.mpips.xsd.csizs.pi.JodaLocalDateAdapter.class)
        protected org.joda.time.LocalDate dataOd;
        @XmlElement(name = "DataDo")
        @XmlJavaTypeAdapter(pl.gov.mpips.xsd.csizs.pi.JodaLocalDateAdapter.class)
        protected org.joda.time.LocalDate dataDo;

        public org.joda.time.LocalDate getDataOd() {
            return dataOd;
        }

        public void setDataOd(org.joda.time.LocalDate value) {
            this.dataOd = value;
        }

        public org.joda.time.LocalDate getDataDo() {
            return dataDo;
        }

        public void setDataDo(org.joda.time.LocalDate value) {
            this.dataDo = value;
        }
    }
}

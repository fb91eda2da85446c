// Stand-in written from the callers for the generated JAX-WS/JAXB client (XML types) of the public CSIZS/Empatia "pi" service mnisw.raport.v1.
package pl.gov.mpips.xsd.csizs.pi.mnisw.raport.v1;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "KodpUdostepnijRaportStudentowType", propOrder = {"dataUdostepnienia", "liczbaDecyzji", "numerRaportu", "okresZapytania", "osoby"})
@XmlRootElement(name = "KodpUdostepnijRaportStudentowType")
public class KodpUdostepnijRaportStudentowType implements Serializable {

    @XmlElement(name = "DataUdostepnienia")
    @XmlJavaTypeAdapter(pl.gov.mpips.xsd.csizs.pi.JodaLocalDateAdapter.class)
    protected org.joda.time.LocalDate dataUdostepnienia;
    @XmlElement(name = "LiczbaDecyzji")
    protected Integer liczbaDecyzji;
    @XmlElement(name = "NumerRaportu")
    protected Integer numerRaportu;
    @XmlElement(name = "OkresZapytania")
    protected pl.gov.mpips.xsd.csizs.pi.mnisw.raport.v1.KodpUdostepnijRaportStudentowType.OkresZapytania okresZapytania;
    @XmlElement(name = "Osoby")
    protected Osoby osoby;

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

    public pl.gov.mpips.xsd.csizs.pi.mnisw.raport.v1.KodpUdostepnijRaportStudentowType.OkresZapytania getOkresZapytania() {
        return okresZapytania;
    }

    public void setOkresZapytania(pl.gov.mpips.xsd.csizs.pi.mnisw.raport.v1.KodpUdostepnijRaportStudentowType.OkresZapytania value) {
        this.okresZapytania = value;
    }

    public Osoby getOsoby() {
        return osoby;
    }

    public void setOsoby(Osoby value) {
        this.osoby = value;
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
        @XmlType(name = "", propOrder = {"okresyNieStudent", "numeryDecyzji"})
        public static class Osoba implements Serializable {

            @XmlElement(name = "OkresyNieStudent")
            protected OkresyNieStudent okresyNieStudent;
            @XmlElement(name = "NumeryDecyzji")
            protected NumeryDecyzji numeryDecyzji;

            public OkresyNieStudent getOkresyNieStudent() {
                return okresyNieStudent;
            }

            public void setOkresyNieStudent(OkresyNieStudent value) {
                this.okresyNieStudent = value;
            }

            public NumeryDecyzji getNumeryDecyzji() {
                return numeryDecyzji;
            }

            public void setNumeryDecyzji(NumeryDecyzji value) {
                this.numeryDecyzji = value;
            }

            @XmlAccessorType(XmlAccessType.FIELD)
            @XmlType(name = "", propOrder = {"okresNieStudent"})
            public static class OkresyNieStudent implements Serializable {

                @XmlElement(name = "OkresNieStudent")
                protected List<OkresNieStudentType> okresNieStudent;

                public List<OkresNieStudentType> getOkresNieStudent() {
                    if (okresNieStudent == null) {
                        okresNieStudent = new ArrayList<>();
                    }
                    return this.okresNieStudent;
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
}

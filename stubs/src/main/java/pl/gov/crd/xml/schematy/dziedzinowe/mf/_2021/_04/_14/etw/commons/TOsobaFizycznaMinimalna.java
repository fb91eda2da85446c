// Stand-in written from the callers: MF eTW commons types (2021/04/14) used by the TW-1(5) v1-8E title.
package pl.gov.crd.xml.schematy.dziedzinowe.mf._2021._04._14.etw.commons;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlElementRef;
import javax.xml.bind.annotation.XmlElementRefs;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "TOsobaFizycznaMinimalna", propOrder = {"imie", "nazwisko", "dataUrodzenia", "admId"})
public class TOsobaFizycznaMinimalna implements Serializable {

    private static final long serialVersionUID = 1L;

    @XmlElement(name = "Imie")
    protected String imie;
    @XmlElement(name = "Nazwisko")
    protected String nazwisko;
    @XmlElement(name = "DataUrodzenia")
    protected java.time.LocalDate dataUrodzenia;
    @XmlElement(name = "AdmId")
    protected AdmId admId;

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

    public java.time.LocalDate getDataUrodzenia() {
        return dataUrodzenia;
    }

    public void setDataUrodzenia(java.time.LocalDate value) {
        this.dataUrodzenia = value;
    }

    public AdmId getAdmId() {
        return admId;
    }

    public void setAdmId(AdmId value) {
        this.admId = value;
    }

    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = {"content"})
    public static class AdmId implements Serializable {

        private static final long serialVersionUID = 1L;

        @XmlElementRefs({@XmlElementRef(name = "PESEL", namespace = "http://crd.gov.pl/xml/schematy/dziedzinowe/mf/2021/04/14/etw/commons/", type = JAXBElement.class), @XmlElementRef(name = "NIP", namespace = "http://crd.gov.pl/xml/schematy/dziedzinowe/mf/2021/04/14/etw/commons/", type = JAXBElement.class)})
        protected List<JAXBElement<?>> content;

        public List<JAXBElement<?>> getContent() {
            if (content == null) {
                content = new ArrayList<>();
            }
            return this.content;
        }
    }
}

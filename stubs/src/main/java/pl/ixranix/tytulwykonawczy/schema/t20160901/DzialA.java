// Stand-in written from the callers: JAXB classes of the paper executive title TW-1 schema (t20160901).
package pl.ixranix.tytulwykonawczy.schema.t20160901;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "DzialA", propOrder = {"imie", "nazwisko", "nip", "pesel", "dataUrodzenia", "imieOjca", "imieMatki", "kraj", "wojewodztwo", "powiat", "gmina", "miejscowosc", "ulica", "numerDomu", "numerLokalu", "kodPocztowy", "poczta", "numerTelefonu"})
public class DzialA implements Serializable {

    private static final long serialVersionUID = 1L;

    @XmlElement(name = "Imie")
    protected String imie;
    @XmlElement(name = "Nazwisko")
    protected String nazwisko;
    @XmlElement(name = "NIP")
    protected String nip;
    @XmlElement(name = "PESEL")
    protected String pesel;
    @XmlElement(name = "DataUrodzenia")
    protected org.joda.time.LocalDate dataUrodzenia;
    @XmlElement(name = "ImieOjca")
    protected String imieOjca;
    @XmlElement(name = "ImieMatki")
    protected String imieMatki;
    @XmlElement(name = "Kraj")
    protected String kraj;
    @XmlElement(name = "Wojewodztwo")
    protected String wojewodztwo;
    @XmlElement(name = "Powiat")
    protected String powiat;
    @XmlElement(name = "Gmina")
    protected String gmina;
    @XmlElement(name = "Miejscowosc")
    protected String miejscowosc;
    @XmlElement(name = "Ulica")
    protected String ulica;
    @XmlElement(name = "NumerDomu")
    protected String numerDomu;
    @XmlElement(name = "NumerLokalu")
    protected String numerLokalu;
    @XmlElement(name = "KodPocztowy")
    protected String kodPocztowy;
    @XmlElement(name = "Poczta")
    protected String poczta;
    @XmlElement(name = "NumerTelefonu")
    protected String numerTelefonu;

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

    public String getNIP() {
        return nip;
    }

    public void setNIP(String value) {
        this.nip = value;
    }

    public String getPESEL() {
        return pesel;
    }

    public void setPESEL(String value) {
        this.pesel = value;
    }

    public org.joda.time.LocalDate getDataUrodzenia() {
        return dataUrodzenia;
    }

    public void setDataUrodzenia(org.joda.time.LocalDate value) {
        this.dataUrodzenia = value;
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

    public String getKraj() {
        return kraj;
    }

    public void setKraj(String value) {
        this.kraj = value;
    }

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

    public String getUlica() {
        return ulica;
    }

    public void setUlica(String value) {
        this.ulica = value;
    }

    public String getNumerDomu() {
        return numerDomu;
    }

    public void setNumerDomu(String value) {
        this.numerDomu = value;
    }

    public String getNumerLokalu() {
        return numerLokalu;
    }

    public void setNumerLokalu(String value) {
        this.numerLokalu = value;
    }

    public String getKodPocztowy() {
        return kodPocztowy;
    }

    public void setKodPocztowy(String value) {
        this.kodPocztowy = value;
    }

    public String getPoczta() {
        return poczta;
    }

    public void setPoczta(String value) {
        this.poczta = value;
    }

    public String getNumerTelefonu() {
        return numerTelefonu;
    }

    public void setNumerTelefonu(String value) {
        this.numerTelefonu = value;
    }
}

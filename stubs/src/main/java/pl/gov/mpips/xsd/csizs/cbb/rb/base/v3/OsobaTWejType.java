// Stand-in written from the callers for the generated JAX-WS/JAXB client of the public CSIZS/Empatia CBB service ObslugaBeneficjentaSerwis.
package pl.gov.mpips.xsd.csizs.cbb.rb.base.v3;

import java.util.Calendar;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;
import pl.gov.mpips.xsd.csizs.cbb.typy.v2.AlimentyInfoType;
import pl.gov.mpips.xsd.csizs.typy.v2.PozSlownikowaType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "OsobaTWejType", propOrder = {"imie", "imieDrugie", "nazwisko", "nazwiskoPanienskie", "nazwiskoRodoweMatki", "imieMatki", "imieOjca", "miejsceUrodzenia", "dataUrodzenia", "pesel", "dataZgonu", "beneficjent", "alimenty", "rodzajBeneficjenta", "niebieskaKarta"})
public class OsobaTWejType {

    protected String imie;
    protected String imieDrugie;
    protected String nazwisko;
    protected String nazwiskoPanienskie;
    protected String nazwiskoRodoweMatki;
    protected String imieMatki;
    protected String imieOjca;
    protected String miejsceUrodzenia;
    protected String dataUrodzenia;
    protected String pesel;
    protected Calendar dataZgonu;
    protected boolean beneficjent;
    protected AlimentyInfoType alimenty;
    protected PozSlownikowaType rodzajBeneficjenta;
    protected String niebieskaKarta;

    public String getImie() {
        return imie;
    }

    public void setImie(String value) {
        this.imie = value;
    }

    public String getImieDrugie() {
        return imieDrugie;
    }

    public void setImieDrugie(String value) {
        this.imieDrugie = value;
    }

    public String getNazwisko() {
        return nazwisko;
    }

    public void setNazwisko(String value) {
        this.nazwisko = value;
    }

    public String getNazwiskoPanienskie() {
        return nazwiskoPanienskie;
    }

    public void setNazwiskoPanienskie(String value) {
        this.nazwiskoPanienskie = value;
    }

    public String getNazwiskoRodoweMatki() {
        return nazwiskoRodoweMatki;
    }

    public void setNazwiskoRodoweMatki(String value) {
        this.nazwiskoRodoweMatki = value;
    }

    public String getImieMatki() {
        return imieMatki;
    }

    public void setImieMatki(String value) {
        this.imieMatki = value;
    }

    public String getImieOjca() {
        return imieOjca;
    }

    public void setImieOjca(String value) {
        this.imieOjca = value;
    }

    public String getMiejsceUrodzenia() {
        return miejsceUrodzenia;
    }

    public void setMiejsceUrodzenia(String value) {
        this.miejsceUrodzenia = value;
    }

    public String getDataUrodzenia() {
        return dataUrodzenia;
    }

    public void setDataUrodzenia(String value) {
        this.dataUrodzenia = value;
    }

    public String getPesel() {
        return pesel;
    }

    public void setPesel(String value) {
        this.pesel = value;
    }

    public Calendar getDataZgonu() {
        return dataZgonu;
    }

    public void setDataZgonu(Calendar value) {
        this.dataZgonu = value;
    }

    public boolean isBeneficjent() {
        return beneficjent;
    }

    public void setBeneficjent(boolean value) {
        this.beneficjent = value;
    }

    public AlimentyInfoType getAlimenty() {
        return alimenty;
    }

    public void setAlimenty(AlimentyInfoType value) {
        this.alimenty = value;
    }

    public PozSlownikowaType getRodzajBeneficjenta() {
        return rodzajBeneficjenta;
    }

    public void setRodzajBeneficjenta(PozSlownikowaType value) {
        this.rodzajBeneficjenta = value;
    }

    public String getNiebieskaKarta() {
        return niebieskaKarta;
    }

    public void setNiebieskaKarta(String value) {
        this.niebieskaKarta = value;
    }
}

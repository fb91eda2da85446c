// Stand-in written from the callers for the generated JAX-WS/JAXB client of the public CSIZS/Empatia CBB service ObslugaBeneficjentaSerwis.
package pl.gov.mpips.xsd.csizs.cbb.rb.base.v4;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;
import pl.gov.mpips.xsd.csizs.typy.v4.PozSlownikowaType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "OsobaTWejType", propOrder = {"imie", "nazwisko", "pesel", "dataUrodzenia", "plec", "stanCywilny", "obywatelstwo", "rodzajBeneficjenta", "adresEmail"})
public class OsobaTWejType {

    protected String imie;
    protected String nazwisko;
    protected String pesel;
    protected String dataUrodzenia;
    protected PozSlownikowaType plec;
    protected PozSlownikowaType stanCywilny;
    protected PozSlownikowaType obywatelstwo;
    protected PozSlownikowaType rodzajBeneficjenta;
    protected String adresEmail;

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

    public String getPesel() {
        return pesel;
    }

    public void setPesel(String value) {
        this.pesel = value;
    }

    public String getDataUrodzenia() {
        return dataUrodzenia;
    }

    public void setDataUrodzenia(String value) {
        this.dataUrodzenia = value;
    }

    public PozSlownikowaType getPlec() {
        return plec;
    }

    public void setPlec(PozSlownikowaType value) {
        this.plec = value;
    }

    public PozSlownikowaType getStanCywilny() {
        return stanCywilny;
    }

    public void setStanCywilny(PozSlownikowaType value) {
        this.stanCywilny = value;
    }

    public PozSlownikowaType getObywatelstwo() {
        return obywatelstwo;
    }

    public void setObywatelstwo(PozSlownikowaType value) {
        this.obywatelstwo = value;
    }

    public PozSlownikowaType getRodzajBeneficjenta() {
        return rodzajBeneficjenta;
    }

    public void setRodzajBeneficjenta(PozSlownikowaType value) {
        this.rodzajBeneficjenta = value;
    }

    public String getAdresEmail() {
        return adresEmail;
    }

    public void setAdresEmail(String value) {
        this.adresEmail = value;
    }
}

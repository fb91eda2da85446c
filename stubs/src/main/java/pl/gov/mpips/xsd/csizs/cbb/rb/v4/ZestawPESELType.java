// Stand-in written from the callers for the generated JAX-WS/JAXB client of the public CSIZS/Empatia CBB service ObslugaBeneficjentaSerwis.
package pl.gov.mpips.xsd.csizs.cbb.rb.v4;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;
import pl.gov.mpips.xsd.csizs.typy.v4.PozSlownikowaType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ZestawPESELType", propOrder = {"pesel", "imie", "nazwisko", "dataUrodzenia", "seriaNumerDokumentu", "adresKraj", "adresMiejscowosc", "adresUlica", "adresNrDomu"})
public class ZestawPESELType extends ZestawIdentBazaType {

    protected String pesel;
    protected String imie;
    protected String nazwisko;
    protected String dataUrodzenia;
    protected String seriaNumerDokumentu;
    protected PozSlownikowaType adresKraj;
    protected String adresMiejscowosc;
    protected String adresUlica;
    protected String adresNrDomu;

    public String getPesel() {
        return pesel;
    }

    public void setPesel(String value) {
        this.pesel = value;
    }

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

    public String getDataUrodzenia() {
        return dataUrodzenia;
    }

    public void setDataUrodzenia(String value) {
        this.dataUrodzenia = value;
    }

    public String getSeriaNumerDokumentu() {
        return seriaNumerDokumentu;
    }

    public void setSeriaNumerDokumentu(String value) {
        this.seriaNumerDokumentu = value;
    }

    public PozSlownikowaType getAdresKraj() {
        return adresKraj;
    }

    public void setAdresKraj(PozSlownikowaType value) {
        this.adresKraj = value;
    }

    public String getAdresMiejscowosc() {
        return adresMiejscowosc;
    }

    public void setAdresMiejscowosc(String value) {
        this.adresMiejscowosc = value;
    }

    public String getAdresUlica() {
        return adresUlica;
    }

    public void setAdresUlica(String value) {
        this.adresUlica = value;
    }

    public String getAdresNrDomu() {
        return adresNrDomu;
    }

    public void setAdresNrDomu(String value) {
        this.adresNrDomu = value;
    }
}

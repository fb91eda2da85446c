// Stand-in written from the callers for the generated JAX-WS/JAXB client of the public CSIZS/Empatia CBB service ObslugaBeneficjentaSerwis.
package pl.gov.mpips.xsd.csizs.cbb.rb.base.v4;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;
import pl.gov.mpips.xsd.csizs.typy.v4.PozSlownikowaType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "AdresTType", propOrder = {"kodPocztowy", "miejscowosc", "ulica", "nrDomu", "nrLokalu", "kraj"})
public class AdresTType {

    protected String kodPocztowy;
    protected String miejscowosc;
    protected String ulica;
    protected String nrDomu;
    protected String nrLokalu;
    protected PozSlownikowaType kraj;

    public String getKodPocztowy() {
        return kodPocztowy;
    }

    public void setKodPocztowy(String value) {
        this.kodPocztowy = value;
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

    public PozSlownikowaType getKraj() {
        return kraj;
    }

    public void setKraj(PozSlownikowaType value) {
        this.kraj = value;
    }
}

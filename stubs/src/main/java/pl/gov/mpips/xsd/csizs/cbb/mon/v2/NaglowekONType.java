// Stand-in written from the callers for the generated JAX-WS/JAXB client of the public CSIZS/Empatia CBB service ObslugaNiezgodnosciSerwis.
package pl.gov.mpips.xsd.csizs.cbb.mon.v2;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "NaglowekONType", propOrder = {"idUzytkownika", "imieUzytkownika", "nazwiskoUzytkownika"})
public class NaglowekONType {

    protected String idUzytkownika;
    protected String imieUzytkownika;
    protected String nazwiskoUzytkownika;

    public String getIdUzytkownika() {
        return idUzytkownika;
    }

    public void setIdUzytkownika(String value) {
        this.idUzytkownika = value;
    }

    public String getImieUzytkownika() {
        return imieUzytkownika;
    }

    public void setImieUzytkownika(String value) {
        this.imieUzytkownika = value;
    }

    public String getNazwiskoUzytkownika() {
        return nazwiskoUzytkownika;
    }

    public void setNazwiskoUzytkownika(String value) {
        this.nazwiskoUzytkownika = value;
    }
}

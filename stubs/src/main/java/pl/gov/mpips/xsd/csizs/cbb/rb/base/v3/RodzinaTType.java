// Stand-in written from the callers for the generated JAX-WS/JAXB client of the public CSIZS/Empatia CBB service ObslugaBeneficjentaSerwis.
package pl.gov.mpips.xsd.csizs.cbb.rb.base.v3;

import java.util.Calendar;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "RodzinaTType", propOrder = {"nazwaRodziny", "dataRejestracji"})
public class RodzinaTType {

    protected String nazwaRodziny;
    protected Calendar dataRejestracji;

    public String getNazwaRodziny() {
        return nazwaRodziny;
    }

    public void setNazwaRodziny(String value) {
        this.nazwaRodziny = value;
    }

    public Calendar getDataRejestracji() {
        return dataRejestracji;
    }

    public void setDataRejestracji(Calendar value) {
        this.dataRejestracji = value;
    }
}

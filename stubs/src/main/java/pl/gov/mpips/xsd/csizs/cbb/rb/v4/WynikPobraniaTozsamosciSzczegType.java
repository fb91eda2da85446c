// Stand-in written from the callers for the generated JAX-WS/JAXB client of the public CSIZS/Empatia CBB service ObslugaBeneficjentaSerwis.
package pl.gov.mpips.xsd.csizs.cbb.rb.v4;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "WynikPobraniaTozsamosciSzczegType", propOrder = {"tozsamosc"})
public class WynikPobraniaTozsamosciSzczegType {

    protected TozsamoscType tozsamosc;

    public TozsamoscType getTozsamosc() {
        return tozsamosc;
    }

    public void setTozsamosc(TozsamoscType value) {
        this.tozsamosc = value;
    }
}

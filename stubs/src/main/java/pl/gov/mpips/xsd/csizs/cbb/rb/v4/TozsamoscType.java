// Stand-in written from the callers for the generated JAX-WS/JAXB client of the public CSIZS/Empatia CBB service ObslugaBeneficjentaSerwis.
package pl.gov.mpips.xsd.csizs.cbb.rb.v4;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "TozsamoscType", propOrder = {"osoby"})
public class TozsamoscType {

    protected ListaOsobCBBType osoby;

    public ListaOsobCBBType getOsoby() {
        return osoby;
    }

    public void setOsoby(ListaOsobCBBType value) {
        this.osoby = value;
    }
}

// Stand-in written from the callers for the generated JAX-WS/JAXB client of the public CSIZS/Empatia CBB service ObslugaBeneficjentaSerwis.
package pl.gov.mpips.xsd.csizs.cbb.rb.wyrsd.v2;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;
import pl.gov.mpips.xsd.csizs.cbb.typy.v2.WyroznikBazowyType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "WyroznikSDWnioskuType", propOrder = {"nrUrzedowy"})
public class WyroznikSDWnioskuType extends WyroznikBazowyType {

    protected String nrUrzedowy;

    public String getNrUrzedowy() {
        return nrUrzedowy;
    }

    public void setNrUrzedowy(String value) {
        this.nrUrzedowy = value;
    }
}

// Stand-in written from the callers for the generated JAX-WS/JAXB client of the public CSIZS/Empatia CBB service ObslugaBeneficjentaSerwis.
package pl.gov.mpips.xsd.csizs.cbb.rb.wyrsd.v4;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;
import pl.gov.mpips.xsd.csizs.cbb.typy.v4.WyroznikBazowyType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "WyroznikSDRodzinyType", propOrder = {"idRodziny"})
public class WyroznikSDRodzinyType extends WyroznikBazowyType {

    protected String idRodziny;

    public String getIdRodziny() {
        return idRodziny;
    }

    public void setIdRodziny(String value) {
        this.idRodziny = value;
    }
}

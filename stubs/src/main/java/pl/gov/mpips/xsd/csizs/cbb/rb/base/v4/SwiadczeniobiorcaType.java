// Stand-in written from the callers for the generated JAX-WS/JAXB client of the public CSIZS/Empatia CBB service ObslugaBeneficjentaSerwis.
package pl.gov.mpips.xsd.csizs.cbb.rb.base.v4;

import java.util.ArrayList;
import java.util.List;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;
import pl.gov.mpips.xsd.csizs.cbb.rb.wyrsd.v4.WyroznikSDOsobyType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "SwiadczeniobiorcaType", propOrder = {"osoba"})
public class SwiadczeniobiorcaType {

    protected List<WyroznikSDOsobyType> osoba;

    public List<WyroznikSDOsobyType> getOsoba() {
        if (osoba == null) {
            osoba = new ArrayList<WyroznikSDOsobyType>();
        }
        return this.osoba;
    }
}

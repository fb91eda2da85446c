// Stand-in written from the callers for the generated JAX-WS/JAXB client of the public CSIZS/Empatia CBB service ObslugaBeneficjentaSerwis.
package pl.gov.mpips.xsd.csizs.cbb.rb.v4;

import java.util.ArrayList;
import java.util.List;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;
import pl.gov.mpips.xsd.csizs.cbb.rb.obcbb.v4.OsobaCBBType;
import pl.gov.mpips.xsd.csizs.cbb.typy.v4.ZnacznikStronyType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ListaOsobCBBType", propOrder = {"znacznikStrony", "osoba"})
public class ListaOsobCBBType {

    protected ZnacznikStronyType znacznikStrony;
    protected List<OsobaCBBType> osoba;

    public ZnacznikStronyType getZnacznikStrony() {
        return znacznikStrony;
    }

    public void setZnacznikStrony(ZnacznikStronyType value) {
        this.znacznikStrony = value;
    }

    public List<OsobaCBBType> getOsoba() {
        if (osoba == null) {
            osoba = new ArrayList<OsobaCBBType>();
        }
        return this.osoba;
    }
}

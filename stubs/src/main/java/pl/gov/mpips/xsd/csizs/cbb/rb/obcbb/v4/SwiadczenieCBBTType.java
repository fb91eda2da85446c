// Stand-in written from the callers for the generated JAX-WS/JAXB client of the public CSIZS/Empatia CBB service ObslugaBeneficjentaSerwis.
package pl.gov.mpips.xsd.csizs.cbb.rb.obcbb.v4;

import java.util.ArrayList;
import java.util.List;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;
import pl.gov.mpips.xsd.csizs.cbb.rb.base.v4.SwiadczenieTBase;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "SwiadczenieCBBTType", propOrder = {"swiadczeniobiorca"})
public class SwiadczenieCBBTType extends SwiadczenieTBase {

    protected List<SwiadczeniobiorcaCBBType> swiadczeniobiorca;

    public List<SwiadczeniobiorcaCBBType> getSwiadczeniobiorca() {
        if (swiadczeniobiorca == null) {
            swiadczeniobiorca = new ArrayList<SwiadczeniobiorcaCBBType>();
        }
        return this.swiadczeniobiorca;
    }
}

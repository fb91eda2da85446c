// Stand-in written from the callers for the generated JAX-WS/JAXB client of the public CSIZS/Empatia CBB service ObslugaNiezgodnosciSerwis.
package pl.gov.mpips.xsd.csizs.cbb.mon.v2;

import java.util.ArrayList;
import java.util.List;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;
import pl.gov.mpips.xsd.csizs.cbb.mon.nzg.v2.DaneNiezgodnosciSDType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "KodpPobranieNiezgodnosciSDType", propOrder = {"niezgodnosc"})
@XmlRootElement(name = "kodpPobranieNiezgodnosciSDType")
public class KodpPobranieNiezgodnosciSDType {

    protected List<DaneNiezgodnosciSDType> niezgodnosc;

    public List<DaneNiezgodnosciSDType> getNiezgodnosc() {
        if (niezgodnosc == null) {
            niezgodnosc = new ArrayList<DaneNiezgodnosciSDType>();
        }
        return this.niezgodnosc;
    }
}

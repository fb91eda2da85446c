// Stand-in written from the callers for the generated JAX-WS/JAXB client of the public CSIZS/Empatia CBB service ObslugaBeneficjentaSerwis.
package pl.gov.mpips.xsd.csizs.cbb.rb.v2;

import java.util.ArrayList;
import java.util.List;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "BladAktualizacjiDanychCBBType", propOrder = {"listaBledow"})
public class BladAktualizacjiDanychCBBType {

    protected List<ProblemAktualizacjiDanychType> listaBledow;

    public List<ProblemAktualizacjiDanychType> getListaBledow() {
        if (listaBledow == null) {
            listaBledow = new ArrayList<ProblemAktualizacjiDanychType>();
        }
        return this.listaBledow;
    }
}

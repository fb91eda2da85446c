// Stand-in written from the callers for the generated JAX-WS/JAXB client of the public CSIZS/Empatia CBB service ObslugaBeneficjentaSerwis.
package pl.gov.mpips.xsd.csizs.cbb.typy.v4;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ZnacznikStronyType", propOrder = {"nrStrony", "pobranoWszystkieDane"})
public class ZnacznikStronyType {

    protected Short nrStrony;
    protected boolean pobranoWszystkieDane;

    public Short getNrStrony() {
        return nrStrony;
    }

    public void setNrStrony(Short value) {
        this.nrStrony = value;
    }

    public boolean isPobranoWszystkieDane() {
        return pobranoWszystkieDane;
    }

    public void setPobranoWszystkieDane(boolean value) {
        this.pobranoWszystkieDane = value;
    }
}

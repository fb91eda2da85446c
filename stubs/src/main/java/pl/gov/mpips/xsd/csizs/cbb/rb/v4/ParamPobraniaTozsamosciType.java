// Stand-in written from the callers for the generated JAX-WS/JAXB client of the public CSIZS/Empatia CBB service ObslugaBeneficjentaSerwis.
package pl.gov.mpips.xsd.csizs.cbb.rb.v4;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ParamPobraniaTozsamosciType", propOrder = {"paramWyszukaniaTozsamosci", "nrStrony"})
public class ParamPobraniaTozsamosciType {

    protected ParamWyszukaniaTozsamosciType paramWyszukaniaTozsamosci;
    protected Short nrStrony;

    public ParamWyszukaniaTozsamosciType getParamWyszukaniaTozsamosci() {
        return paramWyszukaniaTozsamosci;
    }

    public void setParamWyszukaniaTozsamosci(ParamWyszukaniaTozsamosciType value) {
        this.paramWyszukaniaTozsamosci = value;
    }

    public Short getNrStrony() {
        return nrStrony;
    }

    public void setNrStrony(Short value) {
        this.nrStrony = value;
    }
}

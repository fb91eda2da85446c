// Stand-in written from the callers for the generated JAX-WS/JAXB client of the public CSIZS/Empatia CBB service ObslugaBeneficjentaSerwis.
package pl.gov.mpips.xsd.csizs.cbb.rb.v4;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;
import pl.gov.mpips.xsd.csizs.cbb.rb.obcbb.v4.DaneOsobyCBBType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "KodpWeryfWystepowaniaOsCBBType", propOrder = {"daneOsoby"})
@XmlRootElement(name = "kodpWeryfWystepowaniaOsCBBType")
public class KodpWeryfWystepowaniaOsCBBType {

    protected DaneOsobyCBBType daneOsoby;

    public DaneOsobyCBBType getDaneOsoby() {
        return daneOsoby;
    }

    public void setDaneOsoby(DaneOsobyCBBType value) {
        this.daneOsoby = value;
    }
}

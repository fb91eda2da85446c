// Stand-in written from the callers for the generated JAX-WS/JAXB client of the public CSIZS/Empatia CBB service ObslugaBeneficjentaSerwis.
package pl.gov.mpips.xsd.csizs.cbb.rb.base.v3;

import java.util.Calendar;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;
import pl.gov.mpips.xsd.csizs.typy.v2.PozSlownikowaType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "OdwolanieOdDecyzjiType", propOrder = {"nrUrzedowy", "dataZlozenia", "status"})
public class OdwolanieOdDecyzjiType {

    protected String nrUrzedowy;
    protected Calendar dataZlozenia;
    protected PozSlownikowaType status;

    public String getNrUrzedowy() {
        return nrUrzedowy;
    }

    public void setNrUrzedowy(String value) {
        this.nrUrzedowy = value;
    }

    public Calendar getDataZlozenia() {
        return dataZlozenia;
    }

    public void setDataZlozenia(Calendar value) {
        this.dataZlozenia = value;
    }

    public PozSlownikowaType getStatus() {
        return status;
    }

    public void setStatus(PozSlownikowaType value) {
        this.status = value;
    }
}

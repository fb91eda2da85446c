// Stand-in written from the callers for the generated JAX-WS/JAXB client of the public CSIZS/Empatia CBB service ObslugaBeneficjentaSerwis.
package pl.gov.mpips.xsd.csizs.cbb.rb.base.v4;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;
import org.joda.time.LocalDate;
import pl.gov.mpips.xsd.csizs.typy.JodaLocalDateAdapter;
import pl.gov.mpips.xsd.csizs.typy.v4.PozSlownikowaType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "OdwolanieOdDecyzjiType", propOrder = {"nrUrzedowy", "dataZlozenia", "status"})
public class OdwolanieOdDecyzjiType {

    protected String nrUrzedowy;
    @XmlJavaTypeAdapter(JodaLocalDateAdapter.class)
    @XmlSchemaType(name = "date")
    protected LocalDate dataZlozenia;
    protected PozSlownikowaType status;

    public String getNrUrzedowy() {
        return nrUrzedowy;
    }

    public void setNrUrzedowy(String value) {
        this.nrUrzedowy = value;
    }

    public LocalDate getDataZlozenia() {
        return dataZlozenia;
    }

    public void setDataZlozenia(LocalDate value) {
        this.dataZlozenia = value;
    }

    public PozSlownikowaType getStatus() {
        return status;
    }

    public void setStatus(PozSlownikowaType value) {
        this.status = value;
    }
}

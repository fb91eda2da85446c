// Stand-in written from the callers for the generated JAX-WS/JAXB client of the public CSIZS/Empatia CBB service ObslugaBeneficjentaSerwis.
package pl.gov.mpips.xsd.csizs.cbb.rb.base.v3;

import java.util.Calendar;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;
import pl.gov.mpips.xsd.csizs.typy.v2.PozSlownikowaType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "WniosekTType", propOrder = {"dataWplynieciaWniosku", "rodzajWnioskodawcy", "rodzajWniosku", "statusWniosku"})
public class WniosekTType {

    protected Calendar dataWplynieciaWniosku;
    protected PozSlownikowaType rodzajWnioskodawcy;
    protected PozSlownikowaType rodzajWniosku;
    protected PozSlownikowaType statusWniosku;

    public Calendar getDataWplynieciaWniosku() {
        return dataWplynieciaWniosku;
    }

    public void setDataWplynieciaWniosku(Calendar value) {
        this.dataWplynieciaWniosku = value;
    }

    public PozSlownikowaType getRodzajWnioskodawcy() {
        return rodzajWnioskodawcy;
    }

    public void setRodzajWnioskodawcy(PozSlownikowaType value) {
        this.rodzajWnioskodawcy = value;
    }

    public PozSlownikowaType getRodzajWniosku() {
        return rodzajWniosku;
    }

    public void setRodzajWniosku(PozSlownikowaType value) {
        this.rodzajWniosku = value;
    }

    public PozSlownikowaType getStatusWniosku() {
        return statusWniosku;
    }

    public void setStatusWniosku(PozSlownikowaType value) {
        this.statusWniosku = value;
    }
}

// Stand-in written from the callers for the generated JAX-WS/JAXB client of the public CSIZS/Empatia CBB service ObslugaBeneficjentaSerwis.
package pl.gov.mpips.xsd.csizs.cbb.rb.base.v4;

import java.util.ArrayList;
import java.util.List;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;
import org.joda.time.LocalDate;
import pl.gov.mpips.xsd.csizs.cbb.rb.obcbb.v4.CzlonekListyOsobCBBType;
import pl.gov.mpips.xsd.csizs.typy.JodaLocalDateAdapter;
import pl.gov.mpips.xsd.csizs.typy.v4.PozSlownikowaType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "WniosekTType", propOrder = {"rodzajWniosku", "okres", "dataWplynieciaWniosku", "statusWniosku", "osobaNaWniosku"})
public class WniosekTType {

    protected PozSlownikowaType rodzajWniosku;
    protected String okres;
    @XmlJavaTypeAdapter(JodaLocalDateAdapter.class)
    @XmlSchemaType(name = "date")
    protected LocalDate dataWplynieciaWniosku;
    protected PozSlownikowaType statusWniosku;
    protected List<CzlonekListyOsobCBBType> osobaNaWniosku;

    public PozSlownikowaType getRodzajWniosku() {
        return rodzajWniosku;
    }

    public void setRodzajWniosku(PozSlownikowaType value) {
        this.rodzajWniosku = value;
    }

    public String getOkres() {
        return okres;
    }

    public void setOkres(String value) {
        this.okres = value;
    }

    public LocalDate getDataWplynieciaWniosku() {
        return dataWplynieciaWniosku;
    }

    public void setDataWplynieciaWniosku(LocalDate value) {
        this.dataWplynieciaWniosku = value;
    }

    public PozSlownikowaType getStatusWniosku() {
        return statusWniosku;
    }

    public void setStatusWniosku(PozSlownikowaType value) {
        this.statusWniosku = value;
    }

    public List<CzlonekListyOsobCBBType> getOsobaNaWniosku() {
        if (osobaNaWniosku == null) {
            osobaNaWniosku = new ArrayList<CzlonekListyOsobCBBType>();
        }
        return this.osobaNaWniosku;
    }
}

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
@XmlType(name = "DecyzjaTType", propOrder = {"dataPodjeciaDecyzji", "rodzajDecyzji", "instancjaDecyzji", "odwolanieOdDecyzji"})
public class DecyzjaTType {

    @XmlJavaTypeAdapter(JodaLocalDateAdapter.class)
    @XmlSchemaType(name = "date")
    protected LocalDate dataPodjeciaDecyzji;
    protected PozSlownikowaType rodzajDecyzji;
    protected PozSlownikowaType instancjaDecyzji;
    protected OdwolanieOdDecyzjiType odwolanieOdDecyzji;

    public LocalDate getDataPodjeciaDecyzji() {
        return dataPodjeciaDecyzji;
    }

    public void setDataPodjeciaDecyzji(LocalDate value) {
        this.dataPodjeciaDecyzji = value;
    }

    public PozSlownikowaType getRodzajDecyzji() {
        return rodzajDecyzji;
    }

    public void setRodzajDecyzji(PozSlownikowaType value) {
        this.rodzajDecyzji = value;
    }

    public PozSlownikowaType getInstancjaDecyzji() {
        return instancjaDecyzji;
    }

    public void setInstancjaDecyzji(PozSlownikowaType value) {
        this.instancjaDecyzji = value;
    }

    public OdwolanieOdDecyzjiType getOdwolanieOdDecyzji() {
        return odwolanieOdDecyzji;
    }

    public void setOdwolanieOdDecyzji(OdwolanieOdDecyzjiType value) {
        this.odwolanieOdDecyzji = value;
    }
}

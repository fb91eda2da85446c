// Stand-in written from the callers for the generated JAX-WS/JAXB client of the public CSIZS/Empatia CBB service ObslugaBeneficjentaSerwis.
package pl.gov.mpips.xsd.csizs.cbb.rb.base.v3;

import java.util.Calendar;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;
import pl.gov.mpips.xsd.csizs.typy.v2.PozSlownikowaType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "DecyzjaTType", propOrder = {"dataPodjeciaDecyzji", "rodzajDecyzji", "instancjaDecyzji", "odwolanieOdDecyzji"})
public class DecyzjaTType {

    protected Calendar dataPodjeciaDecyzji;
    protected PozSlownikowaType rodzajDecyzji;
    protected PozSlownikowaType instancjaDecyzji;
    protected OdwolanieOdDecyzjiType odwolanieOdDecyzji;

    public Calendar getDataPodjeciaDecyzji() {
        return dataPodjeciaDecyzji;
    }

    public void setDataPodjeciaDecyzji(Calendar value) {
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

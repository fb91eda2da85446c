// Stand-in written from the callers for the generated JAX-WS/JAXB client of the public CSIZS/Empatia CBB service ObslugaBeneficjentaSerwis.
package pl.gov.mpips.xsd.csizs.cbb.rb.obcbb.v4;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;
import pl.gov.mpips.xsd.csizs.typy.v4.PozSlownikowaType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "CzlonekListyOsobCBBType", propOrder = {"opisOsoby", "rolaRodzajOsoby", "pokrewienstwo"})
public class CzlonekListyOsobCBBType {

    protected DaneOsobyCBBType opisOsoby;
    protected PozSlownikowaType rolaRodzajOsoby;
    protected PozSlownikowaType pokrewienstwo;

    public DaneOsobyCBBType getOpisOsoby() {
        return opisOsoby;
    }

    public void setOpisOsoby(DaneOsobyCBBType value) {
        this.opisOsoby = value;
    }

    public PozSlownikowaType getRolaRodzajOsoby() {
        return rolaRodzajOsoby;
    }

    public void setRolaRodzajOsoby(PozSlownikowaType value) {
        this.rolaRodzajOsoby = value;
    }

    public PozSlownikowaType getPokrewienstwo() {
        return pokrewienstwo;
    }

    public void setPokrewienstwo(PozSlownikowaType value) {
        this.pokrewienstwo = value;
    }
}

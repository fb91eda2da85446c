// Stand-in written from the callers for the generated JAX-WS/JAXB client of the public CSIZS/Empatia CBB service ObslugaBeneficjentaSerwis.
package pl.gov.mpips.xsd.csizs.cbb.rb.obsd.v2;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;
import pl.gov.mpips.xsd.csizs.cbb.rb.base.v3.OsobaTWejType;
import pl.gov.mpips.xsd.csizs.cbb.rb.wyrsd.v2.WyroznikSDOsobyType;
import pl.gov.mpips.xsd.csizs.cbb.rb.wyrsd.v2.WyroznikSDRodzinyType;
import pl.gov.mpips.xsd.csizs.cbb.typy.v2.ZnacznikOperacjiType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "OsobaFAType", propOrder = {"operacja", "wyroznik", "rodzina", "dane"})
public class OsobaFAType {

    protected ZnacznikOperacjiType operacja;
    protected WyroznikSDOsobyType wyroznik;
    protected WyroznikSDRodzinyType rodzina;
    protected OsobaTWejType dane;

    public ZnacznikOperacjiType getOperacja() {
        return operacja;
    }

    public void setOperacja(ZnacznikOperacjiType value) {
        this.operacja = value;
    }

    public WyroznikSDOsobyType getWyroznik() {
        return wyroznik;
    }

    public void setWyroznik(WyroznikSDOsobyType value) {
        this.wyroznik = value;
    }

    public WyroznikSDRodzinyType getRodzina() {
        return rodzina;
    }

    public void setRodzina(WyroznikSDRodzinyType value) {
        this.rodzina = value;
    }

    public OsobaTWejType getDane() {
        return dane;
    }

    public void setDane(OsobaTWejType value) {
        this.dane = value;
    }
}

// Stand-in written from the callers for the generated JAX-WS/JAXB client of the public CSIZS/Empatia CBB service ObslugaBeneficjentaSerwis.
package pl.gov.mpips.xsd.csizs.cbb.rb.obsd.v4;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;
import pl.gov.mpips.xsd.csizs.cbb.rb.base.v4.OsobaTWejType;
import pl.gov.mpips.xsd.csizs.cbb.rb.wyrsd.v4.WyroznikSDOsobyType;
import pl.gov.mpips.xsd.csizs.cbb.typy.v4.ZnacznikOperacjiType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "OsobaFAType", propOrder = {"operacja", "wyroznik", "dane"})
public class OsobaFAType {

    protected ZnacznikOperacjiType operacja;
    protected WyroznikSDOsobyType wyroznik;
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

    public OsobaTWejType getDane() {
        return dane;
    }

    public void setDane(OsobaTWejType value) {
        this.dane = value;
    }
}

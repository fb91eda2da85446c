// Stand-in written from the callers for the generated JAX-WS/JAXB client of the public CSIZS/Empatia CBB service ObslugaBeneficjentaSerwis.
package pl.gov.mpips.xsd.csizs.cbb.rb.obsd.v2;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;
import pl.gov.mpips.xsd.csizs.cbb.rb.base.v3.WniosekTType;
import pl.gov.mpips.xsd.csizs.cbb.rb.wyrsd.v2.WyroznikSDWnioskuType;
import pl.gov.mpips.xsd.csizs.cbb.typy.v2.ZnacznikOperacjiType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "WniosekFAType", propOrder = {"operacja", "wyroznik", "wnioskodawca", "dane"})
public class WniosekFAType {

    protected ZnacznikOperacjiType operacja;
    protected WyroznikSDWnioskuType wyroznik;
    protected WnioskodawcaType wnioskodawca;
    protected WniosekTType dane;

    public ZnacznikOperacjiType getOperacja() {
        return operacja;
    }

    public void setOperacja(ZnacznikOperacjiType value) {
        this.operacja = value;
    }

    public WyroznikSDWnioskuType getWyroznik() {
        return wyroznik;
    }

    public void setWyroznik(WyroznikSDWnioskuType value) {
        this.wyroznik = value;
    }

    public WnioskodawcaType getWnioskodawca() {
        return wnioskodawca;
    }

    public void setWnioskodawca(WnioskodawcaType value) {
        this.wnioskodawca = value;
    }

    public WniosekTType getDane() {
        return dane;
    }

    public void setDane(WniosekTType value) {
        this.dane = value;
    }
}

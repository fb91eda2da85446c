// Stand-in written from the callers for the generated JAX-WS/JAXB client of the public CSIZS/Empatia CBB service ObslugaBeneficjentaSerwis.
package pl.gov.mpips.xsd.csizs.cbb.rb.obsd.v2;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;
import pl.gov.mpips.xsd.csizs.cbb.rb.base.v3.DecyzjaTType;
import pl.gov.mpips.xsd.csizs.cbb.rb.wyrsd.v2.WyroznikSDDecyzjiType;
import pl.gov.mpips.xsd.csizs.cbb.rb.wyrsd.v2.WyroznikSDOsobyType;
import pl.gov.mpips.xsd.csizs.cbb.rb.wyrsd.v2.WyroznikSDWnioskuType;
import pl.gov.mpips.xsd.csizs.cbb.typy.v2.ZnacznikOperacjiType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "DecyzjaFAType", propOrder = {"operacja", "wyroznik", "wniosek", "wnioskodawca", "dane"})
public class DecyzjaFAType {

    protected ZnacznikOperacjiType operacja;
    protected WyroznikSDDecyzjiType wyroznik;
    protected WyroznikSDWnioskuType wniosek;
    protected WyroznikSDOsobyType wnioskodawca;
    protected DecyzjaTType dane;

    public ZnacznikOperacjiType getOperacja() {
        return operacja;
    }

    public void setOperacja(ZnacznikOperacjiType value) {
        this.operacja = value;
    }

    public WyroznikSDDecyzjiType getWyroznik() {
        return wyroznik;
    }

    public void setWyroznik(WyroznikSDDecyzjiType value) {
        this.wyroznik = value;
    }

    public WyroznikSDWnioskuType getWniosek() {
        return wniosek;
    }

    public void setWniosek(WyroznikSDWnioskuType value) {
        this.wniosek = value;
    }

    public WyroznikSDOsobyType getWnioskodawca() {
        return wnioskodawca;
    }

    public void setWnioskodawca(WyroznikSDOsobyType value) {
        this.wnioskodawca = value;
    }

    public DecyzjaTType getDane() {
        return dane;
    }

    public void setDane(DecyzjaTType value) {
        this.dane = value;
    }
}

// Stand-in written from the callers for the generated JAX-WS/JAXB client of the public CSIZS/Empatia CBB service ObslugaBeneficjentaSerwis.
package pl.gov.mpips.xsd.csizs.cbb.rb.obsd.v4;

import java.util.ArrayList;
import java.util.List;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;
import pl.gov.mpips.xsd.csizs.cbb.rb.base.v4.RodzinaTType;
import pl.gov.mpips.xsd.csizs.cbb.rb.wyrsd.v4.WyroznikSDOsobyType;
import pl.gov.mpips.xsd.csizs.cbb.rb.wyrsd.v4.WyroznikSDRodzinyType;
import pl.gov.mpips.xsd.csizs.cbb.typy.v4.ZnacznikOperacjiType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "RodzinaSDType", propOrder = {"operacja", "wyroznik", "osoba", "dane", "czlonekRodziny"})
public class RodzinaSDType {

    protected ZnacznikOperacjiType operacja;
    protected WyroznikSDRodzinyType wyroznik;
    protected WyroznikSDOsobyType osoba;
    protected RodzinaTType dane;
    protected List<CzlonekRodzinySDType> czlonekRodziny;

    public ZnacznikOperacjiType getOperacja() {
        return operacja;
    }

    public void setOperacja(ZnacznikOperacjiType value) {
        this.operacja = value;
    }

    public WyroznikSDRodzinyType getWyroznik() {
        return wyroznik;
    }

    public void setWyroznik(WyroznikSDRodzinyType value) {
        this.wyroznik = value;
    }

    public WyroznikSDOsobyType getOsoba() {
        return osoba;
    }

    public void setOsoba(WyroznikSDOsobyType value) {
        this.osoba = value;
    }

    public RodzinaTType getDane() {
        return dane;
    }

    public void setDane(RodzinaTType value) {
        this.dane = value;
    }

    public List<CzlonekRodzinySDType> getCzlonekRodziny() {
        if (czlonekRodziny == null) {
            czlonekRodziny = new ArrayList<CzlonekRodzinySDType>();
        }
        return this.czlonekRodziny;
    }
}

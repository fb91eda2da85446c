// Stand-in written from the callers for the generated JAX-WS/JAXB client of the public CSIZS/Empatia CBB service ObslugaBeneficjentaSerwis.
package pl.gov.mpips.xsd.csizs.cbb.rb.obsd.v2;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;
import pl.gov.mpips.xsd.csizs.cbb.rb.base.v3.DokumentTozsamosciTType;
import pl.gov.mpips.xsd.csizs.cbb.rb.wyrsd.v2.WyroznikSDDokumentuTozsamosciType;
import pl.gov.mpips.xsd.csizs.cbb.rb.wyrsd.v2.WyroznikSDOsobyType;
import pl.gov.mpips.xsd.csizs.cbb.typy.v2.ZnacznikOperacjiType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "DokumentTozsamosciSDType", propOrder = {"operacja", "wyroznik", "osoba", "dane"})
public class DokumentTozsamosciSDType {

    protected ZnacznikOperacjiType operacja;
    protected WyroznikSDDokumentuTozsamosciType wyroznik;
    protected WyroznikSDOsobyType osoba;
    protected DokumentTozsamosciTType dane;

    public ZnacznikOperacjiType getOperacja() {
        return operacja;
    }

    public void setOperacja(ZnacznikOperacjiType value) {
        this.operacja = value;
    }

    public WyroznikSDDokumentuTozsamosciType getWyroznik() {
        return wyroznik;
    }

    public void setWyroznik(WyroznikSDDokumentuTozsamosciType value) {
        this.wyroznik = value;
    }

    public WyroznikSDOsobyType getOsoba() {
        return osoba;
    }

    public void setOsoba(WyroznikSDOsobyType value) {
        this.osoba = value;
    }

    public DokumentTozsamosciTType getDane() {
        return dane;
    }

    public void setDane(DokumentTozsamosciTType value) {
        this.dane = value;
    }
}

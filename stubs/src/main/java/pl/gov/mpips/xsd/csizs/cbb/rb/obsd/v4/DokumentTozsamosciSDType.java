// Stand-in written from the callers for the generated JAX-WS/JAXB client of the public CSIZS/Empatia CBB service ObslugaBeneficjentaSerwis.
package pl.gov.mpips.xsd.csizs.cbb.rb.obsd.v4;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;
import pl.gov.mpips.xsd.csizs.cbb.rb.base.v4.DokumentTozsamosciTType;
import pl.gov.mpips.xsd.csizs.cbb.rb.wyrsd.v4.WyroznikSDDokumentuTozsamosciType;
import pl.gov.mpips.xsd.csizs.cbb.typy.v4.ZnacznikOperacjiType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "DokumentTozsamosciSDType", propOrder = {"operacja", "wyroznik", "dane"})
public class DokumentTozsamosciSDType {

    protected ZnacznikOperacjiType operacja;
    protected WyroznikSDDokumentuTozsamosciType wyroznik;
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

    public DokumentTozsamosciTType getDane() {
        return dane;
    }

    public void setDane(DokumentTozsamosciTType value) {
        this.dane = value;
    }
}

// Stand-in written from the callers for the generated JAX-WS/JAXB client of the public CSIZS/Empatia CBB service ObslugaBeneficjentaSerwis.
package pl.gov.mpips.xsd.csizs.cbb.rb.wyrsd.v4;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;
import pl.gov.mpips.xsd.csizs.cbb.typy.v4.WyroznikBazowyType;
import pl.gov.mpips.xsd.csizs.typy.v4.PozSlownikowaType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "WyroznikSDDokumentuTozsamosciType", propOrder = {"idOsobySD", "rodzajDokumentu", "seriaNumer"})
public class WyroznikSDDokumentuTozsamosciType extends WyroznikBazowyType {

    protected long idOsobySD;
    protected PozSlownikowaType rodzajDokumentu;
    protected String seriaNumer;

    public long getIdOsobySD() {
        return idOsobySD;
    }

    public void setIdOsobySD(long value) {
        this.idOsobySD = value;
    }

    public PozSlownikowaType getRodzajDokumentu() {
        return rodzajDokumentu;
    }

    public void setRodzajDokumentu(PozSlownikowaType value) {
        this.rodzajDokumentu = value;
    }

    public String getSeriaNumer() {
        return seriaNumer;
    }

    public void setSeriaNumer(String value) {
        this.seriaNumer = value;
    }
}

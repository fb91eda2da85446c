// Stand-in written from the callers for the generated JAX-WS/JAXB client of the public CSIZS/Empatia CBB service ObslugaNiezgodnosciSerwis.
package pl.gov.mpips.xsd.csizs.cbb.mon.nzg.v2;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;
import pl.gov.mpips.xsd.csizs.cbb.rb.wyrcbb.v2.WyroznikCBBDaneAdresoweType;
import pl.gov.mpips.xsd.csizs.cbb.rb.wyrcbb.v2.WyroznikCBBDokumentuTozsamosciType;
import pl.gov.mpips.xsd.csizs.cbb.rb.wyrcbb.v2.WyroznikCBBOsobyType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "OsobaNiezgodnoscType", propOrder = {"pole", "wyroznikOsoby", "wyroznikAdresu", "wyroznikDokumentuTozsamosci"})
public class OsobaNiezgodnoscType {

    protected String pole;
    protected WyroznikCBBOsobyType wyroznikOsoby;
    protected WyroznikCBBDaneAdresoweType wyroznikAdresu;
    protected WyroznikCBBDokumentuTozsamosciType wyroznikDokumentuTozsamosci;

    public String getPole() {
        return pole;
    }

    public void setPole(String value) {
        this.pole = value;
    }

    public WyroznikCBBOsobyType getWyroznikOsoby() {
        return wyroznikOsoby;
    }

    public void setWyroznikOsoby(WyroznikCBBOsobyType value) {
        this.wyroznikOsoby = value;
    }

    public WyroznikCBBDaneAdresoweType getWyroznikAdresu() {
        return wyroznikAdresu;
    }

    public void setWyroznikAdresu(WyroznikCBBDaneAdresoweType value) {
        this.wyroznikAdresu = value;
    }

    public WyroznikCBBDokumentuTozsamosciType getWyroznikDokumentuTozsamosci() {
        return wyroznikDokumentuTozsamosci;
    }

    public void setWyroznikDokumentuTozsamosci(WyroznikCBBDokumentuTozsamosciType value) {
        this.wyroznikDokumentuTozsamosci = value;
    }
}

// Stand-in written from the callers for the generated JAX-WS/JAXB client of the public CSIZS/Empatia CBB service ObslugaBeneficjentaSerwis.
package pl.gov.mpips.xsd.csizs.cbb.rb.obcbb.v4;

import java.util.ArrayList;
import java.util.List;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;
import pl.gov.mpips.xsd.csizs.cbb.rb.base.v4.OsobaTWyjType;
import pl.gov.mpips.xsd.csizs.cbb.typy.v4.WyroznikSDType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "OsobaCBBType", propOrder = {"wyroznikSD", "idTozsamosciCBB", "dane", "daneAdresowe", "wniosek", "decyzja", "swiadczenie"})
public class OsobaCBBType {

    protected WyroznikSDType wyroznikSD;
    protected long idTozsamosciCBB;
    protected OsobaTWyjType dane;
    protected List<DaneAdresoweCBBType> daneAdresowe;
    protected List<WniosekCBBType> wniosek;
    protected List<DecyzjaCBBType> decyzja;
    protected List<SwiadczenieCBBType> swiadczenie;

    public WyroznikSDType getWyroznikSD() {
        return wyroznikSD;
    }

    public void setWyroznikSD(WyroznikSDType value) {
        this.wyroznikSD = value;
    }

    public long getIdTozsamosciCBB() {
        return idTozsamosciCBB;
    }

    public void setIdTozsamosciCBB(long value) {
        this.idTozsamosciCBB = value;
    }

    public OsobaTWyjType getDane() {
        return dane;
    }

    public void setDane(OsobaTWyjType value) {
        this.dane = value;
    }

    public List<DaneAdresoweCBBType> getDaneAdresowe() {
        if (daneAdresowe == null) {
            daneAdresowe = new ArrayList<DaneAdresoweCBBType>();
        }
        return this.daneAdresowe;
    }

    public List<WniosekCBBType> getWniosek() {
        if (wniosek == null) {
            wniosek = new ArrayList<WniosekCBBType>();
        }
        return this.wniosek;
    }

    public List<DecyzjaCBBType> getDecyzja() {
        if (decyzja == null) {
            decyzja = new ArrayList<DecyzjaCBBType>();
        }
        return this.decyzja;
    }

    public List<SwiadczenieCBBType> getSwiadczenie() {
        if (swiadczenie == null) {
            swiadczenie = new ArrayList<SwiadczenieCBBType>();
        }
        return this.swiadczenie;
    }
}

// Stand-in written from the callers for the generated JAX-WS/JAXB client (XML types) of the public CSIZS/Empatia "pi" service mzt.v2.
package pl.gov.mpips.xsd.csizs.pi.mzt.v2;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Holds five XML-bound fields; the Long list has no setter, so callers add to the live list
 * getObszaryZSkod returns, which is created empty on first call.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "SystemDzTyp", propOrder = {"wersja", "obszaryZSkod", "dostawca", "nazwa", "idSystemuDz"})
public class SystemDzTyp implements Serializable {

    @XmlElement(name = "Wersja")
    protected String wersja;
    @XmlElement(name = "ObszaryZSkod")
    protected List<Long> obszaryZSkod;
    @XmlElement(name = "Dostawca")
    protected String dostawca;
    @XmlElement(name = "Nazwa")
    protected String nazwa;
    @XmlElement(name = "IdSystemuDz")
    protected String idSystemuDz;

    public String getWersja() {
        return wersja;
    }

    public void setWersja(String value) {
        this.wersja = value;
    }

    public List<Long> getObszaryZSkod() {
        if (obszaryZSkod == null) {
            obszaryZSkod = new ArrayList<>();
        }
        return this.obszaryZSkod;
    }

    public String getDostawca() {
        return dostawca;
    }

    public void setDostawca(String value) {
        this.dostawca = value;
    }

    public String getNazwa() {
        return nazwa;
    }

    public void setNazwa(String value) {
        this.nazwa = value;
    }

    public String getIdSystemuDz() {
        return idSystemuDz;
    }

    public void setIdSystemuDz(String value) {
        this.idSystemuDz = value;
    }
}

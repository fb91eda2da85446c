// Stand-in written from the callers for the generated JAX-WS/JAXB client (XML types) of the public CSIZS/Empatia "pi" service ceidg.v3.
package pl.gov.mpips.xsd.csizs.pi.ceidg.v3;

import java.io.Serializable;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "KryteriaWymDaneOsobyTyp", propOrder = {"pageSize", "pageNumber", "pESEL", "kryteriaRegon", "kryteriaNazwaFirmy", "kryteriaNip"})
public class KryteriaWymDaneOsobyTyp implements Serializable {

    @XmlElement(name = "PageSize")
    protected Integer pageSize;
    @XmlElement(name = "PageNumber")
    protected Integer pageNumber;
    @XmlElement(name = "PESEL")
    protected String pESEL;
    @XmlElement(name = "KryteriaRegon")
    protected String kryteriaRegon;
    @XmlElement(name = "KryteriaNazwaFirmy")
    protected String kryteriaNazwaFirmy;
    @XmlElement(name = "KryteriaNip")
    protected String kryteriaNip;

    public Integer getPageSize() {
        return pageSize;
    }

    public void setPageSize(Integer value) {
        this.pageSize = value;
    }

    public Integer getPageNumber() {
        return pageNumber;
    }

    public void setPageNumber(Integer value) {
        this.pageNumber = value;
    }

    public String getPESEL() {
        return pESEL;
    }

    public void setPESEL(String value) {
        this.pESEL = value;
    }

    public String getKryteriaRegon() {
        return kryteriaRegon;
    }

    public void setKryteriaRegon(String value) {
        this.kryteriaRegon = value;
    }

    public String getKryteriaNazwaFirmy() {
        return kryteriaNazwaFirmy;
    }

    public void setKryteriaNazwaFirmy(String value) {
        this.kryteriaNazwaFirmy = value;
    }

    public String getKryteriaNip() {
        return kryteriaNip;
    }

    public void setKryteriaNip(String value) {
        this.kryteriaNip = value;
    }
}

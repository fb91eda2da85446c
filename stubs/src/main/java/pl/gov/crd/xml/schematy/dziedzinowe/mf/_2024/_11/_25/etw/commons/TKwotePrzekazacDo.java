// Stand-in written from the callers: MF eTW commons types (2024/11/25) used by the TW-1(7) v1-10E title.
package pl.gov.crd.xml.schematy.dziedzinowe.mf._2024._11._25.etw.commons;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "TKwotePrzekazacDo", propOrder = {"wierzyciel", "nrRachunkuPL"})
public class TKwotePrzekazacDo implements Serializable {

    private static final long serialVersionUID = 1L;

    @XmlElement(name = "Wierzyciel")
    protected Byte wierzyciel;
    @XmlElement(name = "NrRachunkuPL")
    protected pl.ixranix.common.model.NRB nrRachunkuPL;

    public Byte getWierzyciel() {
        return wierzyciel;
    }

    public void setWierzyciel(Byte value) {
        this.wierzyciel = value;
    }

    public pl.ixranix.common.model.NRB getNrRachunkuPL() {
        return nrRachunkuPL;
    }

    public void setNrRachunkuPL(pl.ixranix.common.model.NRB value) {
        this.nrRachunkuPL = value;
    }
}

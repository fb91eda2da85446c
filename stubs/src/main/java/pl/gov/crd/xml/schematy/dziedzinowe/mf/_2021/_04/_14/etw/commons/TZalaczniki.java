// Stand-in written from the callers: MF eTW commons types (2021/04/14) used by the TW-1(5) v1-8E title.
package pl.gov.crd.xml.schematy.dziedzinowe.mf._2021._04._14.etw.commons;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "TZalaczniki", propOrder = {"innyZalacznik"})
public class TZalaczniki implements Serializable {

    private static final long serialVersionUID = 1L;

    @XmlElement(name = "InnyZalacznik")
    protected List<TZalacznik> innyZalacznik;

    public List<TZalacznik> getInnyZalacznik() {
        if (innyZalacznik == null) {
            innyZalacznik = new ArrayList<>();
        }
        return this.innyZalacznik;
    }
}

// Stand-in written from the callers for the generated JAXB classes of the e-application form ZFA-05 version 2.

package pl.mpips.piu.rd.zfa_05._2;

import java.math.BigDecimal;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "OswiadczenieTyp", propOrder = {
    "powierzchniaGospodarstwaRolnego"
})
public class OswiadczenieTyp {

    @XmlElement(name = "PowierzchniaGospodarstwaRolnego")
    protected BigDecimal powierzchniaGospodarstwaRolnego;

    public BigDecimal getPowierzchniaGospodarstwaRolnego() {
        return powierzchniaGospodarstwaRolnego;
    }

    public void setPowierzchniaGospodarstwaRolnego(BigDecimal value) {
        this.powierzchniaGospodarstwaRolnego = value;
    }
}

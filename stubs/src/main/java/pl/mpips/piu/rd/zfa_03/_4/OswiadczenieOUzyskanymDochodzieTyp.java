// Stand-in written from the callers for the generated JAXB classes of the e-application form ZFA-03 version 4.

package pl.mpips.piu.rd.zfa_03._4;

import java.math.BigDecimal;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "OswiadczenieOUzyskanymDochodzieTyp", propOrder = {
    "wysokoscDochodu"
})
public class OswiadczenieOUzyskanymDochodzieTyp {

    @XmlElement(name = "WysokoscDochodu")
    protected BigDecimal wysokoscDochodu;

    public BigDecimal getWysokoscDochodu() {
        return wysokoscDochodu;
    }

    public void setWysokoscDochodu(BigDecimal value) {
        this.wysokoscDochodu = value;
    }
}

// Stand-in written from the callers for the generated JAX-WS/JAXB client (XML types) of the public CSIZS/Empatia "pi" service mzt.v2.
package pl.gov.mpips.xsd.csizs.pi.mzt.v2;

import java.io.Serializable;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "SystemDzJOTyp", propOrder = {"systemDz", "jOrodzic"})
public class SystemDzJOTyp implements Serializable {

    @XmlElement(name = "SystemDz")
    protected SystemDzTyp systemDz;
    @XmlElement(name = "JOrodzic")
    protected JO jOrodzic;

    public SystemDzTyp getSystemDz() {
        return systemDz;
    }

    public void setSystemDz(SystemDzTyp value) {
        this.systemDz = value;
    }

    public JO getJOrodzic() {
        return jOrodzic;
    }

    public void setJOrodzic(JO value) {
        this.jOrodzic = value;
    }
}

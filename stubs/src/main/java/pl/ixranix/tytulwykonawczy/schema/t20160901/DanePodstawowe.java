// Stand-in written from the callers: JAXB classes of the paper executive title TW-1 schema (t20160901).
package pl.ixranix.tytulwykonawczy.schema.t20160901;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "DanePodstawowe", propOrder = {"numerTytulu", "dataWystawienia"})
public class DanePodstawowe implements Serializable {

    private static final long serialVersionUID = 1L;

    @XmlElement(name = "NumerTytulu")
    protected String numerTytulu;
    @XmlElement(name = "DataWystawienia")
    protected org.joda.time.LocalDate dataWystawienia;

    public String getNumerTytulu() {
        return numerTytulu;
    }

    public void setNumerTytulu(String value) {
        this.numerTytulu = value;
    }

    public org.joda.time.LocalDate getDataWystawienia() {
        return dataWystawienia;
    }

    public void setDataWystawienia(org.joda.time.LocalDate value) {
        this.dataWystawienia = value;
    }
}

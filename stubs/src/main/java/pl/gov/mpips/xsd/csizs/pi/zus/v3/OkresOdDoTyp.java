// Stand-in written from the callers for the generated JAX-WS/JAXB client (XML types) of the public CSIZS/Empatia "pi" service zus.v3.
package pl.gov.mpips.xsd.csizs.pi.zus.v3;

import java.io.Serializable;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "OkresOdDoTyp", propOrder = {"dataOd", "dataDo"})
public class OkresOdDoTyp implements Serializable {

    @XmlElement(name = "DataOd")
    @XmlJavaTypeAdapter(pl.gov.mpips.xsd.csizs.pi.JodaLocalDateAdapter.class)
    protected org.joda.time.LocalDate dataOd;
    @XmlElement(name = "DataDo")
    @XmlJavaTypeAdapter(pl.gov.mpips.xsd.csizs.pi.JodaLocalDateAdapter.class)
    protected org.joda.time.LocalDate dataDo;

    public org.joda.time.LocalDate getDataOd() {
        return dataOd;
    }

    public void setDataOd(org.joda.time.LocalDate value) {
        this.dataOd = value;
    }

    public org.joda.time.LocalDate getDataDo() {
        return dataDo;
    }

    public void setDataDo(org.joda.time.LocalDate value) {
        this.dataDo = value;
    }
}

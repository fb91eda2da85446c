// Stand-in written from the callers for the generated JAX-WS/JAXB client (XML types) of the public CSIZS/Empatia "pi" service slowniki.v2.
package pl.gov.mpips.xsd.csizs.pi.slowniki.v2;

import java.io.Serializable;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

/**
 * JAXB request holder with two Long ids and a Joda LocalDateTime; propOrder fixes element order as
 * id, related dictionary id, then date, whatever order setters run.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "KzadUdostepnijPozycjePowiazaneTyp", propOrder = {"idElementu", "idSlownikaPowiazanego", "data"})
@XmlRootElement(name = "KzadUdostepnijPozycjePowiazaneTyp")
public class KzadUdostepnijPozycjePowiazaneTyp implements Serializable {

    @XmlElement(name = "IdElementu")
    protected Long idElementu;
    @XmlElement(name = "IdSlownikaPowiazanego")
    protected Long idSlownikaPowiazanego;
    @XmlElement(name = "Data")
    @XmlJavaTypeAdapter(pl.gov.mpips.xsd.csizs.pi.JodaLocalDateTimeAdapter.class)
    protected org.joda.time.LocalDateTime data;

    public Long getIdElementu() {
        return idElementu;
    }

    public void setIdElementu(Long value) {
        this.idElementu = value;
    }

    public Long getIdSlownikaPowiazanego() {
        return idSlownikaPowiazanego;
    }

    public void setIdSlownikaPowiazanego(Long value) {
        this.idSlownikaPowiazanego = value;
    }

    public org.joda.time.LocalDateTime getData() {
        return data;
    }

    public void setData(org.joda.time.LocalDateTime value) {
        this.data = value;
    }
}

// Stand-in written from the callers for the generated JAXB client classes of the public KRUS IZ service (objects exchanged through CSIZS/Empatia).
package pl.gov.krus.iz.mrpips.obiekty;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;
import org.joda.time.LocalDate;
import pl.gov.mpips.xsd.csizs.typy.JodaLocalDateAdapter;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ZlecenieUdostepnieniaSkladekZdrowotnychIZ", propOrder = {"okresOd", "okresDo"})
public class ZlecenieUdostepnieniaSkladekZdrowotnychIZ {

    @XmlJavaTypeAdapter(JodaLocalDateAdapter.class)
    @XmlSchemaType(name = "date")
    protected LocalDate okresOd;
    @XmlJavaTypeAdapter(JodaLocalDateAdapter.class)
    @XmlSchemaType(name = "date")
    protected LocalDate okresDo;

    public LocalDate getOkresOd() {
        return okresOd;
    }

    public void setOkresOd(LocalDate value) {
        this.okresOd = value;
    }

    public LocalDate getOkresDo() {
        return okresDo;
    }

    public void setOkresDo(LocalDate value) {
        this.okresDo = value;
    }
}

// Klasa JAXB formularza POLON-FA-G (schemat POLON-FA-G_20171220.xsd), napisana według wywołań generatora sprawozdania.
package pl.ixranix.alimenty.empatia.uslugigrupowe.sprawozdanie.polon_20171220;

import java.time.LocalDate;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;
import pl.ixranix.alimenty.empatia.uslugigrupowe.sprawozdanie.LocalDateAdapter;


/**
 * Binds the Za-okres element used by this package's Metryczka: Data-od followed by Data-do, as
 * fixed by propOrder. With field access JAXB uses the two fields directly, so the accessors serve
 * only Java code. No rule here keeps the start date on or before the end date.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {"dataOd", "dataDo"})
@XmlRootElement(name = "Za-okres")
public class ZaOkres {

    // Converted through LocalDateAdapter and declared as xs:date. A null value is left out when
    // marshalling, because required only shapes a generated schema.
    @XmlElement(name = "Data-od", required = true)
    @XmlJavaTypeAdapter(LocalDateAdapter.class)
    @XmlSchemaType(name = "date")
    protected LocalDate dataOd;
    @XmlElement(name = "Data-do", required = true)
    @XmlJavaTypeAdapter(LocalDateAdapter.class)
    @XmlSchemaType(name = "date")
    protected LocalDate dataDo;

    public LocalDate getDataOd() {
        return dataOd;
    }

    public void setDataOd(LocalDate value) {
        this.dataOd = value;
    }

    public LocalDate getDataDo() {
        return dataDo;
    }

    public void setDataDo(LocalDate value) {
        this.dataDo = value;
    }
}

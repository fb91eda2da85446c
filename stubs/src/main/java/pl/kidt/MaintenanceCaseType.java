// Stand-in written from the callers for the KIDT registry service client (generated JAXB type).
package pl.kidt;

import java.io.Serializable;
import java.time.LocalDate;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "MaintenanceCaseType", namespace = "http://kidt.pl/ws")
public class MaintenanceCaseType implements Serializable {

    @XmlElement(name = "ArrearAmount", namespace = "http://kidt.pl/ws")
    protected float arrearAmount;
    @XmlElement(name = "ArrearDate", namespace = "http://kidt.pl/ws")
    @XmlJavaTypeAdapter(pl.ixranix.common.xml.LocalDateAdapter.class)
    @XmlSchemaType(name = "date")
    protected LocalDate arrearDate;
    @XmlElement(name = "ChallengedAmount", namespace = "http://kidt.pl/ws")
    protected float challengedAmount;

    public float getArrearAmount() {
        return arrearAmount;
    }

    public void setArrearAmount(float value) {
        this.arrearAmount = value;
    }

    public LocalDate getArrearDate() {
        return arrearDate;
    }

    public void setArrearDate(LocalDate value) {
        this.arrearDate = value;
    }

    public float getChallengedAmount() {
        return challengedAmount;
    }

    public void setChallengedAmount(float value) {
        this.challengedAmount = value;
    }
}

// Stand-in written from the callers for the KRD NICCI input document (generated JAXB type).
package pl.krd.nicci.input;

import java.io.Serializable;
import java.time.LocalDate;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "AddAlimonyObligationType", namespace = "http://krd.pl/Nicci/Input")
public class AddAlimonyObligationType implements Serializable {

    @XmlElement(name = "Title", namespace = "http://krd.pl/Nicci/Input")
    protected String title;
    @XmlElement(name = "NoObjections", namespace = "http://krd.pl/Nicci/Input")
    protected boolean noObjections;
    @XmlElement(name = "Arrears", namespace = "http://krd.pl/Nicci/Input")
    protected MoneyType arrears;
    @XmlElement(name = "PaymentDate", namespace = "http://krd.pl/Nicci/Input")
    @XmlJavaTypeAdapter(pl.ixranix.common.xml.LocalDateAdapter.class)
    @XmlSchemaType(name = "date")
    protected LocalDate paymentDate;

    public String getTitle() {
        return title;
    }

    public void setTitle(String value) {
        this.title = value;
    }

    public boolean isNoObjections() {
        return noObjections;
    }

    public void setNoObjections(boolean value) {
        this.noObjections = value;
    }

    public MoneyType getArrears() {
        return arrears;
    }

    public void setArrears(MoneyType value) {
        this.arrears = value;
    }

    public LocalDate getPaymentDate() {
        return paymentDate;
    }

    public void setPaymentDate(LocalDate value) {
        this.paymentDate = value;
    }
}

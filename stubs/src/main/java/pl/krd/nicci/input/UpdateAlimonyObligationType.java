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
@XmlType(name = "UpdateAlimonyObligationType", namespace = "http://krd.pl/Nicci/Input")
public class UpdateAlimonyObligationType implements Serializable {

    @XmlElement(name = "IDType", namespace = "http://krd.pl/Nicci/Input")
    protected IdTypeEnum iDType;
    @XmlElement(name = "ID", namespace = "http://krd.pl/Nicci/Input")
    protected String iD;
    @XmlElement(name = "NoObjections", namespace = "http://krd.pl/Nicci/Input")
    protected boolean noObjections;
    @XmlElement(name = "Arrears", namespace = "http://krd.pl/Nicci/Input")
    protected MoneyType arrears;
    @XmlElement(name = "PaymentDate", namespace = "http://krd.pl/Nicci/Input")
    @XmlJavaTypeAdapter(pl.ixranix.common.xml.LocalDateAdapter.class)
    @XmlSchemaType(name = "date")
    protected LocalDate paymentDate;

    public IdTypeEnum getIDType() {
        return iDType;
    }

    public void setIDType(IdTypeEnum value) {
        this.iDType = value;
    }

    public String getID() {
        return iD;
    }

    public void setID(String value) {
        this.iD = value;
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

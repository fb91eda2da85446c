// Stand-in written from the callers for the KBIG service client (generated JAXB type).
package pl.kbig.wsdl.v1;

import java.io.Serializable;
import java.math.BigDecimal;
import java.time.LocalDate;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "TypeDebt", namespace = "http://www.kbig.pl/kbig/service/wsdl/kbig-service-v1.0")
public class TypeDebt implements Serializable {

    @XmlElement(name = "DebtorId", namespace = "http://www.kbig.pl/kbig/service/wsdl/kbig-service-v1.0")
    protected String debtorId;
    @XmlElement(name = "FirstName", namespace = "http://www.kbig.pl/kbig/service/wsdl/kbig-service-v1.0")
    protected String firstName;
    @XmlElement(name = "Surname", namespace = "http://www.kbig.pl/kbig/service/wsdl/kbig-service-v1.0")
    protected String surname;
    @XmlElement(name = "Pesel", namespace = "http://www.kbig.pl/kbig/service/wsdl/kbig-service-v1.0")
    protected String pesel;
    @XmlElement(name = "Amount", namespace = "http://www.kbig.pl/kbig/service/wsdl/kbig-service-v1.0")
    protected BigDecimal amount;
    @XmlElement(name = "Currency", namespace = "http://www.kbig.pl/kbig/service/wsdl/kbig-service-v1.0")
    protected String currency;
    @XmlElement(name = "DueDate", namespace = "http://www.kbig.pl/kbig/service/wsdl/kbig-service-v1.0")
    @XmlJavaTypeAdapter(pl.ixranix.common.xml.LocalDateAdapter.class)
    @XmlSchemaType(name = "date")
    protected LocalDate dueDate;

    public String getDebtorId() {
        return debtorId;
    }

    public void setDebtorId(String value) {
        this.debtorId = value;
    }

    public String getFirstName() {
        return firstName;
    }

    public void setFirstName(String value) {
        this.firstName = value;
    }

    public String getSurname() {
        return surname;
    }

    public void setSurname(String value) {
        this.surname = value;
    }

    public String getPesel() {
        return pesel;
    }

    public void setPesel(String value) {
        this.pesel = value;
    }

    public BigDecimal getAmount() {
        return amount;
    }

    public void setAmount(BigDecimal value) {
        this.amount = value;
    }

    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String value) {
        this.currency = value;
    }

    public LocalDate getDueDate() {
        return dueDate;
    }

    public void setDueDate(LocalDate value) {
        this.dueDate = value;
    }
}

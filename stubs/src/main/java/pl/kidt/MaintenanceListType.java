// Stand-in written from the callers for the KIDT registry service client (generated JAXB type).
package pl.kidt;

import java.io.Serializable;
import java.math.BigInteger;
import java.time.LocalDate;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "MaintenanceListType", namespace = "http://kidt.pl/ws")
public class MaintenanceListType implements Serializable {

    @XmlElement(name = "Id", namespace = "http://kidt.pl/ws")
    protected BigInteger id;
    @XmlElement(name = "DebtorName", namespace = "http://kidt.pl/ws")
    protected String debtorName;
    @XmlElement(name = "DebtorSurname", namespace = "http://kidt.pl/ws")
    protected String debtorSurname;
    @XmlElement(name = "Pesel", namespace = "http://kidt.pl/ws")
    protected String pesel;
    @XmlElement(name = "CreditorKey", namespace = "http://kidt.pl/ws")
    protected String creditorKey;
    @XmlElement(name = "ArrearAmount", namespace = "http://kidt.pl/ws")
    protected float arrearAmount;
    @XmlElement(name = "ArrearDate", namespace = "http://kidt.pl/ws")
    @XmlJavaTypeAdapter(pl.ixranix.common.xml.LocalDateAdapter.class)
    @XmlSchemaType(name = "date")
    protected LocalDate arrearDate;

    public BigInteger getId() {
        return id;
    }

    public void setId(BigInteger value) {
        this.id = value;
    }

    public String getDebtorName() {
        return debtorName;
    }

    public void setDebtorName(String value) {
        this.debtorName = value;
    }

    public String getDebtorSurname() {
        return debtorSurname;
    }

    public void setDebtorSurname(String value) {
        this.debtorSurname = value;
    }

    public String getPesel() {
        return pesel;
    }

    public void setPesel(String value) {
        this.pesel = value;
    }

    public String getCreditorKey() {
        return creditorKey;
    }

    public void setCreditorKey(String value) {
        this.creditorKey = value;
    }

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
}

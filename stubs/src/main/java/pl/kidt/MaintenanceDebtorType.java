// Stand-in written from the callers for the KIDT registry service client (generated JAXB type).
package pl.kidt;

import java.io.Serializable;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "MaintenanceDebtorType", namespace = "http://kidt.pl/ws")
public class MaintenanceDebtorType implements Serializable {

    @XmlElement(name = "DebtorName", namespace = "http://kidt.pl/ws")
    protected String debtorName;
    @XmlElement(name = "DebtorSurname", namespace = "http://kidt.pl/ws")
    protected String debtorSurname;
    @XmlElement(name = "Pesel", namespace = "http://kidt.pl/ws")
    protected String pesel;
    @XmlElement(name = "CreditorKey", namespace = "http://kidt.pl/ws")
    protected String creditorKey;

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
}

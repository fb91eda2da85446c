// Stand-in written from the callers for the BIG InfoMonitor BIMO document (generated JAXB type).
package pl.big.api.bimo.v1;

import java.io.Serializable;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "AlimonyLiability", namespace = "http://api.big.pl/bimo/v1")
public class AlimonyLiability implements Serializable {

    @XmlElement(name = "Id", namespace = "http://api.big.pl/bimo/v1")
    protected List<ObjectId> id;
    @XmlElement(name = "LiabilityType", namespace = "http://api.big.pl/bimo/v1")
    protected AlimonyLiabilityTypeEnum liabilityType;
    @XmlElement(name = "Currency", namespace = "http://api.big.pl/bimo/v1")
    protected CurrencyEnum currency;
    @XmlElement(name = "OverdueAmount", namespace = "http://api.big.pl/bimo/v1")
    protected String overdueAmount;
    @XmlElement(name = "DueDate", namespace = "http://api.big.pl/bimo/v1")
    @XmlJavaTypeAdapter(pl.ixranix.common.xml.LocalDateAdapter.class)
    @XmlSchemaType(name = "date")
    protected LocalDate dueDate;

    public List<ObjectId> getId() {
        if (id == null) {
            id = new ArrayList<>();
        }
        return id;
    }

    public AlimonyLiabilityTypeEnum getLiabilityType() {
        return liabilityType;
    }

    public void setLiabilityType(AlimonyLiabilityTypeEnum value) {
        this.liabilityType = value;
    }

    public CurrencyEnum getCurrency() {
        return currency;
    }

    public void setCurrency(CurrencyEnum value) {
        this.currency = value;
    }

    public String getOverdueAmount() {
        return overdueAmount;
    }

    public void setOverdueAmount(String value) {
        this.overdueAmount = value;
    }

    public LocalDate getDueDate() {
        return dueDate;
    }

    public void setDueDate(LocalDate value) {
        this.dueDate = value;
    }
}

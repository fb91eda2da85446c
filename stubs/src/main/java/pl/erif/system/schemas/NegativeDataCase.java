// Stand-in written from the callers for the ERIF BIG service client (generated JAXB type).
package pl.erif.system.schemas;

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
@XmlType(name = "NegativeDataCase", namespace = "http://erif.pl/system/schemas")
public class NegativeDataCase implements Serializable {

    @XmlElement(name = "NegativeDataCaseNumber", namespace = "http://erif.pl/system/schemas")
    protected String negativeDataCaseNumber;
    @XmlElement(name = "NegativeDataPaymentDt", namespace = "http://erif.pl/system/schemas")
    @XmlJavaTypeAdapter(pl.ixranix.common.xml.LocalDateAdapter.class)
    @XmlSchemaType(name = "date")
    protected LocalDate negativeDataPaymentDt;
    @XmlElement(name = "NegativeDataAmountOverDue", namespace = "http://erif.pl/system/schemas")
    protected BigDecimal negativeDataAmountOverDue;
    @XmlElement(name = "NegativeDataCurrencyType", namespace = "http://erif.pl/system/schemas")
    protected DictionaryType negativeDataCurrencyType;
    @XmlElement(name = "NegativeDataLegalTitle1Type", namespace = "http://erif.pl/system/schemas")
    protected DictionaryType negativeDataLegalTitle1Type;
    @XmlElement(name = "NegativeDataQAmount", namespace = "http://erif.pl/system/schemas")
    protected BigDecimal negativeDataQAmount;

    public String getNegativeDataCaseNumber() {
        return negativeDataCaseNumber;
    }

    public void setNegativeDataCaseNumber(String value) {
        this.negativeDataCaseNumber = value;
    }

    public LocalDate getNegativeDataPaymentDt() {
        return negativeDataPaymentDt;
    }

    public void setNegativeDataPaymentDt(LocalDate value) {
        this.negativeDataPaymentDt = value;
    }

    public BigDecimal getNegativeDataAmountOverDue() {
        return negativeDataAmountOverDue;
    }

    public void setNegativeDataAmountOverDue(BigDecimal value) {
        this.negativeDataAmountOverDue = value;
    }

    public DictionaryType getNegativeDataCurrencyType() {
        return negativeDataCurrencyType;
    }

    public void setNegativeDataCurrencyType(DictionaryType value) {
        this.negativeDataCurrencyType = value;
    }

    public DictionaryType getNegativeDataLegalTitle1Type() {
        return negativeDataLegalTitle1Type;
    }

    public void setNegativeDataLegalTitle1Type(DictionaryType value) {
        this.negativeDataLegalTitle1Type = value;
    }

    public BigDecimal getNegativeDataQAmount() {
        return negativeDataQAmount;
    }

    public void setNegativeDataQAmount(BigDecimal value) {
        this.negativeDataQAmount = value;
    }
}

// Stand-in written from the callers for the KRD NICCI input document (generated JAXB type).
package pl.krd.nicci.input;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "UpdateCaseType", namespace = "http://krd.pl/Nicci/Input")
public class UpdateCaseType implements Serializable {

    @XmlElement(name = "Debtor", namespace = "http://krd.pl/Nicci/Input")
    protected DebtorType debtor;
    @XmlElement(name = "AlimonyObligations", namespace = "http://krd.pl/Nicci/Input")
    protected UpdateCaseType.AlimonyObligations alimonyObligations;

    public DebtorType getDebtor() {
        return debtor;
    }

    public void setDebtor(DebtorType value) {
        this.debtor = value;
    }

    public UpdateCaseType.AlimonyObligations getAlimonyObligations() {
        return alimonyObligations;
    }

    public void setAlimonyObligations(UpdateCaseType.AlimonyObligations value) {
        this.alimonyObligations = value;
    }

    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", namespace = "http://krd.pl/Nicci/Input")
    public static class AlimonyObligations implements Serializable {

        @XmlElement(name = "AlimonyObligation", namespace = "http://krd.pl/Nicci/Input")
        protected List<UpdateAlimonyObligationType> alimonyObligation;

        public List<UpdateAlimonyObligationType> getAlimonyObligation() {
            if (alimonyObligation == null) {
                alimonyObligation = new ArrayList<>();
            }
            return alimonyObligation;
        }
    }
}

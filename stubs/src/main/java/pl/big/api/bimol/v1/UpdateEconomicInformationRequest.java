// Stand-in written from the callers for the BIG InfoMonitor BIMOL document (generated JAXB type).
package pl.big.api.bimol.v1;

import java.io.Serializable;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;
import pl.big.api.bimo.v1.NegativeEconomicInformation;
import pl.big.api.bimo.v1.Subscriber;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "UpdateEconomicInformationRequest", namespace = "http://api.big.pl/bimol/v1")
public class UpdateEconomicInformationRequest implements Serializable {

    @XmlElement(name = "Client", namespace = "http://api.big.pl/bimol/v1")
    protected Subscriber client;
    @XmlElement(name = "RepeatedRequestMarker", namespace = "http://api.big.pl/bimol/v1")
    protected boolean repeatedRequestMarker;
    @XmlElement(name = "AddInformation", namespace = "http://api.big.pl/bimol/v1")
    protected NegativeEconomicInformation addInformation;
    @XmlElement(name = "UpdateInformation", namespace = "http://api.big.pl/bimol/v1")
    protected NegativeEconomicInformation updateInformation;
    @XmlElement(name = "RemoveInformation", namespace = "http://api.big.pl/bimol/v1")
    protected EconomicInformationSelector removeInformation;

    public Subscriber getClient() {
        return client;
    }

    public void setClient(Subscriber value) {
        this.client = value;
    }

    public boolean isRepeatedRequestMarker() {
        return repeatedRequestMarker;
    }

    public void setRepeatedRequestMarker(boolean value) {
        this.repeatedRequestMarker = value;
    }

    public NegativeEconomicInformation getAddInformation() {
        return addInformation;
    }

    public void setAddInformation(NegativeEconomicInformation value) {
        this.addInformation = value;
    }

    public NegativeEconomicInformation getUpdateInformation() {
        return updateInformation;
    }

    public void setUpdateInformation(NegativeEconomicInformation value) {
        this.updateInformation = value;
    }

    public EconomicInformationSelector getRemoveInformation() {
        return removeInformation;
    }

    public void setRemoveInformation(EconomicInformationSelector value) {
        this.removeInformation = value;
    }
}

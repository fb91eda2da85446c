// Stand-in written from the callers for the KRD NICCI input document (generated JAXB type).
package pl.krd.nicci.input;

import java.io.Serializable;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "DebtorType", namespace = "http://krd.pl/Nicci/Input")
public class DebtorType implements Serializable {

    @XmlElement(name = "Consumer", namespace = "http://krd.pl/Nicci/Input")
    protected ConsumerType consumer;

    public ConsumerType getConsumer() {
        return consumer;
    }

    public void setConsumer(ConsumerType value) {
        this.consumer = value;
    }
}

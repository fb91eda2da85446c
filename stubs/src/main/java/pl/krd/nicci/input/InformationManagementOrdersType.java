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
@XmlType(name = "InformationManagementOrdersType", namespace = "http://krd.pl/Nicci/Input")
public class InformationManagementOrdersType implements Serializable {

    @XmlElement(name = "Order", namespace = "http://krd.pl/Nicci/Input")
    protected List<InformationManagementOrderType> order;

    public List<InformationManagementOrderType> getOrder() {
        if (order == null) {
            order = new ArrayList<>();
        }
        return order;
    }
}

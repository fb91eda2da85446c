// Stand-in written from the callers for the KRD NICCI output document (generated JAXB type).
package pl.krd.nicci.output;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Output", namespace = "http://krd.pl/Nicci/Output")
@XmlRootElement(name = "Output", namespace = "http://krd.pl/Nicci/Output")
public class Output implements Serializable {

    @XmlElement(name = "InformationManagement", namespace = "http://krd.pl/Nicci/Output")
    protected Output.InformationManagement informationManagement;

    public Output.InformationManagement getInformationManagement() {
        return informationManagement;
    }

    public void setInformationManagement(Output.InformationManagement value) {
        this.informationManagement = value;
    }

    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", namespace = "http://krd.pl/Nicci/Output")
    public static class InformationManagement implements Serializable {

        @XmlElement(name = "Order", namespace = "http://krd.pl/Nicci/Output")
        protected List<Output.InformationManagement.Order> order;

        public List<Output.InformationManagement.Order> getOrder() {
            if (order == null) {
                order = new ArrayList<>();
            }
            return order;
        }

        @XmlAccessorType(XmlAccessType.FIELD)
        @XmlType(name = "", namespace = "http://krd.pl/Nicci/Output")
        public static class Order implements Serializable {

            @XmlElement(name = "AddInformation", namespace = "http://krd.pl/Nicci/Output")
            protected InformationResponseType addInformation;
            @XmlElement(name = "UpdateInformation", namespace = "http://krd.pl/Nicci/Output")
            protected InformationResponseType updateInformation;
            @XmlElement(name = "RemoveInformation", namespace = "http://krd.pl/Nicci/Output")
            protected InformationResponseType removeInformation;

            public InformationResponseType getAddInformation() {
                return addInformation;
            }

            public void setAddInformation(InformationResponseType value) {
                this.addInformation = value;
            }

            public InformationResponseType getUpdateInformation() {
                return updateInformation;
            }

            public void setUpdateInformation(InformationResponseType value) {
                this.updateInformation = value;
            }

            public InformationResponseType getRemoveInformation() {
                return removeInformation;
            }

            public void setRemoveInformation(InformationResponseType value) {
                this.removeInformation = value;
            }
        }
    }
}

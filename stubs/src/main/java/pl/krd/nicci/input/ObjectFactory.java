// Stand-in written from the callers for the KRD NICCI input document (generated JAXB object factory).
package pl.krd.nicci.input;

import javax.xml.bind.annotation.XmlRegistry;

@XmlRegistry
public class ObjectFactory {

    public Input createInput() {
        return new Input();
    }

    public InformationManagementOrderType createInformationManagementOrderType() {
        return new InformationManagementOrderType();
    }

    public AddInformationType createAddInformationType() {
        return new AddInformationType();
    }

    public UpdateInformationType createUpdateInformationType() {
        return new UpdateInformationType();
    }

    public RemoveInformationType createRemoveInformationType() {
        return new RemoveInformationType();
    }

    public AddAlimonyObligationType createAddAlimonyObligationType() {
        return new AddAlimonyObligationType();
    }
}

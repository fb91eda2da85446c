// Stand-in written from the callers for the KIDT registry service client (generated JAXB type).
package pl.kidt;

import java.io.Serializable;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "AddMaintenanceCase", namespace = "http://kidt.pl/ws")
@XmlRootElement(name = "AddMaintenanceCase", namespace = "http://kidt.pl/ws")
public class AddMaintenanceCase implements Serializable {

    @XmlElement(name = "WsAuth", namespace = "http://kidt.pl/ws")
    protected WsAuthType wsAuth;
    @XmlElement(name = "MaintenanceDebtor", namespace = "http://kidt.pl/ws")
    protected MaintenanceDebtorType maintenanceDebtor;
    @XmlElement(name = "MaintenanceCase", namespace = "http://kidt.pl/ws")
    protected MaintenanceCaseType maintenanceCase;

    public WsAuthType getWsAuth() {
        return wsAuth;
    }

    public void setWsAuth(WsAuthType value) {
        this.wsAuth = value;
    }

    public MaintenanceDebtorType getMaintenanceDebtor() {
        return maintenanceDebtor;
    }

    public void setMaintenanceDebtor(MaintenanceDebtorType value) {
        this.maintenanceDebtor = value;
    }

    public MaintenanceCaseType getMaintenanceCase() {
        return maintenanceCase;
    }

    public void setMaintenanceCase(MaintenanceCaseType value) {
        this.maintenanceCase = value;
    }
}

// Stand-in written from the callers for the KIDT registry service client (generated JAXB type).
package pl.kidt;

import java.io.Serializable;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "GetMaintenanceList", namespace = "http://kidt.pl/ws")
@XmlRootElement(name = "GetMaintenanceList", namespace = "http://kidt.pl/ws")
public class GetMaintenanceList implements Serializable {

    @XmlElement(name = "WsAuth", namespace = "http://kidt.pl/ws")
    protected WsAuthType wsAuth;
    @XmlElement(name = "OwnCaseList", namespace = "http://kidt.pl/ws")
    protected Boolean ownCaseList;
    @XmlElement(name = "Filters", namespace = "http://kidt.pl/ws")
    protected FiltersType filters;

    public WsAuthType getWsAuth() {
        return wsAuth;
    }

    public void setWsAuth(WsAuthType value) {
        this.wsAuth = value;
    }

    public Boolean isOwnCaseList() {
        return ownCaseList;
    }

    public void setOwnCaseList(Boolean value) {
        this.ownCaseList = value;
    }

    public FiltersType getFilters() {
        return filters;
    }

    public void setFilters(FiltersType value) {
        this.filters = value;
    }
}

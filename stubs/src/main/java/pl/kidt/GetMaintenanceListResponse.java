// Stand-in written from the callers for the KIDT registry service client (generated JAXB type).
package pl.kidt;

import java.io.Serializable;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "GetMaintenanceListResponse", namespace = "http://kidt.pl/ws")
@XmlRootElement(name = "GetMaintenanceListResponse", namespace = "http://kidt.pl/ws")
public class GetMaintenanceListResponse implements Serializable {

    @XmlElement(name = "Total", namespace = "http://kidt.pl/ws")
    protected BigInteger total;
    @XmlElement(name = "MaintenanceList", namespace = "http://kidt.pl/ws")
    protected GetMaintenanceListResponse.MaintenanceList maintenanceList;

    public BigInteger getTotal() {
        return total;
    }

    public void setTotal(BigInteger value) {
        this.total = value;
    }

    public GetMaintenanceListResponse.MaintenanceList getMaintenanceList() {
        return maintenanceList;
    }

    public void setMaintenanceList(GetMaintenanceListResponse.MaintenanceList value) {
        this.maintenanceList = value;
    }

    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", namespace = "http://kidt.pl/ws")
    public static class MaintenanceList implements Serializable {

        @XmlElement(name = "Item", namespace = "http://kidt.pl/ws")
        protected List<MaintenanceListType> item;

        public List<MaintenanceListType> getItem() {
            if (item == null) {
                item = new ArrayList<>();
            }
            return item;
        }
    }
}

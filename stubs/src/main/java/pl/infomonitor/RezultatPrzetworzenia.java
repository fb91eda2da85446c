// Stand-in written from the callers for the BIG InfoMonitor legacy service client (generated JAXB type).
package pl.infomonitor;

import java.io.Serializable;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "RezultatPrzetworzenia", namespace = "http://infomonitor.pl")
public class RezultatPrzetworzenia implements Serializable {

    @XmlElement(name = "KodRezultatu", namespace = "http://infomonitor.pl")
    protected String kodRezultatu;

    public String getKodRezultatu() {
        return kodRezultatu;
    }

    public void setKodRezultatu(String value) {
        this.kodRezultatu = value;
    }
}

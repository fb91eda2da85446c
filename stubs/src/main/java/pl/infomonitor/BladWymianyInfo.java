// Stand-in written from the callers for the BIG InfoMonitor legacy service client (generated JAXB type).
package pl.infomonitor;

import java.io.Serializable;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "BladWymianyInfo", namespace = "http://infomonitor.pl")
@XmlRootElement(name = "BladWymianyInfo", namespace = "http://infomonitor.pl")
public class BladWymianyInfo implements Serializable {

    @XmlElement(name = "RezultatPrzetworzenia", namespace = "http://infomonitor.pl")
    protected RezultatPrzetworzenia rezultatPrzetworzenia;

    public RezultatPrzetworzenia getRezultatPrzetworzenia() {
        return rezultatPrzetworzenia;
    }

    public void setRezultatPrzetworzenia(RezultatPrzetworzenia value) {
        this.rezultatPrzetworzenia = value;
    }
}

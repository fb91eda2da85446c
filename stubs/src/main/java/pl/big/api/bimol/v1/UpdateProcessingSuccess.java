// Stand-in written from the callers for the BIG InfoMonitor BIMOL document (generated JAXB type).
package pl.big.api.bimol.v1;

import java.io.Serializable;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "UpdateProcessingSuccess", namespace = "http://api.big.pl/bimol/v1")
public class UpdateProcessingSuccess implements Serializable {
}

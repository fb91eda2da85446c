// Stand-in written from the callers for the ERIF BIG service client (generated JAXB type).
package pl.erif.system.ws.schemas;

import java.io.Serializable;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "GetDictionaryTypeRequest", namespace = "http://erif.pl/system/ws/schemas")
@XmlRootElement(name = "GetDictionaryTypeRequest", namespace = "http://erif.pl/system/ws/schemas")
public class GetDictionaryTypeRequest implements Serializable {
}

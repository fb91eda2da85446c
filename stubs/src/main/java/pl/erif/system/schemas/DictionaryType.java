// Stand-in written from the callers for the ERIF BIG service client (generated JAXB type).
package pl.erif.system.schemas;

import java.io.Serializable;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "DictionaryType", namespace = "http://erif.pl/system/schemas")
public class DictionaryType implements Serializable {

    @XmlElement(name = "Code", namespace = "http://erif.pl/system/schemas")
    protected long code;
    @XmlElement(name = "Text", namespace = "http://erif.pl/system/schemas")
    protected String text;

    public long getCode() {
        return code;
    }

    public void setCode(long value) {
        this.code = value;
    }

    public String getText() {
        return text;
    }

    public void setText(String value) {
        this.text = value;
    }
}

package pl.ixranix.alimenty.sprawozdanie.wer9;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.adapters.CollapsedStringAdapter;
import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;
import javax.xml.datatype.XMLGregorianCalendar;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {"rok",
        "kwartał"})
@XmlRootElement(name = "Za-okres")
public class ZaOkres {

    // Schema type gYear: only the year should be defined on the calendar. Month, day or time
    // fields do not fit that type.
    @XmlElement(name = "Rok", required = true)
    @XmlSchemaType(name = "gYear")
    protected XMLGregorianCalendar rok;
    // A plain string with no range enforced here. The adapter trims and collapses whitespace on
    // reading, so " 2 " is read as "2".
    @XmlElement(name = "Kwarta\u0142", required = true)
    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
    protected String kwartał;


    /**
     * Gets the value of the rok property.
     *
     * @return possible object is
     * {@link XMLGregorianCalendar }
     */
    public XMLGregorianCalendar getRok() {
        return rok;
    }


    /**
     * Sets the value of the rok property.
     *
     * @param value allowed object is
     *              {@link XMLGregorianCalendar }
     */
    public void setRok(XMLGregorianCalendar value) {
        this.rok = value;
    }


    /**
     * Gets the value of the kwartał property.
     *
     * @return possible object is
     * {@link String }
     */
    public String getKwartał() {
        return kwartał;
    }


    /**
     * Sets the value of the kwartał property.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setKwartał(String value) {
        this.kwartał = value;
    }

}

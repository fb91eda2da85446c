package pl.ixranix.alimenty.sprawozdanie.wer6;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for anonymous complex type.
 * 
 * <p>
 * The following schema fragment specifies the expected content contained within
 * this class.
 * 
 * <pre>
 * &lt;complexType&gt;
 *   &lt;complexContent&gt;
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType"&gt;
 *       &lt;sequence&gt;
 *         &lt;element name="C.1_1" type="{}KwotyKwNarast"/&gt;
 *         &lt;element name="C.1_2" type="{}KwotyKwNarast"/&gt;
 *         &lt;element name="C.1_3" type="{}KwotyKwNarast"/&gt;
 *         &lt;element name="C.1_4" type="{}KwotyKwNarast"/&gt;
 *       &lt;/sequence&gt;
 *     &lt;/restriction&gt;
 *   &lt;/complexContent&gt;
 * &lt;/complexType&gt;
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "c1_1",
    "c1_2",
    "c1_3",
    "c1_4"
})
@XmlRootElement(name = "Część_C.1")
public class Część_C1 {

    // All four elements share KwotyKwNarast and are written in propOrder order, from C.1_1 to
    // C.1_4. Each field drops the dot of its XML name, so c1_3 maps to "C.1_3". Unlike Część_A.1
    // and Część_B, no element here carries a Składniki attribute. required = true does not stop a
    // null field from being left out on marshalling.
    @XmlElement(name = "C.1_1", required = true)
    protected KwotyKwNarast c1_1;
    @XmlElement(name = "C.1_2", required = true)
    protected KwotyKwNarast c1_2;
    @XmlElement(name = "C.1_3", required = true)
    protected KwotyKwNarast c1_3;
    @XmlElement(name = "C.1_4", required = true)
    protected KwotyKwNarast c1_4;

    /**
     * Gets the value of the c1_1 property.
     * 
     * @return possible object is {@link KwotyKwNarast }
     * 
     */
    public KwotyKwNarast getC1_1() {
        return c1_1;
    }

    /**
     * Sets the value of the c1_1 property.
     * 
     * @param value
     *            allowed object is {@link KwotyKwNarast }
     * 
     */
    public void setC1_1(KwotyKwNarast value) {
        this.c1_1 = value;
    }

    /**
     * Gets the value of the c1_2 property.
     * 
     * @return possible object is {@link KwotyKwNarast }
     * 
     */
    public KwotyKwNarast getC1_2() {
        return c1_2;
    }

    /**
     * Sets the value of the c1_2 property.
     * 
     * @param value
     *            allowed object is {@link KwotyKwNarast }
     * 
     */
    public void setC1_2(KwotyKwNarast value) {
        this.c1_2 = value;
    }

    /**
     * Gets the value of the c1_3 property.
     * 
     * @return possible object is {@link KwotyKwNarast }
     * 
     */
    public KwotyKwNarast getC1_3() {
        return c1_3;
    }

    /**
     * Sets the value of the c1_3 property.
     * 
     * @param value
     *            allowed object is {@link KwotyKwNarast }
     * 
     */
    public void setC1_3(KwotyKwNarast value) {
        this.c1_3 = value;
    }

    /**
     * Gets the value of the c1_4 property.
     * 
     * @return possible object is {@link KwotyKwNarast }
     * 
     */
    public KwotyKwNarast getC1_4() {
        return c1_4;
    }

    /**
     * Sets the value of the c1_4 property.
     * 
     * @param value
     *            allowed object is {@link KwotyKwNarast }
     * 
     */
    public void setC1_4(KwotyKwNarast value) {
        this.c1_4 = value;
    }

}

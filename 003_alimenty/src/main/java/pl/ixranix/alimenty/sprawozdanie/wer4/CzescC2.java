package pl.ixranix.alimenty.sprawozdanie.wer4;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * C.2_1 and its sub-element C.2_1.1 are bound to c2_1 and c2_11, since field names drop dots.
 * C.2_1 stays a plain KwotyKwNarast, so no Składniki default names its child.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {"c2_1", "c2_11"})
@XmlRootElement(name = "Część_C.2")
public class CzescC2 {

  @XmlElement(name = "C.2_1", required = true)
  protected KwotyKwNarast c2_1;
  @XmlElement(name = "C.2_1.1", required = true)
  protected KwotyKwNarast c2_11;

  /**
   * Gets the value of the c2_1 property.
   *
   * @return possible object is {@link KwotyKwNarast }
   */
  public KwotyKwNarast getC2_1() {
    return c2_1;
  }

  /**
   * Sets the value of the c2_1 property.
   *
   * @param value allowed object is {@link KwotyKwNarast }
   */
  public void setC2_1(KwotyKwNarast value) {
    this.c2_1 = value;
  }

  /**
   * Gets the value of the c2_11 property.
   *
   * @return possible object is {@link KwotyKwNarast }
   */
  public KwotyKwNarast getC2_11() {
    return c2_11;
  }

  /**
   * Sets the value of the c2_11 property.
   *
   * @param value allowed object is {@link KwotyKwNarast }
   */
  public void setC2_11(KwotyKwNarast value) {
    this.c2_11 = value;
  }
}

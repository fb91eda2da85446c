package pl.ixranix.alimenty.sprawozdanie.wer4;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Elements are written A_1 first, then A_1.1 to A_1.3. Field names drop the dot, so A_1.1 binds to
 * a_11.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {"a_1", "a_11", "a_12", "a_13"})
@XmlRootElement(name = "Część_A")
public class CzescA {

  @XmlElement(name = "A_1", required = true)
  protected A_1 a_1;
  @XmlElement(name = "A_1.1", required = true)
  protected WydatkiILiczbyKwNarast a_11;
  @XmlElement(name = "A_1.2", required = true)
  protected WydatkiILiczbyKwNarast a_12;
  @XmlElement(name = "A_1.3", required = true)
  protected WydatkiILiczbyKwNarast a_13;

  /**
   * Gets the value of the a_1 property.
   *
   * @return possible object is {@link A_1 }
   */
  public A_1 getA_1() {
    return a_1;
  }

  /**
   * Sets the value of the a_1 property.
   *
   * @param value allowed object is {@link A_1 }
   */
  public void setA_1(A_1 value) {
    this.a_1 = value;
  }

  /**
   * Gets the value of the a_11 property.
   *
   * @return possible object is {@link WydatkiILiczbyKwNarast }
   */
  public WydatkiILiczbyKwNarast getA_11() {
    return a_11;
  }

  /**
   * Sets the value of the a_11 property.
   *
   * @param value allowed object is {@link WydatkiILiczbyKwNarast }
   */
  public void setA_11(WydatkiILiczbyKwNarast value) {
    this.a_11 = value;
  }

  /**
   * Gets the value of the a_12 property.
   *
   * @return possible object is {@link WydatkiILiczbyKwNarast }
   */
  public WydatkiILiczbyKwNarast getA_12() {
    return a_12;
  }

  /**
   * Sets the value of the a_12 property.
   *
   * @param value allowed object is {@link WydatkiILiczbyKwNarast }
   */
  public void setA_12(WydatkiILiczbyKwNarast value) {
    this.a_12 = value;
  }

  /**
   * Gets the value of the a_13 property.
   *
   * @return possible object is {@link WydatkiILiczbyKwNarast }
   */
  public WydatkiILiczbyKwNarast getA_13() {
    return a_13;
  }

  /**
   * Sets the value of the a_13 property.
   *
   * @param value allowed object is {@link WydatkiILiczbyKwNarast }
   */
  public void setA_13(WydatkiILiczbyKwNarast value) {
    this.a_13 = value;
  }

  @XmlAccessorType(XmlAccessType.FIELD)
  @XmlType(name = "")
  public static class A_1 extends WydatkiILiczbyKwNarast {

    /**
     * The default lists, separated by spaces, the names of the three sibling elements of this
     * part. Renaming one of those elements needs this string changed too.
     */
    @XmlAttribute(name = "Składniki", required = true)
    protected String składniki;

    public String getSkładniki() {
      // JAXB reads the field, so a null here is not written even though callers see the default
      // list.
      if (składniki == null)
        return "A_1.1 A_1.2 A_1.3";
      return składniki;
    }

    public void setSkładniki(String value) {
      this.składniki = value;
    }
  }

}

package pl.ixranix.alimenty.sprawozdanie.wer4;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * propOrder puts each parent before its sub-elements, down to three levels: D.1_1, D.1_1.1,
 * D.1_1.1.1, then D.1_2 and so on. Field names drop the dots, so D.1_1.1.1 binds to d1_111 and
 * D.1_3.4 to d1_34.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {"d1_1", "d1_11", "d1_111", "d1_2", "d1_21", "d1_22", "d1_23", "d1_3", "d1_31", "d1_32", "d1_33", "d1_34", "d1_4", "d1_41", "d1_42"})
@XmlRootElement(name = "Część_D.1")
public class CzescD1 {

  // Every element here uses KwotyKwNienarast rather than the types in parts A to C. Only D.1_4 is
  // a subclass carrying a Składniki attribute; D.1_1, D.1_2 and D.1_3 stay plain even though they
  // have sub-elements.
  @XmlElement(name = "D.1_1", required = true)
  protected KwotyKwNienarast d1_1;
  @XmlElement(name = "D.1_1.1", required = true)
  protected KwotyKwNienarast d1_11;
  // This is a third-level element. Its getter and setter follow the dot-free field name d1_111.
  @XmlElement(name = "D.1_1.1.1", required = true)
  protected KwotyKwNienarast d1_111;
  @XmlElement(name = "D.1_2", required = true)
  protected KwotyKwNienarast d1_2;
  @XmlElement(name = "D.1_2.1", required = true)
  protected KwotyKwNienarast d1_21;
  @XmlElement(name = "D.1_2.2", required = true)
  protected KwotyKwNienarast d1_22;
  @XmlElement(name = "D.1_2.3", required = true)
  protected KwotyKwNienarast d1_23;
  @XmlElement(name = "D.1_3", required = true)
  protected KwotyKwNienarast d1_3;
  @XmlElement(name = "D.1_3.1", required = true)
  protected KwotyKwNienarast d1_31;
  @XmlElement(name = "D.1_3.2", required = true)
  protected KwotyKwNienarast d1_32;
  @XmlElement(name = "D.1_3.3", required = true)
  protected KwotyKwNienarast d1_33;
  @XmlElement(name = "D.1_3.4", required = true)
  protected KwotyKwNienarast d1_34;
  // D1_4 extends KwotyKwNienarast, so code that treats d1_4 as the base type keeps working. The
  // subclass only adds the attribute.
  @XmlElement(name = "D.1_4", required = true)
  protected D1_4 d1_4;
  @XmlElement(name = "D.1_4.1", required = true)
  protected KwotyKwNienarast d1_41;
  @XmlElement(name = "D.1_4.2", required = true)
  protected KwotyKwNienarast d1_42;

  /**
   * Gets the value of the d1_1 property.
   *
   * @return possible object is {@link KwotyKwNienarast }
   */
  public KwotyKwNienarast getD1_1() {
    return d1_1;
  }

  /**
   * Sets the value of the d1_1 property.
   *
   * @param value allowed object is {@link KwotyKwNienarast }
   */
  public void setD1_1(KwotyKwNienarast value) {
    this.d1_1 = value;
  }

  /**
   * Gets the value of the d1_11 property.
   *
   * @return possible object is {@link KwotyKwNienarast }
   */
  public KwotyKwNienarast getD1_11() {
    return d1_11;
  }

  /**
   * Sets the value of the d1_11 property.
   *
   * @param value allowed object is {@link KwotyKwNienarast }
   */
  public void setD1_11(KwotyKwNienarast value) {
    this.d1_11 = value;
  }

  /**
   * Gets the value of the d1_111 property.
   *
   * @return possible object is {@link KwotyKwNienarast }
   */
  public KwotyKwNienarast getD1_111() {
    return d1_111;
  }

  /**
   * Sets the value of the d1_111 property.
   *
   * @param value allowed object is {@link KwotyKwNienarast }
   */
  public void setD1_111(KwotyKwNienarast value) {
    this.d1_111 = value;
  }

  /**
   * Gets the value of the d1_2 property.
   *
   * @return possible object is {@link KwotyKwNienarast }
   */
  public KwotyKwNienarast getD1_2() {
    return d1_2;
  }

  /**
   * Sets the value of the d1_2 property.
   *
   * @param value allowed object is {@link KwotyKwNienarast }
   */
  public void setD1_2(KwotyKwNienarast value) {
    this.d1_2 = value;
  }

  /**
   * Gets the value of the d1_21 property.
   *
   * @return possible object is {@link KwotyKwNienarast }
   */
  public KwotyKwNienarast getD1_21() {
    return d1_21;
  }

  /**
   * Sets the value of the d1_21 property.
   *
   * @param value allowed object is {@link KwotyKwNienarast }
   */
  public void setD1_21(KwotyKwNienarast value) {
    this.d1_21 = value;
  }

  /**
   * Gets the value of the d1_22 property.
   *
   * @return possible object is {@link KwotyKwNienarast }
   */
  public KwotyKwNienarast getD1_22() {
    return d1_22;
  }

  /**
   * Sets the value of the d1_22 property.
   *
   * @param value allowed object is {@link KwotyKwNienarast }
   */
  public void setD1_22(KwotyKwNienarast value) {
    this.d1_22 = value;
  }

  /**
   * Gets the value of the d1_23 property.
   *
   * @return possible object is {@link KwotyKwNienarast }
   */
  public KwotyKwNienarast getD1_23() {
    return d1_23;
  }

  /**
   * Sets the value of the d1_23 property.
   *
   * @param value allowed object is {@link KwotyKwNienarast }
   */
  public void setD1_23(KwotyKwNienarast value) {
    this.d1_23 = value;
  }

  /**
   * Gets the value of the d1_3 property.
   *
   * @return possible object is {@link KwotyKwNienarast }
   */
  public KwotyKwNienarast getD1_3() {
    return d1_3;
  }

  /**
   * Sets the value of the d1_3 property.
   *
   * @param value allowed object is {@link KwotyKwNienarast }
   */
  public void setD1_3(KwotyKwNienarast value) {
    this.d1_3 = value;
  }

  /**
   * Gets the value of the d1_31 property.
   *
   * @return possible object is {@link KwotyKwNienarast }
   */
  public KwotyKwNienarast getD1_31() {
    return d1_31;
  }

  /**
   * Sets the value of the d1_31 property.
   *
   * @param value allowed object is {@link KwotyKwNienarast }
   */
  public void setD1_31(KwotyKwNienarast value) {
    this.d1_31 = value;
  }

  /**
   * Gets the value of the d1_32 property.
   *
   * @return possible object is {@link KwotyKwNienarast }
   */
  public KwotyKwNienarast getD1_32() {
    return d1_32;
  }

  /**
   * Sets the value of the d1_32 property.
   *
   * @param value allowed object is {@link KwotyKwNienarast }
   */
  public void setD1_32(KwotyKwNienarast value) {
    this.d1_32 = value;
  }

  /**
   * Gets the value of the d1_33 property.
   *
   * @return possible object is {@link KwotyKwNienarast }
   */
  public KwotyKwNienarast getD1_33() {
    return d1_33;
  }

  /**
   * Sets the value of the d1_33 property.
   *
   * @param value allowed object is {@link KwotyKwNienarast }
   */
  public void setD1_33(KwotyKwNienarast value) {
    this.d1_33 = value;
  }

  /**
   * Gets the value of the d1_34 property.
   *
   * @return possible object is {@link KwotyKwNienarast }
   */
  public KwotyKwNienarast getD1_34() {
    return d1_34;
  }

  /**
   * Sets the value of the d1_34 property.
   *
   * @param value allowed object is {@link KwotyKwNienarast }
   */
  public void setD1_34(KwotyKwNienarast value) {
    this.d1_34 = value;
  }

  /**
   * Gets the value of the d1_4 property.
   *
   * @return possible object is {@link D1_4 }
   */
  public D1_4 getD1_4() {
    return d1_4;
  }

  /**
   * Sets the value of the d1_4 property.
   *
   * @param value allowed object is {@link D1_4 }
   */
  public void setD1_4(D1_4 value) {
    this.d1_4 = value;
  }

  /**
   * Gets the value of the d1_41 property.
   *
   * @return possible object is {@link KwotyKwNienarast }
   */
  public KwotyKwNienarast getD1_41() {
    return d1_41;
  }

  /**
   * Sets the value of the d1_41 property.
   *
   * @param value allowed object is {@link KwotyKwNienarast }
   */
  public void setD1_41(KwotyKwNienarast value) {
    this.d1_41 = value;
  }

  /**
   * Gets the value of the d1_42 property.
   *
   * @return possible object is {@link KwotyKwNienarast }
   */
  public KwotyKwNienarast getD1_42() {
    return d1_42;
  }

  /**
   * Sets the value of the d1_42 property.
   *
   * @param value allowed object is {@link KwotyKwNienarast }
   */
  public void setD1_42(KwotyKwNienarast value) {
    this.d1_42 = value;
  }

  // Anonymous type: the subclass has no schema type name of its own and is used only as the type
  // of the D.1_4 element.
  @XmlAccessorType(XmlAccessType.FIELD)
  @XmlType(name = "")
  public static class D1_4 extends KwotyKwNienarast {

    /**
     * The schema marks this attribute as required, but marshalling without a Schema does not check
     * it. Set it explicitly to have it written, because the getter default never reaches the
     * output.
     */
    @XmlAttribute(name = "Składniki", required = true)
    protected String składniki;

    public String getSkładniki() {
      // The default names the two children D.1_4.1 and D.1_4.2, separated by a single space. JAXB
      // reads the field and not this getter, so an unset field means no attribute in the written
      // XML.
      if (składniki == null)
        return "D.1_4.1 D.1_4.2";
      return składniki;
    }

    public void setSkładniki(String value) {
      this.składniki = value;
    }
  }

}

package pl.ixranix.alimenty.sprawozdanie.wer3;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.adapters.CollapsedStringAdapter;
import javax.xml.bind.annotation.adapters.NormalizedStringAdapter;
import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

/**
 * &lt;p&gt;Java class for anonymous complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {"metryczka", "nagłówek", "częśćA", "częśćB", "częśćC", "częśćD1", "częśćD2", "częśćE", "częśćF"})
@XmlRootElement(name = "Świadczenia-alimentacyjne-1")
public class SwiadczeniaAlimentacyjne1 {
  // Elements are written in propOrder order, not in the order the fields are declared. Each
  // propOrder entry must equal a Java field name exactly, Polish letters included, or JAXB rejects
  // the class when the context is built.
  @XmlElement(name = "Metryczka", required = true)
  protected Metryczka metryczka;
  // required = true only marks the element in the schema. Marshalling without a Schema set does
  // not check it, and a null field is simply left out.
  @XmlElement(name = "Nagłówek", required = true)
  protected Naglowek nagłówek;
  @XmlElement(name = "Część_A", required = true)
  protected CzescA częśćA;
  @XmlElement(name = "Część_B", required = true)
  protected CzescB częśćB;
  @XmlElement(name = "Część_C", required = true)
  protected CzescC częśćC;
  @XmlElement(name = "Część_D.1", required = true)
  protected CzescD1 częśćD1;
  @XmlElement(name = "Część_D.2", required = true)
  protected CzescD2 częśćD2;
  @XmlElement(name = "Część_E", required = true)
  protected CzescE częśćE;
  @XmlElement(name = "Część_F", required = true)
  protected CzescF częśćF;
  // All five attributes are required in the schema, but a null field here is still just omitted on
  // marshal. On reading, NormalizedStringAdapter turns each tab, carriage return and line feed
  // into a space and keeps leading, trailing and repeated spaces.
  @XmlAttribute(name = "Dostawca-aplikacji", required = true)
  @XmlJavaTypeAdapter(NormalizedStringAdapter.class)
  protected String dostawcaAplikacji;
  @XmlAttribute(name = "Nazwa-aplikacji", required = true)
  @XmlJavaTypeAdapter(NormalizedStringAdapter.class)
  protected String nazwaAplikacji;
  // CollapsedStringAdapter also trims and squeezes runs of whitespace, so " 1  2 " reads back as
  // "1 2". The three version attributes below get this treatment; the two name attributes above do
  // not.
  @XmlAttribute(name = "Wersja-aplikacji", required = true)
  @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
  protected String wersjaAplikacji;
  @XmlAttribute(name = "Wersja-wymagań", required = true)
  @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
  protected String wersjaWymagań;
  @XmlAttribute(name = "Wersja-formularza", required = true)
  @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
  protected String wersjaFormularza;

  /**
   * Gets the value of the metryczka property.
   *
   * @return possible object is {@link Metryczka }
   */
  public Metryczka getMetryczka() {
    return metryczka;
  }

  /**
   * Sets the value of the metryczka property.
   *
   * @param value allowed object is {@link Metryczka }
   */
  public void setMetryczka(Metryczka value) {
    // A null argument clears the part. Because the field is what JAXB reads, the element then
    // disappears from the output.
    this.metryczka = value;
  }

  /**
   * Gets the value of the nagłówek property.
   *
   * @return possible object is {@link Naglowek }
   */
  public Naglowek getNagłówek() {
    return nagłówek;
  }

  /**
   * Sets the value of the nagłówek property.
   *
   * @param value allowed object is {@link Naglowek }
   */
  public void setNagłówek(Naglowek value) {
    this.nagłówek = value;
  }

  /**
   * Gets the value of the częśćA property.
   *
   * @return possible object is {@link CzescA }
   */
  public CzescA getCzęśćA() {
    return częśćA;
  }

  /**
   * Sets the value of the częśćA property.
   *
   * @param value allowed object is {@link CzescA }
   */
  public void setCzęśćA(CzescA value) {
    this.częśćA = value;
  }

  /**
   * Gets the value of the częśćB property.
   *
   * @return possible object is {@link CzescB }
   */
  public CzescB getCzęśćB() {
    return częśćB;
  }

  /**
   * Sets the value of the częśćB property.
   *
   * @param value allowed object is {@link CzescB }
   */
  public void setCzęśćB(CzescB value) {
    this.częśćB = value;
  }

  /**
   * Gets the value of the częśćC property.
   *
   * @return possible object is {@link CzescC }
   */
  public CzescC getCzęśćC() {
    return częśćC;
  }

  /**
   * Sets the value of the częśćC property.
   *
   * @param value allowed object is {@link CzescC }
   */
  public void setCzęśćC(CzescC value) {
    this.częśćC = value;
  }

  /**
   * Gets the value of the częśćD1 property.
   *
   * @return possible object is {@link CzescD1 }
   */
  public CzescD1 getCzęśćD1() {
    return częśćD1;
  }

  /**
   * Sets the value of the częśćD1 property.
   *
   * @param value allowed object is {@link CzescD1 }
   */
  public void setCzęśćD1(CzescD1 value) {
    this.częśćD1 = value;
  }

  /**
   * Gets the value of the częśćD2 property.
   *
   * @return possible object is {@link CzescD2 }
   */
  public CzescD2 getCzęśćD2() {
    return częśćD2;
  }

  /**
   * Sets the value of the częśćD2 property.
   *
   * @param value allowed object is {@link CzescD2 }
   */
  public void setCzęśćD2(CzescD2 value) {
    this.częśćD2 = value;
  }

  /**
   * Gets the value of the częśćE property.
   *
   * @return possible object is {@link CzescE }
   */
  public CzescE getCzęśćE() {
    return częśćE;
  }

  /**
   * Sets the value of the częśćE property.
   *
   * @param value allowed object is {@link CzescE }
   */
  public void setCzęśćE(CzescE value) {
    this.częśćE = value;
  }

  /**
   * Gets the value of the częśćF property.
   *
   * @return possible object is {@link CzescF }
   */
  public CzescF getCzęśćF() {
    return częśćF;
  }

  /**
   * Sets the value of the częśćF property.
   *
   * @param value allowed object is {@link CzescF }
   */
  public void setCzęśćF(CzescF value) {
    this.częśćF = value;
  }

  /**
   * Gets the value of the dostawcaAplikacji property.
   *
   * @return possible object is {@link String }
   */
  public String getDostawcaAplikacji() {
    return dostawcaAplikacji;
  }

  /**
   * Sets the value of the dostawcaAplikacji property.
   *
   * @param value allowed object is {@link String }
   */
  public void setDostawcaAplikacji(String value) {
    this.dostawcaAplikacji = value;
  }

  /**
   * Gets the value of the nazwaAplikacji property.
   *
   * @return possible object is {@link String }
   */
  public String getNazwaAplikacji() {
    return nazwaAplikacji;
  }

  /**
   * Sets the value of the nazwaAplikacji property.
   *
   * @param value allowed object is {@link String }
   */
  public void setNazwaAplikacji(String value) {
    this.nazwaAplikacji = value;
  }

  /**
   * Gets the value of the wersjaAplikacji property.
   *
   * @return possible object is {@link String }
   */
  public String getWersjaAplikacji() {
    return wersjaAplikacji;
  }

  /**
   * Sets the value of the wersjaAplikacji property.
   *
   * @param value allowed object is {@link String }
   */
  public void setWersjaAplikacji(String value) {
    this.wersjaAplikacji = value;
  }

  /**
   * Gets the value of the wersjaWymagań property.
   *
   * @return possible object is {@link String }
   */
  public String getWersjaWymagań() {
    // With field access, JAXB reads the field and not this getter. The default reaches Java
    // callers only, and while the field is null the attribute is absent from marshalled XML.
    if (wersjaWymagań == null)
      return "1.03";
    return wersjaWymagań;
  }

  /**
   * Sets the value of the wersjaWymagań property.
   *
   * @param value allowed object is {@link String }
   */
  public void setWersjaWymagań(String value) {
    this.wersjaWymagań = value;
  }

  /**
   * Gets the value of the wersjaFormularza property.
   *
   * @return possible object is {@link String }
   */
  public String getWersjaFormularza() {
    // Same rule as getWersjaWymagań: a null field reads as the fixed default here only. Any
    // non-null value, whether set or unmarshalled, is returned as it is.
    if (wersjaFormularza == null)
      return "1.03a";
    return wersjaFormularza;
  }

  /**
   * Sets the value of the wersjaFormularza property.
   *
   * @param value allowed object is {@link String }
   */
  public void setWersjaFormularza(String value) {
    this.wersjaFormularza = value;
  }
}

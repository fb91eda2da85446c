package pl.ixranix.alimenty.zbior;

import java.math.BigInteger;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlIDREF;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for DluznikSzczegolyType complex type.
 *
 * <p>The following schema fragment specifies the expected content contained within this class.
 *
 * <pre>
 * &lt;complexType name="DluznikSzczegolyType">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="DLUZNIK_OSOBA_ID" type="{http://www.w3.org/2001/XMLSchema}IDREF"/>
 *         &lt;element name="Rok" type="{http://www.w3.org/2001/XMLSchema}int"/>
 *         &lt;element name="Miesiac" type="{http://www.w3.org/2001/XMLSchema}int"/>
 *         &lt;element name="KWOTA_ZASADZONYCH_ALIMENTOW" type="{http://www.w3.org/2001/XMLSchema}integer"/>
 *         &lt;element name="KWOTA_ZOBOWIAZAN" type="{http://www.w3.org/2001/XMLSchema}integer"/>
 *         &lt;element name="KWOTA_WYPLACONYCH_SWIADCZEN_Z_FA" type="{http://www.w3.org/2001/XMLSchema}integer"/>
 *         &lt;element name="KWOTA_WYPLACONYCH_ZALICZEK" type="{http://www.w3.org/2001/XMLSchema}integer"/>
 *         &lt;element name="KWOTA_NALEZNOSCI_WIERZYCIELA" type="{http://www.w3.org/2001/XMLSchema}integer"/>
 *         &lt;element name="KWOTA_NALEZNOSCI_LIKWIDATORA" type="{http://www.w3.org/2001/XMLSchema}integer"/>
 *         &lt;element name="KWOTA_ZWROTY" type="{http://www.w3.org/2001/XMLSchema}integer"/>
 *         &lt;element name="KWOTA_UMORZENIA" type="{http://www.w3.org/2001/XMLSchema}integer"/>
 *         &lt;element name="KWOTA_WYGASZENIA" type="{http://www.w3.org/2001/XMLSchema}integer"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 *
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "DluznikSzczegolyType", propOrder = {
    "dluznikosobaid",
    "rok",
    "miesiac",
    "kwotazasadzonychalimentow",
    "kwotazobowiazan",
    "kwotawyplaconychswiadczenzfa",
    "kwotawyplaconychzaliczek",
    "kwotanaleznosciwierzyciela",
    "kwotanaleznoscilikwidatora",
    "kwotazwroty",
    "kwotaumorzenia",
    "kwotawygaszenia"
})
public class DluznikSzczegolyType {

    // The debtor is held as the referenced person object, not as ID text. It is required, and on
    // marshal the object must carry an @XmlID property, whose value is written here. Elements are
    // written in propOrder order, which lists field names.
    @XmlElement(name = "DLUZNIK_OSOBA_ID", required = true)
    @XmlIDREF
    @XmlSchemaType(name = "IDREF")
    protected Object dluznikosobaid;
    // Rok and Miesiac are primitive ints, so both elements are always written and can never be
    // absent. An object whose values were never set writes 0 for each. Nothing here checks that
    // the month is a calendar month or that the year is plausible.
    @XmlElement(name = "Rok")
    protected int rok;
    @XmlElement(name = "Miesiac")
    protected int miesiac;
    // The amounts are BigInteger, so they cannot overflow, and they are whole numbers only because
    // xs:integer carries no fraction. Unlike the two ints, all nine amounts are objects: a null
    // value leaves its required element out of the output instead of writing zero.
    @XmlElement(name = "KWOTA_ZASADZONYCH_ALIMENTOW", required = true)
    protected BigInteger kwotazasadzonychalimentow;
    @XmlElement(name = "KWOTA_ZOBOWIAZAN", required = true)
    protected BigInteger kwotazobowiazan;
    @XmlElement(name = "KWOTA_WYPLACONYCH_SWIADCZEN_Z_FA", required = true)
    protected BigInteger kwotawyplaconychswiadczenzfa;
    @XmlElement(name = "KWOTA_WYPLACONYCH_ZALICZEK", required = true)
    protected BigInteger kwotawyplaconychzaliczek;
    @XmlElement(name = "KWOTA_NALEZNOSCI_WIERZYCIELA", required = true)
    protected BigInteger kwotanaleznosciwierzyciela;
    @XmlElement(name = "KWOTA_NALEZNOSCI_LIKWIDATORA", required = true)
    protected BigInteger kwotanaleznoscilikwidatora;
    @XmlElement(name = "KWOTA_ZWROTY", required = true)
    protected BigInteger kwotazwroty;
    @XmlElement(name = "KWOTA_UMORZENIA", required = true)
    protected BigInteger kwotaumorzenia;
    @XmlElement(name = "KWOTA_WYGASZENIA", required = true)
    protected BigInteger kwotawygaszenia;

    /**
     * Gets the value of the dluznikosobaid property.
     *
     * @return
     *     possible object is
     *     {@link Object }
     *
     */
    public Object getDLUZNIKOSOBAID() {
        return dluznikosobaid;
    }

    /**
     * Sets the value of the dluznikosobaid property.
     *
     * @param value
     *     allowed object is
     *     {@link Object }
     *
     */
    public void setDLUZNIKOSOBAID(Object value) {
        this.dluznikosobaid = value;
    }

    /**
     * Gets the value of the rok property.
     *
     */
    public int getRok() {
        return rok;
    }

    /**
     * Sets the value of the rok property.
     *
     */
    public void setRok(int value) {
        // Any int is stored as given, including zero or a negative year. The setter does no range
        // check.
        this.rok = value;
    }

    /**
     * Gets the value of the miesiac property.
     *
     */
    public int getMiesiac() {
        return miesiac;
    }

    /**
     * Sets the value of the miesiac property.
     *
     */
    public void setMiesiac(int value) {
        // Any int is stored as given, so 0 or 13 is accepted and written unchanged.
        this.miesiac = value;
    }

    /**
     * Gets the value of the kwotazasadzonychalimentow property.
     *
     * @return
     *     possible object is
     *     {@link BigInteger }
     *
     */
    public BigInteger getKWOTAZASADZONYCHALIMENTOW() {
        return kwotazasadzonychalimentow;
    }

    /**
     * Sets the value of the kwotazasadzonychalimentow property.
     *
     * @param value
     *     allowed object is
     *     {@link BigInteger }
     *
     */
    public void setKWOTAZASADZONYCHALIMENTOW(BigInteger value) {
        // Null is accepted here as for every amount setter, and it drops the element from the
        // output.
        this.kwotazasadzonychalimentow = value;
    }

    /**
     * Gets the value of the kwotazobowiazan property.
     *
     * @return
     *     possible object is
     *     {@link BigInteger }
     *
     */
    public BigInteger getKWOTAZOBOWIAZAN() {
        return kwotazobowiazan;
    }

    /**
     * Sets the value of the kwotazobowiazan property.
     *
     * @param value
     *     allowed object is
     *     {@link BigInteger }
     *
     */
    public void setKWOTAZOBOWIAZAN(BigInteger value) {
        this.kwotazobowiazan = value;
    }

    /**
     * Gets the value of the kwotawyplaconychswiadczenzfa property.
     *
     * @return
     *     possible object is
     *     {@link BigInteger }
     *
     */
    public BigInteger getKWOTAWYPLACONYCHSWIADCZENZFA() {
        return kwotawyplaconychswiadczenzfa;
    }

    /**
     * Sets the value of the kwotawyplaconychswiadczenzfa property.
     *
     * @param value
     *     allowed object is
     *     {@link BigInteger }
     *
     */
    public void setKWOTAWYPLACONYCHSWIADCZENZFA(BigInteger value) {
        this.kwotawyplaconychswiadczenzfa = value;
    }

    /**
     * Gets the value of the kwotawyplaconychzaliczek property.
     *
     * @return
     *     possible object is
     *     {@link BigInteger }
     *
     */
    public BigInteger getKWOTAWYPLACONYCHZALICZEK() {
        return kwotawyplaconychzaliczek;
    }

    /**
     * Sets the value of the kwotawyplaconychzaliczek property.
     *
     * @param value
     *     allowed object is
     *     {@link BigInteger }
     *
     */
    public void setKWOTAWYPLACONYCHZALICZEK(BigInteger value) {
        this.kwotawyplaconychzaliczek = value;
    }

    /**
     * Gets the value of the kwotanaleznosciwierzyciela property.
     *
     * @return
     *     possible object is
     *     {@link BigInteger }
     *
     */
    public BigInteger getKWOTANALEZNOSCIWIERZYCIELA() {
        return kwotanaleznosciwierzyciela;
    }

    /**
     * Sets the value of the kwotanaleznosciwierzyciela property.
     *
     * @param value
     *     allowed object is
     *     {@link BigInteger }
     *
     */
    public void setKWOTANALEZNOSCIWIERZYCIELA(BigInteger value) {
        this.kwotanaleznosciwierzyciela = value;
    }

    /**
     * Gets the value of the kwotanaleznoscilikwidatora property.
     *
     * @return
     *     possible object is
     *     {@link BigInteger }
     *
     */
    public BigInteger getKWOTANALEZNOSCILIKWIDATORA() {
        return kwotanaleznoscilikwidatora;
    }

    /**
     * Sets the value of the kwotanaleznoscilikwidatora property.
     *
     * @param value
     *     allowed object is
     *     {@link BigInteger }
     *
     */
    public void setKWOTANALEZNOSCILIKWIDATORA(BigInteger value) {
        this.kwotanaleznoscilikwidatora = value;
    }

    /**
     * Gets the value of the kwotazwroty property.
     *
     * @return
     *     possible object is
     *     {@link BigInteger }
     *
     */
    public BigInteger getKWOTAZWROTY() {
        return kwotazwroty;
    }

    /**
     * Sets the value of the kwotazwroty property.
     *
     * @param value
     *     allowed object is
     *     {@link BigInteger }
     *
     */
    public void setKWOTAZWROTY(BigInteger value) {
        this.kwotazwroty = value;
    }

    /**
     * Gets the value of the kwotaumorzenia property.
     *
     * @return
     *     possible object is
     *     {@link BigInteger }
     *
     */
    public BigInteger getKWOTAUMORZENIA() {
        return kwotaumorzenia;
    }

    /**
     * Sets the value of the kwotaumorzenia property.
     *
     * @param value
     *     allowed object is
     *     {@link BigInteger }
     *
     */
    public void setKWOTAUMORZENIA(BigInteger value) {
        this.kwotaumorzenia = value;
    }

    /**
     * Gets the value of the kwotawygaszenia property.
     *
     * @return
     *     possible object is
     *     {@link BigInteger }
     *
     */
    public BigInteger getKWOTAWYGASZENIA() {
        return kwotawygaszenia;
    }

    /**
     * Sets the value of the kwotawygaszenia property.
     *
     * @param value
     *     allowed object is
     *     {@link BigInteger }
     *
     */
    public void setKWOTAWYGASZENIA(BigInteger value) {
        this.kwotawygaszenia = value;
    }

}

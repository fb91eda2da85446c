package pl.ixranix.alimenty.zbior;

import java.math.BigInteger;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlID;
import javax.xml.bind.annotation.XmlIDREF;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.adapters.CollapsedStringAdapter;
import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

/**
 * Family income record written in propOrder sequence. Its iddochodrodziny is an XML ID, so
 * DochodOsoby entries can point at it through their ID_DOCHOD_RODZINY element.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Dochod-Rodziny", propOrder = {
    "iddochodrodziny",
    "idwniosek",
    "iddecyzja",
    "idrodzina",
    "rokDochodu",
    "kwotaDochoduRocznegoBrutto",
    "kwotaAlimentowSwiadczonych",
    "kwotaOplatZaPlacowki",
    "kwotaDochoduUtraconego",
    "kwotaDochoduUzyskanego",
    "kwotaMiesiecznegoDochodu"
})
public class DochodRodziny {

    // Must be unique among all IDs in one document and be a valid XML name, because the IDREF
    // fields of other records resolve against it. Whitespace around it is collapsed on input.
    @XmlElement(name = "ID_DOCHOD_RODZINY", required = true)
    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
    @XmlID
    @XmlSchemaType(name = "ID")
    protected String iddochodrodziny;
    // Optional references; null leaves the element out. On input each resolves to the object in
    // the same document with a matching @XmlID, and on output the referenced object must have one.
    @XmlElement(name = "ID_WNIOSEK")
    @XmlIDREF
    @XmlSchemaType(name = "IDREF")
    protected Object idwniosek;
    @XmlElement(name = "ID_DECYZJA")
    @XmlIDREF
    @XmlSchemaType(name = "IDREF")
    protected Object iddecyzja;
    // Required by the schema, but the setter accepts null and nothing here checks it.
    @XmlElement(name = "ID_RODZINA", required = true)
    @XmlIDREF
    @XmlSchemaType(name = "IDREF")
    protected Object idrodzina;
    // Primitive, so always written; a missing element reads back as 0.
    @XmlElement(name = "Rok-Dochodu")
    protected int rokDochodu;
    // All amounts below are BigInteger: whole units only, no fraction and no overflow.
    @XmlElement(name = "Kwota-Dochodu-Rocznego-Brutto", required = true)
    protected BigInteger kwotaDochoduRocznegoBrutto;
    @XmlElement(name = "Kwota-Alimentow-Swiadczonych", required = true)
    protected BigInteger kwotaAlimentowSwiadczonych;
    @XmlElement(name = "Kwota-Oplat-Za-Placowki", required = true)
    protected BigInteger kwotaOplatZaPlacowki;
    @XmlElement(name = "Kwota-Dochodu-Utraconego", required = true)
    protected BigInteger kwotaDochoduUtraconego;
    @XmlElement(name = "Kwota-Dochodu-Uzyskanego", required = true)
    protected BigInteger kwotaDochoduUzyskanego;
    // Stored as given; nothing in this class computes it from the yearly amounts above.
    @XmlElement(name = "Kwota-Miesiecznego-Dochodu", required = true)
    protected BigInteger kwotaMiesiecznegoDochodu;

    /**
     * Pobiera wartość pola iddochodrodziny.
     *
     * @return possible object is {@link String }
     *
     */
    public String getIDDOCHODRODZINY() {
        return iddochodrodziny;
    }

    /**
     * Ustawia wartość pola iddochodrodziny.
     *
     * @param value allowed object is {@link String }
     *
     */
    public void setIDDOCHODRODZINY(String value) {
        this.iddochodrodziny = value;
    }

    /**
     * Pobiera wartość pola idwniosek.
     *
     * @return possible object is {@link Object }
     *
     */
    public Object getIDWNIOSEK() {
        return idwniosek;
    }

    /**
     * Ustawia wartość pola idwniosek.
     *
     * @param value allowed object is {@link Object }
     *
     */
    public void setIDWNIOSEK(Object value) {
        this.idwniosek = value;
    }

    /**
     * Pobiera wartość pola iddecyzja.
     *
     * @return possible object is {@link Object }
     *
     */
    public Object getIDDECYZJA() {
        return iddecyzja;
    }

    /**
     * Ustawia wartość pola iddecyzja.
     *
     * @param value allowed object is {@link Object }
     *
     */
    public void setIDDECYZJA(Object value) {
        this.iddecyzja = value;
    }

    /**
     * Pobiera wartość pola idrodzina.
     *
     * @return possible object is {@link Object }
     *
     */
    public Object getIDRODZINA() {
        return idrodzina;
    }

    /**
     * Ustawia wartość pola idrodzina.
     *
     * @param value allowed object is {@link Object }
     *
     */
    public void setIDRODZINA(Object value) {
        this.idrodzina = value;
    }

    /**
     * Pobiera wartość pola rokDochodu.
     *
     */
    public int getRokDochodu() {
        return rokDochodu;
    }

    /**
     * Ustawia wartość pola rokDochodu.
     *
     */
    public void setRokDochodu(int value) {
        this.rokDochodu = value;
    }

    /**
     * Pobiera wartość pola kwotaDochoduRocznegoBrutto.
     *
     * @return possible object is {@link BigInteger }
     *
     */
    public BigInteger getKwotaDochoduRocznegoBrutto() {
        return kwotaDochoduRocznegoBrutto;
    }

    /**
     * Ustawia wartość pola kwotaDochoduRocznegoBrutto.
     *
     * @param value allowed object is {@link BigInteger }
     *
     */
    public void setKwotaDochoduRocznegoBrutto(BigInteger value) {
        this.kwotaDochoduRocznegoBrutto = value;
    }

    /**
     * Pobiera wartość pola kwotaAlimentowSwiadczonych.
     *
     * @return possible object is {@link BigInteger }
     *
     */
    public BigInteger getKwotaAlimentowSwiadczonych() {
        return kwotaAlimentowSwiadczonych;
    }

    /**
     * Ustawia wartość pola kwotaAlimentowSwiadczonych.
     *
     * @param value allowed object is {@link BigInteger }
     *
     */
    public void setKwotaAlimentowSwiadczonych(BigInteger value) {
        this.kwotaAlimentowSwiadczonych = value;
    }

    /**
     * Pobiera wartość pola kwotaOplatZaPlacowki.
     *
     * @return possible object is {@link BigInteger }
     *
     */
    public BigInteger getKwotaOplatZaPlacowki() {
        return kwotaOplatZaPlacowki;
    }

    /**
     * Ustawia wartość pola kwotaOplatZaPlacowki.
     *
     * @param value allowed object is {@link BigInteger }
     *
     */
    public void setKwotaOplatZaPlacowki(BigInteger value) {
        this.kwotaOplatZaPlacowki = value;
    }

    /**
     * Pobiera wartość pola kwotaDochoduUtraconego.
     *
     * @return possible object is {@link BigInteger }
     *
     */
    public BigInteger getKwotaDochoduUtraconego() {
        return kwotaDochoduUtraconego;
    }

    /**
     * Ustawia wartość pola kwotaDochoduUtraconego.
     *
     * @param value allowed object is {@link BigInteger }
     *
     */
    public void setKwotaDochoduUtraconego(BigInteger value) {
        this.kwotaDochoduUtraconego = value;
    }

    /**
     * Pobiera wartość pola kwotaDochoduUzyskanego.
     *
     * @return possible object is {@link BigInteger }
     *
     */
    public BigInteger getKwotaDochoduUzyskanego() {
        return kwotaDochoduUzyskanego;
    }

    /**
     * Ustawia wartość pola kwotaDochoduUzyskanego.
     *
     * @param value allowed object is {@link BigInteger }
     *
     */
    public void setKwotaDochoduUzyskanego(BigInteger value) {
        this.kwotaDochoduUzyskanego = value;
    }

    /**
     * Pobiera wartość pola kwotaMiesiecznegoDochodu.
     *
     * @return possible object is {@link BigInteger }
     *
     */
    public BigInteger getKwotaMiesiecznegoDochodu() {
        return kwotaMiesiecznegoDochodu;
    }

    /**
     * Ustawia wartość pola kwotaMiesiecznegoDochodu.
     *
     * @param value allowed object is {@link BigInteger }
     *
     */
    public void setKwotaMiesiecznegoDochodu(BigInteger value) {
        this.kwotaMiesiecznegoDochodu = value;
    }

}

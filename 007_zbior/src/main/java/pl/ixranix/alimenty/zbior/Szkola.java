package pl.ixranix.alimenty.zbior;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlID;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.adapters.CollapsedStringAdapter;
import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

/**
 * An empty propOrder maps this type to an xs:all group, so its elements are not bound to a fixed
 * sequence. A new field needs no propOrder entry.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Szkola", propOrder = {

})
public class Szkola {

    // This ID shares one document-wide namespace with the other @XmlID fields. An ID_SZKOLA
    // reference elsewhere resolves to this Szkola when the two values match.
    @XmlElement(name = "ID_SZKOLA", required = true)
    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
    @XmlID
    @XmlSchemaType(name = "ID")
    protected String idszkola;
    @XmlElement(name = "KOD_RODZAJU_SZKOLY", required = true)
    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
    protected String kodrodzajuszkoly;
    // Nazwa_Szkoly has no whitespace adapter, so the name is kept exactly as read, spaces
    // included.
    @XmlElement(name = "Nazwa_Szkoly")
    protected String nazwaSzkoly;
    @XmlElement(name = "Adres-Siedziby-Szkoly")
    protected Adres adresSiedzibySzkoly;

    /**
     * Pobiera wartość właściwości idszkola.
     * 
     */
    public String getIDSZKOLA() {
        return idszkola;
    }

    /**
     * Ustawia wartość właściwości idszkola.
     * 
     */
    public void setIDSZKOLA(String value) {
        this.idszkola = value;
    }

    /**
     * Pobiera wartość właściwości kodrodzajuszkoly.
     * 
     */
    public String getKODRODZAJUSZKOLY() {
        return kodrodzajuszkoly;
    }

    /**
     * Ustawia wartość właściwości kodrodzajuszkoly.
     * 
     */
    public void setKODRODZAJUSZKOLY(String value) {
        this.kodrodzajuszkoly = value;
    }

    /**
     * Pobiera wartość właściwości nazwaSzkoly.
     * 
     */
    public String getNazwaSzkoly() {
        return nazwaSzkoly;
    }

    /**
     * Ustawia wartość właściwości nazwaSzkoly.
     * 
     */
    public void setNazwaSzkoly(String value) {
        this.nazwaSzkoly = value;
    }

    /**
     * Pobiera wartość właściwości adresSiedzibySzkoly.
     * 
     * @return
     *     possible object is
     *     {@link Adres }
     *     
     */
    public Adres getAdresSiedzibySzkoly() {
        return adresSiedzibySzkoly;
    }

    /**
     * Ustawia wartość właściwości adresSiedzibySzkoly.
     * 
     * @param value
     *     allowed object is
     *     {@link Adres }
     *     
     */
    public void setAdresSiedzibySzkoly(Adres value) {
        this.adresSiedzibySzkoly = value;
    }

}

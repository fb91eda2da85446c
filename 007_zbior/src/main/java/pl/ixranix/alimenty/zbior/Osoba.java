/*
 * Maps the named type Osoba: a reference to a person record, the name, optional identifiers and
 * optional addresses, written in propOrder order. JAXB accesses every field directly, so the XML
 * names come from the annotations and not from the upper-case getter names.
 */
package pl.ixranix.alimenty.zbior;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlIDREF;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.adapters.CollapsedStringAdapter;
import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

/**
 * Dane identyfikacyjne i adresowe osoby (element Osoba w Osoby). ID_OSOBA wskazuje osobę z
 * Osoby-Dane-Podstawowe. Z dwóch adresów zapisuje się jeden: zameldowania albo zamieszkania.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Osoba", propOrder = {
    "idosoba",
    "imie",
    "nazwisko",
    "pesel",
    "numerIdentyfikacyjnyObcokrajowca",
    "adresZameldowania",
    "adresZamieszkania"
})
public class Osoba {

    // @XmlIDREF stores the referenced object, not a string. On reading, JAXB resolves the ID text
    // to the object in the same document whose @XmlID matches. On writing, it emits that object's
    // ID, so the object set here must expose an @XmlID.
    @XmlElement(name = "ID_OSOBA", required = true)
    @XmlIDREF
    @XmlSchemaType(name = "IDREF")
    protected Object idosoba;
    @XmlElement(name = "Imie", required = true)
    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
    protected String imie;
    @XmlElement(name = "Nazwisko", required = true)
    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
    protected String nazwisko;
    // PESEL and the foreign identifier are independent optional fields. Each one that is null is
    // left out, and the class does not require either of them.
    @XmlElement(name = "PESEL")
    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
    protected String pesel;
    @XmlElement(name = "Numer-Identyfikacyjny-Obcokrajowca")
    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
    protected String numerIdentyfikacyjnyObcokrajowca;
    // Both addresses reuse Adres, and which one is set is up to the caller, since this class
    // writes whichever is non-null.
    @XmlElement(name = "Adres-Zameldowania")
    protected Adres adresZameldowania;
    @XmlElement(name = "Adres-Zamieszkania")
    protected Adres adresZamieszkania;

    public Object getIDOSOBA() {
        return idosoba;
    }

    public void setIDOSOBA(Object value) {
        this.idosoba = value;
    }

    public String getImie() {
        return imie;
    }

    public void setImie(String value) {
        this.imie = value;
    }

    public String getNazwisko() {
        return nazwisko;
    }

    public void setNazwisko(String value) {
        this.nazwisko = value;
    }

    public String getPESEL() {
        return pesel;
    }

    public void setPESEL(String value) {
        this.pesel = value;
    }

    public String getNumerIdentyfikacyjnyObcokrajowca() {
        return numerIdentyfikacyjnyObcokrajowca;
    }

    public void setNumerIdentyfikacyjnyObcokrajowca(String value) {
        this.numerIdentyfikacyjnyObcokrajowca = value;
    }

    public Adres getAdresZameldowania() {
        return adresZameldowania;
    }

    public void setAdresZameldowania(Adres value) {
        this.adresZameldowania = value;
    }

    public Adres getAdresZamieszkania() {
        return adresZamieszkania;
    }

    public void setAdresZamieszkania(Adres value) {
        this.adresZamieszkania = value;
    }
}

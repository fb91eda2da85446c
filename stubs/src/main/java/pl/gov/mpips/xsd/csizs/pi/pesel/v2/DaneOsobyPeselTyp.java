// Stand-in written from the callers for the generated JAX-WS/JAXB client (XML types) of the public CSIZS/Empatia "pi" service pesel.v2: a person as the registry shares it, as the service pages show it.
package pl.gov.mpips.xsd.csizs.pi.pesel.v2;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

import lombok.Data;

@Data
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "DaneOsobyPeselTyp", propOrder = {"pesel", "imie1", "imie2", "nazwisko", "dataUrodzenia", "miejsceUrodzenia",
        "plec", "obywatelstwo", "seriaNrDokumentu", "miejscowosc", "ulica", "nrDomu", "nrLokalu", "kodPocztowy", "dataZgonu"})
public class DaneOsobyPeselTyp implements Serializable {
    @XmlElement(name = "Pesel")
    protected String pesel;
    @XmlElement(name = "Imie1")
    protected String imie1;
    @XmlElement(name = "Imie2")
    protected String imie2;
    @XmlElement(name = "Nazwisko")
    protected String nazwisko;
    @XmlElement(name = "DataUrodzenia")
    @XmlJavaTypeAdapter(pl.gov.mpips.xsd.csizs.pi.JodaLocalDateAdapter.class)
    protected org.joda.time.LocalDate dataUrodzenia;
    @XmlElement(name = "MiejsceUrodzenia")
    protected String miejsceUrodzenia;
    @XmlElement(name = "Plec")
    protected String plec;
    @XmlElement(name = "Obywatelstwo")
    protected String obywatelstwo;
    @XmlElement(name = "SeriaNrDokumentu")
    protected String seriaNrDokumentu;
    @XmlElement(name = "Miejscowosc")
    protected String miejscowosc;
    @XmlElement(name = "Ulica")
    protected String ulica;
    @XmlElement(name = "NrDomu")
    protected String nrDomu;
    @XmlElement(name = "NrLokalu")
    protected String nrLokalu;
    @XmlElement(name = "KodPocztowy")
    protected String kodPocztowy;
    @XmlElement(name = "DataZgonu")
    @XmlJavaTypeAdapter(pl.gov.mpips.xsd.csizs.pi.JodaLocalDateAdapter.class)
    protected org.joda.time.LocalDate dataZgonu;
}

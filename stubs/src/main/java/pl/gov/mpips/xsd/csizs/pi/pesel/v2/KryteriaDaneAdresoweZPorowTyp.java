// Stand-in written from the callers for the generated JAX-WS/JAXB client (XML types) of the public CSIZS/Empatia "pi" service pesel.v2.
package pl.gov.mpips.xsd.csizs.pi.pesel.v2;

import java.io.Serializable;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Holds the same five address parts as KryteriaDaneAdresoweTyp, but each is wrapped in its own
 * operation type, and ZakresWyszukiwaniaEnumTyp is written last instead of first.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "KryteriaDaneAdresoweZPorowTyp", propOrder = {"miejscowosc", "ulica", "kodPocztowy", "nrDomu", "nrLokalu", "zakresWyszukiwania"})
public class KryteriaDaneAdresoweZPorowTyp implements Serializable {

    @XmlElement(name = "Miejscowosc")
    protected MiejscowoscOperacjaTyp miejscowosc;
    @XmlElement(name = "Ulica")
    protected UlicaOperacjaTyp ulica;
    @XmlElement(name = "KodPocztowy")
    protected KodPocztowyOperacjaTyp kodPocztowy;
    @XmlElement(name = "NrDomu")
    protected NrBudynkuOperacjaTyp nrDomu;
    @XmlElement(name = "NrLokalu")
    protected NrLokaluOperacjaTyp nrLokalu;
    @XmlElement(name = "ZakresWyszukiwania")
    protected ZakresWyszukiwaniaEnumTyp zakresWyszukiwania;

    public MiejscowoscOperacjaTyp getMiejscowosc() {
        return miejscowosc;
    }

    public void setMiejscowosc(MiejscowoscOperacjaTyp value) {
        this.miejscowosc = value;
    }

    public UlicaOperacjaTyp getUlica() {
        return ulica;
    }

    public void setUlica(UlicaOperacjaTyp value) {
        this.ulica = value;
    }

    public KodPocztowyOperacjaTyp getKodPocztowy() {
        return kodPocztowy;
    }

    public void setKodPocztowy(KodPocztowyOperacjaTyp value) {
        this.kodPocztowy = value;
    }

    public NrBudynkuOperacjaTyp getNrDomu() {
        return nrDomu;
    }

    public void setNrDomu(NrBudynkuOperacjaTyp value) {
        this.nrDomu = value;
    }

    public NrLokaluOperacjaTyp getNrLokalu() {
        return nrLokalu;
    }

    public void setNrLokalu(NrLokaluOperacjaTyp value) {
        this.nrLokalu = value;
    }

    public ZakresWyszukiwaniaEnumTyp getZakresWyszukiwania() {
        return zakresWyszukiwania;
    }

    public void setZakresWyszukiwania(ZakresWyszukiwaniaEnumTyp value) {
        this.zakresWyszukiwania = value;
    }
}

// Stand-in written from the callers for the generated JAX-WS/JAXB client (XML types) of the public CSIZS/Empatia "pi" service mkm.v2.
package pl.gov.mpips.xsd.csizs.pi.mkm.v2;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "WiadomoscWysTyp", propOrder = {"odbiorca", "wymagaUrzPotw", "zalaczniki", "wiadPrzekierowana", "rodzajDok", "idKorelacji", "nrDokPowiaz", "nadawca", "obszarZSkod", "nrDokumentu", "wiadomosc"})
public class WiadomoscWysTyp implements Serializable {

    @XmlElement(name = "Odbiorca")
    protected String odbiorca;
    @XmlElement(name = "WymagaUrzPotw")
    protected Boolean wymagaUrzPotw;
    @XmlElement(name = "Zalaczniki")
    protected List<pl.gov.mpips.xsd.csizs.pi.mkm.v2.ZalacznikWiadomosciTyp> zalaczniki;
    @XmlElement(name = "WiadPrzekierowana")
    protected WiadomoscPrzekierTyp wiadPrzekierowana;
    @XmlElement(name = "RodzajDok")
    protected Long rodzajDok;
    @XmlElement(name = "IdKorelacji")
    protected String idKorelacji;
    @XmlElement(name = "NrDokPowiaz")
    protected String nrDokPowiaz;
    @XmlElement(name = "Nadawca")
    protected String nadawca;
    @XmlElement(name = "ObszarZSkod")
    protected Long obszarZSkod;
    @XmlElement(name = "NrDokumentu")
    protected String nrDokumentu;
    @XmlElement(name = "Wiadomosc")
    protected byte[] wiadomosc;

    public String getOdbiorca() {
        return odbiorca;
    }

    public void setOdbiorca(String value) {
        this.odbiorca = value;
    }

    public Boolean isWymagaUrzPotw() {
        return wymagaUrzPotw;
    }

    public void setWymagaUrzPotw(Boolean value) {
        this.wymagaUrzPotw = value;
    }

    public List<pl.gov.mpips.xsd.csizs.pi.mkm.v2.ZalacznikWiadomosciTyp> getZalaczniki() {
        if (zalaczniki == null) {
            zalaczniki = new ArrayList<>();
        }
        return this.zalaczniki;
    }

    public WiadomoscPrzekierTyp getWiadPrzekierowana() {
        return wiadPrzekierowana;
    }

    public void setWiadPrzekierowana(WiadomoscPrzekierTyp value) {
        this.wiadPrzekierowana = value;
    }

    public Long getRodzajDok() {
        return rodzajDok;
    }

    public void setRodzajDok(Long value) {
        this.rodzajDok = value;
    }

    public String getIdKorelacji() {
        return idKorelacji;
    }

    public void setIdKorelacji(String value) {
        this.idKorelacji = value;
    }

    public String getNrDokPowiaz() {
        return nrDokPowiaz;
    }

    public void setNrDokPowiaz(String value) {
        this.nrDokPowiaz = value;
    }

    public String getNadawca() {
        return nadawca;
    }

    public void setNadawca(String value) {
        this.nadawca = value;
    }

    public Long getObszarZSkod() {
        return obszarZSkod;
    }

    public void setObszarZSkod(Long value) {
        this.obszarZSkod = value;
    }

    public String getNrDokumentu() {
        return nrDokumentu;
    }

    public void setNrDokumentu(String value) {
        this.nrDokumentu = value;
    }

    public byte[] getWiadomosc() {
        return wiadomosc;
    }

    public void setWiadomosc(byte[] value) {
        this.wiadomosc = value;
    }
}

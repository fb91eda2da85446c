// Stand-in written from the callers for the generated JAX-WS/JAXB client (XML types) of the public CSIZS/Empatia "pi" service mkm.v2.
package pl.gov.mpips.xsd.csizs.pi.mkm.v2;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "WiadomoscPrzekierTyp", propOrder = {"daneDodatkoweNadawcy", "doreczenieOdp", "idKorelacji", "nadawca", "idWiadomosci", "odbiorca", "nrDokPowiaz", "nrDokumentu", "obszarZSkod", "rodzajDok", "wymagaUrzPotw", "wiadomosc", "zalaczniki", "statusWiadom", "dataWiadomosci"})
public class WiadomoscPrzekierTyp implements Serializable {

    @XmlElement(name = "DaneDodatkoweNadawcy")
    protected DaneDodatkoweAdresataTyp daneDodatkoweNadawcy;
    @XmlElement(name = "DoreczenieOdp")
    protected Long doreczenieOdp;
    @XmlElement(name = "IdKorelacji")
    protected String idKorelacji;
    @XmlElement(name = "Nadawca")
    protected String nadawca;
    @XmlElement(name = "IdWiadomosci")
    protected Long idWiadomosci;
    @XmlElement(name = "Odbiorca")
    protected String odbiorca;
    @XmlElement(name = "NrDokPowiaz")
    protected String nrDokPowiaz;
    @XmlElement(name = "NrDokumentu")
    protected String nrDokumentu;
    @XmlElement(name = "ObszarZSkod")
    protected Long obszarZSkod;
    @XmlElement(name = "RodzajDok")
    protected Long rodzajDok;
    @XmlElement(name = "WymagaUrzPotw")
    protected Boolean wymagaUrzPotw;
    @XmlElement(name = "Wiadomosc")
    protected byte[] wiadomosc;
    @XmlElement(name = "Zalaczniki")
    protected List<pl.gov.mpips.xsd.csizs.pi.mkm.v2.ZalacznikWiadomosciTyp> zalaczniki;
    @XmlElement(name = "StatusWiadom")
    protected StatusWiadomosciEnumTyp statusWiadom;
    @XmlElement(name = "DataWiadomosci")
    @XmlJavaTypeAdapter(pl.gov.mpips.xsd.csizs.pi.JodaLocalDateTimeAdapter.class)
    protected org.joda.time.LocalDateTime dataWiadomosci;

    public DaneDodatkoweAdresataTyp getDaneDodatkoweNadawcy() {
        return daneDodatkoweNadawcy;
    }

    public void setDaneDodatkoweNadawcy(DaneDodatkoweAdresataTyp value) {
        this.daneDodatkoweNadawcy = value;
    }

    public Long getDoreczenieOdp() {
        return doreczenieOdp;
    }

    public void setDoreczenieOdp(Long value) {
        this.doreczenieOdp = value;
    }

    public String getIdKorelacji() {
        return idKorelacji;
    }

    public void setIdKorelacji(String value) {
        this.idKorelacji = value;
    }

    public String getNadawca() {
        return nadawca;
    }

    public void setNadawca(String value) {
        this.nadawca = value;
    }

    public Long getIdWiadomosci() {
        return idWiadomosci;
    }

    public void setIdWiadomosci(Long value) {
        this.idWiadomosci = value;
    }

    public String getOdbiorca() {
        return odbiorca;
    }

    public void setOdbiorca(String value) {
        this.odbiorca = value;
    }

    public String getNrDokPowiaz() {
        return nrDokPowiaz;
    }

    public void setNrDokPowiaz(String value) {
        this.nrDokPowiaz = value;
    }

    public String getNrDokumentu() {
        return nrDokumentu;
    }

    public void setNrDokumentu(String value) {
        this.nrDokumentu = value;
    }

    public Long getObszarZSkod() {
        return obszarZSkod;
    }

    public void setObszarZSkod(Long value) {
        this.obszarZSkod = value;
    }

    public Long getRodzajDok() {
        return rodzajDok;
    }

    public void setRodzajDok(Long value) {
        this.rodzajDok = value;
    }

    public Boolean isWymagaUrzPotw() {
        return wymagaUrzPotw;
    }

    public void setWymagaUrzPotw(Boolean value) {
        this.wymagaUrzPotw = value;
    }

    public byte[] getWiadomosc() {
        return wiadomosc;
    }

    public void setWiadomosc(byte[] value) {
        this.wiadomosc = value;
    }

    public List<pl.gov.mpips.xsd.csizs.pi.mkm.v2.ZalacznikWiadomosciTyp> getZalaczniki() {
        if (zalaczniki == null) {
            zalaczniki = new ArrayList<>();
        }
        return this.zalaczniki;
    }

    public StatusWiadomosciEnumTyp getStatusWiadom() {
        return statusWiadom;
    }

    public void setStatusWiadom(StatusWiadomosciEnumTyp value) {
        this.statusWiadom = value;
    }

    public org.joda.time.LocalDateTime getDataWiadomosci() {
        return dataWiadomosci;
    }

    public void setDataWiadomosci(org.joda.time.LocalDateTime value) {
        this.dataWiadomosci = value;
    }
}

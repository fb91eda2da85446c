// Stand-in written from the callers for the generated JAX-WS/JAXB client (XML types) of the public CSIZS/Empatia "pi" service mkm.v2.
package pl.gov.mpips.xsd.csizs.pi.mkm.v2;

import java.io.Serializable;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "PotwierdzenieOdebrTyp", propOrder = {"idKorelacji", "wiadomosc", "doreczenieOdp", "dataWiadomosci", "nadawca", "odbiorca", "idWiadomosci", "nrDokPowiaz", "nrDokumentu", "obszarZSkod", "rodzajDok", "idWiadPotwierdzanej", "daneDodatkoweNadawcy", "statusWiadomosci", "typPotwierdzenia"})
public class PotwierdzenieOdebrTyp implements Serializable {

    @XmlElement(name = "IdKorelacji")
    protected String idKorelacji;
    @XmlElement(name = "Wiadomosc")
    protected byte[] wiadomosc;
    @XmlElement(name = "DoreczenieOdp")
    protected Long doreczenieOdp;
    @XmlElement(name = "DataWiadomosci")
    @XmlJavaTypeAdapter(pl.gov.mpips.xsd.csizs.pi.JodaLocalDateTimeAdapter.class)
    protected org.joda.time.LocalDateTime dataWiadomosci;
    @XmlElement(name = "Nadawca")
    protected String nadawca;
    @XmlElement(name = "Odbiorca")
    protected String odbiorca;
    @XmlElement(name = "IdWiadomosci")
    protected Long idWiadomosci;
    @XmlElement(name = "NrDokPowiaz")
    protected String nrDokPowiaz;
    @XmlElement(name = "NrDokumentu")
    protected String nrDokumentu;
    @XmlElement(name = "ObszarZSkod")
    protected Long obszarZSkod;
    @XmlElement(name = "RodzajDok")
    protected Long rodzajDok;
    @XmlElement(name = "IdWiadPotwierdzanej")
    protected Long idWiadPotwierdzanej;
    @XmlElement(name = "DaneDodatkoweNadawcy")
    protected DaneDodatkoweAdresataTyp daneDodatkoweNadawcy;
    @XmlElement(name = "StatusWiadomosci")
    protected pl.gov.mpips.xsd.csizs.pi.mkm.v2.StatusWiadomosciEnumTyp statusWiadomosci;
    @XmlElement(name = "TypPotwierdzenia")
    protected String typPotwierdzenia;

    public String getIdKorelacji() {
        return idKorelacji;
    }

    public void setIdKorelacji(String value) {
        this.idKorelacji = value;
    }

    public byte[] getWiadomosc() {
        return wiadomosc;
    }

    public void setWiadomosc(byte[] value) {
        this.wiadomosc = value;
    }

    public Long getDoreczenieOdp() {
        return doreczenieOdp;
    }

    public void setDoreczenieOdp(Long value) {
        this.doreczenieOdp = value;
    }

    public org.joda.time.LocalDateTime getDataWiadomosci() {
        return dataWiadomosci;
    }

    public void setDataWiadomosci(org.joda.time.LocalDateTime value) {
        this.dataWiadomosci = value;
    }

    public String getNadawca() {
        return nadawca;
    }

    public void setNadawca(String value) {
        this.nadawca = value;
    }

    public String getOdbiorca() {
        return odbiorca;
    }

    public void setOdbiorca(String value) {
        this.odbiorca = value;
    }

    public Long getIdWiadomosci() {
        return idWiadomosci;
    }

    public void setIdWiadomosci(Long value) {
        this.idWiadomosci = value;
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

    public Long getIdWiadPotwierdzanej() {
        return idWiadPotwierdzanej;
    }

    public void setIdWiadPotwierdzanej(Long value) {
        this.idWiadPotwierdzanej = value;
    }

    public DaneDodatkoweAdresataTyp getDaneDodatkoweNadawcy() {
        return daneDodatkoweNadawcy;
    }

    public void setDaneDodatkoweNadawcy(DaneDodatkoweAdresataTyp value) {
        this.daneDodatkoweNadawcy = value;
    }

    public pl.gov.mpips.xsd.csizs.pi.mkm.v2.StatusWiadomosciEnumTyp getStatusWiadomosci() {
        return statusWiadomosci;
    }

    public void setStatusWiadomosci(pl.gov.mpips.xsd.csizs.pi.mkm.v2.StatusWiadomosciEnumTyp value) {
        this.statusWiadomosci = value;
    }

    public String getTypPotwierdzenia() {
        return typPotwierdzenia;
    }

    public void setTypPotwierdzenia(String value) {
        this.typPotwierdzenia = value;
    }
}

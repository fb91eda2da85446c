// Stand-in written from the callers for the generated JAX-WS/JAXB client (XML types) of the public CSIZS/Empatia "pi" service mkm.dok.ogolne.v2.
package pl.gov.mpips.xsd.csizs.pi.mkm.dok.ogolne.v2;

import java.io.Serializable;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "TrescDokumentuTyp", propOrder = {"zalaczoneDokumenty", "data", "adresNadawcy", "format", "trescKorespondencji", "odbiorca", "adresOdbiorcy", "kodowanie", "rodzaj", "miejscowosc", "nadawca"})
public class TrescDokumentuTyp implements Serializable {

    @XmlElement(name = "ZalaczoneDokumenty")
    protected ZalaczoneDokumentyTyp zalaczoneDokumenty;
    @XmlElement(name = "Data")
    @XmlJavaTypeAdapter(pl.gov.mpips.xsd.csizs.pi.JodaLocalDateAdapter.class)
    protected org.joda.time.LocalDate data;
    @XmlElement(name = "AdresNadawcy")
    protected AdresTyp adresNadawcy;
    @XmlElement(name = "Format")
    protected String format;
    @XmlElement(name = "TrescKorespondencji")
    protected String trescKorespondencji;
    @XmlElement(name = "Odbiorca")
    protected String odbiorca;
    @XmlElement(name = "AdresOdbiorcy")
    protected AdresTyp adresOdbiorcy;
    @XmlElement(name = "Kodowanie")
    protected pl.gov.crd.xml.schematy.struktura._2009._11._16.KodowanieTyp kodowanie;
    @XmlElement(name = "Rodzaj")
    protected pl.gov.crd.xml.schematy.struktura._2009._11._16.RodzajTyp rodzaj;
    @XmlElement(name = "Miejscowosc")
    protected String miejscowosc;
    @XmlElement(name = "Nadawca")
    protected String nadawca;

    public ZalaczoneDokumentyTyp getZalaczoneDokumenty() {
        return zalaczoneDokumenty;
    }

    public void setZalaczoneDokumenty(ZalaczoneDokumentyTyp value) {
        this.zalaczoneDokumenty = value;
    }

    public org.joda.time.LocalDate getData() {
        return data;
    }

    public void setData(org.joda.time.LocalDate value) {
        this.data = value;
    }

    public AdresTyp getAdresNadawcy() {
        return adresNadawcy;
    }

    public void setAdresNadawcy(AdresTyp value) {
        this.adresNadawcy = value;
    }

    public String getFormat() {
        return format;
    }

    public void setFormat(String value) {
        this.format = value;
    }

    public String getTrescKorespondencji() {
        return trescKorespondencji;
    }

    public void setTrescKorespondencji(String value) {
        this.trescKorespondencji = value;
    }

    public String getOdbiorca() {
        return odbiorca;
    }

    public void setOdbiorca(String value) {
        this.odbiorca = value;
    }

    public AdresTyp getAdresOdbiorcy() {
        return adresOdbiorcy;
    }

    public void setAdresOdbiorcy(AdresTyp value) {
        this.adresOdbiorcy = value;
    }

    public pl.gov.crd.xml.schematy.struktura._2009._11._16.KodowanieTyp getKodowanie() {
        return kodowanie;
    }

    public void setKodowanie(pl.gov.crd.xml.schematy.struktura._2009._11._16.KodowanieTyp value) {
        this.kodowanie = value;
    }

    public pl.gov.crd.xml.schematy.struktura._2009._11._16.RodzajTyp getRodzaj() {
        return rodzaj;
    }

    public void setRodzaj(pl.gov.crd.xml.schematy.struktura._2009._11._16.RodzajTyp value) {
        this.rodzaj = value;
    }

    public String getMiejscowosc() {
        return miejscowosc;
    }

    public void setMiejscowosc(String value) {
        this.miejscowosc = value;
    }

    public String getNadawca() {
        return nadawca;
    }

    public void setNadawca(String value) {
        this.nadawca = value;
    }
}

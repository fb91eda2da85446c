// Stand-in written from the callers for the generated JAXB classes of the e-application form ZFA-06 version 2.

package pl.mpips.piu.rd.zfa_06._2;

import java.math.BigDecimal;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;
import org.joda.time.LocalDate;
import pl.mpips.piu.rd.LocalDateAdapter;
import pl.mpips.piu.rd.zfa_06._3.AdresZamieszkaniaZobowiazanegoTyp;
import pl.mpips.piu.rd.zfa_06._3.DaneOsobyZobowiazanejTyp;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "TrescDokumentuTyp", propOrder = {
    "data",
    "daneOsobyZobowiazanej",
    "adresZamieszkaniaZobowiazanego",
    "daneOsobyKtorejPrzyznanoAlimenty",
    "sygnaturaAkt",
    "dataOrzeczeniaSadu",
    "wysokoscAlimentow"
})
public class TrescDokumentuTyp {

    @XmlElement(name = "Data")
    @XmlJavaTypeAdapter(LocalDateAdapter.class)
    @XmlSchemaType(name = "date")
    protected LocalDate data;

    @XmlElement(name = "DaneOsobyZobowiazanej")
    protected DaneOsobyZobowiazanejTyp daneOsobyZobowiazanej;

    @XmlElement(name = "AdresZamieszkaniaZobowiazanego")
    protected AdresZamieszkaniaZobowiazanegoTyp adresZamieszkaniaZobowiazanego;

    @XmlElement(name = "DaneOsobyKtorejPrzyznanoAlimenty")
    protected DaneOsobyKtorejPrzyznanoAlimentyTyp daneOsobyKtorejPrzyznanoAlimenty;

    @XmlElement(name = "SygnaturaAkt")
    protected String sygnaturaAkt;

    @XmlElement(name = "DataOrzeczeniaSadu")
    @XmlJavaTypeAdapter(LocalDateAdapter.class)
    @XmlSchemaType(name = "date")
    protected LocalDate dataOrzeczeniaSadu;

    @XmlElement(name = "WysokoscAlimentow")
    protected BigDecimal wysokoscAlimentow;

    public LocalDate getData() {
        return data;
    }

    public void setData(LocalDate value) {
        this.data = value;
    }

    public DaneOsobyZobowiazanejTyp getDaneOsobyZobowiazanej() {
        return daneOsobyZobowiazanej;
    }

    public void setDaneOsobyZobowiazanej(DaneOsobyZobowiazanejTyp value) {
        this.daneOsobyZobowiazanej = value;
    }

    public AdresZamieszkaniaZobowiazanegoTyp getAdresZamieszkaniaZobowiazanego() {
        return adresZamieszkaniaZobowiazanego;
    }

    public void setAdresZamieszkaniaZobowiazanego(AdresZamieszkaniaZobowiazanegoTyp value) {
        this.adresZamieszkaniaZobowiazanego = value;
    }

    public DaneOsobyKtorejPrzyznanoAlimentyTyp getDaneOsobyKtorejPrzyznanoAlimenty() {
        return daneOsobyKtorejPrzyznanoAlimenty;
    }

    public void setDaneOsobyKtorejPrzyznanoAlimenty(DaneOsobyKtorejPrzyznanoAlimentyTyp value) {
        this.daneOsobyKtorejPrzyznanoAlimenty = value;
    }

    public String getSygnaturaAkt() {
        return sygnaturaAkt;
    }

    public void setSygnaturaAkt(String value) {
        this.sygnaturaAkt = value;
    }

    public LocalDate getDataOrzeczeniaSadu() {
        return dataOrzeczeniaSadu;
    }

    public void setDataOrzeczeniaSadu(LocalDate value) {
        this.dataOrzeczeniaSadu = value;
    }

    public BigDecimal getWysokoscAlimentow() {
        return wysokoscAlimentow;
    }

    public void setWysokoscAlimentow(BigDecimal value) {
        this.wysokoscAlimentow = value;
    }
}

// Stand-in written from the callers for the generated JAXB classes of the e-application form FA-2 version 1.

package pl.mpips.piu.rd.fa_2._1;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;
import org.joda.time.LocalDate;
import pl.gov.crd.xml.schematy.struktura._2009._11._16.ZalacznikiTyp;
import pl.mpips.piu.rd.LocalDateAdapter;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "TrescDokumentuTyp", propOrder = {
    "data",
    "daneIdentyfikacyjneDluznikaAlimentacyjnego",
    "adresZamieszkaniaDluznikaAlimentacyjnego",
    "nrKMP",
    "organProwadzacyEgzekucje",
    "adresOrganuProwadzacegoEgzekucje",
    "zalaczniki"
})
public class TrescDokumentuTyp {

    @XmlElement(name = "Data")
    @XmlJavaTypeAdapter(LocalDateAdapter.class)
    @XmlSchemaType(name = "date")
    protected LocalDate data;

    @XmlElement(name = "DaneIdentyfikacyjneDluznikaAlimentacyjnego")
    protected DaneIdentyfikacyjneTyp daneIdentyfikacyjneDluznikaAlimentacyjnego;

    @XmlElement(name = "AdresZamieszkaniaDluznikaAlimentacyjnego")
    protected AdresZamieszkaniaDluznikaAlimentacyjnegoTyp adresZamieszkaniaDluznikaAlimentacyjnego;

    @XmlElement(name = "NrKMP")
    protected String nrKMP;

    @XmlElement(name = "OrganProwadzacyEgzekucje")
    protected String organProwadzacyEgzekucje;

    @XmlElement(name = "AdresOrganuProwadzacegoEgzekucje")
    protected AdresOrganuTyp adresOrganuProwadzacegoEgzekucje;

    @XmlElement(name = "Zalaczniki")
    protected ZalacznikiTyp zalaczniki;

    public LocalDate getData() {
        return data;
    }

    public void setData(LocalDate value) {
        this.data = value;
    }

    public DaneIdentyfikacyjneTyp getDaneIdentyfikacyjneDluznikaAlimentacyjnego() {
        return daneIdentyfikacyjneDluznikaAlimentacyjnego;
    }

    public void setDaneIdentyfikacyjneDluznikaAlimentacyjnego(DaneIdentyfikacyjneTyp value) {
        this.daneIdentyfikacyjneDluznikaAlimentacyjnego = value;
    }

    public AdresZamieszkaniaDluznikaAlimentacyjnegoTyp getAdresZamieszkaniaDluznikaAlimentacyjnego() {
        return adresZamieszkaniaDluznikaAlimentacyjnego;
    }

    public void setAdresZamieszkaniaDluznikaAlimentacyjnego(AdresZamieszkaniaDluznikaAlimentacyjnegoTyp value) {
        this.adresZamieszkaniaDluznikaAlimentacyjnego = value;
    }

    public String getNrKMP() {
        return nrKMP;
    }

    public void setNrKMP(String value) {
        this.nrKMP = value;
    }

    public String getOrganProwadzacyEgzekucje() {
        return organProwadzacyEgzekucje;
    }

    public void setOrganProwadzacyEgzekucje(String value) {
        this.organProwadzacyEgzekucje = value;
    }

    public AdresOrganuTyp getAdresOrganuProwadzacegoEgzekucje() {
        return adresOrganuProwadzacegoEgzekucje;
    }

    public void setAdresOrganuProwadzacegoEgzekucje(AdresOrganuTyp value) {
        this.adresOrganuProwadzacegoEgzekucje = value;
    }

    public ZalacznikiTyp getZalaczniki() {
        return zalaczniki;
    }

    public void setZalaczniki(ZalacznikiTyp value) {
        this.zalaczniki = value;
    }
}

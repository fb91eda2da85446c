// Stand-in written from the callers for the generated JAXB classes of the e-application form ZFA-02 version 1.

package pl.mpips.piu.rd.zfa_02._1;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "TrescDokumentuTyp", propOrder = {
    "daneIdentyfikacyjneCzlonkaRodziny",
    "osiagnietyDochod",
    "podatekZryczaltowanyNalezny",
    "ubezpieczenieSpoleczne",
    "ubezpieczenieZdrowotne"
})
public class TrescDokumentuTyp {

    @XmlElement(name = "DaneIdentyfikacyjneCzlonkaRodziny")
    protected DaneIdentyfikacyjneCzlonkaRodzinyTyp daneIdentyfikacyjneCzlonkaRodziny;

    @XmlElement(name = "OsiagnietyDochod")
    protected String osiagnietyDochod;

    @XmlElement(name = "PodatekZryczaltowanyNalezny")
    protected String podatekZryczaltowanyNalezny;

    @XmlElement(name = "UbezpieczenieSpoleczne")
    protected String ubezpieczenieSpoleczne;

    @XmlElement(name = "UbezpieczenieZdrowotne")
    protected String ubezpieczenieZdrowotne;

    public DaneIdentyfikacyjneCzlonkaRodzinyTyp getDaneIdentyfikacyjneCzlonkaRodziny() {
        return daneIdentyfikacyjneCzlonkaRodziny;
    }

    public void setDaneIdentyfikacyjneCzlonkaRodziny(DaneIdentyfikacyjneCzlonkaRodzinyTyp value) {
        this.daneIdentyfikacyjneCzlonkaRodziny = value;
    }

    public String getOsiagnietyDochod() {
        return osiagnietyDochod;
    }

    public void setOsiagnietyDochod(String value) {
        this.osiagnietyDochod = value;
    }

    public String getPodatekZryczaltowanyNalezny() {
        return podatekZryczaltowanyNalezny;
    }

    public void setPodatekZryczaltowanyNalezny(String value) {
        this.podatekZryczaltowanyNalezny = value;
    }

    public String getUbezpieczenieSpoleczne() {
        return ubezpieczenieSpoleczne;
    }

    public void setUbezpieczenieSpoleczne(String value) {
        this.ubezpieczenieSpoleczne = value;
    }

    public String getUbezpieczenieZdrowotne() {
        return ubezpieczenieZdrowotne;
    }

    public void setUbezpieczenieZdrowotne(String value) {
        this.ubezpieczenieZdrowotne = value;
    }
}

// Stand-in written from the callers for the generated JAX-WS/JAXB client of the public CSIZS/Empatia CBB service ObslugaBeneficjentaSerwis.
package pl.gov.mpips.xsd.csizs.cbb.rb.v4;

import java.util.ArrayList;
import java.util.List;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;
import pl.gov.mpips.xsd.csizs.cbb.rb.obsd.v4.DaneAdresoweSDType;
import pl.gov.mpips.xsd.csizs.cbb.rb.obsd.v4.DecyzjaFAType;
import pl.gov.mpips.xsd.csizs.cbb.rb.obsd.v4.DokumentTozsamosciSDType;
import pl.gov.mpips.xsd.csizs.cbb.rb.obsd.v4.OsobaFAType;
import pl.gov.mpips.xsd.csizs.cbb.rb.obsd.v4.RodzinaSDType;
import pl.gov.mpips.xsd.csizs.cbb.rb.obsd.v4.SwiadczenieFAType;
import pl.gov.mpips.xsd.csizs.cbb.rb.obsd.v4.WniosekFAType;
import pl.gov.mpips.xsd.csizs.cbb.typy.v4.NaglowekRBType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "KzadAktualizacjaOsobyFAType", propOrder = {"naglowek", "kontekst", "daneRodziny", "daneOsoby", "daneDokumentuTozsamosci", "daneAdresowe", "daneWniosku", "daneDecyzji", "daneSwiadczenia"})
@XmlRootElement(name = "kzadAktualizacjaOsobyFAType")
public class KzadAktualizacjaOsobyFAType {

    protected NaglowekRBType naglowek;
    protected String kontekst;
    protected RodzinaSDType daneRodziny;
    protected List<OsobaFAType> daneOsoby;
    protected List<DokumentTozsamosciSDType> daneDokumentuTozsamosci;
    protected List<DaneAdresoweSDType> daneAdresowe;
    protected WniosekFAType daneWniosku;
    protected List<DecyzjaFAType> daneDecyzji;
    protected List<SwiadczenieFAType> daneSwiadczenia;

    public NaglowekRBType getNaglowek() {
        return naglowek;
    }

    public void setNaglowek(NaglowekRBType value) {
        this.naglowek = value;
    }

    public String getKontekst() {
        return kontekst;
    }

    public void setKontekst(String value) {
        this.kontekst = value;
    }

    public RodzinaSDType getDaneRodziny() {
        return daneRodziny;
    }

    public void setDaneRodziny(RodzinaSDType value) {
        this.daneRodziny = value;
    }

    public List<OsobaFAType> getDaneOsoby() {
        if (daneOsoby == null) {
            daneOsoby = new ArrayList<OsobaFAType>();
        }
        return this.daneOsoby;
    }

    public List<DokumentTozsamosciSDType> getDaneDokumentuTozsamosci() {
        if (daneDokumentuTozsamosci == null) {
            daneDokumentuTozsamosci = new ArrayList<DokumentTozsamosciSDType>();
        }
        return this.daneDokumentuTozsamosci;
    }

    public List<DaneAdresoweSDType> getDaneAdresowe() {
        if (daneAdresowe == null) {
            daneAdresowe = new ArrayList<DaneAdresoweSDType>();
        }
        return this.daneAdresowe;
    }

    public WniosekFAType getDaneWniosku() {
        return daneWniosku;
    }

    public void setDaneWniosku(WniosekFAType value) {
        this.daneWniosku = value;
    }

    public List<DecyzjaFAType> getDaneDecyzji() {
        if (daneDecyzji == null) {
            daneDecyzji = new ArrayList<DecyzjaFAType>();
        }
        return this.daneDecyzji;
    }

    public List<SwiadczenieFAType> getDaneSwiadczenia() {
        if (daneSwiadczenia == null) {
            daneSwiadczenia = new ArrayList<SwiadczenieFAType>();
        }
        return this.daneSwiadczenia;
    }
}

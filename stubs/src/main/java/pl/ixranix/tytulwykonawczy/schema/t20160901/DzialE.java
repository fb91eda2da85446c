// Stand-in written from the callers: JAXB classes of the paper executive title TW-1 schema (t20160901).
package pl.ixranix.tytulwykonawczy.schema.t20160901;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "DzialE", propOrder = {"aktNormatywny", "rodzajNaleznosciPienieznej", "innaPodstawaPrawna", "rodzajOdsetek", "stawkaOdsetek", "podstawaPrawnaBrakuObowiazkuDoreczenia", "kwotaKosztowUpomnienia", "elementE"})
public class DzialE implements Serializable {

    private static final long serialVersionUID = 1L;

    @XmlElement(name = "AktNormatywny")
    protected String aktNormatywny;
    @XmlElement(name = "RodzajNaleznosciPienieznej")
    protected String rodzajNaleznosciPienieznej;
    @XmlElement(name = "InnaPodstawaPrawna")
    protected String innaPodstawaPrawna;
    @XmlElement(name = "RodzajOdsetek")
    protected RodzajOdsetekType rodzajOdsetek;
    @XmlElement(name = "StawkaOdsetek")
    protected String stawkaOdsetek;
    @XmlElement(name = "PodstawaPrawnaBrakuObowiazkuDoreczenia")
    protected String podstawaPrawnaBrakuObowiazkuDoreczenia;
    @XmlElement(name = "KwotaKosztowUpomnienia")
    protected Double kwotaKosztowUpomnienia;
    @XmlElement(name = "ElementE")
    protected List<ElementE> elementE;

    public String getAktNormatywny() {
        return aktNormatywny;
    }

    public void setAktNormatywny(String value) {
        this.aktNormatywny = value;
    }

    public String getRodzajNaleznosciPienieznej() {
        return rodzajNaleznosciPienieznej;
    }

    public void setRodzajNaleznosciPienieznej(String value) {
        this.rodzajNaleznosciPienieznej = value;
    }

    public String getInnaPodstawaPrawna() {
        return innaPodstawaPrawna;
    }

    public void setInnaPodstawaPrawna(String value) {
        this.innaPodstawaPrawna = value;
    }

    public RodzajOdsetekType getRodzajOdsetek() {
        return rodzajOdsetek;
    }

    public void setRodzajOdsetek(RodzajOdsetekType value) {
        this.rodzajOdsetek = value;
    }

    public String getStawkaOdsetek() {
        return stawkaOdsetek;
    }

    public void setStawkaOdsetek(String value) {
        this.stawkaOdsetek = value;
    }

    public String getPodstawaPrawnaBrakuObowiazkuDoreczenia() {
        return podstawaPrawnaBrakuObowiazkuDoreczenia;
    }

    public void setPodstawaPrawnaBrakuObowiazkuDoreczenia(String value) {
        this.podstawaPrawnaBrakuObowiazkuDoreczenia = value;
    }

    public Double getKwotaKosztowUpomnienia() {
        return kwotaKosztowUpomnienia;
    }

    public void setKwotaKosztowUpomnienia(Double value) {
        this.kwotaKosztowUpomnienia = value;
    }

    public List<ElementE> getElementE() {
        if (elementE == null) {
            elementE = new ArrayList<>();
        }
        return this.elementE;
    }
}

// Stand-in written from the callers: MF eTW commons types (2021/04/14) used by the TW-1(5) v1-8E title.
package pl.gov.crd.xml.schematy.dziedzinowe.mf._2021._04._14.etw.commons;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "TWierzyciel", propOrder = {"kodWierzyciela", "adres", "beneficjent", "osobaUpowazniona", "wniosekOWszczecie"})
public class TWierzyciel extends TWierzycielMinimalny implements Serializable {

    private static final long serialVersionUID = 1L;

    @XmlElement(name = "KodWierzyciela")
    protected String kodWierzyciela;
    @XmlElement(name = "Adres")
    protected TAdresPolski adres;
    @XmlElement(name = "Beneficjent")
    protected Beneficjent beneficjent;
    @XmlElement(name = "OsobaUpowazniona")
    protected TOsobaUpowazniona osobaUpowazniona;
    @XmlElement(name = "WniosekOWszczecie")
    protected Byte wniosekOWszczecie;

    public String getKodWierzyciela() {
        return kodWierzyciela;
    }

    public void setKodWierzyciela(String value) {
        this.kodWierzyciela = value;
    }

    public TAdresPolski getAdres() {
        return adres;
    }

    public void setAdres(TAdresPolski value) {
        this.adres = value;
    }

    public Beneficjent getBeneficjent() {
        return beneficjent;
    }

    public void setBeneficjent(Beneficjent value) {
        this.beneficjent = value;
    }

    public TOsobaUpowazniona getOsobaUpowazniona() {
        return osobaUpowazniona;
    }

    public void setOsobaUpowazniona(TOsobaUpowazniona value) {
        this.osobaUpowazniona = value;
    }

    public Byte getWniosekOWszczecie() {
        return wniosekOWszczecie;
    }

    public void setWniosekOWszczecie(Byte value) {
        this.wniosekOWszczecie = value;
    }

    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = {"nazwa", "adres", "nrRachunkuPL"})
    public static class Beneficjent implements Serializable {

        private static final long serialVersionUID = 1L;

        @XmlElement(name = "Nazwa")
        protected String nazwa;
        @XmlElement(name = "Adres")
        protected TAdresPolski adres;
        @XmlElement(name = "NrRachunkuPL")
        protected pl.ixranix.common.model.NRB nrRachunkuPL;

        public String getNazwa() {
            return nazwa;
        }

        public void setNazwa(String value) {
            this.nazwa = value;
        }

        public TAdresPolski getAdres() {
            return adres;
        }

        public void setAdres(TAdresPolski value) {
            this.adres = value;
        }

        public pl.ixranix.common.model.NRB getNrRachunkuPL() {
            return nrRachunkuPL;
        }

        public void setNrRachunkuPL(pl.ixranix.common.model.NRB value) {
            this.nrRachunkuPL = value;
        }
    }
}

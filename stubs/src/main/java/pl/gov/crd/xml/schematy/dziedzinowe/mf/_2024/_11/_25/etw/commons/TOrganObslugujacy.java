// Stand-in written from the callers: MF eTW commons types (2024/11/25) used by the TW-1(7) v1-10E title.
package pl.gov.crd.xml.schematy.dziedzinowe.mf._2024._11._25.etw.commons;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "TOrganObslugujacy", propOrder = {"nazwa", "adres", "admId", "wniosekOWszczecie", "osobaUpowazniona"})
public class TOrganObslugujacy implements Serializable {

    private static final long serialVersionUID = 1L;

    @XmlElement(name = "Nazwa")
    protected String nazwa;
    @XmlElement(name = "Adres")
    protected TAdresPolski adres;
    @XmlElement(name = "AdmId")
    protected AdmId admId;
    @XmlElement(name = "WniosekOWszczecie")
    protected Byte wniosekOWszczecie;
    @XmlElement(name = "OsobaUpowazniona")
    protected TOsobaUpowazniona osobaUpowazniona;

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

    public AdmId getAdmId() {
        return admId;
    }

    public void setAdmId(AdmId value) {
        this.admId = value;
    }

    public Byte getWniosekOWszczecie() {
        return wniosekOWszczecie;
    }

    public void setWniosekOWszczecie(Byte value) {
        this.wniosekOWszczecie = value;
    }

    public TOsobaUpowazniona getOsobaUpowazniona() {
        return osobaUpowazniona;
    }

    public void setOsobaUpowazniona(TOsobaUpowazniona value) {
        this.osobaUpowazniona = value;
    }

    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = {"nip", "regon"})
    public static class AdmId implements Serializable {

        private static final long serialVersionUID = 1L;

        @XmlElement(name = "NIP")
        protected pl.ixranix.common.model.NIP nip;
        @XmlElement(name = "REGON")
        protected pl.ixranix.common.model.REGON regon;

        public pl.ixranix.common.model.NIP getNIP() {
            return nip;
        }

        public void setNIP(pl.ixranix.common.model.NIP value) {
            this.nip = value;
        }

        public pl.ixranix.common.model.REGON getREGON() {
            return regon;
        }

        public void setREGON(pl.ixranix.common.model.REGON value) {
            this.regon = value;
        }
    }
}

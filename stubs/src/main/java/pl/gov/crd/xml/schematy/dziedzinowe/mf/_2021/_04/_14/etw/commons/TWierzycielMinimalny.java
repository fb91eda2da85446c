// Stand-in written from the callers: MF eTW commons types (2021/04/14) used by the TW-1(5) v1-8E title.
package pl.gov.crd.xml.schematy.dziedzinowe.mf._2021._04._14.etw.commons;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "TWierzycielMinimalny", propOrder = {"nazwa", "admId"})
public class TWierzycielMinimalny implements Serializable {

    private static final long serialVersionUID = 1L;

    @XmlElement(name = "Nazwa")
    protected String nazwa;
    @XmlElement(name = "AdmId")
    protected AdmId admId;

    public String getNazwa() {
        return nazwa;
    }

    public void setNazwa(String value) {
        this.nazwa = value;
    }

    public AdmId getAdmId() {
        return admId;
    }

    public void setAdmId(AdmId value) {
        this.admId = value;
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

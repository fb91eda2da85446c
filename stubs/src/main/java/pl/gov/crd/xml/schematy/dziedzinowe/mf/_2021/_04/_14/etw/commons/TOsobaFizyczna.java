// Stand-in written from the callers: MF eTW commons types (2021/04/14) used by the TW-1(5) v1-8E title.
package pl.gov.crd.xml.schematy.dziedzinowe.mf._2021._04._14.etw.commons;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "TOsobaFizyczna", propOrder = {"adres", "email", "nrTelefonu"})
public class TOsobaFizyczna extends TOsobaFizycznaMinimalna implements Serializable {

    private static final long serialVersionUID = 1L;

    @XmlElement(name = "Adres")
    protected Adres adres;
    @XmlElement(name = "Email")
    protected String email;
    @XmlElement(name = "NrTelefonu")
    protected String nrTelefonu;

    public Adres getAdres() {
        return adres;
    }

    public void setAdres(Adres value) {
        this.adres = value;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String value) {
        this.email = value;
    }

    public String getNrTelefonu() {
        return nrTelefonu;
    }

    public void setNrTelefonu(String value) {
        this.nrTelefonu = value;
    }

    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = {"adresPolski"})
    public static class Adres implements Serializable {

        private static final long serialVersionUID = 1L;

        @XmlElement(name = "AdresPolski")
        protected TAdresPolski adresPolski;

        public TAdresPolski getAdresPolski() {
            return adresPolski;
        }

        public void setAdresPolski(TAdresPolski value) {
            this.adresPolski = value;
        }
    }
}

// Stand-in written from the callers for the generated JAX-WS/JAXB client (XML types) of the public CSIZS/Empatia "pi" service eksmoon.v2.
package pl.gov.mpips.xsd.csizs.pi.eksmoon.v2;

import java.io.Serializable;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "KzadWeryfikacjaOrzeczeniaONiepelnosprawnosciPSTyp", propOrder = {"kontekst", "kryteriaOsoba", "kontekstSwiadczenia", "dataWeryfikacji"})
@XmlRootElement(name = "KzadWeryfikacjaOrzeczeniaONiepelnosprawnosciPSTyp")
public class KzadWeryfikacjaOrzeczeniaONiepelnosprawnosciPSTyp implements Serializable {

    @XmlElement(name = "Kontekst")
    protected pl.gov.mpips.xsd.csizs.pi.v2.KontekstTyp kontekst;
    @XmlElement(name = "KryteriaOsoba")
    protected KryteriaOsoba kryteriaOsoba;
    @XmlElement(name = "KontekstSwiadczenia")
    protected KontekstSwiadczeniaTyp kontekstSwiadczenia;
    @XmlElement(name = "DataWeryfikacji")
    @javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter(pl.gov.mpips.xsd.csizs.pi.JodaLocalDateAdapter.class)
    protected org.joda.time.LocalDate dataWeryfikacji;

    public pl.gov.mpips.xsd.csizs.pi.v2.KontekstTyp getKontekst() {
        return kontekst;
    }

    public void setKontekst(pl.gov.mpips.xsd.csizs.pi.v2.KontekstTyp value) {
        this.kontekst = value;
    }

    public KryteriaOsoba getKryteriaOsoba() {
        return kryteriaOsoba;
    }

    public void setKryteriaOsoba(KryteriaOsoba value) {
        this.kryteriaOsoba = value;
    }

    public KontekstSwiadczeniaTyp getKontekstSwiadczenia() {
        return kontekstSwiadczenia;
    }

    public void setKontekstSwiadczenia(KontekstSwiadczeniaTyp value) {
        this.kontekstSwiadczenia = value;
    }

    public org.joda.time.LocalDate getDataWeryfikacji() {
        return dataWeryfikacji;
    }

    public void setDataWeryfikacji(org.joda.time.LocalDate value) {
        this.dataWeryfikacji = value;
    }

    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = {"kryteriaWymDaneOsoby", "kryteriaWymPesel"})
    public static class KryteriaOsoba implements Serializable {

        @XmlElement(name = "KryteriaWymDaneOsoby")
        protected KryteriaWymDaneOsobyTyp kryteriaWymDaneOsoby;
        @XmlElement(name = "KryteriaWymPesel")
        protected KryteriaWymPeselTyp kryteriaWymPesel;

        public KryteriaWymDaneOsobyTyp getKryteriaWymDaneOsoby() {
            return kryteriaWymDaneOsoby;
        }

        public void setKryteriaWymDaneOsoby(KryteriaWymDaneOsobyTyp value) {
            this.kryteriaWymDaneOsoby = value;
        }

        public KryteriaWymPeselTyp getKryteriaWymPesel() {
            return kryteriaWymPesel;
        }

        public void setKryteriaWymPesel(KryteriaWymPeselTyp value) {
            this.kryteriaWymPesel = value;
        }
    }
}

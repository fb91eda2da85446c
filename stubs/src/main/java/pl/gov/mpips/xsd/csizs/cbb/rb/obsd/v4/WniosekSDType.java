// Stand-in written from the callers for the generated JAX-WS/JAXB client of the public CSIZS/Empatia CBB service ObslugaBeneficjentaSerwis.
package pl.gov.mpips.xsd.csizs.cbb.rb.obsd.v4;

import java.util.ArrayList;
import java.util.List;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;
import org.joda.time.LocalDate;
import pl.gov.mpips.xsd.csizs.cbb.rb.base.v4.CzlonekListyOsobType;
import pl.gov.mpips.xsd.csizs.cbb.rb.wyrsd.v4.WyroznikSDWnioskuType;
import pl.gov.mpips.xsd.csizs.cbb.typy.v4.ZnacznikOperacjiType;
import pl.gov.mpips.xsd.csizs.typy.JodaLocalDateAdapter;
import pl.gov.mpips.xsd.csizs.typy.v4.PozSlownikowaType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "WniosekSDType", propOrder = {"operacja", "wyroznik", "wnioskodawca", "dane"})
@XmlSeeAlso({WniosekFAType.class})
public class WniosekSDType {

    protected ZnacznikOperacjiType operacja;
    protected WyroznikSDWnioskuType wyroznik;
    protected WnioskodawcaType wnioskodawca;
    protected Dane dane;

    public ZnacznikOperacjiType getOperacja() {
        return operacja;
    }

    public void setOperacja(ZnacznikOperacjiType value) {
        this.operacja = value;
    }

    public WyroznikSDWnioskuType getWyroznik() {
        return wyroznik;
    }

    public void setWyroznik(WyroznikSDWnioskuType value) {
        this.wyroznik = value;
    }

    public WnioskodawcaType getWnioskodawca() {
        return wnioskodawca;
    }

    public void setWnioskodawca(WnioskodawcaType value) {
        this.wnioskodawca = value;
    }

    public Dane getDane() {
        return dane;
    }

    public void setDane(Dane value) {
        this.dane = value;
    }

    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = {"rodzajWniosku", "rodzajWnioskodawcy", "okres", "dataWplynieciaWniosku", "statusWniosku", "osobaNaWniosku"})
    public static class Dane {

        protected PozSlownikowaType rodzajWniosku;
        protected PozSlownikowaType rodzajWnioskodawcy;
        protected String okres;
        @XmlJavaTypeAdapter(JodaLocalDateAdapter.class)
        @XmlSchemaType(name = "date")
        protected LocalDate dataWplynieciaWniosku;
        protected PozSlownikowaType statusWniosku;
        protected List<CzlonekListyOsobType> osobaNaWniosku;

        public PozSlownikowaType getRodzajWniosku() {
            return rodzajWniosku;
        }

        public void setRodzajWniosku(PozSlownikowaType value) {
            this.rodzajWniosku = value;
        }

        public PozSlownikowaType getRodzajWnioskodawcy() {
            return rodzajWnioskodawcy;
        }

        public void setRodzajWnioskodawcy(PozSlownikowaType value) {
            this.rodzajWnioskodawcy = value;
        }

        public String getOkres() {
            return okres;
        }

        public void setOkres(String value) {
            this.okres = value;
        }

        public LocalDate getDataWplynieciaWniosku() {
            return dataWplynieciaWniosku;
        }

        public void setDataWplynieciaWniosku(LocalDate value) {
            this.dataWplynieciaWniosku = value;
        }

        public PozSlownikowaType getStatusWniosku() {
            return statusWniosku;
        }

        public void setStatusWniosku(PozSlownikowaType value) {
            this.statusWniosku = value;
        }

        public List<CzlonekListyOsobType> getOsobaNaWniosku() {
            if (osobaNaWniosku == null) {
                osobaNaWniosku = new ArrayList<CzlonekListyOsobType>();
            }
            return this.osobaNaWniosku;
        }
    }
}

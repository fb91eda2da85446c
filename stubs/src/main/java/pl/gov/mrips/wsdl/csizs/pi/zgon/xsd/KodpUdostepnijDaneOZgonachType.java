// Stand-in written from the callers for the generated JAX-WS/JAXB client of the public CSIZS/Empatia PI service Zgon (deaths).
package pl.gov.mrips.wsdl.csizs.pi.zgon.xsd;

import java.util.ArrayList;
import java.util.List;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "KodpUdostepnijDaneOZgonachType", propOrder = {"osoba"})
@XmlRootElement(name = "kodpUdostepnijDaneOZgonachType")
public class KodpUdostepnijDaneOZgonachType {

    @XmlElement(name = "Osoba")
    protected List<Osoba> osoba;

    public List<Osoba> getOsoba() {
        if (osoba == null) {
            osoba = new ArrayList<>();
        }
        return this.osoba;
    }

    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = {"pesel", "dataZgonu"})
    public static class Osoba {

        @XmlElement(name = "Pesel", required = true)
        protected String pesel;
        @XmlElement(name = "DataZgonu")
        @XmlJavaTypeAdapter(pl.gov.mpips.xsd.csizs.pi.JodaLocalDateAdapter.class)
        protected org.joda.time.LocalDate dataZgonu;

        public String getPesel() {
            return pesel;
        }

        public void setPesel(String value) {
            this.pesel = value;
        }

        public org.joda.time.LocalDate getDataZgonu() {
            return dataZgonu;
        }

        public void setDataZgonu(org.joda.time.LocalDate value) {
            this.dataZgonu = value;
        }
    }
}

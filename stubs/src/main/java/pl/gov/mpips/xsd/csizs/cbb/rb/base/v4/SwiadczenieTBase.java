// Stand-in written from the callers for the generated JAX-WS/JAXB client of the public CSIZS/Empatia CBB service ObslugaBeneficjentaSerwis.
package pl.gov.mpips.xsd.csizs.cbb.rb.base.v4;

import java.math.BigDecimal;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;
import org.joda.time.LocalDate;
import pl.gov.mpips.xsd.csizs.cbb.rb.obcbb.v4.SwiadczenieCBBTType;
import pl.gov.mpips.xsd.csizs.typy.JodaLocalDateAdapter;
import pl.gov.mpips.xsd.csizs.typy.v4.PozSlownikowaType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "SwiadczenieTBase", propOrder = {"dataPoczatku", "dataZakonczenia", "okresSwiadczeniowy", "statusSwiadczenia", "rodzajSwiadczenia", "wartoscSwiadczenia"})
@XmlSeeAlso({SwiadczenieTType.class, SwiadczenieCBBTType.class})
public abstract class SwiadczenieTBase {

    @XmlJavaTypeAdapter(JodaLocalDateAdapter.class)
    @XmlSchemaType(name = "date")
    protected LocalDate dataPoczatku;
    @XmlJavaTypeAdapter(JodaLocalDateAdapter.class)
    @XmlSchemaType(name = "date")
    protected LocalDate dataZakonczenia;
    protected PozSlownikowaType okresSwiadczeniowy;
    protected PozSlownikowaType statusSwiadczenia;
    protected PozSlownikowaType rodzajSwiadczenia;
    protected WartoscSwiadczenia wartoscSwiadczenia;

    public LocalDate getDataPoczatku() {
        return dataPoczatku;
    }

    public void setDataPoczatku(LocalDate value) {
        this.dataPoczatku = value;
    }

    public LocalDate getDataZakonczenia() {
        return dataZakonczenia;
    }

    public void setDataZakonczenia(LocalDate value) {
        this.dataZakonczenia = value;
    }

    public PozSlownikowaType getOkresSwiadczeniowy() {
        return okresSwiadczeniowy;
    }

    public void setOkresSwiadczeniowy(PozSlownikowaType value) {
        this.okresSwiadczeniowy = value;
    }

    public PozSlownikowaType getStatusSwiadczenia() {
        return statusSwiadczenia;
    }

    public void setStatusSwiadczenia(PozSlownikowaType value) {
        this.statusSwiadczenia = value;
    }

    public PozSlownikowaType getRodzajSwiadczenia() {
        return rodzajSwiadczenia;
    }

    public void setRodzajSwiadczenia(PozSlownikowaType value) {
        this.rodzajSwiadczenia = value;
    }

    public WartoscSwiadczenia getWartoscSwiadczenia() {
        return wartoscSwiadczenia;
    }

    public void setWartoscSwiadczenia(WartoscSwiadczenia value) {
        this.wartoscSwiadczenia = value;
    }

    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = {"wartosc"})
    public static class WartoscSwiadczenia {

        protected BigDecimal wartosc;

        public BigDecimal getWartosc() {
            return wartosc;
        }

        public void setWartosc(BigDecimal value) {
            this.wartosc = value;
        }
    }
}

// Stand-in written from the callers for the generated JAX-WS/JAXB client of the public CSIZS/Empatia CBB service ObslugaBeneficjentaSerwis.
package pl.gov.mpips.xsd.csizs.cbb.rb.base.v3;

import java.math.BigDecimal;
import java.util.Calendar;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;
import pl.gov.mpips.xsd.csizs.typy.v2.PozSlownikowaType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "SwiadczenieTType", propOrder = {"czyDotyczyRodziny", "dataPoczatku", "dataZakonczenia", "okresSwiadczeniowy", "statusSwiadczenia", "rodzajSwiadczenia", "wartoscSwiadczenia"})
public class SwiadczenieTType {

    protected boolean czyDotyczyRodziny;
    protected Calendar dataPoczatku;
    protected Calendar dataZakonczenia;
    protected PozSlownikowaType okresSwiadczeniowy;
    protected PozSlownikowaType statusSwiadczenia;
    protected PozSlownikowaType rodzajSwiadczenia;
    protected WartoscSwiadczenia wartoscSwiadczenia;

    public boolean isCzyDotyczyRodziny() {
        return czyDotyczyRodziny;
    }

    public void setCzyDotyczyRodziny(boolean value) {
        this.czyDotyczyRodziny = value;
    }

    public Calendar getDataPoczatku() {
        return dataPoczatku;
    }

    public void setDataPoczatku(Calendar value) {
        this.dataPoczatku = value;
    }

    public Calendar getDataZakonczenia() {
        return dataZakonczenia;
    }

    public void setDataZakonczenia(Calendar value) {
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

// Stand-in written from the callers for the generated JAXB client classes of the public CSIZS/Empatia shared types.
package pl.gov.mpips.xsd.csizs.typy.v2;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "PozSlownikowaType", propOrder = {"kod", "wartosc", "wersja"})
public class PozSlownikowaType {

    protected String kod;
    protected String wartosc;
    protected String wersja;

    public String getKod() {
        return kod;
    }

    public void setKod(String value) {
        this.kod = value;
    }

    public String getWartosc() {
        return wartosc;
    }

    public void setWartosc(String value) {
        this.wartosc = value;
    }

    public String getWersja() {
        return wersja;
    }

    public void setWersja(String value) {
        this.wersja = value;
    }
}

// Stand-in written from the callers for the generated JAX-WS/JAXB client of the public CSIZS/Empatia CBB service ObslugaBeneficjentaSerwis.
package pl.gov.mpips.xsd.csizs.cbb.rb.v4;

import java.util.ArrayList;
import java.util.List;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "KodpWynAktualizacjiBenefType", propOrder = {"komunikat", "stanKomunikatu"})
@XmlRootElement(name = "kodpWynAktualizacjiBenefType")
public class KodpWynAktualizacjiBenefType {

    protected String komunikat;
    protected List<StanKomAktualizacjiBeneficjentaType> stanKomunikatu;

    public String getKomunikat() {
        return komunikat;
    }

    public void setKomunikat(String value) {
        this.komunikat = value;
    }

    public List<StanKomAktualizacjiBeneficjentaType> getStanKomunikatu() {
        if (stanKomunikatu == null) {
            stanKomunikatu = new ArrayList<StanKomAktualizacjiBeneficjentaType>();
        }
        return this.stanKomunikatu;
    }
}

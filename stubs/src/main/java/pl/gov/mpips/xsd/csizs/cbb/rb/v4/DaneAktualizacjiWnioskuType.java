// Stand-in written from the callers for the generated JAX-WS/JAXB client of the public CSIZS/Empatia CBB service ObslugaBeneficjentaSerwis.
package pl.gov.mpips.xsd.csizs.cbb.rb.v4;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "DaneAktualizacjiWnioskuType", propOrder = {"nrUrzedowy", "centralnyIdWniosku"})
public class DaneAktualizacjiWnioskuType {

    protected String nrUrzedowy;
    protected long centralnyIdWniosku;

    public String getNrUrzedowy() {
        return nrUrzedowy;
    }

    public void setNrUrzedowy(String value) {
        this.nrUrzedowy = value;
    }

    public long getCentralnyIdWniosku() {
        return centralnyIdWniosku;
    }

    public void setCentralnyIdWniosku(long value) {
        this.centralnyIdWniosku = value;
    }
}

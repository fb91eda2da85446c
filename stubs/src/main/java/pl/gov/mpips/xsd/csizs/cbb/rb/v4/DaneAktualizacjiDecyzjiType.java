// Stand-in written from the callers for the generated JAX-WS/JAXB client of the public CSIZS/Empatia CBB service ObslugaBeneficjentaSerwis.
package pl.gov.mpips.xsd.csizs.cbb.rb.v4;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "DaneAktualizacjiDecyzjiType", propOrder = {"nrUrzedowy", "centralnyIdDecyzji"})
public class DaneAktualizacjiDecyzjiType {

    protected String nrUrzedowy;
    protected long centralnyIdDecyzji;

    public String getNrUrzedowy() {
        return nrUrzedowy;
    }

    public void setNrUrzedowy(String value) {
        this.nrUrzedowy = value;
    }

    public long getCentralnyIdDecyzji() {
        return centralnyIdDecyzji;
    }

    public void setCentralnyIdDecyzji(long value) {
        this.centralnyIdDecyzji = value;
    }
}

// Stand-in written from the callers for the generated JAX-WS/JAXB client of the public CSIZS/Empatia CBB service ObslugaBeneficjentaSerwis.
package pl.gov.mpips.xsd.csizs.cbb.rb.v4;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "DaneAktualizacjiSwiadczeniaType", propOrder = {"nrSwiadczenia", "centralnyIdSwiadczenia"})
public class DaneAktualizacjiSwiadczeniaType {

    protected String nrSwiadczenia;
    protected long centralnyIdSwiadczenia;

    public String getNrSwiadczenia() {
        return nrSwiadczenia;
    }

    public void setNrSwiadczenia(String value) {
        this.nrSwiadczenia = value;
    }

    public long getCentralnyIdSwiadczenia() {
        return centralnyIdSwiadczenia;
    }

    public void setCentralnyIdSwiadczenia(long value) {
        this.centralnyIdSwiadczenia = value;
    }
}

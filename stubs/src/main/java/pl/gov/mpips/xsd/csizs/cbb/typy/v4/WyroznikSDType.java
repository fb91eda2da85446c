// Stand-in written from the callers for the generated JAX-WS/JAXB client of the public CSIZS/Empatia CBB service ObslugaBeneficjentaSerwis.
package pl.gov.mpips.xsd.csizs.cbb.typy.v4;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;
import pl.gov.mpips.xsd.csizs.typy.v4.ObszarZSType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "WyroznikSDType", propOrder = {"jednostkaTerenowaKod", "obszarZabezpieczeniaSpolecznegoKod"})
public class WyroznikSDType {

    protected String jednostkaTerenowaKod;
    protected ObszarZSType obszarZabezpieczeniaSpolecznegoKod;

    public String getJednostkaTerenowaKod() {
        return jednostkaTerenowaKod;
    }

    public void setJednostkaTerenowaKod(String value) {
        this.jednostkaTerenowaKod = value;
    }

    public ObszarZSType getObszarZabezpieczeniaSpolecznegoKod() {
        return obszarZabezpieczeniaSpolecznegoKod;
    }

    public void setObszarZabezpieczeniaSpolecznegoKod(ObszarZSType value) {
        this.obszarZabezpieczeniaSpolecznegoKod = value;
    }
}

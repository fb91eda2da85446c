// Stand-in written from the callers for the generated JAX-WS/JAXB client of the public CSIZS/Empatia CBB service ObslugaBeneficjentaSerwis.
package pl.gov.mpips.xsd.csizs.cbb.rb.v4;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;
import pl.gov.mpips.xsd.csizs.cbb.typy.v4.NaglowekRBType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "KzadWeryfWystepowaniaOsCBBType", propOrder = {"naglowek", "kontekst", "zestawIdentyfikacyjny"})
@XmlRootElement(name = "kzadWeryfWystepowaniaOsCBBType")
public class KzadWeryfWystepowaniaOsCBBType {

    protected NaglowekRBType naglowek;
    protected String kontekst;
    protected ZestawIdentyfikacyjnyType zestawIdentyfikacyjny;

    public NaglowekRBType getNaglowek() {
        return naglowek;
    }

    public void setNaglowek(NaglowekRBType value) {
        this.naglowek = value;
    }

    public String getKontekst() {
        return kontekst;
    }

    public void setKontekst(String value) {
        this.kontekst = value;
    }

    public ZestawIdentyfikacyjnyType getZestawIdentyfikacyjny() {
        return zestawIdentyfikacyjny;
    }

    public void setZestawIdentyfikacyjny(ZestawIdentyfikacyjnyType value) {
        this.zestawIdentyfikacyjny = value;
    }
}

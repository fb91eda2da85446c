// Stand-in written from the callers for the generated JAX-WS/JAXB client of the public CSIZS/Empatia CBB service ObslugaBeneficjentaSerwis.
package pl.gov.mpips.xsd.csizs.cbb.rb.v2;

import java.util.ArrayList;
import java.util.List;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;
import pl.gov.mpips.xsd.csizs.cbb.typy.v2.NaglowekRBType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "KzadWynAktualizacjiBenefType", propOrder = {"naglowek", "idKomunikatuOrg"})
@XmlRootElement(name = "kzadWynAktualizacjiBenefType")
public class KzadWynAktualizacjiBenefType {

    protected NaglowekRBType naglowek;
    protected List<String> idKomunikatuOrg;

    public NaglowekRBType getNaglowek() {
        return naglowek;
    }

    public void setNaglowek(NaglowekRBType value) {
        this.naglowek = value;
    }

    public List<String> getIdKomunikatuOrg() {
        if (idKomunikatuOrg == null) {
            idKomunikatuOrg = new ArrayList<String>();
        }
        return this.idKomunikatuOrg;
    }
}

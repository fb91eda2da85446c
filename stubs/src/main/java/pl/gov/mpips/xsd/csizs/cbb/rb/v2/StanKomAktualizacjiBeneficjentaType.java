// Stand-in written from the callers for the generated JAX-WS/JAXB client of the public CSIZS/Empatia CBB service ObslugaBeneficjentaSerwis.
package pl.gov.mpips.xsd.csizs.cbb.rb.v2;

import java.util.ArrayList;
import java.util.List;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "StanKomAktualizacjiBeneficjentaType", propOrder = {"idKomunikatuOrg", "stan", "daneAktualizacjiOsoby"})
public class StanKomAktualizacjiBeneficjentaType {

    protected String idKomunikatuOrg;
    protected StanAktualizacjiBeneficjentaType stan;
    protected List<DaneAktualizacjiOsobyType> daneAktualizacjiOsoby;

    public String getIdKomunikatuOrg() {
        return idKomunikatuOrg;
    }

    public void setIdKomunikatuOrg(String value) {
        this.idKomunikatuOrg = value;
    }

    public StanAktualizacjiBeneficjentaType getStan() {
        return stan;
    }

    public void setStan(StanAktualizacjiBeneficjentaType value) {
        this.stan = value;
    }

    public List<DaneAktualizacjiOsobyType> getDaneAktualizacjiOsoby() {
        if (daneAktualizacjiOsoby == null) {
            daneAktualizacjiOsoby = new ArrayList<DaneAktualizacjiOsobyType>();
        }
        return this.daneAktualizacjiOsoby;
    }
}

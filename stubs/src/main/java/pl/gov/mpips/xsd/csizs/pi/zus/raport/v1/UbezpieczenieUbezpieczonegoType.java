// Stand-in written from the callers for the generated JAX-WS/JAXB client (XML types) of the public CSIZS/Empatia "pi" service zus.raport.v1.
package pl.gov.mpips.xsd.csizs.pi.zus.raport.v1;

import java.io.Serializable;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "UbezpieczenieUbezpieczonegoType", propOrder = {"kodTytuluUbezpieczenia", "nazwaTytuluUbezpieczenia", "dataOd", "dataDo", "platnik"})
public class UbezpieczenieUbezpieczonegoType implements Serializable {

    @XmlElement(name = "KodTytuluUbezpieczenia")
    protected String kodTytuluUbezpieczenia;
    @XmlElement(name = "NazwaTytuluUbezpieczenia")
    protected String nazwaTytuluUbezpieczenia;
    @XmlElement(name = "DataOd")
    @XmlJavaTypeAdapter(pl.gov.mpips.xsd.csizs.pi.JodaLocalDateAdapter.class)
    protected org.joda.time.LocalDate dataOd;
    @XmlElement(name = "DataDo")
    @XmlJavaTypeAdapter(pl.gov.mpips.xsd.csizs.pi.JodaLocalDateAdapter.class)
    protected org.joda.time.LocalDate dataDo;
    @XmlElement(name = "Platnik")
    protected Platnik platnik;

    public String getKodTytuluUbezpieczenia() {
        return kodTytuluUbezpieczenia;
    }

    public void setKodTytuluUbezpieczenia(String value) {
        this.kodTytuluUbezpieczenia = value;
    }

    public String getNazwaTytuluUbezpieczenia() {
        return nazwaTytuluUbezpieczenia;
    }

    public void setNazwaTytuluUbezpieczenia(String value) {
        this.nazwaTytuluUbezpieczenia = value;
    }

    public org.joda.time.LocalDate getDataOd() {
        return dataOd;
    }

    public void setDataOd(org.joda.time.LocalDate value) {
        this.dataOd = value;
    }

    public org.joda.time.LocalDate getDataDo() {
        return dataDo;
    }

    public void setDataDo(org.joda.time.LocalDate value) {
        this.dataDo = value;
    }

    public Platnik getPlatnik() {
        return platnik;
    }

    public void setPlatnik(Platnik value) {
        this.platnik = value;
    }
}

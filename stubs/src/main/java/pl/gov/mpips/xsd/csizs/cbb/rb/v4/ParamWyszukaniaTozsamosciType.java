// Stand-in written from the callers for the generated JAX-WS/JAXB client of the public CSIZS/Empatia CBB service ObslugaBeneficjentaSerwis.
package pl.gov.mpips.xsd.csizs.cbb.rb.v4;

import java.util.ArrayList;
import java.util.List;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;
import pl.gov.mpips.xsd.csizs.cbb.typy.v4.TrybWyszukiwaniaType;
import pl.gov.mpips.xsd.csizs.typy.v4.ObszarZSType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ParamWyszukaniaTozsamosciType", propOrder = {"idTozsamosciCBB", "ograniczObszarZabezpieczeniaSpolecznegoKod", "kryteria"})
public class ParamWyszukaniaTozsamosciType {

    protected Long idTozsamosciCBB;
    protected List<ObszarZSType> ograniczObszarZabezpieczeniaSpolecznegoKod;
    protected Kryteria kryteria;

    public Long getIdTozsamosciCBB() {
        return idTozsamosciCBB;
    }

    public void setIdTozsamosciCBB(Long value) {
        this.idTozsamosciCBB = value;
    }

    public List<ObszarZSType> getOgraniczObszarZabezpieczeniaSpolecznegoKod() {
        if (ograniczObszarZabezpieczeniaSpolecznegoKod == null) {
            ograniczObszarZabezpieczeniaSpolecznegoKod = new ArrayList<ObszarZSType>();
        }
        return this.ograniczObszarZabezpieczeniaSpolecznegoKod;
    }

    public Kryteria getKryteria() {
        return kryteria;
    }

    public void setKryteria(Kryteria value) {
        this.kryteria = value;
    }

    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = {"trybWyszukiwania", "zestawIdentyfikacyjny"})
    public static class Kryteria {

        protected TrybWyszukiwaniaType trybWyszukiwania;
        protected ZestawIdentyfikacyjnyType zestawIdentyfikacyjny;

        public TrybWyszukiwaniaType getTrybWyszukiwania() {
            return trybWyszukiwania;
        }

        public void setTrybWyszukiwania(TrybWyszukiwaniaType value) {
            this.trybWyszukiwania = value;
        }

        public ZestawIdentyfikacyjnyType getZestawIdentyfikacyjny() {
            return zestawIdentyfikacyjny;
        }

        public void setZestawIdentyfikacyjny(ZestawIdentyfikacyjnyType value) {
            this.zestawIdentyfikacyjny = value;
        }
    }
}

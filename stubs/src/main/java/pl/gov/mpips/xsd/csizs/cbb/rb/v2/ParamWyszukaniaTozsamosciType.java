// Stand-in written from the callers for the generated JAX-WS/JAXB client of the public CSIZS/Empatia CBB service ObslugaBeneficjentaSerwis.
package pl.gov.mpips.xsd.csizs.cbb.rb.v2;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;
import pl.gov.mpips.xsd.csizs.cbb.typy.v2.TrybWyszukiwaniaType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ParamWyszukaniaTozsamosciType", propOrder = {"idTozsamosciCBB", "kryteria"})
public class ParamWyszukaniaTozsamosciType {

    protected Long idTozsamosciCBB;
    protected Kryteria kryteria;

    public Long getIdTozsamosciCBB() {
        return idTozsamosciCBB;
    }

    public void setIdTozsamosciCBB(Long value) {
        this.idTozsamosciCBB = value;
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

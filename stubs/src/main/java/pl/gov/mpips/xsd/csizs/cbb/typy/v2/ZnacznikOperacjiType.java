// Stand-in written from the callers for the generated JAX-WS/JAXB client of the public CSIZS/Empatia CBB service ObslugaBeneficjentaSerwis.
package pl.gov.mpips.xsd.csizs.cbb.typy.v2;

import java.util.Calendar;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ZnacznikOperacjiType", propOrder = {"operacja", "idUzytkownika", "dataCzasOperacji"})
public class ZnacznikOperacjiType {

    protected OperacjaType operacja;
    protected String idUzytkownika;
    protected Calendar dataCzasOperacji;

    public OperacjaType getOperacja() {
        return operacja;
    }

    public void setOperacja(OperacjaType value) {
        this.operacja = value;
    }

    public String getIdUzytkownika() {
        return idUzytkownika;
    }

    public void setIdUzytkownika(String value) {
        this.idUzytkownika = value;
    }

    public Calendar getDataCzasOperacji() {
        return dataCzasOperacji;
    }

    public void setDataCzasOperacji(Calendar value) {
        this.dataCzasOperacji = value;
    }
}

// Stand-in written from the callers for the generated JAX-WS/JAXB client of the public CSIZS/Empatia CBB service ObslugaNiezgodnosciSerwis.
package pl.gov.mpips.xsd.csizs.cbb.mon.v2;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;
import pl.gov.mpips.xsd.csizs.cbb.typy.v2.StatusObslugiNiezgodnosciSDType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "StatusNiezgodnosciStronyType", propOrder = {"idNiezgodnosci", "statusPobrania"})
public class StatusNiezgodnosciStronyType {

    protected long idNiezgodnosci;
    protected StatusObslugiNiezgodnosciSDType statusPobrania;

    public long getIdNiezgodnosci() {
        return idNiezgodnosci;
    }

    public void setIdNiezgodnosci(long value) {
        this.idNiezgodnosci = value;
    }

    public StatusObslugiNiezgodnosciSDType getStatusPobrania() {
        return statusPobrania;
    }

    public void setStatusPobrania(StatusObslugiNiezgodnosciSDType value) {
        this.statusPobrania = value;
    }
}

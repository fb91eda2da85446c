// Stand-in written from the callers for the generated JAX-WS/JAXB client (XML types) of the public CSIZS/Empatia "pi" service mf.v8.
package pl.gov.mpips.xsd.csizs.pi.mf.v8;

import java.io.Serializable;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "WysokoscPrzychoduRETyp", propOrder = {"listaPrzychodow", "statusOdpowiedzi"})
public class WysokoscPrzychoduRETyp implements Serializable {

    @XmlElement(name = "ListaPrzychodow")
    protected ListaPrzychodowRETyp listaPrzychodow;
    @XmlElement(name = "StatusOdpowiedzi")
    protected String statusOdpowiedzi;

    public ListaPrzychodowRETyp getListaPrzychodow() {
        return listaPrzychodow;
    }

    public void setListaPrzychodow(ListaPrzychodowRETyp value) {
        this.listaPrzychodow = value;
    }

    public String getStatusOdpowiedzi() {
        return statusOdpowiedzi;
    }

    public void setStatusOdpowiedzi(String value) {
        this.statusOdpowiedzi = value;
    }
}

// Stand-in written from the callers for the ZETO e-kancelaria ADAS service client (generated JAXB type).
package pl.koszalin.zeto.ws.adas;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "PobierzZPOOPSWrapper", namespace = "http://adas.ws.zeto.koszalin.pl/")
@XmlRootElement(name = "PobierzZPOOPSWrapper", namespace = "http://adas.ws.zeto.koszalin.pl/")
public class PobierzZPOOPSWrapper implements Serializable {

    @XmlElement(name = "FaultCode", namespace = "http://adas.ws.zeto.koszalin.pl/")
    protected int faultCode;
    @XmlElement(name = "FaultMsg", namespace = "http://adas.ws.zeto.koszalin.pl/")
    protected String faultMsg;
    @XmlElement(name = "LISTA_ZPO", namespace = "http://adas.ws.zeto.koszalin.pl/")
    protected PobierzZPOOPSWrapper.LISTA_ZPO lISTA_ZPO;

    public int getFaultCode() {
        return faultCode;
    }

    public void setFaultCode(int value) {
        this.faultCode = value;
    }

    public String getFaultMsg() {
        return faultMsg;
    }

    public void setFaultMsg(String value) {
        this.faultMsg = value;
    }

    public PobierzZPOOPSWrapper.LISTA_ZPO getLISTA_ZPO() {
        return lISTA_ZPO;
    }

    public void setLISTA_ZPO(PobierzZPOOPSWrapper.LISTA_ZPO value) {
        this.lISTA_ZPO = value;
    }

    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", namespace = "http://adas.ws.zeto.koszalin.pl/")
    public static class LISTA_ZPO implements Serializable {

        @XmlElement(name = "ZPO", namespace = "http://adas.ws.zeto.koszalin.pl/")
        protected List<ZpoOPS> zPO;

        public List<ZpoOPS> getZPO() {
            if (zPO == null) {
                zPO = new ArrayList<>();
            }
            return zPO;
        }
    }
}

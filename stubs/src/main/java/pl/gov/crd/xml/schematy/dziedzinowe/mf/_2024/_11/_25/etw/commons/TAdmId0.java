// Stand-in written from the callers: MF eTW commons types (2024/11/25) used by the TW-1(7) v1-10E title.
package pl.gov.crd.xml.schematy.dziedzinowe.mf._2024._11._25.etw.commons;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlElements;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.XmlValue;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "TAdmId0", propOrder = {"obowiazkoweID"})
public class TAdmId0 implements Serializable {

    private static final long serialVersionUID = 1L;

    @XmlElement(name = "ObowiazkoweID")
    protected ObowiazkoweID obowiazkoweID;

    public ObowiazkoweID getObowiazkoweID() {
        return obowiazkoweID;
    }

    public void setObowiazkoweID(ObowiazkoweID value) {
        this.obowiazkoweID = value;
    }

    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = {"nipOrPESELOrREGON"})
    public static class ObowiazkoweID implements Serializable {

        private static final long serialVersionUID = 1L;

        // Only PESEL is mapped in this stub, so NIP or REGON elements never reach this list; xjc
        // names such a property after all its choice branches and maps each of them.
        @XmlElements({@XmlElement(name = "PESEL", type = PESEL.class)})
        protected List<Object> nipOrPESELOrREGON;

        public List<Object> getNIPOrPESELOrREGON() {
            if (nipOrPESELOrREGON == null) {
                nipOrPESELOrREGON = new ArrayList<>();
            }
            return this.nipOrPESELOrREGON;
        }

        @XmlAccessorType(XmlAccessType.FIELD)
        @XmlType(name = "", propOrder = {})
        public static class PESEL implements Serializable {

            private static final long serialVersionUID = 1L;

            @XmlValue
            protected pl.ixranix.common.model.PESEL value;

            public pl.ixranix.common.model.PESEL getValue() {
                return value;
            }

            public void setValue(pl.ixranix.common.model.PESEL value) {
                this.value = value;
            }
        }
    }
}

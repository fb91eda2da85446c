// Stand-in written from the callers: JAXB classes of the electronic executive title TW-1(7), schema v1-10E.
package pl.ixranix.tytul_wykonawczy_elektroniczny.tw1e_7.v1_10E;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "TWniosek", propOrder = {"naglowek", "tw1"})
public class TWniosek implements Serializable {

    private static final long serialVersionUID = 1L;

    @XmlElement(name = "Naglowek")
    protected TNaglowekTW1 naglowek;
    @XmlElement(name = "TW1")
    protected TTW1 tw1;

    public TNaglowekTW1 getNaglowek() {
        return naglowek;
    }

    public void setNaglowek(TNaglowekTW1 value) {
        this.naglowek = value;
    }

    public TTW1 getTW1() {
        return tw1;
    }

    public void setTW1(TTW1 value) {
        this.tw1 = value;
    }
}

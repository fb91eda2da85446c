// Stand-in written from the callers for the generated JAXB classes of the e-application form FA-1 version 3.

package pl.mpips.piu.rd.fa_1._3;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "DaneCzlonkowRodzinyTyp", propOrder = {
    "daneOsoby1",
    "daneOsoby2",
    "daneOsoby3",
    "daneOsoby4",
    "daneOsoby5",
    "daneOsoby6"
})
public class DaneCzlonkowRodzinyTyp {

    @XmlElement(name = "DaneOsoby1")
    protected DaneOsobyTyp daneOsoby1;

    @XmlElement(name = "DaneOsoby2")
    protected DaneOsobyTyp daneOsoby2;

    @XmlElement(name = "DaneOsoby3")
    protected DaneOsobyTyp daneOsoby3;

    @XmlElement(name = "DaneOsoby4")
    protected DaneOsobyTyp daneOsoby4;

    @XmlElement(name = "DaneOsoby5")
    protected DaneOsobyTyp daneOsoby5;

    @XmlElement(name = "DaneOsoby6")
    protected DaneOsobyTyp daneOsoby6;

    public DaneOsobyTyp getDaneOsoby1() {
        return daneOsoby1;
    }

    public void setDaneOsoby1(DaneOsobyTyp value) {
        this.daneOsoby1 = value;
    }

    public DaneOsobyTyp getDaneOsoby2() {
        return daneOsoby2;
    }

    public void setDaneOsoby2(DaneOsobyTyp value) {
        this.daneOsoby2 = value;
    }

    public DaneOsobyTyp getDaneOsoby3() {
        return daneOsoby3;
    }

    public void setDaneOsoby3(DaneOsobyTyp value) {
        this.daneOsoby3 = value;
    }

    public DaneOsobyTyp getDaneOsoby4() {
        return daneOsoby4;
    }

    public void setDaneOsoby4(DaneOsobyTyp value) {
        this.daneOsoby4 = value;
    }

    public DaneOsobyTyp getDaneOsoby5() {
        return daneOsoby5;
    }

    public void setDaneOsoby5(DaneOsobyTyp value) {
        this.daneOsoby5 = value;
    }

    public DaneOsobyTyp getDaneOsoby6() {
        return daneOsoby6;
    }

    public void setDaneOsoby6(DaneOsobyTyp value) {
        this.daneOsoby6 = value;
    }
}

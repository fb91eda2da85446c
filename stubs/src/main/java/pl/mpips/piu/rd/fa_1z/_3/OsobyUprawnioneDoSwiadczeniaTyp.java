// Stand-in written from the callers for the generated JAXB classes of the e-application form FA-1Z version 3.

package pl.mpips.piu.rd.fa_1z._3;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "OsobyUprawnioneDoSwiadczeniaTyp", propOrder = {
    "daneOsobyUprawnionej1",
    "daneOsobyUprawnionej2",
    "daneOsobyUprawnionej3",
    "daneOsobyUprawnionej4"
})
public class OsobyUprawnioneDoSwiadczeniaTyp {

    @XmlElement(name = "DaneOsobyUprawnionej1")
    protected DaneOsobyUprawnionejTyp daneOsobyUprawnionej1;

    @XmlElement(name = "DaneOsobyUprawnionej2")
    protected DaneOsobyUprawnionejTyp daneOsobyUprawnionej2;

    @XmlElement(name = "DaneOsobyUprawnionej3")
    protected DaneOsobyUprawnionejTyp daneOsobyUprawnionej3;

    @XmlElement(name = "DaneOsobyUprawnionej4")
    protected DaneOsobyUprawnionejTyp daneOsobyUprawnionej4;

    public DaneOsobyUprawnionejTyp getDaneOsobyUprawnionej1() {
        return daneOsobyUprawnionej1;
    }

    public void setDaneOsobyUprawnionej1(DaneOsobyUprawnionejTyp value) {
        this.daneOsobyUprawnionej1 = value;
    }

    public DaneOsobyUprawnionejTyp getDaneOsobyUprawnionej2() {
        return daneOsobyUprawnionej2;
    }

    public void setDaneOsobyUprawnionej2(DaneOsobyUprawnionejTyp value) {
        this.daneOsobyUprawnionej2 = value;
    }

    public DaneOsobyUprawnionejTyp getDaneOsobyUprawnionej3() {
        return daneOsobyUprawnionej3;
    }

    public void setDaneOsobyUprawnionej3(DaneOsobyUprawnionejTyp value) {
        this.daneOsobyUprawnionej3 = value;
    }

    public DaneOsobyUprawnionejTyp getDaneOsobyUprawnionej4() {
        return daneOsobyUprawnionej4;
    }

    public void setDaneOsobyUprawnionej4(DaneOsobyUprawnionejTyp value) {
        this.daneOsobyUprawnionej4 = value;
    }
}

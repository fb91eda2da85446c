// Stand-in written from the callers for the generated JAXB classes of the e-application form FA-1 version 7.

package pl.mpips.piu.rd.fa_1._7;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "RachunekBankowyTyp", propOrder = {
    "nrRachunkuBankowego"
})
public class RachunekBankowyTyp {

    @XmlElement(name = "NrRachunkuBankowego")
    protected String nrRachunkuBankowego;

    public String getNrRachunkuBankowego() {
        return nrRachunkuBankowego;
    }

    public void setNrRachunkuBankowego(String value) {
        this.nrRachunkuBankowego = value;
    }
}

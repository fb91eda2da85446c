// Stand-in written from the callers for the generated JAXB client classes of the public CSIZS/Empatia shared types.
package pl.gov.mpips.xsd.csizs.bledy;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "BladTyp", propOrder = {"kod", "opis"})
public class BladTyp {

    protected String kod;
    protected String opis;

    public String getKod() {
        return kod;
    }

    public void setKod(String value) {
        this.kod = value;
    }

    public String getOpis() {
        return opis;
    }

    public void setOpis(String value) {
        this.opis = value;
    }
}

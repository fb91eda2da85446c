// Stand-in written from the callers for the generated JAXB classes of the e-application form ZS-4 version 1.

package pl.mpips.piu.rd.zs_4._1;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "DokumentTyp", propOrder = {
    "trescDokumentu"
})
@XmlRootElement(name = "Dokument")
public class DokumentTyp {

    @XmlElement(name = "TrescDokumentu")
    protected TrescDokumentuTyp trescDokumentu;

    public TrescDokumentuTyp getTrescDokumentu() {
        return trescDokumentu;
    }

    public void setTrescDokumentu(TrescDokumentuTyp value) {
        this.trescDokumentu = value;
    }
}

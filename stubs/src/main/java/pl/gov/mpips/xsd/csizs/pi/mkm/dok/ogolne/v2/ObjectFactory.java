// Stand-in written from the callers for the generated JAX-WS/JAXB client (XML types) of the public CSIZS/Empatia "pi" service mkm.dok.ogolne.v2.
package pl.gov.mpips.xsd.csizs.pi.mkm.dok.ogolne.v2;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlElementDecl;
import javax.xml.bind.annotation.XmlRegistry;
import javax.xml.namespace.QName;

/**
 * XJC factories have a create method per class; this stub has none for ZalaczoneDokumentyTyp.
 */
@XmlRegistry
public class ObjectFactory {

    public DokumentTyp createDokumentTyp() {
        return new DokumentTyp();
    }

    private static final QName _Dokument_QNAME = new QName("http://mpips.gov.pl/xsd/csizs/pi/mkm/dok/ogolne/v2", "Dokument");

    @XmlElementDecl(namespace = "http://mpips.gov.pl/xsd/csizs/pi/mkm/dok/ogolne/v2", name = "Dokument")
    public JAXBElement<DokumentTyp> createDokument(DokumentTyp value) {
        return new JAXBElement<>(_Dokument_QNAME, DokumentTyp.class, null, value);
    }

    public TrescDokumentuTyp createTrescDokumentuTyp() {
        return new TrescDokumentuTyp();
    }

    public AdresTyp createAdresTyp() {
        return new AdresTyp();
    }

}

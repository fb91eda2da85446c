// Stand-in written from the callers: JAXB classes of the electronic executive title TW-1(7), schema v1-10E.
package pl.ixranix.tytul_wykonawczy_elektroniczny.tw1e_7.v1_10E;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlElementDecl;
import javax.xml.bind.annotation.XmlRegistry;
import javax.xml.namespace.QName;

@XmlRegistry
public class ObjectFactory {

    private static final String NS = "http://crd.gov.pl/wzor/tw-1e/7/v1-10E/";

    @XmlElementDecl(namespace = NS, name = "Dokument")
    public JAXBElement<TDokument> createDokument(TDokument value) {
        return new JAXBElement<>(new QName(NS, "Dokument"), TDokument.class, null, value);
    }

}

// Stand-in written from the callers: JAXB classes of the electronic executive title TW-1(5), schema v1-8E.
package pl.ixranix.tytul_wykonawczy_elektroniczny.tw1e_5.v1_8E;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlElementDecl;
import javax.xml.bind.annotation.XmlRegistry;
import javax.xml.namespace.QName;

@XmlRegistry
public class ObjectFactory {

    private static final String NS = "http://crd.gov.pl/wzor/tw-1e/5/v1-8E/";

    public TDokument createTDokument() {
        return new TDokument();
    }

    public TTrescDokumentu createTTrescDokumentu() {
        return new TTrescDokumentu();
    }

    public TWniosek createTWniosek() {
        return new TWniosek();
    }

    public TNaglowekTW1 createTNaglowekTW1() {
        return new TNaglowekTW1();
    }

    public TNaglowekTW1.KodFormularza createTNaglowekTW1KodFormularza() {
        return new TNaglowekTW1.KodFormularza();
    }

    public TTW1 createTTW1() {
        return new TTW1();
    }

    public TTW1.Zobowiazany createTTW1Zobowiazany() {
        return new TTW1.Zobowiazany();
    }

    public TTW1.Zobowiazany.OsobaFizyczna createTTW1ZobowiazanyOsobaFizyczna() {
        return new TTW1.Zobowiazany.OsobaFizyczna();
    }

    public TDaneReferencyjneTW1 createTDaneReferencyjneTW1() {
        return new TDaneReferencyjneTW1();
    }

    public TDaneReferencyjneTW1.DTW createTDaneReferencyjneTW1DTW() {
        return new TDaneReferencyjneTW1.DTW();
    }

    public TDaneReferencyjneTW1.Adnotacja createTDaneReferencyjneTW1Adnotacja() {
        return new TDaneReferencyjneTW1.Adnotacja();
    }

    @XmlElementDecl(namespace = NS, name = "Dokument")
    public JAXBElement<TDokument> createDokument(TDokument value) {
        return new JAXBElement<>(new QName(NS, "Dokument"), TDokument.class, null, value);
    }

}

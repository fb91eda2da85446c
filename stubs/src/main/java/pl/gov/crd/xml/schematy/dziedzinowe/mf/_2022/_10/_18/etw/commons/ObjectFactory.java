// Stand-in written from the callers: MF eTW commons types (2022/10/18) used by the TW-1(5) v1-9E title.
package pl.gov.crd.xml.schematy.dziedzinowe.mf._2022._10._18.etw.commons;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlElementDecl;
import javax.xml.bind.annotation.XmlRegistry;
import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;
import javax.xml.namespace.QName;

@XmlRegistry
public class ObjectFactory {

    private static final String NS = "http://crd.gov.pl/xml/schematy/dziedzinowe/mf/2022/10/18/etw/commons/";

    @XmlElementDecl(namespace = NS, name = "PESEL", scope = TOsobaFizycznaMinimalna.AdmId.class)
    @XmlJavaTypeAdapter(pl.ixranix.tytul_wykonawczy_elektroniczny.utils.PeselAdapter.class)
    public JAXBElement<pl.ixranix.common.model.PESEL> createTOsobaFizycznaMinimalnaAdmIdPESEL(pl.ixranix.common.model.PESEL value) {
        return new JAXBElement<>(new QName(NS, "PESEL"), pl.ixranix.common.model.PESEL.class, TOsobaFizycznaMinimalna.AdmId.class, value);
    }

    @XmlElementDecl(namespace = NS, name = "NIP", scope = TOsobaFizycznaMinimalna.AdmId.class)
    @XmlJavaTypeAdapter(pl.ixranix.tytul_wykonawczy_elektroniczny.utils.NipAdapter.class)
    public JAXBElement<pl.ixranix.common.model.NIP> createTOsobaFizycznaMinimalnaAdmIdNIP(pl.ixranix.common.model.NIP value) {
        return new JAXBElement<>(new QName(NS, "NIP"), pl.ixranix.common.model.NIP.class, TOsobaFizycznaMinimalna.AdmId.class, value);
    }

    public TZalaczniki createTZalaczniki() {
        return new TZalaczniki();
    }

    public TZalacznik createTZalacznik() {
        return new TZalacznik();
    }

    public TNaleznosc createTNaleznosc() {
        return new TNaleznosc();
    }

    public TNaleznosc.RodzajNaleznosci createTNaleznoscRodzajNaleznosci() {
        return new TNaleznosc.RodzajNaleznosci();
    }

    public TNaleznosc.Obowiazek createTNaleznoscObowiazek() {
        return new TNaleznosc.Obowiazek();
    }

    public TNaleznosc.Obowiazek.Orzeczenie createTNaleznoscObowiazekOrzeczenie() {
        return new TNaleznosc.Obowiazek.Orzeczenie();
    }

    public TNaleznosc.Doreczenia createTNaleznoscDoreczenia() {
        return new TNaleznosc.Doreczenia();
    }

    public TNaleznosc.Doreczenia.Upomnienie createTNaleznoscDoreczeniaUpomnienie() {
        return new TNaleznosc.Doreczenia.Upomnienie();
    }

    public TNaleznosc.Zobowiazanie createTNaleznoscZobowiazanie() {
        return new TNaleznosc.Zobowiazanie();
    }

    public TNaleznosc.Zobowiazanie.Odsetki createTNaleznoscZobowiazanieOdsetki() {
        return new TNaleznosc.Zobowiazanie.Odsetki();
    }

    public TNaleznosc.Zobowiazanie.Odsetki.Pozycja createTNaleznoscZobowiazanieOdsetkiPozycja() {
        return new TNaleznosc.Zobowiazanie.Odsetki.Pozycja();
    }

    public TNaleznosc.Zobowiazanie.Odsetki.Pozycja.Okres createTNaleznoscZobowiazanieOdsetkiPozycjaOkres() {
        return new TNaleznosc.Zobowiazanie.Odsetki.Pozycja.Okres();
    }

    public TNaleznosc.Zobowiazanie.BrakOdsetek createTNaleznoscZobowiazanieBrakOdsetek() {
        return new TNaleznosc.Zobowiazanie.BrakOdsetek();
    }

    public TNaleznosc.Zobowiazanie.BrakOdsetek.Pozycja createTNaleznoscZobowiazanieBrakOdsetekPozycja() {
        return new TNaleznosc.Zobowiazanie.BrakOdsetek.Pozycja();
    }

    public TNaleznosc.Zobowiazanie.BrakOdsetek.Pozycja.Okres createTNaleznoscZobowiazanieBrakOdsetekPozycjaOkres() {
        return new TNaleznosc.Zobowiazanie.BrakOdsetek.Pozycja.Okres();
    }

    public TNaleznosc.InformacjeDotNalPienieznej createTNaleznoscInformacjeDotNalPienieznej() {
        return new TNaleznosc.InformacjeDotNalPienieznej();
    }

    public TAdresPolski createTAdresPolski() {
        return new TAdresPolski();
    }

    public TAdresPolski.PodzialAdm createTAdresPolskiPodzialAdm() {
        return new TAdresPolski.PodzialAdm();
    }

    public TAdresPolski.PodzialAdm.Opisowy createTAdresPolskiPodzialAdmOpisowy() {
        return new TAdresPolski.PodzialAdm.Opisowy();
    }

    public TAdresPolski.PodzialAdm.UproszczonyTERYT createTAdresPolskiPodzialAdmUproszczonyTERYT() {
        return new TAdresPolski.PodzialAdm.UproszczonyTERYT();
    }

    public TOsobaFizyczna.Adres createTOsobaFizycznaAdres() {
        return new TOsobaFizyczna.Adres();
    }

    public TOsobaFizycznaMinimalna.AdmId createTOsobaFizycznaMinimalnaAdmId() {
        return new TOsobaFizycznaMinimalna.AdmId();
    }

    public TWierzyciel createTWierzyciel() {
        return new TWierzyciel();
    }

    public TWierzycielMinimalny.AdmId createTWierzycielMinimalnyAdmId() {
        return new TWierzycielMinimalny.AdmId();
    }

    public TWierzyciel.Beneficjent createTWierzycielBeneficjent() {
        return new TWierzyciel.Beneficjent();
    }

    public TOsobaUpowazniona createTOsobaUpowazniona() {
        return new TOsobaUpowazniona();
    }

}

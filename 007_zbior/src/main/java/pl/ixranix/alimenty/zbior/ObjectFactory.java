package pl.ixranix.alimenty.zbior;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlElementDecl;
import javax.xml.bind.annotation.XmlRegistry;
import javax.xml.namespace.QName;

/**
 * Fabryka obiektów klas JAXB zbioru centralnego (pakiet pl.ixranix.alimenty.zbior), po jednej metodzie
 * create na klasę, także zagnieżdżoną (np. createSwiadczeniaSwiadczeniaWyplacone).
 */
@XmlRegistry
public class ObjectFactory {

    private final static QName _DochodOsobyTypDochoduNaZasadachOgolnych_QNAME = new QName("", "Na-Zasadach-Ogolnych");

    public ObjectFactory() {
    }

    /**
     * Create an instance of {@link Adres }
     */
    public Adres createAdres() {
        return new Adres();
    }

    /**
     * Create an instance of {@link Bezdomny }
     */
    public Bezdomny createBezdomny() {
        return new Bezdomny();
    }

    /**
     * Create an instance of {@link CzlonekRodzinyType }
     */
    public CzlonekRodzinyType createCzlonekRodzinyType() {
        return new CzlonekRodzinyType();
    }

    /**
     * Create an instance of {@link CzlonekRodzinyType.CzlonekRodziny }
     */
    public CzlonekRodzinyType.CzlonekRodziny createCzlonekRodzinyTypeCzlonekRodziny() {
        return new CzlonekRodzinyType.CzlonekRodziny();
    }

    /**
     * Create an instance of {@link DaneAdresowe }
     */
    public DaneAdresowe createDaneAdresowe() {
        return new DaneAdresowe();
    }

    /**
     * Create an instance of {@link Decyzja }
     */
    public Decyzja createDecyzja() {
        return new Decyzja();
    }

    /**
     * Create an instance of {@link Decyzja.Dluznicy }
     */
    public Decyzja.Dluznicy createDecyzjaDluznicy() {
        return new Decyzja.Dluznicy();
    }

    /**
     * Create an instance of {@link Decyzja.Dluznicy.DluznikAlimentacyjny }
     */
    public Decyzja.Dluznicy.DluznikAlimentacyjny createDecyzjaDluznicyDluznikAlimentacyjny() {
        return new Decyzja.Dluznicy.DluznikAlimentacyjny();
    }

    /**
     * Create an instance of {@link Dluznik }
     */
    public Dluznik createDluznik() {
        return new Dluznik();
    }

    /**
     * Create an instance of {@link DluznikSzczegolyType }
     */
    public DluznikSzczegolyType createDluznikSzczegolyType() {
        return new DluznikSzczegolyType();
    }

    /**
     * Create an instance of {@link DochodOsoby }
     */
    public DochodOsoby createDochodOsoby() {
        return new DochodOsoby();
    }

    /**
     * Create an instance of {@link DochodOsoby.TypDochodu }
     */
    public DochodOsoby.TypDochodu createDochodOsobyTypDochodu() {
        return new DochodOsoby.TypDochodu();
    }

    /**
     * Create an instance of {@link DochodOsoby.TypDochodu.DochodNieopodatkowany }
     */
    public DochodOsoby.TypDochodu.DochodNieopodatkowany createDochodOsobyTypDochoduDochodNieopodatkowany() {
        return new DochodOsoby.TypDochodu.DochodNieopodatkowany();
    }

    /**
     * Create an instance of {@link DochodOsoby.TypDochodu.Ryczalt }
     */
    public DochodOsoby.TypDochodu.Ryczalt createDochodOsobyTypDochoduRyczalt() {
        return new DochodOsoby.TypDochodu.Ryczalt();
    }

    /**
     * Create an instance of {@link DochodOsoby.TypDochodu.UtrataDochodu }
     */
    public DochodOsoby.TypDochodu.UtrataDochodu createDochodOsobyTypDochoduUtrataDochodu() {
        return new DochodOsoby.TypDochodu.UtrataDochodu();
    }

    /**
     * Create an instance of {@link DochodOsoby.TypDochodu.UzyskanieDochodu }
     */
    public DochodOsoby.TypDochodu.UzyskanieDochodu createDochodOsobyTypDochoduUzyskanieDochodu() {
        return new DochodOsoby.TypDochodu.UzyskanieDochodu();
    }

    /**
     * Create an instance of {@link DochodRodziny }
     */
    public DochodRodziny createDochodRodziny() {
        return new DochodRodziny();
    }

    /**
     * Create an instance of {@link Dzialanie }
     */
    public Dzialanie createDzialanie() {
        return new Dzialanie();
    }

    /**
     * Create an instance of {@link InformacjaOStanieMajatkowym }
     */
    public InformacjaOStanieMajatkowym createInformacjaOStanieMajatkowym() {
        return new InformacjaOStanieMajatkowym();
    }

    /**
     * Create an instance of {@link InformacjaOStanieMajatkowym.StanMajatkowy }
     */
    public InformacjaOStanieMajatkowym.StanMajatkowy createInformacjaOStanieMajatkowymStanMajatkowy() {
        return new InformacjaOStanieMajatkowym.StanMajatkowy();
    }

    /**
     * Create an instance of {@link Jednostka }
     */
    public Jednostka createJednostka() {
        return new Jednostka();
    }

    /**
     * Create an instance of {@link Metryczka }
     */
    public Metryczka createMetryczka() {
        return new Metryczka();
    }

    /**
     * Create an instance of {@link Nadawca }
     */
    public Nadawca createNadawca() {
        return new Nadawca();
    }

    /**
     * Create an instance of {@link Naglowek }
     */
    public Naglowek createNaglowek() {
        return new Naglowek();
    }

    /**
     * Create an instance of {@link Naglowek.OsobaSporzadzajaca }
     */
    public Naglowek.OsobaSporzadzajaca createNaglowekOsobaSporzadzajaca() {
        return new Naglowek.OsobaSporzadzajaca();
    }

    /**
     * Create an instance of {@link Odbiorca }
     */
    public Odbiorca createOdbiorca() {
        return new Odbiorca();
    }

    /**
     * Create an instance of {@link OkresObowiazywania }
     */
    public OkresObowiazywania createOkresObowiazywania() {
        return new OkresObowiazywania();
    }

    /**
     * Create an instance of {@link Osoba }
     */
    public Osoba createOsoba() {
        return new Osoba();
    }

    /**
     * Create an instance of {@link OsobaDaneStatystyczne }
     */
    public OsobaDaneStatystyczne createOsobaDaneStatystyczne() {
        return new OsobaDaneStatystyczne();
    }

    /**
     * Create an instance of {@link PrzyznaneSwiadczenia }
     */
    public PrzyznaneSwiadczenia createPrzyznaneSwiadczenia() {
        return new PrzyznaneSwiadczenia();
    }

    /**
     * Create an instance of {@link PrzyznaneSwiadczenia.Swiadczenie }
     */
    public PrzyznaneSwiadczenia.Swiadczenie createPrzyznaneSwiadczeniaSwiadczenie() {
        return new PrzyznaneSwiadczenia.Swiadczenie();
    }

    /**
     * Create an instance of {@link Swiadczenia }
     */
    public Swiadczenia createSwiadczenia() {
        return new Swiadczenia();
    }

    /**
     * Create an instance of {@link Swiadczenia.SwiadczeniaWyplacone }
     */
    public Swiadczenia.SwiadczeniaWyplacone createSwiadczeniaSwiadczeniaWyplacone() {
        return new Swiadczenia.SwiadczeniaWyplacone();
    }

    /**
     * Create an instance of {@link Swiadczenia.SwiadczeniaWyplacone.PlanowaneDatyWyplaty }
     */
    public Swiadczenia.SwiadczeniaWyplacone.PlanowaneDatyWyplaty createSwiadczeniaSwiadczeniaWyplaconePlanowaneDatyWyplaty() {
        return new Swiadczenia.SwiadczeniaWyplacone.PlanowaneDatyWyplaty();
    }

    /**
     * Create an instance of {@link Swiadczenia.SwiadczeniaWyplacone.SwiadczenieWyplacone }
     */
    public Swiadczenia.SwiadczeniaWyplacone.SwiadczenieWyplacone createSwiadczeniaSwiadczeniaWyplaconeSwiadczenieWyplacone() {
        return new Swiadczenia.SwiadczeniaWyplacone.SwiadczenieWyplacone();
    }

    /**
     * Create an instance of {@link Swiadczenie }
     */
    public Swiadczenie createSwiadczenie() {
        return new Swiadczenie();
    }

    /**
     * Create an instance of {@link Swiadczenie.Kwota }
     */
    public Swiadczenie.Kwota createSwiadczenieKwota() {
        return new Swiadczenie.Kwota();
    }

    /**
     * Create an instance of {@link Swiadczenie.NalezneZaOkres }
     */
    public Swiadczenie.NalezneZaOkres createSwiadczenieNalezneZaOkres() {
        return new Swiadczenie.NalezneZaOkres();
    }

    /**
     * Create an instance of {@link Swiadczenie.Wyplacone }
     */
    public Swiadczenie.Wyplacone createSwiadczenieWyplacone() {
        return new Swiadczenie.Wyplacone();
    }

    /**
     * Create an instance of {@link Szkola }
     */
    public Szkola createSzkola() {
        return new Szkola();
    }

    /**
     * Create an instance of {@link Wniosek }
     */
    public Wniosek createWniosek() {
        return new Wniosek();
    }

    /**
     * Create an instance of {@link WywiadAlimentacyjnyType }
     */
    public WywiadAlimentacyjnyType createWywiadAlimentacyjnyType() {
        return new WywiadAlimentacyjnyType();
    }

    /**
     * Create an instance of {@link WywiadAlimentacyjnyType.CzescIII }
     */
    public WywiadAlimentacyjnyType.CzescIII createWywiadAlimentacyjnyTypeCzescIII() {
        return new WywiadAlimentacyjnyType.CzescIII();
    }

    /**
     * Create an instance of {@link WywiadAlimentacyjnyType.CzescIII.ZasadzoneAlimenty }
     */
    public WywiadAlimentacyjnyType.CzescIII.ZasadzoneAlimenty createWywiadAlimentacyjnyTypeCzescIIIZasadzoneAlimenty() {
        return new WywiadAlimentacyjnyType.CzescIII.ZasadzoneAlimenty();
    }

    /**
     * Create an instance of {@link ZaOkres }
     */
    public ZaOkres createZaOkres() {
        return new ZaOkres();
    }

    /**
     * Create an instance of {@link ZalacznikWniosku }
     */
    public ZalacznikWniosku createZalacznikWniosku() {
        return new ZalacznikWniosku();
    }

    /**
     * Create an instance of {@link ZalacznikWnioskuZalacznik2 }
     */
    public ZalacznikWnioskuZalacznik2 createZalacznikWnioskuZalacznik2() {
        return new ZalacznikWnioskuZalacznik2();
    }

    /**
     * Create an instance of {@link ZalacznikWnioskuZalacznik3 }
     */
    public ZalacznikWnioskuZalacznik3 createZalacznikWnioskuZalacznik3() {
        return new ZalacznikWnioskuZalacznik3();
    }

    /**
     * Create an instance of {@link ZalacznikWnioskuZalacznik4 }
     */
    public ZalacznikWnioskuZalacznik4 createZalacznikWnioskuZalacznik4() {
        return new ZalacznikWnioskuZalacznik4();
    }

    /**
     * Create an instance of {@link ZalacznikWnioskuZalacznik5 }
     */
    public ZalacznikWnioskuZalacznik5 createZalacznikWnioskuZalacznik5() {
        return new ZalacznikWnioskuZalacznik5();
    }

    /**
     * Create an instance of {@link ZalacznikWnioskuZalacznik6 }
     */
    public ZalacznikWnioskuZalacznik6 createZalacznikWnioskuZalacznik6() {
        return new ZalacznikWnioskuZalacznik6();
    }

    /**
     * Create an instance of {@link ZalacznikWnioskuZalacznik8 }
     */
    public ZalacznikWnioskuZalacznik8 createZalacznikWnioskuZalacznik8() {
        return new ZalacznikWnioskuZalacznik8();
    }

    /**
     * Create an instance of {@link ZbioryCentralne }
     */
    public ZbioryCentralne createZbioryCentralne() {
        return new ZbioryCentralne();
    }

    /**
     * Create an instance of {@link ZbioryCentralne.Decyzje }
     */
    public ZbioryCentralne.Decyzje createZbioryCentralneDecyzje() {
        return new ZbioryCentralne.Decyzje();
    }

    /**
     * Create an instance of {@link ZbioryCentralne.Dluznicy }
     */
    public ZbioryCentralne.Dluznicy createZbioryCentralneDluznicy() {
        return new ZbioryCentralne.Dluznicy();
    }

    /**
     * Create an instance of {@link ZbioryCentralne.DluznicySzczegoly }
     */
    public ZbioryCentralne.DluznicySzczegoly createZbioryCentralneDluznicySzczegoly() {
        return new ZbioryCentralne.DluznicySzczegoly();
    }

    /**
     * Create an instance of {@link ZbioryCentralne.DochodyOsob }
     */
    public ZbioryCentralne.DochodyOsob createZbioryCentralneDochodyOsob() {
        return new ZbioryCentralne.DochodyOsob();
    }

    /**
     * Create an instance of {@link ZbioryCentralne.DochodyRodzin }
     */
    public ZbioryCentralne.DochodyRodzin createZbioryCentralneDochodyRodzin() {
        return new ZbioryCentralne.DochodyRodzin();
    }

    /**
     * Create an instance of {@link ZbioryCentralne.Dzialania }
     */
    public ZbioryCentralne.Dzialania createZbioryCentralneDzialania() {
        return new ZbioryCentralne.Dzialania();
    }

    /**
     * Create an instance of {@link ZbioryCentralne.Osoby }
     */
    public ZbioryCentralne.Osoby createZbioryCentralneOsoby() {
        return new ZbioryCentralne.Osoby();
    }

    /**
     * Create an instance of {@link ZbioryCentralne.OsobyDanePodstawowe }
     */
    public ZbioryCentralne.OsobyDanePodstawowe createZbioryCentralneOsobyDanePodstawowe() {
        return new ZbioryCentralne.OsobyDanePodstawowe();
    }

    /**
     * Create an instance of {@link ZbioryCentralne.SkladRodziny }
     */
    public ZbioryCentralne.SkladRodziny createZbioryCentralneSkladRodziny() {
        return new ZbioryCentralne.SkladRodziny();
    }

    /**
     * Create an instance of {@link ZbioryCentralne.Szkoly }
     */
    public ZbioryCentralne.Szkoly createZbioryCentralneSzkoly() {
        return new ZbioryCentralne.Szkoly();
    }

    /**
     * Create an instance of {@link ZbioryCentralne.Wnioski }
     */
    public ZbioryCentralne.Wnioski createZbioryCentralneWnioski() {
        return new ZbioryCentralne.Wnioski();
    }

    /**
     * Create an instance of {@link ZbioryCentralne.WywiadyAlimentacyjne }
     */
    public ZbioryCentralne.WywiadyAlimentacyjne createZbioryCentralneWywiadyAlimentacyjne() {
        return new ZbioryCentralne.WywiadyAlimentacyjne();
    }

    /**
     * Create an instance of {@link ZbioryCentralne.ZwrotyNaleznosci }
     */
    public ZbioryCentralne.ZwrotyNaleznosci createZbioryCentralneZwrotyNaleznosci() {
        return new ZbioryCentralne.ZwrotyNaleznosci();
    }

    /**
     * Create an instance of {@link ZwrotyNaleznosciType }
     */
    public ZwrotyNaleznosciType createZwrotyNaleznosciType() {
        return new ZwrotyNaleznosciType();
    }

    /**
     * Element Na-Zasadach-Ogolnych w DochodOsoby.TypDochodu; sama jego obecność wybiera rodzaj dochodu.
     */
    @XmlElementDecl(namespace = "", name = "Na-Zasadach-Ogolnych", scope = DochodOsoby.TypDochodu.class)
    public JAXBElement<Object> createDochodOsobyTypDochoduNaZasadachOgolnych(Object value) {
        return new JAXBElement<Object>(_DochodOsobyTypDochoduNaZasadachOgolnych_QNAME, Object.class, DochodOsoby.TypDochodu.class, value);
    }
}

/*
 * Builds a PrimeFaces tree for display from the stored v4 CBB data-sharing response of one
 * message. On construction, init loads the message named by the request parameter, checks its
 * version and response, parses the response XML and hands it to the converter, whose sorted
 * persons become children of a "CBB" root. Each person node gets an "Adresy" branch and a
 * "Wnioski" branch; each application holds a node listing the persons on it plus its decisions,
 * and each decision holds its benefits. The helpers only append nodes and format labels, with unit
 * names looked up through the dictionary DAO.
 */
package pl.ixranix.alimenty.empatia.action.cbb;

import com.google.common.base.MoreObjects;

import java.io.StringReader;
import java.util.List;
import java.util.SortedSet;

import javax.annotation.PostConstruct;
import javax.enterprise.inject.Model;
import javax.inject.Inject;
import javax.xml.bind.JAXB;

import lombok.Getter;
import lombok.Setter;

import org.omnifaces.cdi.Param;
import org.primefaces.model.DefaultTreeNode;
import org.primefaces.model.TreeNode;

import pl.gov.mpips.xsd.csizs.cbb.rb.base.v4.AdresTType;
import pl.gov.mpips.xsd.csizs.cbb.rb.base.v4.DecyzjaTType;
import pl.gov.mpips.xsd.csizs.cbb.rb.base.v4.OsobaTWyjType;
import pl.gov.mpips.xsd.csizs.cbb.rb.base.v4.WniosekTType;
import pl.gov.mpips.xsd.csizs.cbb.rb.obcbb.v4.CzlonekListyOsobCBBType;
import pl.gov.mpips.xsd.csizs.cbb.rb.obcbb.v4.DaneAdresoweCBBType;
import pl.gov.mpips.xsd.csizs.cbb.rb.obcbb.v4.DaneOsobyCBBType;
import pl.gov.mpips.xsd.csizs.cbb.rb.obcbb.v4.OsobaCBBType;
import pl.gov.mpips.xsd.csizs.cbb.rb.obcbb.v4.SwiadczenieCBBTType;
import pl.gov.mpips.xsd.csizs.cbb.rb.obcbb.v4.SwiadczeniobiorcaCBBType;
import pl.gov.mpips.xsd.csizs.cbb.rb.v4.KodpUdostepnijDaneType;
import pl.gov.mpips.xsd.csizs.cbb.typy.v4.WyroznikSDType;
import pl.ixranix.alimenty.dao.SlowoDAO;
import pl.ixranix.alimenty.empatia.mapper.WiadomoscMapper;
import pl.ixranix.alimenty.empatia.model.Tresc;
import pl.ixranix.alimenty.empatia.model.Wiadomosc;
import pl.ixranix.alimenty.empatia.service.KonwerterWynikuUdostepnieniaCBB;
import pl.ixranix.alimenty.model.Adres;

@Model
public class EmpatiaCBBDrzewkoController {

    @Inject
    private WiadomoscMapper wiadomoscMapper;

    @Inject
    private SlowoDAO slowoDAO;

    @Inject
    private KonwerterWynikuUdostepnieniaCBB konwerterWynikuUdostepnieniaCBB;

    /**
     * OmniFaces fills this from the request parameter of the same name before init runs, so the
     * message id is known when the tree is built.
     */
    @Inject
    @Param
    @Getter
    @Setter
    private Long idWiadomosci;

    /**
     * Stays null when either of the flags below is set.
     */
    @Getter
    private DefaultTreeNode korzen;

    @Getter
    @Setter
    private boolean zlaWersja;

    @Getter
    @Setter
    private boolean brakOdpowiedzi;

    @PostConstruct
    public void init() {
        Wiadomosc wiadomosc = wiadomoscMapper.znajdzPoId(idWiadomosci);
        Integer wersja = wiadomosc.getWersja();
        // A null version counts as too old, as does any value below 4: version 3 sets zlaWersja,
        // while version 4 or 5 goes on to the response check.
        if (wersja != null && wersja >= 4) {
            Tresc odpowiedz = wiadomosc.getOdpowiedz();
            if (odpowiedz == null) {
                brakOdpowiedzi = true;
                return;
            }
            korzen = new DefaultTreeNode("CBB");
            // JAXB parses the stored response text as a v4 KodpUdostepnijDaneType; the converter
            // returns a SortedSet, so persons come out in its ordering, not in XML order.
            SortedSet<KonwerterWynikuUdostepnieniaCBB.Osoba> wynik = konwerterWynikuUdostepnieniaCBB.konwertuj(JAXB.unmarshal(new StringReader(odpowiedz.getTresc()), KodpUdostepnijDaneType.class));
            utworzOsoby(wynik, korzen);
        } else {
            zlaWersja = true;
        }
    }

    private void utworzOsoby(SortedSet<KonwerterWynikuUdostepnieniaCBB.Osoba> wynik, TreeNode korzen) {
        for (KonwerterWynikuUdostepnieniaCBB.Osoba osoba : wynik) {
            // Passing the parent to DefaultTreeNode attaches the new node to it; the first
            // argument is the node type that the page can use to pick a template.
            TreeNode wezelOsoba = new DefaultTreeNode("osoba", pobierzOpisOsoby(osoba), korzen);
            utworzAdresy(osoba, wezelOsoba);
            utworzWnioski(osoba, wezelOsoba);
        }
    }

    private String pobierzOpisCzlonkaRodziny(DaneOsobyCBBType opisOsoby) {
        return String.format("%s %s, data urodzenia: %s", opisOsoby.getImie(), opisOsoby.getNazwisko(), opisOsoby.getDataUrodzenia());
    }

    private void utworzAdresy(KonwerterWynikuUdostepnieniaCBB.Osoba osoba, TreeNode wezelOsoba) {
        List<DaneAdresoweCBBType> daneAdresowe = osoba.getOsobaCBBType().getDaneAdresowe();
        // A person with no addresses gets no empty "Adresy" node.
        if (daneAdresowe.isEmpty()) {
            return;
        }
        TreeNode wezelAdresy = new DefaultTreeNode("adres", "Adresy", wezelOsoba);
        for (DaneAdresoweCBBType daneAdresoweCBBType : daneAdresowe) {
            AdresTType dane = daneAdresoweCBBType.getDane();
            // Mapped onto the application's Adres so its printable form can be reused; only the
            // first two entries of that form are joined into the label.
            Adres adres = utworzAdres(dane);
            String[] postacDoDruku = adres.getPostacDoDruku();
            new DefaultTreeNode("adres", postacDoDruku[0] + " " + postacDoDruku[1], wezelAdresy);
        }
    }

    private Adres utworzAdres(AdresTType dane) {
        Adres adres = new Adres();
        adres.setKodPocztowy(dane.getKodPocztowy());
        adres.setMiejscowosc(dane.getMiejscowosc());
        adres.setUlica(dane.getUlica());
        adres.setNrDomu(dane.getNrDomu());
        adres.setNrLokalu(dane.getNrLokalu());
        return adres;
    }

    private void utworzWnioski(KonwerterWynikuUdostepnieniaCBB.Osoba osoba, TreeNode wezelOsoba) {
        SortedSet<KonwerterWynikuUdostepnieniaCBB.Wniosek> wnioski = osoba.getWnioski();
        // Likewise, no "Wnioski" node is added when the person has no applications.
        if (wnioski.isEmpty()) {
            return;
        }
        TreeNode wezelWnioski = new DefaultTreeNode("wnioski", "Wnioski -> Decyzje -> Świadczenia", wezelOsoba);
        for (KonwerterWynikuUdostepnieniaCBB.Wniosek wniosek : wnioski) {
            WniosekTType dane = wniosek.getDane();
            TreeNode wezelWniosek = new DefaultTreeNode("wniosek", pobierzOpisWniosku(dane), wezelWnioski);
            TreeNode wezelOsobyNaWniosku = new DefaultTreeNode("osobyNaWniosku", "Osoby na wniosku", wezelWniosek);
            // Persons on the application are read from the raw WniosekTType, while decisions come
            // from the converted Wniosek.
            pobierzOpisOsobNaWniosku(wniosek.getDane().getOsobaNaWniosku(), wezelOsobyNaWniosku);
            utworzDecyzje(wniosek, wezelWniosek);
        }
    }

    private void pobierzOpisOsobNaWniosku(List<CzlonekListyOsobCBBType> osobaNaWniosku, TreeNode wezelOsobyNaWniosku) {
        for (CzlonekListyOsobCBBType czlonekListyOsobCBBType : osobaNaWniosku) {
            String opisOsoby = pobierzOpisCzlonkaRodziny(czlonekListyOsobCBBType.getOpisOsoby());
            // A missing role is shown as "BRAK DANYCH", so the label still reads "role -
            // first-name surname, data urodzenia: date".
            String rola = czlonekListyOsobCBBType.getRolaRodzajOsoby() != null ? czlonekListyOsobCBBType.getRolaRodzajOsoby().getWartosc() : "BRAK DANYCH";
            String osobaNaWnioskuOpis = String.format("%s - %s", rola, opisOsoby);
            new DefaultTreeNode("osobaNaWniosku", osobaNaWnioskuOpis, wezelOsobyNaWniosku);
        }
    }

    private void utworzDecyzje(KonwerterWynikuUdostepnieniaCBB.Wniosek wniosek, TreeNode wezelWniosek) {
        // Decisions hang directly under the application node, beside the "Osoby na wniosku" node,
        // with no grouping node of their own.
        for (KonwerterWynikuUdostepnieniaCBB.Decyzja decyzja : wniosek.getDecyzje()) {
            TreeNode wezelDecyzja = new DefaultTreeNode("decyzja", pobierzOpisDecyzji(decyzja), wezelWniosek);
            utworzSwiadczenia(decyzja, wezelDecyzja);
        }
    }

    private void utworzSwiadczenia(KonwerterWynikuUdostepnieniaCBB.Decyzja decyzja, TreeNode wezelDecyzja) {
        for (KonwerterWynikuUdostepnieniaCBB.Swiadczenie swiadczenie : decyzja.getSwiadczenia()) {
            new DefaultTreeNode("swiadczenie", pobierzOpisSwiadczenia(swiadczenie), wezelDecyzja);
        }
    }


    private String pobierzOpisOsoby(KonwerterWynikuUdostepnieniaCBB.Osoba osoba) {
        OsobaCBBType osobaCBBType = osoba.getOsobaCBBType();
        OsobaTWyjType daneOsoby = osobaCBBType.getDane();
        // The label is the unit description, then surname before first name, PESEL and birth date.
        return String.format("%s : %s %s PESEL: %s ur. %s", pobierzOpisJednostki(osoba.getWyroznikSDType()), daneOsoby.getNazwisko(), daneOsoby.getImie(), daneOsoby.getPesel(), daneOsoby.getDataUrodzenia());
    }

    private String pobierzOpisWniosku(WniosekTType dane) {
        return String.format("%s, Okres: %s, Data wpłynięcia: %s, Status: %s ", dane.getRodzajWniosku().getWartosc(), dane.getOkres(), dane.getDataWplynieciaWniosku(), dane.getStatusWniosku().getWartosc());
    }

    private String pobierzOpisSwiadczenia(KonwerterWynikuUdostepnieniaCBB.Swiadczenie swiadczenie) {
        SwiadczenieCBBTType daneSwiadczenia = swiadczenie.getDane();
        // An open-ended benefit shows "brak" as its end date instead of "null".
        String dataKonca = daneSwiadczenia.getDataZakonczenia() != null ? daneSwiadczenia.getDataZakonczenia().toString() : "brak";
        return String.format("%s, Okres: %s, Data początku: %s, Data końca: %s, Kwota: %s , Świadczeniobiorca: %s",
                daneSwiadczenia.getRodzajSwiadczenia().getWartosc(), daneSwiadczenia.getOkresSwiadczeniowy().getWartosc(),
                daneSwiadczenia.getDataPoczatku(),
                dataKonca,
                daneSwiadczenia.getWartoscSwiadczenia().getWartosc(), swiadczeniobiorcaOpis(daneSwiadczenia.getSwiadczeniobiorca()));
    }

    /**
     * Concatenates "surname first-name " for each recipient, leaving a trailing space; an empty
     * list yields an empty string.
     */
    private String swiadczeniobiorcaOpis(List<SwiadczeniobiorcaCBBType> swiadczeniobiorcy) {
        String opis = "";
        for (SwiadczeniobiorcaCBBType swiadczeniobiorca : swiadczeniobiorcy) {
            opis += swiadczeniobiorca.getOpisOsoby().getNazwisko() + " " + swiadczeniobiorca.getOpisOsoby().getImie() + " ";
        }
        return opis;
    }


    private String pobierzOpisDecyzji(KonwerterWynikuUdostepnieniaCBB.Decyzja decyzja) {
        DecyzjaTType daneDecyzji = decyzja.getDane();
        // The official number comes from the converted Decyzja's identifier, not from
        // DecyzjaTType.
        return String.format("Rodzaj: %s, Data podjęcia: %s, Numer: %s ", daneDecyzji.getRodzajDecyzji().getWartosc(), daneDecyzji.getDataPodjeciaDecyzji(), decyzja.getWyroznik().getNrUrzedowy());
    }

    private String pobierzOpisJednostki(WyroznikSDType wyroznikSDType) {
        // Gives "area code - unit name", where the name falls back to the unit code.
        return wyroznikSDType.getObszarZabezpieczeniaSpolecznegoKod() + " - " + pobierzNazweJednostki(wyroznikSDType);
    }

    // Nazwa jednostki ze słownika, a gdy jej brak - sam kod jednostki
    private String pobierzNazweJednostki(WyroznikSDType wyroznikSDType) {
        String kodJednostki = wyroznikSDType.getJednostkaTerenowaKod();
        String nazwa = slowoDAO.znajdzNazwePoKodzieLokalizacji(kodJednostki);
        // Guava's firstNonNull throws NullPointerException if both the dictionary name and the
        // unit code are null.
        return MoreObjects.firstNonNull(nazwa, kodJednostki);
    }
}

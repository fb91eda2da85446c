/*
 * View-scoped bean that builds and edits the claim section (TNaleznosc) of the TW1 document held
 * by twController. init either reads an existing claim back into the form's choices (legal basis,
 * interest flag, basis of the obligation) or creates a claim with defaults and attaches it to the
 * document. The zmien* listeners rebuild one sub-part each time a choice changes. Positions can be
 * added, removed or prefilled from the reminder's positions. The interest flag decides whether the
 * Odsetki list or the BrakOdsetek list is used, and every method expects init to have set
 * naleznosc.
 */
package pl.ixranix.alimenty.wierzyciel.naleznosci.windykacja.tw7_1_10E;

import com.google.common.base.Strings;

import java.io.Serializable;
import java.math.BigDecimal;
import java.time.LocalDate;
import java.time.temporal.TemporalAdjusters;
import java.util.Date;
import java.util.List;

import javax.annotation.PostConstruct;
import javax.faces.view.ViewScoped;
import javax.inject.Inject;
import javax.inject.Named;

import lombok.Getter;
import lombok.Setter;

import pl.gov.crd.xml.schematy.dziedzinowe.mf._2024._11._25.etw.commons.TNaleznosc;
import pl.ixranix.alimenty.dao.UpomnienieDAO;
import pl.ixranix.alimenty.mapper.UpomnieniePozycjaMapper;
import pl.ixranix.alimenty.model.Osoba;
import pl.ixranix.alimenty.model.PodstawaPrawna;
import pl.ixranix.alimenty.model.Upomnienie;
import pl.ixranix.alimenty.model.tytulWykonawczy.UpomnieniePozycja;
import pl.ixranix.alimenty.utils.StawkaOdsetekUstawowychUtil;
import pl.ixranix.tytul_wykonawczy_elektroniczny.tw1e_7.v1_10E.TTW1;

@Named("naleznosc_1_10")
@ViewScoped
public class NaleznoscController implements Serializable {

    /**
     * One static instance is set on every claim this class touches, so all claims hold the same
     * object and a change to it shows in each of them.
     */
    private static final TNaleznosc.InformacjeDotNalPienieznej INFORMACJE_DOT_NAL_PIENIEZNEJ = new TNaleznosc.InformacjeDotNalPienieznej();

    static {
        INFORMACJE_DOT_NAL_PIENIEZNEJ.setObowiazekZwiazanyZeZobowiazanym(true);
    }

    private static final long serialVersionUID = 1L;
    /**
     * Rodzaj code written into every RodzajNaleznosci built by zmienPodstawePrawna.
     */
    public static final byte INNA = Byte.parseByte("2");

    /**
     * Set as aktNormatywny only on new claims; edit mode keeps whatever the loaded claim holds.
     */
    private static final String AKT_NORMATYWNY = "Ustawa z dnia 7 września 2007 r. o pomocy osobom uprawnionym do alimentów";

    @Inject
    private UpomnienieDAO upomnienieDAO;

    @Inject
    private TwController twController;

    @Getter
    @Setter
    private PodstawaPrawna podstawaPrawna;
    @Getter
    private List<Upomnienie> upomnienia;
    @Getter
    @Setter
    private TNaleznosc naleznosc;
    @Getter
    @Setter
    private boolean pobieracOdsetki;
    @Getter
    @Setter
    private PodstawaPrawnaObowiazku podstawaPrawnaObowiazku;

    @Inject
    private UpomnieniePozycjaMapper upomnieniePozycjaMapper;

    @PostConstruct
    public void init() {
        TTW1 tw = twController.getTw();
        Osoba osoba = twController.getOsoba();
        // The debtor's reminders are loaded in both modes, so getOsoba() must not return null
        // here.
        upomnienia = upomnienieDAO.znajdzUpomnieniaDluznika(osoba.getId());
        if (twController.isEdycja()) {
            naleznosc = tw.getNaleznosc();
            naleznosc.setInformacjeDotNalPienieznej(INFORMACJE_DOT_NAL_PIENIEZNEJ);
            TNaleznosc.RodzajNaleznosci rodzajNaleznosci = naleznosc.getRodzajNaleznosci();
            // Edit mode expects rodzajNaleznosci, zobowiazanie and obowiazek to be present on the
            // loaded claim; a missing one fails here with a NullPointerException.
            podstawaPrawna = PodstawaPrawna.podajEnum(rodzajNaleznosci.getKodPodstawyPrawnej());
            // The flag comes only from whether Odsetki is set, so a claim with neither Odsetki nor
            // BrakOdsetek is read as one without interest.
            pobieracOdsetki = naleznosc.getZobowiazanie().getOdsetki() != null;
            TNaleznosc.Obowiazek obowiazek = naleznosc.getObowiazek();
            // The checks run in a fixed order, so orzeczenie wins when several fields are filled,
            // and zMocyPrawa wins over innyDokument. A claim with none of them makes init throw.
            if (obowiazek.getOrzeczenie() != null) {
                podstawaPrawnaObowiazku = PodstawaPrawnaObowiazku.ORZECZENIE;
            } else if (!Strings.isNullOrEmpty(obowiazek.getZMocyPrawa())) {
                podstawaPrawnaObowiazku = PodstawaPrawnaObowiazku.Z_MOCY_PRAWA;
            } else if (!Strings.isNullOrEmpty(obowiazek.getInnyDokument())) {
                podstawaPrawnaObowiazku = PodstawaPrawnaObowiazku.INNY_DOKUMENT;
            } else {
                throw new IllegalArgumentException();
            }
        } else {
            naleznosc = new TNaleznosc();
            naleznosc.setInformacjeDotNalPienieznej(INFORMACJE_DOT_NAL_PIENIEZNEJ);
            naleznosc.setAktNormatywny(AKT_NORMATYWNY);
            naleznosc.setZobowiazanie(new TNaleznosc.Zobowiazanie());
            // The order matters here. The basis must be set before zmienObowiazek, because a
            // switch on null throws. Zobowiazanie must exist before zmienPobieracOdsetki, which
            // writes into it.
            podstawaPrawnaObowiazku = PodstawaPrawnaObowiazku.Z_MOCY_PRAWA;
            zmienObowiazek();
            zmienPobieracOdsetki();
            zmienUpomnienie();
            tw.setNaleznosc(naleznosc);
        }
    }

    public void zmienPodstawePrawna() {
        // A null selection leaves the previous rodzajNaleznosci on the claim unchanged.
        if (podstawaPrawna == null) {
            return;
        }
        // A fresh object replaces the old one; its value and legal-basis code both come from the
        // chosen PodstawaPrawna.
        TNaleznosc.RodzajNaleznosci rodzajNaleznosci = new TNaleznosc.RodzajNaleznosci();
        rodzajNaleznosci.setRodzaj(INNA);
        rodzajNaleznosci.setValue(podstawaPrawna.getRodzajNaleznosci());
        rodzajNaleznosci.setKodPodstawyPrawnej(podstawaPrawna.getValue());
        naleznosc.setRodzajNaleznosci(rodzajNaleznosci);
    }

    public void zmienUpomnienie(){
        // Doreczenia is replaced on every call, so any delivery data entered earlier is dropped
        // and rebuilt from the reminder that twController currently holds.
        TNaleznosc.Doreczenia doreczenia = new TNaleznosc.Doreczenia();
        naleznosc.setDoreczenia(doreczenia);
        Upomnienie upomnienie = twController.getTytulWykonawczyElektroniczny().getUpomnienie();
        if (upomnienie == null) {
            doreczenia.setUpomnienie(null);
        } else {
            TNaleznosc.Doreczenia.Upomnienie tUpomnienie = new TNaleznosc.Doreczenia.Upomnienie();
            if (upomnienie.getKoszt() != null) {
                // The cost goes through doubleValue and BigDecimal.valueOf, which uses the
                // double's shortest decimal form, e.g. 11.6 stays 11.6.
                tUpomnienie.setKosztyUpomnienia(BigDecimal.valueOf(upomnienie.getKoszt().doubleValue()));
            }
            if (upomnienie.getDataDoreczenia() != null) {
                tUpomnienie.getDataDoreczenia().add(upomnienie.getDataDoreczenia());
            } else {
                // A null is still added, so the date list always holds exactly one entry whether
                // or not a delivery date is known.
                tUpomnienie.getDataDoreczenia().add(null);
            }
            doreczenia.setUpomnienie(tUpomnienie);
        }
    }

    /**
     * Replaces the claim's Obowiazek with an empty one, discarding any zMocyPrawa or innyDokument
     * text. Only ORZECZENIE gets an empty Orzeczenie, and a null basis throws a
     * NullPointerException at the switch.
     */
    public void zmienObowiazek() {
        TNaleznosc.Obowiazek obowiazek = new TNaleznosc.Obowiazek();
        naleznosc.setObowiazek(obowiazek);
        switch (podstawaPrawnaObowiazku) {
            case Z_MOCY_PRAWA:
                break;
            case ORZECZENIE:
                obowiazek.setOrzeczenie(new TNaleznosc.Obowiazek.Orzeczenie());
                break;
            case INNY_DOKUMENT:
                break;
            default:
                throw new IllegalArgumentException();
        }
        naleznosc.setObowiazek(obowiazek);
    }

    public void zmienPobieracOdsetki() {
        // After this call exactly one of Odsetki and BrakOdsetek is non-null, and any positions
        // entered under the other are lost. The utility's value for today is multiplied by 100,
        // e.g. 0.115 becomes 11.500.
        if (pobieracOdsetki) {
            // stawka w procentach
            BigDecimal stawka = BigDecimal.valueOf(StawkaOdsetekUstawowychUtil.getProcentOdsetekUstawowych(new Date()))
                    .multiply(new BigDecimal("100"));
            TNaleznosc.Zobowiazanie.Odsetki odsetki = new TNaleznosc.Zobowiazanie.Odsetki();
            odsetki.setStawka(stawka);
            odsetki.setRodzaj(TNaleznosc.Zobowiazanie.Odsetki.RodzajOdsetek.ODSETKI_USTAWOWE);
            naleznosc.getZobowiazanie().setOdsetki(odsetki);
            naleznosc.getZobowiazanie().setBrakOdsetek(null);
        } else {
            naleznosc.getZobowiazanie().setBrakOdsetek(new TNaleznosc.Zobowiazanie.BrakOdsetek());
            naleznosc.getZobowiazanie().setOdsetki(null);
        }
    }

    public void zmienPodstawePrawnaObowiazku() {
        // Only ORZECZENIE adds a sub-object here; other choices drop any previous orzeczenie.
        if (podstawaPrawnaObowiazku == null) {
            return;
        }
        // Unlike zmienObowiazek, this edits the current Obowiazek in place, so zMocyPrawa and
        // innyDokument text stay set; naleznosc must already hold an Obowiazek.
        TNaleznosc.Obowiazek obowiazek = naleznosc.getObowiazek();
        switch (podstawaPrawnaObowiazku) {
            case ORZECZENIE:
                obowiazek.setOrzeczenie(new TNaleznosc.Obowiazek.Orzeczenie());
                break;
            default:
                obowiazek.setOrzeczenie(null);
                break;
        }
        naleznosc.setObowiazek(obowiazek);
    }

    public void dodajPozycjeNaleznosci() {
        // Adds an empty position with an empty period to the list that matches the flag.
        // zmienPobieracOdsetki must have run after the flag last changed, or that list's parent is
        // null.
        if (pobieracOdsetki) {
            TNaleznosc.Zobowiazanie.Odsetki.Pozycja pozycja = new TNaleznosc.Zobowiazanie.Odsetki.Pozycja();
            pozycja.setOkres(new TNaleznosc.Zobowiazanie.Odsetki.Pozycja.Okres());
            naleznosc.getZobowiazanie().getOdsetki().getPozycja().add(pozycja);
        } else {
            TNaleznosc.Zobowiazanie.BrakOdsetek.Pozycja pozycja = new TNaleznosc.Zobowiazanie.BrakOdsetek.Pozycja();
            pozycja.setOkres(new TNaleznosc.Zobowiazanie.BrakOdsetek.Pozycja.Okres());
            naleznosc.getZobowiazanie().getBrakOdsetek().getPozycja().add(pozycja);
        }
    }

    public void usunPozycjeNaleznosci(TNaleznosc.Zobowiazanie.Odsetki.Pozycja pozycja) {
        // Removal uses the position's equals; if nothing matches, the list stays unchanged. The
        // overload below does the same for the no-interest list.
        naleznosc.getZobowiazanie().getOdsetki().getPozycja().remove(pozycja);
    }

    public void usunPozycjeNaleznosci(TNaleznosc.Zobowiazanie.BrakOdsetek.Pozycja pozycja) {
        naleznosc.getZobowiazanie().getBrakOdsetek().getPozycja().remove(pozycja);
    }

    public void podpowiedzPozycje() {
        Upomnienie upomnienie = twController.getTytulWykonawczyElektroniczny().getUpomnienie();
        if (upomnienie == null) {
            //no upomnienie no pozycje
            return;
        }
        // The lookup runs on the reminder's id. A missing reminder or an empty result returns
        // early and leaves the current positions as they are.
        List<UpomnieniePozycja> pozycje = upomnieniePozycjaMapper.znajdzPoIdUpomnienia(upomnienie.getId());
        if (pozycje == null || pozycje.isEmpty()) {
            //to nic nie rób
            return;
        }
        if (pobieracOdsetki) {
            ustawElementyEZUpomnieniaDlaOdsetek(pozycje);
        } else {
            ustawElementyEZUpomnieniaDlaBrakuOdsetek(pozycje);
        }
    }

    private void ustawElementyEZUpomnieniaDlaOdsetek(List<UpomnieniePozycja> pozycje) {
        LocalDate dataWystawienia = twController.getTw().getDaneReferencyjne().getDataWystawienia();
        // The list is cleared first, so prefilling replaces every position the user entered rather
        // than appending to them.
        naleznosc.getZobowiazanie().getOdsetki().getPozycja().clear();
        for (UpomnieniePozycja pozycjaUpomnienia : pozycje) {
            TNaleznosc.Zobowiazanie.Odsetki.Pozycja pozycjaOdsetki = new TNaleznosc.Zobowiazanie.Odsetki.Pozycja();
            pozycjaOdsetki.setKwota(pozycjaUpomnienia.getKwota());
            // Statutory interest for each position is computed up to the title's issue date from
            // the reference data.
            pozycjaOdsetki.setKwotaOdsetek(pozycjaUpomnienia.getOdsetkiUstawowe(dataWystawienia));
            pozycjaOdsetki.setOdsetkiDniaOd(pozycjaUpomnienia.getOdsetkiOd());

            TNaleznosc.Zobowiazanie.Odsetki.Pozycja.Okres okres = new TNaleznosc.Zobowiazanie.Odsetki.Pozycja.Okres();
            // The period spans the calendar month of the position's date; a date on the 17th of a
            // 30-day month gives day 1 to day 30 of that month.
            okres.setDniaOd(pozycjaUpomnienia.getData().withDayOfMonth(1));
            okres.setDniaDo(okres.getDniaOd().with(TemporalAdjusters.lastDayOfMonth()));
            pozycjaOdsetki.setOkres(okres);

            naleznosc.getZobowiazanie().getOdsetki().getPozycja().add(pozycjaOdsetki);
        }
    }

    private void ustawElementyEZUpomnieniaDlaBrakuOdsetek(List<UpomnieniePozycja> pozycje) {
        // Mirrors the interest variant without odsetkiDniaOd, but still fills kwotaOdsetek from
        // the statutory interest up to the issue date.
        LocalDate dataWystawienia = twController.getTw().getDaneReferencyjne().getDataWystawienia();
        naleznosc.getZobowiazanie().getBrakOdsetek().getPozycja().clear();
        for (UpomnieniePozycja pozycjaUpomnienia : pozycje) {

            TNaleznosc.Zobowiazanie.BrakOdsetek.Pozycja pozycjaBrakOdsetek = new TNaleznosc.Zobowiazanie.BrakOdsetek.Pozycja();
            pozycjaBrakOdsetek.setKwota(pozycjaUpomnienia.getKwota());
            pozycjaBrakOdsetek.setKwotaOdsetek(pozycjaUpomnienia.getOdsetkiUstawowe(dataWystawienia));

            TNaleznosc.Zobowiazanie.BrakOdsetek.Pozycja.Okres okres = new TNaleznosc.Zobowiazanie.BrakOdsetek.Pozycja.Okres();
            okres.setDniaOd(pozycjaUpomnienia.getData().withDayOfMonth(1));
            okres.setDniaDo(okres.getDniaOd().with(TemporalAdjusters.lastDayOfMonth()));
            pozycjaBrakOdsetek.setOkres(okres);

            naleznosc.getZobowiazanie().getBrakOdsetek().getPozycja().add(pozycjaBrakOdsetek);
        }
    }
}

/*
 * View-scoped JSF bean for a debtor decision carrying a refund amount, interest and paid benefits.
 * pobierzWierzycieleUprawnione builds every creditor/beneficiary pair from the debtor's current
 * certificates for the period, and pobierzWybraneWierzycieleUprawnione then restores a saved
 * selection by matching against that list, so it must run second. policzDlug validates and fills
 * the decision's amounts from the selected pairs, and waliduj repeats the checks and also compares
 * the entered refund to the total debt. Errors go to OmniFaces global messages, and PrimeFaces
 * dialogs are shown or hidden only when validation passes.
 */
package pl.ixranix.alimenty.dluznik.decyzjaWsDluznika;

import java.io.Serializable;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Optional;
import java.util.Set;
import java.util.stream.Collectors;

import javax.annotation.PostConstruct;
import javax.inject.Inject;
import javax.inject.Named;

import lombok.Data;
import lombok.Getter;
import lombok.Setter;

import org.omnifaces.cdi.ViewScoped;
import org.omnifaces.util.Messages;
import org.primefaces.PrimeFaces;

import pl.ixranix.alimenty.dao.DecyzjaWsDluznikaUprawnionyDAO;
import pl.ixranix.alimenty.dao.OsobaDAO;
import pl.ixranix.alimenty.generic.integracja.cdi.DaneUzytkownikaProducer;
import pl.ixranix.alimenty.mapper.ZaswiadczenieBezskutecznoscMapper;
import pl.ixranix.alimenty.model.DaneUzytkownika;
import pl.ixranix.alimenty.model.DecyzjaWsDluznika;
import pl.ixranix.alimenty.model.DecyzjaWsDluznikaUprawniony;
import pl.ixranix.alimenty.model.Osoba;
import pl.ixranix.alimenty.model.ZaswiadczenieBezskutecznosc;
import pl.ixranix.alimenty.model.enums.OkresSwiadczeniowy;
import pl.ixranix.alimenty.utils.DateUtils;
import pl.ixranix.alimenty.utils.DlugDluznika;
import pl.ixranix.alimenty.utils.NumberUtils;
import pl.ixranix.common.time.LocalDates;

@Named
@ViewScoped
public class DecyzjaOZwrotController implements Serializable {

    private static final long serialVersionUID = 1L;

    @Getter @Inject @DaneUzytkownikaProducer.DaneOPS private DaneUzytkownika daneUzytkownika;
    @Inject private ZaswiadczenieBezskutecznoscMapper zaswiadczenieBezskutecznoscDAO;
    @Inject private OsobaDAO osobaDAO;
    @Inject private DecyzjaWsDluznikaUprawnionyDAO decyzjaWsDluznikaUprawnionyDAO;

    @Getter @Setter private DecyzjaWsDluznika decyzja;
    @Getter @Setter private DlugDluznika dlugDluznika;
    /**
     * All pairs offered for selection; each pobierzWierzycieleUprawnione call replaces the list.
     */
    @Getter private List<WierzycielUprawniony> wierzycieleUprawnione;
    /**
     * Pairs picked in the view; when restored, they are the same instances held in
     * wierzycieleUprawnione.
     */
    @Getter @Setter private List<WierzycielUprawniony> wybraneWierzycieleUprawnione;

    @PostConstruct
    public void init() {

    }

    /**
     * Adds one entry per beneficiary per certificate, so a person listed on two certificates
     * appears twice with different creditor or application data; no certificates gives an empty
     * list.
     */
    public void pobierzWierzycieleUprawnione() {
        wierzycieleUprawnione = new ArrayList<>();
        List<ZaswiadczenieBezskutecznosc> zaswiadczenia = zaswiadczenieBezskutecznoscDAO.znajdzAktualnePoDluznikIdIOkresie(decyzja.getIdDluznika(), decyzja.getOkresSwiadczeniowy());
        for (ZaswiadczenieBezskutecznosc zaswiadczenie : zaswiadczenia) {
            for (Osoba osoba : osobaDAO.listaOsobUprawnionych(zaswiadczenie.getId())) {
                wierzycieleUprawnione.add(wierzycielUprawniony(zaswiadczenie, osoba));
            }
        }
    }

    /**
     * wierzycieleUprawnione must already be filled; a saved pair is kept only when a row with the
     * same beneficiary id and creditor id exists there, and unmatched saved pairs are dropped.
     */
    public void pobierzWybraneWierzycieleUprawnione() {
        wybraneWierzycieleUprawnione = new ArrayList<>();
        List<DecyzjaWsDluznikaUprawniony> listaWybranychUprawnionych = decyzjaWsDluznikaUprawnionyDAO.listaUprawnionychDecyzji(decyzja.getId());
        for (DecyzjaWsDluznikaUprawniony decyzjaWsDluznikaUprawniony : listaWybranychUprawnionych) {
            Optional<WierzycielUprawniony> wierzycielUprawniony = wierzycieleUprawnione.stream()
                    .filter(wu -> wu.getIdUprawnionego().equals(decyzjaWsDluznikaUprawniony.getIdUprawnionego()))
                    .filter(wu -> wu.getIdWierzyciela().equals(decyzjaWsDluznikaUprawniony.getWierzycielId()))
                    .findFirst();
            if (wierzycielUprawniony.isPresent()) {
                wybraneWierzycieleUprawnione.add(wierzycielUprawniony.get());
            }
        }
    }

    /**
     * Takes the debt as of stanDluguNaDzien for all creditors, and opens the dlugDluznika dialog
     * only after validation succeeded.
     */
    public void ustawDlug() {
        walidujDateNaDzien();
        if (!Messages.isEmpty()) {
            return;
        }
        dlugDluznika = DlugDluznika.policzDlugDlaDluznika(decyzja.getIdDluznika(), null, decyzja.getStanDluguNaDzien(), decyzja.getOkresSwiadczeniowy(), false);
        PrimeFaces.current().executeScript("PF('dlugDluznika').show()");
    }

    public void policzDlug() {
        walidujDateNaDzien();
        walidujWierzycielowIUprawnionych();
        if (!Messages.isEmpty()) {
            return;
        }
        // When debt is split into periods, or no benefit period is selected, no start date is
        // passed. Otherwise the start of the selected benefit period is used as the lower bound.
        Date dataOd = daneUzytkownika.isDzielicDlugOkresami() || decyzja.getOkresSwiadczeniowy() == null ? null : decyzja.getOkresSwiadczeniowy().getDataOd();
        // The debt is restricted to the creditors of the selected pairs and the paid amount below
        // to their beneficiaries; both id sets are deduplicated, e.g. two beneficiaries of one
        // creditor give one creditor id and two beneficiary ids.
        dlugDluznika = DlugDluznika.policzDlugDlaDluznikaIIdWierzycieli(decyzja.getIdDluznika(), idWierzyciele(), dataOd, decyzja.getStanDluguNaDzien(), decyzja.getOkresSwiadczeniowy(), false);
        double kwotaWyplacona = DlugDluznika.kwotaWyplaconaDlaDluznikaNaWybranychUprawnionych(decyzja.getIdDluznika(), dataOd, decyzja.getStanDluguNaDzien(), idUprawnionych(), decyzja.getOkresSwiadczeniowy());
        // These writes replace any amounts already on the decision with rounded results; the
        // refund equals the FA part of the filtered debt.
        decyzja.setKwotaZwrotu(NumberUtils.round(dlugDluznika.getDlugFA()));
        decyzja.setKwotaOdsetek(NumberUtils.round(dlugDluznika.getKwotaOdsetek()));
        decyzja.setKwotaWyplSwiad(NumberUtils.round(kwotaWyplacona));
        PrimeFaces.current().executeScript("PF('osobyUprawnione').hide()");
    }

    /**
     * Date, selection and return-term errors are gathered together; the amount check runs only
     * when none is queued, since it needs a valid date.
     */
    public void waliduj() {
        walidujDateNaDzien();
        walidujWierzycielowIUprawnionych();
        walidujTerminZwrotu();
        if (!Messages.isEmpty()) {
            return;
        }
        walidujKwoty();
    }

    /**
     * The benefit period is required only when the user's settings split debt into periods; with
     * splitting off, a set date is enough.
     */
    private void walidujDateNaDzien() {
        if (decyzja.getStanDluguNaDzien() == null) {
            Messages.addGlobalError("Pole 'Stan długu na dzień' jest wymagane");
            return;
        }
        if (daneUzytkownika.isDzielicDlugOkresami()) {
            if (decyzja.getOkresSwiadczeniowy() == null) {
                Messages.addGlobalError("Pole 'Okres świadczeniowy' jest wymagane");
                return;
            }
            if (!OkresSwiadczeniowy.czyDataPoprawnaWzgledemOkresu(decyzja.getOkresSwiadczeniowy(), decyzja.getStanDluguNaDzien())) {
                Messages.addGlobalError("decyzjaDluznik.niepoprawnyOkresSwiadczeniowy", DateUtils.format(decyzja.getStanDluguNaDzien()), decyzja.getOkresSwiadczeniowy().getNazwa(), DateUtils.format(decyzja.getOkresSwiadczeniowy().getDataOd()), DateUtils.format(decyzja.getOkresSwiadczeniowy().getDataDo()));
            }
        }
    }

    private void walidujTerminZwrotu() {
        // Either bound may be missing; only a start strictly after the end is reported, so equal
        // dates pass.
        if (decyzja.getTerminZwrotuOd() != null && decyzja.getTerminZwrotuDo() != null && decyzja.getTerminZwrotuOd().compareTo(decyzja.getTerminZwrotuDo()) > 0) {
            Messages.addGlobalError("decyzjaDluznik.terminZwrNiepr");
        }
    }

    private void walidujWierzycielowIUprawnionych() {
        if (wybraneWierzycieleUprawnione == null || wybraneWierzycieleUprawnione.isEmpty()) {
            Messages.addGlobalError("Wybierz osoby uprawnione!");
        }
    }

    private void walidujKwoty() {
        // Computes the debt for all creditors with no start date, as of stanDluguNaDzien, and
        // rejects a refund above its FA part; the local variable shadows the field, so the field
        // keeps the last policzDlug result.
        DlugDluznika dlugDluznika = DlugDluznika.policzDlugDlaDluznikaIWierzyciela(decyzja.getIdDluznika(), null, null, decyzja.getStanDluguNaDzien(), decyzja.getOkresSwiadczeniowy(), false);
        if (decyzja.getKwotaZwrotu() > dlugDluznika.getDlugFA()) {
            Messages.addGlobalError("decyzjaDluznik.zaDuzaKwotaZwrotu", DateUtils.format(decyzja.getStanDluguNaDzien()), decyzja.getOkresSwiadczeniowy().getNazwa());
        }
    }

    /**
     * Takes application date (converted to LocalDate), number and creditor from the certificate,
     * and id and name from the beneficiary.
     */
    private WierzycielUprawniony wierzycielUprawniony(ZaswiadczenieBezskutecznosc zaswiadczenie, Osoba uprawniony) {
        WierzycielUprawniony wierzycielUprawniony = new WierzycielUprawniony();
        wierzycielUprawniony.setDataWniosku(LocalDates.from(zaswiadczenie.getWniosek().getDataWniosku()));
        wierzycielUprawniony.setNrWniosku(zaswiadczenie.getWniosek().getNr());
        wierzycielUprawniony.setIdWierzyciela(zaswiadczenie.getWierzyciel().getId());
        wierzycielUprawniony.setNazwiskoImieWierzyciela(zaswiadczenie.getWierzyciel().getNazwiskoImie());
        wierzycielUprawniony.setIdUprawnionego(uprawniony.getId());
        wierzycielUprawniony.setNazwiskoImieUprawnionego(uprawniony.getNazwiskoImie());
        return wierzycielUprawniony;
    }

    private Set<Integer> idWierzyciele() {
        return wybraneWierzycieleUprawnione.stream().map(WierzycielUprawniony::getIdWierzyciela).collect(Collectors.toSet());
    }

    private Set<Integer> idUprawnionych() {
        return wybraneWierzycieleUprawnione.stream().map(WierzycielUprawniony::getIdUprawnionego).collect(Collectors.toSet());
    }

    @Data
    public static class WierzycielUprawniony {
        private Integer idWierzyciela;
        private Integer idUprawnionego;
        private String nrWniosku;
        private LocalDate dataWniosku;
        private String nazwiskoImieWierzyciela;
        private String nazwiskoImieUprawnionego;
    }

}

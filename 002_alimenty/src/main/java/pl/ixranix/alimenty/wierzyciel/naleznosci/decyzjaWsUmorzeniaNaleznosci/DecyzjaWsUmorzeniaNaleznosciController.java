/*
 * Shared view logic for remission decisions, extended by add and edit controllers that supply
 * zapisz. ustawDane fills the selection lists from the current creditor and decision. The listener
 * copies the remitted decision from a chosen remission request. The item methods load the items of
 * the remitted decision and check the entered amounts against them. Validation only adds faces
 * messages, and callers decide whether to continue by checking Messages.isEmpty().
 */
package pl.ixranix.alimenty.wierzyciel.naleznosci.decyzjaWsUmorzeniaNaleznosci;

import com.google.common.collect.ImmutableList;

import java.util.List;

import javax.inject.Inject;

import lombok.Getter;
import lombok.Setter;

import org.omnifaces.cdi.Param;
import org.omnifaces.util.Messages;

import pl.ixranix.alimenty.mapper.WniosekWsNaleznosciMapper;
import pl.ixranix.alimenty.model.DecyzjaWsNaleznosci;
import pl.ixranix.alimenty.model.NaleznoscPozycja;
import pl.ixranix.alimenty.model.WniosekWsNaleznosci;
import pl.ixranix.alimenty.model.enums.RodzajDecyzjiWsNaleznosci;
import pl.ixranix.alimenty.model.enums.RodzajWnioskuWsNaleznosci;
import pl.ixranix.alimenty.model.enums.TypWzorca;
import pl.ixranix.alimenty.wierzyciel.naleznosci.DecyzjaWsNaleznosciControllerAbstract;
import pl.ixranix.alimenty.wierzyciel.naleznosci.decyzjaWsUmorzeniaNaleznosci.service.ZapisDecyzjiWsUmorzeniaNaleznosci;

public abstract class DecyzjaWsUmorzeniaNaleznosciController extends DecyzjaWsNaleznosciControllerAbstract {

    @Inject
    protected WniosekWsNaleznosciMapper wniosekUmorzenieMapper;

    @Inject
    protected ZapisDecyzjiWsUmorzeniaNaleznosci zapisDecyzjiWsUmorzeniaNaleznosci;

    @Inject
    @Param
    @Getter
    @Setter
    protected Integer idDecyzjiUmarzanej;

    /**
     * Number of the remitted decision shown to the user, set and cleared by
     * wniosekOUmorzenieListener.
     */
    @Getter
    protected String numerDecyzji;

    @Getter
    @Setter
    protected List<NaleznoscPozycja> pozycjeNaleznosci;

    @Getter
    private List<WniosekWsNaleznosci> wnioskiOUmorzenie;

    @Getter
    private List<DecyzjaWsNaleznosci> decyzjeWsZwrotu;


    public abstract String zapisz();

    /**
     * Keeps the remitted decision id and its displayed number in step with the selected request:
     * choosing one copies both from the request's remitted decision, and clearing it resets both
     * to null.
     */
    public void wniosekOUmorzenieListener() {
        if (decyzja.getIdWnioskuOUmorzeniu() != null) {
            DecyzjaWsNaleznosci decyzjaZWniosku = wniosekUmorzenieMapper.znajdzPoId(decyzja.getIdWnioskuOUmorzeniu()).getDecyzjaUmarzana();
            decyzja.setIdDecyzjiUmarzanej(decyzjaZWniosku.getId());
            numerDecyzji = decyzjaZWniosku.getNr();
        } else {
            decyzja.setIdDecyzjiUmarzanej(null);
            numerDecyzji = null;
        }
    }

    /**
     * Needs osoba and decyzja set beforehand, since the lists are queried by creditor id and by
     * the decision's template id.
     */
    protected void ustawDane() {
        rodzajeDecyzji();
        pobierzWnioskiOUmorzenia();
        pobierzDecyzjeWsZwrotu();
        pobierzSzablonyWydruku();
        pobierzWzorceWydruku();
    }

    private void rodzajeDecyzji() {
        rodzajeDecyzji = ImmutableList.of(RodzajDecyzjiWsNaleznosci.UMARZAJACA, RodzajDecyzjiWsNaleznosci.UMARZAJACA_31X, RodzajDecyzjiWsNaleznosci.UMARZAJACA_31Y);
    }

    private void pobierzWnioskiOUmorzenia() {
        wnioskiOUmorzenie = wniosekUmorzenieMapper.listaWnioskowWierzyciela(osoba.getId(), RodzajWnioskuWsNaleznosci.UMORZENIE);
    }

    private void pobierzDecyzjeWsZwrotu() {
        // Joins the three repayment decision kinds into one list in that order; addAll needs the
        // first DAO call to return a mutable list.
        decyzjeWsZwrotu = decyzjaWsNaleznosciDAO.listaDecyzjiWierzycielaORodzaju(osoba.getId(), RodzajDecyzjiWsNaleznosci.DECYZJA_O_ZWROCIE);
        decyzjeWsZwrotu.addAll(decyzjaWsNaleznosciDAO.listaDecyzjiWierzycielaORodzaju(osoba.getId(), RodzajDecyzjiWsNaleznosci.DECYZJA_O_ZWROCIE_24X));
        decyzjeWsZwrotu.addAll(decyzjaWsNaleznosciDAO.listaDecyzjiWierzycielaORodzaju(osoba.getId(), RodzajDecyzjiWsNaleznosci.DECYZJA_O_ZWROCIE_24Y));
    }

    private void pobierzSzablonyWydruku() {
        szablonyWydruku = szablonWydrukuMapper.listaAktywnychSzablonowByTyp(TypWzorca.UMORZENIE_NALEZNOSCI, decyzja.getIdSzablonu());
    }

    private void pobierzWzorceWydruku() {
        wzorceWydruku = wzorzecDecyzjiMapper.listaWzorcowByTyp(TypWzorca.UMORZENIE_NALEZNOSCI);
    }

    protected void pobierzPozycjeNaleznosciDoUmorzenia() {
        // Replaces any edited items with a fresh load for the current remitted decision id.
        pozycjeNaleznosci = decyzjaWsNaleznosciDAO.listaPozycjiNaleznosciDoUmorzenia(decyzja.getIdDecyzjiUmarzanej());
    }

    protected void walidujPozycjeNaleznosci() {
        // Every row is checked and each excess adds its own error, numbered from 1; for example, a
        // third row with 150 to remit against 100 due yields an error for row 3. A null amount
        // skips that check.
        for (int i = 0; i < pozycjeNaleznosci.size(); i++) {
            NaleznoscPozycja pozycja = pozycjeNaleznosci.get(i);
            if (pozycja.getUmorzenieKwota() != null && pozycja.getUmorzenieKwota().compareTo(pozycja.getKwotaRaty()) > 0) {
                Messages.addGlobalError("Kwota należności głównej do umorzenia nie może być większa od kwoty należnosci w wierszu " + (i + 1));
            }
            if (pozycja.getUmorzenieOdsetki() != null && pozycja.getUmorzenieOdsetki().compareTo(pozycja.getKwotaOdsetek()) > 0) {
                Messages.addGlobalError("Kwota odsetek do umorzenia nie może być większa od kwoty odsetek w wierszu " + (i + 1));
            }
        }
    }

}

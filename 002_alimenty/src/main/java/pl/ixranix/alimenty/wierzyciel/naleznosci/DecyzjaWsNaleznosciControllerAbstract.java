/*
 * Shared state for controllers of creditor receivable decisions. The creditor and the decision
 * come in as injected view parameters. Subclasses fill the lists of decision kinds, print
 * templates and print patterns through the injected DAOs and mappers.
 */
package pl.ixranix.alimenty.wierzyciel.naleznosci;

import java.time.LocalDate;
import java.util.List;

import javax.inject.Inject;

import lombok.Getter;
import lombok.Setter;

import org.omnifaces.cdi.Param;

import pl.ixranix.alimenty.dao.DecyzjaWsNaleznosciDAO;
import pl.ixranix.alimenty.dao.OsobaDAO;
import pl.ixranix.alimenty.mapper.SzablonWydrukuMapper;
import pl.ixranix.alimenty.mapper.WzorzecDecyzjiMapper;
import pl.ixranix.alimenty.model.Autonumer;
import pl.ixranix.alimenty.model.DecyzjaWsNaleznosci;
import pl.ixranix.alimenty.model.Osoba;
import pl.ixranix.alimenty.model.SzablonWydruku;
import pl.ixranix.alimenty.model.WzorzecDecyzji;
import pl.ixranix.alimenty.model.enums.RodzajDecyzjiWsNaleznosci;

/**
 * Wspólna część kontrolerów decyzji ws. należności wierzyciela: decyzja i wierzyciel z parametrów
 * widoku, listy rodzajów decyzji, szablonów i wzorców wydruku.
 */
public abstract class DecyzjaWsNaleznosciControllerAbstract {

    @Inject
    protected OsobaDAO osobaDAO;

    @Inject
    protected DecyzjaWsNaleznosciDAO decyzjaWsNaleznosciDAO;

    @Inject
    protected SzablonWydrukuMapper szablonWydrukuMapper;

    @Inject
    protected WzorzecDecyzjiMapper wzorzecDecyzjiMapper;

    @Getter
    @Setter
    @Inject
    @Param
    protected Osoba osoba;

    @Getter
    @Setter
    @Inject
    @Param
    protected DecyzjaWsNaleznosci decyzja;

    @Getter
    protected List<RodzajDecyzjiWsNaleznosci> rodzajeDecyzji;

    @Getter
    protected List<SzablonWydruku> szablonyWydruku;

    @Getter
    protected List<WzorzecDecyzji> wzorceWydruku;

    /**
     * Nowa decyzja wierzyciela z parametru osoba: numer nadawany przy zapisie, data dzisiejsza.
     */
    protected void utworzDecyzje() {
        // Replaces any decision taken from the view parameter, so it must run only when a new
        // decision is wanted. The osoba parameter must already be set. Autonumer.AUTO is a
        // placeholder that the save services swap for the next counter number; the date comes from
        // the server's default time zone.
        decyzja = new DecyzjaWsNaleznosci();
        decyzja.setNr(Autonumer.AUTO);
        decyzja.setData(LocalDate.now());
        decyzja.setIdWierzyciela(osoba.getId());
    }
}

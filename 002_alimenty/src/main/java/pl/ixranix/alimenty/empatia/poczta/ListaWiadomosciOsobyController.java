/*
 * Once per view, loads the incoming messages of one person, given by the view parameter osoba,
 * into a plain list rather than a lazy model.
 */
package pl.ixranix.alimenty.empatia.poczta;

import java.io.Serializable;
import java.util.List;

import javax.annotation.PostConstruct;
import javax.inject.Inject;
import javax.inject.Named;

import lombok.Getter;
import lombok.Setter;

import org.omnifaces.cdi.Param;
import org.omnifaces.cdi.ViewScoped;

import pl.ixranix.alimenty.empatia.mapper.EmpatiaPocztaMapper;
import pl.ixranix.alimenty.empatia.model.EmpatiaPoczta;
import pl.ixranix.alimenty.empatia.model.enums.TypWiadomosci;
import pl.ixranix.alimenty.model.Osoba;

@Named
@ViewScoped
public class ListaWiadomosciOsobyController implements Serializable {
    private static final long serialVersionUID = 1L;

    @Inject
    private EmpatiaPocztaMapper empatiaPocztaMapper;
    @Inject
    @Param
    @Getter @Setter
    private Osoba osoba;
    @Inject
    @Param
    @Getter @Setter
    private boolean czyDluznik;
    @Getter @Setter
    private List<EmpatiaPoczta> wiadomosci;

    @PostConstruct
    public void init() {
        // Runs after the @Param values are injected. osoba must be set, because its id is read
        // with no null check, and the list is filled only here.
        wiadomosci = empatiaPocztaMapper.lista(osoba.getId(), TypWiadomosci.PRZYCHODZACA);
    }
}

/*
 * Shows one person's incoming messages. By the time the event handler runs, Stripes has already
 * bound idOsoby from the request. prepopulate then loads that person's messages of the incoming
 * type through the mapper, and the default handler forwards to the JSP, which reads them through
 * getListaWiadomosci.
 */
package pl.ixranix.alimenty.empatia.action;

import java.util.List;

import net.sourceforge.stripes.action.Before;
import net.sourceforge.stripes.action.DefaultHandler;
import net.sourceforge.stripes.action.ForwardResolution;
import net.sourceforge.stripes.action.Resolution;
import net.sourceforge.stripes.controller.LifecycleStage;
import net.sourceforge.stripes.integration.spring.SpringBean;

import pl.ixranix.alimenty.empatia.mapper.EmpatiaPocztaMapper;
import pl.ixranix.alimenty.empatia.model.EmpatiaPoczta;
import pl.ixranix.alimenty.empatia.model.enums.TypWiadomosci;
import pl.ixranix.alimenty.generic.GenericAction;

public class EmpatiaPocztaOsoby extends GenericAction {

    @SpringBean
    private EmpatiaPocztaMapper empatiaPocztaDAO;
    private Integer idOsoby;
    private boolean czyDluznik;
    private List<EmpatiaPoczta> listaWiadomosci;

    /**
     * Runs at the event-handling stage, after binding, so idOsoby already holds the request value.
     * The list is therefore filled before any handler runs, including formularz.
     */
    @Before(stages = LifecycleStage.EventHandling)
    public void prepopulate() {
        listaWiadomosci = empatiaPocztaDAO.lista(idOsoby, TypWiadomosci.PRZYCHODZACA);
    }

    @DefaultHandler
    public Resolution formularz() {
        return new ForwardResolution("/jsp/empatia/listaWiadomosciOsoby.jsp");
    }

    public Integer getIdOsoby() {
        return idOsoby;
    }

    public void setIdOsoby(Integer idOsoby) {
        this.idOsoby = idOsoby;
    }

    public boolean isCzyDluznik() {
        return czyDluznik;
    }

    public void setCzyDluznik(boolean czyDluznik) {
        this.czyDluznik = czyDluznik;
    }

    public List<EmpatiaPoczta> getListaWiadomosci() {
        return listaWiadomosci;
    }
}

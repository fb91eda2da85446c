/*
 * Serves the Stripes page that lists messages awaiting a KRUS reply, one page at a time. The lista
 * handler turns the request's paging settings into a row count and an offset on the search
 * parameters, passes those to ListaKomunikatowKrus, keeps the returned KomunikatyKrus in a field
 * and forwards to a JSP that reads it through getKomunikaty.
 */
package pl.ixranix.alimenty.empatia.action.krus;

import javax.inject.Inject;

import net.sourceforge.stripes.action.DefaultHandler;
import net.sourceforge.stripes.action.ForwardResolution;
import net.sourceforge.stripes.action.Resolution;

import pl.ixranix.alimenty.empatia.service.ListaKomunikatowKrus;
import pl.ixranix.alimenty.empatia.service.ListaKomunikatowKrus.KomunikatyKrus;
import pl.ixranix.alimenty.empatia.service.ListaKomunikatowKrus.ParametryWyszukiwaniaKomunikatowKrus;
import pl.ixranix.alimenty.generic.GenericAction;
import pl.ixranix.alimenty.utils.ExternalSortingAndPaging;

public class EmpatiaKrus_ListaKomunikatow_Action extends GenericAction {
    
    @Inject
    private ListaKomunikatowKrus listaKomunikatowKrus;
    
    private KomunikatyKrus komunikaty;
    
    /**
     * Created up front so request binding and lista always have an object to write into; lista
     * overwrites its row count and offset on every call.
     */
    private ParametryWyszukiwaniaKomunikatowKrus parametryWyszukiwania = new ParametryWyszukiwaniaKomunikatowKrus();
    
    @DefaultHandler
    public Resolution lista() {
        ExternalSortingAndPaging externalSortingAndPaging = new ExternalSortingAndPaging();
        
        // Paging state is read from the request context under the name "wiadomosc"; this must run
        // before the two getters below, which then supply the page size and the number of rows to
        // skip.
        externalSortingAndPaging.paging("wiadomosc", context);
        
        parametryWyszukiwania.setIleRekordowPokazac(externalSortingAndPaging.getIleRekordow());
        parametryWyszukiwania.setIleRekordowPominac(externalSortingAndPaging.getPominPierwszych());
        
        // The result is kept in the field so the forwarded JSP can read it through getKomunikaty.
        komunikaty = listaKomunikatowKrus.pobierzKomunikaty(parametryWyszukiwania);
        
        return new ForwardResolution("/jsp/empatia/uslugi/krus/listaWiadomosciDoWczytaniaOdpowiedzi.jsp");
    }

    /**
     * @param komunikaty the komunikaty to set
     */
    public void setKomunikaty(KomunikatyKrus komunikaty) {
        this.komunikaty = komunikaty;
    }

    /**
     * @return the komunikaty
     */
    public KomunikatyKrus getKomunikaty() {
        return komunikaty;
    }

    /**
     * @param parametryWyszukiwania the parametryWyszukiwania to set
     */
    public void setParametryWyszukiwania(ParametryWyszukiwaniaKomunikatowKrus parametryWyszukiwania) {
        this.parametryWyszukiwania = parametryWyszukiwania;
    }

    /**
     * @return the parametryWyszukiwania
     */
    public ParametryWyszukiwaniaKomunikatowKrus getParametryWyszukiwania() {
        return parametryWyszukiwania;
    }
}

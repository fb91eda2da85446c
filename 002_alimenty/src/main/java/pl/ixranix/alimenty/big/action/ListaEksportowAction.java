/*
 * Lists every export to BIG and deletes a chosen export by the idEksportu bound from the request,
 * reporting success or failure through Stripes messages and errors.
 */
package pl.ixranix.alimenty.big.action;

import java.util.List;

import lombok.extern.log4j.Log4j2;

import net.sourceforge.stripes.action.DefaultHandler;
import net.sourceforge.stripes.action.ForwardResolution;
import net.sourceforge.stripes.action.RedirectResolution;
import net.sourceforge.stripes.action.Resolution;
import net.sourceforge.stripes.action.SimpleMessage;
import net.sourceforge.stripes.integration.spring.SpringBean;
import net.sourceforge.stripes.validation.SimpleError;

import pl.ixranix.alimenty.big.mapper.EksportDoBIGMapper;
import pl.ixranix.alimenty.big.model.EksportDoBIG;
import pl.ixranix.alimenty.generic.GenericAction;

@Log4j2
public class ListaEksportowAction extends GenericAction {

    @SpringBean    
    private EksportDoBIGMapper eksportDoBIGMapper;
    
    /**
     * The export to delete; skasujEksport passes it to the mapper unchecked.
     */
    private Long idEksportu;
    
    @DefaultHandler
    public Resolution formularz() {
        return new ForwardResolution("/jsp/big/listaEksportow.jsp");
    }
    
    public Resolution skasujEksport() {
        // Any exception from the delete is logged and becomes a generic global error. Success redirects
        // back to the list; failure forwards to it so the error is shown.
        try {
            eksportDoBIGMapper.usun(idEksportu);
            context.getMessages().add(new SimpleMessage("Eksport został skasowany"));
        } catch (Exception e) {
            log.error("Nie można skasować eksportu " + idEksportu, e);
            context.getValidationErrors().addGlobalError(new SimpleError("Nie można skasować eksportu"));
            return new ForwardResolution("/jsp/big/listaEksportow.jsp");
        }
        return new RedirectResolution(this.getClass());
    }
    
    /**
     * Read by the list page; each call runs a fresh query.
     */
    public List<EksportDoBIG> getEksporty() {
        return eksportDoBIGMapper.lista();
    }
    
    public void setIdEksportu(Long idEksportu) {
        this.idEksportu = idEksportu;
    }

    public Long getIdEksportu() {
        return idEksportu;
    }
    
}

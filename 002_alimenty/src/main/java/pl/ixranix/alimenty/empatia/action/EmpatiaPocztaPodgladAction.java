/*
 * Streams a stored message, or one of its attachments, as printable HTML. The request carries one
 * of two ids. podglad loads the matching record through its mapper, turns its content into HTML
 * with FormularzEmpatiiUtil.drukuj and streams that as UTF-8. When neither id is set, or any step
 * throws, it forwards to a fallback page instead.
 */
package pl.ixranix.alimenty.empatia.action;

import javax.xml.bind.JAXBException;

import net.sourceforge.stripes.action.DefaultHandler;
import net.sourceforge.stripes.action.ForwardResolution;
import net.sourceforge.stripes.action.Resolution;
import net.sourceforge.stripes.action.StreamingResolution;
import net.sourceforge.stripes.integration.spring.SpringBean;

import org.apache.log4j.Logger;

import pl.ixranix.alimenty.empatia.mapper.EmpatiaPocztaMapper;
import pl.ixranix.alimenty.empatia.mapper.EmpatiaPocztaZalacznikMapper;
import pl.ixranix.alimenty.empatia.model.EmpatiaPoczta;
import pl.ixranix.alimenty.empatia.model.EmpatiaPocztaZalacznik;
import pl.ixranix.alimenty.generic.GenericAction;
import pl.ixranix.empatia_formularze.utils.FormularzEmpatiiUtil;

public class EmpatiaPocztaPodgladAction extends GenericAction {

    private static final Logger log = Logger.getLogger(EmpatiaPocztaPodgladAction.class);

    private Long idEmpatiaPoczta;
    private Long idEmpatiaPocztaZalacznik;

    @SpringBean
    private EmpatiaPocztaMapper empatiaPocztaDAO;

    @SpringBean
    private EmpatiaPocztaZalacznikMapper empatiaPocztaZalacznikDAO;

    @DefaultHandler
    public Resolution podglad() throws JAXBException {
        try {
            // The message id is checked first, so when both ids are sent the attachment id is
            // ignored.
            if (idEmpatiaPoczta != null) {
                EmpatiaPoczta empatiaPoczta = empatiaPocztaDAO.znajdzPoId(idEmpatiaPoczta);
                return new StreamingResolution("text/html; charset=UTF-8", FormularzEmpatiiUtil.drukuj(empatiaPoczta.getWiadomosc()));
            } else if (idEmpatiaPocztaZalacznik != null) {
                EmpatiaPocztaZalacznik empatiaPocztaZalacznik = empatiaPocztaZalacznikDAO.znajdzPoId(idEmpatiaPocztaZalacznik);
                return new StreamingResolution("text/html; charset=UTF-8", FormularzEmpatiiUtil.drukuj(empatiaPocztaZalacznik.getZalacznik()));
            }
        } catch (Exception e) {
            log.error(e.getMessage(), e);
        }
        return new ForwardResolution("/jsp/empatia/poczta/brak.jsp");
    }

    public Long getIdEmpatiaPoczta() {
        return idEmpatiaPoczta;
    }

    public void setIdEmpatiaPoczta(Long idEmpatiaPoczta) {
        this.idEmpatiaPoczta = idEmpatiaPoczta;
    }

    public Long getIdEmpatiaPocztaZalacznik() {
        return idEmpatiaPocztaZalacznik;
    }

    public void setIdEmpatiaPocztaZalacznik(Long idEmpatiaPocztaZalacznik) {
        this.idEmpatiaPocztaZalacznik = idEmpatiaPocztaZalacznik;
    }
}

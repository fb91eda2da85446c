/*
 * Shows the list of service-call response errors for one export and one BIG; both filters are
 * bound from the request.
 */
package pl.ixranix.alimenty.big.action;

import java.util.List;

import net.sourceforge.stripes.action.ForwardResolution;
import net.sourceforge.stripes.action.Resolution;
import net.sourceforge.stripes.integration.spring.SpringBean;

import pl.ixranix.alimenty.big.mapper.BladOdpowiedziWywolaniaUslugiMapper;
import pl.ixranix.alimenty.big.model.BIG;
import pl.ixranix.alimenty.big.model.BladOdpowiedziWywolaniaUslugi;
import pl.ixranix.alimenty.generic.GenericAction;

public class ListaBledowAction extends GenericAction {

    @SpringBean    
    private BladOdpowiedziWywolaniaUslugiMapper bladOdpowiedziWywolaniaUslugiMapper;
    
    private Long idEksportu;

    private BIG big;
    
    public Resolution formularz() {
        return new ForwardResolution("/jsp/big/listaBledow.jsp");
    }

    /**
     * Queries the mapper on every call, with whatever idEksportu and big were bound, possibly
     * null.
     */
    public List<BladOdpowiedziWywolaniaUslugi> getBledy() {
        return bladOdpowiedziWywolaniaUslugiMapper.pobierzBledyDlaBIG(idEksportu, big);
    }
    
    public void setIdEksportu(Long idEksportu) {
        this.idEksportu = idEksportu;
    }

    public Long getIdEksportu() {
        return idEksportu;
    }

    public void setBig(BIG big) {
        this.big = big;
    }

    public BIG getBig() {
        return big;
    }
    
}

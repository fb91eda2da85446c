package pl.ixranix.alimenty.big.service.impl.kbig;

import javax.enterprise.context.ApplicationScoped;
import javax.inject.Inject;

import lombok.extern.log4j.Log4j2;

import pl.kbig.wsdl.v1.KbigServiceV10;
import pl.ixranix.alimenty.big.mapper.BIGMapper;
import pl.ixranix.alimenty.big.model.BIG;

@ApplicationScoped
@Log4j2
public class WeryfikatorPolaczeniaKBIG {

    @Inject
    private KbigServiceV10 kbigService;

    @Inject
    private BIGMapper bigMapper;

    /**
     * Checks that KBIG answers a call made with the stored credentials. Without stored
     * credentials there is nothing to check with.
     */
    public boolean czyMoznaPolaczyc() {
        try {
            if (bigMapper.pobierzDaneDoUwierzytelnienia(BIG.KBIG) == null) {
                return false;
            }
            kbigService.checkConnection();
            return true;
        } catch (Exception e) {
            log.warn(e.getMessage(), e);
            return false;
        }
    }
}

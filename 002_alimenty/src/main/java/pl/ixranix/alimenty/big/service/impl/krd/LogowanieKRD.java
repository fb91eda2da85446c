/*
 * Opens and closes sessions on the remote registry service. Login reads the stored login and
 * password for this registry through the mapper and returns the ticket from the service. Callers
 * pass that ticket into each request and finally into logout.
 */
package pl.ixranix.alimenty.big.service.impl.krd;

import javax.enterprise.context.ApplicationScoped;
import javax.inject.Inject;

import pl.krd.servicecontracts.siddin.Import;
import pl.krd.servicecontracts.siddin.LoginExRequest;
import pl.krd.servicecontracts.siddin.LogoutRequest;
import pl.ixranix.alimenty.big.mapper.BIGMapper;
import pl.ixranix.alimenty.big.model.BIG;
import pl.ixranix.alimenty.big.model.BIGDaneDoUwierzytelnienia;

@ApplicationScoped
public class LogowanieKRD {

    @Inject
    private Import krdService;

    @Inject
    private BIGMapper bigMapper;

    /**
     * Every call makes a fresh login. wyslijPozycje treats a null or empty ticket as a failed
     * login and sends nothing.
     */
    public String zaloguj() {
        LoginExRequest loginRequest = new LoginExRequest();

        BIGDaneDoUwierzytelnienia loginHaslo = bigMapper.pobierzDaneDoUwierzytelnienia(BIG.KRD);
        loginRequest.setUserName(loginHaslo.getLogin());
        loginRequest.setPassword(loginHaslo.getHaslo());

        return krdService.login(loginRequest);
    }

    public void wyloguj(String bilet) {
        LogoutRequest logoutRequest = new LogoutRequest();
        logoutRequest.setTicket(bilet);
        krdService.logout(logoutRequest);
    }

}

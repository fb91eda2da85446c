package pl.ixranix.alimenty.big.service.impl.kidt;

import javax.enterprise.context.ApplicationScoped;
import javax.inject.Inject;

import pl.kidt.KIDTWS;
import pl.kidt.Login;
import pl.kidt.Logout;
import pl.kidt.WsAuthType;
import pl.ixranix.alimenty.big.mapper.BIGMapper;
import pl.ixranix.alimenty.big.model.KIDTDaneDoUwierzytelnienia;

/**
 * Opens and closes a KIDT session with the credentials stored for KIDT. The returned auth object
 * carries the session and its nonce, and is passed to every request of that session.
 */
@ApplicationScoped
public class KIDTLoginService {

    private KIDTWS kidtws;
    private BIGMapper bigMapper;

    @Inject
    public KIDTLoginService(KIDTWS kidtws, BIGMapper bigMapper) {
        this.kidtws = kidtws;
        this.bigMapper = bigMapper;
    }

    public WsAuthType zaloguj() {
        KIDTDaneDoUwierzytelnienia dane = bigMapper.pobierzDaneDoUwierzytelnieniaKIDT();
        if (dane == null) {
            throw new IllegalStateException("Brak danych do uwierzytelnienia w KIDT");
        }
        Login login = new Login();
        login.setLogin(dane.getLogin());
        login.setPassword(dane.getHaslo());
        return kidtws.login(login).getWsAuth();
    }

    public void wyloguj(WsAuthType auth) {
        Logout logout = new Logout();
        logout.setWsAuth(auth);
        kidtws.logout(logout);
    }

    public KIDTLoginService() {
    }
}

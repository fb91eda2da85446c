/*
 * Handles a failed login. It reads the submitted username and records a failed-login entry in the
 * operations journal. For an existing employee whose working flag is true, it also raises a stored
 * failed-attempt counter and picks a message for the login page. The message goes into the request
 * attribute "komunikat" before the forward to the login JSP. GET and POST take the same path. If a
 * DAOException escapes, it is only logged, no message is set, and the login page is still
 * forwarded.
 */
package pl.ixranix.alimenty.action.system;

import java.io.IOException;
import java.util.Calendar;
import java.util.Date;

import javax.inject.Inject;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

import pl.ixranix.alimenty.dao.DziennikDAO;
import pl.ixranix.alimenty.generic.DAOException;
import pl.ixranix.alimenty.mapper.PracownikMapper;
import pl.ixranix.alimenty.model.Dziennik;
import pl.ixranix.alimenty.model.Pracownik;
import pl.ixranix.alimenty.model.enums.TypOperacji;

public class AutoryzacjaErrorAction extends HttpServlet
{
    private static final long serialVersionUID = 2116061577205068440L;

    private static final Log log = LogFactory.getLog(AutoryzacjaErrorAction.class);

    @Inject
    private PracownikMapper pracownikMapper;

    @Inject
    private DziennikDAO dziennikDAO;

    @Override
    public void doGet(HttpServletRequest request, HttpServletResponse response)
    {
        String username = request.getParameter("j_username");

        try {
            // Only employees whose working flag is explicitly TRUE get counter handling. Unknown
            // logins and other employees get just a journal entry.
            Pracownik pracownik = pracownikMapper.znajdzPoLoginie(username);
            if (pracownik != null && pracownik.getCzyPracuje() != null && pracownik.getCzyPracuje())
            {
                // Zapisz w dzienniku operacji
                Dziennik d = new Dziennik();
                d.setTypOperacji(TypOperacji.NIEUDANA_PROBA_LOGOWANIA);
                d.setNrObiektu(pracownik.getLogin());
                d.setDataIgodzOperacji(new Date());
                // This journal write is not guarded, so a DAOException here skips the counter
                // update and the message.
                dziennikDAO.wstaw(d);

                Integer poprzedniaLiczbaLogowan = pracownik.getIloscLogowan();
                // Pierwsza nieudana proba logowania
                if (poprzedniaLiczbaLogowan == null)
                    poprzedniaLiczbaLogowan = 1;
                else
                {
                    // The count includes this failure: a stored null becomes 1, and a stored 2
                    // becomes 3.
                    poprzedniaLiczbaLogowan++;
                }

                // Nieudane proby logowania
                if (poprzedniaLiczbaLogowan <= 3)
                {
                    // Zapisz liczbe nieudanych logowan oraz czas ostatniej proby (bez sekund)
                    Calendar cal = Calendar.getInstance();
                    cal.setTimeInMillis(System.currentTimeMillis());
                    cal.set(Calendar.MILLISECOND, 0);
                    // Clearing seconds and milliseconds rounds the time down to the minute, e.g.
                    // 10:15:42.123 becomes 10:15:00.000.
                    cal.set(Calendar.SECOND, 0);

                    pracownikMapper.ustawIloscLogowan(pracownik.getId(), poprzedniaLiczbaLogowan, cal.getTime());
                }

                // Logowanie jeszcze mozliwe
                if (poprzedniaLiczbaLogowan > 0 && poprzedniaLiczbaLogowan < 3)
                    request.setAttribute("komunikat", "Pozostało Ci jeszcze " + (3 - poprzedniaLiczbaLogowan) + " prób zalogowania się do programu");
                else
                    request.setAttribute("komunikat", "Nie masz możliwości zalogowania się w programie (3 próby w przeciągu 30 min. zostały wykorzystane)<br/>Dostęp zostanie automatycznie przywrócony za 20-30 min.");
            }
            else
            {
                try {
                    // Zapisz w dzienniku operacji
                    Dziennik d = new Dziennik();
                    d.setTypOperacji(TypOperacji.NIEUDANA_PROBA_LOGOWANIA);
                    d.setNrObiektu(username);
                    d.setDataIgodzOperacji(new Date());
                    // Errors here are swallowed, so a failed journal write for an unknown login
                    // does not stop the forward.
                    dziennikDAO.wstaw(d);
                }
                catch (Exception e)
                {
                    // Nie udalo sie zapisac w dzienniku - pomijamy
                }
            }
        }
        catch (DAOException daoex)
        {
            log.error(daoex, daoex);
        }

        try {
            // This runs after the DAO handler, so the login page is shown whether or not the
            // attempt was counted.
            getServletConfig().getServletContext().getRequestDispatcher("/jsp/login.jsp").forward(request, response);
        } catch (ServletException | IOException e) {
            log.error(e, e);
        }
    }

    @Override
    public void doPost(HttpServletRequest request, HttpServletResponse response)
    {
        doGet(request, response);
    }
}

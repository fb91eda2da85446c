/*
 * Looks up three ministerial dictionaries valid on a given date: reasons for losing income,
 * reasons for gaining income, and kinds of income without tax. Each list is stored as an attribute
 * of the injected HTTP request, under its own name, for the view to read.
 */
package pl.ixranix.alimenty.service;

import java.util.Date;

import javax.enterprise.context.ApplicationScoped;
import javax.inject.Inject;
import javax.servlet.http.HttpServletRequest;

import lombok.NonNull;

import org.joda.time.LocalDate;

import pl.ixranix.alimenty.dao.SlowoDAO;
import pl.ixranix.alimenty.model.enums.TypSlownika;

@ApplicationScoped
public class SlownikiDochodow {

    @Inject
    private SlowoDAO slowoDAO;
    @Inject
    private HttpServletRequest request;

    public void ustawUzyskanieUtrateWRequest(@NonNull Date stanNadzien) {
        request.setAttribute("powodUtratyDochoduSlownik", slowoDAO.znajdzSlowaNaDzien("KOD_POWODU_UTRATY_DOCHODU", LocalDate.fromDateFields(stanNadzien), TypSlownika.MINISTERIALNY));
        request.setAttribute("powodUzyskaniaDochoduSlownik", slowoDAO.znajdzSlowaNaDzien("KOD_POWODU_UZYSKANIA_DOCHODU", LocalDate.fromDateFields(stanNadzien), TypSlownika.MINISTERIALNY));
        request.setAttribute("rodzajeDochoduBezPodatkuSlownik", slowoDAO.znajdzSlowaNaDzien("KOD_RODZ_DOCHODU_BEZ_PODATKU", LocalDate.fromDateFields(stanNadzien), TypSlownika.MINISTERIALNY));
    }
}

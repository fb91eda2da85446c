/*
 * Renders three displaytag columns (surname, first name and birth date) of a list of people as
 * HTML links to each person's page. Each getter reads the row displaytag has set as current and
 * casts it to Osoba, reads the request parameter "osoba.id", and picks the link target from the
 * person's current family role via getAktualnyTypOsoby. Creditor rows link to Klient.action opcje
 * with osobaTyp=wierzyciel. Every other role, and any row whose role cannot be read, links to
 * Czlonek.action edycjaCzlonka and carries the request's osoba.id along as idWierzyciela. Names
 * and that parameter pass through escapeHtml before being written into the markup.
 */
package pl.ixranix.alimenty.action.osoba;

import javax.servlet.ServletRequest;

import org.displaytag.decorator.TableDecorator;

import pl.ixranix.alimenty.model.Osoba;
import pl.ixranix.alimenty.model.OsobaRodzina;
import pl.ixranix.alimenty.model.enums.TypOsoby;
import pl.ixranix.alimenty.utils.DateUtils;

/**
 * Displaytag checks the decorator first when it resolves a column property, so these getters are
 * reached through columns named nazwiskoCzlRWierz, imieCzlRWierz and dataUrodzeniaCzlRWierz.
 */
public class CzlonekActionTableDecorator extends TableDecorator {

    /**
     * Metoda rysuje na liscie czlonkow aktywny link do strony edycji danego czlonka rodziny lub wierzyciela
     * wywoluej metode http GET Czlonek.action edycjaCzlonka
     * czlonek.id idCzlonekRWierz
     * _sourcePage /jsp/osoby/listaCzlonkow.jsp
     * idWierzyciela idWierzyciela
     * wywoluej metode http GET Klient.action opcje
     * osoba.id id wierzyciela
     * osobaTyp=wierzyciel
     */
    public String getNazwiskoCzlRWierz() {
        StringBuilder strBuf = new StringBuilder();
        Osoba osobaWysw = (Osoba) this.getCurrentRowObject();


        ServletRequest request = this.getPageContext().getRequest();
        // On this page osoba.id identifies the creditor whose members are listed. Only the
        // non-creditor link uses it, and when it is absent escapeHtml returns null, so the link
        // carries "idWierzyciela=null".
        String idWierzyciela = request.getParameter("osoba.id");


        String sourcePage = "/jsp/osoby/listaCzlonkow.jsp";

        // The role is looked up again in every getter, so each of a row's three cells evaluates it
        // on its own.
        switch (getAktualnyTypOsoby(osobaWysw)) {
            case WIERZYCIEL:
                strBuf.append("<a href=\"/alimenty/Klient.action?opcje");
                strBuf.append("&osoba.id=" + osobaWysw.getId() + "&_sourcePage=" + sourcePage + "&osobaTyp=wierzyciel\">");
                strBuf.append(escapeHtml(osobaWysw.getNazwisko()) + "</a>");
                break;
            default:
                strBuf.append("<a href=\"/alimenty/Czlonek.action?edycjaCzlonka");
                strBuf.append("&czlonek.id=" + osobaWysw.getId() + "&_sourcePage=" + sourcePage + "&idWierzyciela=" + escapeHtml(idWierzyciela) + "\">");
                strBuf.append(escapeHtml(osobaWysw.getNazwisko()) + "</a>");
                break;

        }
        return strBuf.toString();
    }

    /**
     * Builds the same two link targets as getNazwiskoCzlRWierz; only the link text differs, here
     * the escaped first name.
     */
    public String getImieCzlRWierz() {
        StringBuilder strBuf = new StringBuilder();
        Osoba osobaWysw = (Osoba) this.getCurrentRowObject();

        ServletRequest request = this.getPageContext().getRequest();
        String idWierzyciela = request.getParameter("osoba.id");

        String sourcePage = "/jsp/osoby/listaCzlonkow.jsp";

        switch (getAktualnyTypOsoby(osobaWysw)) {
            case WIERZYCIEL:
                strBuf.append("<a href=\"/alimenty/Klient.action?opcje");
                strBuf.append("&osoba.id=" + osobaWysw.getId() + "&_sourcePage=" + sourcePage + "&osobaTyp=wierzyciel\">");
                strBuf.append(escapeHtml(osobaWysw.getImie()) + "</a>");
                break;
            default:
                strBuf.append("<a href=\"/alimenty/Czlonek.action?edycjaCzlonka");
                strBuf.append("&czlonek.id=" + osobaWysw.getId() + "&_sourcePage=" + sourcePage + "&idWierzyciela=" + escapeHtml(idWierzyciela) + "\">");
                strBuf.append(escapeHtml(osobaWysw.getImie()) + "</a>");
                break;

        }
        return strBuf.toString();
    }

    /**
     * Builds the same links with the birth date, formatted by DateUtils, as the text. A person
     * without a birth date still gets a link, with empty text: "<a href=...></a>".
     */
    public String getDataUrodzeniaCzlRWierz() {
        StringBuilder strBuf = new StringBuilder();
        Osoba osobaWysw = (Osoba) this.getCurrentRowObject();


        ServletRequest request = this.getPageContext().getRequest();
        String idWierzyciela = request.getParameter("osoba.id");

        String sourcePage = "/jsp/osoby/listaCzlonkow.jsp";

        switch (getAktualnyTypOsoby(osobaWysw)) {
            case WIERZYCIEL:
                strBuf.append("<a href=\"/alimenty/Klient.action?opcje");
                strBuf.append("&osoba.id=" + osobaWysw.getId() + "&_sourcePage=" + sourcePage + "&osobaTyp=wierzyciel\">");
                // The null check keeps DateUtils.format from being called without a date.
                if (osobaWysw.getDataUrodzenia() != null) {
                    strBuf.append(DateUtils.format(osobaWysw.getDataUrodzenia()));
                }
                strBuf.append("</a>");
                break;
            default:
                strBuf.append("<a href=\"/alimenty/Czlonek.action?edycjaCzlonka");
                strBuf.append("&czlonek.id=" + osobaWysw.getId() + "&_sourcePage=" + sourcePage + "&idWierzyciela=" + escapeHtml(idWierzyciela) + "\">");
                if (osobaWysw.getDataUrodzenia() != null) {
                    strBuf.append(DateUtils.format(osobaWysw.getDataUrodzenia()));
                }
                strBuf.append("</a>");
                break;

        }
        return strBuf.toString();
    }

    /**
     * Reads the current row's family record, not the passed argument. A null record, or any
     * exception while reading it, falls back to INNA_OSOBA. That role takes the default branch,
     * which gives the member edit link.
     */
    private TypOsoby getAktualnyTypOsoby(Osoba osoba) {
        Osoba osobaWysw = (Osoba) this.getCurrentRowObject();
        try {
            OsobaRodzina aktualnaOsobaRodzina = osobaWysw.getAktualnaOsobaRodzina();
            if (aktualnaOsobaRodzina != null) {
                return aktualnaOsobaRodzina.getTypOsoby();
            }
        } catch (Exception e) {
            // brak danych o rodzinie - domyslny typ osoby
        }
        return TypOsoby.INNA_OSOBA;
    }

    // zamienia znaki specjalne HTML na encje, null pozostaje bez zmian
    private static String escapeHtml(String tekst) {
        if (tekst == null) {
            return null;
        }
        // The ampersand is replaced first so the entities added by the later replacements are not
        // escaped again: "<" becomes "&lt;", not "&amp;lt;".
        return tekst.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;")
                .replace("\"", "&quot;").replace("'", "&#39;");
    }
}

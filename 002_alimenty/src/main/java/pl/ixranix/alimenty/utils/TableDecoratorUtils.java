/*
 * Supplies extra columns for a displaytag table, each getter building an HTML fragment for the row
 * being rendered. getDataDorOpis expects the row to be a Decyzja. The other two getters expect an
 * Osoba. A row of the wrong type fails the cast with ClassCastException.
 */
package pl.ixranix.alimenty.utils;

import org.apache.commons.lang.StringEscapeUtils;
import org.displaytag.decorator.TableDecorator;
import org.omnifaces.util.Beans;

import pl.ixranix.alimenty.dao.OsobaDAO;
import pl.ixranix.alimenty.generic.DAOException;
import pl.ixranix.alimenty.model.Adres;
import pl.ixranix.alimenty.model.Decyzja;
import pl.ixranix.alimenty.model.Osoba;

public class TableDecoratorUtils extends TableDecorator {

    public String getDataDorOpis() {
        StringBuilder strBuf = new StringBuilder();
        Decyzja decyzja = (Decyzja) getCurrentRowObject();
        // The parameter name matches the input's own name, so a value posted back is shown again
        // when the table is redisplayed.
        String dataDoreczenia = getPageContext().getRequest().getParameter("decAktualDane[" + decyzja.getId() + "].dataDoreczenia");
        /* wartosc z requestu trafia do atrybutu w apostrofach, wiec trzeba ja zakodowac */
        String wartosc = dataDoreczenia == null ? "" : StringEscapeUtils.escapeHtml(dataDoreczenia).replace("'", "&#39;");
        // Example: for decision id 7 at view index 2, the input is named
        // decAktualDane[7].dataDoreczenia and has id dataDoreczenia_2. The id follows the row
        // position, so page script can address rows in display order.
        strBuf.append("<input type='text' name='decAktualDane[" + decyzja.getId() + "].dataDoreczenia' id='dataDoreczenia_" + getViewIndex() + "' size='10' class='data required' value='" + wartosc + "'/>");
        strBuf.append("&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;");
        // The copy icon is left off the first row, since that row has no row above it to copy
        // from.
        if (getViewIndex() > 0) {
            strBuf.append("<img src='img/copydata.gif' title='kopiuj do tego miejsca od ostatniej nie pustej daty' onClick='wypelnijOdGory(" + getViewIndex() + ");' onmouseover=\"this.style.cursor='pointer'\"/>");
        }
        return strBuf.toString();
    }

    public String getImieNazwiskoPeselDluznika() {
        Osoba dluznik = (Osoba) getCurrentRowObject();
        // Each part is HTML-escaped separately before the literal line breaks are put between
        // them.
        return StringEscapeUtils.escapeHtml(dluznik.getImie()) + "<br/>" + StringEscapeUtils.escapeHtml(dluznik.getNazwisko()) + "<br/><br/>" + StringEscapeUtils.escapeHtml(dluznik.getPesel());
    }

    public String getAdresDluznika() {
        try {
            // The row's Osoba is reloaded through an OsobaDAO looked up from CDI, so the default
            // address comes from the stored record rather than the row object.
            OsobaDAO osobaDAO = Beans.getReference(OsobaDAO.class);
            Osoba dluznik = osobaDAO.znajdzPoId(((Osoba) getCurrentRowObject()).getId());
            Adres adresDluznika = dluznik.getAdresDomyslnyDluznika();
            if (adresDluznika == null) {
                return "";
            }
            String[] postacDoDruku = dluznik.getAdresDomyslnyDluznika().getPostacDoDruku();
            // Only the first two lines of the printable address are shown, joined by a line break.
            return postacDoDruku[0] + "<br/>" + postacDoDruku[1];
        } catch (DAOException e) {
            // A lookup failure gives an empty cell instead of breaking the whole table.
            return "";
        }
    }

}

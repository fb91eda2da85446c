/*
 * Stripes action for a deductions report filtered by a required date range and receivable type,
 * and optionally by creditor surname and first name. It runs the named MyBatis statement
 * "raportPotracen.znajdzPotracenia" directly on an injected SqlSession. The rows are stored in the
 * session as "wynik".
 */
package pl.ixranix.alimenty.action.raporty;

import java.sql.SQLException;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import net.sourceforge.stripes.action.DefaultHandler;
import net.sourceforge.stripes.action.DontValidate;
import net.sourceforge.stripes.action.ForwardResolution;
import net.sourceforge.stripes.action.Resolution;
import net.sourceforge.stripes.validation.Validate;

import org.apache.commons.lang.StringUtils;
import org.apache.ibatis.session.SqlSession;

import pl.ixranix.alimenty.generic.DAOException;
import pl.ixranix.alimenty.generic.GenericRaportAction;
import pl.ixranix.alimenty.generic.RaportException;
import pl.ixranix.alimenty.model.enums.TypNaleznosci;

public class RaportPotracenAction extends GenericRaportAction {

    @Validate(required = true)
    public Date dataOd;

    @Validate(required = true)
    public Date dataDo;
    public String nazwiskoWierzyciela;
    public String imieWierzyciela;

    @Validate(required = true)
    public TypNaleznosci typ;

    @Inject
    private SqlSession sqlSession;

    @DontValidate
    public Resolution doFormatki() {
        return new ForwardResolution("/jsp/raporty/raportPotracenFormatka.jsp");
    }

    /**
     * This is the default handler, so a request with no event name runs the report and the
     * required-field checks apply. Only doFormatki skips validation to show the empty form.
     */
    @DefaultHandler
    @Override
    public Resolution wykonajRaport() throws RaportException, DAOException, SQLException {
        Map<String, Object> params = new HashMap<>();
        // Dates and type go in as objects, unlike the sibling actions that pass formatted date
        // strings.
        params.put("dataOd", dataOd);
        params.put("dataDo", dataDo);
        params.put("typ", typ);
        if (StringUtils.isNotEmpty(nazwiskoWierzyciela)) {
            // A trailing '%' is appended, so "Kow" becomes "Kow%", which is the form of a prefix
            // pattern in SQL LIKE. Empty or null names add no key at all.
            params.put("nazwiskoWierzyciela", nazwiskoWierzyciela + "%");
        }
        if (StringUtils.isNotEmpty(imieWierzyciela)) {
            params.put("imieWierzyciela", imieWierzyciela + "%");
        }
        List<Map<String, Object>> wynik = sqlSession.selectList("raportPotracen.znajdzPotracenia", params);
        context.setSessionAttribute("wynik", wynik);
        return new ForwardResolution("/jsp/raporty/raportPotracenFormatka.jsp").addParameter("pokazWynik", true);
    }
}

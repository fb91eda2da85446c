/*
 * Runs a user-supplied SQL query and either hands it to a JSP or returns the result set as an
 * Excel sheet. Before the handler runs, Stripes requires both fields and calls sprawdz, which
 * rejects empty queries, queries mentioning PRACOWNI, and queries with data-changing or schema
 * keywords. The wynik field then picks the path: zero forwards the query text and the DataSource
 * to wynik.jsp with a type label, and any other value executes the query here and streams an
 * in-memory .xls file.
 */
package pl.ixranix.alimenty.action.system;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.Statement;

import javax.sql.DataSource;

import net.sourceforge.stripes.action.DefaultHandler;
import net.sourceforge.stripes.action.ForwardResolution;
import net.sourceforge.stripes.action.Resolution;
import net.sourceforge.stripes.action.StreamingResolution;
import net.sourceforge.stripes.action.UrlBinding;
import net.sourceforge.stripes.integration.spring.SpringBean;
import net.sourceforge.stripes.validation.LocalizableError;
import net.sourceforge.stripes.validation.Validate;
import net.sourceforge.stripes.validation.ValidationErrors;
import net.sourceforge.stripes.validation.ValidationMethod;

import org.apache.commons.lang.StringUtils;
import org.apache.poi.hssf.usermodel.HSSFCell;
import org.apache.poi.hssf.usermodel.HSSFCellStyle;
import org.apache.poi.hssf.usermodel.HSSFDataFormat;
import org.apache.poi.hssf.usermodel.HSSFRichTextString;
import org.apache.poi.hssf.usermodel.HSSFRow;
import org.apache.poi.hssf.usermodel.HSSFSheet;
import org.apache.poi.hssf.usermodel.HSSFWorkbook;

import pl.ixranix.alimenty.generic.DAOException;
import pl.ixranix.alimenty.generic.GenericAction;

@UrlBinding("/Sql.action")
public class SqlAction extends GenericAction {

    @SpringBean
    private DataSource dataSource;
    /**
     * Required on every event, so Stripes reports a validation error instead of reaching the
     * handler with a null query or a null wynik, which the comparison below unboxes.
     */
    @Validate(required = true)
    private String zapytanie;
    @Validate(required = true)
    private Integer wynik;

    @DefaultHandler
    public Resolution wykonajZapytanie() throws SQLException, IOException {

        // Zero means the query is not run here; the raw text and the DataSource go to the JSP as
        // request attributes.
        if (wynik == 0) {
            context.setRequestAttribute("zapytanie", zapytanie);
            context.setRequestAttribute("ds", dataSource);
            // The checks run in order and the first match wins: a query containing both INSERT and
            // UPDATE is labelled insert, and one with none of the three is notUpdate.
            if (zapytanie != null && zapytanie.toUpperCase().matches(".*INSERT.*")) {
                context.setRequestAttribute("typZapytania", "insert");
            } else if (zapytanie != null && zapytanie.toUpperCase().matches(".*UPDATE.*")) {
                context.setRequestAttribute("typZapytania", "update");
            } else if (zapytanie != null && zapytanie.toUpperCase().matches(".*DELETE.*")) {
                context.setRequestAttribute("typZapytania", "delete");
            } else {
                context.setRequestAttribute("typZapytania", "notUpdate");
            }

            return new ForwardResolution("/jsp/sql/wynik.jsp");
        }

        Connection con = null;
        ResultSet set = null;
        Statement st = null;
        StreamingResolution resolution;

        try {
            con = dataSource.getConnection();
            st = con.createStatement();
            // JDBC has executeQuery throw SQLException when the statement yields no result set,
            // and that exception reaches the caller after the finally block closes what was
            // opened.
            set = st.executeQuery(zapytanie);

            ResultSetMetaData metaData = set.getMetaData();
            HSSFWorkbook wb = new HSSFWorkbook();
            HSSFCellStyle dateStyle = wb.createCellStyle();
            dateStyle.setDataFormat(HSSFDataFormat.getBuiltinFormat("m/d/yy"));
            HSSFCellStyle timeStyle = wb.createCellStyle();
            timeStyle.setDataFormat(HSSFDataFormat.getBuiltinFormat("h:mm:ss"));

            HSSFSheet sheet = wb.createSheet();

            // Row 0 holds the column labels. JDBC columns are 1-based, hence i + 1, while cells
            // are 0-based: for columns ID and NAME, cell 0 gets ID and cell 1 gets NAME.
            int rowNum = 0;
            HSSFRow row = sheet.createRow(rowNum);

            for (int i = 0; i < metaData.getColumnCount(); i++) {
                HSSFCell cell = row.createCell(i);
                HSSFRichTextString s = new HSSFRichTextString(metaData.getColumnLabel(i + 1));
                cell.setCellValue(s);
            }
            rowNum++;

            while (set.next()) {
                row = sheet.createRow(rowNum);

                for (int i = 0; i < metaData.getColumnCount(); i++) {
                    HSSFCell cell = row.createCell(i);

                    // Every value is written as text through toString, so numbers and dates become
                    // strings; SQL NULL becomes an empty string, not a skipped cell.
                    Object o = set.getObject(i + 1);

                    HSSFRichTextString s;
                    if (o != null) {
                        s = new HSSFRichTextString(o.toString());
                    } else {
                        s = new HSSFRichTextString("");
                    }
                    cell.setCellValue(s);
                }
                rowNum++;
            }

            // The whole workbook is serialized into memory before streaming, so memory use grows
            // with the result size.
            ByteArrayOutputStream plik = new ByteArrayOutputStream();
            wb.write(plik);
            ByteArrayInputStream bis = new ByteArrayInputStream(plik.toByteArray());

            resolution = new StreamingResolution("application/ms-excel", bis)
                    .setFilename("wynikZapytania.xls");

        } catch (SQLException sql) {
            throw sql;
        } finally {
            // Closes in reverse order of opening; an SQLException from a close propagates and
            // replaces any exception already leaving the try block.
            try {
                if (set != null) {
                    set.close();
                }
                if (st != null) {
                    st.close();
                }
                if (con != null) {
                    con.close();
                }
            } catch (SQLException sqle) {
                throw sqle;
            }
        }

        return resolution;
    }

    @ValidationMethod(on = ("wykonajZapytanie"))
    public void sprawdz(ValidationErrors errors) throws DAOException {

        // A query passes only if it is non-empty, does not mention PRACOWNI in any case, and has
        // none of the listed keywords; (?s) lets . cross line breaks. INSERT, UPDATE and DELETE
        // match as bare substrings, so WHERE x = 'UPDATED' is rejected, while the other keywords
        // need word boundaries.
        if (!StringUtils.isEmpty(zapytanie) && !zapytanie.toUpperCase().matches("(?s).*PRACOWNI.*")) {

            if (zapytanie.toUpperCase().matches("(?s).*INSERT.*|.*UPDATE.*|.*DELETE.*|.*\\b(DROP|ALTER|TRUNCATE|CREATE|RECREATE|MERGE|GRANT|REVOKE|RENAME|EXECUTE|SET\\s+GENERATOR|COMMENT|DECLARE)\\b.*")) {
                errors.addGlobalError(new LocalizableError("alimenty.zapytania.nieprawidloweZapyt"));
            }


        } else {
            errors.addGlobalError(new LocalizableError("alimenty.zapytania.nieprawidloweZapyt"));
        }
    }

    public String getZapytanie() {
        return zapytanie;
    }

    public void setZapytanie(String zapytanie) {
        this.zapytanie = zapytanie;
    }

    public Integer getWynik() {
        return wynik;
    }

    public void setWynik(Integer wynik) {
        this.wynik = wynik;
    }
}

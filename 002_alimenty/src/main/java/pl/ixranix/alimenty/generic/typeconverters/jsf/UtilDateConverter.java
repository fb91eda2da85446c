/*
 * Makes every java.util.Date property use date-only text in the year-month-day form set below, by
 * presetting JSF's standard DateTimeConverter.
 */
package pl.ixranix.alimenty.generic.typeconverters.jsf;

import java.util.Date;

import javax.faces.convert.DateTimeConverter;
import javax.faces.convert.FacesConverter;

@FacesConverter(forClass = Date.class)
public class UtilDateConverter extends DateTimeConverter {

    public UtilDateConverter() {
        super();
        setType("date");
        setPattern("yyyy-MM-dd");
    }

}

/*
 * OmniFaces multi-field validator that sums the amounts entered in several fields and passes only
 * when the total is above zero. BigDecimal values are used as they are and strings are parsed.
 */
package pl.ixranix.alimenty.wierzyciel.naleznosci;

import java.math.BigDecimal;
import java.util.List;

import javax.enterprise.context.ApplicationScoped;
import javax.faces.component.UIInput;
import javax.faces.context.FacesContext;
import javax.inject.Named;

import org.omnifaces.validator.MultiFieldValidator;

@ApplicationScoped
@Named
public class WalidatorKwotySplaty implements MultiFieldValidator {

	// Poprawne, gdy suma niepustych kwot jest dodatnia
	@Override
	public boolean validateValues(FacesContext context, List<UIInput> components, List<Object> values) {
		BigDecimal suma = BigDecimal.ZERO;
		for (Object value : values) {
			// Null and empty values are skipped, so a form with every field empty sums to zero and
			// fails.
			if (value != null && !"".equals(value)) {
				BigDecimal kwota;
				if (value instanceof BigDecimal) {
					kwota = (BigDecimal) value;
				} else if (value instanceof String) {
					// A non-numeric string fails validation.
					try {
						kwota = new BigDecimal((String) value);
					} catch (NumberFormatException e) {
						return false;
					}
				} else {
					// Any other value type throws instead of just failing validation.
					throw new RuntimeException("Nie udało się ustalić wartość dla kwoty: " + value + " : " + value.getClass());
				}
				suma = suma.add(kwota);
			}
		}
		// Values "10", "-4" and "" sum to 6 and pass; "5" and "-5" sum to 0 and fail.
		return suma.compareTo(BigDecimal.ZERO) > 0;
	}

}

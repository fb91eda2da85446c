/*
 * Declares one validation check: given per-period dues and due items, it returns Stripes
 * validation errors about refunds exceeding the unduly collected amount.
 */
package pl.ixranix.alimenty.service.walidacja;

import java.util.List;

import net.sourceforge.stripes.validation.ValidationError;

import pl.ixranix.alimenty.model.NaleznoscPozycja;
import pl.ixranix.alimenty.model.NaleznoscZaOkres;

public interface WalidatorDecyzjiWsNaleznosci {

    List<ValidationError> sprawdzCzyKwotaZwrotowNiePrzewyzszaKwotyNienalezniePobranej(List<NaleznoscZaOkres> naleznosciZaOkresy, List<NaleznoscPozycja> naleznosciPozycje);
    
}

/*
 * Holds one schedule definition: an id, a numeric deadline and a benefit period. Equality and
 * toString ignore terminRealizacjiSlowo and use only the other three fields.
 */
package pl.ixranix.alimenty.model;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

import pl.ixranix.alimenty.model.enums.OkresSwiadczeniowy;

@Data
@EqualsAndHashCode(of = {"id", "terminRealizacji", "okresSwiadczeniowy"})
@ToString(of = {"id", "terminRealizacji", "okresSwiadczeniowy"})
public class DefinicjaHarmonogramu {

    private Integer id;
    private Integer terminRealizacji;
    private OkresSwiadczeniowy okresSwiadczeniowy;
    private Slowo terminRealizacjiSlowo;

}

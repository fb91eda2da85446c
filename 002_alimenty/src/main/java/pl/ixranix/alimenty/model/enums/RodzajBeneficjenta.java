/*
 * Lists the RodzajBeneficjenta categories, each with a code and a label. Lombok generates getKod,
 * getTekst and the two-argument constructor, and getValue returns the same code as getKod to
 * satisfy StringHasValue. The codes are 701 and 703 to 705; 702 is unused.
 */
package pl.ixranix.alimenty.model.enums;

import lombok.AllArgsConstructor;
import lombok.Getter;

@AllArgsConstructor
@Getter
public enum RodzajBeneficjenta implements StringHasValue {
    
    OBYWATEL_POLSKI("701", "obywatel polski"),
    CUDZOZIEMIEC_703("703", "cudzoziemiec – jeżeli wynika to z wiążących Rzeczypospolitą Polską umów dwustronnych o zabezpieczeniu społecznym"),
    CUDZOZIEMIEC_704("704", "cudzoziemiec – przebywający na terytorium Rzeczypospolitej Polskiej na podstawie zezwolenia na osiedlenie się, zezwolenia na pobyt rezydenta długoterminowego Wspólnot Europejskich oraz zezwolenia na czas oznaczony w związku z okolicznością art. 53 ust. 1 pkt. 13 ustawy z dnia 13 czerwca 2003 r. o cudzoziemcach"),
    CUDZOZIEMIEC_705("705", "cudzoziemiec - przebywający na terytorium Rzeczypospolitej Polskiej w związku z uzyskaniem statusu uchodźcy lub ochrony uzupełniającej");
    
    private final String kod;
    private final String tekst;

    @Override
    public String getValue() {
        return kod;
    }
}

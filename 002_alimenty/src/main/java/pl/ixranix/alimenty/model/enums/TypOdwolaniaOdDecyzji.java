/*
 * Appeal kinds, against a decision or against a receivable decision, each with a Polish name.
 */
package pl.ixranix.alimenty.model.enums;

import lombok.AllArgsConstructor;
import lombok.Getter;

@Getter
@AllArgsConstructor
public enum TypOdwolaniaOdDecyzji {

    OD_DECYZJI("od decyzji"),
    OD_DECYZJI_WS_NALEZNOSCI("od decyzji ws. należności");

    private String nazwa;
}

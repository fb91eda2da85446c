/*
 * Lombok bean for one error row of a CBB record; idCbb and tresc are null-checked, form the
 * required-args constructor, and tresc stays out of equals, hashCode and toString.
 */
package pl.ixranix.alimenty.empatia.cbb.model;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.NoArgsConstructor;
import lombok.NonNull;
import lombok.RequiredArgsConstructor;
import lombok.ToString;

@Data
@RequiredArgsConstructor
@NoArgsConstructor
public class BladXsd {
    private Long id;

    @NonNull
    private Long idCbb;

    @NonNull
    @EqualsAndHashCode.Exclude
    @ToString.Exclude
    private String tresc;
}

/*
 * Links a Wniosek to a document id, the Pracownik involved and an optional letter reference. The
 * required-args constructor takes wniosek, idDokumentu and pracownik in that order. znakPisma is
 * set only through its setter.
 */
package pl.ixranix.alimenty.zeto.model;

import lombok.Data;
import lombok.NoArgsConstructor;
import lombok.NonNull;
import lombok.RequiredArgsConstructor;

import pl.ixranix.alimenty.model.Pracownik;
import pl.ixranix.alimenty.model.Wniosek;

@Data
@NoArgsConstructor
@RequiredArgsConstructor
public class WniosekDokument {
    @NonNull private Wniosek   wniosek;
    @NonNull private int       idDokumentu;
    @NonNull private Pracownik pracownik;
    private String             znakPisma;
}

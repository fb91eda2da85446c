/*
 * Two ways to print a document, each with a display name exposed by a Lombok getter.
 */
package pl.ixranix.alimenty.zeto.controller;

import lombok.AllArgsConstructor;
import lombok.Getter;

@Getter
@AllArgsConstructor
public enum TypWydrukuDokumentu {

    WYBOR_RECZNIE("ręczny wybór wydruku"),
    WYDRUK_Z_SZABLONU("wydruk z szablonu");
    private String nazwa;
}

/*
 * Serializable Lombok data class for an attachment. It holds a name, a content type, a size and
 * the raw bytes, plus optional links to a Decyzja, Wniosek, TytulWykonawczyElektroniczny or
 * WezwanieNaWywiad.
 */
package pl.ixranix.alimenty.model;

import java.io.Serializable;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

@Data
@EqualsAndHashCode(exclude = {"zalacznik", "decyzja", "wniosek", "tytul", "wezwanieNaWywiad"})
@ToString(exclude = {"zalacznik", "decyzja", "wniosek", "tytul", "wezwanieNaWywiad"})
public class Zalacznik implements Serializable {

    private static final long serialVersionUID = 1L;

    private Integer id;

    private String nazwa;

    private String contentType;

    private long rozmiar;

    private byte[] zalacznik;

    private Decyzja decyzja;

    private Wniosek wniosek;

    private TytulWykonawczyElektroniczny tytul;

    private WezwanieNaWywiad wezwanieNaWywiad;
}

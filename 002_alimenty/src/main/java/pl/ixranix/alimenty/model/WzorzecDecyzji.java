/*
 * Serializable Lombok data bean for a named decision template with three text sections, a
 * TypWzorca type and an archive flag.
 */
package pl.ixranix.alimenty.model;

import java.io.Serializable;

import lombok.Data;

import pl.ixranix.alimenty.model.enums.TypWzorca;

@Data
public class WzorzecDecyzji implements Serializable {
    private static final long serialVersionUID = 1L;
    
    private Integer id;
    
    private String nazwa;

    private String podstawaPrawna;
    private String uzasadnienie;
    private String pouczenie;
    
    private TypWzorca typWzorca;
    /**
     * Primitive, so it defaults to false, and Lombok names its getter isArchiwum.
     */
    private boolean archiwum;
}

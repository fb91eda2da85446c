/*
 * Decision texts shared by subclasses: legal basis, justification and instruction, each with a
 * generated getter and setter.
 */
package pl.ixranix.alimenty.model;

import java.io.Serializable;

import lombok.Getter;
import lombok.Setter;

public abstract class DecyzjaAbstract implements Serializable {

    @Getter
    @Setter
    private String podstawaPrawna;
    @Getter
    @Setter
    private String uzasadnienie;
    @Getter
    @Setter
    private String pouczenie;
}

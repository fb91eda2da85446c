/*
 * Unchecked exception that carries a list of Komunikat messages, built from a ready list, from a
 * single Komunikat, or from a message text with its parameters.
 */
package pl.ixranix.alimenty.utils;

import com.google.common.collect.Lists;

import java.util.ArrayList;
import java.util.List;

import lombok.Getter;

public class BladLogikiBiznesowej extends RuntimeException {

    @Getter
    private List<Komunikat> komunikaty;

    /**
     * The caller's list is stored by reference, so later changes to it show through getKomunikaty.
     */
    public BladLogikiBiznesowej(List<Komunikat> komunikaty) {
        this.komunikaty = komunikaty;
    }

    public BladLogikiBiznesowej(Komunikat komunikat) {
        this.komunikaty = Lists.newArrayList(komunikat);
    }

    public BladLogikiBiznesowej(String komunikat, Object... parametry) {
        this.komunikaty = new ArrayList<>();
        this.komunikaty.add(new Komunikat(komunikat, parametry));
    }
}

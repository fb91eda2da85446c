/*
 * Names the two archive operations, backup and restore, each with Polish display text and an
 * integer code, 0 or 1, reported through HasValue.
 */
package pl.ixranix.alimenty.model.enums;

public enum ArchiwizacjaRodzajOperacji implements HasValue{

    BACKUP("Tworzenie kopii zapasowej", 0),
    RESTORE("Przywracanie z kopii zapasowej", 1);

    private String tekst;
    private Integer value;

    ArchiwizacjaRodzajOperacji(String tekst, Integer value) {
        this.tekst = tekst;
        this.value = value;
    }

    @Override
    public Integer getValue() {
        return value;
    }

    /**
     * String conversion gives the display text, not the constant name.
     */
    @Override
    public String toString() {
        return tekst;
    }
}

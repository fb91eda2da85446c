/*
 * Print template whose text holds numbered placeholders that getTrescZBlokamiFtl fills with block
 * text. The live block list is transient, so przygotujBlokiFtlDoSerializacji must copy it into
 * blokiFtlZserializowane before Java serialization. The id, worker and modification time are
 * transient too, so they are not carried along. Equality uses only archive flag, name, text, type,
 * decision kinds and file name.
 */
package pl.ixranix.alimenty.model;

import java.io.Serializable;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.regex.Matcher;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

import pl.ixranix.alimenty.model.enums.RodzajDecyzji;
import pl.ixranix.alimenty.model.enums.TypWzorca;

@Getter @Setter
@ToString(exclude = {"pracownik", "blokiFtl", "blokiFtlZserializowane"})
@EqualsAndHashCode(of = {"archiwum", "nazwa", "tresc", "typWzorca", "rodzajDecyzji", "nazwaPliku"})
public class SzablonWydruku implements Serializable {

    private static final long serialVersionUID = -7157039557465688387L;

    /**
     * The classes that an exported template holds (its fields, blocks, enums and their lists); an
     * import reads no other class, nor an array.
     */
    public static final Set<Class<?>> KLASY_EKSPORTU = Set.of(SzablonWydruku.class, BlokFtl.class, TypWzorca.class,
            RodzajDecyzji.class, Enum.class, Integer.class, Number.class, ArrayList.class);
    
    private transient Integer id;
    private String nazwa;
    private String tresc;
    private TypWzorca typWzorca;
    
    private transient Pracownik pracownik;

    private transient LocalDateTime ostatniaModyfikacja;

    // Java does not rerun this initializer when it deserializes the object, so the field is null
    // after reading until it is filled again.
    private transient List<BlokFtl> blokiFtl = new ArrayList<BlokFtl>();

    private Integer archiwum;


    private List<RodzajDecyzji> rodzajDecyzji;
    private String nazwaPliku;

    private List<BlokFtl> blokiFtlZserializowane;
    
    public String getTrescZBlokamiFtl() {
        String trescTmp = getTresc();
        for (BlokFtl tmp : getBlokiFtl()) {
            // Each block replaces every "#blokN#" with its own number; quoteReplacement keeps "$"
            // and "\" literal, so text "A #blok1# B" with block 1 "x$y" gives "A x$y B".
            trescTmp = trescTmp.replaceAll("#blok"+tmp.getNumerPorzadkowy()+"#", Matcher.quoteReplacement(tmp.getBlok()));
        }
        return trescTmp;
    }
    
    // Copies the blocks as they are at call time, so later edits to blokiFtl are not serialized
    // unless this is called again.
    public void przygotujBlokiFtlDoSerializacji() {
        blokiFtlZserializowane = new ArrayList<BlokFtl>();
        blokiFtlZserializowane.addAll(getBlokiFtl());
    }

    // A null archive reads as 0, and Lombok's equals calls this getter, so null and 0 compare
    // equal.
    public Integer getArchiwum() {
        if (archiwum == null) {
            return 0;
        }
        return archiwum;
    }
}

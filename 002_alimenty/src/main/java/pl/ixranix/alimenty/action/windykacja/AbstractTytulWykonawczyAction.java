/*
 * Base for Stripes actions that fill in an enforcement title. It holds the bound person, user
 * data, name fields and title record, with validation rules for the "generuj" event. Subclasses
 * get a field checker that adds errors by a short type code. They also get a converter that turns
 * those errors into one text per field, framed by StripesUtils pieces, and amount formatting for
 * the title. Two shared number formats print plain digits with a dot as the decimal separator.
 */
package pl.ixranix.alimenty.action.windykacja;

import com.google.common.base.Strings;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.text.ParseException;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;

import net.sourceforge.stripes.validation.DateTypeConverter;
import net.sourceforge.stripes.validation.LocalizableError;
import net.sourceforge.stripes.validation.Validate;
import net.sourceforge.stripes.validation.ValidateNestedProperties;
import net.sourceforge.stripes.validation.ValidationError;
import net.sourceforge.stripes.validation.ValidationErrors;

import pl.ixranix.alimenty.action.windykacja.enums.DzialaniaKwotyNaTytule;
import pl.ixranix.alimenty.generic.GenericAction;
import pl.ixranix.alimenty.generic.typeconverters.NIPTypeConverter;
import pl.ixranix.alimenty.generic.typeconverters.PeselTypeConverter;
import pl.ixranix.alimenty.model.DaneUzytkownika;
import pl.ixranix.alimenty.model.Osoba;
import pl.ixranix.alimenty.model.tytulWykonawczy.TytulWykonawczy;
import pl.ixranix.alimenty.utils.DateUtils;
import pl.ixranix.alimenty.utils.NumberUtils;
import pl.ixranix.alimenty.utils.StripesUtils;

public abstract class AbstractTytulWykonawczyAction extends GenericAction {

    protected static String KLUCZ_MAPY_BLEDOW_WALIDACJI = "bledyWalidacjiStripes";
    /**
     * wzorzec daty stosowany na tytule
     */
    public static final String TYTUL_DATE_PATTERN = "dd-MM-yyyy";
    public static final String TYTUL_AKT_NORMATYWNY = "USTAWA Z DNIA 7 WRZEŚNIA 2007 R. O POMOCY OSOBOM UPRAWNIONYM DO ALIMENTÓW (TEKST JEDNOLITY: DZ.U. Z 2009 NR 1 POZ.7)";
    /**
     * With US symbols and the patterns "0" and "0.00" set below, 1234.567 prints as "1235" through
     * f and "1234.57" through ff, with no grouping commas.
     */
    protected static final DecimalFormat f = (DecimalFormat) DecimalFormat.getInstance(new Locale("en", "US"));
    protected static final DecimalFormat ff = (DecimalFormat) DecimalFormat.getInstance(new Locale("en", "US"));

    static {
        f.applyPattern("0");
        ff.applyPattern("0.00");
    }

    /**
     * Stripes binds this and the other fields through the public setters below.
     */
    protected Osoba osoba;
    protected DaneUzytkownika daneOps;
    @Validate(required=true, on="generuj")
    protected String nazwisko;
    @Validate(required=true, on="generuj")
    protected String imie;
    /**
     * These rules apply only to the "generuj" event, except the 1000-character limit on uwagi,
     * which names no event. dataDoreczenia is optional but is still converted as a date when
     * given.
     */
    @ValidateNestedProperties({
        @Validate(field="dataWystawienia", on="generuj", converter=DateTypeConverter.class, required=true),
        @Validate(field="dataDoreczenia", on="generuj", converter=DateTypeConverter.class, required=false),
        @Validate(field="nrTytulu", on="generuj", required=true, minlength=1, maxlength=50),
        @Validate(field="status", on="generuj", required=true),
        @Validate(field="kodOrganuEgzekucyjnego", on="generuj", required=true),
        @Validate(field="uwagi", maxlength=1000)
    })
    protected TytulWykonawczy tytulWykonawczy;

    protected void czyscStringBuilder(StringBuilder sb) {
        if (sb != null) {
            // Deleting from 0 to the length empties the builder so one buffer can be reused; a
            // null builder is ignored.
            sb.delete(0, sb.toString().length());
        }
    }
    /**
     * typPola is a code: a trailing "r" makes the field required, and its prefix picks the format
     * check. A null or empty code skips every check, the required one included.
     */
    protected void walidacjaPola(ValidationErrors errors, String nazwaPola, String typPola,String wartosc) {
        if (Strings.isNullOrEmpty(typPola))
            return;
        // The required test only looks for null or empty, so a value of spaces passes it and is
        // then checked as an empty string after trim.
        if (typPola != null && typPola.endsWith("r")) {
            if (Strings.isNullOrEmpty(wartosc)) {
                errors.add(nazwaPola, new LocalizableError("validation.required.valueNotPresent"));
            }
        }
        if (!Strings.isNullOrEmpty(wartosc)) {
            wartosc = wartosc.trim();
            // Values made only of question marks, such as "???" or "??.??", get their own error.
            // The format check below still runs, so such a value can carry two errors.
            if (wartosc.matches("\\?+[\\.|,| ]+\\?+|\\?+")) {
                errors.add(nazwaPola, new LocalizableError("tytulWykonawczy.znakiZapytania"));
            }
            // Order matters: "ko" and "kn" are tested before "k", and "ni" before "n", because the
            // shorter prefixes would also match them. For example, "kor" is a required postal code
            // such as "12-345".
            if(typPola.startsWith("ko")) {
                if (!wartosc.matches("[0-9]{2}-[0-9]{3}")) {
                    errors.add(nazwaPola, new LocalizableError("tytulWykonawczy.niepoprawnyKodPocztowy","99-999"));
                }
            } else if (typPola.startsWith("kn")) {
                // Spaces are removed first, so an account number written in groups is accepted
                // when it has 26 digits.
                wartosc = wartosc.replace(" ","");
                if (!wartosc.matches("[0-9]{26}")) {
                    errors.add(nazwaPola, new LocalizableError("tytulWykonawczy.niepoprawnyNrKonta"));
                }
            } else if (typPola.startsWith("k")) {
                // Exactly two decimals are needed: "12,50" and "12.50" pass, while "12.5" and "12"
                // fail.
                if (!wartosc.matches("[0-9]+[\\.|,][0-9]{2}")) {
                    errors.add(nazwaPola, new LocalizableError("tytulWykonawczy.niepoprawnaKwota","9.99 lub 9,99"));
                }
            } else if (typPola.startsWith("ni")) {
                // The value passes only when the converter's result equals the value with dashes
                // removed.
                if (!Objects.equals(new NIPTypeConverter().convert(wartosc), wartosc.replace("-", ""))) {
                    errors.add(nazwaPola, new LocalizableError("tytulWykonawczy.niepoprawnyNIP"));
                }
            } else if (typPola.startsWith("n")) {
                try {
                    // The parsed value is discarded. Only a ParseException marks the field. The
                    // format uses the JVM default locale, so the accepted separators depend on it.
                    NumberFormat.getInstance().parse(wartosc).intValue();
                }
                catch(ParseException pEx) {
                    errors.add(nazwaPola, new LocalizableError("tytulWykonawczy.liczbaInteger"));
                }
            } else if (typPola.startsWith("d")) {
                // A null result and a false result give different messages; both cite the
                // dd-MM-yyyy pattern.
                Boolean czyPoprawnaData = DateUtils.checkStringRightFormatDate(wartosc, "dd-MM-yyyy");
                if (czyPoprawnaData == null) {
                    errors.add(nazwaPola, new LocalizableError("tytulWykonawczy.formatDataBlad","dd-MM-yyyy"));
                } else if (czyPoprawnaData != null) {
                    if (!czyPoprawnaData) {
                        errors.add(nazwaPola, new LocalizableError("tytulWykonawczy.formatData","dd-MM-yyyy"));
                    }
                }
            } else if (typPola.startsWith("p")) {
                // The value passes only when the converter returns it unchanged.
                if (!Objects.equals(new PeselTypeConverter().convert(wartosc), wartosc)) {
                    errors.add(nazwaPola, new LocalizableError("tytulWykonawczy.niepoprawnyPESEL"));
                }
            }
        }
    }

    /**
     * Maps each field name to one text listing all of that field's errors in the request locale.
     * Each error is wrapped in StripesUtils pieces between a common header and footer. Fields
     * without errors get no key.
     */
    protected Map<String, String> bledyPolToText(ValidationErrors errors) {
        StringBuilder message = new StringBuilder();
        Map<String, String> mapaBledow = new HashMap<>();
        // For each field with errors...
        for (String nazwaPola : errors.keySet()) {
            List<ValidationError> fieldErrors = errors.get(nazwaPola);
            // The builder is shared across fields, so it is emptied first to keep earlier fields'
            // errors out.
            czyscStringBuilder(message);
            message.append(StripesUtils.dajNaglowekBledyGlobalne());
            for (ValidationError error : fieldErrors) {
                message.append(StripesUtils.dajOpisPrzedBledem());
                message.append(error.getMessage(context.getLocale()));
                message.append(StripesUtils.dajOpisPoBledzie());
            }
            message.append(StripesUtils.dajStopkeBledyGlobalne());
            mapaBledow.put(nazwaPola, message.toString());
        }
        return mapaBledow;
    }

    /**
     * Sformatuj kwotę wg. {@link DzialaniaKwotyNaTytule}
     *
     * @param coZrobicZKwota działanie które należy wykonać na kwocie
     * @param kwota kwota do obróbki
     * @return sformatowana kwota lub pusty napis, gdy kwota jest null
     * @throws IllegalArgumentException gdy parametr coZrobicZKwota jest null
     */
    protected String formatKwotaNaTytule(DzialaniaKwotyNaTytule coZrobicZKwota, Double kwota) {

        // This check runs before the amount check, so a null action throws even when the amount is
        // null.
        if (coZrobicZKwota == null) throw new IllegalArgumentException("Parametr 'coZrobicZKwota' działań dotyczących podpowiadania kwot");
        if (kwota != null) {
            // ZAOKRAGLENIE_DO_10_GR passes the amount through NumberUtils.round10 before
            // formatting; any other action formats it unchanged.
            switch (coZrobicZKwota) {
                case ZAOKRAGLENIE_DO_10_GR:
                    return NumberUtils.getProperPolishDouble(NumberUtils.round10(kwota));
                default:
                    return NumberUtils.getProperPolishDouble(kwota);
            }
        } else return "";
    }
    public Osoba getOsoba() {
        return osoba;
    }

    public void setOsoba(Osoba osoba) {
        this.osoba = osoba;
    }

    public DaneUzytkownika getDaneOps() {
        return daneOps;
    }

    public void setDaneOps(DaneUzytkownika daneOps) {
        this.daneOps = daneOps;
    }

    public String getNazwisko() {
        return nazwisko;
    }

    public void setNazwisko(String nazwisko) {
        this.nazwisko = nazwisko;
    }

    public String getImie() {
        return imie;
    }

    public void setImie(String imie) {
        this.imie = imie;
    }

    public TytulWykonawczy getTytulWykonawczy() {
        return tytulWykonawczy;
    }

    public void setTytulWykonawczy(TytulWykonawczy tytulWykonawczy) {
        this.tytulWykonawczy = tytulWykonawczy;
    }
}

// Stand-in written from the callers: label of a JAXB enum constant for the TW-1 forms.
package pl.ixranix.tytul_wykonawczy_elektroniczny.utils;

import javax.xml.bind.annotation.XmlEnumValue;

public final class XmlEnumLabelReader {

    private XmlEnumLabelReader() {
    }

    /**
     * The label is the constant's XML value (@XmlEnumValue); a constant without one, or null, gives
     * its name, or null.
     */
    public static <E extends Enum<E>> String label(E pozycja) {
        if (pozycja == null) {
            return null;
        }
        try {
            XmlEnumValue xmlEnumValue = pozycja.getDeclaringClass().getField(pozycja.name()).getAnnotation(XmlEnumValue.class);
            return xmlEnumValue != null ? xmlEnumValue.value() : pozycja.name();
        } catch (NoSuchFieldException e) {
            return pozycja.name();
        }
    }
}

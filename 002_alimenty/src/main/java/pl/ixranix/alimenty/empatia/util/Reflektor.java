/*
 * Command-line tool that takes one class name, walks its fields across superclasses and nested
 * types, and prints one @Validate line per field. reflect drives the walk, join builds the dotted
 * field path, required sets the flag and describe prints the line.
 */
package pl.ixranix.alimenty.empatia.util;

import com.google.common.base.Joiner;

import java.lang.reflect.Field;

import javax.xml.bind.annotation.XmlElement;

public class Reflektor {

    public static void main(String[] args) throws Exception {
        if (args.length != 1) System.out.println("Usage: java -jar reflector.jar <class.name>");
        else reflect(Class.forName(args[0]), null);
    }

    private static void reflect(Class<?> clazz, String path) {
        if (clazz != null) {
            // Superclasses are walked first, so inherited fields print before the class's own; the
            // walk stops when getSuperclass returns null.
            reflect(clazz.getSuperclass(), path);
            for (Field field : clazz.getDeclaredFields()) {
                describe(field, join(field, path));
                if (reflective(field)) reflect(field.getType(), join(field, path));
            }
        }
    }

    private static boolean required(Field field) {
        XmlElement xmlElement = field.getAnnotation(XmlElement.class);
        boolean required = xmlElement != null && xmlElement.required();
        boolean primitive = field.getType().isPrimitive();
        boolean enumerable = field.getType().isEnum();
        return required || primitive || enumerable;
    }

    private static boolean reflective(Field field) {
        return !field.getType().isEnum() && field.getType().getName().startsWith("pl");
    }

    private static String join(Field field, String path) {
        // skipNulls drops a null top-level path: path null with field kwota gives kwota, while
        // path osoba with field imie gives osoba.imie.
        return Joiner.on(".").skipNulls().join(path, field.getName());
    }

    private static void describe(Field field, String path) {
        System.out.printf("@Validate(field=\"%s\", required=%s),\n",
                path, required(field));
    }
}

/*
 * Lombok @Data generates getters, setters, equals, hashCode and toString over both ids.
 */
package pl.ixranix.alimenty.model;

import lombok.Data;

@Data
public class Wydruk {
    private Integer id;
    private Integer idWnioskuDoKomornika;
}

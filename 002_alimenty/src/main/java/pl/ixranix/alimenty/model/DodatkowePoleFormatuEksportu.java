/*
 * Lombok data holder for one extra named field of an export format.
 */
package pl.ixranix.alimenty.model;

import lombok.Data;

@Data
public class DodatkowePoleFormatuEksportu {

    private Integer id;
    private Integer idFormatuEksportu;

    private String nazwa;

}

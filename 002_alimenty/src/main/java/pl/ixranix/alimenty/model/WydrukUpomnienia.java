/*
 * Lombok data bean pairing an id with text content.
 */
package pl.ixranix.alimenty.model;

import lombok.Data;

@Data
public class WydrukUpomnienia {
	private Integer idUpomnienia;

	private String tresc;
}

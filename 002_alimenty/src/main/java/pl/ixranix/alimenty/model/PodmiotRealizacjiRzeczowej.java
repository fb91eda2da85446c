package pl.ixranix.alimenty.model;

import java.io.Serializable;

import lombok.Data;

/**
 * A party that a benefit in kind is realised through.
 */
@Data
public class PodmiotRealizacjiRzeczowej implements Serializable {

	private static final long serialVersionUID = 1L;

	private Integer id;
	private Integer idRealizacjiRzeczowej;
	private String nazwa;
}

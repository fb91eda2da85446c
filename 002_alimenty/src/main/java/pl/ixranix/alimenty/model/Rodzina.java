package pl.ixranix.alimenty.model;

import java.io.Serializable;

import lombok.Data;

/**
 * A family: the persons (creditors, debtor, family members) kept together under one id.
 */
@Data
public class Rodzina implements Serializable {

	private static final long serialVersionUID = 1L;

	private Integer id;
}

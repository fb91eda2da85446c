package pl.ixranix.alimenty.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

/**
 * A group of employees with its roles (Shiro role names) and password rules.
 */
@Data
@EqualsAndHashCode(of = {"id", "nazwa"})
@ToString(of = {"nazwa"})
public class Grupa implements Serializable {

	private static final long serialVersionUID = 1L;

	private Integer id;
	private String nazwa;
	private List<String> role = new ArrayList<>();
	private List<Pracownik> pracownicy = new ArrayList<>();
	private Integer czasWaznosciHasla;
	private Boolean wymuszanieZmianyHasla;
}

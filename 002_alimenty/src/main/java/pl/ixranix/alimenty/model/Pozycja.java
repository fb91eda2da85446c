/*
 * Plain mutable line item holding a title, an amount, free-form extra data and the id stored as
 * idZasDochodowego; its accessors only read and write fields.
 */
package pl.ixranix.alimenty.model;

public class Pozycja {

	private Integer id;

	private String tytulem;

	/**
	 * Boxed, so the amount may be null, and stored as floating point rather than as an exact
	 * decimal.
	 */
	private Double kwota;

	private String daneDodatkowe;

	private Integer idZasDochodowego;

	public Integer getId() {
		return id;
	}

	public void setId(Integer id) {
		this.id = id;
	}

	public String getTytulem() {
		return tytulem;
	}

	public void setTytulem(String tytulem) {
		this.tytulem = tytulem;
	}

	public Double getKwota() {
		return kwota;
	}

	public void setKwota(Double kwota) {
		this.kwota = kwota;
	}

	public String getDaneDodatkowe() {
		return daneDodatkowe;
	}

	public void setDaneDodatkowe(String daneDodatkowe) {
		this.daneDodatkowe = daneDodatkowe;
	}

	public Integer getIdZasDochodowego() {
		return idZasDochodowego;
	}

	public void setIdZasDochodowego(Integer idZasDochodowego) {
		this.idZasDochodowego = idZasDochodowego;
	}
}

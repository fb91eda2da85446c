/*
 * Links a person to an institution over a date range, with a separate detention period. The
 * institution is held either as the numeric idInstytucji or as an InstytucjaNieustalona value. The
 * kodInstytucji property folds both into one string, so a single text value can carry either kind.
 */
package pl.ixranix.alimenty.model;

import com.google.common.base.Strings;

import java.util.Date;

import pl.ixranix.alimenty.model.enums.InstytucjaNieustalona;

public class OsobaInstytucja {

	private Integer id;
	private Integer idOsoby;
	private Integer idInstytucji;
	private Date dataOd;
	private Date dataDo;
	private Date okresOsadzeniaOd;
	private Date okresOsadzeniaDo;

	private InstytucjaNieustalona nieustalona;

	private Instytucja instytucja;

	public Integer getId() {
		return id;
	}

	public void setId(Integer id) {
		this.id = id;
	}

	public Integer getIdOsoby() {
		return idOsoby;
	}

	public void setIdOsoby(Integer idOsoby) {
		this.idOsoby = idOsoby;
	}

	public Integer getIdInstytucji() {
		return idInstytucji;
	}

	public void setIdInstytucji(Integer idInstytucji) {
		this.idInstytucji = idInstytucji;
	}

	public Date getDataOd() {
		return dataOd;
	}

	public void setDataOd(Date dataOd) {
		this.dataOd = dataOd;
	}

	public Date getDataDo() {
		return dataDo;
	}

	public void setDataDo(Date dataDo) {
		this.dataDo = dataDo;
	}

	public Instytucja getInstytucja() {
		return instytucja;
	}

	public void setInstytucja(Instytucja instytucja) {
		this.instytucja = instytucja;
	}

	public InstytucjaNieustalona getNieustalona() {
		return nieustalona;
	}

	public void setNieustalona(InstytucjaNieustalona nieustalona) {
		this.nieustalona = nieustalona;
	}

	/**
	 * The enum wins when both are set. setNieustalona alone can cause that, since it leaves
	 * idInstytucji as it was. With neither field set, the code is null.
	 */
	public String getKodInstytucji() {
		if (nieustalona != null) {
			return nieustalona.name();
		}
		if (idInstytucji != null) {
			return idInstytucji.toString();
		}
		return null;
	}

	/**
	 * Null or empty text clears both fields. Text that parses as a number, such as "42", sets
	 * idInstytucji to 42 and drops the enum. Any other text clears the id and goes to the enum
	 * lookup by name.
	 */
	public void setKodInstytucji(String kodInstytucji) {
		if (Strings.isNullOrEmpty(kodInstytucji)) {
			nieustalona = null;
			idInstytucji = null;
		} else {
			try {
				idInstytucji = Integer.parseInt(kodInstytucji);
				nieustalona = null;
			} catch (NumberFormatException nfe) {
				idInstytucji = null;
				nieustalona = InstytucjaNieustalona.getEnumByName(kodInstytucji);
			}
		}
	}

	public Date getOkresOsadzeniaOd() {
		return okresOsadzeniaOd;
	}

	public void setOkresOsadzeniaOd(Date okresOsadzeniaOd) {
		this.okresOsadzeniaOd = okresOsadzeniaOd;
	}

	public Date getOkresOsadzeniaDo() {
		return okresOsadzeniaDo;
	}

	public void setOkresOsadzeniaDo(Date okresOsadzeniaDo) {
		this.okresOsadzeniaDo = okresOsadzeniaDo;
	}
}

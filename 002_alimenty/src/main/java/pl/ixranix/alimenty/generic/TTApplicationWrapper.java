/*
 * JSF application wrapper that sets project defaults on PrimeFaces panel grids, date pickers and
 * data tables as they are created; every other component is returned untouched. Because the values
 * are set at creation, attributes written on the tag in a page, applied afterwards by Facelets,
 * take precedence.
 */
package pl.ixranix.alimenty.generic;

import javax.faces.application.Application;
import javax.faces.application.ApplicationWrapper;
import javax.faces.component.UIComponent;
import javax.faces.context.FacesContext;

import org.primefaces.component.datatable.DataTable;
import org.primefaces.component.datepicker.DatePicker;
import org.primefaces.component.panelgrid.PanelGrid;

public class TTApplicationWrapper extends ApplicationWrapper {

	public TTApplicationWrapper(Application wrapped) {
		super(wrapped);
	}

	@Override
	public UIComponent createComponent(FacesContext context, String componentType, String rendererType) {
		UIComponent component = super.createComponent(context, componentType, rendererType);
		if (component instanceof PanelGrid) {
			PanelGrid panelGrid = (PanelGrid) component;
			panelGrid.setLayout("tabular");
			panelGrid.setColumns(0);
		} else if (component instanceof DatePicker) {
			DatePicker datePicker = (DatePicker) component;
			// The mask admits digits only, in the same 4-2-2 layout as the pattern, so typed input
			// follows that layout.
			datePicker.setPattern("yyyy-MM-dd");
			datePicker.setMask("9999-99-99");
			datePicker.setYearNavigator(true);
			datePicker.setMonthNavigator(true);
			datePicker.setShowIcon(true);
			// With opening on focus turned off, the popup is opened from the icon enabled above.
			datePicker.setShowOnFocus(false);
			datePicker.setStyleClass("w-auto");
		} else if (component instanceof DataTable) {
			DataTable dataTable = (DataTable) component;
			dataTable.setRowHover(true);
			dataTable.setStripedRows(true);
			dataTable.setShowGridlines(true);
			dataTable.setStyleClass("ui-datatable-sm shadow-4");
		}
		return component;
	}

}

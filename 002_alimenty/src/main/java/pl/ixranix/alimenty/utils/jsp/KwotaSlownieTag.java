package pl.ixranix.alimenty.utils.jsp;

import java.io.IOException;
import java.math.BigDecimal;

import javax.servlet.jsp.JspWriter;
import javax.servlet.jsp.tagext.SimpleTagSupport;

import lombok.Setter;

import pl.ixranix.common.i18n.Kwota;

/**
 * Tag JSP do wypisywania kwoty kilku cyfr na format słowny.
 * 
 *
 */
public class KwotaSlownieTag extends SimpleTagSupport {

	@Setter
	private BigDecimal kwota;

	@Override
	public void doTag() throws IOException {
		JspWriter out = getJspContext().getOut();
		// kwota stays null when the tag is used without the attribute, and is passed on as is.
		out.print(Kwota.slownie(kwota));
	}

}

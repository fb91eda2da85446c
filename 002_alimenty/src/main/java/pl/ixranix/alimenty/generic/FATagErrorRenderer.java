/*
 * Stripes error renderer that marks an input tag with errors by prepending the "ui-state-error"
 * CSS class, e.g. "pole" becomes "ui-state-error pole". doAfterEndTag puts back the saved class so
 * a reused tag does not keep the marker.
 */
package pl.ixranix.alimenty.generic;

import net.sourceforge.stripes.tag.InputTagSupport;
import net.sourceforge.stripes.tag.TagErrorRenderer;

public class FATagErrorRenderer implements TagErrorRenderer {
	private InputTagSupport tag;
	private String oldCssClass;

	@Override
	public void init(InputTagSupport tag) {
		this.tag = tag;
	}

	@Override
	public void doBeforeStartTag() {
		oldCssClass = tag.getCssClass();
		if (oldCssClass != null && oldCssClass.length() > 0) {
			tag.setCssClass("ui-state-error " + oldCssClass);
		} else {
			tag.setCssClass("ui-state-error");
		}
	}

	@Override
	public void doAfterEndTag() {
		tag.setCssClass(oldCssClass);
	}

}

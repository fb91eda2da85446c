// Stand-in written from the callers: JAXB classes of the paper executive title TW-1 schema (t20160901).
// One namespace with t20140520: the debtor-side TW-1 screens (EdycjaTW1Action, WydrukInformacjiDoTytuluAction) read these TW1_201703 files with the t20140520 classes.
@XmlJavaTypeAdapters({
    @XmlJavaTypeAdapter(value = pl.ixranix.tytulwykonawczy.schema.JodaLocalDateAdapter.class, type = org.joda.time.LocalDate.class)
})
@XmlSchema(namespace = "http://ixranix.pl/tytulwykonawczy/schema/t20140520", elementFormDefault = XmlNsForm.QUALIFIED)
package pl.ixranix.tytulwykonawczy.schema.t20160901;

import javax.xml.bind.annotation.XmlNsForm;
import javax.xml.bind.annotation.XmlSchema;
import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;
import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapters;

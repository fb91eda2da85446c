// Stand-in for the maker's library pl.ixranix.atom, written from the callers: JAXB binding of the Atom namespace.
@XmlSchema(namespace = "http://www.w3.org/2005/Atom", elementFormDefault = XmlNsForm.QUALIFIED)
package pl.ixranix.atom;

import javax.xml.bind.annotation.XmlNsForm;
import javax.xml.bind.annotation.XmlSchema;

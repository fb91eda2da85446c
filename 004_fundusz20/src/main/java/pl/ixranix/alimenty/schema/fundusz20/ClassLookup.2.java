package pl.ixranix.alimenty.schema.fundusz20;

// Lazily resolved classes whose class loaders locate the schema type system.
final class ClassLookup {
	static Class documentClass;
	static Class czescDClass;
	static Class finansowanieLubKosztyClass;
	static Class finansowanieLubKosztyPozycjaClass;
	static Class osobyObslugiClass;

	static Class osobyObslugiPozycjaClass;

	static Class classForName(String name) {
		try {
			return Class.forName(name);
		} catch (ClassNotFoundException e) {
			// Rethrown as an Error so static field initializers can call this method; the cause
			// keeps the missing name.
			throw (NoClassDefFoundError) new NoClassDefFoundError().initCause(e);
		}
	}
}

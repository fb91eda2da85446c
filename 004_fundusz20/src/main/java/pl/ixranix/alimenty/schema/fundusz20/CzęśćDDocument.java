package pl.ixranix.alimenty.schema.fundusz20;

import java.io.IOException;

import javax.xml.stream.XMLStreamReader;

import org.apache.xmlbeans.SchemaType;
import org.apache.xmlbeans.XmlBeans;
import org.apache.xmlbeans.XmlException;
import org.apache.xmlbeans.XmlID;
import org.apache.xmlbeans.XmlObject;
import org.apache.xmlbeans.XmlOptions;
import org.apache.xmlbeans.xml.stream.XMLInputStream;
import org.apache.xmlbeans.xml.stream.XMLStreamException;

public interface CzęśćDDocument extends XmlObject {

	/**
	 * Resolved once, when this interface is first initialized. The named class is needed only for
	 * its class loader, which locates the compiled type system, and the handle must name an entry
	 * in that system. The Class is cached in ClassLookup. Threads racing on the null check each
	 * call Class.forName for the same name and store the same Class, so the race only repeats
	 * work. A missing class surfaces as an Error, and every later use of this interface then fails
	 * with NoClassDefFoundError.
	 */
	SchemaType type = (SchemaType) XmlBeans
			.typeSystemForClassLoader(
					((ClassLookup.documentClass == null ? (ClassLookup.documentClass = ClassLookup
							.classForName("pl.ixranix.alimenty.schema.fundusz20.Cz\u0119\u015b\u0107DDocument"))
							: ClassLookup.documentClass)).getClassLoader(),
					"schemaorg_apache_xmlbeans.system.s26A44147E6DE320435D4DD857EC5FF75")
			.resolveHandle("cz\u0119\u015b\u0107d5b9adoctype");

	/**
	 * Gets the CzęśćD element
	 */
	CzęśćD getCzęśćD();

	/**
	 * Sets the CzęśćD element
	 */
	void setCzęśćD(CzęśćD częśćD);

	/**
	 * Appends and returns a new empty CzęśćD element
	 */
	CzęśćD addNewCzęśćD();

	/**
	 * The CzęśćD element.
	 *
	 * This is a complex type.
	 */
	public interface CzęśćD extends XmlObject {

		/**
		 * Same lookup as the document type, but with its own cached class and handle. It runs on
		 * first use of this nested interface, not when the document interface is initialized.
		 */
		SchemaType type = (SchemaType) XmlBeans
				.typeSystemForClassLoader(
						((ClassLookup.czescDClass == null ? (ClassLookup.czescDClass = ClassLookup
								.classForName(
										"pl.ixranix.alimenty.schema.fundusz20.Cz\u0119\u015b\u0107DDocument$Cz\u0119\u015b\u0107D"))
								: ClassLookup.czescDClass)).getClassLoader(),
						"schemaorg_apache_xmlbeans.system.s26A44147E6DE320435D4DD857EC5FF75")
				.resolveHandle("cz\u0119\u015b\u0107dc789elemtype");

		/**
		 * Gets array of all FinansowanieLubKoszty elements
		 */
		FinansowanieLubKoszty[] getFinansowanieLubKosztyArray();

		/**
		 * Gets ith FinansowanieLubKoszty element
		 */
		FinansowanieLubKoszty getFinansowanieLubKosztyArray(int i);

		/**
		 * Returns number of FinansowanieLubKoszty element
		 */
		int sizeOfFinansowanieLubKosztyArray();

		/**
		 * Sets array of all FinansowanieLubKoszty element
		 */
		void setFinansowanieLubKosztyArray(FinansowanieLubKoszty[] finansowanieLubKostyArray);

		/**
		 * Sets ith FinansowanieLubKoszty element
		 */
		void setFinansowanieLubKosztyArray(int i, FinansowanieLubKoszty finansowanieLubKosty);

		/**
		 * Inserts and returns a new empty value (as xml) as the ith
		 * FinansowanieLubKoszty element
		 */
		FinansowanieLubKoszty insertNewFinansowanieLubKoszty(int i);

		/**
		 * Appends and returns a new empty value (as xml) as the last
		 * FinansowanieLubKoszty element
		 */
		FinansowanieLubKoszty addNewFinansowanieLubKoszty();

		/**
		 * Removes the ith FinansowanieLubKoszty element
		 */
		void removeFinansowanieLubKoszty(int i);

		/**
		 * Gets array of all OsóbObsługiLubEtatów elements
		 */
		OsóbObsługiLubEtatów[] getOsóbObsługiLubEtatówArray();

		/**
		 * Gets ith OsóbObsługiLubEtatów element
		 */
		OsóbObsługiLubEtatów getOsóbObsługiLubEtatówArray(int i);

		/**
		 * Returns number of OsóbObsługiLubEtatów element
		 */
		int sizeOfOsóbObsługiLubEtatówArray();

		/**
		 * Sets array of all OsóbObsługiLubEtatów element
		 */
		void setOsóbObsługiLubEtatówArray(OsóbObsługiLubEtatów[] osóbObsługiLubEtatówArray);

		/**
		 * Sets ith OsóbObsługiLubEtatów element
		 */
		void setOsóbObsługiLubEtatówArray(int i, OsóbObsługiLubEtatów osóbObsługiLubEtatów);

		/**
		 * Inserts and returns a new empty value (as xml) as the ith
		 * OsóbObsługiLubEtatów element
		 */
		OsóbObsługiLubEtatów insertNewOsóbObsługiLubEtatów(int i);

		/**
		 * Appends and returns a new empty value (as xml) as the last
		 * OsóbObsługiLubEtatów element
		 */
		OsóbObsługiLubEtatów addNewOsóbObsługiLubEtatów();

		/**
		 * Removes the ith OsóbObsługiLubEtatów element
		 */
		void removeOsóbObsługiLubEtatów(int i);

		/**
		 * Gets the "Opis" element
		 */
		java.lang.String getOpis();

		/**
		 * Gets (as xml) the "Opis" element
		 */
		org.apache.xmlbeans.XmlString xgetOpis();

		/**
		 * Sets the "Opis" element
		 */
		void setOpis(java.lang.String opis);

		/**
		 * Sets (as xml) the "Opis" element
		 */
		void xsetOpis(org.apache.xmlbeans.XmlString opis);

		/**
		 * A factory class with static methods for creating instances of this
		 * type.
		 */

		public static final class Factory {
			/**
			 * Creates a CzęśćD that belongs to no document, through the thread's context type
			 * loader. Null options means library defaults.
			 */
			public static CzęśćD newInstance() {
				return (CzęśćD) XmlBeans.getContextTypeLoader()
						.newInstance(CzęśćD.type, null);
			}

			public static CzęśćD newInstance(XmlOptions options) {
				return (CzęśćD) XmlBeans.getContextTypeLoader()
						.newInstance(CzęśćD.type, options);
			}

			private Factory() {
			} // No instance of this class allowed
		}

		/**
		 * The OsóbObsługiLubEtatów element.
		 *
		 * This is a complex type.
		 */
		public interface OsóbObsługiLubEtatów extends LiczbaLubObsada {
			/**
			 * Lookup for OsóbObsługiLubEtatów, cached separately in ClassLookup.osobyObslugiClass.
			 */
			SchemaType type = (SchemaType) XmlBeans
					.typeSystemForClassLoader(
							((ClassLookup.osobyObslugiClass == null
									? (ClassLookup.osobyObslugiClass = ClassLookup.classForName(
											"pl.ixranix.alimenty.schema.fundusz20.Cz\u0119\u015b\u0107DDocument$Cz\u0119\u015b\u0107D$Os\u00f3bObs\u0142ugiLubEtat\u00f3w"))
									: ClassLookup.osobyObslugiClass)).getClassLoader(),
							"schemaorg_apache_xmlbeans.system.s26A44147E6DE320435D4DD857EC5FF75")
					.resolveHandle("os\u00f3bobs\u0142ugilubetat\u00f3w0851elemtype");

			/**
			 * Gets the "Pozycja" attribute
			 */
			Pozycja.Enum getPozycja();

			/**
			 * Gets (as xml) the "Pozycja" attribute
			 */
			Pozycja xgetPozycja();

			/**
			 * Sets the "Pozycja" attribute
			 */
			void setPozycja(Pozycja.Enum pozycja);

			/**
			 * Sets (as xml) the "Pozycja" attribute
			 */
			void xsetPozycja(Pozycja pozycja);

			/**
			 * A factory class with static methods for creating instances of
			 * this type.
			 */

			final class Factory {
				public static OsóbObsługiLubEtatów newInstance() {
					return (OsóbObsługiLubEtatów) XmlBeans
							.getContextTypeLoader().newInstance(OsóbObsługiLubEtatów.type, null);
				}

				public static OsóbObsługiLubEtatów newInstance(XmlOptions options) {
					return (OsóbObsługiLubEtatów) XmlBeans
							.getContextTypeLoader().newInstance(OsóbObsługiLubEtatów.type, options);
				}

				private Factory() {
				} // No instance of this class allowed
			}

			/**
			 * The Pozycja attribute type, an enumeration of XmlID values.
			 */
			public interface Pozycja extends XmlID {
				/**
				 * Derives from XmlID, so under schema validation each value may occur only once in
				 * the whole document, across all ID attributes. At most four OsóbObsługiLubEtatów
				 * elements can therefore carry a valid Pozycja, one for each value from D_8 to
				 * D_8.3.
				 */
				SchemaType type = (SchemaType) XmlBeans
						.typeSystemForClassLoader(
								((ClassLookup.osobyObslugiPozycjaClass == null
										? (ClassLookup.osobyObslugiPozycjaClass = ClassLookup.classForName(
												"pl.ixranix.alimenty.schema.fundusz20.Cz\u0119\u015b\u0107DDocument$Cz\u0119\u015b\u0107D$Os\u00f3bObs\u0142ugiLubEtat\u00f3w$Pozycja"))
										: ClassLookup.osobyObslugiPozycjaClass)).getClassLoader(),
								"schemaorg_apache_xmlbeans.system.s26A44147E6DE320435D4DD857EC5FF75")
						.resolveHandle("pozycjaa035attrtype");

				/**
				 * Taken from Enum.table, so these are the same instances forString and forInt
				 * return, and they may be compared with ==. The XML value uses a dot, as in
				 * "D_8.1"; only the Java name uses an underscore.
				 */
				Enum D_8 = Enum.forString("D_8");
				Enum D_8_1 = Enum.forString("D_8.1");
				Enum D_8_2 = Enum.forString("D_8.2");
				Enum D_8_3 = Enum.forString("D_8.3");

				/**
				 * Must equal Enum.INT_* and the numbers in Enum.table, because switches on
				 * intValue() rely on them. Codes start at 1 and follow declaration order, e.g.
				 * D_8.2 is 3.
				 */
				int INT_D_8 = 1;
				int INT_D_8_1 = 2;
				int INT_D_8_2 = 3;
				int INT_D_8_3 = 4;

				org.apache.xmlbeans.StringEnumAbstractBase enumValue();

				void set(org.apache.xmlbeans.StringEnumAbstractBase value);

				// Enumeration value class for Pozycja.
				// These enum values can be used as follows:
				// enum.toString(); // returns the string value of the enum
				// enum.intValue(); // returns an int value, useful for switches
				// // e.g., case Enum.INT_D_8
				// Enum.forString(s); // returns the enum value for a string
				// Enum.forInt(i); // returns the enum value for an int
				final class Enum extends org.apache.xmlbeans.StringEnumAbstractBase {
					/**
					 * Returns the enum value for a string, or null if none.
					 */
					public static Enum forString(java.lang.String s) {
						// Exact match on the XML value: "D_8.1" gives D_8_1, while "D_8_1" gives
						// null.
						return (Enum) table.forString(s);
					}

					/**
					 * Returns the enum value corresponding to an int, or null
					 * if none.
					 */
					public static Enum forInt(int i) {
						return (Enum) table.forInt(i);
					}

					private Enum(java.lang.String s, int i) {
						super(s, i);
					}

					/**
					 * The table is built from these copies, so they must change together with the
					 * outer INT_* constants.
					 */
					static final int INT_D_8 = 1;
					static final int INT_D_8_1 = 2;
					static final int INT_D_8_2 = 3;
					static final int INT_D_8_3 = 4;

					/**
					 * Sole source of instances: each string and int maps to one object. For
					 * example, forInt(3) and forString("D_8.2") return the same Enum.
					 */
					public static final org.apache.xmlbeans.StringEnumAbstractBase.Table table = new org.apache.xmlbeans.StringEnumAbstractBase.Table(
							new Enum[] { new Enum("D_8", INT_D_8), new Enum("D_8.1", INT_D_8_1),
									new Enum("D_8.2", INT_D_8_2), new Enum("D_8.3", INT_D_8_3), });
					private static final long serialVersionUID = 1L;

					/**
					 * Deserialization would otherwise produce a second object for a value. Mapping
					 * the int back through the table keeps one instance per value, so == still
					 * works. An int absent from the table resolves to null.
					 */
					private java.lang.Object readResolve() {
						return forInt(intValue());
					}
				}

				/**
				 * A factory class with static methods for creating instances of
				 * this type.
				 */

				final class Factory {
					/**
					 * The schema type, not this factory, converts obj to an attribute value.
					 */
					public static Pozycja newValue(java.lang.Object obj) {
						return (Pozycja) type.newValue(obj);
					}

					public static Pozycja newInstance() {
						return (Pozycja) XmlBeans.getContextTypeLoader().newInstance(type,
								null);
					}

					public static Pozycja newInstance(XmlOptions options) {
						return (Pozycja) XmlBeans.getContextTypeLoader().newInstance(type,
								options);
					}

					private Factory() {
					} // No instance of this class allowed
				}
			}
		}

		/**
		 * The FinansowanieLubKoszty element.
		 *
		 * This is a complex type.
		 */
		public interface FinansowanieLubKoszty extends KwotyNarastająco {
			SchemaType type = (SchemaType) XmlBeans
					.typeSystemForClassLoader(
							((ClassLookup.finansowanieLubKosztyClass == null
									? (ClassLookup.finansowanieLubKosztyClass = ClassLookup.classForName(
											"pl.ixranix.alimenty.schema.fundusz20.Cz\u0119\u015b\u0107DDocument$Cz\u0119\u015b\u0107D$FinansowanieLubKoszty"))
									: ClassLookup.finansowanieLubKosztyClass)).getClassLoader(),
							"schemaorg_apache_xmlbeans.system.s26A44147E6DE320435D4DD857EC5FF75")
					.resolveHandle("finansowanielubkoszty9f0aelemtype");

			/**
			 * Gets the "Opis" element
			 */
			java.lang.String getOpis();

			/**
			 * Gets (as xml) the "Opis" element
			 */
			org.apache.xmlbeans.XmlString xgetOpis();

			/**
			 * Sets the "Opis" element
			 */
			void setOpis(java.lang.String opis);

			/**
			 * Sets (as xml) the "Opis" element
			 */
			void xsetOpis(org.apache.xmlbeans.XmlString opis);

			/**
			 * Gets the "Pozycja" attribute
			 */
			Pozycja.Enum getPozycja();

			/**
			 * Gets (as xml) the "Pozycja" attribute
			 */
			Pozycja xgetPozycja();

			/**
			 * Sets the "Pozycja" attribute
			 */
			void setPozycja(Pozycja.Enum pozycja);

			/**
			 * Sets (as xml) the "Pozycja" attribute
			 */
			void xsetPozycja(Pozycja pozycja);

			/**
			 * A factory class with static methods for creating instances of
			 * this type.
			 */

			public static final class Factory {
				public static FinansowanieLubKoszty newInstance() {
					return (FinansowanieLubKoszty) XmlBeans
							.getContextTypeLoader().newInstance(FinansowanieLubKoszty.type, null);
				}

				public static FinansowanieLubKoszty newInstance(XmlOptions options) {
					return (FinansowanieLubKoszty) XmlBeans
							.getContextTypeLoader().newInstance(FinansowanieLubKoszty.type, options);
				}

				private Factory() {
				} // No instance of this class allowed
			}

			/**
			 * The Pozycja attribute type, an enumeration of XmlID values.
			 */
			public interface Pozycja extends XmlID {
				/**
				 * A separate enumeration from the Pozycja of OsóbObsługiLubEtatów, with its own
				 * handle, so constants of one are not values of the other. As an XmlID, each value
				 * may appear only once per document. D_1 to D_7.2 share no value with D_8 to
				 * D_8.3, so both lists fit in one document.
				 */
				SchemaType type = (SchemaType) XmlBeans
						.typeSystemForClassLoader(
								((ClassLookup.finansowanieLubKosztyPozycjaClass == null
										? (ClassLookup.finansowanieLubKosztyPozycjaClass = ClassLookup.classForName(
												"pl.ixranix.alimenty.schema.fundusz20.Cz\u0119\u015b\u0107DDocument$Cz\u0119\u015b\u0107D$FinansowanieLubKoszty$Pozycja"))
										: ClassLookup.finansowanieLubKosztyPozycjaClass)).getClassLoader(),
								"schemaorg_apache_xmlbeans.system.s26A44147E6DE320435D4DD857EC5FF75")
						.resolveHandle("pozycja36eeattrtype");

				Enum D_1 = Enum.forString("D_1");
				Enum D_2 = Enum.forString("D_2");
				Enum D_3 = Enum.forString("D_3");
				Enum D_4 = Enum.forString("D_4");
				Enum D_4_1 = Enum.forString("D_4.1");
				Enum D_4_2 = Enum.forString("D_4.2");
				Enum D_5 = Enum.forString("D_5");
				Enum D_5_1 = Enum.forString("D_5.1");
				Enum D_5_2 = Enum.forString("D_5.2");
				Enum D_6 = Enum.forString("D_6");
				Enum D_6_1 = Enum.forString("D_6.1");
				Enum D_6_2 = Enum.forString("D_6.2");
				Enum D_7 = Enum.forString("D_7");
				Enum D_7_1 = Enum.forString("D_7.1");
				Enum D_7_2 = Enum.forString("D_7.2");

				/**
				 * Codes follow declaration order, not the labels: D_4 is 4 but D_4.1 is 5, D_5 is
				 * 7 and D_7.2 is 15. They must equal Enum.INT_* and the table numbers.
				 */
				int INT_D_1 = 1;
				int INT_D_2 = 2;
				int INT_D_3 = 3;
				int INT_D_4 = 4;
				int INT_D_4_1 = 5;
				int INT_D_4_2 = 6;
				int INT_D_5 = 7;
				int INT_D_5_1 = 8;
				int INT_D_5_2 = 9;
				int INT_D_6 = 10;
				int INT_D_6_1 = 11;
				int INT_D_6_2 = 12;
				int INT_D_7 = 13;
				int INT_D_7_1 = 14;
				int INT_D_7_2 = 15;

				org.apache.xmlbeans.StringEnumAbstractBase enumValue();

				void set(org.apache.xmlbeans.StringEnumAbstractBase value);

				// Enumeration value class for Pozycja.
				// These enum values can be used as follows:
				// enum.toString(); // returns the string value of the enum
				// enum.intValue(); // returns an int value, useful for switches
				// // e.g., case Enum.INT_D_1
				// Enum.forString(s); // returns the enum value for a string
				// Enum.forInt(i); // returns the enum value for an int
				public final class Enum extends org.apache.xmlbeans.StringEnumAbstractBase {
					/**
					 * Returns the enum value for a string, or null if none.
					 */
					public static Enum forString(java.lang.String s) {
						// Exact match on the XML value: "D_4.1" gives D_4_1, while "D_4_1" gives
						// null.
						return (Enum) table.forString(s);
					}

					/**
					 * Returns the enum value corresponding to an int, or null
					 * if none.
					 */
					public static Enum forInt(int i) {
						return (Enum) table.forInt(i);
					}

					private Enum(java.lang.String s, int i) {
						super(s, i);
					}

					/**
					 * Copies of the outer INT_* constants, used to build the table; change both
					 * sets together.
					 */
					static final int INT_D_1 = 1;
					static final int INT_D_2 = 2;
					static final int INT_D_3 = 3;
					static final int INT_D_4 = 4;
					static final int INT_D_4_1 = 5;
					static final int INT_D_4_2 = 6;
					static final int INT_D_5 = 7;
					static final int INT_D_5_1 = 8;
					static final int INT_D_5_2 = 9;
					static final int INT_D_6 = 10;
					static final int INT_D_6_1 = 11;
					static final int INT_D_6_2 = 12;
					static final int INT_D_7 = 13;
					static final int INT_D_7_1 = 14;
					static final int INT_D_7_2 = 15;

					/**
					 * Each string and int maps to exactly one instance. A new position needs an
					 * entry here plus matching INT_* constants both inside and outside Enum.
					 */
					public static final org.apache.xmlbeans.StringEnumAbstractBase.Table table = new org.apache.xmlbeans.StringEnumAbstractBase.Table(
							new Enum[] { new Enum("D_1", INT_D_1), new Enum("D_2", INT_D_2),
									new Enum("D_3", INT_D_3), new Enum("D_4", INT_D_4), new Enum("D_4.1", INT_D_4_1),
									new Enum("D_4.2", INT_D_4_2), new Enum("D_5", INT_D_5), new Enum("D_5.1", INT_D_5_1),
									new Enum("D_5.2", INT_D_5_2), new Enum("D_6", INT_D_6), new Enum("D_6.1", INT_D_6_1),
									new Enum("D_6.2", INT_D_6_2), new Enum("D_7", INT_D_7), new Enum("D_7.1", INT_D_7_1),
									new Enum("D_7.2", INT_D_7_2), });
					private static final long serialVersionUID = 1L;

					/**
					 * Keeps one instance per value after deserialization, as in the D_8
					 * enumeration. Unknown ints resolve to null.
					 */
					private java.lang.Object readResolve() {
						return forInt(intValue());
					}
				}

				/**
				 * A factory class with static methods for creating instances of
				 * this type.
				 */

				public static final class Factory {
					public static Pozycja newValue(java.lang.Object obj) {
						return (Pozycja) type.newValue(obj);
					}

					public static Pozycja newInstance() {
						return (Pozycja) XmlBeans.getContextTypeLoader().newInstance(type,
								null);
					}

					public static Pozycja newInstance(XmlOptions options) {
						return (Pozycja) XmlBeans.getContextTypeLoader().newInstance(type,
								options);
					}

					private Factory() {
					} // No instance of this class allowed
				}
			}
		}
	}

	/**
	 * A factory class with static methods for creating instances of this type.
	 */

	public static final class Factory {
		/**
		 * Creates an empty document with no CzęśćD element yet; addNewCzęśćD or setCzęśćD supplies
		 * it.
		 */
		public static CzęśćDDocument newInstance() {
			return (CzęśćDDocument) XmlBeans.getContextTypeLoader()
					.newInstance(CzęśćDDocument.type, null);
		}

		public static CzęśćDDocument newInstance(XmlOptions options) {
			return (CzęśćDDocument) XmlBeans.getContextTypeLoader()
					.newInstance(CzęśćDDocument.type, options);
		}

		/** @param xmlAsString the string value to parse */
		public static CzęśćDDocument parse(java.lang.String xmlAsString) throws XmlException {
			// Every parse overload passes this document type explicitly instead of letting the
			// loader infer it from the input. Overloads without options pass null, meaning library
			// defaults.
			return (CzęśćDDocument) XmlBeans.getContextTypeLoader().parse(xmlAsString, CzęśćDDocument.type, null);
		}

		public static CzęśćDDocument parse(java.lang.String xmlAsString, XmlOptions options)
				throws XmlException {
			return (CzęśćDDocument) XmlBeans.getContextTypeLoader().parse(xmlAsString, CzęśćDDocument.type, options);
		}

		/** @param file the file from which to load an xml document */
		public static CzęśćDDocument parse(java.io.File file) throws XmlException, IOException {
			return (CzęśćDDocument) XmlBeans.getContextTypeLoader().parse(file, CzęśćDDocument.type, null);
		}

		public static CzęśćDDocument parse(java.io.File file, XmlOptions options) throws XmlException, IOException {
			return (CzęśćDDocument) XmlBeans.getContextTypeLoader().parse(file, CzęśćDDocument.type, options);
		}

		public static CzęśćDDocument parse(java.net.URL u) throws XmlException, IOException {
			return (CzęśćDDocument) XmlBeans.getContextTypeLoader().parse(u, CzęśćDDocument.type, null);
		}

		public static CzęśćDDocument parse(java.net.URL u, XmlOptions options)
				throws XmlException, IOException {
			return (CzęśćDDocument) XmlBeans.getContextTypeLoader().parse(u, CzęśćDDocument.type, options);
		}

		public static CzęśćDDocument parse(java.io.InputStream inputStream)
				throws XmlException, IOException {
			return (CzęśćDDocument) XmlBeans.getContextTypeLoader().parse(inputStream, CzęśćDDocument.type, null);
		}

		public static CzęśćDDocument parse(java.io.InputStream inputStream, XmlOptions options)
				throws XmlException, IOException {
			return (CzęśćDDocument) XmlBeans.getContextTypeLoader().parse(inputStream, CzęśćDDocument.type, options);
		}

		/** @param reader a character stream from which to load an xml document */
		public static CzęśćDDocument parse(java.io.Reader reader) throws XmlException, IOException {
			return (CzęśćDDocument) XmlBeans.getContextTypeLoader().parse(reader, CzęśćDDocument.type, null);
		}

		public static CzęśćDDocument parse(java.io.Reader reader, XmlOptions options)
				throws XmlException, IOException {
			return (CzęśćDDocument) XmlBeans.getContextTypeLoader().parse(reader, CzęśćDDocument.type, options);
		}

		/** @param xmlStreamReader the stream reader to be used as a source */
		public static CzęśćDDocument parse(XMLStreamReader xmlStreamReader) throws XmlException {
			return (CzęśćDDocument) XmlBeans.getContextTypeLoader().parse(xmlStreamReader, CzęśćDDocument.type, null);
		}

		public static CzęśćDDocument parse(XMLStreamReader xmlStreamReader, XmlOptions options)
				throws XmlException {
			return (CzęśćDDocument) XmlBeans.getContextTypeLoader().parse(xmlStreamReader, CzęśćDDocument.type, options);
		}

		/** @param node the Node object to be used as a source */
		public static CzęśćDDocument parse(org.w3c.dom.Node node) throws XmlException {
			return (CzęśćDDocument) XmlBeans.getContextTypeLoader().parse(node, CzęśćDDocument.type, null);
		}

		public static CzęśćDDocument parse(org.w3c.dom.Node node, XmlOptions options)
				throws XmlException {
			return (CzęśćDDocument) XmlBeans.getContextTypeLoader().parse(node, CzęśćDDocument.type, options);
		}

		public static CzęśćDDocument parse(XMLInputStream xis) throws XmlException, XMLStreamException {
			return (CzęśćDDocument) XmlBeans.getContextTypeLoader().parse(xis, CzęśćDDocument.type, null);
		}

		public static CzęśćDDocument parse(XMLInputStream xis, XmlOptions options)
				throws XmlException, XMLStreamException {
			return (CzęśćDDocument) XmlBeans.getContextTypeLoader().parse(xis, CzęśćDDocument.type, options);
		}

		public static XMLInputStream newValidatingXMLInputStream(XMLInputStream xis)
				throws XmlException, XMLStreamException {
			// Wraps xis so that its events are validated against this document type while they are
			// read.
			return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream(xis, CzęśćDDocument.type, null);
		}

		public static XMLInputStream newValidatingXMLInputStream(XMLInputStream xis, XmlOptions options)
				throws XmlException, XMLStreamException {
			return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream(xis, CzęśćDDocument.type, options);
		}

		private Factory() {
		} // No instance of this class allowed
	}
}

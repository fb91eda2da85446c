/*
 * Fills ODT document templates through JODReports and FreeMarker and returns each generated
 * document as an in-memory byte stream. Each of the two public methods builds a parameter map in
 * the same order. It copies a static preset of empty-string values, overlays the caller's data
 * with "$" and "@" stripped from the keys, turns selected coded values into "X" marks on separate
 * keys, and then calls the shared private renderer with a template file name. The map lives in the
 * instance field parametry, which a public method must fill before the renderer reads it; each
 * call replaces it. The ServletContext given to the constructor locates the template folder.
 */
package pl.ixranix.alimenty.utils;

import freemarker.ext.beans.BeansWrapper;
import freemarker.template.Configuration;
import freemarker.template.TemplateDateModel;

import java.io.File;
import java.io.FileInputStream;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import javax.servlet.ServletContext;

import net.sf.jooreports.templates.DocumentTemplate;
import net.sf.jooreports.templates.DocumentTemplateFactory;

import org.apache.commons.io.output.ByteArrayOutputStream;
import org.apache.log4j.Logger;

import pl.ixranix.alimenty.action.windykacja.enums.DzialaniaOdsetki;
import pl.ixranix.alimenty.action.windykacja.enums.PodstawaPrawnaNaleznosci;
import pl.ixranix.alimenty.action.windykacja.enums.RodzajOsobyZobowiazanej;
import pl.ixranix.alimenty.action.windykacja.enums.TypOsobyZobowiazanej;

public class TytulWykonawczyOOUtil
{
	
	private static final Logger log = Logger.getLogger(TytulWykonawczyOOUtil.class);
	/**
	 * Parameter map for the render in progress. It is written wholly by pobierzJednopozycyjny or
	 * pobierzCzteropozycyjny and read by pobierzPrzetworzonyPlik, so overlapping calls on one
	 * instance would see each other's values.
	 */
	private Map<String, Object> parametry;
	private ServletContext context;
	/**
	 * Preset for the single-position template, tytul.odt. Every key maps to "" so each placeholder
	 * has a value even when the caller leaves it out. Renders copy it with putAll and never change
	 * it.
	 */
	private static Map<String, Object> JEDNOPOZYCYJNY = new HashMap<>();
	private static Map<String, Object> CZTEROPOZYCYJNY;
	
	static
	{
		JEDNOPOZYCYJNY.put("dataUtworzenia", "");
		JEDNOPOZYCYJNY.put("okresSwiadczeniowy", "");
		JEDNOPOZYCYJNY.put("typTytuluWyk", "");
		JEDNOPOZYCYJNY.put("opis", "");
		JEDNOPOZYCYJNY.put("numerTytuluWykonaw", "");
		JEDNOPOZYCYJNY.put("dataWystawienia", "");
		JEDNOPOZYCYJNY.put("sporzadzajacaImieNazwisko", "");
		JEDNOPOZYCYJNY.put("daneOrgEgzek", "");
		JEDNOPOZYCYJNY.put("liczbaWypelnionych", "");
		// Letters 'A' through 'M' (the bound 'N' is excluded) times indices 0..199 give 13 × 200 =
		// 2600 keys, such as A_0, C_57 or M_199.
		for (char litera = 'A'; litera < 'N'; litera++)
		{
			for (int i = 0; i < 200; i++)
			{
				JEDNOPOZYCYJNY.put(litera + "_" + i, "");
			}
		}
		// These checkbox keys stay "" unless the matching coded value later sets one of them to
		// "X".
		JEDNOPOZYCYJNY.put("A_9_v_1", "");
		JEDNOPOZYCYJNY.put("A_9_v_2", "");
		JEDNOPOZYCYJNY.put("A_9_v_3", "");
		JEDNOPOZYCYJNY.put("A_9_v_4", "");
		JEDNOPOZYCYJNY.put("A_17_v_1", "");
		JEDNOPOZYCYJNY.put("A_17_v_2", "");
		JEDNOPOZYCYJNY.put("A_17_v_3", "");
		JEDNOPOZYCYJNY.put("B_30_v_1", "");
		JEDNOPOZYCYJNY.put("B_30_v_2", "");
		JEDNOPOZYCYJNY.put("B_30_v_3", "");
		JEDNOPOZYCYJNY.put("B_30a", "");
		JEDNOPOZYCYJNY.put("B_30b", "");
		JEDNOPOZYCYJNY.put("B_35_v_1", "");
		JEDNOPOZYCYJNY.put("B_35_v_2", "");
		JEDNOPOZYCYJNY.put("B_35_v_3", "");
		JEDNOPOZYCYJNY.put("B_35_v_4", "");
		JEDNOPOZYCYJNY.put("D_46_v_1", "");
		JEDNOPOZYCYJNY.put("D_46_v_2", "");
		JEDNOPOZYCYJNY.put("D_51_v_1", "");
		JEDNOPOZYCYJNY.put("D_51_v_2", "");
		JEDNOPOZYCYJNY.put("D_51_v_3", "");
		
		// Preset for the four-position template, tytul_4.odt. It has the same header keys and
		// letter grid, but the interest and D-section marks use B_71, D_76 and D_81 in place of
		// B_35, D_46 and D_51.
		CZTEROPOZYCYJNY = new HashMap<>();
		CZTEROPOZYCYJNY.put("dataUtworzenia", "");
		CZTEROPOZYCYJNY.put("okresSwiadczeniowy", "");
		CZTEROPOZYCYJNY.put("typTytuluWyk", "");
		CZTEROPOZYCYJNY.put("opis", "");
		CZTEROPOZYCYJNY.put("numerTytuluWykonaw", "");
		CZTEROPOZYCYJNY.put("dataWystawienia", "");
		CZTEROPOZYCYJNY.put("sporzadzajacaImieNazwisko", "");
		CZTEROPOZYCYJNY.put("daneOrgEgzek", "");
		CZTEROPOZYCYJNY.put("liczbaWypelnionych", "");
		CZTEROPOZYCYJNY.put("A_17_v_1", "");
		CZTEROPOZYCYJNY.put("A_17_v_2", "");
		CZTEROPOZYCYJNY.put("A_17_v_3", "");
		CZTEROPOZYCYJNY.put("A_9_v_1", "");
		CZTEROPOZYCYJNY.put("A_9_v_2", "");
		CZTEROPOZYCYJNY.put("A_9_v_3", "");
		CZTEROPOZYCYJNY.put("A_9_v_4", "");
		CZTEROPOZYCYJNY.put("A_17_v_1", "");
		CZTEROPOZYCYJNY.put("A_17_v_2", "");
		CZTEROPOZYCYJNY.put("A_17_v_3", "");
		CZTEROPOZYCYJNY.put("B_30_v_1", "");
		CZTEROPOZYCYJNY.put("B_30_v_2", "");
		CZTEROPOZYCYJNY.put("B_30_v_3", "");
		CZTEROPOZYCYJNY.put("B_30a", "");
		CZTEROPOZYCYJNY.put("B_30b", "");
		CZTEROPOZYCYJNY.put("B_71_v_1", "");
		CZTEROPOZYCYJNY.put("B_71_v_2", "");
		CZTEROPOZYCYJNY.put("B_71_v_3", "");
		CZTEROPOZYCYJNY.put("B_71_v_4", "");
		CZTEROPOZYCYJNY.put("D_76_v_1", "");
		CZTEROPOZYCYJNY.put("D_76_v_2", "");
		CZTEROPOZYCYJNY.put("D_81_v_1", "");
		CZTEROPOZYCYJNY.put("D_81_v_2", "");
		CZTEROPOZYCYJNY.put("D_81_v_3", "");
		
		for (char litera = 'A'; litera < 'N'; litera++)
		{
			for (int i = 0; i < 200; i++)
			{
				CZTEROPOZYCYJNY.put(litera + "_" + i, "");
			}
		}
	}
	
	public TytulWykonawczyOOUtil(ServletContext context)
	{
		this.context = context;
	}
	
	/**
	 * Loads the named template from <webapp root>/templates/tytulyODT/ and merges it with
	 * parametry, which must already be filled. A new factory and FreeMarker configuration are
	 * built on each call.
	 */
	private ByteArrayOutputStream pobierzPrzetworzonyPlik(String template) throws Exception
	{
		FileInputStream fis = null;
		try
		{
			DocumentTemplateFactory documentTemplateFactory = new DocumentTemplateFactory();
			Configuration cfg = documentTemplateFactory.getFreemarkerConfiguration();
			// With simple map wrapping, parametry's entries are exposed as plain template hashes.
			// Setting DATE as the default date type makes java.util.Date values render without a
			// time part.
			BeansWrapper wrapper = new BeansWrapper();
			wrapper.setDefaultDateType(TemplateDateModel.DATE);
			wrapper.setSimpleMapWrapper(true);
			cfg.setObjectWrapper(wrapper);
			Locale locale = new Locale("pl", "PL");
			cfg.setLocale(locale);
			// With the pl_PL locale set just above, 12.5 prints as 12,50, and dates print as
			// year-month-day with dashes.
			cfg.setNumberFormat("0.00");
			cfg.setDateFormat("yyyy-MM-dd");
			String nazwaPliku = context.getRealPath("/") + File.separator + "templates" + File.separator + "tytulyODT" + File.separator + template;
			fis = new FileInputStream(nazwaPliku);
			DocumentTemplate templateDoc = documentTemplateFactory.getTemplate(fis);
			
			// The whole generated document is held in memory and handed to the caller unclosed.
			ByteArrayOutputStream baos = new ByteArrayOutputStream();
			
			templateDoc.createDocument(parametry, baos);
			
			return baos;
			
		}
		catch (Exception e)
		{
			// The error is logged and rethrown unchanged, and the finally block still closes the
			// template stream whether the merge succeeds or fails.
			log.error(e);
			throw e;
		}
		finally
		{
			if (fis != null)
			{
				fis.close();
			}
		}
	}
	
	/**
	 * Builds the parameters for the single-position title and renders tytul.odt.
	 */
	public ByteArrayOutputStream pobierzJednopozycyjny(Map<String, Object> dane) throws Exception
	{
		// Seeding a fresh map from the preset keeps this call's values and marks out of the static
		// defaults.
		parametry = new HashMap<>();
		parametry.putAll(JEDNOPOZYCYJNY);
		for (String klucz : dane.keySet())
		{
			Object value = dane.get(klucz);
			// Strips every $ and @ from the key, so "$A_9@" becomes "A_9", and caller values
			// override the presets. If two caller keys collapse to the same name, the one the key
			// set iterates last wins.
			String nowyKlucz = klucz.replaceAll("\\$", "").replaceAll("@", "");
			log.debug("klucz: " + nowyKlucz + " wartosc: " + value);
			parametry.put(nowyKlucz, value);
		}
		
		// The letter grid presets A_9, A_17, B_30 and B_35 to "", so the caller must supply each
		// of these keys with its enum value or null, or the cast throws ClassCastException.
		RodzajOsobyZobowiazanej A9 = (RodzajOsobyZobowiazanej) parametry.get("A_9");
		TypOsobyZobowiazanej A17 = (TypOsobyZobowiazanej) parametry.get("A_17");
		PodstawaPrawnaNaleznosci B30 = (PodstawaPrawnaNaleznosci) parametry.get("B_30");
		DzialaniaOdsetki B35 = (DzialaniaOdsetki) parametry.get("B_35");
		// In this layout D_51 and D_46 are Integers; the same keys passed as non-empty Strings
		// would throw ClassCastException. The "" preset counts as absent.
		Integer D51 = "".equals(parametry.get("D_51")) ? null : (Integer) parametry.get("D_51");
		Integer D46 = "".equals(parametry.get("D_46")) ? null : (Integer) parametry.get("D_46");
		
		// Each coded value sets exactly one matching _v_n key to "X", for example B_30 =
		// Z_MOCY_PRAWA sets B_30_v_3. A null value leaves all its keys at "", so the template
		// shows every box for it blank.
		if (A9 != null)
		{
			switch (A9)
			{
				case MALZENSTWO:
					parametry.put("A_9_v_1", "X");
					break;
				case INNA_OSOBA_FIZYCZNA:
					parametry.put("A_9_v_2", "X");
					break;
				case SPOLKA_BEZ_OS_PRAWNEJ:
					parametry.put("A_9_v_3", "X");
					break;
				case INNY_PODMIOT:
					parametry.put("A_9_v_4", "X");
					break;
			}
		}
		
		if (A17 != null)
		{
			switch (A17)
			{
				
				case PODMIOT:
					parametry.put("A_17_v_1", "X");
					break;
				case NASTEPCA_PRAWNY:
					parametry.put("A_17_v_2", "X");
					break;
				case OSOBA_TRZECIA:
					parametry.put("A_17_v_3", "X");
					break;
			}
		}
		
		if (B30 != null)
		{
			switch (B30)
			{
				
				case ORZECZENIE:
					parametry.put("B_30_v_1", "X");
					break;
				case DEKLARACJA_ZGLOSZENIE:
					parametry.put("B_30_v_2", "X");
					break;
				case Z_MOCY_PRAWA:
					parametry.put("B_30_v_3", "X");
					break;
			}
		}
		
		if (B35 != null)
		{
			switch (B35)
			{
				case NIE_POBIERA_SIE:
					parametry.put("B_35_v_1", "X");
					break;
				case ODSETKI_ZA_ZWLOKE:
					parametry.put("B_35_v_2", "X");
					break;
				case POLOWA_ODSETEK_ZA_ZWLOKE:
					parametry.put("B_35_v_3", "X");
					break;
				case ODSETKI_USTAWOWE:
					parametry.put("B_35_v_4", "X");
					break;
			}
		}
		
		// D_51 = 2 marks D_51_v_2; numbers outside 1..3 match no case and mark nothing.
		if (D51 != null)
		{
			switch (D51)
			{
				case 1:
					parametry.put("D_51_v_1", "X");
					break;
				case 2:
					parametry.put("D_51_v_2", "X");
					break;
				case 3:
					parametry.put("D_51_v_3", "X");
					break;
			}
		}
		
		if (D46 != null)
		{
			switch (D46)
			{
				case 1:
					parametry.put("D_46_v_1", "X");
					break;
				case 2:
					parametry.put("D_46_v_2", "X");
					break;
			}
		}
		
		// liczbaWypelnionych must arrive from the caller as an Integer, and its text form is
		// copied to liczbaKartek for the template.
		Integer liczbaKartek = (Integer) parametry.get("liczbaWypelnionych");
		if (liczbaKartek != null)
		{
			parametry.put("liczbaKartek", liczbaKartek.toString());
		}
		
		return pobierzPrzetworzonyPlik("tytul.odt");
	}
	
	/**
	 * Follows the same flow as pobierzJednopozycyjny, but uses the four-position preset and
	 * renders tytul_4.odt.
	 */
	public ByteArrayOutputStream pobierzCzteropozycyjny(Map<String, Object> dane) throws Exception
	{
		parametry = new HashMap<>();
		parametry.putAll(CZTEROPOZYCYJNY);
		for (String klucz : dane.keySet())
		{
			Object value = dane.get(klucz);
			String nowyKlucz = klucz.replaceAll("\\$", "").replaceAll("@", "");
			log.debug("klucz: " + nowyKlucz + " wartosc: " + value);
			parametry.put(nowyKlucz, value);
		}
		
		// Here A_9, A_17, B_30 and B_71 carry enums and need the same caller-supplied value or
		// null as in the single-position method.
		RodzajOsobyZobowiazanej A9 = (RodzajOsobyZobowiazanej) parametry.get("A_9");
		TypOsobyZobowiazanej A17 = (TypOsobyZobowiazanej) parametry.get("A_17");
		PodstawaPrawnaNaleznosci B30 = (PodstawaPrawnaNaleznosci) parametry.get("B_30");
		DzialaniaOdsetki B71 = (DzialaniaOdsetki) parametry.get("B_71");
		// Unlike D_46 and D_51 in the other method, D_81 and D_76 are Strings here. The "" preset
		// is therefore a valid value that matches no case and marks nothing.
		String D81 = (String) parametry.get("D_81");
		String D76 = (String) parametry.get("D_76");
		
		if (A9 != null)
		{
			switch (A9)
			{
				case MALZENSTWO:
					parametry.put("A_9_v_1", "X");
					break;
				case INNA_OSOBA_FIZYCZNA:
					parametry.put("A_9_v_2", "X");
					break;
				case SPOLKA_BEZ_OS_PRAWNEJ:
					parametry.put("A_9_v_3", "X");
					break;
				case INNY_PODMIOT:
					parametry.put("A_9_v_4", "X");
					break;
			}
		}
		
		if (A17 != null)
		{
			switch (A17)
			{
				
				case PODMIOT:
					parametry.put("A_17_v_1", "X");
					break;
				case NASTEPCA_PRAWNY:
					parametry.put("A_17_v_2", "X");
					break;
				case OSOBA_TRZECIA:
					parametry.put("A_17_v_3", "X");
					break;
			}
		}
		
		if (B30 != null)
		{
			switch (B30)
			{
				
				case ORZECZENIE:
					parametry.put("B_30_v_1", "X");
					break;
				case DEKLARACJA_ZGLOSZENIE:
					parametry.put("B_30_v_2", "X");
					break;
				case Z_MOCY_PRAWA:
					parametry.put("B_30_v_3", "X");
					break;
			}
		}
		
		if (B71 != null)
		{
			switch (B71)
			{
				case NIE_POBIERA_SIE:
					parametry.put("B_71_v_1", "X");
					break;
				case ODSETKI_ZA_ZWLOKE:
					parametry.put("B_71_v_2", "X");
					break;
				case POLOWA_ODSETEK_ZA_ZWLOKE:
					parametry.put("B_71_v_3", "X");
					break;
				case ODSETKI_USTAWOWE:
					parametry.put("B_71_v_4", "X");
					break;
			}
		}
		
		// D_81 = "3" marks D_81_v_3, while any other string, including "", leaves all three boxes
		// blank.
		if (D81 != null)
		{
			switch (D81)
			{
				case "1":
					parametry.put("D_81_v_1", "X");
					break;
				case "2":
					parametry.put("D_81_v_2", "X");
					break;
				case "3":
					parametry.put("D_81_v_3", "X");
					break;
			}
		}
		
		if (D76 != null)
		{
			switch (D76)
			{
				case "1":
					parametry.put("D_76_v_1", "X");
					break;
				case "2":
					parametry.put("D_76_v_2", "X");
					break;
			}
		}
		
		// liczbaWypelnionych has the same Integer requirement here as in the single-position
		// method.
		Integer liczbaKartek = (Integer) parametry.get("liczbaWypelnionych");
		if (liczbaKartek != null)
		{
			parametry.put("liczbaKartek", liczbaKartek.toString());
		}
		
		return pobierzPrzetworzonyPlik("tytul_4.odt");
	}
}

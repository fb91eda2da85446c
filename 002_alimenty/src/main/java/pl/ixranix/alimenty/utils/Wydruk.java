/*
 * Renders a list of rows as paged HTML tables into a JSP writer. A loadTable overload (or test)
 * first fills the public fields: header cells, rows, optional sum-column numbers, page texts, page
 * size and the date. printAll or printAll2 then passes one shared row iterator to a page method
 * once per page. Each page call draws the stamp and date block, the title, up to size rows and
 * footer texts, and returns how many rows it used so the driver can tell which page is last.
 * printAll also prints per-page sums and running sums kept in suma_wszystkiego, while printAll2
 * prints the rows only.
 */
package pl.ixranix.alimenty.utils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.servlet.jsp.JspWriter;

import pl.ixranix.alimenty.model.DaneUzytkownika;

public class Wydruk {

	public List<String> naglowek;
	/**
	 * Each element is a List of String cells, one row of the table; the cells are cast to String
	 * when printed.
	 */
	public List dane;
	/**
	 * One-based Integer column numbers whose values are summed; null turns summing off in
	 * printTable.
	 */
	public List suma;
	/**
	 * Running total for each column across pages, rebuilt by executePrintAll with one Double zero
	 * per header cell before the first page.
	 */
	public List suma_wszystkiego;
	/**
	 * Maximum number of data rows printed on one page.
	 */
	public int size;
	public DaneUzytkownika daneUzytkownika;
	public String nagl; 
	public String kazda_strona;
	public String ostatnia_strona;
	public String dataListy;
	
	String blad = "";
	
	/**
	 * Fills every field printPage needs with fixed values: five header cells, 50 rows of cells "0"
	 * to "4", and sums on columns 2, 3 and 4, ten rows per page, giving five pages.
	 */
	public void test(DaneUzytkownika oBean) {
		daneUzytkownika = oBean;
		naglowek = new ArrayList();
		naglowek.add("Jeden");
		naglowek.add("Dwa");
		naglowek.add("Trzy");
		naglowek.add("Cztery");
		naglowek.add("Pięć");
		size = 10;
		nagl = "Testowy formularz";
		kazda_strona = "Tekst na kazdej stronie";
		ostatnia_strona = "Tekst na ostatniej stronie";
		
		dane = new ArrayList();
		for (int i=0; i<50; i++) {
			List linia = new ArrayList();
			for (int j=0; j<5; j++) {
				linia.add(j+"");
			}
			dane.add(linia);
		}
		suma = new ArrayList();
		suma.add(2);
		suma.add(3);
		suma.add(4);
	}

	/**
	 * Leaves suma and dataListy unchanged, so sums and the date from an earlier load still apply;
	 * page size is fixed at 30.
	 */
	public void loadTable(List naglowek, List dane, String naglo, String kazda_str, String ostatnia_str, DaneUzytkownika daneOps)	{
		this.naglowek = naglowek;
		this.dane = dane;
		nagl = naglo;
		daneUzytkownika = daneOps;
		kazda_strona = kazda_str;
		ostatnia_strona = ostatnia_str;
		size=30;
	}
	
	public void loadTable(List naglowek, List dane, List suma, String naglo, String kazda_str, String ostatnia_str, DaneUzytkownika daneOps, String dataListy)	{
		this.naglowek = naglowek;
		this.dane = dane;
		this.suma = suma;
		daneUzytkownika = daneOps;
		nagl = naglo;
		kazda_strona = kazda_str;
		ostatnia_strona = ostatnia_str;
		size=30;
		this.dataListy = dataListy;
	}
	
	/**
	 * Same as the overload above except that the page size is passed in as siz instead of being
	 * fixed at 30.
	 */
	public void loadTable(List naglowek, List dane, List suma, String naglo, String kazda_str, String ostatnia_str, DaneUzytkownika daneOps, int siz, String dataListy)	{
		this.naglowek = naglowek;
		this.dane = dane;
		this.suma = suma;
		daneUzytkownika = daneOps;
		nagl = naglo;
		kazda_strona = kazda_str;
		ostatnia_strona = ostatnia_str;
		size=siz;
		this.dataListy = dataListy;
	}

	public boolean printAll(final JspWriter out) throws IOException
	{
		return executePrintAll(out);
	}
	
	/**
	 * Prints pages without any sum rows and takes the date from DateUtils.dzis() instead of
	 * dataListy.
	 */
	public boolean printAll2(final JspWriter out) throws IOException
	{
		return executePrintAll2(out);
	}

	private boolean executePrintAll2(final JspWriter out) throws IOException	{
		int count=0;
		int len = dane.size();
		int strona = 1;
		suma_wszystkiego = new ArrayList(naglowek.size());
		for (@SuppressWarnings("unused") Object aNaglowek : naglowek) {
			suma_wszystkiego.add(Double.valueOf(0));
		}
		boolean ostatnia = false;
		// Each pass prints one page, and printPage2 advances the shared iterator by the rows it
		// prints, so the loop ends after the last row; an empty dane prints nothing.
		for (Iterator daneIterator = dane.iterator(); daneIterator.hasNext();) {
			if (len - count <= size)
				ostatnia = true;
			count +=  printPage2(out, daneIterator, ostatnia, strona++);
		}
		return true;
	}
	
	/**
	 * Prints pages with sums; suma_wszystkiego must be reset here before printTable adds to it by
	 * index.
	 */
	private boolean executePrintAll(final JspWriter out) throws IOException {
		int count=0;
		int len = dane.size();
		int strona = 1;
		suma_wszystkiego = new ArrayList(naglowek.size());
		for (@SuppressWarnings("unused") Object aNaglowek : naglowek) {
			suma_wszystkiego.add(Double.valueOf(0));
		}
		boolean ostatnia = false;
		// count holds the rows printed so far, and a page is last once the remaining rows fit in
		// size. With 65 rows and size 30: before page 2, 65-30=35 > 30; before page 3, 65-60=5 <=
		// 30, so page 3 is last. The flag is never cleared once set.
		for (Iterator daneIterator = dane.iterator(); daneIterator.hasNext();) {
			if (len - count <= size)
				ostatnia = true;
			count +=  printPage(out, daneIterator, ostatnia, strona++);
		}
		return true;
	}

	/**
	 * Writes one page as an outer table with rows for the stamp and date, title, data table,
	 * footer texts and page number, and returns the number of data rows printed.
	 */
	private int printPage(final JspWriter out, final Iterator daneIterator, final boolean ostatnia, int strona) throws IOException {
		String data = dataListy;
		// The last page gets a different CSS class from the pages before it.
		if (ostatnia)
			out.println("<TABLE class=\"tabelkaBezLamaniaStrony\" width=\"100%\">");
		else 
			out.println("<TABLE class=\"tabelkaZLamaniemStrony\" width=\"100%\">");
		
		out.println("<TR>");
			out.println("<TD WIDTH=\"100%\">");
				out.println("<TABLE WIDTH=\"100%\" class=\"tabelkaBezLamaniaStrony\">");
					out.println("<TR>");
						out.println("<TD align=\"left\"><B>");
						out.println(escapeHtml(daneUzytkownika.getPieczatka1()) + "<BR>");
						out.println(escapeHtml(daneUzytkownika.getPieczatka2()));
						out.println("</B></TD>");
						
						out.println("<TD align=\"right\"><B>");
						// Place name is escaped but the date string from dataListy is written as
						// given.
						out.println(escapeHtml(daneUzytkownika.getMiejscowosc()) + ", dn. " + data);
						out.println("</B></TD>");
					out.println("</TR>");
				out.println("</TABLE>");	
			out.println("</TD>");
		out.println("</TR>");
		out.println("<TR>");
			out.println("<TD WIDTH=\"100%\">");
				out.println("<TABLE WIDTH=\"100%\" class=\"tabelkaBezLamaniaStrony\">");
					out.println("<TR>");
						out.println("<TD align=\"center\"><B>");
						out.println(nagl);
						out.println("</TD></B>");
					out.println("</TR>");
				out.println("</TABLE>");	
			out.println("</TD>");
		out.println("</TR>");
		out.println("<TR>");
			out.println("<TD WIDTH=\"100%\">");
				out.println("<TABLE WIDTH=\"100%\" class=\"tabelkaBezLamaniaStrony\" BORDER=\"1\">");
					int count = printTable(out, daneIterator, ostatnia);
				out.println("</TABLE>");
			out.println("</TD>");
		out.println("</TR>");
		// The every-page text is left out only when one page holds all rows, that is, page 1 is
		// also the last page.
		if (!ostatnia || (ostatnia && strona>1)) {
			out.println("<TR>");
			out.println("<TD WIDTH=\"100%\">");
			out.println("<TABLE WIDTH=\"100%\" class=\"tabelkaBezLamaniaStrony\">");
				out.println("<TR>");
					out.println("<TD align=\"center\"><B>");
					out.println(kazda_strona);
					out.println("</B></TD>");
				out.println("</TR>");
			out.println("</TABLE>");
		out.println("</TD>");
	out.println("</TR>");
	}
		// Text that appears only on the last page, after the every-page text.
		if (ostatnia) {
			out.println("<TR>");
			out.println("<TD WIDTH=\"100%\">");
			out.println("<TABLE WIDTH=\"100%\" class=\"tabelkaBezLamaniaStrony\">");
				out.println("<TR>");
					out.println("<TR>");
					out.println("<TD align=\"center\"><B>");
					out.println(ostatnia_strona);
					out.println("</B></TD>");
				out.println("</TR>");
			out.println("</TABLE>");
		out.println("</TD>");
	out.println("</TR>");			
		}
		out.println("<TR>");
		out.println("<TD WIDTH=\"100%\">");
		out.println("<TABLE WIDTH=\"100%\" class=\"tabelkaBezLamaniaStrony\">");
			out.println("<TR>");
				out.println("<TD align=\"right\"><B>");
				out.println("Strona " + strona);
				out.println("</B></TD>");
			out.println("</TR>");
		out.println("</TABLE>");
		out.println("</TD>");
		out.println("</TR>");
		out.println("</TABLE>");
		return count;
	}
	
	/**
	 * Same layout as printPage, but the date comes from DateUtils.dzis() and the data table is
	 * drawn by printTable2 without sums.
	 */
	private int printPage2(final JspWriter out, final Iterator daneIterator, final boolean ostatnia, int strona) throws IOException {
		if (ostatnia)
			out.println("<TABLE class=\"tabelkaBezLamaniaStrony\" width=\"100%\">");
		else
			out.println("<TABLE class=\"tabelkaZLamaniemStrony\" width=\"100%\">");
		
		out.println("<TR>");
			out.println("<TD WIDTH=\"100%\">");
				out.println("<TABLE WIDTH=\"100%\" class=\"tabelkaBezLamaniaStrony\">");
					out.println("<TR>");
						out.println("<TD align=\"left\"><B>");
						out.println(escapeHtml(daneUzytkownika.getPieczatka1()) + "<BR>");
						out.println(escapeHtml(daneUzytkownika.getPieczatka2()));
						out.println("</B></TD>");
						
						out.println("<TD align=\"right\"><B>");
							out.println(escapeHtml(daneUzytkownika.getMiejscowosc()) + ", dn. " + DateUtils.dzis());
						out.println("</B></TD>");
					out.println("</TR>");
				out.println("</TABLE>");	
			out.println("</TD>");
		out.println("</TR>");
		out.println("<TR>");
			out.println("<TD WIDTH=\"100%\">");
				out.println("<TABLE WIDTH=\"100%\" class=\"tabelkaBezLamaniaStrony\">");
					out.println("<TR>");
						out.println("<TD align=\"center\"><B>");
						out.println(nagl);
						out.println("</TD></B>");
					out.println("</TR>");
				out.println("</TABLE>");	
			out.println("</TD>");
		out.println("</TR>");
		out.println("<TR>");
			out.println("<TD WIDTH=\"100%\">");
				out.println("<TABLE WIDTH=\"100%\" class=\"tabelkaBezLamaniaStrony\" BORDER=\"1\">");
					int count = printTable2(out, daneIterator, ostatnia);
				out.println("</TABLE>");
			out.println("</TD>");
		out.println("</TR>");
		if (!ostatnia || (ostatnia && strona>1)) {
			out.println("<TR>");
				out.println("<TD WIDTH=\"100%\">");
					out.println("<TABLE WIDTH=\"100%\" class=\"tabelkaBezLamaniaStrony\">");
						out.println("<TR>");
							out.println("<TD align=\"center\"><B>");
							out.println(kazda_strona);
							out.println("</B></TD>");
						out.println("</TR>");
					out.println("</TABLE>");
				out.println("</TD>");
			out.println("</TR>");
		}
		if (ostatnia) {
			out.println("<TR>");
				out.println("<TD WIDTH=\"100%\">");
					out.println("<TABLE WIDTH=\"100%\" class=\"tabelkaBezLamaniaStrony\">");
						out.println("<TR>");
							out.println("<TR>");
							out.println("<TD align=\"center\"><B>");
							out.println(ostatnia_strona);
							out.println("</B></TD>");
						out.println("</TR>");
					out.println("</TABLE>");
				out.println("</TD>");
			out.println("</TR>");
		}
		out.println("<TR>");
			out.println("<TD WIDTH=\"100%\">");
				out.println("<TABLE WIDTH=\"100%\" class=\"tabelkaBezLamaniaStrony\">");
					out.println("<TR>");
						out.println("<TD align=\"right\"><B>");
							out.println("Strona " + strona);
						out.println("</B></TD>");
					out.println("</TR>");
				out.println("</TABLE>");
			out.println("</TD>");
		out.println("</TR>");
		out.println("</TABLE>");
		return count;
	}

	/**
	 * Prints the header row, then up to size rows from the shared iterator, then the sum rows, and
	 * returns the rows consumed. sumy starts at one zero per header cell, and cnt counts those
	 * cells so both footer rows get the same number of cells as the header.
	 */
	private int printTable(final JspWriter out, final Iterator daneIterator, final boolean ostatnia) throws IOException	{
		int count=0;
		int cnt = 0;
		List sumy = new ArrayList();
		out.println("<TR>");
		for (Iterator headIterator = naglowek.iterator(); headIterator.hasNext();)	{
			String pole = (String)headIterator.next();
			out.println("<TD><B>" + escapeHtml(pole) + "</B></TD>");
			sumy.add(Double.valueOf(0));
			cnt++;
		}
		out.println("</TR>");
		while (count<size && daneIterator.hasNext())	{
			out.println("<TR>");
			List linia = (List)daneIterator.next();
			for (Iterator liniaIterator = linia.iterator(); liniaIterator.hasNext();) {
				String pole = (String)liniaIterator.next();
				out.println("<TD>" + escapeHtml(pole) + "</TD>");
			}
			// suma holds 1-based numbers of the columns to be summed
			if (suma != null)
				for (Iterator sumaIterator = suma.iterator(); sumaIterator.hasNext();) {
					Integer index = (Integer) sumaIterator.next();
					// A row with fewer cells than the requested column number makes linia.get
					// throw IndexOutOfBoundsException.
					double suma2 = ((Double) sumy.get(index.intValue() - 1)).doubleValue();
					String sumtmp = linia.get(index.intValue() - 1).toString();
					// Commas become dots so comma-decimal values parse: "12,50" becomes "12.50",
					// which adds 12.5.
					sumtmp = sumtmp.replaceAll(",", ".");
					Double z_tab = null;
					try {
					 z_tab = new Double(sumtmp);
					} catch (NumberFormatException e) {
						e.printStackTrace();
					}
					if (z_tab != null)
						suma2 += z_tab.doubleValue();
					sumy.set(index.intValue() - 1, suma2);
				}
			out.println("</TR>");
			count++;
		}

		// Footer cells start empty, so columns that are not summed show blank cells.
		List stopka = new ArrayList();
		for (int i = 0; i < cnt; i++)
			stopka.add("");

		if (suma != null)
			for (Iterator sumaIterator = suma.iterator(); sumaIterator.hasNext();) {
				Integer index = (Integer) sumaIterator.next();
				Double wartosc = (Double) sumy.get(index.intValue() - 1);
				// Each page subtotal goes into the footer and is also added to the running total.
				// With column 2 holding 10 on page 1 and 5 on page 2, page 2 shows a subtotal of 5
				// and a running total of 15.
				stopka.set(index.intValue() - 1, pl.ixranix.alimenty.utils.NumberUtils.getProperPolishDouble(wartosc));
				double sum_wszyst = ((Double) suma_wszystkiego.get(index.intValue() - 1))
						.doubleValue();
				suma_wszystkiego.set(index.intValue() - 1, sum_wszyst
						+ wartosc.doubleValue());
			}

		// The subtotal row is skipped on the last page, where only the running total row follows.
		if (!ostatnia) {
			out.println("<TR>");
			for (Object aStopka : stopka) {
				String pole = (String) aStopka;
				out.println("<TD><B>" + pole + "</TD></B>");
			}
			out.println("</TR>");
		}
		List suma_wsz = new ArrayList();
		for (int i = 0; i < cnt; i++)
			suma_wsz.add("");
		if (suma != null)
			for (Iterator sumaIterator = suma.iterator(); sumaIterator.hasNext();) {
				Integer num = (Integer) sumaIterator.next();
				Double wartosc = (Double) suma_wszystkiego
						.get(num.intValue() - 1);
				suma_wsz.set(num.intValue() - 1, NumberUtils
						.getProperPolishDouble(wartosc));

			}
		// The running-total row is printed on every page, empty cells included, even when suma is
		// null.
		out.println("<TR>");
		for (Object aSuma_wsz : suma_wsz) {
			String pole = (String) aSuma_wsz;
			out.println("<TD><B>" + pole + "</TD></B>");
		}
		out.println("</TR>");

		return count;
	}
	
	/**
	 * Prints the header and up to size rows and returns how many rows it consumed. It does no
	 * summing and does not touch suma_wszystkiego.
	 */
	private int printTable2(final JspWriter out, final Iterator daneIterator, final boolean ostatnia) throws IOException {
		int count=0;
		out.println("<TR>");
		for (Iterator headIterator = naglowek.iterator(); headIterator.hasNext();)	{
			String pole = (String)headIterator.next();
			out.println("<TD><B>" + escapeHtml(pole) + "</B></TD>");
		}

		out.println("</TR>");
		while (count<size && daneIterator.hasNext())	{
			out.println("<TR>");
			List linia = (List)daneIterator.next();
			for (Iterator liniaIterator = linia.iterator(); liniaIterator.hasNext();) {
				String pole = (String)liniaIterator.next();
				out.println("<TD>" + escapeHtml(pole) + "</TD>");
			}
			out.println("</TR>");
			count++;
		}

		return count;
	}

	/**
	 * String.valueOf turns null into "null". Only the five characters that can break HTML markup
	 * are replaced, and every other character is copied unchanged.
	 */
	private static String escapeHtml(Object value) {
		String s = String.valueOf(value);
		StringBuilder sb = new StringBuilder(s.length());
		for (int i = 0; i < s.length(); i++) {
			char c = s.charAt(i);
			switch (c) {
				case '&': sb.append("&amp;"); break;
				case '<': sb.append("&lt;"); break;
				case '>': sb.append("&gt;"); break;
				case '"': sb.append("&quot;"); break;
				case '\'': sb.append("&#39;"); break;
				default: sb.append(c);
			}
		}
		return sb.toString();
	}

	public void setDane(List dane) {
		this.dane = dane;
	}

	public List getDane() {
		return dane;
	}
}

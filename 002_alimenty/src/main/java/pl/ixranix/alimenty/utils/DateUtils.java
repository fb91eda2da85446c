/*
 * Static date helpers over java.util.Date, Calendar and LocalDate, all worked out in the JVM's
 * default time zone: formatting and parsing with a new SimpleDateFormat each call, adding and
 * setting Calendar fields, counting years, months and days between dates, and building dates from
 * year, month and day. Public year/month/day arguments use months 1–12, which the private
 * getInstance overloads turn into Calendar's 0-based months after clear(), so those results fall
 * at midnight. Higher-level helpers build on these: the October–September period, quarter
 * month-ends, equal splits of a span and a birth date read from a PESEL number.
 */
package pl.ixranix.alimenty.utils;

import com.google.common.base.Strings;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.time.ZoneId;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.stream.Collectors;
import java.util.stream.IntStream;

import pl.ixranix.common.time.Dates;
import pl.ixranix.common.time.LocalDates;

public class DateUtils {

	public static final String DATE_PATTERN = "yyyy-MM-dd";

	/**
	 * A new formatter per call means no SimpleDateFormat instance is shared between threads.
	 */
	public static String format(Date date, String pattern) {
		return new SimpleDateFormat(pattern).format(date);
	}

	public static String format(LocalDate date, String pattern) {
		return format(asDate(date), pattern);
	}

	public static String format(LocalDate date) {
		return format(asDate(date));
	}

	public static String format(Date date) {
		return format(date, DATE_PATTERN);
	}

	/**
	 * time is milliseconds since the epoch; null fails when it is unboxed for new Date.
	 */
	public static String format(Long time) {
		return format(getInstance(time).getTime());
	}

	public static String format(Long time, String pattern) {
		return format(getInstance(time).getTime(), pattern);
	}

	/**
	 * Non-lenient parsing rejects out-of-range fields such as 2023-02-30. parse reads only a
	 * leading match, so "2023-01-05xyz" with yyyy-MM-dd still returns true.
	 */
	public static Boolean checkStringRightFormatDate(String date, String format) {
		if (Strings.isNullOrEmpty(date) || Strings.isNullOrEmpty(format)) {
			return false;
		}
		try {
			DateFormat df = new SimpleDateFormat(format);
			df.setLenient(false);
			df.parse(date);
			return true;
		} catch (ParseException e) {
			return false;
		}
	}

	/**
	 * The formatter is lenient, so 2023-02-30 rolls over to 2 March 2023; only text that fails to
	 * match the pattern gives null.
	 */
	public static Date parse(String text, String pattern) {
		try {
			return new SimpleDateFormat(pattern).parse(text);
		} catch (ParseException e) {
			return null;
		}
	}

	public static Date parse(String text) {
		return parse(text, "yyyy-MM-dd");
	}

	/**
	 * A null argument yields the other one, and both null yield null; for equal dates date2 is
	 * returned.
	 */
	public static Date min(Date date1, Date date2) {
		if (date2 == null) {
			return date1;
		}
		if (date1 == null) {
			return date2;
		}
		if (date1.before(date2)) {
			return date1;
		}
		return date2;
	}

	/**
	 * For equal dates date1 is returned, the reverse of min.
	 */
	public static Date max(Date date1, Date date2) {
		if (date2 == null) {
			return date1;
		}
		if (date1 == null) {
			return date2;
		}
		if (date1.before(date2)) {
			return date2;
		}
		return date1;
	}

	/**
	 * pole is a Calendar field constant. add adjusts the larger fields, so 31 January plus one
	 * month gives the last day of February.
	 */
	public static Date dodaj(Date data, int pole, int ile) {
		Calendar c = getInstance(data);
		c.add(pole, ile);
		return c.getTime();
	}

	public static Date dodajLata(Date data, int ile) {
		return dodaj(data, Calendar.YEAR, ile);
	}

	public static Date dodajMiesiace(Date data, int ile) {
		return dodaj(data, Calendar.MONTH, ile);
	}

	public static Date dodajDni(Date data, int ile) {
		return dodaj(data, Calendar.DAY_OF_MONTH, ile);
	}

	/**
	 * Only the year number minus ile is returned, as text; the rest of the date is dropped.
	 */
	public static String odejmijLata(Date data, int ile) {
		Calendar c = getInstance(data);
		Integer rok = c.get(Calendar.YEAR) - ile;
		return rok.toString();
	}

	/**
	 * Counts whole years: first the difference of the year numbers, then one less if d2 comes
	 * before d1 moved forward by that many years. For example, 2000-06-15 to 2010-06-14 gives
	 * n=10, 2010-06-15 is after d2, and the result is 9.
	 */
	public static Integer latOdDo(Date d1, Date d2) {
		Calendar c1 = getInstance(d1);
		Calendar c2 = getInstance(d2);
		Integer n = c2.get(Calendar.YEAR) - c1.get(Calendar.YEAR);
		c1.add(Calendar.YEAR, n);
		if (c2.before(c1)) {
			n = n - 1;
		}
		return n;
	}

	/**
	 * The order of the arguments does not matter, and the time of day is ignored. Subtract the
	 * day-of-year numbers, then add the length of each year from the earlier year up to the later
	 * one: 2023-12-30 to 2024-01-02 gives 2−364 = −362, plus 365, which is 3.
	 */
	public static Integer dniOdDo(Date data1, Date data2) {
		Calendar d1 = Calendar.getInstance();
		d1.setTime(data1);
		Calendar d2 = Calendar.getInstance();
		d2.setTime(data2);

		if (d1.after(d2)) {
			Calendar swap = d1;
			d1 = d2;
			d2 = swap;
		}

		int days = d2.get(Calendar.DAY_OF_YEAR) - d1.get(Calendar.DAY_OF_YEAR);
		int y2 = d2.get(Calendar.YEAR);
		if (d1.get(Calendar.YEAR) != y2) {
			d1 = (Calendar) d1.clone();
			do {
				days += d1.getActualMaximum(Calendar.DAY_OF_YEAR);
				d1.add(Calendar.YEAR, 1);
			} while (d1.get(Calendar.YEAR) != y2);
		}
		return days;
	}

	/**
	 * Counts month boundaries crossed, ignoring days, so 31 January to 1 February gives 1; the
	 * result is never negative.
	 */
	public static Integer miesiaceOdDo(Date data1, Date data2) {
		Calendar d1 = Calendar.getInstance();
		d1.setTime(data1);
		Calendar d2 = Calendar.getInstance();
		d2.setTime(data2);

		if (d1.after(d2)) {
			Calendar swap = d1;
			d1 = d2;
			d2 = swap;
		}
		return d2.get(Calendar.YEAR) * 12 + d2.get(Calendar.MONTH) - (d1.get(Calendar.YEAR) * 12 + d1.get(Calendar.MONTH));
	}

	/**
	 * The same count as miesiaceOdDo, but signed: it is negative when data1 falls in a later month
	 * than data2.
	 */
	public static Integer miesiaceOdDoBezZamiany(Date data1, Date data2) {
		Calendar d1 = Calendar.getInstance();
		d1.setTime(data1);
		Calendar d2 = Calendar.getInstance();
		d2.setTime(data2);
		return d2.get(Calendar.YEAR) * 12 + d2.get(Calendar.MONTH) - (d1.get(Calendar.YEAR) * 12 + d1.get(Calendar.MONTH));
	}

	/**
	 * Day 0 relies on Calendar's lenient default, so on 1 March it rolls back to the last day of
	 * February; jutro likewise relies on day 32 rolling into the next month.
	 */
	public static Date wczoraj() {
		Calendar c = Calendar.getInstance();
		Integer y = c.get(Calendar.YEAR);
		Integer m = c.get(Calendar.MONTH) + 1;
		Integer d = c.get(Calendar.DATE) - 1;
		return getInstance(y, m, d).getTime();
	}

	public static Date dzis() {
		Calendar c = Calendar.getInstance();
		Integer y = c.get(Calendar.YEAR);
		Integer m = c.get(Calendar.MONTH) + 1;
		Integer d = c.get(Calendar.DATE);
		return getInstance(y, m, d).getTime();
	}

	public static Date jutro() {
		Calendar c = Calendar.getInstance();
		Integer y = c.get(Calendar.YEAR);
		Integer m = c.get(Calendar.MONTH) + 1;
		Integer d = c.get(Calendar.DATE) + 1;
		return getInstance(y, m, d).getTime();
	}

	/**
	 * Returns text, not a Date; poczatekDnia and koniecDnia keep the input's milliseconds, which
	 * the pattern does not show.
	 */
	public static String poczatekDnia(Date data) {
		Calendar c = getInstance(data);
		c.set(Calendar.HOUR_OF_DAY, 0);
		c.set(Calendar.MINUTE, 0);
		c.set(Calendar.SECOND, 0);
		return format(c.getTime(), "yyyy.MM.dd HH:mm:ss");
	}

	public static String koniecDnia(Date data) {
		Calendar c = getInstance(data);
		c.set(Calendar.HOUR_OF_DAY, 23);
		c.set(Calendar.MINUTE, 59);
		c.set(Calendar.SECOND, 59);
		return format(c.getTime(), "yyyy.MM.dd HH:mm:ss");
	}

	public static String obecnyRok() {
		Calendar c = Calendar.getInstance();
		Integer y = c.get(Calendar.YEAR);
		return y.toString();
	}

	public static String zeszlyRok() {
		Calendar c = Calendar.getInstance();
		Integer y = c.get(Calendar.YEAR);
		y = y - 1;
		return y.toString();
	}

	/**
	 * Text of the 1-based month, without zero padding, e.g. "3" for March.
	 */
	public static String obecnyMiesiacLiczOd1() {
		Calendar c = Calendar.getInstance();
		Integer m = c.get(Calendar.MONTH);
		m = m + 1;
		return m.toString();
	}

	public static Date teraz() {
		return new Date();
	}

	public static Date pierwszyDzienMiesiaca(Integer rok, Integer miesiac) {
		Calendar c = getInstance(rok, miesiac, 1);
		return c.getTime();
	}

	public static Date pierwszyDzienMiesiaca(Date date) {
		Calendar c = getInstance(date);
		c.set(Calendar.DAY_OF_MONTH, 1);
		return c.getTime();
	}

	public static Date poprzedniDzien(Date data) {
		return dodajDni(data, -1);
	}

	public static Date nastepnyDzien(Date data) {
		return dodajDni(data, 1);
	}

	/**
	 * Rolling day 1 back by one wraps inside the same month to its last day without changing the
	 * month, e.g. 2024-02-10 gives 2024-02-29; the input's time of day is kept.
	 */
	public static Date ostatniDzienMiesiaca(Date date) {
		Calendar c = getInstance(date);
		c.set(Calendar.DAY_OF_MONTH, 1);
		c.roll(Calendar.DAY_OF_MONTH, -1);
		return c.getTime();
	}

	public static List<Date> wyliczRowneOkresyOdDo(Date dataOd, Date dataDo, int liczbaOkresow) {
		LocalDate _dataOd = LocalDates.from(dataOd);
		LocalDate _dataDo = LocalDates.from(dataDo);
		return wyliczRowneOkresyOdDo(_dataOd, _dataDo, liczbaOkresow).stream()
				.map(Dates::from)
				.collect(Collectors.toList());
	}

	/**
	 * Period k ends at dataOd plus (k*dni)/n days, rounded down, and the last one lands on dataDo.
	 * For example, 2024-01-01 to 2024-01-11 with 3 periods gives offsets 3, 6 and 10. A count of 0
	 * or less gives an empty list without dividing.
	 */
	public static List<LocalDate> wyliczRowneOkresyOdDo(LocalDate dataOd, LocalDate dataDo, int liczbaOkresow) {
		int dni = (int) ChronoUnit.DAYS.between(dataOd, dataDo);
		return IntStream.rangeClosed(1, liczbaOkresow)
				.map(numerOkresu -> (numerOkresu * dni) / liczbaOkresow)
				.mapToObj(dataOd::plusDays)
				.collect(Collectors.toList());
	}

	public static Date ostatniDzienMiesiaca(Integer rok, Integer miesiac) {
		Calendar c = getInstance(rok, miesiac, 1);
		c.roll(Calendar.DAY_OF_MONTH, -1);
		return c.getTime();
	}

	/**
	 * The cast requires the default Calendar to be a GregorianCalendar; in a leap year one day is
	 * added to February's entry.
	 */
	public static Integer liczbaDniWMiesiacu(Date data) {
		int[] daysInMonths = {31, 28, 31, 30, 31, 30, 31, 31, 30, 31, 30, 31};

		Calendar c = GregorianCalendar.getInstance();
		c.setTime(data);
		daysInMonths[1] += ((GregorianCalendar) c).isLeapYear(c.get(Calendar.YEAR)) ? 1 : 0;

		return daysInMonths[c.get(Calendar.MONTH)];
	}

	/**
	 * Same roll as ostatniDzienMiesiaca, returning only the day number, e.g. (2023, 2) gives 28.
	 */
	public static Integer ostatniDzienMiesiacaInteger(Integer rok, Integer miesiac) {
		Calendar c = getInstance(rok, miesiac, 1);
		c.roll(Calendar.DAY_OF_MONTH, -1);
		return c.get(Calendar.DATE);
	}

	/**
	 * A null month or day defaults to 1, so (2024, null, null) gives 2024-01-01 at midnight; a
	 * null year fails on unboxing.
	 */
	public static Date rokMiesiacDzien(Integer y, Integer m, Integer d) {
		Calendar c = Calendar.getInstance();
		c.clear();
		c.set(Calendar.YEAR, y);
		m = m != null ? m : 1;
		d = d != null ? d : 1;
		c.set(Calendar.MONTH, m - 1);
		c.set(Calendar.DAY_OF_MONTH, d);
		return c.getTime();
	}

	private static Calendar getInstance(Date date) {
		Calendar c = Calendar.getInstance();
		c.setTime(date);
		return c;
	}

	private static Calendar getInstance(Long time) {
		Calendar c = Calendar.getInstance();
		c.setTime(new Date(time));
		return c;
	}

	/**
	 * clear() zeroes the time fields and m is 1-based. Out-of-range values roll over leniently, so
	 * m=0 means December of the previous year.
	 */
	private static Calendar getInstance(Integer y, Integer m, Integer d) {
		Calendar c = Calendar.getInstance();
		c.clear();
		c.set(Calendar.YEAR, y);
		c.set(Calendar.MONTH, m - 1);
		c.set(Calendar.DAY_OF_MONTH, d);
		return c;
	}

	/**
	 * Compares only year and month in the default time zone; the day and time are ignored.
	 */
	public static boolean czyTenSamMiesiac(Date pierwszaData, Date drugaData) {
		Calendar pierwszaCal = Calendar.getInstance();
		pierwszaCal.setTime(pierwszaData);
		Calendar drugaCal = Calendar.getInstance();
		drugaCal.setTime(drugaData);

		//sprawdź czy jest ten sam rok
		if (pierwszaCal.get(Calendar.YEAR) == drugaCal.get(Calendar.YEAR)) {
			//sprawdź czy to ten sam miesiąc
			if (pierwszaCal.get(Calendar.MONTH) == drugaCal.get(Calendar.MONTH)) {
				return true;
			}
		}

		return false;
	}

	/**
	 * Unlike toLocalDate or asDate, the get helpers reject null with a RuntimeException instead of
	 * returning null.
	 */
	public static int getRok(Date data) {
		if (data == null) {
			throw new RuntimeException("data przekazana do metody getRok == null");
		}
		Calendar cal = Calendar.getInstance();
		cal.setTime(data);
		return cal.get(Calendar.YEAR);
	}

	public static int getMiesiac(Date data) {
		if (data == null) {
			throw new RuntimeException("data przekazana do metody getMiesiac == null");
		}
		Calendar cal = Calendar.getInstance();
		cal.setTime(data);
		return cal.get(Calendar.MONTH) + 1;
	}

	public static Integer getDzien(Date data) {
		if (data == null) {
			throw new RuntimeException("data przekazana do metody getDzien == null");
		}
		Calendar cal = Calendar.getInstance();
		cal.setTime(data);
		return cal.get(Calendar.DAY_OF_MONTH);
	}

	/**
	 * coUstawiamy is a Calendar field constant; the Calendar is lenient, so out-of-range values
	 * roll over into neighbouring fields.
	 */
	public static Date ustaw(Date date, int coUstawiamy, int naJakaWartosc) {
		Calendar cal = Calendar.getInstance();
		cal.setTime(date);
		cal.set(coUstawiamy, naJakaWartosc);
		return cal.getTime();
	}

	/**
	 * Finds the 1 October to 30 September period that contains the reference date:
	 * January–September belong to the period that began the previous October, October–December to
	 * the one ending next September. For example, 2024-05-10 gives 2023-10-01 to 2024-09-30. Both
	 * ends start from Calendar.getInstance(), so they carry the current time of day.
	 */
	public static Date[] pobierzPoczatekIKoniecOkresuZasilkowego(Date dataOdniesienia) {
		Calendar cal = Calendar.getInstance();
		cal.setTime(dataOdniesienia);
		Calendar okresOd = Calendar.getInstance();
		okresOd.set(Calendar.MONTH, Calendar.OCTOBER);
		okresOd.set(Calendar.DAY_OF_MONTH, 1);
		Calendar okresDo = Calendar.getInstance();
		okresDo.set(Calendar.MONTH, Calendar.SEPTEMBER);

		int miesiacOdniesienia = cal.get(Calendar.MONTH);
		int rok = cal.get(Calendar.YEAR);
		if (miesiacOdniesienia <= Calendar.SEPTEMBER) {
			okresOd.set(Calendar.YEAR, rok - 1);
			okresDo.set(Calendar.YEAR, rok);
			okresDo.set(Calendar.DAY_OF_MONTH, ostatniDzienMiesiacaInteger(rok, 9).intValue());
		} else {
			okresOd.set(Calendar.YEAR, rok);
			okresDo.set(Calendar.YEAR, rok + 1);
			okresDo.set(Calendar.DAY_OF_MONTH, ostatniDzienMiesiacaInteger(rok + 1, 9).intValue());
		}
		return new Date[]{okresOd.getTime(), okresDo.getTime()};
	}

	/**
	 * Zwraca listę dat będących ostatnimi dniami miesięcy wchodzących w skład
	 * podanego kwartału
	 *
	 * @param rok     rok który obejmuje kwartał
	 * @param kwartal kwartał 1-4
	 * @return lista <b>ostatnich</b> dni miesięcy
	 *
	 */
	public static List<Date> pobierzDatyKwartalnie(int rok, int kwartal) {
		if (rok <= 0) throw new IllegalArgumentException("rok nie może być <= 0");
		if (kwartal <= 0) throw new IllegalArgumentException("kwartał nie może być <= 0");

		List<Date> listaDat = new ArrayList<Date>();

		// Gives four dates: the end of the month before the quarter, then each quarter month's
		// end. For (2024, 1), month 0 rolls leniently to December 2023, giving 2023-12-31,
		// 2024-01-31, 2024-02-29 and 2024-03-31; taking each month's end again stops the day
		// drifting after February.
		int ostatniMiesiac = kwartal * 3;
		int pierwszyRok = rok;
		int pierwszyMiesiac = ostatniMiesiac - 3;
		if (pierwszyMiesiac < 0) {
			pierwszyMiesiac = 12;
			pierwszyRok = rok - 1;
		}

		Date pierwszaData = ostatniDzienMiesiaca(pierwszyRok, pierwszyMiesiac);
		listaDat.add(pierwszaData);
		Date ostatniaData = pierwszaData;
		for (int i = 0; i < 3; i++) {
			ostatniaData = dodajMiesiace(ostatniaData, 1);
			listaDat.add(ostatniDzienMiesiaca(ostatniaData));
		}

		return listaDat;
	}

	/***
	 * Zwraca datę urodzenia odkodowaną z numeru PESEL.
	 * @param pesel numer PESEL
	 * @return data urodzenia
	 */
	public static Date dataZPesela(String pesel) {
		// Needs at least seven characters; the first six are read as yyMMdd, the century is taken
		// from the month digits, and a non-digit among the first four throws NumberFormatException.
		if (pesel == null || pesel.length() <= 6) return null;
		String rok = pesel.substring(0, 2);
		int x = Integer.valueOf(pesel.substring(2, 4));
		// x/20 selects the century band and % 5 wraps the last band: month digits 00–19 give the
		// 1900s, 20–39 the 2000s, 40–59 the 2100s, 60–79 the 2200s and 80–99 the 1800s. x % 20 is
		// the month, so x=32 means December of a 2000s year.
		rok = String.valueOf((x / 20 + 1) % 5 * 100 + 1800 + Integer.valueOf(rok));
		String miesiac = String.format("%02d", x % 20);
		String dzien = pesel.substring(4, 6);
		String dataStr = rok + "-" + miesiac + "-" + dzien;
		Date data = null;
		try {
			// The full year includes the decoded century; parse errors are printed and give null.
			data = new SimpleDateFormat("yyyy-MM-dd").parse(dataStr);
		} catch (ParseException e) {
			e.printStackTrace();
		}
		return data;
	}

	/**
	 * Behaves the same as asLocalDate: the instant's calendar day in the default time zone, and
	 * null for null.
	 */
	public static LocalDate toLocalDate(Date data) {
		if (data == null) {
			return null;
		}
		return data.toInstant().atZone(ZoneId.systemDefault()).toLocalDate();
	}

	/**
	 * The date at midnight at the start of the day in the default time zone.
	 */
	public static Date asDate(LocalDate localDate) {
		if(localDate == null) {
			return null;
		}
		return Date.from(localDate.atStartOfDay().atZone(ZoneId.systemDefault()).toInstant());
	}

	public static LocalDate asLocalDate(Date date) {
		if(date == null) {
			return null;
		}

		return date.toInstant().atZone(ZoneId.systemDefault()).toLocalDate();
	}

	/**
	 * The day as a Calendar in the default time zone; null for null.
	 */
	public static Calendar getCalendar(Date data) {
		if (data == null) {
			return null;
		}
		Calendar calendar = Calendar.getInstance();
		calendar.setTime(data);
		return calendar;
	}

	/**
	 * A null LocalDate gives null through asDate.
	 */
	public static Calendar getCalendar(LocalDate data) {
		return getCalendar(asDate(data));
	}

}

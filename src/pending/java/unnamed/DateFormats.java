/*
 * Holds one shared DateTimeFormatter, built once in the static initializer and set to the UTC
 * zone.
 */
package unnamed;

import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;

public abstract class DateFormats {
	
	public static final DateTimeFormatter formatter;
	
	static {
		formatter = DateTimeFormatter.ofPattern("").withZone(ZoneOffset.UTC);
	}

}

package com.b4a.manamsoftware.PersianDate;

import android.icu.util.Calendar;
import android.icu.util.ULocale;

import java.util.Locale;

/** Stand-in for an outside Persian date library, on the platform's ICU Persian calendar. */
public class ManamPersianDate {
	/** Today in the Persian (solar hijri) calendar as yyyy/mm/dd. */
	public String getPersianShortDate() {
		Calendar calendar = Calendar.getInstance(new ULocale("fa_IR@calendar=persian"));
		calendar.setTimeInMillis(System.currentTimeMillis());
		return String.format(Locale.US, "%04d/%02d/%02d", calendar.get(Calendar.YEAR),
				calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DAY_OF_MONTH));
	}
}

/*
 * Static helpers shared by several screens. They copy profile JSON into Prefs, derive age and
 * weekday from dd/MM/yyyy strings, and decode downsampled resource bitmaps. They also check
 * connectivity, show date, time and Myanmar-date picker dialogs that write into TextViews, and
 * build a dialog and request objects. The date pickers and weekday helpers share the static sdf
 * formatter and the static year, month and day fields. Each date dialog loads those fields before
 * show() and overwrites them in its callback. The weekday lookups index the arrDayOfWeek resource
 * with Calendar.DAY_OF_WEEK minus one.
 */
package com.bit.mintheinkha.helpers;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.Spannable;
import android.text.SpannableString;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.TextView;
import android.widget.TimePicker;

import com.bit.mintheinkha.R;
import com.bit.mintheinkha.customview.CustomTypefaceSpan;
import com.bit.mintheinkha.di.NetComponent;
import com.bit.mintheinkha.models.LogInObj;
import com.bit.mintheinkha.models.LoginRequest;
import com.bit.mintheinkha.models.MyanmarDOB;
import com.bit.mintheinkha.preferences.Prefs;
import com.bit.mintheinkha.util.Constant;
import com.bit.mintheinkha.util.CustomNumberPicker;
import com.bit.mintheinkha.util.PreferenceSingleton;
import androidx.fragment.app.FragmentActivity;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.Locale;

import okhttp3.OkHttpClient;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;


public class Helpers {
	/**
	 * Pattern used to parse and build every date string in this class; Locale.US keeps the digits
	 * ASCII whatever the device locale.
	 */
	public static SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy", Locale.US);
	/**
	 * 24-hour hour:minute pattern, the same shape the time picker writes by padding both parts to
	 * two digits.
	 */
	public static SimpleDateFormat sdfTime = new SimpleDateFormat("HH:mm", Locale.US);
	/**
	 * Shared between all date dialogs: whatever the last dialog seeded or picked stays here and
	 * becomes the fallback start date of the next one if its own seeding fails.
	 */
	public static int year, month, day;
	/**
	 * Expects an object holding a "profile" array; every entry writes the same Prefs keys, so with
	 * several entries the last wins and an empty array changes nothing. A JSONException partway
	 * stops the loop with the keys already written kept.
	 */
	public static void LoadAndSaveProfileData(Activity activity, String profileJson) {
		try {
			JSONObject jb = new JSONObject(profileJson);
			JSONArray arr = jb.getJSONArray("profile");
			for(int i = 0; i < arr.length(); i ++) {
				JSONObject o = arr.getJSONObject(i);
				// Set per entry before any field is read, so login is flagged even when a later
				// getString throws for a missing key.
				Prefs.getPrefs().edit().putBoolean("islogin", true).apply();
				Prefs.setUserName(o.getString("name"));
				String dob = o.getString("dob");
				Prefs.setDOB(dob);
				String tob = o.getString("tob");
				Prefs.setTOB(tob);
				// Weekday and age are only recomputed when both birth date and birth time are
				// non-empty; otherwise the values stored earlier remain.
				if (dob!=null && !dob.equalsIgnoreCase("")
						&& tob!=null && !tob.equalsIgnoreCase("")) {
					// A null TextView means only the number is wanted and nothing is displayed.
					int dayOfWeek = getDayOfWeekFromDOB(dob, activity.getResources().getStringArray(R.array.arrDayOfWeek), null, sdf);
					int age = getAgeFromDOB(dob);
					Prefs.setDayOfWeek(dayOfWeek);
					Prefs.setAge(age);
				}
				Prefs.setGender(o.getString("gender"));
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
	/**
	 * Returns 1 when dob does not parse. Otherwise it starts from the year difference and adds one
	 * if the current month is past the birth month, or else if the current day of year is past the
	 * birth one; e.g. dob 15/03/1990 checked on 10/06/2024 gives 34, then month index 5 > 2 makes
	 * it 35.
	 */
	public static int getAgeFromDOB(String dob) {
		int age = 1;
		try {
			Calendar dobCal = new GregorianCalendar();
			dobCal.setTime(sdf.parse(dob));
			Calendar currentCal = Calendar.getInstance();
			
			age = currentCal.get(Calendar.YEAR) - dobCal.get(Calendar.YEAR);
			
			if(currentCal.get(Calendar.MONTH)>dobCal.get(Calendar.MONTH))
			{
				age = age+1;
			}
			else if (currentCal.get(Calendar.DAY_OF_YEAR)>dobCal.get(Calendar.DAY_OF_YEAR)) 
			{
				age = age+1;
			}
		} catch (ParseException e) {
			e.printStackTrace();
		}
		return age;
	}
	/**
	 * Uses Calendar's numbering, 1 = Sunday through 7 = Saturday; any other value returns 0, which
	 * is not a valid resource id.
	 */
	public static int getDayImageResourceID(int dayOfWeek) {
		switch (dayOfWeek) {
			case 1:
				return R.drawable.sunday;
			case 2:
				return R.drawable.monday;
			case 3:
				return R.drawable.tuesday;
			case 4:
				return R.drawable.wednesday;
			case 5:
				return R.drawable.thursday;
			case 6:
				return R.drawable.friday;
			case 7:
				return R.drawable.saturday;
			default:
				return 0;
		}
	}
	/**
	 * Parses dob with the formatter passed in and returns Calendar.DAY_OF_WEEK, or 1 if parsing
	 * fails. When a TextView is given it shows arrDayOfWeek[dayOfWeek - 1], so the array needs
	 * seven entries with Sunday at index 0.
	 */
	public static int getDayOfWeekFromDOB(String dob, String[] arrDayOfWeek, TextView txtDayOfWeek, SimpleDateFormat sdf) {
		int  dayOfWeek = 1;
		try {
			Calendar dobCal = new GregorianCalendar();
			dobCal.setTime(sdf.parse(dob));
			dayOfWeek = dobCal.get(Calendar.DAY_OF_WEEK);
		} catch (ParseException e) {
			e.printStackTrace();
		}
		if(txtDayOfWeek != null) {
			txtDayOfWeek.setText(arrDayOfWeek[dayOfWeek - 1]);
		}
		return dayOfWeek;
	}
	
	/**
	 * Forwards to showEnglishBirthday, which writes both the date and its weekday name into txtDob
	 * itself.
	 */
	public static void ShowuserBirthday( Activity activity, Calendar calendar, TextView txtDob, TextView txtDayOfWeek){
			showEnglishBirthday(activity, calendar, txtDob);
	}
	/**
	 * Same lookup as getDayOfWeekFromDOB but always with the shared sdf and no view; 1 on a parse
	 * failure.
	 */
	public static int getDayOfWeekbyDob( String dob){
		int  dayOfWeek = 1;
		try {
		Calendar dobCal = new GregorianCalendar();
			dobCal.setTime(sdf.parse(dob));
			dayOfWeek = dobCal.get(Calendar.DAY_OF_WEEK);
		} catch (ParseException e) {
			e.printStackTrace();
		}
		return dayOfWeek;
	}
	/**
	 * Picked dates are written as dd/MM/yyyy followed by the weekday name from arrDayOfWeek in
	 * parentheses.
	 */
	public static void showEnglishBirthday(Activity activity, Calendar calendar, final TextView txtDOB) {
		try {
			// The calendar argument is overwritten with this fixed start date, so its incoming
			// value never reaches the dialog.
			calendar.setTime(sdf.parse("01/01/1995"));
			year = calendar.get(Calendar.YEAR);
			month = calendar.get(Calendar.MONTH);
			day = calendar.get(Calendar.DAY_OF_MONTH);
		} catch (ParseException e1) {
			e1.printStackTrace();
		}
		new DatePickerDialog(activity, R.style.DatePickerDialogTheme, new DatePickerDialog.OnDateSetListener() {
			@Override
			public void onDateSet(DatePicker picker, int _year, int _month, int _day) {
				year = _year;
				month = _month;
				day = _day;
				
				// DatePicker months are 0-based, hence +1, and single digits get a leading zero to
				// fit sdf; e.g. year 1995, month 2, day 7 becomes 07/03/1995.
				String month_ = "" + (month + 1);
				if (month_.length() <= 1) {
					month_ = "0" + month_;
				}
				String day_ = day + "";
				if (day_.length() <= 1) {
					day_ = "0" + day_;
				}

				String dob = day_ + "/" + month_ + "/" + year;
				
				// The weekday is computed from the bare date string before the suffix is appended.
				dob += " (" + getUserDayOfWeekFromDOB(dob, activity.getResources().getStringArray(R.array.arrDayOfWeek))+ ")";
				txtDOB.setText(dob);
			}
		}, year, month, day).show();
	}
	/**
	 * Same callback as showEnglishBirthday, but the dialog opens on the year, month and day fields
	 * read from the calendar passed in rather than a fixed date.
	 */
	public static void showEnglishBirthdayForBabyNaming(Activity activity, Calendar calendar, final TextView txtDOB) {
		try {
			year = calendar.get(Calendar.YEAR);
			month = calendar.get(Calendar.MONTH);
			day = calendar.get(Calendar.DAY_OF_MONTH);
			String sdfString = day + "/" + month + "/" + year;
			calendar.setTime(sdf.parse(sdfString));
		} catch (ParseException e1) {
			e1.printStackTrace();
		}
		new DatePickerDialog(activity, R.style.DatePickerDialogTheme, new DatePickerDialog.OnDateSetListener() {
			@Override
			public void onDateSet(DatePicker picker, int _year, int _month, int _day) {
				year = _year;
				month = _month;
				day = _day;
				
				String month_ = "" + (month + 1);
				if (month_.length() <= 1) {
					month_ = "0" + month_;
				}
				String day_ = day + "";
				if (day_.length() <= 1) {
					day_ = "0" + day_;
				}

				String dob = day_ + "/" + month_ + "/" + year;
				
				dob += " (" + getUserDayOfWeekFromDOB(dob, activity.getResources().getStringArray(R.array.arrDayOfWeek))+ ")";
				txtDOB.setText(dob);
			}
		}, year, month, day).show();
	}
	/**
	 * Reads only the bounds first, then decodes with a power-of-two inSampleSize. Scale doubles
	 * while both halved sides divided by it stay above 300. E.g. 2000x1600 halves to 1000x800, and
	 * scale goes 1, 2, 4, where 800/4 = 200 stops it, so the bitmap decodes at 500x400. Any
	 * exception returns null.
	 */
	public static Bitmap decodeFile(Resources r, int resId) {
		try {
			// decode image size
			BitmapFactory.Options boundsOptions = new BitmapFactory.Options();
	        boundsOptions.inJustDecodeBounds = true;
	        BitmapFactory.decodeResource(r, resId, boundsOptions);
			int width_tmp = boundsOptions.outWidth, height_tmp = boundsOptions.outHeight;
			int scale = 1;
			// Images with neither side above 300 keep scale 1 and decode at full size.
			if (width_tmp > 300 || height_tmp > 300) {
				int height = boundsOptions.outHeight / 2;
				int width = boundsOptions.outWidth / 2;
				while (height / scale > 300 && width / scale > 300) {
					scale *= 2;
				}
			}
			// decode with inSampleSize
			BitmapFactory.Options decodeOptions = new BitmapFactory.Options();
			decodeOptions.inSampleSize = scale;
			return BitmapFactory.decodeResource(r, resId, decodeOptions);
		} catch (Exception e) {
		}
		return null;
	}
	/**
	 * True only when an active network exists and is connected or connecting; no active network
	 * gives false.
	 */
	public static boolean isOnline(Context context) {
		ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo netInfo = cm.getActiveNetworkInfo();
		if (netInfo != null && netInfo.isConnectedOrConnecting()) {
			return true;
		}
		return false;
	}
	/**
	 * Opens the picker on the date already shown in txtDOB, parsed with the sdf argument. If that
	 * text does not parse, it falls back to whatever the static fields last held. A pick writes
	 * dd/MM/yyyy into txtDOB and then fills txtDayOfWeek from that same text.
	 */
	public static void ShowPopupCalendarAndSetText(final Activity activity, Calendar calendar, final TextView txtDOB,
			final TextView txtDayOfWeek, SimpleDateFormat sdf) {
		try {
			calendar.setTime(sdf.parse(txtDOB.getText().toString()));
			year = calendar.get(Calendar.YEAR);
			month = calendar.get(Calendar.MONTH);
			day = calendar.get(Calendar.DAY_OF_MONTH);
		} catch (ParseException e1) {
			e1.printStackTrace();
		}
		new DatePickerDialog(activity, R.style.DatePickerDialogTheme, new DatePickerDialog.OnDateSetListener() {
			@Override
			public void onDateSet(DatePicker picker, int _year, int _month, int _day) {
				year = _year;
				month = _month;
				day = _day;
				
				String month_ = "" + (month + 1);
				if (month_.length() <= 1) {
					month_ = "0" + month_;
				}
				String day_ = day + "";
				if (day_.length() <= 1) {
					day_ = "0" + day_;
				}
				// Written without a weekday suffix, so the next call can parse txtDOB back as its
				// starting date.
				String dob = (day_ + "/" + month_ + "/" + year);
				txtDOB.setText(dob);
				
				// Helpers.sdf is named explicitly because the method's sdf parameter shadows the
				// field.
				getDayOfWeekFromDOB(txtDOB.getText().toString(), activity.getResources().getStringArray(R.array.arrDayOfWeek), txtDayOfWeek, Helpers.sdf);
			}
		}, year, month, day).show();
	}
	/**
	 * Returns the weekday name of myDob, index 0 if it does not parse. The text of time before its
	 * first ':' must be an integer, or Integer.parseInt throws NumberFormatException out of this
	 * method.
	 */
	public static String getdayOfWeek(String time, String myDob, Context context){
		int day = 1;
		try {
		Calendar dobCal = new GregorianCalendar();
			dobCal.setTime(sdf.parse(myDob));
			day = dobCal.get(Calendar.DAY_OF_WEEK);
		} catch (ParseException e) {
			e.printStackTrace();
		}
		// the hour of the time is parsed but not used
		String[] arr = time.split(":");
		if (arr!=null) {
			Integer.parseInt(arr[0].trim());
		}
		String arrDayOfWeek[] = context.getResources().getStringArray(R.array.arrDayOfWeek);
		return arrDayOfWeek[day-1];
	}
	/**
	 * Weekday name of dob via the shared sdf; a parse failure falls back to index 0 of the array.
	 */
	public static String getUserDayOfWeekFromDOB(String dob, String[] arrDayOfWeek) {
		int  dayOfWeek = 1;
		try {
			Calendar dobCal = new GregorianCalendar();
			dobCal.setTime(sdf.parse(dob));
			dayOfWeek = dobCal.get(Calendar.DAY_OF_WEEK);
		} catch (ParseException e) {
			e.printStackTrace();
		}
		
		return arrDayOfWeek[dayOfWeek - 1];
	}
	/**
	 * Same parse and lookup as getUserDayOfWeekFromDOB.
	 */
	public static String getDayOfWeekFromDate(String dob, String[] arrDayOfWeek) {
		int  dayOfWeek = 1;
		try {
			Calendar dobCal = new GregorianCalendar();
			dobCal.setTime(sdf.parse(dob));
			dayOfWeek = dobCal.get(Calendar.DAY_OF_WEEK);
			
			
		} catch (ParseException e) {
			e.printStackTrace();
		}
	
		return arrDayOfWeek[dayOfWeek - 1];
	}
	/**
	 * Opens a 24-hour time picker seeded from txtTOB's hour:minute text. A text with no second
	 * part, such as "" or "7", fails on arr[1] before any assignment and opens at 00:00. If only
	 * the minute fails to parse, the parsed hour is kept.
	 */
	public static void showPopupForTimePickerAndSetText(final Activity activity, final TextView txtTOB, final TextView txtDOB,
			final TextView txtDayOfWeek) {
		String pTOB = txtTOB.getText().toString();
		String[] arr = pTOB.split(":");
		int pHour = 0, pMinute = 0;
		try {
		if(arr[0].trim() != null && arr[1].trim() != null){
			pHour = Integer.parseInt(arr[0].trim());
			pMinute = Integer.parseInt(arr[1].trim());
		}
		} catch (Exception e) {
			
		}
		new TimePickerDialog(activity, R.style.DatePickerDialogTheme, new TimePickerDialog.OnTimeSetListener() {
			@Override
			public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
				// The hour and minute are each padded to two digits so the text matches sdfTime's
				// HH:mm.
				String hourText = "" + hourOfDay;
				if (hourText.length() <= 1) {
					hourText = "0" + hourText;
				}
				String minuteText = minute + "";
				if (minuteText.length() <= 1) {
					minuteText = "0" + minuteText;
				}
				String timeTOB = hourText + ":" + minuteText;
				txtTOB.setText(timeTOB);
				
				// Refreshes the weekday from txtDOB after a time pick; if txtDOB does not parse
				// with sdf, the entry at index 0 is shown.
				getDayOfWeekFromDOB(txtDOB.getText().toString(), activity.getResources().getStringArray(R.array.arrDayOfWeek), txtDayOfWeek, sdf);
			}
		}, pHour, pMinute, true).show();
	}
	/**
	 * Shows a dialog of four number pickers: year, month labelled from myanmarMonths, day type
	 * labelled from mmDayTypes, and day 1 to 15. OK writes a display text into txtDOB and stores
	 * the numeric picks in Constant.myanmarDOB; Cancel only dismisses.
	 */
	public static void showMyanmarBirthday(final Activity activity, final TextView txtDOB) {
		final Dialog dialog = new Dialog(activity);
		dialog.setContentView(R.layout.myanmar_date_picker);
		
		final CustomNumberPicker yearPicker = dialog.findViewById(R.id.yearPicker);
		final CustomNumberPicker monthPicker = dialog.findViewById(R.id.monthPicker);
		final CustomNumberPicker mmDayTypePicker = dialog.findViewById(R.id.mmDayTypePicker);
		final CustomNumberPicker dayPicker = dialog.findViewById(R.id.dayPicker);
		
		final Button btnCancel = dialog.findViewById(R.id.btn_cancel);
		final Button btnOk = dialog.findViewById(R.id.btn_ok);
		
		btnCancel.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
			}
		});
		
		final String[] months = activity.getResources().getStringArray(R.array.myanmarMonths);
		final String[] type = activity.getResources().getStringArray(R.array.mmDayTypes);
		
		yearPicker.setWrapSelectorWheel(false);
		int currentYear = Calendar.getInstance().get(Calendar.YEAR);
		yearPicker.setMinValue(1262);
		// The upper bound and the start value both move with the current Gregorian year, while the
		// lower bound is fixed.
		yearPicker.setMaxValue(currentYear - 557);
		yearPicker.setValue(currentYear - 662);
		
		monthPicker.setMinValue(1);
		// Values run 1..months.length, so the OK handler indexes months with value - 1.
		monthPicker.setMaxValue(months.length);
		monthPicker.setDisplayedValues(months);
		
		// This picker is 0-based, so its value indexes the type array directly.
		mmDayTypePicker.setMinValue(0);
		mmDayTypePicker.setMaxValue(type.length - 1);
		mmDayTypePicker.setDisplayedValues(type);
		mmDayTypePicker.setWrapSelectorWheel(false);
		
		dayPicker.setMinValue(1);
		dayPicker.setMaxValue(15);
		
		btnOk.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				int year = yearPicker.getValue();
				int month = monthPicker.getValue();
				String mo = months[month - 1];
				int t = mmDayTypePicker.getValue();
				String ty = type[t];
				
				StringBuilder sb = new StringBuilder();
				// The display text is year, a fixed word, month name joined to the day-type label,
				// day number and a closing fixed word, each part separated by a space.
				sb.append(year).append(" ")
				.append("\u1001\u102f\u102f\u108f\u103d\u1005\u1039").append(" ")
				.append(mo)
				.append(ty)
				.append(" ")
				.append(dayPicker.getValue()).append(" ")
				.append("\u101b\u1000\u1039");
				
				txtDOB.setText(sb.toString());
				
				// Argument order is day, type index, 1-based month, year, taken straight from the
				// pickers rather than from the display text.
				Constant.myanmarDOB = new MyanmarDOB(dayPicker.getValue(), mmDayTypePicker.getValue(), monthPicker.getValue(), yearPicker.getValue());
				
				dialog.dismiss();
			}
		});
		dialog.show();
	
	}
	/**
	 * Same dialog, ranges and OK handling as showMyanmarBirthday; only the year the picker starts
	 * on differs.
	 */
	public static void showMyanmarBirthdayForBabyNaming(final Activity activity, final TextView txtDOB) {
		final Dialog dialog = new Dialog(activity);
		dialog.setContentView(R.layout.myanmar_date_picker);
		
		final CustomNumberPicker yearPicker = dialog.findViewById(R.id.yearPicker);
		final CustomNumberPicker monthPicker = dialog.findViewById(R.id.monthPicker);
		final CustomNumberPicker mmDayTypePicker = dialog.findViewById(R.id.mmDayTypePicker);
		final CustomNumberPicker dayPicker = dialog.findViewById(R.id.dayPicker);
		
		final Button btnCancel = dialog.findViewById(R.id.btn_cancel);
		final Button btnOk = dialog.findViewById(R.id.btn_ok);
		
		btnCancel.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
			}
		});
		
		final String[] months = activity.getResources().getStringArray(R.array.myanmarMonths);
		final String[] type = activity.getResources().getStringArray(R.array.mmDayTypes);
		
		yearPicker.setWrapSelectorWheel(false);
		int currentYear = Calendar.getInstance().get(Calendar.YEAR);
		yearPicker.setMinValue(1262);
		yearPicker.setMaxValue(currentYear - 557);
		yearPicker.setValue(currentYear - 638);
		
		monthPicker.setMinValue(1);
		monthPicker.setMaxValue(months.length);
		monthPicker.setDisplayedValues(months);
		
		mmDayTypePicker.setMinValue(0);
		mmDayTypePicker.setMaxValue(type.length - 1);
		mmDayTypePicker.setDisplayedValues(type);
		mmDayTypePicker.setWrapSelectorWheel(false);
		
		dayPicker.setMinValue(1);
		dayPicker.setMaxValue(15);
		
		btnOk.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				int year = yearPicker.getValue();
				int month = monthPicker.getValue();
				String mo = months[month - 1];
				int t = mmDayTypePicker.getValue();
				String ty = type[t];
				
				StringBuilder sb = new StringBuilder();
				sb.append(year).append(" ")
				.append("\u1001\u102f\u102f\u108f\u103d\u1005\u1039").append(" ")
				.append(mo)
				.append(ty)
				.append(" ")
				.append(dayPicker.getValue()).append(" ")
				.append("\u101b\u1000\u1039");
				
				txtDOB.setText(sb.toString());
				
				Constant.myanmarDOB = new MyanmarDOB(dayPicker.getValue(), mmDayTypePicker.getValue(), monthPicker.getValue(), yearPicker.getValue());
				
				dialog.dismiss();
			}
		});
		dialog.show();
	
	}
	/**
	 * Loads the bundled font asset on every call and applies it to the menu item's current title.
	 */
	public static void applyFontToMenuItem(MenuItem mi, Activity activity) {
		Typeface font = Typeface.createFromAsset(activity.getAssets(), "fonts/Zawgyi-One.ttf");
		SpannableString mNewTitle = new SpannableString(mi.getTitle());
		// A span from 0 to the full length with inclusive flags covers the entire title.
		mNewTitle.setSpan(new CustomTypefaceSpan("", font), 0, mNewTitle.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
		mi.setTitle(mNewTitle);
	}
	/**
	 * The network side of the endpoint components: a plain client.
	 */
	public static NetComponent getNetComponent() {
		// The lambda builds a new client each time it is invoked; nothing is cached between calls.
		return () -> new OkHttpClient();
	}

	/**
	 * The registration request of the profile setup: the signed-in user's ids and the chosen
	 * date, time of birth and gender.
	 */
	public static LoginRequest registerRequest(FragmentActivity activity) {
		// Date, time of birth and gender come from Prefs, so they must be saved, e.g. by
		// LoadAndSaveProfileData, before this is called for the request to carry them.
		LoginRequest request = new LoginRequest(activity, Prefs.getDOB(), Prefs.getTOB(), Prefs.getGender());
		// The ids, name and email are only added when a saved login object exists under
		// "fbloginobj"; otherwise the request holds just the Prefs values.
		LogInObj logInObj = PreferenceSingleton.newInstance(activity).getObject("fbloginobj", LogInObj.class);
		if (logInObj != null) {
			request.setFbid(logInObj.getFbid());
			request.setGplusId(logInObj.getGplus());
			request.setName(logInObj.getFbusername());
			request.setEmail(logInObj.getEmail());
		}
		return request;
	}

	/**
	 * The ask dialog with its cards (question, good day, baby and business naming); the caller
	 * routes the clicks and shows it.
	 */
	public static Dialog showAskDialog(Context context) {
		Dialog askDialog = new Dialog(context);
		// Android requires requestWindowFeature before setContentView, so this order cannot be
		// swapped.
		askDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		askDialog.setContentView(R.layout.dialog_ask_baydin);
		// Applied after the content is set so the dialog spans the screen width while its height
		// wraps the layout.
		askDialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
		askDialog.setCancelable(true);
		askDialog.setCanceledOnTouchOutside(true);
		return askDialog;
	}
}

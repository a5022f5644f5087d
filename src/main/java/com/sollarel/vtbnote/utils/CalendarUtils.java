/*
 * Writes countdown events through the CalendarContract provider. addCalendarEvent checks
 * WRITE_CALENDAR, gets a calendar id from calendarId (which creates a local calendar when the
 * query finds none) and inserts the event in the device's default time zone. deleteCalendarEvent
 * does not look at the calendar id: it removes every event in any calendar whose title,
 * description, start and end equal the given ones, so a caller must pass the very values used when
 * adding.
 */
package com.sollarel.vtbnote.utils;

import android.Manifest;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.provider.CalendarContract.Calendars;
import android.provider.CalendarContract.Events;
import android.provider.CalendarContract;

import androidx.core.content.ContextCompat;

import java.util.TimeZone;

/**
 * Countdown events in the device's calendar. Without calendar permission both calls do nothing.
 */
public class CalendarUtils {
    /**
     * Serves as the account name, owner, calendar name and display name of the calendar that
     * calendarId creates.
     */
    private static final String ACCOUNT = "vtbnote";

    public static void addCalendarEvent(Context context, String title, String desc, long date, long endTime) {
        if (!granted(context)) {
            return;
        }
        long calendarId = calendarId(context.getContentResolver());
        // calendarId returns -1 when the provider refused to create a calendar, and nothing is
        // inserted then.
        if (calendarId < 0) {
            return;
        }
        ContentValues values = new ContentValues();
        values.put(Events.CALENDAR_ID, calendarId);
        values.put(Events.TITLE, title);
        values.put(Events.DESCRIPTION, desc);
        values.put(Events.DTSTART, date);
        values.put(Events.DTEND, endTime);
        // The provider requires a time zone for events that have a start time.
        values.put(Events.EVENT_TIMEZONE, TimeZone.getDefault().getID());
        context.getContentResolver().insert(Events.CONTENT_URI, values);
    }

    /**
     * Deletes the events that match all four fields.
     */
    public static void deleteCalendarEvent(Context context, String title, String desc, long date, long endTime) {
        if (!granted(context)) {
            return;
        }
        // Start and end are compared as the decimal text of their milliseconds, so an event
        // matches only when both times are exactly equal.
        context.getContentResolver().delete(Events.CONTENT_URI,
                Events.TITLE + " = ? AND " + Events.DESCRIPTION + " = ? AND " + Events.DTSTART + " = ? AND " + Events.DTEND + " = ?",
                new String[]{title, desc, String.valueOf(date), String.valueOf(endTime)});
    }

    private static boolean granted(Context context) {
        return ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_CALENDAR) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * The first calendar on the device; when there is none, a local one is made for the app.
     */
    private static long calendarId(ContentResolver resolver) {
        try (Cursor cursor = resolver.query(Calendars.CONTENT_URI, new String[]{Calendars._ID}, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                // Column 0 is _ID, the only column projected.
                return cursor.getLong(0);
            }
        }
        ContentValues values = new ContentValues();
        values.put(Calendars.ACCOUNT_NAME, ACCOUNT);
        values.put(Calendars.ACCOUNT_TYPE, CalendarContract.ACCOUNT_TYPE_LOCAL);
        values.put(Calendars.NAME, ACCOUNT);
        values.put(Calendars.CALENDAR_DISPLAY_NAME, ACCOUNT);
        values.put(Calendars.CALENDAR_ACCESS_LEVEL, Calendars.CAL_ACCESS_OWNER);
        values.put(Calendars.OWNER_ACCOUNT, ACCOUNT);
        values.put(Calendars.VISIBLE, 1);
        values.put(Calendars.SYNC_EVENTS, 1);
        // Only a sync adapter may create a calendar, so the URI marks the caller as one and names
        // the local account.
        Uri uri = Calendars.CONTENT_URI.buildUpon()
                .appendQueryParameter(CalendarContract.CALLER_IS_SYNCADAPTER, "true")
                .appendQueryParameter(Calendars.ACCOUNT_NAME, ACCOUNT)
                .appendQueryParameter(Calendars.ACCOUNT_TYPE, CalendarContract.ACCOUNT_TYPE_LOCAL)
                .build();
        Uri created = resolver.insert(uri, values);
        // The new row's id is the last path segment of the returned URI.
        return created == null ? -1 : ContentUris.parseId(created);
    }
}

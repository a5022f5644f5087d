/*
 * Drives the notes screens under Robolectric and checks what each one shows and what
 * NoteTimeDaoUtil holds afterwards. Each test seeds entries through save, launches MainActivity,
 * NoteAddActivity or NoteDetailsActivity, and clicks views. The helpers call idle after every
 * click or launch so that work posted to the main thread has run before an assertion. waitFor also
 * sleeps in real time, for results that come from other threads or timers. Entries are grouped by
 * their type string: countdown, memorandum and takenotes go to the first, second and third list
 * and header.
 */
package com.sollarel.vtbnote;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.provider.CalendarContract;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.sollarel.vtbnote.entitys.NoteTimeEntity;
import com.sollarel.vtbnote.greendao.daoUtils.NoteTimeDaoUtil;
import com.sollarel.vtbnote.ui.mime.add.NoteAddActivity;
import com.sollarel.vtbnote.ui.mime.details.NoteDetailsActivity;
import com.sollarel.vtbnote.ui.mime.main.MainActivity;
import com.sollarel.vtbnote.utils.CalendarUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.BaseCursor;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Calendar;
import java.util.List;
import java.util.function.BooleanSupplier;

/**
 * The notes home page, its countdown rows, adding, details and edit, and delete.
 */
@RunWith(RobolectricTestRunner.class)
public class NotesScreensTest {
    /**
     * Durations in milliseconds, used to put countdown targets at a set distance from now, for
     * example DAY + HOUR + MINUTE + 40 s.
     */
    private static final long MINUTE = 60_000, HOUR = 60 * MINUTE, DAY = 24 * HOUR;
    /**
     * LISTS and HEADERS share their indexes: 0 is countdown, 1 is memorandum and 2 is takenotes,
     * the same order as selector positions 2 to 4.
     */
    private static final int[] LISTS = {R.id.recycler_one, R.id.recycler_two, R.id.recycler_three};
    private static final int[] HEADERS = {R.id.tv_one, R.id.tv_two, R.id.tv_three};
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Built on the application the activities run in, so entries saved here are the ones the
     * screens load, and entries the screens write can be read back.
     */
    private final NoteTimeDaoUtil dao = new NoteTimeDaoUtil(app);

    /**
     * The end time always equals the date, and the description is always "内容"; the delete test
     * expects exactly these values in the calendar delete's selection. unit sets how a countdown
     * row reads: 0 full days to seconds, 1 seconds, 2 minutes, 3 hours, 4 days.
     */
    private NoteTimeEntity save(String type, String title, long date, int unit) {
        NoteTimeEntity entity = new NoteTimeEntity();
        entity.setType(type);
        entity.setTitle(title);
        entity.setDesc("内容");
        entity.setDate(date);
        entity.setEndTime(date);
        entity.setUnit(unit);
        dao.insertNoteTime(entity);
        return entity;
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lets the list's background hop and the timer's ticks reach the screen. */
    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        // Polls at most 100 times, 50 ms apart, which is about 5 s of real time. The idle after
        // each sleep delivers anything other threads posted meanwhile. The final assert fails the
        // test if the condition never held.
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            idle();
        }
        assertTrue(done.getAsBoolean());
    }

    private static ActivityController<MainActivity> home() {
        // setup() creates, starts and resumes the activity, and the idle then runs whatever it
        // posted while starting.
        ActivityController<MainActivity> home = Robolectric.buildActivity(MainActivity.class).setup();
        idle();
        return home;
    }

    private static RecyclerView list(Activity activity, int id) {
        return activity.findViewById(id);
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    private static boolean shown(Activity activity, int id) {
        return activity.findViewById(id).getVisibility() == View.VISIBLE;
    }

    private void select(Activity home, int position) {
        home.findViewById(R.id.tv_home_select).performClick();
        ((ViewGroup) shadowOf(app).getLatestPopupWindow().getContentView()).getChildAt(position - 1).performClick();
        idle();
    }

    private static View page(FragmentActivity add, int position) {
        // FragmentPagerAdapter tags each fragment it adds as "android:switcher:<pager
        // id>:<position>", so position 0, 1 and 2 give the countdown, memo and notebook pages. The
        // call throws if that page has not been created.
        return add.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.add_page + ":" + position).getView();
    }

    /** Picks a date, then a time, in the dialogs that the tap opened. */
    private static void pickTime(int year, int month, int day, int hour, int minute) {
        // The time dialog is read only after the date dialog has been confirmed and the looper
        // idled, because getLatestDialog must then return the newer dialog.
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        date.updateDate(year, month, day);
        date.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        TimePickerDialog time = (TimePickerDialog) ShadowDialog.getLatestDialog();
        time.updateTime(hour, minute);
        time.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
    }

    /**
     * clear() zeroes the seconds and milliseconds, and month counts from 0, so (2030, 0, 2, 9, 30)
     * is 09:30 on the second day of month 0 in the default zone. The expected values therefore
     * match only if the screens also store whole minutes.
     */
    private static long millis(int year, int month, int day, int hour, int minute) {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(year, month, day, hour, minute);
        return calendar.getTimeInMillis();
    }

    @Test
    public void homeListsEachTypeUnderItsHeaderAndTheSelectorFilters() throws Exception {
        // An empty database shows the empty-state block ll_warn.
        assertTrue(shown(home().get(), R.id.ll_warn));
        save("countdown", "倒计时一", System.currentTimeMillis() + DAY, 4);
        save("memorandum", "备忘一", 0, 0);
        save("takenotes", "笔记一", 0, 0);
        MainActivity home = home().get();
        // The rows arrive after a background step, so the test waits for the first list before
        // counting all three.
        waitFor(() -> list(home, R.id.recycler_one).getChildCount() == 1);
        for (int i = 0; i < 3; i++) {
            assertEquals(1, list(home, LISTS[i]).getChildCount());
            assertTrue(shown(home, HEADERS[i]));
        }
        assertFalse(shown(home, R.id.ll_warn));

        String[] names = {"倒计时", "备忘录", "笔记本"};
        for (int position = 2; position <= 4; position++) {
            select(home, position);
            // chosen indexes names, LISTS and HEADERS. Position 3 gives chosen 1: the selector
            // reads "备忘录", and only recycler_two holds a row and only tv_two is visible.
            int chosen = position - 2;
            // With the countdown filter, the first list must keep its one row; with any other
            // filter it must empty.
            waitFor(() -> list(home, R.id.recycler_one).getChildCount() == (chosen == 0 ? 1 : 0));
            assertEquals(names[chosen], ((TextView) home.findViewById(R.id.tv_home_select)).getText().toString());
            for (int i = 0; i < 3; i++) {
                assertEquals(i == chosen ? 1 : 0, list(home, LISTS[i]).getChildCount());
                assertEquals(i == chosen, shown(home, HEADERS[i]));
            }
        }
    }

    @Test
    public void headersAndEmptyStateFollowTheFilter() throws Exception {
        save("memorandum", "备忘一", 0, 0);
        MainActivity home = home().get();
        // Without a filter, a header is shown only for a type that has entries.
        assertFalse(shown(home, R.id.tv_one));
        assertTrue(shown(home, R.id.tv_two));
        assertFalse(shown(home, R.id.tv_three));
        assertFalse(shown(home, R.id.ll_warn));
        // The countdown filter shows tv_one even though its list is empty, shows the empty-state
        // block beside it, and clears the memo list.
        select(home, 2);
        assertTrue(shown(home, R.id.tv_one));
        assertTrue(shown(home, R.id.ll_warn));
        assertEquals(0, list(home, R.id.recycler_two).getChildCount());
    }

    @Test
    public void countdownRowsTickInTheirUnitOrShowExpired() throws Exception {
        long now = System.currentTimeMillis();
        // Each target sits partway into its unit, so the display holds while the test runs. 150
        // 000 ms is 2.5 minutes and reads "2分" until 30 s pass; 2.5 hours reads "2时"; 3.5 days
        // reads "3天". In the unit-0 row only the seconds are left free, because they drift. The
        // last entry is already past and reads "已过期".
        save("countdown", "全部", now + DAY + HOUR + MINUTE + 40_000, 0);
        save("countdown", "秒", now + 2 * MINUTE, 1);
        save("countdown", "分", now + 150_000, 2);
        save("countdown", "时", now + 5 * HOUR / 2, 3);
        save("countdown", "天", now + 7 * DAY / 2, 4);
        save("countdown", "过去", now - 1000, 0);
        RecyclerView rows = list(home().get(), R.id.recycler_one);
        // Row 0's time text starts empty and is filled in by the timer, so the test also waits for
        // that text.
        waitFor(() -> rows.getChildCount() == 6 && !text(rows.getChildAt(0), R.id.tv_time).isEmpty());
        String[] expected = {"1天1时1分\\d+秒", "\\d+秒", "2分", "2时", "3天", "已过期"};
        for (int i = 0; i < 6; i++) {
            String last = text(rows.getChildAt(i), R.id.tv_time);
            assertTrue(last, last.matches(expected[i]));
        }
        // Unit 1 shows the whole remainder in seconds rather than modulo 60, so a target 2 minutes
        // ahead reads between 61 and 120.
        int seconds = Integer.parseInt(text(rows.getChildAt(1), R.id.tv_time).replace("秒", ""));
        assertTrue(seconds > 60 && seconds <= 120);
        // Once the value changes it must be exactly one lower, so each tick counts down by one
        // second.
        waitFor(() -> !text(rows.getChildAt(1), R.id.tv_time).equals(seconds + "秒"));
        assertEquals((seconds - 1) + "秒", text(rows.getChildAt(1), R.id.tv_time));
    }

    @Test
    public void addCountdownSavesItWithItsCalendarEvent() {
        NoteAddActivity add = Robolectric.buildActivity(NoteAddActivity.class).setup().get();
        idle();
        // Opening the add screen asks for both calendar permissions together.
        assertArrayEquals(new String[]{Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR},
                shadowOf(add).getLastRequestedPermission().requestedPermissions);
        // Before the permissions are granted, addCalendarEvent records no insert.
        CalendarUtils.addCalendarEvent(app, "无权限", "", 0, 0);
        assertTrue(shadowOf(app.getContentResolver()).getInsertStatements().isEmpty());
        shadowOf(app).grantPermissions(Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR);
        // The device's calendar, as its provider answers the query for calendars.
        shadowOf(app.getContentResolver()).setCursor(CalendarContract.Calendars.CONTENT_URI, new BaseCursor() {
            @Override
            public boolean moveToFirst() {
                return true;
            }

            @Override
            public long getLong(int column) {
                return 7L;
            }

            @Override
            public void close() {
            }
        });
        // Page 0 is the countdown form.
        View page = page(add, 0);
        ((EditText) page.findViewById(R.id.et_title)).setText("考试");
        page.findViewById(R.id.tv_time).performClick();
        pickTime(2030, 0, 2, 9, 30);
        page.findViewById(R.id.tv_unit).performClick();
        // Item 4 of the unit list is saved as unit 4, so the list index and the unit value are the
        // same.
        shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).clickOnItem(4);
        add.findViewById(R.id.iv_submit).performClick();

        List<NoteTimeEntity> saved = dao.getAllNoteTime("countdown");
        assertEquals(1, saved.size());
        assertEquals("考试", saved.get(0).getTitle());
        assertEquals(4, saved.get(0).getUnit());
        assertEquals(millis(2030, 0, 2, 9, 30), saved.get(0).getDate());
        assertTrue(add.isFinishing());
        ShadowContentResolver.InsertStatement event = shadowOf(app.getContentResolver()).getInsertStatements().stream()
                .filter(s -> s.getUri().equals(CalendarContract.Events.CONTENT_URI)).findFirst().get();
        assertEquals("考试", event.getContentValues().getAsString(CalendarContract.Events.TITLE));
        assertEquals(millis(2030, 0, 2, 9, 30), (long) event.getContentValues().getAsLong(CalendarContract.Events.DTSTART));
        assertEquals(7L, (long) event.getContentValues().getAsLong(CalendarContract.Events.CALENDAR_ID));
    }

    @Test
    public void addMemoAndNotebookEntryOnTheirPagesAndRefuseAnEmptyTitle() {
        NoteAddActivity memo = Robolectric.buildActivity(NoteAddActivity.class).setup().get();
        idle();
        // rb_two switches to the memo page. Submitting with an empty title shows a toast and keeps
        // the screen open.
        memo.findViewById(R.id.rb_two).performClick();
        memo.findViewById(R.id.iv_submit).performClick();
        assertEquals("请先输入标题", ShadowToast.getTextOfLatestToast());
        assertFalse(memo.isFinishing());
        ((EditText) page(memo, 1).findViewById(R.id.et_title)).setText("买菜");
        memo.findViewById(R.id.iv_submit).performClick();
        assertTrue(memo.isFinishing());

        NoteAddActivity notebook = Robolectric.buildActivity(NoteAddActivity.class).setup().get();
        idle();
        notebook.findViewById(R.id.rb_three).performClick();
        // On the notebook page the time-setting view becomes visible, and its picked time is
        // stored as the entry's date.
        assertTrue(shown(notebook, R.id.tv_set_time));
        ((EditText) page(notebook, 2).findViewById(R.id.et_title)).setText("日记");
        notebook.findViewById(R.id.tv_set_time).performClick();
        pickTime(2031, 5, 6, 20, 15);
        notebook.findViewById(R.id.iv_submit).performClick();

        assertEquals("买菜", dao.getAllNoteTime("memorandum").get(0).getTitle());
        NoteTimeEntity entry = dao.getAllNoteTime("takenotes").get(0);
        assertEquals("日记", entry.getTitle());
        assertEquals(millis(2031, 5, 6, 20, 15), entry.getDate());
        MainActivity home = home().get();
        // A fresh home screen shows each new entry in its type's list.
        assertEquals("买菜", text(list(home, R.id.recycler_two).getChildAt(0), R.id.tv_title));
        assertEquals("日记", text(list(home, R.id.recycler_three).getChildAt(0), R.id.tv_title));
    }

    @Test
    public void editFromDetailsReplacesTheRowAndClosesDetails() {
        save("memorandum", "旧标题", 0, 0);
        ActivityController<MainActivity> home = home();
        list(home.get(), R.id.recycler_two).getChildAt(0).performClick();
        // Robolectric records the started intent without starting the activity, so the details
        // screen is built from that intent.
        Intent open = shadowOf(home.get()).getNextStartedActivity();
        assertEquals(NoteDetailsActivity.class.getName(), open.getComponent().getClassName());
        NoteDetailsActivity details = Robolectric.buildActivity(NoteDetailsActivity.class, open).setup().get();
        assertEquals("旧标题", ((TextView) details.findViewById(R.id.tv_title)).getText().toString());

        details.findViewById(R.id.tv_edit).performClick();
        // Edit opens the add screen for a result. Its intent makes the add screen check rb_two and
        // fill in the old title.
        Intent edit = shadowOf(details).getNextStartedActivityForResult().intent;
        NoteAddActivity add = Robolectric.buildActivity(NoteAddActivity.class, edit).setup().get();
        idle();
        assertTrue(((RadioButton) add.findViewById(R.id.rb_two)).isChecked());
        EditText title = page(add, 1).findViewById(R.id.et_title);
        assertEquals("旧标题", title.getText().toString());
        title.setText("新标题");
        add.findViewById(R.id.iv_submit).performClick();
        // A saved edit answers with result code 1 and "refresh" set to "ok".
        assertEquals(1, shadowOf(add).getResultCode());
        assertEquals("ok", shadowOf(add).getResultIntent().getStringExtra("refresh"));
        List<NoteTimeEntity> memos = dao.getAllNoteTime("memorandum");
        // Still one memo, so the edit replaced the entry rather than adding a second one.
        assertEquals(1, memos.size());
        assertEquals("新标题", memos.get(0).getTitle());

        // Handing that result back to the details screen makes it finish.
        shadowOf(details).receiveResult(edit, 1, shadowOf(add).getResultIntent());
        assertTrue(details.isFinishing());
        // Pausing and resuming home makes it show the new title, which the assertion below depends
        // on.
        home.pause().resume();
        idle();
        assertEquals("新标题", text(list(home.get(), R.id.recycler_two).getChildAt(0), R.id.tv_title));
    }

    @Test
    public void deleteAsksFirstThenRemovesTheRowAndItsCalendarEvent() throws Exception {
        // Only the write permission is granted, and that is enough for the calendar delete to be
        // recorded.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_CALENDAR);
        NoteTimeEntity note = save("countdown", "会议", System.currentTimeMillis() + DAY, 0);
        MainActivity home = home().get();
        RecyclerView rows = list(home, R.id.recycler_one);
        waitFor(() -> rows.getChildCount() == 1);
        rows.getChildAt(0).performLongClick();
        // A long click asks for confirmation, and cancelling leaves the entry saved.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_cancel).performClick();
        assertEquals(1, dao.getAllNoteTime("countdown").size());

        rows.getChildAt(0).performLongClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_confirm).performClick();
        assertEquals(0, dao.getAllNoteTime("countdown").size());
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        ShadowContentResolver.DeleteStatement delete = shadowOf(app.getContentResolver()).getDeleteStatements().get(0);
        assertEquals(CalendarContract.Events.CONTENT_URI, delete.getUri());
        // The event is selected by title, description, start and end, which are the values save
        // stored.
        assertArrayEquals(new String[]{"会议", "内容", String.valueOf(note.getDate()), String.valueOf(note.getEndTime())},
                delete.getSelectionArgs());
        // The row leaves the list, and the empty state appears, only after a later update, so the
        // test waits for both.
        waitFor(() -> rows.getChildCount() == 0 && shown(home, R.id.ll_warn));
    }
}

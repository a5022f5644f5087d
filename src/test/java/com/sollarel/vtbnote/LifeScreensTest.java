/*
 * Drives the life feature end to end under Robolectric: the life page in MainActivity,
 * LifeAddActivity with its date, span and unit dialogs and its head-picture cropper,
 * LifeDetailsActivity, and long-press deletion, then the VTBTimeUtils edge cases the screens rely
 * on. Entries are seeded and read back through LifeDaoUtil. life places each entry's end daysLeft
 * days plus 12 hours ahead, so day counts do not flip while a test runs. Each test starts on an
 * empty store, which the empty-state and refusal checks depend on.
 */
package com.sollarel.vtbnote;

import static android.Manifest.permission.READ_MEDIA_IMAGES;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Robolectric.buildActivity;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import androidx.recyclerview.widget.RecyclerView;

import com.sollarel.vtbnote.entitys.LifeEntity;
import com.sollarel.vtbnote.greendao.daoUtils.LifeDaoUtil;
import com.sollarel.vtbnote.ui.mime.addLife.LifeAddActivity;
import com.sollarel.vtbnote.ui.mime.addLife.LifeDetailsActivity;
import com.sollarel.vtbnote.ui.mime.main.MainActivity;
import com.sollarel.vtbnote.ui.mime.main.fra.TwoMainFragment;
import com.sollarel.vtbnote.utils.VTBTimeUtils;
import com.theartofdev.edmodo.cropper.CropImage;
import com.theartofdev.edmodo.cropper.CropImageActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.StringJoiner;

/** The life page, adding, the head picture, details and edit, and delete, then the branches they rest on. */
@RunWith(RobolectricTestRunner.class)
public class LifeScreensTest {
    /**
     * Made per test instance, against that test's application.
     */
    private final LifeDaoUtil dao = new LifeDaoUtil(RuntimeEnvironment.getApplication());

    @Test
    public void lifePageListsEntriesOrEmptyState() {
        ActivityController<MainActivity> main = buildActivity(MainActivity.class).setup();
        // Switch to the life tab and let posted work run before reading the page.
        click(main.get(), R.id.rb_life);
        idle();
        View page = lifePage(main.get());
        // With no entries the warning block shows.
        assertEquals(View.VISIBLE, page.findViewById(R.id.ll_warn).getVisibility());
        life("甲", 400, 0);
        life("乙", 400, 0);
        // The page is expected to reload its list on resume, so pausing and resuming picks up the
        // two new rows.
        main.pause().resume();
        idle();
        RecyclerView rows = page.findViewById(R.id.recycler_one);
        assertEquals(View.GONE, page.findViewById(R.id.ll_warn).getVisibility());
        assertEquals(2, rows.getChildCount());
        // Rows keep insertion order, so the second row is "乙".
        assertEquals("乙", ((TextView) rows.getChildAt(1).findViewById(R.id.tv_name)).getText().toString());
    }

    @Test
    public void addEntryThroughItsDialogsOrRefuseIt() {
        LifeAddActivity add = buildActivity(LifeAddActivity.class).setup().get();
        // Submitting with no name is refused with one toast, and with a name but no span with
        // another; nothing is saved either time.
        click(add, R.id.iv_submit);
        assertEquals("请先输入姓名", ShadowToast.getTextOfLatestToast());
        ((EditText) add.findViewById(R.id.et_name)).setText("小明");
        click(add, R.id.iv_submit);
        assertEquals("请先输入预计生命时限", ShadowToast.getTextOfLatestToast());
        assertTrue(dao.getAllLife().isEmpty());
        click(add, R.id.rl_date);
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePickerDialog months are 0-based, so 4 is May, shown as 1990.05.20.
        date.updateDate(1990, 4, 20);
        date.getButton(Dialog.BUTTON_POSITIVE).performClick();
        click(add, R.id.rl_estimate);
        AlertDialog picker = (AlertDialog) ShadowDialog.getLatestDialog();
        // The span dialog's view is the NumberPickerDialog row, with the year picker first and the
        // month picker second.
        LinearLayout yearMonth = (LinearLayout) shadowOf(picker).getView();
        ((NumberPicker) yearMonth.getChildAt(0)).setValue(80);
        ((NumberPicker) yearMonth.getChildAt(1)).setValue(6);
        picker.getButton(Dialog.BUTTON_POSITIVE).performClick();
        click(add, R.id.rl_company);
        // The third row of the unit list, shown as "月" and stored as unit 2.
        shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).clickOnItem(2);
        idle();
        assertEquals("1990.05.20|80年6月|月", texts(add, R.id.tv_date, R.id.tv_estimate, R.id.tv_company));
        click(add, R.id.iv_submit);
        LifeEntity e = dao.getAllLife().get(0);
        // %tF prints the birthday as year-month-day with dashes.
        assertEquals("小明 80 6 2 1990-05-20", e.getName() + " " + e.getEstimateYear() + " "
                + e.getEstimateMonth() + " " + e.getUnit() + " " + String.format("%tF", e.getBirthday()));
        // A saved entry ends the screen with result code 1.
        assertEquals(1, shadowOf(add).getResultCode());
        assertTrue(add.isFinishing());
    }

    @Test
    public void headPictureThroughPermissionAndCropper() throws Exception {
        // The extra "lifeE" opens the screen on an existing entry.
        LifeAddActivity add = buildActivity(LifeAddActivity.class,
                new Intent().putExtra("lifeE", life("小红", 400, 0))).setup().get();
        ShadowActivity screen = shadowOf(add);
        click(add, R.id.iv_head);
        // Without the grant, the first tap only asks for READ_MEDIA_IMAGES; Robolectric records
        // that request as a started activity, and nothing else is started.
        assertEquals(READ_MEDIA_IMAGES, screen.getLastRequestedPermission().requestedPermissions[0]);
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, screen.getNextStartedActivity().getAction());
        assertNull(screen.getNextStartedActivity());
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(READ_MEDIA_IMAGES);
        click(add, R.id.iv_head);
        // Once permission is granted, the cropper is started for result.
        IntentForResult crop = screen.getNextStartedActivityForResult();
        assertEquals(CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE, crop.requestCode);
        // A blank 200x120 PNG is the picked picture.
        File png = File.createTempFile("photo", ".png");
        try (OutputStream out = new FileOutputStream(png)) {
            Bitmap.createBitmap(200, 120, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        ShadowActivity cropper = pick(crop.intent, png);
        assertEquals(Activity.RESULT_OK, cropper.getResultCode());
        Bitmap square = BitmapFactory.decodeFile(cropper.getResultIntent().getData().getPath());
        // The cropped result is a square on the shorter side: 200x120 gives 120x120.
        assertEquals("120x120", square.getWidth() + "x" + square.getHeight());
        // Handing the crop back shows the head as a RoundedBitmapDrawable.
        screen.receiveResult(crop.intent, Activity.RESULT_OK, cropper.getResultIntent());
        assertTrue(((ImageView) add.findViewById(R.id.iv_head)).getDrawable() instanceof RoundedBitmapDrawable);
        click(add, R.id.iv_submit);
        // On submit, the head is written as a file in the app's external pictures folder and its
        // path is saved.
        File head = new File(dao.getAllLife().get(0).getHeadPath());
        assertTrue(head.isFile());
        assertEquals(add.getExternalFilesDir(Environment.DIRECTORY_PICTURES), head.getParentFile());

        // A file that does not exist makes the cropper finish with its error code; the error
        // message names the file, and the add screen toasts it unchanged.
        ShadowActivity broken = pick(crop.intent, new File(png.getPath() + ".gone"));
        assertEquals(CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE, broken.getResultCode());
        screen.receiveResult(crop.intent, broken.getResultCode(), broken.getResultIntent());
        String message = CropImage.getActivityResult(broken.getResultIntent()).getError().getMessage();
        assertTrue(message.contains(".gone"));
        assertEquals(message, ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void detailsShowEntryAndEditReplacesItThenCloses() {
        LifeEntity entry = life("老王", 400, 3);
        Activity details = details(entry);
        // Unit 3 shows the time left in years, so 400 days is 1年. Age is whole years since a birth
        // 80 years minus 400 days and 12 hours ago, which gives 78岁.
        assertEquals("老王|1年|" + String.format("%tF", entry.getBirthday()) + "|78岁|80年",
                texts(details, R.id.tv_name, R.id.tv_time, R.id.tv_birthday, R.id.tv_age, R.id.tv_estimate));
        click(details, R.id.tv_edit);
        // Edit starts LifeAddActivity for result with the entry, and the add screen is then built
        // from that same intent.
        IntentForResult edit = shadowOf(details).getNextStartedActivityForResult();
        LifeAddActivity add = buildActivity(LifeAddActivity.class, edit.intent).setup().get();
        EditText name = add.findViewById(R.id.et_name);
        assertEquals("老王", name.getText().toString());
        name.setText("老李");
        click(add, R.id.iv_submit);
        List<LifeEntity> all = dao.getAllLife();
        assertEquals(1, all.size());
        // Editing replaces the entry under the same id rather than adding one.
        assertEquals(entry.getId() + " 老李", all.get(0).getId() + " " + all.get(0).getName());
        // Returning the edit's result closes the details screen.
        shadowOf(details).receiveResult(edit.intent, shadowOf(add).getResultCode(), shadowOf(add).getResultIntent());
        assertTrue(details.isFinishing());
    }

    @Test
    public void longPressAsksThenDeletes() {
        life("阿强", 400, 0);
        MainActivity main = buildActivity(MainActivity.class).setup().get();
        click(main, R.id.rb_life);
        idle();
        View page = lifePage(main);
        RecyclerView rows = page.findViewById(R.id.recycler_one);
        // A long press opens the confirm dialog. Cancel keeps the entry; confirm removes it from
        // store and list, shows the warning again and shows a toast.
        rows.getChildAt(0).performLongClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_cancel).performClick();
        assertEquals(1, dao.getAllLife().size());
        rows.getChildAt(0).performLongClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_confirm).performClick();
        assertTrue(dao.getAllLife().isEmpty());
        assertEquals(0, rows.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, page.findViewById(R.id.ll_warn).getVisibility());
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
    }

    /** Unit 3 (年) is checked by detailsShowEntryAndEditReplacesItThenCloses. */
    @Test
    public void detailsTimeLeftFollowsUnitOrIsZeroOncePast() {
        // Unit 0 shows years, months and days, unit 1 total days and unit 2 whole months; an end
        // 12 hours past shows 0天 instead of a negative count.
        assertEquals("1年1月10天", texts(details(life("某", 400, 0)), R.id.tv_time));
        assertEquals("400天", texts(details(life("某", 400, 1)), R.id.tv_time));
        assertEquals("13月", texts(details(life("某", 400, 2)), R.id.tv_time));
        assertEquals("0天", texts(details(life("某", -1, 1)), R.id.tv_time));
    }

    @Test
    public void timeUtilsADayBeforeAndOnTheAnniversary() {
        // Starting from Jan 15 10:00, 2020, a month counts only once the same day and hour are
        // reached, and a day only once 24 full hours have passed.
        Date jan15 = at(0, 15, 10, 0);
        assertEquals(0, VTBTimeUtils.getDifferMonth(jan15, at(1, 14, 10, 0)));
        assertEquals(1, VTBTimeUtils.getDifferMonth(jan15, at(1, 15, 10, 0)));
        assertEquals(0, VTBTimeUtils.getTimeDistance(at(0, 16, 9, 59), jan15));
        assertEquals(1, VTBTimeUtils.getTimeDistance(at(0, 16, 10, 0), jan15));
        // Exactly 30 years back gives 30; one day later the anniversary is still ahead, so the age
        // is 29.
        Calendar birthday = Calendar.getInstance();
        birthday.add(Calendar.YEAR, -30);
        assertEquals(30, VTBTimeUtils.getBirthdayToAge(birthday.getTimeInMillis()));
        birthday.add(Calendar.DATE, 1);
        assertEquals(29, VTBTimeUtils.getBirthdayToAge(birthday.getTimeInMillis()));
    }

    /** A saved entry of 80 years that ends daysLeft days and 12 hours from now (80: a leap day stays one). */
    private LifeEntity life(String name, int daysLeft, int unit) {
        // Days and hours are added before the 80 years are taken off, so the end, birth plus 80
        // years, lands daysLeft days and 12 hours ahead.
        Calendar born = Calendar.getInstance();
        born.add(Calendar.DATE, daysLeft);
        born.add(Calendar.HOUR_OF_DAY, 12);
        born.add(Calendar.YEAR, -80);
        LifeEntity e = new LifeEntity();
        e.setName(name);
        e.setBirthday(born.getTimeInMillis());
        e.setEstimateYear(80);
        e.setUnit(unit);
        // insertLife must give e its id, since the edit test compares against entry.getId().
        dao.insertLife(e);
        return e;
    }

    private static Activity details(LifeEntity entry) {
        // The details screen reads the entry from the "life" extra, unlike the "lifeE" extra of
        // the add screen.
        return buildActivity(LifeDetailsActivity.class, new Intent().putExtra("life", entry)).setup().get();
    }

    /** The cropper as LifeAddActivity started it, its picture request answered with this file. */
    private static ShadowActivity pick(Intent cropIntent, File file) {
        // The cropper's first step is to ask for a picture with ACTION_GET_CONTENT; answering with
        // a file URI feeds it that file.
        ShadowActivity cropper = shadowOf(buildActivity(CropImageActivity.class, cropIntent).setup().get());
        Intent request = cropper.getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, request.getAction());
        cropper.receiveResult(request, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        return cropper;
    }

    private static View lifePage(MainActivity main) {
        // Index 1 relies on MainActivity adding TwoMainFragment second.
        return ((TwoMainFragment) main.getSupportFragmentManager().getFragments().get(1)).getView();
    }

    private static Date at(int month, int day, int hour, int minute) {
        // The year is fixed at 2020; month is 0-based, so 0 is January.
        return new GregorianCalendar(2020, month, day, hour, minute).getTime();
    }

    private static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
    }

    /** The texts of these views, joined by "|". */
    private static String texts(Activity activity, int... ids) {
        StringJoiner out = new StringJoiner("|");
        for (int id : ids) {
            // getText returns a CharSequence, which StringJoiner takes directly.
            out.add(((TextView) activity.findViewById(id)).getText());
        }
        return out.toString();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}

/*
 * Provides the screen for creating a life record or editing one passed in under the "lifeE" extra.
 * Every picker (birthday, estimated lifespan, display unit, avatar) writes straight into the
 * single shared lifeEntity and then calls showEntity to redraw the labels from it. Nothing is
 * stored until submit: submit checks the name and the estimate, stamps a creation time, hands the
 * entity to dao.insertLife and returns result code 1 with a "refresh" extra. mYear, mMonth and
 * mDay hold the last chosen date so the date picker reopens on it.
 */
package com.sollarel.vtbnote.ui.mime.addLife;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.theartofdev.edmodo.cropper.CropImage;
import com.theartofdev.edmodo.cropper.CropImageView;
import com.sollarel.commonlibrary.base.BaseActivity;
import com.sollarel.commonlibrary.utils.PermissionUtil;
import com.sollarel.commonlibrary.utils.ToastUtils;
import com.sollarel.vtbnote.R;
import com.sollarel.vtbnote.entitys.LifeEntity;
import com.sollarel.vtbnote.greendao.daoUtils.LifeDaoUtil;
import com.sollarel.vtbnote.utils.BitmapUtil;
import com.sollarel.vtbnote.utils.VTBTimeUtils;
import com.sollarel.vtbnote.widget.dialog.NumberPickerDialog;
import com.sollarel.vtbnote.widget.dialog.SelectDialog;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class LifeAddActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.iv_submit)
    ImageView ivSubmit;
    @BindView(R.id.rl_date)
    RelativeLayout rlDate;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.rl_estimate)
    RelativeLayout rlEstimate;
    @BindView(R.id.tv_estimate)
    TextView tvEstimate;
    @BindView(R.id.rl_company)
    RelativeLayout rlCompany;
    @BindView(R.id.tv_company)
    TextView tvCompany;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.iv_head)
    ImageView ivHead;


    /**
     * Last chosen birthday. mMonth is zero-based as Calendar gives it, so it goes to
     * DatePickerDialog unchanged; setDate keeps all three in step with lifeEntity.
     */
    private int mYear,mMonth,mDay;
    private LifeDaoUtil dao;
    /**
     * The record under edit; dialog callbacks change it in memory and only the submit branch
     * persists it.
     */
    private LifeEntity lifeEntity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_life_add);
    }

    @Override
    public void initView() {
        dao = new LifeDaoUtil(mContext);
        Calendar calendar = Calendar.getInstance();
        // Without the extra this is null and a new entity is built; LifeDetailsActivity.startEdit
        // supplies it under the same key.
        lifeEntity = (LifeEntity) getIntent().getSerializableExtra("lifeE");
        if (lifeEntity == null){    //新增
            lifeEntity = new LifeEntity();
            // A new record's birthday starts at the current moment, so the date label and picker
            // open on today.
            lifeEntity.setBirthday(calendar.getTimeInMillis());
        }else {     //编辑
            calendar.setTimeInMillis(lifeEntity.getBirthday());
        }
        mYear = calendar.get(Calendar.YEAR);
        mMonth = calendar.get(Calendar.MONTH);
        mDay = calendar.get(Calendar.DATE);
        // This must run after lifeEntity is assigned, because showEntity reads every field of it to
        // fill the labels.
        showEntity(lifeEntity);
        // The avatar is loaded only when a path is stored; otherwise the layout's own image stays.
        if (!TextUtils.isEmpty(lifeEntity.getHeadPath())){
            BitmapUtil.displayCircle(ivHead,lifeEntity.getHeadPath(),false,mContext);
        }
    }

    @Override
    public void bindEvent() {
        // The activity itself listens to every clickable view, and onClick dispatches on the view
        // id.
        ivBack.setOnClickListener(this);
        ivSubmit.setOnClickListener(this);
        rlDate.setOnClickListener(this);
        rlEstimate.setOnClickListener(this);
        rlCompany.setOnClickListener(this);
        ivHead.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_submit:
                // The name is trimmed, so a name of only spaces is rejected here and saved trimmed
                // below.
                if (TextUtils.isEmpty(etName.getText().toString().trim())){
                    ToastUtils.showShort("请先输入姓名");
                    return;
                }
                // The estimate is rejected only when both parts are zero; 0 years 6 months passes.
                if (lifeEntity.getEstimateYear() == 0 && lifeEntity.getEstimateMonth() == 0){
                    ToastUtils.showShort("请先输入预计生命时限");
                    return;
                }
                lifeEntity.setName(etName.getText().toString().trim());
                // The creation time is overwritten on every submit, edits included.
                lifeEntity.setCreatTime(VTBTimeUtils.currentDateParserLong());
                dao.insertLife(lifeEntity);
                // LifeDetailsActivity closes itself on request 1 when it sees result code 1 with
                // non-null data, which this reused intent provides.
                Intent intent = getIntent();
                intent.putExtra("refresh","ok");
                setResult(1,intent);
                finish();
                break;
            case R.id.rl_date:
                showSelectDate(mYear,mMonth,mDay);
                break;
            case R.id.rl_company:
                showSelectUnit();
                break;
            case R.id.rl_estimate:
                // The dialog opens on the current estimate; a positive click stores both parts and
                // redraws, while cancel leaves the entity unchanged.
                new NumberPickerDialog(this)
                        .setTitle("预计生命")
                        .setYear(lifeEntity.getEstimateYear(),lifeEntity.getEstimateMonth())
                        .setOnClickBottomListener(new NumberPickerDialog.OnClickBottomListener() {
                            @Override
                            public void onPositiveClick(int year, int month) {
                                lifeEntity.setEstimateYear(year);
                                lifeEntity.setEstimateMonth(month);
                                showEntity(lifeEntity);
                            }
                            @Override
                            public void onNegtiveClick() {
                            }
                        }).show();
                break;
            case R.id.iv_head:
                // If the permission call returns false the tap is dropped, and cropping starts
                // only on a tap where it returns true.
                if (!PermissionUtil.requestStoragePermissions(this)){
                    return;
                }
                // The crop is fixed at 1:1 with an oval shape; its result comes back in
                // onActivityResult under CROP_IMAGE_ACTIVITY_REQUEST_CODE.
                CropImage.activity()
                        .setGuidelines(CropImageView.Guidelines.ON)
                        .setAspectRatio(1,1)
                        .setFixAspectRatio(true)
                        .setCropShape(CropImageView.CropShape.OVAL)
                        .start(mContext);
                break;
        }
    }
    private void showSelectDate(int year, int month, int day) {
        new DatePickerDialog(mContext, R.style.MyDatePickerDialogTheme,
                new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int month, int day) {
                        setDate(year, month, day);
                    }
                }, year, month, day).show();
    }
    private void setDate(int year, int month, int day){
        mYear = year;
        mMonth = month;
        mDay = day;
        Calendar calendar = Calendar.getInstance();
        // set() changes only the date fields, so the stored birthday keeps the time of day at
        // which it was picked.
        calendar.set(year,month,day);
        lifeEntity.setBirthday(calendar.getTimeInMillis());
        showEntity(lifeEntity);
    }
    private void showSelectUnit() {
        List<String> list = new ArrayList<>();
        // The list order must match the unit codes in showEntity and LifeDetailsActivity: 0 is
        // years-months-days, 1 is days, 2 is months and 3 is years.
        list.add("年月天");
        list.add("天");
        list.add("月");
        list.add("年");
        // The current unit is passed as the preselected position, and the callback's position is
        // an index into list.
        new SelectDialog(mContext, new SelectDialog.Callback() {
            @Override
            public void onSelect(int position, String name) {
                setUnit(position);
            }
        }).show("显示单位", list, lifeEntity.getUnit());
    }
    private void setUnit(int position){
        lifeEntity.setUnit(position);
        showEntity(lifeEntity);
    }
    private void showEntity(LifeEntity entity){
        tvDate.setText(VTBTimeUtils.formatDateTime(entity.getBirthday(),"yyyy.MM.dd"));
        String time = "";
        // A zero part is left out: 2 years and 0 months shows "2年", and both zero gives an empty
        // label.
        time += entity.getEstimateYear() == 0 ? "":entity.getEstimateYear()+"年";
        time += entity.getEstimateMonth() == 0 ? "":entity.getEstimateMonth()+"月";
        tvEstimate.setText(time);
        // A unit outside 0 to 3 leaves the previous label in place.
        switch (entity.getUnit()){
            case 0:
                tvCompany.setText("年月天");
                break;
            case 1:
                tvCompany.setText("天");
                break;
            case 2:
                tvCompany.setText("月");
                break;
            case 3:
                tvCompany.setText("年");
                break;
        }
        // only fill the name field if the user hasn't typed one yet
        if (!TextUtils.isEmpty(etName.getText().toString().trim()) || TextUtils.isEmpty(entity.getName())){

        }else {
            etName.setText(entity.getName());
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the crop result is handled; any other request code is ignored.
        if (requestCode == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE) {
            CropImage.ActivityResult result = CropImage.getActivityResult(data);
            if (resultCode == RESULT_OK) {
                // The cropped file is decoded and saved through BitmapUtil, and the returned path
                // goes on the entity, which is persisted only on submit.
                Bitmap bitmap = BitmapFactory.decodeFile(result.getUri().getPath());
                String path = BitmapUtil.saveImageToGallery(mContext,bitmap);
                lifeEntity.setHeadPath(path);
                BitmapUtil.displayCircle(ivHead,path,false,mContext);
            } else if (resultCode == CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE) {
                // A crop failure is shown as a toast with the library's error message.
                ToastUtils.showShort(result.getError().getMessage());
            }
        }
    }
}

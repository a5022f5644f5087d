/*
 * Displays one life record received under the "life" extra: name, remaining time, birthday, age,
 * estimate and avatar. show() works out the end date as the birthday plus the estimate in months
 * and renders the time left in the record's chosen unit. The edit button opens LifeAddActivity
 * with request code 1, and when that screen reports a save this screen finishes instead of
 * redrawing its fields.
 */
package com.sollarel.vtbnote.ui.mime.addLife;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.sollarel.commonlibrary.base.BaseActivity;
import com.sollarel.vtbnote.R;
import com.sollarel.vtbnote.entitys.LifeEntity;
import com.sollarel.vtbnote.utils.BitmapUtil;
import com.sollarel.vtbnote.utils.VTBTimeUtils;

import java.util.Date;

public class LifeDetailsActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_edit)
    TextView tvEdit;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_birthday)
    TextView tvBirthday;
    @BindView(R.id.tv_age)
    TextView tvAge;
    @BindView(R.id.tv_estimate)
    TextView tvEstimate;
    @BindView(R.id.iv_head)
    ImageView ivHead;

    private LifeEntity lifeEntity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_life_details);
    }

    @Override
    public void initView() {
        // The key here is "life", while the edit screen reads "lifeE"; startEdit passes the record
        // on under the second key.
        lifeEntity = (LifeEntity) getIntent().getSerializableExtra("life");
        show(lifeEntity);
    }

    @Override
    public void bindEvent() {
        ivBack.setOnClickListener(this);
        tvEdit.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_edit:
                startEdit(lifeEntity);
                break;
        }
    }

    private void startEdit(LifeEntity entity){
        Intent intent = new Intent(mContext,LifeAddActivity.class);
        intent.putExtra("lifeE",entity);
        startActivityForResult(intent,1);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both codes must be 1 and data non-null, which matches what LifeAddActivity sets after a
        // successful submit.
        if (requestCode == 1 && resultCode == 1){
            if (data != null){
                finish();
            }
        }
    }

    private void show(LifeEntity entity){
        tvName.setText(entity.getName());
        long birthday = entity.getBirthday();
        // The estimate is counted in months, so 80 years 6 months gives 966.
        int estimate = entity.getEstimateYear() * 12 + entity.getEstimateMonth();
        long endTime = VTBTimeUtils.getPastMonth(birthday,estimate);
        long thisTime = VTBTimeUtils.currentDateParserLong();
        // Once the end time has passed, the text is "0天" whatever the unit.
        if (thisTime > endTime){
            tvTime.setText("0天");
        }else {
            if (entity.getUnit() == 0){
                // remaining time split into 360-day years and 30-day months
                long timeLeft = endTime - thisTime;
                // As an example, 400 days left gives year 400/360 = 1, month (400-360)/30 = 1 and
                // day 10, so the text is "1年1月10天"; zero parts are skipped and less than a day
                // gives empty text.
                long year = timeLeft /1000/60/60/24/30/12;
                long month = (timeLeft - year*1000*60*60*24*30*12) /1000/60/60/24/30;
                long day = (timeLeft - year*1000*60*60*24*30*12 - month*1000*60*60*24*30) /1000/60/60/24;
                String timeLeftText = "";
                if (year > 0){
                    timeLeftText += year+"年";
                }
                if (month > 0){
                    timeLeftText += month+"月";
                }
                if (day > 0){
                    timeLeftText += day+"天";
                }
                tvTime.setText(timeLeftText);
            }else if (entity.getUnit() == 1){
                // Units 1 to 3 are computed by VTBTimeUtils. Unit 3 divides whole months by 12 and
                // truncates, so 23 months shows "1年".
                long day = VTBTimeUtils.getTimeDistance(new Date(endTime),new Date());
                tvTime.setText(day+"天");
            }else if (entity.getUnit() == 2){
                long month = VTBTimeUtils.getDifferMonth(new Date(),new Date(endTime));
                tvTime.setText(month+"月");
            }else if (entity.getUnit() == 3){
                long year = VTBTimeUtils.getDifferMonth(new Date(),new Date(endTime))/12;
                tvTime.setText(year+"年");
            }else {
                tvTime.setText("");
            }
        }
        tvBirthday.setText(VTBTimeUtils.formatDateTime(entity.getBirthday(),"yyyy-MM-dd"));
        // The age comes from VTBTimeUtils and the estimate label drops zero parts, as on the edit
        // screen.
        tvAge.setText(VTBTimeUtils.getBirthdayToAge(entity.getBirthday())+"岁");
        String time = "";
        time += entity.getEstimateYear() == 0 ? "":entity.getEstimateYear()+"年";
        time += entity.getEstimateMonth() == 0 ? "":entity.getEstimateMonth()+"月";
        tvEstimate.setText(time);
        if (!TextUtils.isEmpty(lifeEntity.getHeadPath())){
            BitmapUtil.displayCircle(ivHead,lifeEntity.getHeadPath(),false,mContext);
        }
    }

}

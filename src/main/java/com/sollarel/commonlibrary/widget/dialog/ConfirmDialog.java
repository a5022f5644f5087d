/*
 * A modal confirm dialog that can only be created through its nested Builder. The builder collects
 * the message, button texts, click listener and touch-outside flag. createConfig or
 * createConfigSetBtnTextColor then builds the dialog, whose init inflates dialog_confirm and
 * routes both buttons to onClick. A tap calls the matching listener method and then dismisses the
 * dialog. The cancel button is hidden when no cancel text is given, which gives a confirm-only
 * dialog. Every create call also writes the static isFoucus, which all instances share.
 */
package com.sollarel.commonlibrary.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.sollarel.commonlibrary.R;

/**
 * 确认框
 * (title、content、确定)or( title、content、取消、确定)
 */
public class ConfirmDialog extends Dialog implements View.OnClickListener {
    /**
     * The cancel view of this dialog. The create methods hide it right after construction.
     */
    public TextView btn_cancel;
    private TextView btn_confirm;
    private TextView dialogContent;
    /**
     * Assigned by the Builder after construction; onClick throws if it is still null when a button
     * is tapped.
     */
    private OnDialogClickListener onDialogClickListener;


    /**
     * Callbacks for the two buttons; each runs before the dialog dismisses itself.
     */
    public interface OnDialogClickListener {
        void confirm();

        void cancel();
    }

    /**
     * Static, so it holds the touch-outside flag of the most recently built dialog, not of any one
     * instance.
     */
    public static boolean isFoucus = true;

    /**
     * Private, so instances come only from the Builder.
     */
    private ConfirmDialog(Context context) {
        super(context, R.style.myDialogTheme);
        init();
    }

    /**
     * The dialog_confirm layout must contain the btn_confirm, btn_cancel and content ids, because
     * each found view is used right away.
     */
    private void init() {
        setContentView(R.layout.dialog_confirm);
        btn_confirm = findViewById(R.id.btn_confirm);
        btn_confirm.setOnClickListener(this);
        btn_cancel = findViewById(R.id.btn_cancel);
        btn_cancel.setOnClickListener(this);
        dialogContent = findViewById(R.id.content);
    }

    private void setTitleName(CharSequence titleName) {

    }

    private void setContent(CharSequence message) {
        dialogContent.setText(message);
    }

    /**
     * Only createConfigSetBtnTextColor calls this; other dialogs keep the confirm color set by the
     * layout.
     */
    private void setConfirmTextcolor() {
        btn_confirm.setTextColor(getContext().getResources().getColor(R.color.colorBlack));
    }

    private void setBtnConfirm(CharSequence confirmBtn) {
        btn_confirm.setText(confirmBtn);
    }

    private void setBtnCancel(CharSequence cancelBtn) {
        btn_cancel.setText(cancelBtn);
    }

    /**
     * The listener is checked before the view id, so a tap on either button throws when no
     * listener was set, rather than closing the dialog silently.
     */
    @Override
    public void onClick(View v) {
        if (onDialogClickListener == null) {
            throw new NullPointerException("not found onDialogClickListener");
        }
        int id = v.getId();
        if (id == R.id.btn_confirm) {
            onDialogClickListener.confirm();
            this.dismiss();
        } else if (id == R.id.btn_cancel) {
            onDialogClickListener.cancel();
            this.dismiss();
        }
    }

    /**
     * Every setter is optional; a text that was never set reaches the dialog as null.
     */
    public static class Builder {
        private Context context;
        private String title;
        private CharSequence message;
        private String confirmBtn;
        private String cancelBtn;
        private OnDialogClickListener onDialogClickListener;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setTitleName(String title) {
            this.title = title;
            return this;
        }

        public Builder setMessage(CharSequence message) {
            this.message = message;
            return this;
        }

        public Builder setOnDialogClickListener(OnDialogClickListener onDialogClickListener) {
            this.onDialogClickListener = onDialogClickListener;
            return this;
        }

        public Builder setConfirmBtn(String confirmBtn) {
            this.confirmBtn = confirmBtn;
            return this;
        }

        public Builder setCancelBtn(String cancelBtn) {
            this.cancelBtn = cancelBtn;
            return this;
        }


        /**
         * Defaults to letting a touch outside the dialog cancel it.
         */
        public ConfirmDialog create() {
            return createConfig(true);
        }

        public ConfirmDialog create(boolean isTouchOutSide) {
            return createConfig(isTouchOutSide);
        }

        /**
         * Same as create(boolean), but also recolors the confirm text.
         */
        public ConfirmDialog createSetBtnTextColor(boolean isTouchOutSide) {
            return createConfigSetBtnTextColor(isTouchOutSide);
        }

        public ConfirmDialog createConfig(boolean isTouchOutSide) {
            final ConfirmDialog dialog = new ConfirmDialog(context);
            dialog.setTitleName(title);
            dialog.setContent(message);
            dialog.setBtnConfirm(confirmBtn);
            dialog.setBtnCancel(cancelBtn);
            // TextUtils.isEmpty treats null and "" the same, so setCancelBtn("") or no call at all
            // both give a confirm-only dialog.
            if (TextUtils.isEmpty(cancelBtn)) {
                dialog.btn_cancel.setVisibility(View.GONE);
            } else {
                dialog.btn_cancel.setVisibility(View.VISIBLE);
            }
            // Overwrites the shared static value for every dialog, not just this one.
            isFoucus = isTouchOutSide;
            dialog.setCanceledOnTouchOutside(isTouchOutSide);
            // The listener is assigned last; it must be non-null before the user taps a button.
            dialog.onDialogClickListener = onDialogClickListener;
            return dialog;
        }
        /**
         * Repeats createConfig step for step and adds only setConfirmTextcolor, so a change made
         * to one should also be made to the other.
         */
        public ConfirmDialog createConfigSetBtnTextColor(boolean isTouchOutSide) {
            final ConfirmDialog dialog = new ConfirmDialog(context);
            dialog.setTitleName(title);
            dialog.setContent(message);
            dialog.setBtnConfirm(confirmBtn);
            dialog.setBtnCancel(cancelBtn);
            dialog.setConfirmTextcolor();
            if (TextUtils.isEmpty(cancelBtn)) {
                dialog.btn_cancel.setVisibility(View.GONE);
            } else {
                dialog.btn_cancel.setVisibility(View.VISIBLE);
            }
            isFoucus = isTouchOutSide;
            dialog.setCanceledOnTouchOutside(isTouchOutSide);
            dialog.onDialogClickListener = onDialogClickListener;
            return dialog;
        }
    }
}

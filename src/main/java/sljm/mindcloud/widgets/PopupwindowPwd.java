/*
 * Shows a bottom-anchored popup for entering a six-character password, and dims the host window to
 * 40% while the popup is open. Typing goes into a hidden EditText, and six TextViews each show "*"
 * for every character entered. At exactly six characters, the popup passes the text to
 * pwdInputListener, calls keyBack(false) if that listener is set, and dismisses itself. Every
 * dismissal, including one from the close icon, posts a MessageIntegerEvent(200) on the default
 * EventBus and restores full window opacity. The listener must be set before the sixth character
 * is typed, and the context must be a BaseActivity.
 */
package sljm.mindcloud.widgets;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import org.greenrobot.eventbus.EventBus;

import sljm.mindcloud.R;
import sljm.mindcloud.base.BaseActivity;
import sljm.mindcloud.utils.MessageIntegerEvent;

public class PopupwindowPwd extends PopupWindow implements View.OnClickListener {

    Context context;
    /**
     * popupWindow
     */
    PopupWindow mpopupWindow;
    View rootView;
    View mView;
    EditText edt_pwd;
    TextView tv_p1,tv_p2,tv_p3,tv_p4,tv_p5,tv_p6;
    ImageView iv_close;
    ListView listView;
    PwdInputListener pwdInputListener;
    KeyBackListener keyBackListener;

    public PopupwindowPwd(Context context, View rootView) {
        this.context = context;
        this.rootView = rootView;
        mView = View.inflate(this.context, R.layout.pop_showpassword, null);
        edt_pwd = (EditText) mView.findViewById(R.id.edt_pwd);
        tv_p1 = (TextView) mView.findViewById(R.id.tv_p1);
        tv_p2 = (TextView) mView.findViewById(R.id.tv_p2);
        tv_p3 = (TextView) mView.findViewById(R.id.tv_p3);
        tv_p4 = (TextView) mView.findViewById(R.id.tv_p4);
        tv_p5 = (TextView) mView.findViewById(R.id.tv_p5);
        tv_p6 = (TextView) mView.findViewById(R.id.tv_p6);
        iv_close = (ImageView) mView.findViewById(R.id.iv_close);
        edt_pwd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // All six cells are cleared first, so deleting a character also hides its star.
                tv_p1.setText("");
                tv_p2.setText("");
                tv_p3.setText("");
                tv_p4.setText("");
                tv_p5.setText("");
                tv_p6.setText("");
                // Length 3 stars the first three cells. A length of 0 or above 6 matches no case,
                // so every cell stays blank.
                switch (s.length()){
                    case 1: tv_p1.setText("*");break;
                    case 2: tv_p1.setText("*");tv_p2.setText("*");break;
                    case 3: tv_p1.setText("*");tv_p2.setText("*");tv_p3.setText("*");break;
                    case 4: tv_p1.setText("*");tv_p2.setText("*");tv_p3.setText("*");tv_p4.setText("*");break;
                    case 5: tv_p1.setText("*");tv_p2.setText("*");tv_p3.setText("*");tv_p4.setText("*");tv_p5.setText("*");break;
                    case 6: tv_p1.setText("*");tv_p2.setText("*");tv_p3.setText("*");tv_p4.setText("*");tv_p5.setText("*");tv_p6.setText("*");break;
                }
                // This fires on each change that leaves exactly six characters. pwdInputListener
                // is used without a null check.
                if(s.length() == 6){
                    pwdInputListener.pwdInputed(edt_pwd.getText().toString());
                    if (mpopupWindow != null) {
                        if(keyBackListener != null){
                            keyBackListener.keyBack(false);
                        }
                        mpopupWindow.dismiss();
                    }
                }
            }
        });
        // Passing true as the focusable argument lets the popup take focus, so the EditText inside
        // it can receive keyboard input.
        mpopupWindow = new PopupWindow(mView, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);


        // A translucent black background.
        ColorDrawable dw = new ColorDrawable(0x5e000000);
        mpopupWindow.setBackgroundDrawable(dw);

        mpopupWindow.setAnimationStyle(R.style.mypopwindow_anim_style);
        //添加pop窗口关闭事件
        mpopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {

            @Override
            public void onDismiss() {
                // This runs on every dismissal, whether from the close icon, from dissPop, or
                // after six characters.
                EventBus.getDefault().post(new MessageIntegerEvent(200));
                setBgIntensity(1f);
            }
        });
        //设置关闭按钮监听
        iv_close.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                dissPop();
            }
        });
    }


    /**
     * 显示popupWindow
     */
    public void showPop() {
        // The popup spans the full width and sits at the bottom edge of the window that holds
        // rootView.
        mpopupWindow.showAtLocation(rootView, Gravity.BOTTOM, 0, 0);
        //设置阴影
        setBgIntensity(0.4f);
    }

    /**
     * 关闭popupWindow
     */
    public void dissPop() {
        // Dismissing triggers the OnDismissListener, which posts the event and restores the
        // background.
        if (mpopupWindow != null) {
            mpopupWindow.dismiss();
        }
    }
    @Override
    public void onClick(View v) {
         switch (v.getId()){

         }
    }

    public void setPwdInputListener(PwdInputListener pwdInputListener){
        this.pwdInputListener = pwdInputListener;
    }

    public void setKeyBackListener(KeyBackListener keyBackListener){
        this.keyBackListener = keyBackListener;
    }


    public interface KeyBackListener{
        /**
         * Called with false when a full password closes the popup.
         */
        void keyBack(boolean isClick);
    }
    public interface PwdInputListener{
        void pwdInputed(String pwd);
    }

    /**
     * Sets the alpha of the whole activity window: 0.4 while the popup shows and 1 after
     * dismissal. A context that is not a BaseActivity makes the casts throw ClassCastException.
     */
    private void setBgIntensity(float intensity) {
        WindowManager.LayoutParams lp = ((BaseActivity) context).getWindow().getAttributes();
        lp.alpha = intensity;
        ((BaseActivity) context).getWindow().setAttributes(lp);
    }

}

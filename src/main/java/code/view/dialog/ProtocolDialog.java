/*
 * A consent dialog shown in the Splash style, with a scrollable notice, two underlined links that
 * open AgreementActivity with the matching type, a checkbox and yes/no buttons. Yes only works
 * when the box is ticked: it stores a flag under LS_KEY, calls the listener and dismisses. No, or
 * the back key, ends the process. So setListener must be called before the user can agree.
 */
package code.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.Html;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import code.enums.AgreementType;
import code.sys.localstorge.LocalStorageMgr;
import code.view.activity.AgreementActivity;

import org.cocos2dx.farm.R;

/**
 * 用户协议
 */
public class ProtocolDialog extends Dialog {
    private Context mContext;
    private TextView tvStr2;
    private CheckBox cbYes;
    private TextView tvYhxy, tvYszc;
    private ImageView ivNo, ivYes;
    /**
     * Set to "1" once the user accepts.
     */
    public static String LS_KEY = "ls_protocal_isagree";
    private AgreeProtocolListener listener;

    public ProtocolDialog(Context context) {
        super(context, R.style.Splash);
        this.mContext = context;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_user_protocol);

        // Outside taps are ignored and back exits the app, so the dialog only ends through its two
        // buttons.
        setCanceledOnTouchOutside(false);

        tvStr2 = findViewById(R.id.tv_str2);
        // Html.fromHtml turns the br tags into line breaks inside the TextView.
        tvStr2.setText(Html.fromHtml("&nbsp&nbsp&nbsp" +
                " 感谢您信任并选择我们游戏！<br/>"
                + "我们非常重视您的个人信息和隐私保护，为了保障您的个人权益，在您进入游戏前，请务必审慎阅读《用户协议》与《隐私政策》内的所有条款，尤其是：<br/>"
                + "1、为了为您推荐您可能感兴趣的内容/商业广告等信息、丰富信息推荐维度，可能需要您开启地理位置权限，您有权拒绝授权。<br/>"
                + "2、我们可能会申请存储权限，用于存放广告下载的应用、读取图片/视频用于分享。<br/>"
                + "3、我们可能会申请电话权限，以保障软件服务的安全运营及效率、完成广告和信息的推送和统计。请您放心，我们不会通过该权限获取您的电话号码、通话内容，也不会在您不知情的情况下拔打电话。<br/>"
                + "4、基于您的授权，我们收集以下设备权限设备标识符、MAC、IMEI、IMSI、Androidid、软件安装列表、位置、联系人、通话、日历、本机号码、图片、音频等。<br/>"
                + "&nbsp&nbsp&nbsp 您点击“同意”的行为即表示您已阅读完毕并同意《用户协议》及《隐私政策》的全部内容。如果您拒绝，将无法进入游戏。"
        ));

        // This lets the long notice scroll within the TextView's own bounds.
        tvStr2.setMovementMethod(ScrollingMovementMethod.getInstance());

        tvYhxy = findViewById(R.id.tv_yhxy);
        tvYszc = findViewById(R.id.tv_yszc);
        ivNo = findViewById(R.id.btn_no);
        ivYes = findViewById(R.id.btn_yes);
        cbYes = findViewById(R.id.cb_yes);
        // setFlags replaces the paint's flag set instead of adding underline to it.
        tvYhxy.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        tvYszc.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);

        final AnimationSet animationSet = new AnimationSet(false);
        // The box scales from 0.8 to 0.9 around its centre for 200 ms. With REVERSE and two
        // repeats it plays 0.8→0.9→0.8→0.9, about 600 ms in total, then returns to normal size.
        ScaleAnimation scaleAnimation = new ScaleAnimation(0.8f, 0.9f, 0.8f, 0.9f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        scaleAnimation.setDuration(200);
        scaleAnimation.setRepeatMode(Animation.REVERSE);//来回
        scaleAnimation.setRepeatCount(2);//重复次数

        animationSet.addAnimation(scaleAnimation);


        tvYhxy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mContext != null) {
                    mContext.startActivity(new Intent(mContext, AgreementActivity.class).putExtra("type", AgreementType.USER.value));
                }
            }
        });

        tvYszc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mContext != null) {
                    mContext.startActivity(new Intent(mContext, AgreementActivity.class).putExtra("type", AgreementType.PRIVACY.value));
                }
            }
        });


        ivYes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An unticked box gives a toast and the shake instead of agreeing.
                if (cbYes.isChecked()) {
                    // The flag is saved before the callback and dismiss. The listener is used
                    // without a null check.
                    LocalStorageMgr.getInst().setData(LS_KEY, "1");
                    listener.agree();
                    dismiss();
                } else {
                    Toast.makeText(mContext, "请确认已详细阅读", Toast.LENGTH_LONG).show();
                    cbYes.startAnimation(animationSet);//选中按钮发生抖动
                }
            }
        });

        ivNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Declining ends the whole process instead of closing the dialog.
                System.exit(0);
            }
        });

    }


    public void setListener(AgreeProtocolListener listener) {
        this.listener = listener;
    }


    @Override
    public void onBackPressed() {
        // The back key ends the process too, instead of cancelling.
        System.exit(0);
    }

    /**
     * Called once the user accepts with the box ticked, after the flag is stored.
     */
    public interface AgreeProtocolListener {
        void agree();
    }
}

/*
 * Renders a native ad into one inflated layout that this renderer reuses across calls. createView
 * inflates native_ad_item once, records the network type and detaches the view from any previous
 * parent so it can be attached again. renderAdView then fills the content image area with the ad's
 * media view or, when the ad has none, with an ImageView that Glide loads from the main image URL.
 */
package code.adchannel.topon.weight;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.anythink.nativead.api.ATNativeAdRenderer;
import com.anythink.nativead.unitgroup.api.CustomNativeAd;
import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

import org.cocos2dx.farm.R;

public class NativeRender implements ATNativeAdRenderer<CustomNativeAd> {

    Context mContext;
    /**
     * Inflated on the first createView and returned by every later call, so all ads rendered by
     * one instance share this single view.
     */
    View mDevelopView;
    int mNetworkType;
    /**
     * Cleared at the end of each renderAdView; getClickView hands out this same list object.
     */
    List<View> mClickView = new ArrayList();

    public NativeRender(Context context) {
        this.mContext = context;
    }

    @Override
    public View createView(Context context, int networkType) {
        if (mDevelopView == null) {
            mDevelopView = LayoutInflater.from(context).inflate(R.layout.native_ad_item, null);
        }
        mNetworkType = networkType;
        if (mDevelopView.getParent() != null) {
            ((ViewGroup) mDevelopView.getParent()).removeView(mDevelopView);
        }
        return mDevelopView;
    }

    @Override
    public void renderAdView(View view, CustomNativeAd nativeAd) {
        FrameLayout mainImage = view.findViewById(R.id.native_ad_content_image_area);

        // The media view is requested at the container's current width, which is 0 if the layout
        // has not been measured yet.
        View mediaView = nativeAd.getAdMediaView(mainImage,mainImage.getWidth());
        // Removing children after the request drops whatever the previous ad left in the reused
        // container.
        mainImage.removeAllViews();

        if (mediaView != null) {
            mainImage.addView(mediaView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
        }
        else {
            // 没有媒体视图时用主图代替
            ImageView imageView = new ImageView(mContext);
            // Glide loads asynchronously and is tied to the container's lifecycle, so the image
            // may appear after this method returns.
            Glide.with(mainImage).load(nativeAd.getMainImageUrl()).into(imageView);

            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT);
            imageView.setLayoutParams(params);
            mainImage.addView(imageView, params);
        }

        mClickView.clear();
    }

    public List<View> getClickView() {
        return mClickView;
    }
}

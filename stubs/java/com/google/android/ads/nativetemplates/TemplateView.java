// Stand-in for the native-ad templates, which no registry here serves: no native ad arrives to show.
package com.google.android.ads.nativetemplates;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.google.android.gms.ads.nativead.NativeAd;

public class TemplateView extends FrameLayout {
    public TemplateView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setStyles(NativeTemplateStyle styles) {
    }

    /**
     * The ad is ignored in this stub; the real template fills its views from it.
     */
    public void setNativeAd(NativeAd nativeAd) {
    }
}

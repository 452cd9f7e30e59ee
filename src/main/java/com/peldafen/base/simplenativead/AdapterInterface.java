/*
 * The operations an ad mediation adapter offers. After init with the activity, config and
 * callback, it shows interstitial and rewarded ads by placement and shows, sizes, colours, hides
 * or removes a banner. It also takes activity resume and pause and reports ad readiness, its
 * mediation type and version, and a map of loading statuses. Each ad kind gets its own listener.
 */
package com.peldafen.base.simplenativead;

import android.app.Activity;
import android.content.Context;

import com.peldafen.base.SimpleCallback;
import com.peldafen.base.SimpleConfig;

import java.util.Map;

public interface AdapterInterface {

    void init(Activity activity, SimpleConfig config, SimpleCallback cb);

    public void setPeldaFenInterstitialAdListener(PeldaFenInterstitialAdListener l);

    public void showInterstitial(String placement);

    void showOrReShowBanner(int pos);

    void setBannerBackGround(int color);

    void setBannerRect(float x, float y, float w, float h);

    void removeBanner();

    void hideBanner();

    void onResume(Context context);

    void onPause(Context context);

    boolean hasReward();

    boolean hasInterstitial();

    String getMediationType();

    String getMediationVersion();

    Map<String, String> getLoadingStatusSummary();

    void setPeldaFenRewardedVideoListener(PeldaFenRewardedVideoListener l);

    void showReward(String placement);

    void setPeldaFenBannerAdListener(PeldaFenBannerAdListener l);
}

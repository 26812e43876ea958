/*
 * Loads an ad for one placement, gated by that placement's scene, and broadcasts load and click
 * events through the shared handler. loadAd must run first, since it sets the adScene that
 * onAdClosed notifies.
 */
package com.renritia.htne;

import android.os.Message;
import android.view.View;

public class AdSceneLoader extends BaseAdLoader {

    protected AdScene adScene;

    public AdSceneLoader(AppContext context, AdPlacement placement){
        super(context, placement);
    }

    @Override
    public boolean loadAd(boolean forceLoad){
        // With no ad info for the placement key there is nothing to request, so loading fails at
        // once.
        AdInfo adInfo = AdManager.getInstance().getAdInfo(placement.getKey());
        if(adInfo == null){
            return false;
        }
        // The scene is stored even if the check below rejects the load; forceLoad true skips
        // canShow entirely.
        adScene = getAppContext().getAdSceneManager().getScene(placement);
        if(!forceLoad && !adScene.canShow(adInfo)){
            return false;
        }
        return requestAd(adInfo);
    }

    @Override
    protected AdWrapper createAdView(){
        return new AdContainerView(this.handler);
    }

    @Override
    public View getView(){
        View adView = super.getView();
        // The corner layout is hidden only for AdContainerView instances whose ad config says not
        // to show it.
        if(adView instanceof AdContainerView && !AdUtils.shouldShowCorner(this.adConfig)){
            View conner = adView.findViewById(AdResources.id.conner_layout);
            if(conner != null){
                conner.setVisibility(View.GONE);
            }
        }
        return adView;
    }

    @Override
    protected void onAdLoaded(AdEvent event){
        // Listeners tell the events apart by what; arg2 carries the event type and obj the
        // placement name.
        Message message = Message.obtain();
        message.arg2 = event.getType();
        message.obj = this.placement.getName();
        message.what = AdResources.id.msg_ad_common_scene_loaded;
        this.handler.broadcastMessage(message);
    }

    /**
     * Does not call super, so impressions get neither base handling nor a broadcast here.
     */
    @Override
    protected void onAdImpression(AdEvent event){

    }

    @Override
    protected void onAdClicked(AdEvent event){
        super.onAdClicked(event);
        Message message = Message.obtain();
        message.arg2 = event.getType();
        message.obj = this.placement.getName();
        message.what = AdResources.id.msg_ad_common_scene_click;
        this.handler.broadcastMessage(message);
    }

    @Override
    protected void onAdClosed(AdEvent event) {
        super.onAdClosed(event);
        if(adScene != null){
            adScene.onClose();
        }
    }

}

/*
 * Presenter that sends a photo together with sex, ethnicity and age through KidFaceHelper.fetch
 * and reports the outcome to its KidFaceView. requestKidFace encodes the image off the main
 * thread, builds a KidFaceRequest, fetches, filters the response under the "Rejuvenation" tag and
 * then delivers success or failure on the main thread. The subscription is registered with
 * addDisposable so the base presenter can manage it. An analytics event is logged each time a
 * request is started.
 */
package com.bytedance.msdk.support;

import android.content.Context;

import com.talnodex.base.framework.BaseResponse;
import com.talnodex.ksdzb.bean.request.KidFaceRequest;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

public class KidFaceFetcher extends BasePresenter<KidFaceView> implements KidFaceContract {

    public KidFaceHelper helper;

    public KidFaceFetcher(Context context) {
        super(context);
        helper = new KidFaceHelper();
    }

    public void requestKidFace(String imagePath, String sex, String ethnicity,int age) {
        // The path travels as the stream value, but the map step reads the captured imagePath
        // rather than its argument, which holds the same string.
        addDisposable(Observable.just(imagePath)
                .subscribeOn(RxSchedulers.get().io())
                .map(new Function<String, String>() {
                    @Override
                    public String apply(String s) throws Exception {
                        return KidFaceHelper.encodeImage(imagePath);
                    }
                })
                .observeOn(RxSchedulers.get().io())
                .flatMap(new Function<String, Observable<BaseResponse<String>>>() {
                    @Override
                    public Observable<BaseResponse<String>> apply(String s) throws Exception {
                        KidFaceRequest request = new KidFaceRequest();
                        request.setPic(s);
                        request.setSex(sex);
                        request.setEthnicity(ethnicity);
                        // Config id 145 is read as a JsonConfigLoader.ApiConfig; when it is
                        // missing the request carries api version 0.
                        JsonConfigLoader.ApiConfig result = (JsonConfigLoader.ApiConfig) BusinessConfigManager.getInstance().getConfig(145, JsonConfigLoader.class);
                        request.setApi(result == null ? 0 : result.getApiVersion());
                        request.setAge(age);
                        // The static accessor reaches the helper from inside the anonymous class.
                        return KidFaceFetcher.getHelper(KidFaceFetcher.this).fetch(request);
                    }
                })
                .compose(Filters.of("Rejuvenation"))
                .observeOn(RxSchedulers.get().mainThread())
                .subscribe(s -> {
                    // Both callbacks run on the main thread because of the preceding observeOn; an
                    // error shows a failed result with null data and is logged under "kidFace".
                    getView().showResult(true, s);
                }, e -> {
                    getView().showResult(false, null);
                    RingService.log("kidFace", e);
                }));

        // Sent immediately, before the asynchronous request finishes; the entrance value depends
        // on wWWwWwWwwWwWW.WwWwWWWW().
        AnalyticsEvents.onEvent("FunctionResultAchieve",
                new String[]{"functionItem", "Rejuvenation", "FunctionResultRequstEntrance",
                        wWWwWwWwwWwWW.WwWwWWWW() ? "CheckOpen" : "ADWatched"});
    }

    public static KidFaceHelper getHelper(KidFaceFetcher fetcher) {
        return fetcher.helper;
    }
}

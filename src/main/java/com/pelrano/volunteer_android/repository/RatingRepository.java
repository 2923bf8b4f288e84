/*
 * Wraps the two rating service calls, fetching the rating criteria and submitting a rating for an
 * enrollment, each in an Observable that relays one service Observable. When subscribed, each
 * method gets the rating services from RestManager.getRestManagerInstance(true), subscribes and
 * observes on the io scheduler, and forwards every event to its emitter, so callers receive
 * results on an io thread.
 */
package com.pelrano.volunteer_android.repository;

import com.pelrano.volunteer_android.Models.RequestModels.RateEnrollmentRequestModel;
import com.pelrano.volunteer_android.Models.ResponseModels.GeneralResponse;
import com.pelrano.volunteer_android.Models.ResponseModels.RatingCriteriaResponseModel;
import com.pelrano.volunteer_android.Network.Retrofit.RestManager;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * Relays the rating services, the same way as TeamsRepository.
 */
public class RatingRepository {

    public Observable<RatingCriteriaResponseModel> getRatingCriteria() {
        // Each subscription runs this lambda again and makes a fresh criteria request; nothing is
        // cached between calls.
        return Observable.create(emitter -> RestManager.getRestManagerInstance(true)
                .getRatingServices().getRatingCriteria()
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe(new Observer<RatingCriteriaResponseModel>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Tying the service's Disposable to the emitter means that disposing the
                        // returned Observable cancels the request.
                        emitter.setDisposable(d);
                    }

                    @Override
                    public void onNext(RatingCriteriaResponseModel response) {
                        emitter.onNext(response);
                    }

                    @Override
                    public void onError(Throwable e) {
                        emitter.onError(e);
                    }

                    @Override
                    public void onComplete() {
                        emitter.onComplete();
                    }
                }));
    }

    public Observable<GeneralResponse> rateEnrollment(RateEnrollmentRequestModel rateEnrollmentRequestModel) {
        // The rating request model is passed to the service unchanged when someone subscribes, and
        // the reply is parsed as a GeneralResponse.
        return Observable.create(emitter -> RestManager.getRestManagerInstance(true)
                .getRatingServices().rateEnrollment(rateEnrollmentRequestModel)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe(new Observer<GeneralResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        emitter.setDisposable(d);
                    }

                    @Override
                    public void onNext(GeneralResponse response) {
                        emitter.onNext(response);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // An exception thrown while the call is being built is caught by
                        // Observable.create and arrives here the same way as a failed request.
                        emitter.onError(e);
                    }

                    @Override
                    public void onComplete() {
                        emitter.onComplete();
                    }
                }));
    }
}

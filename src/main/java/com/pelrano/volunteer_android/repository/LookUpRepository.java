/*
 * Wraps each call of the lookup service in a fresh Observable, so callers get a cold stream that
 * sends its request only when subscribed. Every method takes the same path: on subscription it
 * fetches a RestManager instance, calls one service method, runs it on the io scheduler, and
 * relays onNext, onError and onComplete to the outer emitter. Interests, skills, cities, fields
 * and regions ask RestManager for an instance with false, while organization details, follow,
 * unfollow and notifications pass true. Results reach subscribers on an io thread, so any UI work
 * needs its own observeOn downstream.
 */
package com.pelrano.volunteer_android.repository;

import android.annotation.SuppressLint;

import com.pelrano.volunteer_android.Models.RequestModels.FollowRequest;
import com.pelrano.volunteer_android.Models.ResponseModels.CitiesResponseModel;
import com.pelrano.volunteer_android.Models.ResponseModels.GeneralResponse;
import com.pelrano.volunteer_android.Models.ResponseModels.GetFieldsResponseModel;
import com.pelrano.volunteer_android.Models.ResponseModels.InterestsResponseModel;
import com.pelrano.volunteer_android.Models.ResponseModels.NotificationResponseModel;
import com.pelrano.volunteer_android.Models.ResponseModels.OrganizationDetailResponseModel;
import com.pelrano.volunteer_android.Models.ResponseModels.RegionsResponseModel;
import com.pelrano.volunteer_android.Models.ResponseModels.SkillsResponseModel;
import com.pelrano.volunteer_android.Network.Retrofit.RestManager;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * The class has no fields and no constructor logic, so each method builds its own Observable and
 * nothing passes between calls through this object.
 */
public class LookUpRepository {

    /**
     * CheckResult is suppressed for the inner subscribe(); its Disposable is linked to the
     * emitter in onSubscribe. The same pattern repeats in every method below.
     */
    @SuppressLint("CheckResult")
    public Observable<InterestsResponseModel> getInterests(String url) {
        // Nothing runs when getInterests itself is called. The lambda executes once per
        // subscriber, so two subscribers, or a retry, each send a separate request with the same
        // url.
        return Observable.create(interestsResponseModelObservableOnSubscribe -> {
            // The RestManager instance is looked up inside the lambda, at subscription time.
            // subscribeOn puts the request on the io pool and observeOn keeps delivery there, so
            // the emitter below is called on an io thread.
            RestManager.getRestManagerInstance(false).getLookupServices().getInterests(url)
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .observeOn(Schedulers.io())
                    .subscribe(new Observer<InterestsResponseModel>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            // Disposing the caller's subscription also disposes d, which cancels
                            // the in-flight request. After that, the emitter drops any later
                            // onNext or onComplete.
                            interestsResponseModelObservableOnSubscribe.setDisposable(d);
                        }

                        @Override
                        public void onNext(InterestsResponseModel interestsResponseModel) {
                            // Each response item is forwarded unchanged, with no mapping or
                            // filtering in this layer.
                            interestsResponseModelObservableOnSubscribe.onNext(interestsResponseModel);
                        }

                        @Override
                        public void onError(Throwable e) {
                            // This error ends the outer stream. If the caller has already
                            // disposed, the emitter hands the error to RxJavaPlugins.onError
                            // rather than to the subscriber.
                            interestsResponseModelObservableOnSubscribe.onError(e);

                        }

                        @Override
                        public void onComplete() {
                            // Relaying completion lets operators that wait for the end of the
                            // stream, such as toList or concat, move on.
                            interestsResponseModelObservableOnSubscribe.onComplete();
                        }
                    });
        });

    }

    /**
     * Same flow as getInterests. The url goes straight to getSkills on the lookup service.
     */
    @SuppressLint("CheckResult")
    public Observable<SkillsResponseModel> getSkills(String url) {
        // An empty or null url is not checked here. If the service call throws synchronously
        // inside this lambda, Observable.create catches the exception and delivers it as onError,
        // the same route a network failure takes.
        return Observable.create(skillsResponseModelObservableOnSubscribe -> {
            RestManager.getRestManagerInstance(false).getLookupServices().getSkills(url).subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .observeOn(Schedulers.io())
                    .subscribe(new Observer<SkillsResponseModel>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            skillsResponseModelObservableOnSubscribe.setDisposable(d);
                        }

                        @Override
                        public void onNext(SkillsResponseModel skillsResponseModel) {
                            skillsResponseModelObservableOnSubscribe.onNext(skillsResponseModel);
                        }

                        @Override
                        public void onError(Throwable e) {
                            // Failures are forwarded as they are, with no retry or fallback in
                            // this class, so any retry policy belongs to the subscriber.
                            skillsResponseModelObservableOnSubscribe.onError(e);

                        }

                        @Override
                        public void onComplete() {
                            skillsResponseModelObservableOnSubscribe.onComplete();
                        }
                    });
        });

    }

    /**
     * The url is passed straight to getCities, with no parsing or checking here.
     */
    @SuppressLint("CheckResult")
    public Observable<CitiesResponseModel> getCities(String url) {
        // The lambda is a single expression whose whole body is the inner subscribe call. The
        // thread handling and the disposal link work as they do in getInterests.
        return Observable.create(citiesResponseModelObservableOnSubscribe -> RestManager.getRestManagerInstance(false).getLookupServices().getCities(url)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe(new Observer<CitiesResponseModel>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        citiesResponseModelObservableOnSubscribe.setDisposable(d);
                    }

                    @Override
                    public void onNext(CitiesResponseModel citiesResponseModel) {
                        citiesResponseModelObservableOnSubscribe.onNext(citiesResponseModel);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed cities request ends this stream, and nothing is emitted first
                        // as a fallback.
                        citiesResponseModelObservableOnSubscribe.onError(e);

                    }

                    @Override
                    public void onComplete() {
                        citiesResponseModelObservableOnSubscribe.onComplete();
                    }
                }));

    }

    @SuppressLint("CheckResult")
    public Observable<GetFieldsResponseModel> getFields() {
        // This method takes no input, and nothing is cached in this class, so every subscription
        // fetches the fields list again from the service.
        return Observable.create(fieldsResponseModelObservableOnSubscribe -> RestManager.getRestManagerInstance(false).getLookupServices().getFields().subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe(new Observer<GetFieldsResponseModel>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        fieldsResponseModelObservableOnSubscribe.setDisposable(d);
                    }

                    @Override
                    public void onNext(GetFieldsResponseModel getFieldsResponseModel) {
                        // The whole GetFieldsResponseModel is emitted as received. Any unpacking
                        // of its contents happens in the subscriber.
                        fieldsResponseModelObservableOnSubscribe.onNext(getFieldsResponseModel);
                    }

                    @Override
                    public void onError(Throwable e) {
                        fieldsResponseModelObservableOnSubscribe.onError(e);

                    }

                    @Override
                    public void onComplete() {
                        fieldsResponseModelObservableOnSubscribe.onComplete();
                    }
                }));
    }

    @SuppressLint("CheckResult")
    public Observable<RegionsResponseModel> getRegions() {
        // Like getFields, this method takes no input and fetches again on each subscription. Two
        // independent lookups subscribed together run their requests side by side on io threads.
        return Observable.create(regionsResponseModelObservableOnSubscribe -> RestManager.getRestManagerInstance(false).getLookupServices().getRegions().subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe(new Observer<RegionsResponseModel>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        regionsResponseModelObservableOnSubscribe.setDisposable(d);
                    }

                    @Override
                    public void onNext(RegionsResponseModel regionsResponseModel) {
                        regionsResponseModelObservableOnSubscribe.onNext(regionsResponseModel);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Unlike some other methods, this onError has no trailing blank line, but
                        // its behaviour is identical: the error ends the outer stream.
                        regionsResponseModelObservableOnSubscribe.onError(e);
                    }

                    @Override
                    public void onComplete() {
                        regionsResponseModelObservableOnSubscribe.onComplete();
                    }
                }));
    }

    @SuppressLint("CheckResult")
    public Observable<OrganizationDetailResponseModel> getOrganizationDetails(int id){
        // id is forwarded as given, so zero or a negative value reaches the service unchecked.
        // From here on, each method asks RestManager for its instance with true instead of false.
        return Observable.create(organizationDetailResponseModelObservableOnSubscribe -> RestManager.getRestManagerInstance(true).getLookupServices().organizationDetails(id).subscribeOn(
                io.reactivex.schedulers.Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe(new Observer<OrganizationDetailResponseModel>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        organizationDetailResponseModelObservableOnSubscribe.setDisposable(d);
                    }

                    @Override
                    public void onNext(OrganizationDetailResponseModel organizationDetailResponseModel) {
                        organizationDetailResponseModelObservableOnSubscribe.onNext(organizationDetailResponseModel);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failure here ends the stream before any organization details are
                        // emitted, so subscribers must handle onError to learn that the lookup did
                        // not succeed.
                        organizationDetailResponseModelObservableOnSubscribe.onError(e);
                    }

                    @Override
                    public void onComplete() {
                        organizationDetailResponseModelObservableOnSubscribe.onComplete();
                    }
                })
        );
    }

    /**
     * The FollowRequest is passed to the service unchanged. The GeneralResponse is forwarded as
     * received.
     */
    @SuppressLint("CheckResult")
    public Observable<GeneralResponse> followOrganization(FollowRequest followRequest) {
        return Observable.create(generalResponseObservableOnSubscribe -> {
            // Each subscription sends the follow request again, so resubscribing or retrying
            // repeats the call with the same followRequest object.
            RestManager.getRestManagerInstance(true).getLookupServices().followOrganization(followRequest).subscribeOn(Schedulers.io())
                    .observeOn(Schedulers.io()).subscribe(new Observer<GeneralResponse>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            generalResponseObservableOnSubscribe.setDisposable(d);
                        }

                        @Override
                        public void onNext(GeneralResponse generalResponse) {
                            // The response is emitted even when it describes a failed action. Only
                            // transport or parsing errors arrive through onError, so callers
                            // inspect the GeneralResponse itself.
                            generalResponseObservableOnSubscribe.onNext(generalResponse);
                        }

                        @Override
                        public void onError(Throwable e) {
                            generalResponseObservableOnSubscribe.onError(e);
                        }

                        @Override
                        public void onComplete() {
                            generalResponseObservableOnSubscribe.onComplete();
                        }
                    });
        });
    }

    @SuppressLint("CheckResult")
    public Observable<GeneralResponse> unFollowOrganization(FollowRequest followRequest) {
        return Observable.create(generalResponseObservableOnSubscribe -> {
            // This mirrors followOrganization with the same request type, and only the service
            // method differs, so one FollowRequest instance can drive both actions.
            RestManager.getRestManagerInstance(true).getLookupServices().unFollowOrganization(followRequest).subscribeOn(Schedulers.io())
                    .observeOn(Schedulers.io()).subscribe(new Observer<GeneralResponse>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            generalResponseObservableOnSubscribe.setDisposable(d);
                        }

                        @Override
                        public void onNext(GeneralResponse generalResponse) {
                            // As in followOrganization, the GeneralResponse passes through
                            // untouched, and any check of its contents is left to the subscriber.
                            generalResponseObservableOnSubscribe.onNext(generalResponse);
                        }

                        @Override
                        public void onError(Throwable e) {
                            generalResponseObservableOnSubscribe.onError(e);
                        }

                        @Override
                        public void onComplete() {
                            generalResponseObservableOnSubscribe.onComplete();
                        }
                    });
        });
    }

    /**
     * The state is an int, sent as the State query. This method carries no CheckResult
     * suppression.
     */
    public Observable<NotificationResponseModel> getNotifications(int state) {
        return Observable.create(notificationResponseModelObservableOnSubscribe -> {
            // state is passed through as an int with no range check. Each subscription requests
            // the notifications again, and delivery happens on an io thread like the other
            // lookups.
            RestManager.getRestManagerInstance(true).getLookupServices().getNotifications(state).subscribeOn(Schedulers.io())
                    .observeOn(Schedulers.io()).subscribe(new Observer<NotificationResponseModel>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            notificationResponseModelObservableOnSubscribe.setDisposable(d);
                        }

                        @Override
                        public void onNext(NotificationResponseModel notificationResponseModel) {
                            notificationResponseModelObservableOnSubscribe.onNext(notificationResponseModel);
                        }

                        @Override
                        public void onError(Throwable e) {
                            // The emitter lets only the first terminal event through, so once this
                            // error is sent, a later onComplete on the same emitter is ignored.
                            notificationResponseModelObservableOnSubscribe.onError(e);
                        }

                        @Override
                        public void onComplete() {
                            // The stream completes after the service's single response has been
                            // relayed through onNext above.
                            notificationResponseModelObservableOnSubscribe.onComplete();
                        }
                    });
        });
    }
}

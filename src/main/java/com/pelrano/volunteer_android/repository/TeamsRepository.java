/*
 * Wraps each of the team service calls as an Observable. Each method gets the service from
 * RestManager, subscribes to that call on the io scheduler and passes every event one to one into
 * an Observable.create emitter. Because the lambda is deferred, the network request starts only
 * when the returned Observable is subscribed, and it starts again for each new subscriber.
 * Results, errors and completion all arrive on io threads. A subscriber that touches views must
 * change threads itself, for example with LiveData.postValue.
 */
package com.pelrano.volunteer_android.repository;

import com.pelrano.volunteer_android.Models.RequestModels.CreateSocialNeedsRequestModel;
import com.pelrano.volunteer_android.Models.RequestModels.CreateTeamEnrollmentRequest;
import com.pelrano.volunteer_android.Models.ResponseModels.GeneralResponse;
import com.pelrano.volunteer_android.Models.ResponseModels.GetTeamsByLeaderIdResponse;
import com.pelrano.volunteer_android.Models.ResponseModels.TeamDetailResponseModel;
import com.pelrano.volunteer_android.Models.ResponseModels.TeamsResponseModel;
import com.pelrano.volunteer_android.Network.Retrofit.RestManager;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * Holds no fields, so instances can be created or shared freely. Every call builds a new
 * Observable and captures only its own arguments.
 */
public class TeamsRepository {

    /**
     * Emits each TeamsResponseModel the service call produces, then completes; a failed call ends
     * in onError instead.
     */
    public Observable<TeamsResponseModel> getTeams() {
        // Observable.create runs this lambda only on subscription, so getRestManagerInstance and
        // the service call run once per subscriber, not when getTeams is invoked.
        return Observable.create(emitter -> RestManager.getRestManagerInstance(true)
                .getTeamServices().getTeams()
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe(new Observer<TeamsResponseModel>() {
                    // The inner Disposable is linked to the emitter, so disposing the returned
                    // Observable cancels a request already sent.
                    @Override
                    public void onSubscribe(Disposable d) {
                        emitter.setDisposable(d);
                    }

                    @Override
                    public void onNext(TeamsResponseModel teamsResponseModel) {
                        // Forwarded as it is, with no null check and no success check. Deciding
                        // whether the response is usable is left to the subscriber.
                        emitter.onNext(teamsResponseModel);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The service call's Throwable goes to the subscriber unchanged, with no
                        // wrapping or retry.
                        emitter.onError(e);
                    }

                    @Override
                    public void onComplete() {
                        emitter.onComplete();
                    }
                }));
    }

    public Observable<TeamDetailResponseModel> getTeamDetails(int teamId) {
        // teamId goes to the service without any range check. Zero or a negative id is sent as
        // given, and any failure comes back through onError.
        return Observable.create(emitter -> RestManager.getRestManagerInstance(true)
                .getTeamServices().getTeamDetail(teamId)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe(new Observer<TeamDetailResponseModel>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        emitter.setDisposable(d);
                    }

                    @Override
                    public void onNext(TeamDetailResponseModel teamDetailResponseModel) {
                        emitter.onNext(teamDetailResponseModel);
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

    public Observable<GeneralResponse> createSocialNeed(CreateSocialNeedsRequestModel requestModel) {
        // The lambda captures the request object itself, so the fields it holds when a subscriber
        // arrives are what the service call receives. Changes made after createSocialNeed returns
        // but before subscription are included.
        return Observable.create(emitter -> RestManager.getRestManagerInstance(true)
                .getTeamServices()
                .createSocialNeeds(requestModel)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe(new Observer<GeneralResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        emitter.setDisposable(d);
                    }

                    @Override
                    public void onNext(GeneralResponse generalResponse) {
                        emitter.onNext(generalResponse);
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

    public Observable<GetTeamsByLeaderIdResponse> getLeaderTeams(String opportunityId) {
        // The String is passed to getLeaderTeams unchanged, with no trimming or empty check.
        return Observable.create(emitter -> RestManager.getRestManagerInstance(true)
                .getTeamServices().getLeaderTeams(opportunityId)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe(new Observer<GetTeamsByLeaderIdResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        emitter.setDisposable(d);
                    }

                    @Override
                    public void onNext(GetTeamsByLeaderIdResponse response) {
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

    /**
     * This is the same relay as the other methods, so the caller gets the GeneralResponse and
     * completion, or an error.
     */
    public Observable<GeneralResponse> createTeamEnrollment(CreateTeamEnrollmentRequest requestModel) {
        // Each subscription sends the same captured requestModel again. Subscribing twice makes
        // two enrollment requests.
        return Observable.create(emitter -> RestManager.getRestManagerInstance(true)
                .getTeamServices().createTeamEnrollment(requestModel)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe(new Observer<GeneralResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        emitter.setDisposable(d);
                    }

                    @Override
                    public void onNext(GeneralResponse generalResponse) {
                        emitter.onNext(generalResponse);
                    }

                    @Override
                    public void onError(Throwable e) {
                        emitter.onError(e);
                    }

                    @Override
                    public void onComplete() {
                        emitter.onComplete();
                    }
                })
        );
    }
}

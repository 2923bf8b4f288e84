/*
 * Wraps the two joining-request service calls, listing a volunteer's requests and sending a
 * join-tenant request, each in an Observable that relays the service's events one for one. When a
 * subscriber arrives, each method gets the joining-request services from
 * RestManager.getRestManagerInstance(true) and subscribes and observes on the io scheduler. It
 * then forwards onNext, onError and onComplete to its own emitter, so callers receive results on
 * an io thread.
 */
package com.pelrano.volunteer_android.repository;

import com.pelrano.volunteer_android.Models.RequestModels.GetJoinTenantRequest;
import com.pelrano.volunteer_android.Models.ResponseModels.GetJoinTenantResponse;
import com.pelrano.volunteer_android.Models.ResponseModels.GetJoiningRequestsResponse;
import com.pelrano.volunteer_android.Network.Retrofit.RestManager;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * Relays the tenant joining-request services, the same way as TeamsRepository.
 */
public class JoiningRequestsRepository {

    public Observable<GetJoiningRequestsResponse> getRequests(int volunteerId) {
        // The lambda runs once per subscription, so each subscriber makes its own service call. An
        // exception thrown while the call is being built is caught by Observable.create and
        // delivered as onError.
        return Observable.create(emitter -> RestManager.getRestManagerInstance(true)
                .getJoiningRequestsServices().getRequests(volunteerId)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe(new Observer<GetJoiningRequestsResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Handing the inner Disposable to the emitter means that disposing the
                        // returned Observable also disposes the service subscription, so a caller
                        // that leaves early stops the call.
                        emitter.setDisposable(d);
                    }

                    @Override
                    public void onNext(GetJoiningRequestsResponse response) {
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

    public Observable<GetJoinTenantResponse> joinTenant(GetJoinTenantRequest getJoinTenantRequest) {
        // Same relay as getRequests; the request object is handed to the service unchanged and
        // read only when someone subscribes.
        return Observable.create(emitter -> RestManager.getRestManagerInstance(true)
                .getJoiningRequestsServices().joinTenant(getJoinTenantRequest)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe(new Observer<GetJoinTenantResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        emitter.setDisposable(d);
                    }

                    @Override
                    public void onNext(GetJoinTenantResponse response) {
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
}

/*
 * Exposes the opportunity and enrollment calls (filtered listing, detail, per-opportunity
 * enrollments, the user's enrollments, attendance, check-in, check-out, enrolling, withdrawing and
 * accepting an invitation), each as an Observable that relays one service Observable. Each method
 * fetches the opportunity services from RestManager.getRestManagerInstance(true) only when
 * subscribed, subscribes and observes on the io scheduler, and forwards every event unchanged to
 * its emitter. The class has no fields, so the methods share no state and the caller decides the
 * order of calls. Results arrive on an io thread, and a caller that updates views must switch to
 * the main thread first.
 */
package com.pelrano.volunteer_android.repository;

import com.pelrano.volunteer_android.Models.RequestModels.AcceptOpportunityInvitationRequest;
import com.pelrano.volunteer_android.Models.RequestModels.AttendanceRequestModel;
import com.pelrano.volunteer_android.Models.RequestModels.CreateEnrollmentRequestModel;
import com.pelrano.volunteer_android.Models.RequestModels.WithdrawEnrollmentRequestModel;
import com.pelrano.volunteer_android.Models.ResponseModels.EnrollmentAttendanceResponseModel;
import com.pelrano.volunteer_android.Models.ResponseModels.GeneralResponse;
import com.pelrano.volunteer_android.Models.ResponseModels.GetEnrollmentsResponseModel;
import com.pelrano.volunteer_android.Models.ResponseModels.GetOpportunityResponseModel;
import com.pelrano.volunteer_android.Models.ResponseModels.OpportunityDetailResponseModel;
import com.pelrano.volunteer_android.Network.Retrofit.RestManager;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import okhttp3.ResponseBody;

/**
 * Relays the opportunity and enrollment services through the authenticated client, the same way as
 * TeamsRepository.
 */
public class OpportunitiesRepository {

    /**
     * The arguments arrive in the service's order and are passed on in that order.
     */
    public Observable<GetOpportunityResponseModel> getOpportunities(Integer skipCount, Integer disabilityAllowedFilter, Integer isUrgentFilter, Integer isRemoteFilter, List<Integer> cityIDs, String fieldIDs, Integer genderFilter, String opportunityName, String organizationName) {
        // The lambda captures the arguments and reads them only at subscription time, so a cityIDs
        // list that is changed before subscribing is sent in its changed form. Null filters are
        // forwarded as null without any defaulting here.
        return Observable.create(emitter -> RestManager.getRestManagerInstance(true)
                .getOpportunityServices().getOpportunities(skipCount, disabilityAllowedFilter, isUrgentFilter, isRemoteFilter, cityIDs, fieldIDs, genderFilter, opportunityName, organizationName)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe(new Observer<GetOpportunityResponseModel>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Linking the service's Disposable to the emitter lets a disposed caller
                        // cancel the call instead of leaving it running on the io thread.
                        emitter.setDisposable(d);
                    }

                    @Override
                    public void onNext(GetOpportunityResponseModel response) {
                        // Every item the service emits is passed on; nothing here limits the
                        // stream to a single response or checks its contents.
                        emitter.onNext(response);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The error is forwarded untouched, so callers see the same exception type
                        // the service raised and can tell network and HTTP failures apart
                        // themselves.
                        emitter.onError(e);
                    }

                    @Override
                    public void onComplete() {
                        // Completing the outer stream after the service completes lets
                        // blockingFirst or a one-shot subscriber finish normally.
                        emitter.onComplete();
                    }
                }));
    }

    public Observable<EnrollmentAttendanceResponseModel> getAttendance() {
        // Takes no argument and calls the service method named getEnrollmentsAttendance, not
        // getAttendance.
        return Observable.create(emitter -> RestManager.getRestManagerInstance(true)
                .getOpportunityServices().getEnrollmentsAttendance()
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe(new Observer<EnrollmentAttendanceResponseModel>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        emitter.setDisposable(d);
                    }

                    @Override
                    public void onNext(EnrollmentAttendanceResponseModel response) {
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

    public Observable<GeneralResponse> checkIn(AttendanceRequestModel attendanceRequestModel) {
        // checkIn and checkOut take the same AttendanceRequestModel type but call different
        // service methods; here the reply comes back parsed as a GeneralResponse.
        return Observable.create(emitter -> RestManager.getRestManagerInstance(true)
                .getOpportunityServices().checkIn(attendanceRequestModel)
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
                        emitter.onError(e);
                    }

                    @Override
                    public void onComplete() {
                        emitter.onComplete();
                    }
                }));
    }

    public Observable<ResponseBody> checkOut(AttendanceRequestModel attendanceRequestModel) {
        // Unlike checkIn, this emits the raw okhttp ResponseBody, so the consumer must read and
        // close the body itself because OkHttp holds the connection until it is closed.
        return Observable.create(emitter -> RestManager.getRestManagerInstance(true)
                .getOpportunityServices().checkOut(attendanceRequestModel)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe(new Observer<ResponseBody>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        emitter.setDisposable(d);
                    }

                    @Override
                    public void onNext(ResponseBody response) {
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

    public Observable<OpportunityDetailResponseModel> getOpportunityDetails(String id) {
        // The id is a String here and passed through as-is; an empty or null id reaches the
        // service unchanged.
        return Observable.create(emitter -> RestManager.getRestManagerInstance(true)
                .getOpportunityServices().getOpportunityDetail(id)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe(new Observer<OpportunityDetailResponseModel>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        emitter.setDisposable(d);
                    }

                    @Override
                    public void onNext(OpportunityDetailResponseModel response) {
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

    public Observable<GetEnrollmentsResponseModel> getOpportunityEnrollments(String id) {
        // Returns the same GetEnrollmentsResponseModel type as getEnrollments, but for the
        // opportunity named by id rather than for the signed-in user.
        return Observable.create(emitter -> RestManager.getRestManagerInstance(true)
                .getOpportunityServices().getOpportunityEnrollments(id)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe(new Observer<GetEnrollmentsResponseModel>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        emitter.setDisposable(d);
                    }

                    @Override
                    public void onNext(GetEnrollmentsResponseModel response) {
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

    public Observable<GeneralResponse> withdrawOpportunityEnrollment(WithdrawEnrollmentRequestModel withdrawEnrollmentRequestModel) {
        // The service method is spelled withDrawFromEnrollment, which differs from this wrapper's
        // name; search for that spelling when tracing the call.
        return Observable.create(emitter -> RestManager.getRestManagerInstance(true)
                .getOpportunityServices().withDrawFromEnrollment(withdrawEnrollmentRequestModel)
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
                        emitter.onError(e);
                    }

                    @Override
                    public void onComplete() {
                        emitter.onComplete();
                    }
                }));
    }

    public Observable<GeneralResponse> createEnrollment(CreateEnrollmentRequestModel createEnrollmentRequestModel) {
        // The request model is sent to the service's createEnrollment as-is, with no validation or
        // defaults added here.
        return Observable.create(emitter -> RestManager.getRestManagerInstance(true)
                .getOpportunityServices().createEnrollment(createEnrollmentRequestModel)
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
                        emitter.onError(e);
                    }

                    @Override
                    public void onComplete() {
                        emitter.onComplete();
                    }
                }));
    }

    /**
     * type is sent as the Type query: 0 in progress, 1 completed.
     */
    public Observable<GetEnrollmentsResponseModel> getEnrollments(int type) {
        // The int is forwarded without a range check, so a value outside the documented ones
        // reaches the service as it is.
        return Observable.create(emitter -> RestManager.getRestManagerInstance(true)
                .getOpportunityServices().getEnrollments(type)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe(new Observer<GetEnrollmentsResponseModel>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        emitter.setDisposable(d);
                    }

                    @Override
                    public void onNext(GetEnrollmentsResponseModel response) {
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

    public Observable<GeneralResponse> acceptOpportunityInvitation(AcceptOpportunityInvitationRequest acceptOpportunityInvitationRequest) {
        // The reply is parsed as a GeneralResponse, the same type that checkIn, createEnrollment
        // and withdrawOpportunityEnrollment return.
        return Observable.create(emitter -> RestManager.getRestManagerInstance(true)
                .getOpportunityServices().acceptOpportunityInvitation(acceptOpportunityInvitationRequest)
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
                        emitter.onError(e);
                    }

                    @Override
                    public void onComplete() {
                        emitter.onComplete();
                    }
                }));
    }
}

/*
 * Serves the opportunity screens: listing and detail loads, enrollment lists, attendance, check-in
 * and check-out, enrollment creation and withdrawal, and invitation acceptance. Each public method
 * subscribes once to a repository observable and posts the outcome into its own LiveData, which
 * callers watch through the matching getter. Load calls add their disposable to the shared
 * CompositeDisposable that onCleared disposes, so a load still running when the view model goes
 * away is cancelled. The shape of the outcome depends on the method: some post the result, some
 * post the whole response and some post a Boolean, and null or false marks a failure.
 */
package com.pelrano.volunteer_android.view_model;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.pelrano.volunteer_android.Models.RequestModels.AcceptOpportunityInvitationRequest;
import com.pelrano.volunteer_android.Models.RequestModels.AttendanceRequestModel;
import com.pelrano.volunteer_android.Models.RequestModels.CreateEnrollmentRequestModel;
import com.pelrano.volunteer_android.Models.RequestModels.WithdrawEnrollmentRequestModel;
import com.pelrano.volunteer_android.Models.ResponseModels.EnrollmentAttendanceResponseModel;
import com.pelrano.volunteer_android.Models.ResponseModels.GeneralResponse;
import com.pelrano.volunteer_android.Models.ResponseModels.GetEnrollmentsResponseModel;
import com.pelrano.volunteer_android.Models.ResponseModels.GetOpportunityResponseModel;
import com.pelrano.volunteer_android.Models.ResponseModels.OpportunityDetailResponseModel;
import com.pelrano.volunteer_android.repository.OpportunitiesRepository;

import io.reactivex.Observer;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.List;

import okhttp3.ResponseBody;

public class OpportunitiesViewModel extends ViewModel {
    /**
     * Package-visible and created with the view model; every call in this class goes through this
     * one instance.
     */
    OpportunitiesRepository opportunitiesRepo = new OpportunitiesRepository();
    // Loads are disposed in onCleared; the sending requests are left to finish.
    private final CompositeDisposable disposables = new CompositeDisposable();
    /**
     * Keeps its previous value when a reply arrives with a null result, because that case posts
     * nothing.
     */
    private final MutableLiveData<GetOpportunityResponseModel.ResultBean> opportunities = new MutableLiveData<>();
    /**
     * Holds the whole response so that observers can read its unauthorized flag as well as its
     * result.
     */
    private final MutableLiveData<EnrollmentAttendanceResponseModel> attendance = new MutableLiveData<>();
    private final MutableLiveData<Boolean> checkInResponse = new MutableLiveData<>();
    /**
     * The raw response body is passed through unparsed, and null means the request failed.
     */
    private final MutableLiveData<ResponseBody> checkOutResponse = new MutableLiveData<>();
    private final MutableLiveData<OpportunityDetailResponseModel> opportunityDetailResponse = new MutableLiveData<>();
    /**
     * Fed by getOpportunityEnrollments, while getEnrollmentsResponse below is fed by
     * getEnrollments. Because the two lists are kept apart, neither load overwrites the other.
     */
    private final MutableLiveData<List<GetEnrollmentsResponseModel.ResultBean>> enrollmentsResponse = new MutableLiveData<>();
    /**
     * Holds the response only when its success flag is true. A refusal or an error leaves null
     * here, and createEnrollmentResponse follows the same rule.
     */
    private final MutableLiveData<GeneralResponse> withdrawOpportunityEnrollmentResponse = new MutableLiveData<>();
    private final MutableLiveData<GeneralResponse> createEnrollmentResponse = new MutableLiveData<>();
    private final MutableLiveData<List<GetEnrollmentsResponseModel.ResultBean>> getEnrollmentsResponse = new MutableLiveData<>();
    private final MutableLiveData<Boolean> acceptOpportunityInvitationResponse = new MutableLiveData<>();

    public MutableLiveData<GetOpportunityResponseModel.ResultBean> returnOpportunities() {
        return opportunities;
    }

    public MutableLiveData<EnrollmentAttendanceResponseModel> returnAttendance() {
        return attendance;
    }

    public MutableLiveData<Boolean> returnCheckInResponse() {
        return checkInResponse;
    }

    public MutableLiveData<ResponseBody> returnCheckOutResponse() {
        return checkOutResponse;
    }

    public MutableLiveData<OpportunityDetailResponseModel> getOpportunityDetailResponse() {
        return opportunityDetailResponse;
    }

    /**
     * Exposes enrollmentsResponse under a name that differs from the field's name.
     */
    public MutableLiveData<List<GetEnrollmentsResponseModel.ResultBean>> getOpportunityEnrollmentsResponse() {
        return enrollmentsResponse;
    }

    public MutableLiveData<GeneralResponse> getWithdrawOpportunityEnrollmentResponse() {
        return withdrawOpportunityEnrollmentResponse;
    }

    public MutableLiveData<GeneralResponse> getCreateEnrollmentResponse() {
        return createEnrollmentResponse;
    }

    public MutableLiveData<List<GetEnrollmentsResponseModel.ResultBean>> getGetEnrollmentsResponse() {
        return getEnrollmentsResponse;
    }

    public MutableLiveData<Boolean> returnAcceptOpportunityInvitationResponse() {
        return acceptOpportunityInvitationResponse;
    }

    /**
     * The skip count and all filters go to the repository unchanged and in this order.
     * The Integer parameters may be null.
     */
    public void getOpportunities(Integer skipCount, Integer disabilityAllowedFilter, Integer isUrgentFilter, Integer isRemoteFilter, List<Integer> cityIDs, String fieldIDs, Integer genderFilter, String opportunityName, String organizationName) {
        // The arguments keep the repository's order. Several of them are Integer, so swapping two
        // filters would still compile but would send the wrong filter.
        opportunitiesRepo.getOpportunities(skipCount, disabilityAllowedFilter, isUrgentFilter, isRemoteFilter, cityIDs, fieldIDs, genderFilter, opportunityName, organizationName).subscribe(new Observer<GetOpportunityResponseModel>() {
            @Override
            public void onSubscribe(@io.reactivex.annotations.NonNull Disposable d) {
                // Registering the disposable lets onCleared cancel this load if the view model is
                // cleared while the request is still running.
                disposables.add(d);
            }

            @Override
            public void onNext(@io.reactivex.annotations.NonNull GetOpportunityResponseModel getOpportunityResponseModel) {
                // The success flag is not consulted here, and only a non-null result is posted.
                // For example, a reply with a null result posts nothing, and observers keep
                // whatever value they held before.
                if (getOpportunityResponseModel.getResult() != null) {
                    opportunities.postValue(getOpportunityResponseModel.getResult());

                }
            }

            @Override
            public void onError(@io.reactivex.annotations.NonNull Throwable e) {
                // An error does post null. Apart from the initial state, null in opportunities
                // therefore comes only from a failed request.
                opportunities.postValue(null);
            }

            @Override
            public void onComplete() {

            }
        });
    }

    public void getAttendance() {
        opportunitiesRepo.getAttendance().subscribe(new Observer<EnrollmentAttendanceResponseModel>() {
            @Override
            public void onSubscribe(@io.reactivex.annotations.NonNull Disposable d) {
                disposables.add(d);
            }

            @Override
            public void onNext(@io.reactivex.annotations.NonNull EnrollmentAttendanceResponseModel enrollmentAttendanceResponseModel) {
                // There are three cases. A reply with a result is posted whole; a reply with no
                // result but flagged unauthorized is also posted whole, so observers must check
                // that flag before reading the result; anything else posts null.
                if (enrollmentAttendanceResponseModel.getResult() != null) {
                    attendance.postValue(enrollmentAttendanceResponseModel);
                } else if (enrollmentAttendanceResponseModel.getUnAuthorizedRequest()) {
                    attendance.postValue(enrollmentAttendanceResponseModel);
                }else {
                    attendance.postValue(null);
                }
            }

            @Override
            public void onError(@io.reactivex.annotations.NonNull Throwable e) {
                attendance.postValue(null);
            }

            @Override
            public void onComplete() {

            }
        });
    }

    public void checkIn(AttendanceRequestModel attendanceRequestModel) {
        opportunitiesRepo.checkIn(attendanceRequestModel).subscribe(new Observer<GeneralResponse>() {
            @Override
            public void onSubscribe(@io.reactivex.annotations.NonNull Disposable d) {

            }

            @Override
            public void onNext(@io.reactivex.annotations.NonNull GeneralResponse generalResponse) {
                // Posts the success flag as it comes. An error posts false, so false covers both a
                // refused check-in and a failed request.
                checkInResponse.postValue(generalResponse.getSuccess());
            }

            @Override
            public void onError(@io.reactivex.annotations.NonNull Throwable e) {
                checkInResponse.postValue(false);
            }

            @Override
            public void onComplete() {

            }
        });
    }

    public void checkOut(AttendanceRequestModel attendanceRequestModel) {
        opportunitiesRepo.checkOut(attendanceRequestModel).subscribe(new Observer<ResponseBody>() {
            @Override
            public void onSubscribe(@io.reactivex.annotations.NonNull Disposable d) {

            }

            @Override
            public void onNext(@io.reactivex.annotations.NonNull ResponseBody responseBody) {
                // Observers receive the body unread, exactly as the repository returned it, with
                // no success check.
                checkOutResponse.postValue(responseBody);
            }

            @Override
            public void onError(@io.reactivex.annotations.NonNull Throwable e) {
                checkOutResponse.postValue(null);
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * The opportunity id is a String here. The enrollment list call below takes an int type.
     */
    public void getOpportunityDetails(String opportunityId) {
        opportunitiesRepo.getOpportunityDetails(opportunityId).subscribe(new Observer<OpportunityDetailResponseModel>() {
            @Override
            public void onSubscribe(@io.reactivex.annotations.NonNull Disposable d) {
                disposables.add(d);
            }

            @Override
            public void onNext(@io.reactivex.annotations.NonNull OpportunityDetailResponseModel opportunityDetailResponseModel) {
                // The whole response is posted only when it carries a result, and null is posted
                // otherwise. Observers can therefore read the result without a further null check
                // once the value is non-null.
                if (opportunityDetailResponseModel.getResult() != null) {
                    opportunityDetailResponse.postValue(opportunityDetailResponseModel);
                } else {
                    opportunityDetailResponse.postValue(null);
                }
            }

            @Override
            public void onError(@io.reactivex.annotations.NonNull Throwable e) {
                opportunityDetailResponse.postValue(null);
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * The id is handed over as a String, and the resulting list goes to enrollmentsResponse, not
     * to getEnrollmentsResponse.
     */
    public void getOpportunityEnrollments(String opportunityId) {
        opportunitiesRepo.getOpportunityEnrollments(opportunityId).subscribe(new Observer<GetEnrollmentsResponseModel>() {
            @Override
            public void onSubscribe(@io.reactivex.annotations.NonNull Disposable d) {
                disposables.add(d);
            }

            @Override
            public void onNext(@io.reactivex.annotations.NonNull GetEnrollmentsResponseModel getEnrollmentsResponseModel) {
                // Success here is judged by a non-null result, not by a success flag.
                if (getEnrollmentsResponseModel.getResult() != null) {
                    enrollmentsResponse.postValue(getEnrollmentsResponseModel.getResult());
                } else {
                    enrollmentsResponse.postValue(null);
                }
            }

            @Override
            public void onError(@io.reactivex.annotations.NonNull Throwable e) {
                enrollmentsResponse.postValue(null);
            }

            @Override
            public void onComplete() {

            }
        });
    }

    public void withdrawOpportunityEnrollment(WithdrawEnrollmentRequestModel withdrawEnrollmentRequestModel) {
        opportunitiesRepo.withdrawOpportunityEnrollment(withdrawEnrollmentRequestModel).subscribe(new Observer<GeneralResponse>() {
            @Override
            public void onSubscribe(@io.reactivex.annotations.NonNull Disposable d) {

            }

            @Override
            public void onNext(@io.reactivex.annotations.NonNull GeneralResponse generalResponse) {
                // Because the response is posted only on success, observers get a non-null value
                // exactly when the withdrawal succeeded, and null after a refusal or an error.
                if (generalResponse.getSuccess()) {
                    withdrawOpportunityEnrollmentResponse.postValue(generalResponse);
                } else {
                    withdrawOpportunityEnrollmentResponse.postValue(null);
                }
            }

            @Override
            public void onError(@io.reactivex.annotations.NonNull Throwable e) {
                withdrawOpportunityEnrollmentResponse.postValue(null);
            }

            @Override
            public void onComplete() {

            }
        });
    }

    public void createEnrollment(CreateEnrollmentRequestModel createEnrollmentRequestModel) {
        opportunitiesRepo.createEnrollment(createEnrollmentRequestModel).subscribe(new Observer<GeneralResponse>() {
            @Override
            public void onSubscribe(@io.reactivex.annotations.NonNull Disposable d) {

            }

            @Override
            public void onNext(@io.reactivex.annotations.NonNull GeneralResponse generalResponse) {
                // Same rule as for withdrawal: a non-null value means the enrollment was created,
                // and null covers both a refusal and an error.
                if (generalResponse.getSuccess()) {
                    createEnrollmentResponse.postValue(generalResponse);
                }else {
                    createEnrollmentResponse.postValue(null);
                }
            }

            @Override
            public void onError(@io.reactivex.annotations.NonNull Throwable e) {
                createEnrollmentResponse.postValue(null);
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * The type goes to the repository unchanged. Unlike getOpportunityEnrollments, this load
     * decides success by isSuccess, so a successful reply with a null result still posts null.
     */
    public void getEnrollments(int type){
        opportunitiesRepo.getEnrollments(type).subscribe(new Observer<GetEnrollmentsResponseModel>() {
            @Override
            public void onSubscribe(@io.reactivex.annotations.NonNull Disposable d) {
                disposables.add(d);
            }

            @Override
            public void onNext(@io.reactivex.annotations.NonNull GetEnrollmentsResponseModel getEnrollmentsResponseModel) {
                if (getEnrollmentsResponseModel.isSuccess()){
                    getEnrollmentsResponse.postValue(getEnrollmentsResponseModel.getResult());
                }else {
                    getEnrollmentsResponse.postValue(null);
                }
            }

            @Override
            public void onError(@io.reactivex.annotations.NonNull Throwable e) {
                getEnrollmentsResponse.postValue(null);
            }

            @Override
            public void onComplete() {

            }
        });
    }

    public void acceptOpportunityInvitation(AcceptOpportunityInvitationRequest acceptOpportunityInvitationRequest){
        opportunitiesRepo.acceptOpportunityInvitation(acceptOpportunityInvitationRequest).subscribe(new Observer<GeneralResponse>() {
            @Override
            public void onSubscribe(@io.reactivex.annotations.NonNull Disposable d) {

            }

            @Override
            public void onNext(@io.reactivex.annotations.NonNull GeneralResponse generalResponse) {
                // The success flag is forwarded as it comes, and an error posts false, in the same
                // way as for check-in.
                acceptOpportunityInvitationResponse.postValue(generalResponse.getSuccess());
            }

            @Override
            public void onError(@io.reactivex.annotations.NonNull Throwable e) {
                acceptOpportunityInvitationResponse.postValue(false);
            }

            @Override
            public void onComplete() {

            }
        });
    }

    @Override
    protected void onCleared() {
        // Disposing cancels every load still registered. The sending calls never registered, so
        // they keep running and can still post after the view model is cleared.
        disposables.dispose();
    }

}

/*
 * Loads the rating criteria and submits a rating for an enrollment, each through one repository
 * call whose outcome lands in its own LiveData. The criteria call posts the result bean on success
 * and null otherwise; the rating call posts the reply's success flag, or false on an error.
 * Neither observer keeps its disposable, so a call in flight is not cancelled when the view model
 * is cleared and may still post afterwards.
 */
package com.pelrano.volunteer_android.view_model;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.pelrano.volunteer_android.Models.RequestModels.RateEnrollmentRequestModel;
import com.pelrano.volunteer_android.Models.ResponseModels.GeneralResponse;
import com.pelrano.volunteer_android.Models.ResponseModels.RatingCriteriaResponseModel;
import com.pelrano.volunteer_android.repository.RatingRepository;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class RatingViewModel extends ViewModel {
    RatingRepository ratingRepository = new RatingRepository();
    /**
     * Null after an unsuccessful reply or a transport error, so observers cannot tell those two
     * cases apart.
     */
    private final MutableLiveData<RatingCriteriaResponseModel.ResultBean> ratingCriteria = new MutableLiveData<>();
    private final MutableLiveData<Boolean> rateEnrollmentResponse = new MutableLiveData<>();

    public MutableLiveData<RatingCriteriaResponseModel.ResultBean> returnRatingCriteria() {
        return ratingCriteria;
    }

    public MutableLiveData<Boolean> getRateEnrollmentResponse() {
        return rateEnrollmentResponse;
    }

    public void getRatingCriteria(){
        ratingRepository.getRatingCriteria().subscribe(new Observer<RatingCriteriaResponseModel>() {
            @Override
            public void onSubscribe(@io.reactivex.annotations.NonNull Disposable d) {

            }

            @Override
            public void onNext(@io.reactivex.annotations.NonNull RatingCriteriaResponseModel ratingCriteriaResponseModel) {
                // The else branch has no braces; only the single postValue below belongs to it.
                if (ratingCriteriaResponseModel.isSuccess()){
                    ratingCriteria.postValue(ratingCriteriaResponseModel.getResult());
                }else
                    ratingCriteria.postValue(null);
            }

            @Override
            public void onError(@io.reactivex.annotations.NonNull Throwable e) {
                ratingCriteria.postValue(null);
            }

            @Override
            public void onComplete() {

            }
        });
    }

    public void rateEnrollment(RateEnrollmentRequestModel rateEnrollmentRequestModel){
        ratingRepository.rateEnrollment(rateEnrollmentRequestModel).subscribe(new Observer<GeneralResponse>() {
            @Override
            public void onSubscribe(@io.reactivex.annotations.NonNull Disposable d) {

            }

            @Override
            public void onNext(@io.reactivex.annotations.NonNull GeneralResponse generalResponse) {
                // A false here may mean either that the server refused the rating or that the
                // request failed, since onError posts false too.
                rateEnrollmentResponse.postValue(generalResponse.getSuccess());
            }

            @Override
            public void onError(@io.reactivex.annotations.NonNull Throwable e) {
                rateEnrollmentResponse.postValue(false);
            }

            @Override
            public void onComplete() {

            }
        });
    }
}

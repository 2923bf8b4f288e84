/*
 * Loads lookup data and organization details, sends follow and unfollow requests, and fetches
 * notifications. Each public method makes one repository call and posts the outcome to a dedicated
 * LiveData, which callers reach through the matching getter. Loads post a result or null, and null
 * stands for both an unsuccessful reply and a transport error; the follow calls post a Boolean
 * instead. No observer keeps its disposable, so no call is cancelled when the view model is
 * cleared, and a reply that arrives late still posts.
 */
package com.pelrano.volunteer_android.view_model;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.pelrano.volunteer_android.Models.RequestModels.FollowRequest;
import com.pelrano.volunteer_android.Models.ResponseModels.CitiesResponseModel;
import com.pelrano.volunteer_android.Models.ResponseModels.GeneralResponse;
import com.pelrano.volunteer_android.Models.ResponseModels.GetFieldsResponseModel;
import com.pelrano.volunteer_android.Models.ResponseModels.InterestsResponseModel;
import com.pelrano.volunteer_android.Models.ResponseModels.NotificationResponseModel;
import com.pelrano.volunteer_android.Models.ResponseModels.OrganizationDetailResponseModel;
import com.pelrano.volunteer_android.Models.ResponseModels.RegionsResponseModel;
import com.pelrano.volunteer_android.Models.ResponseModels.SkillsResponseModel;
import com.pelrano.volunteer_android.repository.LookUpRepository;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class LookUpViewModel extends ViewModel {
    /**
     * One repository instance serves every call this view model makes, and the field is
     * package-visible rather than private.
     */
    LookUpRepository lookUpRepository=new LookUpRepository();
    private final MutableLiveData<InterestsResponseModel.ResultBean> interestsResponse = new MutableLiveData<>();
    private final MutableLiveData<SkillsResponseModel.ResultBean> skillsResponse = new MutableLiveData<>();
    private final MutableLiveData<CitiesResponseModel.ResultBean> citiesResponse = new MutableLiveData<>();
    private final MutableLiveData<GetFieldsResponseModel.ResultBean> fieldsResponse = new MutableLiveData<>();
    /**
     * Unlike the other loads, this holds the whole response model rather than its result bean, so
     * observers unwrap the result themselves.
     */
    private final MutableLiveData<RegionsResponseModel> regionsResponse = new MutableLiveData<>();
    /**
     * Exposed through returnOrganizationDetails, not through a get-prefixed getter like the other
     * fields.
     */
    private final MutableLiveData<OrganizationDetailResponseModel.Result> organizationDetails = new MutableLiveData<>();
    /**
     * Follow and unfollow post to separate LiveData, so an observer of one never sees the other's
     * outcome. Both hold false after an error as well as after a refusal.
     */
    private final MutableLiveData<Boolean> followResponse = new MutableLiveData<>();
    private final MutableLiveData<Boolean> unFollowResponse = new MutableLiveData<>();
    /**
     * Null after an unsuccessful reply or an error, in the same way as the other result-bean
     * loads.
     */
    private final MutableLiveData<NotificationResponseModel.ResultBean> notificationsResponse = new MutableLiveData<>();

    public MutableLiveData<InterestsResponseModel.ResultBean> getInterestsResponse() {
        return interestsResponse;
    }

    public MutableLiveData<SkillsResponseModel.ResultBean> getSkillsResponse() {
        return skillsResponse;
    }

    public MutableLiveData<CitiesResponseModel.ResultBean> getCitiesResponse() {
        return citiesResponse;
    }

    public MutableLiveData<GetFieldsResponseModel.ResultBean> getFieldsResponse() {
        return fieldsResponse;
    }

    public MutableLiveData<RegionsResponseModel> getRegionsResponse() {
        return regionsResponse;
    }

    public MutableLiveData<OrganizationDetailResponseModel.Result> returnOrganizationDetails() {
        return organizationDetails;
    }

    public MutableLiveData<Boolean> getFollowResponse() {
        return followResponse;
    }

    public MutableLiveData<Boolean> getUnFollowResponse() {
        return unFollowResponse;
    }

    public MutableLiveData<NotificationResponseModel.ResultBean> getNotificationsResponse() {
        return notificationsResponse;
    }

    // requests
    public void getInterests(String url){
        // A successful response posts its result bean. An unsuccessful response and a transport
        // error both post null. Each call subscribes on its own, so when two requests overlap,
        // observers keep the value of whichever response arrived last.
        lookUpRepository.getInterests(url).subscribe(new Observer<InterestsResponseModel>() {
            // The disposable is dropped, so this subscription runs until the repository's
            // observable ends, and it is not tied to the view model's lifetime.
            @Override
            public void onSubscribe(@io.reactivex.annotations.NonNull Disposable d) {

            }

            @Override
            public void onNext(@io.reactivex.annotations.NonNull InterestsResponseModel interestsResponseModel) {
                // isSuccess alone decides the branch. A successful reply whose result is null
                // still takes the first branch and ends up posting null.
                if (interestsResponseModel.isSuccess()){
                    interestsResponse.postValue(interestsResponseModel.getResult());
                }else {
                    interestsResponse.postValue(null);
                }
            }

            @Override
            public void onError(@io.reactivex.annotations.NonNull Throwable e) {
                interestsResponse.postValue(null);
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Skills follow the same rule as interests: the result on success, null on an unsuccessful
     * response or an error. The url goes to the repository unchanged.
     */
    public void getSkills(String url){
        lookUpRepository.getSkills(url).subscribe(new Observer<SkillsResponseModel>() {
            @Override
            public void onSubscribe(@io.reactivex.annotations.NonNull Disposable d) {

            }

            @Override
            public void onNext(@io.reactivex.annotations.NonNull SkillsResponseModel skillsResponseModel) {
                // The same check as for interests. Only the success flag is read, and the result
                // is not checked for null before posting.
                if (skillsResponseModel.isSuccess()){
                    skillsResponse.postValue(skillsResponseModel.getResult());
                }else {
                    skillsResponse.postValue(null);
                }
            }

            @Override
            public void onError(@io.reactivex.annotations.NonNull Throwable e) {
                skillsResponse.postValue(null);
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * The url is handed to the repository unchanged, in the same way as for interests and skills.
     */
    public void getCities(String url){
        lookUpRepository.getCities(url).subscribe(new Observer<CitiesResponseModel>() {
            @Override
            public void onSubscribe(@io.reactivex.annotations.NonNull Disposable d) {

            }

            @Override
            public void onNext(@io.reactivex.annotations.NonNull CitiesResponseModel citiesResponseModel) {
                // This load does not read a success flag: whatever getResult returns is posted. An
                // unsuccessful reply therefore reaches observers as its result, which may be null,
                // while a transport error posts null.
                citiesResponse.postValue(citiesResponseModel.getResult());
            }

            @Override
            public void onError(@io.reactivex.annotations.NonNull Throwable e) {
                citiesResponse.postValue(null);
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Takes no argument, so what gets fetched is decided entirely by the repository. The result
     * goes out on success, and null goes out for an unsuccessful reply or an error.
     */
    public void getFields(){
        lookUpRepository.getFields().subscribe(new Observer<GetFieldsResponseModel>() {
            @Override
            public void onSubscribe(@io.reactivex.annotations.NonNull Disposable d) {

            }

            @Override
            public void onNext(@io.reactivex.annotations.NonNull GetFieldsResponseModel fieldsResponseModel) {
                if (fieldsResponseModel.isSuccess()){
                    fieldsResponse.postValue(fieldsResponseModel.getResult());
                }else {
                    fieldsResponse.postValue(null);
                }
            }

            @Override
            public void onError(@io.reactivex.annotations.NonNull Throwable e) {
                fieldsResponse.postValue(null);
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Posts the whole response model on success rather than its result, to match the type held by
     * regionsResponse.
     */
    public void getRegions(){
        lookUpRepository.getRegions().subscribe(new Observer<RegionsResponseModel>() {
            @Override
            public void onSubscribe(@io.reactivex.annotations.NonNull Disposable d) {

            }

            @Override
            public void onNext(@io.reactivex.annotations.NonNull RegionsResponseModel regions) {
                if (regions.isSuccess()){
                    regionsResponse.postValue(regions);
                }else {
                    regionsResponse.postValue(null);
                }
            }

            @Override
            public void onError(@io.reactivex.annotations.NonNull Throwable e) {
                regionsResponse.postValue(null);
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * The id goes to the repository unchanged. The details result is posted on success, and null
     * is posted otherwise; null also covers transport errors.
     */
    public void getOrganizationDetails(int id){
        lookUpRepository.getOrganizationDetails(id).subscribe(new Observer<OrganizationDetailResponseModel>() {
            @Override
            public void onSubscribe(@io.reactivex.annotations.NonNull Disposable d) {

            }

            @Override
            public void onNext(@io.reactivex.annotations.NonNull OrganizationDetailResponseModel responseModel) {
                if (responseModel.isSuccess()){
                    organizationDetails.postValue(responseModel.getResult());
                }else {
                    organizationDetails.postValue(null);
                }
            }

            @Override
            public void onError(@io.reactivex.annotations.NonNull Throwable e) {
                organizationDetails.postValue(null);
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Posts the general response's success flag as it comes. An error posts false, so observers
     * see the same false for a refused follow and for a failed request.
     */
    public void followOrganization(FollowRequest followRequest){
        lookUpRepository.followOrganization(followRequest).subscribe(new Observer<GeneralResponse>() {
            @Override
            public void onSubscribe(@io.reactivex.annotations.NonNull Disposable d) {

            }

            @Override
            public void onNext(@io.reactivex.annotations.NonNull GeneralResponse generalResponse) {
                followResponse.postValue(generalResponse.getSuccess());
            }

            @Override
            public void onError(@io.reactivex.annotations.NonNull Throwable e) {
                followResponse.postValue(false);
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Mirrors followOrganization with the same request model type, but posts to unFollowResponse,
     * so the two outcomes stay apart.
     */
    public void unFollowOrganization(FollowRequest followRequest){
        lookUpRepository.unFollowOrganization(followRequest).subscribe(new Observer<GeneralResponse>() {
            @Override
            public void onSubscribe(@io.reactivex.annotations.NonNull Disposable d) {

            }

            @Override
            public void onNext(@io.reactivex.annotations.NonNull GeneralResponse generalResponse) {
                unFollowResponse.postValue(generalResponse.getSuccess());
            }

            @Override
            public void onError(@io.reactivex.annotations.NonNull Throwable e) {
                unFollowResponse.postValue(false);
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Notifications in the given state. Success posts the result bean, and an unsuccessful
     * response or an error posts null.
     */
    public void getNotifications(int state){
        lookUpRepository.getNotifications(state).subscribe(new Observer<NotificationResponseModel>() {
            @Override
            public void onSubscribe(@io.reactivex.annotations.NonNull Disposable d) {

            }

            @Override
            public void onNext(@io.reactivex.annotations.NonNull NotificationResponseModel notificationResponseModel) {
                // Only the success flag decides. A successful reply with a null result still posts
                // null here.
                if (notificationResponseModel.isSuccess()  ){
                    notificationsResponse.postValue(notificationResponseModel.getResult());
                }else {
                    notificationsResponse.postValue(null);
                }
            }

            @Override
            public void onError(@io.reactivex.annotations.NonNull Throwable e) {
                notificationsResponse.postValue(null);
            }

            @Override
            public void onComplete() {

            }
        });
    }
}

/*
 * Backs the account and profile screens with one LiveData per server operation. Each public action
 * method subscribes to the matching AccountRepository Observable and posts the outcome instead of
 * returning it. A response is posted as an unwrapped result, a whole response or a success flag;
 * an error posts null or false, so observers treat those values as failure. getProfile turns null
 * city and qualification ids into 0. updateProfile stores the caller's model and has setModel
 * merge it with the profile in ProfileActivity.result before sending, and setModel maps a 0 id
 * back to null.
 */
package com.pelrano.volunteer_android.view_model;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.pelrano.volunteer_android.Activities.UserProfile.ProfileAccountInfoActivity;
import com.pelrano.volunteer_android.Activities.UserProfile.ProfileActivity;
import com.pelrano.volunteer_android.Models.ProfileModel;
import com.pelrano.volunteer_android.Models.RequestModels.CreateIdeaRequestModel;
import com.pelrano.volunteer_android.Models.RequestModels.LoginRequestModel;
import com.pelrano.volunteer_android.Models.RequestModels.RegisterRequestModel;
import com.pelrano.volunteer_android.Models.RequestModels.ResetPasswordRequestModel;
import com.pelrano.volunteer_android.Models.RequestModels.SendCodeRequest;
import com.pelrano.volunteer_android.Models.RequestModels.ValidateNationalIdRequestModel;
import com.pelrano.volunteer_android.Models.RequestModels.VerifyCodeRequestModel;
import com.pelrano.volunteer_android.Models.ResponseModels.GeneralResponse;
import com.pelrano.volunteer_android.Models.ResponseModels.LoginResponseModel;
import com.pelrano.volunteer_android.Models.ResponseModels.UserStatisticsResponseModel;
import com.pelrano.volunteer_android.Models.ResponseModels.ValidateNationalIdResponseModel;
import com.pelrano.volunteer_android.Models.ResponseModels.VerifySMSCodeResponseModel;
import com.pelrano.volunteer_android.Models.UpdateProfileModel;
import com.pelrano.volunteer_android.repository.AccountRepository;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import okhttp3.ResponseBody;

public class AccountViewModel extends ViewModel {
    /**
     * The single repository instance that every action method below goes through. It is created
     * together with the ViewModel.
     */
    AccountRepository accountRepository = new AccountRepository();

    /**
     * Each LiveData here is written only by its matching action method. LiveData keeps the last
     * posted value, so a screen that starts observing after a call has finished gets that earlier
     * outcome at once.
     */
    private final MutableLiveData<LoginResponseModel.ResultBean> resultBeanMutableLiveData = new MutableLiveData<>();
    private final MutableLiveData<Boolean> sendCodeToExistingUserMutableLiveData = new MutableLiveData<>();
    private final MutableLiveData<VerifySMSCodeResponseModel> VerifySMSCodeMutableLiveData = new MutableLiveData<>();
    private final MutableLiveData<ValidateNationalIdResponseModel.ResultBean> ValidateNationalIdMutableLiveData = new MutableLiveData<>();
    private final MutableLiveData<Boolean> RegisterMutableLiveData = new MutableLiveData<>();
    private final MutableLiveData<UserStatisticsResponseModel> UserStatisticsMutableLiveData = new MutableLiveData<>();

    /**
     * These two carry the raw ResponseBody. Null means the request failed.
     */
    private final MutableLiveData<ResponseBody> LogoutMutableLiveData = new MutableLiveData<>();
    private final MutableLiveData<ResponseBody> CreateIdeaMutableLiveData = new MutableLiveData<>();
    private final MutableLiveData<ProfileModel.ResultBean> ProfileModelResultBeanMutableLiveData = new MutableLiveData<>();
    /**
     * Boolean results hold the server's success flag when a response arrives, and false when the
     * request errors.
     */
    private final MutableLiveData<Boolean> updateProfileMutableLiveData = new MutableLiveData<>();
    private final MutableLiveData<Boolean> resetPasswordMutableLiveData = new MutableLiveData<>();
    /**
     * The model last given to updateProfile, so a screen recreated while the request is pending
     * still has what it sent.
     */
    private UpdateProfileModel updateProfileModel;


    /**
     * The getters return the same field instance every time. One observe call therefore sees every
     * later post from repeated calls.
     */
    public MutableLiveData<LoginResponseModel.ResultBean> getLoginResponse() {
        return resultBeanMutableLiveData;
    }

    public MutableLiveData<Boolean> getSendCodeToExistingUserResponse() {
        return sendCodeToExistingUserMutableLiveData;
    }

    public MutableLiveData<VerifySMSCodeResponseModel> getVerifySMSCodeResponse() {
        return VerifySMSCodeMutableLiveData;
    }

    public MutableLiveData<ValidateNationalIdResponseModel.ResultBean> getValidateNationalIdResponse() {
        return ValidateNationalIdMutableLiveData;
    }

    public MutableLiveData<Boolean> getRegisterResponse() {
        return RegisterMutableLiveData;
    }

    public MutableLiveData<UserStatisticsResponseModel> getUserStatisticsResponse() {
        return UserStatisticsMutableLiveData;
    }

    public MutableLiveData<ResponseBody> getLogoutResponse() {
        return LogoutMutableLiveData;
    }

    public MutableLiveData<ResponseBody> getCreateIdeaResponse() {
        return CreateIdeaMutableLiveData;
    }

    public MutableLiveData<ProfileModel.ResultBean> returnProfile() {
        return ProfileModelResultBeanMutableLiveData;
    }

    public MutableLiveData<Boolean> getUpdateProfileResponse() {
            return updateProfileMutableLiveData;
        }

    public MutableLiveData<Boolean> getResetPasswordResponse() {
        return resetPasswordMutableLiveData;
    }

    /**
     * Returns the partial model last passed to updateProfile, not the merged one that was sent. It
     * is null before the first update.
     */
    public UpdateProfileModel getUpdateProfileModel() {
        return updateProfileModel;
    }


    /**
     * Posts the login result bean. A response without a result and a failed request both post
     * null, so observers cannot tell those two cases apart.
     */
    public void login(LoginRequestModel loginRequestModel) {

        // postValue is used throughout because it may be called from any thread, whatever
        // scheduler the repository emits on. setValue would require the main thread.
        accountRepository.Login(loginRequestModel)
                .subscribe(new Observer<LoginResponseModel>() {

                    @Override
                    public void onSubscribe(Disposable d) {}

                    @Override
                    public void onNext(LoginResponseModel loginResponseModel) {
                        if (loginResponseModel.getResult() != null) {
                            resultBeanMutableLiveData.postValue(loginResponseModel.getResult());
                        } else {
                            resultBeanMutableLiveData.postValue(null);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        resultBeanMutableLiveData.postValue(null);
                    }

                    @Override
                    public void onComplete() {}
                });
    }
    /**
     * Posts the response's success flag unchanged; a request error posts false.
     */
    public void sendCodeToExistingUser(SendCodeRequest sendCodeRequest) {

        accountRepository.sendCodeForExistingUser(sendCodeRequest)
                .subscribe(new Observer<GeneralResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {}

                    @Override
                    public void onNext(GeneralResponse response) {
                            sendCodeToExistingUserMutableLiveData.postValue(response.getSuccess());
                    }

                    @Override
                    public void onError(Throwable e) {
                        sendCodeToExistingUserMutableLiveData.postValue(false);
                    }

                    @Override
                    public void onComplete() {}
                });
    }

    /**
     * Unlike the methods that unwrap a result, this one posts the whole response without checking
     * it. Only a request error posts null.
     */
    public void verifySMSCode(VerifyCodeRequestModel verifyCodeRequestModel) {
        accountRepository.verifySMSCode(verifyCodeRequestModel)
                .subscribe(new Observer<VerifySMSCodeResponseModel>() {
                    @Override
                    public void onSubscribe(Disposable d) {}


                    @Override
                    public void onNext(VerifySMSCodeResponseModel response) {
                        VerifySMSCodeMutableLiveData.postValue(response);
                    }

                    @Override
                    public void onError(Throwable e) {
                        VerifySMSCodeMutableLiveData.postValue(null);
                    }

                    @Override
                    public void onComplete() {}
                });
    }
    /**
     * Posts the inner result bean. A missing result and an error both post null, the same as
     * login.
     */
    public void validateNationalId(ValidateNationalIdRequestModel validateNationalIdRequestModel) {
        accountRepository.validateNationalId(validateNationalIdRequestModel)
                .subscribe(new Observer<ValidateNationalIdResponseModel>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }
                    

                    @Override
                    public void onNext(ValidateNationalIdResponseModel response) {
                        if (response.getResult() != null) {
                            ValidateNationalIdMutableLiveData.postValue(response.getResult());
                        } else {
                            ValidateNationalIdMutableLiveData.postValue(null);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        ValidateNationalIdMutableLiveData.postValue(null);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Posts the response's success flag, or false if the request errors.
     */
    public void register(RegisterRequestModel registerRequestModel) {
        accountRepository.register(registerRequestModel)
                .subscribe(new Observer<GeneralResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(GeneralResponse response) {
                        RegisterMutableLiveData.postValue(response.getSuccess());
                    }

                    @Override
                    public void onError(Throwable e) {
                        RegisterMutableLiveData.postValue(false);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Posts the whole response rather than its result, but only when that result is present;
     * otherwise it posts null. Observers can therefore read getResult without checking it for
     * null.
     */
    public void getUserStatistics() {
        accountRepository.getUserStatistics()
                .subscribe(new Observer<UserStatisticsResponseModel>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(UserStatisticsResponseModel response) {
                        if (response.getResult() != null) {
                            UserStatisticsMutableLiveData.postValue(response);
                        } else {
                            UserStatisticsMutableLiveData.postValue(null);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        UserStatisticsMutableLiveData.postValue(null);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Posts the raw ResponseBody on a response and null on error. Nothing in this method changes
     * other local state.
     */
    public void logOut() {
        accountRepository.logOut()
                .subscribe(new Observer<ResponseBody>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(ResponseBody response) {
                        LogoutMutableLiveData.postValue(response);
                    }

                    @Override
                    public void onError(Throwable e) {
                        LogoutMutableLiveData.postValue(null);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }


    /**
     * Same shape as logOut: the ResponseBody on success, null on error.
     */
    public void createIdea(CreateIdeaRequestModel createIdeaRequestModel) {

        accountRepository.createIdea(createIdeaRequestModel)
                .subscribe(new Observer<ResponseBody>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(ResponseBody response) {
                        CreateIdeaMutableLiveData.postValue(response);
                    }

                    @Override
                    public void onError(Throwable e) {
                        CreateIdeaMutableLiveData.postValue(null);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * The url is handed to the repository unchanged. A response whose success flag is false and a
     * request error both post null.
     */
    public void getProfile(String url) {

        accountRepository.getProfile(url)
                .subscribe(new Observer<ProfileModel>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(ProfileModel response) {
                        // On success getResult is used without a null check, so a successful
                        // response must carry a result.
                        if(response.isSuccess())
                        {
                            // Null ids are replaced with 0 before posting. This lets later code
                            // compare them with == 0 without unboxing a null, and setModel turns 0
                            // back into null. Example: a profile arriving with no city id is
                            // posted with cityId 0.
                            response.getResult().setCityId(response.getResult().getCityId() == null? 0: response.getResult().getCityId());
                            response.getResult().setQualificationId(response.getResult().getQualificationId() == null? 0: response.getResult().getQualificationId());
                            response.getResult().setQualificationCategoryId(response.getResult().getQualificationCategoryId() == null? 0: response.getResult().getQualificationCategoryId()) ;
                            response.getResult().setQualificationSubCategoryId(response.getResult().getQualificationSubCategoryId() == null? 0: response.getResult().getQualificationSubCategoryId());
                            ProfileModelResultBeanMutableLiveData.postValue(response.getResult());
                        }
                        else {
                            ProfileModelResultBeanMutableLiveData.postValue(null);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        ProfileModelResultBeanMutableLiveData.postValue(null);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * The caller's model is stored before the request, so getUpdateProfileModel returns it even
     * while the call is still running.
     */
    public void updateProfile(String url, UpdateProfileModel updateProfileModel) {
        this.updateProfileModel = updateProfileModel;
        // setModel reads ProfileActivity.result on every call, at least for the qualification ids.
        // That static must therefore hold a loaded profile before updateProfile runs.
        accountRepository.updateProfile(url, setModel(updateProfileModel))
                .subscribe(new Observer<GeneralResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(GeneralResponse response) {
                        // The caller's model is stored even if the server later rejects it; only
                        // this flag reports the outcome.
                        updateProfileMutableLiveData.postValue(response.getSuccess());
                    }

                    @Override
                    public void onError(Throwable e) {
                        updateProfileMutableLiveData.postValue(false);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * The url and request go through unchanged. The server's success flag is posted, or false on
     * error.
     */
    public void resetPassword(String url, ResetPasswordRequestModel resetPasswordRequestModel) {

        accountRepository.resetPassword(url, resetPasswordRequestModel)
                .subscribe(new Observer<GeneralResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(GeneralResponse response) {
                        resetPasswordMutableLiveData.postValue(response.getSuccess());
                    }

                    @Override
                    public void onError(Throwable e) {
                        resetPasswordMutableLiveData.postValue(false);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }


    /**
     * Builds a new request model field by field and leaves the caller's model unchanged. A value
     * the caller set is kept; an unset one (null for object fields, 0 for int fields) is copied
     * from ProfileActivity.result. This way a screen that edits a few fields does not blank the
     * rest of the profile on the server.
     */
    private UpdateProfileModel setModel(UpdateProfileModel model) {
        UpdateProfileModel tempModel = new UpdateProfileModel();

        // Example: a model with only a phone number set sends that number, and every other field
        // takes the stored profile's value.
        if(model.getPhoneNumber() != null)
            tempModel.setPhoneNumber(model.getPhoneNumber());
        else
            tempModel.setPhoneNumber(ProfileActivity.result.getPhoneNumber());



        if(model.getCityId() != null)
            tempModel.setCityId(model.getCityId());
        else
            tempModel.setCityId((ProfileActivity.result.getCityId() == 0)?null: ProfileActivity.result.getCityId());


        if(model.getTeamName() != null)
            tempModel.setTeamName(model.getTeamName());
        else
            tempModel.setTeamName(ProfileActivity.result.getTeamName());

        if(model.getEmergencyContactNumber() != null)
            tempModel.setEmergencyContactNumber(model.getEmergencyContactNumber());
        else
            tempModel.setEmergencyContactNumber(ProfileActivity.result.getEmergencyContactNumber());

        if(model.getChoronicDiseaseDescription() != null)
            tempModel.setChoronicDiseaseDescription(model.getChoronicDiseaseDescription());
        else
            tempModel.setChoronicDiseaseDescription(ProfileActivity.result.getChronicDisease());

        if(model.getDisabilityDescription() != null)
            tempModel.setDisabilityDescription(model.getDisabilityDescription());
        else
            tempModel.setDisabilityDescription(ProfileActivity.result.getDisability());

        // For int fields the test is != 0, so 0 means "unset". A caller cannot change blood group,
        // education level, job type, experience years or hours to 0 through this method, because 0
        // falls back to the stored value.
        if(model.getBloodGroupType() != 0)
            tempModel.setBloodGroupType(model.getBloodGroupType());
        else
            tempModel.setBloodGroupType(ProfileActivity.result.getBloodGroupType());

        if(model.getLinkedInAccount() != null)
            tempModel.setLinkedInAccount(model.getLinkedInAccount());
        else
            tempModel.setLinkedInAccount(ProfileActivity.result.getLinkedInAccount());

        if(model.getTwitterAccount() != null)
            tempModel.setTwitterAccount(model.getTwitterAccount());
        else
            tempModel.setTwitterAccount(ProfileActivity.result.getTwitterAccount());

        if(model.getEducationLevel() != 0)
            tempModel.setEducationLevel(model.getEducationLevel());
        else
            tempModel.setEducationLevel(ProfileActivity.result.getEducationLevel());

        if(model.getMajor() != null)
            tempModel.setMajor(model.getMajor());
        else
            tempModel.setMajor(ProfileActivity.result.getMajor());

        if(model.getJobType() != 0)
            tempModel.setJobType(model.getJobType());
        else
            tempModel.setJobType(ProfileActivity.result.getJobType());

        if(model.getYearOfExperience() != 0)
            tempModel.setYearOfExperience(model.getYearOfExperience());
        else
            tempModel.setYearOfExperience(ProfileActivity.result.getYearsOfExperience());

        if(model.getVolunteeringExperience() != null)
            tempModel.setVolunteeringExperience(model.getVolunteeringExperience());
        else
            tempModel.setVolunteeringExperience(ProfileActivity.result.getVolunteeringExperience());

        if(model.getWorkExperience() != null)
            tempModel.setWorkExperience(model.getWorkExperience());
        else
            tempModel.setWorkExperience(ProfileActivity.result.getWorkExperience());


        if(model.getAvailableDailyHours() != 0)
            tempModel.setAvailableDailyHours(model.getAvailableDailyHours());
        else
            tempModel.setAvailableDailyHours(ProfileActivity.result.getAvailableDialyHours());


        if(model.getPastVolunteeringHours() != 0)
            tempModel.setPastVolunteeringHours(model.getPastVolunteeringHours());
        else
            tempModel.setPastVolunteeringHours(ProfileActivity.result.getPastVolunteeringHours());

        // When the caller sets no skill or interest list, one is rebuilt from the stored profile's
        // skills and interests by ProfileAccountInfoActivity's converters. Only a null list
        // triggers this; an empty list the caller set is kept as is.
        if(model.getSkillIds() != null)
            tempModel.setSkillIds(model.getSkillIds());
        else
            tempModel.setSkillIds(ProfileAccountInfoActivity.setSkillsToModel(ProfileActivity.result.getSkills()));

        if(model.getInterestIds() != null)
            tempModel.setInterestIds(model.getInterestIds());
        else
            tempModel.setInterestIds(ProfileAccountInfoActivity.setInterestsToModel(ProfileActivity.result.getInterests()));


        // The three qualification ids always come from the stored profile, whatever the caller's
        // model holds. A 0 is sent as null, just as for the city id.
        tempModel.setQualificationId((ProfileActivity.result.getQualificationId() == 0)?null: ProfileActivity.result.getQualificationId());
        tempModel.setQualificationCategoryId((ProfileActivity.result.getQualificationCategoryId() == 0)?null: ProfileActivity.result.getQualificationCategoryId());
        tempModel.setQualificationSubCategoryId((ProfileActivity.result.getQualificationSubCategoryId() == 0)?null: ProfileActivity.result.getQualificationSubCategoryId());


        // The merged copy is what the repository sends. The updateProfileModel field still holds
        // the caller's original model.
        return tempModel;
    }
}

/*
 * Wraps each account service call in an Observable that, on every subscription, gets a client from
 * RestManager, subscribes to the service's Observable on the io scheduler and forwards each event
 * to its own subscriber. The boolean flag chooses the client: false for login, sending and
 * checking codes, national-id validation, registration and password reset, true for statistics,
 * logout, ideas and profile reads and writes. Apart from the two fixed URLs no state is kept
 * between calls, and no call order is enforced here. Results arrive on an io thread, so a
 * subscriber that updates views must switch threads itself.
 */
package com.pelrano.volunteer_android.repository;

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
import com.pelrano.volunteer_android.Network.Retrofit.RestManager;
import com.pelrano.volunteer_android.Utils.AppConstants;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import okhttp3.ResponseBody;

/**
 * Relays the account services the same way as TeamsRepository. Calls that run before login use the
 * anonymous client.
 */
public class AccountRepository {

    /**
     * Send-code and verify-code are reached both before and after login, so they use the pre-login
     * base whatever base is stored.
     */
    private static final String SEND_CODE_URL = AppConstants.BASE_URL + "AccountAPI/SendCodeForExistingUser";
    /**
     * Built once at class initialization by appending the path to AppConstants.BASE_URL, like
     * SEND_CODE_URL; the finished address is passed to the service together with the body.
     */
    private static final String VERIFY_CODE_URL = AppConstants.BASE_URL + "AccountAPI/VerifySmsCode";

    /**
     * Returns a cold Observable: nothing is sent until it is subscribed, and each new subscription
     * sends the login request again.
     */
    public Observable<LoginResponseModel> Login(LoginRequestModel loginRequestModel) {
        // create runs this lambda once per subscriber; subscribeOn and observeOn both use
        // Schedulers.io, so the request starts on an io thread and its results are delivered
        // there, never on the caller's thread.
        return Observable.create(emitter -> RestManager.getRestManagerInstance(false)
                .getAccountServices().login(loginRequestModel)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe(new Observer<LoginResponseModel>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Hands the inner subscription to the emitter, so disposing the returned
                        // Observable also disposes the inner one; without this the inner
                        // subscription would outlive the caller's.
                        emitter.setDisposable(d);
                    }

                    @Override
                    public void onNext(LoginResponseModel response) {
                        // Forwards the parsed reply unchanged; the emitter drops it if the outer
                        // subscriber has already disposed.
                        emitter.onNext(response);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Network and parsing errors pass through unchanged; if the outer
                        // subscriber has already disposed, RxJava sends the error to its global
                        // handler instead.
                        emitter.onError(e);
                    }

                    @Override
                    public void onComplete() {
                        // Forwarding completion makes the outer stream end when the service stream
                        // ends.
                        emitter.onComplete();
                    }
                }));
    }

    /**
     * Sends a code to an existing user identified by national id, through SEND_CODE_URL and the
     * false client; the reply only says whether it succeeded.
     */
    public Observable<GeneralResponse> sendCodeForExistingUser(SendCodeRequest sendCodeRequest) {
        // Same forwarding pattern as Login; only the service method, its arguments and the reply
        // type differ.
        return Observable.create(emitter -> RestManager.getRestManagerInstance(false)
                .getAccountServices().sendCodeForExistingUser(SEND_CODE_URL, sendCodeRequest)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe(new Observer<GeneralResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Linking the two disposables lets a caller stop waiting for the send by
                        // disposing.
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
     * Checks a code against an id through VERIFY_CODE_URL with the false client; isResult() on the
     * reply is the outcome and reads false if the reply leaves it unset.
     */
    public Observable<VerifySMSCodeResponseModel> verifySMSCode(VerifyCodeRequestModel verifyCodeRequestModel) {
        return Observable.create(emitter -> RestManager.getRestManagerInstance(false)
                .getAccountServices().verifySmsCode(VERIFY_CODE_URL, verifyCodeRequestModel)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe(new Observer<VerifySMSCodeResponseModel>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        emitter.setDisposable(d);
                    }

                    @Override
                    public void onNext(VerifySMSCodeResponseModel response) {
                        emitter.onNext(response);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed verification request arrives as onError, not as a false result,
                        // so subscribers must handle both.
                        emitter.onError(e);
                    }

                    @Override
                    public void onComplete() {
                        emitter.onComplete();
                    }
                }));
    }

    /**
     * Looks up identity data for a national id with the false client; the reply's getters for
     * nationality, marital status, gender and full name match setters on RegisterRequestModel, but
     * its birth date is a String while the register model stores an int.
     */
    public Observable<ValidateNationalIdResponseModel> validateNationalId(ValidateNationalIdRequestModel validateNationalIdRequestModel) {
        return Observable.create(emitter -> RestManager.getRestManagerInstance(false)
                .getAccountServices().validateNationalID(validateNationalIdRequestModel)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe(new Observer<ValidateNationalIdResponseModel>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        emitter.setDisposable(d);
                    }

                    @Override
                    public void onNext(ValidateNationalIdResponseModel response) {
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
     * Posts the whole RegisterRequestModel with the false client and reports only success.
     */
    public Observable<GeneralResponse> register(RegisterRequestModel registerRequestModel) {
        // Because create defers the service call, the model reaches the service only when a
        // subscriber arrives, so setters called between register() and subscribe() still take
        // effect.
        return Observable.create(emitter -> RestManager.getRestManagerInstance(false)
                .getAccountServices().register(registerRequestModel)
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
     * Takes no arguments and uses the true client; the user is not named in the call.
     */
    public Observable<UserStatisticsResponseModel> getUserStatistics() {
        return Observable.create(emitter -> RestManager.getRestManagerInstance(true)
                .getAccountServices().getUserStatistics()
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe(new Observer<UserStatisticsResponseModel>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        emitter.setDisposable(d);
                    }

                    @Override
                    public void onNext(UserStatisticsResponseModel response) {
                        // The statistics reply is forwarded as is; its totals are read from
                        // result.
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
     * Uses the true client and passes on the raw ResponseBody with no parsed model, so a
     * subscriber that needs the content reads the body itself.
     */
    public Observable<ResponseBody> logOut() {
        return Observable.create(emitter -> RestManager.getRestManagerInstance(true)
                .getAccountServices().logOut()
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

    /**
     * Sends the idea model with the true client and, like logOut, hands back the raw ResponseBody.
     */
    public Observable<ResponseBody> createIdea(CreateIdeaRequestModel createIdeaRequestModel) {
        return Observable.create(emitter -> RestManager.getRestManagerInstance(true)
                .getAccountServices().createIdea(createIdeaRequestModel)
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

    /**
     * The caller supplies the full address, so this endpoint is not fixed in this class; the reply
     * is parsed as ProfileModel.
     */
    public Observable<ProfileModel> getProfile(String url) {
        return Observable.create(emitter -> RestManager.getRestManagerInstance(true)
                .getAccountServices().getProfile(url)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe(new Observer<ProfileModel>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        emitter.setDisposable(d);
                    }

                    @Override
                    public void onNext(ProfileModel response) {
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
     * Takes a caller-supplied address plus the update model and uses the true client; the reply's
     * getSuccess() reads false if it is unset.
     */
    public Observable<GeneralResponse> updateProfile(String url, UpdateProfileModel updateProfileModel) {
        return Observable.create(emitter -> RestManager.getRestManagerInstance(true)
                .getAccountServices().updateProfile(url, updateProfileModel)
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
     * Takes a caller-supplied address like the profile calls but uses the false client, like login
     * and registration; the body carries the national id, the code and the new password.
     */
    public Observable<GeneralResponse> resetPassword(String url, ResetPasswordRequestModel resetPasswordRequestModel) {
        return Observable.create(emitter -> RestManager.getRestManagerInstance(false)
                .getAccountServices().resetPassword(url, resetPasswordRequestModel)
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

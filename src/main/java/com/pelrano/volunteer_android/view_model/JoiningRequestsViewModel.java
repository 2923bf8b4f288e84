/*
 * Fetches the joining requests for a volunteer and sends a request to join a tenant, and exposes
 * each outcome through its own LiveData. Each public method subscribes to an observable from the
 * repository and maps the reply: the request load becomes a list or null, and the join call
 * becomes a Boolean. Both observers ignore the disposable they are handed, so nothing here cancels
 * a call that is still running. Observers read the outcomes only by watching the LiveData returned
 * by the two getters.
 */
package com.pelrano.volunteer_android.view_model;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.pelrano.volunteer_android.Models.RequestModels.GetJoinTenantRequest;
import com.pelrano.volunteer_android.Models.ResponseModels.GetJoinTenantResponse;
import com.pelrano.volunteer_android.Models.ResponseModels.GetJoiningRequestsResponse;
import com.pelrano.volunteer_android.repository.JoiningRequestsRepository;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.List;

public class JoiningRequestsViewModel extends ViewModel {
    JoiningRequestsRepository joiningRequestsRepository = new JoiningRequestsRepository();
    /**
     * Holds null after an unsuccessful reply or an error, so observers have to treat null as "no
     * data". An empty list from a successful reply is a different case and is posted as it is.
     */
    private final MutableLiveData<List<GetJoiningRequestsResponse.Result>> joiningRequestsResponse = new MutableLiveData<>();
    private final MutableLiveData<Boolean> joinTenantResponse = new MutableLiveData<>();

    public MutableLiveData<List<GetJoiningRequestsResponse.Result>> getJoiningRequestsResponse() {
        return joiningRequestsResponse;
    }

    public MutableLiveData<Boolean> getJoinTenantResponse() {
        return joinTenantResponse;
    }

    public void getJoiningRequests(int volunteerId){
        joiningRequestsRepository.getRequests(volunteerId).subscribe(new Observer<GetJoiningRequestsResponse>() {
            @Override
            public void onSubscribe(@io.reactivex.annotations.NonNull Disposable d) {

            }

            @Override
            public void onNext(@io.reactivex.annotations.NonNull GetJoiningRequestsResponse getJoiningRequestsResponse) {
                // A false success flag and a missing result both post null. For example, a
                // successful reply carrying an empty list passes both checks and is posted
                // unchanged.
                if (getJoiningRequestsResponse.getSuccess() && getJoiningRequestsResponse.getResult() != null){
                    joiningRequestsResponse.postValue(getJoiningRequestsResponse.getResult());
                }else {
                    joiningRequestsResponse.postValue(null);
                }
            }

            @Override
            public void onError(@io.reactivex.annotations.NonNull Throwable e) {
                joiningRequestsResponse.postValue(null);
            }

            @Override
            public void onComplete() {

            }
        });
    }

    public void joinTenant(GetJoinTenantRequest getJoinTenantRequest){
        joiningRequestsRepository.joinTenant(getJoinTenantRequest).subscribe(new Observer<GetJoinTenantResponse>() {
            @Override
            public void onSubscribe(@io.reactivex.annotations.NonNull Disposable d) {

            }

            @Override
            public void onNext(@io.reactivex.annotations.NonNull GetJoinTenantResponse getJoinTenantResponse) {
                // The server's success flag is forwarded as it comes. A transport error posts
                // false too, so false covers both a refused join and a failed request.
                joinTenantResponse.postValue(getJoinTenantResponse.getSuccess());
            }

            @Override
            public void onError(@io.reactivex.annotations.NonNull Throwable e) {
                joinTenantResponse.postValue(false);
            }

            @Override
            public void onComplete() {

            }
        });
    }
}

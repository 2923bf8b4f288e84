/*
 * Bridges team-related server calls to the UI through LiveData. Each request method subscribes to
 * the matching TeamsRepository observable and posts its emitted result into one dedicated
 * MutableLiveData, which screens observe through the paired getter. Errors are never rethrown:
 * they become null, or false for social needs, so observers must treat those values as failure.
 * Each holder keeps only the latest result, so a repeated call replaces the previous value.
 */
package com.pelrano.volunteer_android.view_model;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.pelrano.volunteer_android.Models.RequestModels.CreateSocialNeedsRequestModel;
import com.pelrano.volunteer_android.Models.RequestModels.CreateTeamEnrollmentRequest;
import com.pelrano.volunteer_android.Models.ResponseModels.GeneralResponse;
import com.pelrano.volunteer_android.Models.ResponseModels.GetTeamsByLeaderIdResponse;
import com.pelrano.volunteer_android.Models.ResponseModels.TeamDetailResponseModel;
import com.pelrano.volunteer_android.Models.ResponseModels.TeamsResponseModel;
import com.pelrano.volunteer_android.repository.TeamsRepository;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.List;

public class TeamsViewModel extends ViewModel {

    /**
     * Created with the ViewModel and shared by every request method below.
     */
    TeamsRepository teamsRepository = new TeamsRepository();
    private final MutableLiveData<TeamsResponseModel> teamsResponse = new MutableLiveData<>();
    private final MutableLiveData<TeamDetailResponseModel.ResultBean> teamDetailsResponse = new MutableLiveData<>();
    /**
     * Holds only the server's success flag, not the full response.
     */
    private final MutableLiveData<Boolean> createSocialNeedResponse = new MutableLiveData<>();
    private final MutableLiveData<List<GetTeamsByLeaderIdResponse.Result>> leaderTeamsResponse = new MutableLiveData<>();
    private final MutableLiveData<GeneralResponse> createTeamInvitationResponse = new MutableLiveData<>();

    public MutableLiveData<TeamsResponseModel> getTeamsResponse() {
        return teamsResponse;
    }

    public MutableLiveData<TeamDetailResponseModel.ResultBean> getTeamDetailsResponse() {
        return teamDetailsResponse;
    }

    public MutableLiveData<Boolean> getCreateSocialNeedResponse() {
        return createSocialNeedResponse;
    }
    public MutableLiveData<List<GetTeamsByLeaderIdResponse.Result>> returnLeaderTeamsResponse() {
        return leaderTeamsResponse;
    }
    public MutableLiveData<GeneralResponse> getCreateTeamInvitationResponse() {
        return createTeamInvitationResponse;
    }
    /**
     * Observers of getTeamsResponse receive the whole response model unfiltered, including
     * unsuccessful ones; only a request error yields null.
     */
    public void getTeams() {

        teamsRepository.getTeams().subscribe(new Observer<TeamsResponseModel>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(TeamsResponseModel teamsResponseModel) {

                // postValue is used rather than setValue because it may be called from a
                // background thread, and LiveData delivers the value on the main thread.
                teamsResponse.postValue(teamsResponseModel);

            }

            @Override
            public void onError(Throwable e) {
                // Null is the only error signal here, so observers must null-check before reading
                // the model.
                teamsResponse.postValue(null);
            }

            @Override
            public void onComplete() {

            }
        });

    }

    public void getTeamDetails(int teamId) {

        teamsRepository.getTeamDetails(teamId).subscribe(new Observer<TeamDetailResponseModel>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(TeamDetailResponseModel teamDetailResponseModel) {

                // Only the inner result is published. For example, a reply with success false
                // posts null, exactly as a network error does, so observers cannot tell the two
                // apart.
                if (teamDetailResponseModel.getSuccess())
                    teamDetailsResponse.postValue(teamDetailResponseModel.getResult());
                else {
                    teamDetailsResponse.postValue(null);
                }

            }

            @Override
            public void onError(Throwable e) {

                teamDetailsResponse.postValue(null);
            }

            @Override
            public void onComplete() {

            }
        });

    }

    public void createSocialNeed(CreateSocialNeedsRequestModel createSocialNeedsRequestModel) {

        teamsRepository.createSocialNeed(createSocialNeedsRequestModel).subscribe(new Observer<GeneralResponse>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(GeneralResponse response) {
                // The success flag is posted as received from the response.
                createSocialNeedResponse.postValue(response.getSuccess());
            }

            @Override
            public void onError(Throwable e) {

                    // False here looks the same to observers as a server that answered with
                    // success false.
                    createSocialNeedResponse.postValue(false);

            }

            @Override
            public void onComplete() {

            }
        });

    }

    /**
     * The opportunity id is forwarded unchanged to the repository's leader-teams request.
     */
    public void getLeaderTeams(String opportunityId) {

        teamsRepository.getLeaderTeams(opportunityId).subscribe(new Observer<GetTeamsByLeaderIdResponse>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(GetTeamsByLeaderIdResponse response) {
                // On success the result list is posted, otherwise null. This follows the same
                // pattern as getTeamDetails.
                if (response.getSuccess()) {
                    leaderTeamsResponse.postValue(response.getResult());
                }else {
                    leaderTeamsResponse.postValue(null);
                }
            }

            @Override
            public void onError(Throwable e) {
                leaderTeamsResponse.postValue(null);
            }

            @Override
            public void onComplete() {

            }
        });

    }

    public void createTeamInvitation(CreateTeamEnrollmentRequest createTeamEnrollmentRequest) {

        // The invitation is sent through the repository's team enrollment call.
        teamsRepository.createTeamEnrollment(createTeamEnrollmentRequest).subscribe(new Observer<GeneralResponse>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(GeneralResponse response) {
                // The full response is posted, so the observer checks the success flag itself.
                // Null means only that the request failed.
                createTeamInvitationResponse.postValue(response);
            }

            @Override
            public void onError(Throwable e) {
                createTeamInvitationResponse.postValue(null);
            }

            @Override
            public void onComplete() {

            }
        });

    }
}

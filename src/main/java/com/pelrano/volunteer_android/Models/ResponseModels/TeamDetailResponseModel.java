/*
 * Team detail response: result carries the leader's name and phone, a member count, a TeamBean
 * with the team's name, goals, website and social accounts, and a list of MembersBean entries with
 * a first name and phone. Everything is read through getters only.
 */
package com.pelrano.volunteer_android.Models.ResponseModels;

import java.util.List;

public class TeamDetailResponseModel {

    private ResultBean result;
    private boolean success;

    public ResultBean getResult() {
        return result;
    }

    public boolean getSuccess() {
        return success;
    }

    public static class ResultBean {

        /**
         * Leader details sit beside the member list rather than inside it.
         */
        private String leaderName;
        private String leaderPhoneNumber;
        /**
         * A count delivered with the payload; it is not derived from members, so it can differ
         * from members.size().
         */
        private int membersCount;
        private TeamBean team;
        private List<MembersBean> members;

        public String getLeaderName() {
            return leaderName;
        }

        public String getLeaderPhoneNumber() {
            return leaderPhoneNumber;
        }

        public int getMembersCount() {
            return membersCount;
        }

        public TeamBean getTeam() {
            return team;
        }

        public List<MembersBean> getMembers() {
            return members;
        }

        public static class TeamBean {

            private String name;
            private String goals;
            /**
             * The website and each social account are plain strings, null when the payload gives
             * none.
             */
            private String website;
            private String twitterAccount;
            private String instagramAccount;
            private String facebookAccount;
            private String linkedinAccount;
            private String youtubeAccount;

            public String getName() {
                return name;
            }

            public String getGoals() {
                return goals;
            }

            public String getWebsite() {
                return website;
            }

            public String getTwitterAccount() {
                return twitterAccount;
            }

            public String getInstagramAccount() {
                return instagramAccount;
            }

            public String getFacebookAccount() {
                return facebookAccount;
            }

            public String getLinkedinAccount() {
                return linkedinAccount;
            }

            public String getYoutubeAccount() {
                return youtubeAccount;
            }
        }

        public static class MembersBean {

            /**
             * Each member maps only a first name and a phone number.
             */
            private String firstName;
            private String phoneNumber;

            public String getFirstName() {
                return firstName;
            }

            public String getPhoneNumber() {
                return phoneNumber;
            }
        }
    }
}

/*
 * Holds a user profile as a result object plus a success flag. ResultBean carries the contact,
 * personal, qualification, team, health, social and experience fields; skills and interests are
 * lists of wrapper objects that each hold one inner bean with id, arName and enName. The outer
 * class has getters only, while most ResultBean fields also have setters, so a caller can edit a
 * loaded profile in place.
 */
package com.pelrano.volunteer_android.Models;

import java.util.List;

public class ProfileModel {

    /**
     * result and success have getters only and read null and false by default.
     */
    private ResultBean result;
    private boolean success;

    public ResultBean getResult() {
        return result;
    }

    public boolean isSuccess() {
        return success;
    }

    /**
     * Integer fields can be null to mark no value, while int fields read 0 when never set, so a
     * caller cannot tell an unset int from a real 0.
     */
    public static class ResultBean {

        /**
         * emailAddress, gender, nationality and maritalStatus have no setters, so editing code
         * cannot change them through this class.
         */
        private String emailAddress;
        private String phoneNumber;
        private String gender;
        private String nationality;
        private String maritalStatus;
        /**
         * cityId and the three qualification ids are Integer, so null marks no selection; unboxing
         * a null one into an int throws NullPointerException.
         */
        private Integer cityId;
        private Integer qualificationId;
        private Integer qualificationCategoryId;
        private Integer qualificationSubCategoryId;
        /**
         * teamName and hasTeam are stored separately and setting one leaves the other unchanged,
         * so callers have to keep them consistent.
         */
        private String teamName;
        private boolean hasTeam;
        private String emergencyContactNumber;
        /**
         * A numeric code read and written as an int; 0 when never set.
         */
        private int bloodGroupType;
        /**
         * chronicDisease and hasChronicDisease are independent; the flag can be false while text
         * is present, and the reverse.
         */
        private String chronicDisease;
        private boolean hasChronicDisease;
        /**
         * disability and hasDisability follow the same rule: setting one does not touch the other.
         */
        private String disability;
        private boolean hasDisability;
        private String twitterAccount;
        private String linkedInAccount;
        /**
         * educationLevel, jobType, yearsOfExperience, availableDialyHours and
         * pastVolunteeringHours are plain ints and read 0 until set.
         */
        private int educationLevel;
        private String major;
        private int jobType;
        private int yearsOfExperience;
        private String volunteeringExperience;
        private String workExperience;
        private int availableDialyHours;
        private int pastVolunteeringHours;
        /**
         * Each entry wraps a SkillBean rather than being one, so reading a name takes two steps,
         * for example getSkills().get(0).getSkill().getEnName().
         */
        private List<SkillsBean> skills;
        /**
         * Same shape as skills: each entry holds an InterestBean reached through getInterest.
         */
        private List<InterestsBean> interests;

        public String getEmailAddress() {
            return emailAddress;
        }

        public String getPhoneNumber() {
            return phoneNumber;
        }

        public void setPhoneNumber(String phoneNumber) {
            this.phoneNumber = phoneNumber;
        }

        public String getGender() {
            return gender;
        }

        public String getNationality() {
            return nationality;
        }

        public String getMaritalStatus() {
            return maritalStatus;
        }

        public Integer getCityId() {
            return cityId;
        }

        public void setCityId(Integer cityId) {
            this.cityId = cityId;
        }

        public Integer getQualificationId() {
            return qualificationId;
        }

        public void setQualificationId(Integer qualificationId) {
            this.qualificationId = qualificationId;
        }

        public Integer getQualificationCategoryId() {
            return qualificationCategoryId;
        }

        public void setQualificationCategoryId(Integer qualificationCategoryId) {
            this.qualificationCategoryId = qualificationCategoryId;
        }

        public Integer getQualificationSubCategoryId() {
            return qualificationSubCategoryId;
        }

        public void setQualificationSubCategoryId(Integer qualificationSubCategoryId) {
            this.qualificationSubCategoryId = qualificationSubCategoryId;
        }

        public String getTeamName() {
            return teamName;
        }

        public void setTeamName(String teamName) {
            this.teamName = teamName;
        }

        public boolean isHasTeam() {
            return hasTeam;
        }

        public void setHasTeam(boolean hasTeam) {
            this.hasTeam = hasTeam;
        }

        public String getEmergencyContactNumber() {
            return emergencyContactNumber;
        }

        public void setEmergencyContactNumber(String emergencyContactNumber) {
            this.emergencyContactNumber = emergencyContactNumber;
        }

        public int getBloodGroupType() {
            return bloodGroupType;
        }

        public void setBloodGroupType(int bloodGroupType) {
            this.bloodGroupType = bloodGroupType;
        }

        public String getChronicDisease() {
            return chronicDisease;
        }

        public void setChronicDisease(String chronicDisease) {
            this.chronicDisease = chronicDisease;
        }

        public boolean isHasChronicDisease() {
            return hasChronicDisease;
        }

        public void setHasChronicDisease(boolean hasChronicDisease) {
            this.hasChronicDisease = hasChronicDisease;
        }

        public String getDisability() {
            return disability;
        }

        public void setDisability(String disability) {
            this.disability = disability;
        }

        public boolean isHasDisability() {
            return hasDisability;
        }

        public void setHasDisability(boolean hasDisability) {
            this.hasDisability = hasDisability;
        }

        public String getTwitterAccount() {
            return twitterAccount;
        }

        public void setTwitterAccount(String twitterAccount) {
            this.twitterAccount = twitterAccount;
        }

        public String getLinkedInAccount() {
            return linkedInAccount;
        }

        public void setLinkedInAccount(String linkedInAccount) {
            this.linkedInAccount = linkedInAccount;
        }

        public int getEducationLevel() {
            return educationLevel;
        }

        public void setEducationLevel(int educationLevel) {
            this.educationLevel = educationLevel;
        }

        public String getMajor() {
            return major;
        }

        public void setMajor(String major) {
            this.major = major;
        }

        public int getJobType() {
            return jobType;
        }

        public void setJobType(int jobType) {
            this.jobType = jobType;
        }

        public int getYearsOfExperience() {
            return yearsOfExperience;
        }

        public void setYearsOfExperience(int yearsOfExperience) {
            this.yearsOfExperience = yearsOfExperience;
        }

        public String getVolunteeringExperience() {
            return volunteeringExperience;
        }

        public void setVolunteeringExperience(String volunteeringExperience) {
            this.volunteeringExperience = volunteeringExperience;
        }

        public String getWorkExperience() {
            return workExperience;
        }

        public void setWorkExperience(String workExperience) {
            this.workExperience = workExperience;
        }

        public int getAvailableDialyHours() {
            return availableDialyHours;
        }

        public void setAvailableDialyHours(int availableDialyHours) {
            this.availableDialyHours = availableDialyHours;
        }

        public int getPastVolunteeringHours() {
            return pastVolunteeringHours;
        }

        public void setPastVolunteeringHours(int pastVolunteeringHours) {
            this.pastVolunteeringHours = pastVolunteeringHours;
        }

        /**
         * Returns the stored list itself, not a copy, so changes made through it change this
         * profile; null until set.
         */
        public List<SkillsBean> getSkills() {
            return skills;
        }

        /**
         * Keeps the given list as is, so later changes by the caller show up here.
         */
        public void setSkills(List<SkillsBean> skills) {
            this.skills = skills;
        }

        public List<InterestsBean> getInterests() {
            return interests;
        }

        public void setInterests(List<InterestsBean> interests) {
            this.interests = interests;
        }

        /**
         * Wrapper whose only content is skill, which stays null until set.
         */
        public static class SkillsBean {

            private SkillBean skill;

            public SkillBean getSkill() {
                return skill;
            }

            public void setSkill(SkillBean skill) {
                this.skill = skill;
            }

            /**
             * One skill's id with both arName and enName kept side by side; this class does not
             * pick between the names.
             */
            public static class SkillBean {

                private int id;
                private String arName;
                private String enName;

                public int getId() {
                    return id;
                }

                public void setId(int id) {
                    this.id = id;
                }

                public String getArName() {
                    return arName;
                }

                public void setArName(String arName) {
                    this.arName = arName;
                }

                public String getEnName() {
                    return enName;
                }

                public void setEnName(String enName) {
                    this.enName = enName;
                }
            }
        }

        /**
         * Wrapper whose only content is interest, which stays null until set.
         */
        public static class InterestsBean {

            private InterestBean interest;

            public InterestBean getInterest() {
                return interest;
            }

            public void setInterest(InterestBean interest) {
                this.interest = interest;
            }

            /**
             * One interest's id with arName and enName, shaped the same as SkillBean.
             */
            public static class InterestBean {

                private int id;
                private String arName;
                private String enName;

                public int getId() {
                    return id;
                }

                public void setId(int id) {
                    this.id = id;
                }

                public String getArName() {
                    return arName;
                }

                public void setArName(String arName) {
                    this.arName = arName;
                }

                public String getEnName() {
                    return enName;
                }

                public void setEnName(String enName) {
                    this.enName = enName;
                }
            }
        }
    }
}

/*
 * Models a JSON reply envelope holding a success flag, an error value, a target URL and a result
 * array of team records, each with a team, leader contact fields and a member list. Gson maps each
 * key named in @SerializedName onto a field, the result array onto a list of Result, and each
 * record's nested team object and members array onto the Team and Member classes. The getters and
 * setters only read and replace fields, with no checks, copies or derived values, so whatever the
 * JSON held is exactly what callers see. Every field is a boxed or Object type, so a key missing
 * from the reply leaves its field null.
 */
package com.pelrano.volunteer_android.Models.ResponseModels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Implements Serializable so the whole parsed tree, including the inner Result, Team and Member
 * objects it reaches, can go through Java serialization. This works because every class in the
 * tree also implements Serializable.
 */
public class GetTeamsByLeaderIdResponse implements Serializable {

    /**
     * Stays null when the reply has no result key or sends null, and becomes an empty list when it
     * sends an empty array, so callers must null-check before iterating.
     */
    @SerializedName("result")
    @Expose
    private List<Result> result = null;
    /**
     * Declared as Object, so Gson picks the runtime type from the JSON value: null stays null, a
     * string becomes String, a number Double, an object a map and an array a list.
     */
    @SerializedName("targetUrl")
    @Expose
    private Object targetUrl;
    /**
     * Boxed Boolean rather than boolean, so a missing key reads as null, and unboxing it in an if
     * or a comparison with true throws NullPointerException.
     */
    @SerializedName("success")
    @Expose
    private Boolean success;
    /**
     * Any JSON shape is accepted here because the field is Object, so code reading error details
     * must check the runtime type, usually a map for a JSON object, before casting.
     */
    @SerializedName("error")
    @Expose
    private Object error;
    /**
     * Boxed like success; null means the key was absent, which differs from an explicit false.
     */
    @SerializedName("unAuthorizedRequest")
    @Expose
    private Boolean unAuthorizedRequest;
    /**
     * The JSON key "__abp" differs from the field name, so only the annotation links them;
     * renaming the Java field is harmless, but editing the annotation string breaks the mapping.
     */
    @SerializedName("__abp")
    @Expose
    private Boolean abp;

    /**
     * Returns the stored list itself, not a copy, so adding or removing entries through it changes
     * this response.
     */
    public List<Result> getResult() {
        return result;
    }

    /**
     * Stores the caller's list reference directly; later changes the caller makes to that list
     * show up here.
     */
    public void setResult(List<Result> result) {
        this.result = result;
    }

    public Object getTargetUrl() {
        return targetUrl;
    }

    public void setTargetUrl(Object targetUrl) {
        this.targetUrl = targetUrl;
    }

    /**
     * May return null, so use Boolean.TRUE.equals(getSuccess()) or a null check rather than
     * auto-unboxing.
     */
    public Boolean getSuccess() {
        return success;
    }

    public void setSuccess(Boolean success) {
        this.success = success;
    }

    public Object getError() {
        return error;
    }

    public void setError(Object error) {
        this.error = error;
    }

    /**
     * Returns null when the reply omitted the flag, so a null check is needed before treating it
     * as a boolean.
     */
    public Boolean getUnAuthorizedRequest() {
        return unAuthorizedRequest;
    }

    public void setUnAuthorizedRequest(Boolean unAuthorizedRequest) {
        this.unAuthorizedRequest = unAuthorizedRequest;
    }

    public Boolean getAbp() {
        return abp;
    }

    public void setAbp(Boolean abp) {
        this.abp = abp;
    }

    /**
     * Each entry of the result array becomes one Result. Being a non-static inner class, code that
     * builds one by hand needs an enclosing response, as in response.new Result().
     */
    public class Result implements Serializable {

        /**
         * Integer, so a JSON number with a fractional part, such as 3.5, makes Gson fail the whole
         * parse instead of truncating.
         */
        @SerializedName("id")
        @Expose
        private Integer id;
        /**
         * Filled from the nested team JSON object; null when that object is absent or null.
         */
        @SerializedName("team")
        @Expose
        private Team team;
        /**
         * Holds the raw numeric code from the reply with no conversion; note that Team has its own
         * separate status field.
         */
        @SerializedName("status")
        @Expose
        private Integer status;
        /**
         * Object-typed, so a JSON object here arrives as a map, not as a typed class.
         */
        @SerializedName("opportunity")
        @Expose
        private Object opportunity;
        /**
         * Plain String, so any non-null string value from the reply is stored as sent, including
         * an empty one.
         */
        @SerializedName("leaderName")
        @Expose
        private String leaderName;
        @SerializedName("leaderPhoneNumber")
        @Expose
        private String leaderPhoneNumber;
        /**
         * Each array element becomes a Member; null when the key is absent, empty when the array
         * is empty.
         */
        @SerializedName("members")
        @Expose
        private List<Member> members = null;
        /**
         * Read independently of members and never compared with it here, so it can differ from
         * members.size(), for example 5 when only 2 members were sent.
         */
        @SerializedName("membersCount")
        @Expose
        private Integer membersCount;
        /**
         * Object-typed like opportunity, so its runtime class depends on the JSON value received.
         */
        @SerializedName("cancellationReason")
        @Expose
        private Object cancellationReason;

        public Integer getId() {
            return id;
        }

        public void setId(Integer id) {
            this.id = id;
        }

        public Integer getStatus() {
            return status;
        }

        public void setStatus(Integer status) {
            this.status = status;
        }

        public Object getOpportunity() {
            return opportunity;
        }

        public void setOpportunity(Object opportunity) {
            this.opportunity = opportunity;
        }

        /**
         * Returns null when the reply had no team object, so chained calls like
         * getTeam().getName() need a null check first.
         */
        public Team getTeam() {
            return team;
        }

        public void setTeam(Team team) {
            this.team = team;
        }

        public String getLeaderName() {
            return leaderName;
        }

        public void setLeaderName(String leaderName) {
            this.leaderName = leaderName;
        }

        public String getLeaderPhoneNumber() {
            return leaderPhoneNumber;
        }

        public void setLeaderPhoneNumber(String leaderPhoneNumber) {
            this.leaderPhoneNumber = leaderPhoneNumber;
        }

        /**
         * May return null; unboxing it into an int throws NullPointerException.
         */
        public Integer getMembersCount() {
            return membersCount;
        }

        public void setMembersCount(Integer membersCount) {
            this.membersCount = membersCount;
        }

        /**
         * Same list instance Gson built; callers iterating it must handle a null return.
         */
        public List<Member> getMembers() {
            return members;
        }

        /**
         * Replaces the member list reference without touching membersCount, so the two can drift
         * apart after this call.
         */
        public void setMembers(List<Member> members) {
            this.members = members;
        }

        public Object getCancellationReason() {
            return cancellationReason;
        }

        /**
         * Accepts any object type, matching the Object field type.
         */
        public void setCancellationReason(Object cancellationReason) {
            this.cancellationReason = cancellationReason;
        }

        /**
         * Inner class of Result, so each Team belongs to an enclosing Result; Java serialization
         * of a Team also writes that enclosing Result and, through it, the response.
         */
        public class Team implements Serializable {
            /**
             * Integer like Result.id; the two ids are separate fields read from different JSON
             * objects.
             */
            @SerializedName("id")
            @Expose
            private Integer id;
            @SerializedName("name")
            @Expose
            private String name;
            /**
             * Many team fields, including goals, website and all social accounts, are
             * Object-typed, so a JSON string arrives as a String that must be cast before use.
             */
            @SerializedName("goals")
            @Expose
            private Object goals;
            @SerializedName("website")
            @Expose
            private Object website;
            @SerializedName("twitterAccount")
            @Expose
            private Object twitterAccount;
            @SerializedName("instagramAccount")
            @Expose
            private Object instagramAccount;
            /**
             * Object-typed, so a numeric logoId comes back as a Double, for example 12 reads as
             * 12.0, and needs conversion before use as an integer id.
             */
            @SerializedName("logoId")
            @Expose
            private Object logoId;
            @SerializedName("logoContentType")
            @Expose
            private Object logoContentType;
            @SerializedName("cityEnName")
            @Expose
            private Object cityEnName;
            /**
             * Same Double rule as logoId applies if the reply sends a number here.
             */
            @SerializedName("cityId")
            @Expose
            private Object cityId;
            @SerializedName("nvgId")
            @Expose
            private Object nvgId;
            @SerializedName("snapchatAccount")
            @Expose
            private Object snapchatAccount;
            @SerializedName("facebookAccount")
            @Expose
            private Object facebookAccount;
            @SerializedName("linkedinAccount")
            @Expose
            private Object linkedinAccount;
            @SerializedName("youtubeAccount")
            @Expose
            private Object youtubeAccount;
            @SerializedName("establishDate")
            @Expose
            private Object establishDate;
            /**
             * These three Integer fields hold raw codes with no mapping to named values anywhere
             * in this class.
             */
            @SerializedName("creationMethod")
            @Expose
            private Integer creationMethod;
            @SerializedName("registrationStatus")
            @Expose
            private Integer registrationStatus;
            /**
             * Distinct from Result.status even though both use the JSON key "status"; each is read
             * from its own JSON object.
             */
            @SerializedName("status")
            @Expose
            private Integer status;

            /**
             * Null when the team JSON lacked a name.
             */
            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public Object getGoals() {
                return goals;
            }

            public void setGoals(Object goals) {
                this.goals = goals;
            }

            public Object getWebsite() {
                return website;
            }

            public void setWebsite(Object website) {
                this.website = website;
            }

            public Object getTwitterAccount() {
                return twitterAccount;
            }

            public void setTwitterAccount(Object twitterAccount) {
                this.twitterAccount = twitterAccount;
            }

            public Object getInstagramAccount() {
                return instagramAccount;
            }

            public void setInstagramAccount(Object instagramAccount) {
                this.instagramAccount = instagramAccount;
            }

            public Object getLogoId() {
                return logoId;
            }

            public void setLogoId(Object logoId) {
                this.logoId = logoId;
            }

            public Object getLogoContentType() {
                return logoContentType;
            }

            public void setLogoContentType(Object logoContentType) {
                this.logoContentType = logoContentType;
            }

            public Object getCityEnName() {
                return cityEnName;
            }

            public void setCityEnName(Object cityEnName) {
                this.cityEnName = cityEnName;
            }

            /**
             * Returns whatever type Gson chose for the JSON value, so callers cast according to
             * what they received.
             */
            public Object getCityId() {
                return cityId;
            }

            public void setCityId(Object cityId) {
                this.cityId = cityId;
            }

            public Object getNvgId() {
                return nvgId;
            }

            public void setNvgId(Object nvgId) {
                this.nvgId = nvgId;
            }

            public Object getSnapchatAccount() {
                return snapchatAccount;
            }

            public void setSnapchatAccount(Object snapchatAccount) {
                this.snapchatAccount = snapchatAccount;
            }

            public Object getFacebookAccount() {
                return facebookAccount;
            }

            public void setFacebookAccount(Object facebookAccount) {
                this.facebookAccount = facebookAccount;
            }

            public Object getLinkedinAccount() {
                return linkedinAccount;
            }

            public void setLinkedinAccount(Object linkedinAccount) {
                this.linkedinAccount = linkedinAccount;
            }

            public Object getYoutubeAccount() {
                return youtubeAccount;
            }

            public void setYoutubeAccount(Object youtubeAccount) {
                this.youtubeAccount = youtubeAccount;
            }

            public Object getEstablishDate() {
                return establishDate;
            }

            public void setEstablishDate(Object establishDate) {
                this.establishDate = establishDate;
            }

            public Integer getCreationMethod() {
                return creationMethod;
            }

            public void setCreationMethod(Integer creationMethod) {
                this.creationMethod = creationMethod;
            }

            public Integer getRegistrationStatus() {
                return registrationStatus;
            }

            public void setRegistrationStatus(Integer registrationStatus) {
                this.registrationStatus = registrationStatus;
            }

            public Integer getStatus() {
                return status;
            }

            public void setStatus(Integer status) {
                this.status = status;
            }

            /**
             * Integer id; null if the team JSON had no id key.
             */
            public Integer getId() {
                return id;
            }

            public void setId(Integer id) {
                this.id = id;
            }

        }

        /**
         * Inner class of Result, so like Team it holds a reference to an enclosing Result and
         * needs one when created directly.
         */
        public class Member implements Serializable {

            /**
             * Object-typed; most member profile fields use Object, so string values need a cast
             * and numbers arrive as Double.
             */
            @SerializedName("emailAddress")
            @Expose
            private Object emailAddress;
            /**
             * One of the few String-typed member fields, so it can be used directly without a cast
             * once null is ruled out.
             */
            @SerializedName("phoneNumber")
            @Expose
            private String phoneNumber;
            @SerializedName("city")
            @Expose
            private Object city;
            @SerializedName("region")
            @Expose
            private Object region;
            @SerializedName("skills")
            @Expose
            private Object skills;
            /**
             * Integer code; a non-integral number in the JSON fails parsing.
             */
            @SerializedName("jobType")
            @Expose
            private Integer jobType;
            @SerializedName("emergencyContactNumber")
            @Expose
            private Object emergencyContactNumber;
            @SerializedName("twitterAccount")
            @Expose
            private Object twitterAccount;
            @SerializedName("linkedInAccount")
            @Expose
            private Object linkedInAccount;
            @SerializedName("major")
            @Expose
            private Object major;
            @SerializedName("userName")
            @Expose
            private Object userName;
            /**
             * Long rather than Integer, unlike Team and Result ids, so values above 2147483647
             * still parse here.
             */
            @SerializedName("id")
            @Expose
            private Long id;
            @SerializedName("jobName")
            @Expose
            private Object jobName;
            /**
             * The JSON key must match "availableDialyHours" exactly as written; changing the
             * spelling in the annotation stops the value from mapping.
             */
            @SerializedName("availableDialyHours")
            @Expose
            private Double availableDialyHours;
            /**
             * Double, so both whole and fractional hour values from the reply are kept.
             */
            @SerializedName("pastVolunteeringHours")
            @Expose
            private Double pastVolunteeringHours;
            @SerializedName("fullName")
            @Expose
            private Object fullName;
            /**
             * Boxed, so an absent key reads as null instead of false.
             */
            @SerializedName("hasDisability")
            @Expose
            private Boolean hasDisability;
            @SerializedName("hasChronicDisease")
            @Expose
            private Boolean hasChronicDisease;
            @SerializedName("teamName")
            @Expose
            private Object teamName;
            /**
             * Null when the key is absent, which callers must not treat as false when
             * auto-unboxing.
             */
            @SerializedName("hasTeam")
            @Expose
            private Boolean hasTeam;
            /**
             * firstName is a String while lastName and fullName are Object, so building a display
             * name needs a cast or toString on the latter two.
             */
            @SerializedName("firstName")
            @Expose
            private String firstName;
            @SerializedName("lastName")
            @Expose
            private Object lastName;
            @SerializedName("gender")
            @Expose
            private Object gender;
            /**
             * Integer code taken as sent, with no range check.
             */
            @SerializedName("bloodGroupType")
            @Expose
            private Integer bloodGroupType;
            /**
             * Raw Integer code with no mapping to named values in this class.
             */
            @SerializedName("educationLevel")
            @Expose
            private Integer educationLevel;
            @SerializedName("volunteeringExperience")
            @Expose
            private Object volunteeringExperience;
            @SerializedName("maritalStatus")
            @Expose
            private Object maritalStatus;
            @SerializedName("nationality")
            @Expose
            private Object nationality;
            @SerializedName("interests")
            @Expose
            private Object interests;
            /**
             * Double, so fractional values like 2.5 are kept.
             */
            @SerializedName("yearsOfExperience")
            @Expose
            private Double yearsOfExperience;
            @SerializedName("chronicDisease")
            @Expose
            private Object chronicDisease;
            @SerializedName("disability")
            @Expose
            private Object disability;
            @SerializedName("workExperience")
            @Expose
            private Object workExperience;
            @SerializedName("cvFileId")
            @Expose
            private Object cvFileId;
            @SerializedName("cvFileContentType")
            @Expose
            private Object cvFileContentType;
            /**
             * Boxed, so three states are possible: true, false and null when the key was missing.
             */
            @SerializedName("canEnrollInOpportunity")
            @Expose
            private Boolean canEnrollInOpportunity;
            @SerializedName("cityId")
            @Expose
            private Object cityId;

            public Object getEmailAddress() {
                return emailAddress;
            }

            public void setEmailAddress(Object emailAddress) {
                this.emailAddress = emailAddress;
            }

            public String getPhoneNumber() {
                return phoneNumber;
            }

            public void setPhoneNumber(String phoneNumber) {
                this.phoneNumber = phoneNumber;
            }

            public Object getCity() {
                return city;
            }

            public void setCity(Object city) {
                this.city = city;
            }

            public Object getRegion() {
                return region;
            }

            public void setRegion(Object region) {
                this.region = region;
            }

            public Object getSkills() {
                return skills;
            }

            public void setSkills(Object skills) {
                this.skills = skills;
            }

            public Integer getJobType() {
                return jobType;
            }

            public void setJobType(Integer jobType) {
                this.jobType = jobType;
            }

            public Object getEmergencyContactNumber() {
                return emergencyContactNumber;
            }

            public void setEmergencyContactNumber(Object emergencyContactNumber) {
                this.emergencyContactNumber = emergencyContactNumber;
            }

            public Object getTwitterAccount() {
                return twitterAccount;
            }

            public void setTwitterAccount(Object twitterAccount) {
                this.twitterAccount = twitterAccount;
            }

            public Object getLinkedInAccount() {
                return linkedInAccount;
            }

            public void setLinkedInAccount(Object linkedInAccount) {
                this.linkedInAccount = linkedInAccount;
            }

            public Object getMajor() {
                return major;
            }

            public void setMajor(Object major) {
                this.major = major;
            }

            public Object getUserName() {
                return userName;
            }

            public void setUserName(Object userName) {
                this.userName = userName;
            }

            /**
             * Returns a Long; comparing two ids with == compares references, so use equals.
             */
            public Long getId() {
                return id;
            }

            public void setId(Long id) {
                this.id = id;
            }

            public Object getJobName() {
                return jobName;
            }

            public void setJobName(Object jobName) {
                this.jobName = jobName;
            }

            /**
             * Getter keeps the same spelling as the field and key; callers must use this exact
             * name.
             */
            public Double getAvailableDialyHours() {
                return availableDialyHours;
            }

            public void setAvailableDialyHours(Double availableDialyHours) {
                this.availableDialyHours = availableDialyHours;
            }

            public Double getPastVolunteeringHours() {
                return pastVolunteeringHours;
            }

            public void setPastVolunteeringHours(Double pastVolunteeringHours) {
                this.pastVolunteeringHours = pastVolunteeringHours;
            }

            public Object getFullName() {
                return fullName;
            }

            public void setFullName(Object fullName) {
                this.fullName = fullName;
            }

            public Boolean getHasDisability() {
                return hasDisability;
            }

            public void setHasDisability(Boolean hasDisability) {
                this.hasDisability = hasDisability;
            }

            public Boolean getHasChronicDisease() {
                return hasChronicDisease;
            }

            public void setHasChronicDisease(Boolean hasChronicDisease) {
                this.hasChronicDisease = hasChronicDisease;
            }

            public Object getTeamName() {
                return teamName;
            }

            public void setTeamName(Object teamName) {
                this.teamName = teamName;
            }

            public Boolean getHasTeam() {
                return hasTeam;
            }

            public void setHasTeam(Boolean hasTeam) {
                this.hasTeam = hasTeam;
            }

            /**
             * May be null even though it is typed as String.
             */
            public String getFirstName() {
                return firstName;
            }

            public void setFirstName(String firstName) {
                this.firstName = firstName;
            }

            /**
             * Returns Object, so code expecting text must check the type or call toString after a
             * null check.
             */
            public Object getLastName() {
                return lastName;
            }

            public void setLastName(Object lastName) {
                this.lastName = lastName;
            }

            public Object getGender() {
                return gender;
            }

            public void setGender(Object gender) {
                this.gender = gender;
            }

            public Integer getBloodGroupType() {
                return bloodGroupType;
            }

            public void setBloodGroupType(Integer bloodGroupType) {
                this.bloodGroupType = bloodGroupType;
            }

            public Integer getEducationLevel() {
                return educationLevel;
            }

            public void setEducationLevel(Integer educationLevel) {
                this.educationLevel = educationLevel;
            }

            public Object getVolunteeringExperience() {
                return volunteeringExperience;
            }

            public void setVolunteeringExperience(Object volunteeringExperience) {
                this.volunteeringExperience = volunteeringExperience;
            }

            public Object getMaritalStatus() {
                return maritalStatus;
            }

            public void setMaritalStatus(Object maritalStatus) {
                this.maritalStatus = maritalStatus;
            }

            public Object getNationality() {
                return nationality;
            }

            public void setNationality(Object nationality) {
                this.nationality = nationality;
            }

            public Object getInterests() {
                return interests;
            }

            public void setInterests(Object interests) {
                this.interests = interests;
            }

            public Double getYearsOfExperience() {
                return yearsOfExperience;
            }

            public void setYearsOfExperience(Double yearsOfExperience) {
                this.yearsOfExperience = yearsOfExperience;
            }

            public Object getChronicDisease() {
                return chronicDisease;
            }

            public void setChronicDisease(Object chronicDisease) {
                this.chronicDisease = chronicDisease;
            }

            public Object getDisability() {
                return disability;
            }

            public void setDisability(Object disability) {
                this.disability = disability;
            }

            public Object getWorkExperience() {
                return workExperience;
            }

            public void setWorkExperience(Object workExperience) {
                this.workExperience = workExperience;
            }

            public Object getCvFileId() {
                return cvFileId;
            }

            public void setCvFileId(Object cvFileId) {
                this.cvFileId = cvFileId;
            }

            public Object getCvFileContentType() {
                return cvFileContentType;
            }

            public void setCvFileContentType(Object cvFileContentType) {
                this.cvFileContentType = cvFileContentType;
            }

            /**
             * Returns null when the key was absent, so test with Boolean.TRUE.equals before
             * branching on it.
             */
            public Boolean getCanEnrollInOpportunity() {
                return canEnrollInOpportunity;
            }

            public void setCanEnrollInOpportunity(Boolean canEnrollInOpportunity) {
                this.canEnrollInOpportunity = canEnrollInOpportunity;
            }

            public Object getCityId() {
                return cityId;
            }

            /**
             * Stores the value as given; no conversion to a numeric id happens here.
             */
            public void setCityId(Object cityId) {
                this.cityId = cityId;
            }

        }
    }
}

/*
 * Maps the JSON body returned for an organization's detail request. An outer envelope with
 * success, error and redirect flags wraps a Result holding the organization's profile and totals,
 * and the Result holds a list of Opportunities. Gson fills these objects through the converter set
 * up in RestManager. It writes each field by reflection from the JSON key with the same name, so
 * field names, not accessor names, decide the mapping. No value is checked or derived here: every
 * accessor just reads or replaces a stored field.
 */
package com.pelrano.volunteer_android.Models.ResponseModels;

import java.util.List;

public class OrganizationDetailResponseModel   {

    /**
     * Payload of the envelope; it stays null when the body has no "result" key or the key holds
     * JSON null, so callers must check it before reading organization data.
     */
    private Result result;
    /**
     * Declared as Object, so Gson stores whatever JSON type arrives: null, a String, a Double for
     * any number, a Boolean, a map for an object or a list for an array.
     */
    private Object targetUrl;
    /**
     * Primitive, so a missing or null "success" key leaves it false instead of failing the parse.
     */
    private boolean success;
    /**
     * Typed as Object like targetUrl, so an error object in the body arrives as a map of its keys,
     * not as a typed error class.
     */
    private Object error;
    /**
     * The field name must match the key "unAuthorizedRequest" exactly, including the capital A; a
     * missing key reads as false.
     */
    private boolean unAuthorizedRequest;
    /**
     * Filled from the JSON key "__abp"; renaming the field would stop it being set, and it would
     * silently stay false.
     */
    private boolean __abp;

    public Result getResult() {
        return result;
    }

    public void setResult(Result result) {
        this.result = result;
    }

    public Object getTargetUrl() {
        return targetUrl;
    }

    public void setTargetUrl(Object targetUrl) {
        this.targetUrl = targetUrl;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public Object getError() {
        return error;
    }

    public void setError(Object error) {
        this.error = error;
    }

    public boolean isUnAuthorizedRequest() {
        return unAuthorizedRequest;
    }

    public void setUnAuthorizedRequest(boolean unAuthorizedRequest) {
        this.unAuthorizedRequest = unAuthorizedRequest;
    }

    /**
     * Accessor names such as is__abp play no part in Gson's mapping, so they can be renamed freely
     * while the field names cannot.
     */
    public boolean is__abp() {
        return __abp;
    }

    public void set__abp(boolean __abp) {
        this.__abp = __abp;
    }

    /**
     * Static nested, so Gson can create it without an enclosing envelope instance.
     */
    public static class Result   {

        /**
         * Numeric organization id, while Opportunities uses a String id; a JSON value like 12
         * fills this as 12, but a quoted non-numeric id makes Gson's parse fail.
         */
        private int id;
        /**
         * Boxed Boolean so three states survive: true, false, or null when the key is absent or
         * JSON null. Unboxing a null return into a boolean throws NullPointerException.
         */
        private Boolean isFollowing;
        private String name;
        private String city;
        /**
         * Count as sent by the server; nothing here ties it to the size of opportunities, so 10
         * here can sit beside a list of 3 entries.
         */
        private int totalOpportunities;
        /**
         * Double fields such as this keep any fraction sent, for example 4.5; a missing key leaves
         * 0.0, which cannot be told apart from a real zero.
         */
        private double averageRating;
        private double totalHours;
        private double totalEconomicValue;
        private String managerPhoneNumber;
        private String managerEmail;
        private int totalVolunteers;
        private String website;
        private String location;
        private String socialMediaAccount;
        /**
         * Gson reads the element type from the declared generic and builds one Opportunities
         * object per array entry; the list is null when the key is missing.
         */
        private List<Opportunities> opportunities;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        /**
         * The getter and setter drop the "is" prefix, but the JSON key still comes from the field
         * name, "isFollowing".
         */
        public Boolean getFollowing() {
            return isFollowing;
        }

        /**
         * Assigns the field directly; passing null puts it back in the same state as an absent
         * key.
         */
        public void setFollowing(Boolean following) {
            isFollowing = following;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getCity() {
            return city;
        }

        public void setCity(String city) {
            this.city = city;
        }

        public int getTotalOpportunities() {
            return totalOpportunities;
        }

        public void setTotalOpportunities(int totalOpportunities) {
            this.totalOpportunities = totalOpportunities;
        }

        public double getAverageRating() {
            return averageRating;
        }

        public void setAverageRating(double averageRating) {
            this.averageRating = averageRating;
        }

        public double getTotalHours() {
            return totalHours;
        }

        public void setTotalHours(double totalHours) {
            this.totalHours = totalHours;
        }

        public double getTotalEconomicValue() {
            return totalEconomicValue;
        }

        public void setTotalEconomicValue(double totalEconomicValue) {
            this.totalEconomicValue = totalEconomicValue;
        }

        public String getManagerPhoneNumber() {
            return managerPhoneNumber;
        }

        public void setManagerPhoneNumber(String managerPhoneNumber) {
            this.managerPhoneNumber = managerPhoneNumber;
        }

        public String getManagerEmail() {
            return managerEmail;
        }

        public void setManagerEmail(String managerEmail) {
            this.managerEmail = managerEmail;
        }

        public int getTotalVolunteers() {
            return totalVolunteers;
        }

        public void setTotalVolunteers(int totalVolunteers) {
            this.totalVolunteers = totalVolunteers;
        }

        public String getWebsite() {
            return website;
        }

        public void setWebsite(String website) {
            this.website = website;
        }

        public String getLocation() {
            return location;
        }

        public void setLocation(String location) {
            this.location = location;
        }

        public String getSocialMediaAccount() {
            return socialMediaAccount;
        }

        public void setSocialMediaAccount(String socialMediaAccount) {
            this.socialMediaAccount = socialMediaAccount;
        }

        /**
         * Returns the stored list itself, so changes a caller makes to it show up in this object.
         */
        public List<Opportunities> getOpportunities() {
            return opportunities;
        }

        /**
         * Keeps the caller's list reference, so later changes to that list are seen here too.
         */
        public void setOpportunities(List<Opportunities> opportunities) {
            this.opportunities = opportunities;
        }

        /**
         * Static nested for the same reason as Result; one instance is built per element of the
         * opportunities array.
         */
        public static class Opportunities   {

            /**
             * A String, unlike the organization's int id, so Gson reads a numeric JSON id as its
             * text; for example, 7 becomes "7".
             */
            private String id;
            private int cityId;
            /**
             * Many optional fields here are typed Object. A JSON number in any of them arrives as
             * a Double, so a value of 3 reads back as 3.0 and needs a cast before use.
             */
            private Object fieldId;
            private String name;
            private Object description;
            /**
             * Dates are kept as the raw strings sent; no parsing or time-zone handling happens in
             * this class.
             */
            private String startDate;
            private String endDate;
            /**
             * The four time fields are Object as well, so each holds whatever JSON type the server
             * used, and null when absent.
             */
            private Object morningStartTime;
            private Object eveningStartTime;
            private Object morningEndTime;
            private Object eveningEndTime;
            /**
             * Object here but double in Result. A numeric value comes back as a Double and must be
             * cast, while null means the key was missing or null.
             */
            private Object totalEconomicValue;
            /**
             * Primitive double, so an absent key reads as 0.0.
             */
            private double economicValuePerHour;
            private Object tenantName;
            private Object location;
            private Object mainImagePath;
            private Object mainImageContentType;
            private Object mainImageName;
            /**
             * Raw integer code kept as sent, as are enrollmentType, gender and minEducationLevel;
             * this class gives them no meaning and does no range check.
             */
            private int status;
            private boolean disabilityAllowed;
            private boolean requiresInterview;
            private int enrollmentType;
            private Object challenges;
            private Object otherSupport;
            private Object otherField;
            private Object otherOrganizationBenefits;
            private Object otherVolunteerBenefits;
            /**
             * The field name starts with "is", so the accessors become isIsUrgent and setIsUrgent
             * while the JSON key is "isUrgent"; isRemote follows the same pattern.
             */
            private boolean isUrgent;
            private boolean isRemote;
            /**
             * Mapped from the key spelled exactly "contantFullName"; changing the field's spelling
             * would stop it being filled.
             */
            private Object contantFullName;
            private Object contactPhoneNumber;
            private int gender;
            private Object major;
            private Object tasks;
            /**
             * A missing or null key reads as 0, the same as an explicit zero.
             */
            private int minAge;
            private int minEducationLevel;
            /**
             * Object, so this date is not bound to the String typing that startDate and endDate
             * use.
             */
            private Object showToVolunteerDate;
            private Object subCategoryQualificationId;
            private Object videoUrl;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public int getCityId() {
                return cityId;
            }

            public void setCityId(int cityId) {
                this.cityId = cityId;
            }

            public Object getFieldId() {
                return fieldId;
            }

            public void setFieldId(Object fieldId) {
                this.fieldId = fieldId;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public Object getDescription() {
                return description;
            }

            public void setDescription(Object description) {
                this.description = description;
            }

            public String getStartDate() {
                return startDate;
            }

            public void setStartDate(String startDate) {
                this.startDate = startDate;
            }

            public String getEndDate() {
                return endDate;
            }

            public void setEndDate(String endDate) {
                this.endDate = endDate;
            }

            public Object getMorningStartTime() {
                return morningStartTime;
            }

            public void setMorningStartTime(Object morningStartTime) {
                this.morningStartTime = morningStartTime;
            }

            public Object getEveningStartTime() {
                return eveningStartTime;
            }

            public void setEveningStartTime(Object eveningStartTime) {
                this.eveningStartTime = eveningStartTime;
            }

            public Object getMorningEndTime() {
                return morningEndTime;
            }

            public void setMorningEndTime(Object morningEndTime) {
                this.morningEndTime = morningEndTime;
            }

            public Object getEveningEndTime() {
                return eveningEndTime;
            }

            public void setEveningEndTime(Object eveningEndTime) {
                this.eveningEndTime = eveningEndTime;
            }

            public Object getTotalEconomicValue() {
                return totalEconomicValue;
            }

            public void setTotalEconomicValue(Object totalEconomicValue) {
                this.totalEconomicValue = totalEconomicValue;
            }

            public double getEconomicValuePerHour() {
                return economicValuePerHour;
            }

            public void setEconomicValuePerHour(double economicValuePerHour) {
                this.economicValuePerHour = economicValuePerHour;
            }

            public Object getTenantName() {
                return tenantName;
            }

            public void setTenantName(Object tenantName) {
                this.tenantName = tenantName;
            }

            public Object getLocation() {
                return location;
            }

            public void setLocation(Object location) {
                this.location = location;
            }

            public Object getMainImagePath() {
                return mainImagePath;
            }

            public void setMainImagePath(Object mainImagePath) {
                this.mainImagePath = mainImagePath;
            }

            public Object getMainImageContentType() {
                return mainImageContentType;
            }

            public void setMainImageContentType(Object mainImageContentType) {
                this.mainImageContentType = mainImageContentType;
            }

            public Object getMainImageName() {
                return mainImageName;
            }

            public void setMainImageName(Object mainImageName) {
                this.mainImageName = mainImageName;
            }

            public int getStatus() {
                return status;
            }

            public void setStatus(int status) {
                this.status = status;
            }

            public boolean isDisabilityAllowed() {
                return disabilityAllowed;
            }

            public void setDisabilityAllowed(boolean disabilityAllowed) {
                this.disabilityAllowed = disabilityAllowed;
            }

            public boolean isRequiresInterview() {
                return requiresInterview;
            }

            public void setRequiresInterview(boolean requiresInterview) {
                this.requiresInterview = requiresInterview;
            }

            public int getEnrollmentType() {
                return enrollmentType;
            }

            public void setEnrollmentType(int enrollmentType) {
                this.enrollmentType = enrollmentType;
            }

            public Object getChallenges() {
                return challenges;
            }

            public void setChallenges(Object challenges) {
                this.challenges = challenges;
            }

            public Object getOtherSupport() {
                return otherSupport;
            }

            public void setOtherSupport(Object otherSupport) {
                this.otherSupport = otherSupport;
            }

            public Object getOtherField() {
                return otherField;
            }

            public void setOtherField(Object otherField) {
                this.otherField = otherField;
            }

            public Object getOtherOrganizationBenefits() {
                return otherOrganizationBenefits;
            }

            public void setOtherOrganizationBenefits(Object otherOrganizationBenefits) {
                this.otherOrganizationBenefits = otherOrganizationBenefits;
            }

            public Object getOtherVolunteerBenefits() {
                return otherVolunteerBenefits;
            }

            public void setOtherVolunteerBenefits(Object otherVolunteerBenefits) {
                this.otherVolunteerBenefits = otherVolunteerBenefits;
            }

            public boolean isIsUrgent() {
                return isUrgent;
            }

            public void setIsUrgent(boolean isUrgent) {
                this.isUrgent = isUrgent;
            }

            public boolean isIsRemote() {
                return isRemote;
            }

            public void setIsRemote(boolean isRemote) {
                this.isRemote = isRemote;
            }

            public Object getContantFullName() {
                return contantFullName;
            }

            public void setContantFullName(Object contantFullName) {
                this.contantFullName = contantFullName;
            }

            public Object getContactPhoneNumber() {
                return contactPhoneNumber;
            }

            public void setContactPhoneNumber(Object contactPhoneNumber) {
                this.contactPhoneNumber = contactPhoneNumber;
            }

            public int getGender() {
                return gender;
            }

            public void setGender(int gender) {
                this.gender = gender;
            }

            public Object getMajor() {
                return major;
            }

            public void setMajor(Object major) {
                this.major = major;
            }

            public Object getTasks() {
                return tasks;
            }

            public void setTasks(Object tasks) {
                this.tasks = tasks;
            }

            public int getMinAge() {
                return minAge;
            }

            public void setMinAge(int minAge) {
                this.minAge = minAge;
            }

            public int getMinEducationLevel() {
                return minEducationLevel;
            }

            public void setMinEducationLevel(int minEducationLevel) {
                this.minEducationLevel = minEducationLevel;
            }

            public Object getShowToVolunteerDate() {
                return showToVolunteerDate;
            }

            public void setShowToVolunteerDate(Object showToVolunteerDate) {
                this.showToVolunteerDate = showToVolunteerDate;
            }

            public Object getSubCategoryQualificationId() {
                return subCategoryQualificationId;
            }

            public void setSubCategoryQualificationId(Object subCategoryQualificationId) {
                this.subCategoryQualificationId = subCategoryQualificationId;
            }

            public Object getVideoUrl() {
                return videoUrl;
            }

            /**
             * Like every other setter, it stores the argument as given, including null.
             */
            public void setVideoUrl(Object videoUrl) {
                this.videoUrl = videoUrl;
            }
        }
    }
}

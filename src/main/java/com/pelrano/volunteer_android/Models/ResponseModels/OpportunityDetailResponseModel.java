/*
 * Holds the reply for one volunteer opportunity's detail request and lets it cross Android
 * component boundaries as a Parcelable. The outer object carries the reply's envelope flags plus a
 * ResultBean. That ResultBean holds the opportunity's organization, manager, dates, capacity and
 * enrollment eligibility, a list of key/value PropertiesBean entries, and a list of lists of
 * GroupedOpportunityShiftsBean shifts. Each Parcelable type writes its fields in one fixed order,
 * and its Parcel constructor reads them back in that same order, so the two must always be edited
 * together. The Gson annotations on two fields give their JSON keys.
 */
package com.pelrano.volunteer_android.Models.ResponseModels;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Silences every compiler and IDE warning for the whole class, including those raised by the raw
 * ArrayList creations in ResultBean's Parcel constructor.
 */
@SuppressWarnings("ALL")
public class OpportunityDetailResponseModel implements Parcelable {

    /**
     * Only success, unAuthorizedRequest and __abp go into the parcel. An instance rebuilt from a
     * Parcel therefore has result, targetUrl and error all null, and the ResultBean has to be
     * parcelled separately through its own CREATOR if a receiver needs it.
     */
    private ResultBean result;
    /**
     * Declared as Object along with error, so a caller must check the runtime type and cast before
     * using either value.
     */
    private Object targetUrl;
    private boolean success;
    private Object error;
    private boolean unAuthorizedRequest;
    private boolean __abp;

    /**
     * Reads the three flags as one byte each, in the order writeToParcel writes them. A nonzero
     * byte means true, matching the 1 or 0 written there.
     */
    protected OpportunityDetailResponseModel(Parcel in) {
        success = in.readByte() != 0;
        unAuthorizedRequest = in.readByte() != 0;
        __abp = in.readByte() != 0;
    }

    /**
     * Android finds this static field by the name CREATOR when it rebuilds instances. newArray
     * only allocates an array of nulls of the requested size.
     */
    public static final Creator<OpportunityDetailResponseModel> CREATOR = new Creator<OpportunityDetailResponseModel>() {
        @Override
        public OpportunityDetailResponseModel createFromParcel(Parcel in) {
            return new OpportunityDetailResponseModel(in);
        }

        @Override
        public OpportunityDetailResponseModel[] newArray(int size) {
            return new OpportunityDetailResponseModel[size];
        }
    };

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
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

    public boolean is__abp() {
        return __abp;
    }

    public void set__abp(boolean __abp) {
        this.__abp = __abp;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Booleans go out as single bytes, 1 for true and 0 for false. A field added here needs a
        // matching read at the same position in the Parcel constructor, or every later read
        // shifts.
        dest.writeByte((byte) (success ? 1 : 0));
        dest.writeByte((byte) (unAuthorizedRequest ? 1 : 0));
        dest.writeByte((byte) (__abp ? 1 : 0));
    }

    /**
     * Zero tells Android that the parcel holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Holds the opportunity details themselves. Unlike the outer class, it parcels every field it
     * declares, including both nested lists, and puts a presence byte before the nullable Integer
     * and before each list.
     */
    public static class ResultBean implements Parcelable {


        private String organizationWebsite;
        private String managerName;
        private String managerPhoneNumber;
        private String managerEmail;
        private String opportunityId;
        private int tenantId;
        private String name;
        private String city;
        private String description;
        private String organizationLogoPath;
        private String organizationLogoContentType;
        private String mainImagePath;
        private String mainImageContentType;
        private int opportunityState;
        private int totalDays;
        private int remainingCapacity;
        /**
         * Start and end dates are kept as the strings received, and nothing in this class parses
         * or compares them.
         */
        private String startDate;
        private String endDate;
        private String organizationName;
        private String canEnrollBasedOnGenderMessage;
        /**
         * One field serves two getter/setter pairs: isEnrolled()/setEnrolled and
         * isIsEnrolled()/setIsEnrolled all read or write this same value.
         */
        private boolean isEnrolled;
        private boolean canEnrollBasedOnGender;
        private boolean canEnrollBasedOnProfile;
        private boolean canEnrollBasedOnCity;
        /**
         * Boxed Integer rather than int, so an absent status stays null instead of collapsing to
         * 0. The parcel code keeps that distinction with a leading presence byte.
         */
        @Expose
        @SerializedName("enrollmentStatus")
        private Integer enrollmentStatus;

        public String getEnrollmentId() {
            return enrollmentId;
        }

        public void setEnrollmentId(String enrollmentId) {
            this.enrollmentId = enrollmentId;
        }

        /**
         * Its accessors sit above this declaration but act on this field. Like enrollmentStatus,
         * it carries an explicit JSON key.
         */
        @Expose
        @SerializedName("enrollmentId")
        private String enrollmentId;


        /**
         * The presence byte keeps null and empty apart across parcelling. A null list writes 0 and
         * reads back as null, while an empty list writes 1 and reads back as an empty ArrayList.
         */
        private List<PropertiesBean> properties;

        /**
         * Shifts are stored as an outer list of inner lists. writeList writes the outer list, so
         * each inner list travels as a nested list value and is rebuilt as a list on read.
         */
        private ArrayList<List<GroupedOpportunityShiftsBean>> groupedOpportunityShifts;

        /**
         * Creates an empty bean for code that fills it through the setters. Fields start at null,
         * 0 or false.
         */
        public ResultBean() {

        }

        /**
         * Must read in exactly the order writeToParcel writes: the strings, ints and flag bytes
         * field by field, then the status presence byte and value, then enrollmentId, then the two
         * list presence bytes. Reordering any one read misaligns every read after it, for example
         * taking a flag byte as the start of an int.
         */
        protected ResultBean(Parcel in) {
            organizationWebsite = in.readString();
            managerName = in.readString();
            managerPhoneNumber = in.readString();
            managerEmail = in.readString();
            opportunityId = in.readString();
            tenantId = in.readInt();
            name = in.readString();
            city = in.readString();
            description = in.readString();
            organizationLogoPath = in.readString();
            organizationLogoContentType = in.readString();
            mainImagePath = in.readString();
            mainImageContentType = in.readString();
            opportunityState = in.readInt();
            totalDays = in.readInt();
            remainingCapacity = in.readInt();
            startDate = in.readString();
            endDate = in.readString();
            organizationName = in.readString();
            canEnrollBasedOnGenderMessage = in.readString();
            isEnrolled = in.readByte() != 0;
            canEnrollBasedOnGender = in.readByte() != 0;
            canEnrollBasedOnProfile = in.readByte() != 0;
            canEnrollBasedOnCity = in.readByte() != 0;
            // A byte of 1 means an int follows; any other byte leaves the status null. Example:
            // status 3 is written as byte 1 then int 3 and reads back as 3, while null is written
            // as a lone byte 0 and reads back as null.
            if (in.readByte() == 1) {
                enrollmentStatus = in.readInt();
            } else {
                enrollmentStatus = null;
            }
            enrollmentId = in.readString();
            // The list is created before readList because readList appends into an existing list
            // rather than returning one. The PropertiesBean class loader lets the parcel locate
            // that class's CREATOR for each element.
            if (in.readByte() == 1){
                properties = new ArrayList();
                in.readList(properties, PropertiesBean.class.getClassLoader());

            } else {
                properties = null;
            }
            if (in.readByte() == 1) {
                groupedOpportunityShifts = new ArrayList();
                // The shift class's loader is passed so that the shift elements nested inside the
                // inner lists can be rebuilt through their CREATOR.
                in.readList(groupedOpportunityShifts, GroupedOpportunityShiftsBean.class.getClassLoader());

            } else {
                groupedOpportunityShifts = null;
            }
        }

        /**
         * Lets a ResultBean be parcelled on its own. This matters because the outer class's parcel
         * does not carry it.
         */
        public static final Parcelable.Creator<ResultBean> CREATOR = new Parcelable.Creator<ResultBean>() {
            @Override
            public ResultBean createFromParcel(Parcel in) {
                return new ResultBean(in);
            }

            @Override
            public ResultBean[] newArray(int size) {
                return new ResultBean[size];
            }
        };

        public String getOrganizationWebsite() {
            return organizationWebsite;
        }

        public void setOrganizationWebsite(String organizationWebsite) {
            this.organizationWebsite = organizationWebsite;
        }

        public String getManagerName() {
            return managerName;
        }

        public void setManagerName(String managerName) {
            this.managerName = managerName;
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

        public String getOpportunityId() {
            return opportunityId;
        }

        public void setOpportunityId(String opportunityId) {
            this.opportunityId = opportunityId;
        }

        public int getTenantId() {
            return tenantId;
        }

        public void setTenantId(int tenantId) {
            this.tenantId = tenantId;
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

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public String getOrganizationLogoPath() {
            return organizationLogoPath;
        }

        public void setOrganizationLogoPath(String organizationLogoPath) {
            this.organizationLogoPath = organizationLogoPath;
        }

        public String getOrganizationLogoContentType() {
            return organizationLogoContentType;
        }

        public void setOrganizationLogoContentType(String organizationLogoContentType) {
            this.organizationLogoContentType = organizationLogoContentType;
        }

        public String getMainImagePath() {
            return mainImagePath;
        }

        public void setMainImagePath(String mainImagePath) {
            this.mainImagePath = mainImagePath;
        }

        public String getMainImageContentType() {
            return mainImageContentType;
        }

        public void setMainImageContentType(String mainImageContentType) {
            this.mainImageContentType = mainImageContentType;
        }

        public int getOpportunityState() {
            return opportunityState;
        }

        public void setOpportunityState(int opportunityState) {
            this.opportunityState = opportunityState;
        }

        public int getTotalDays() {
            return totalDays;
        }

        public void setTotalDays(int totalDays) {
            this.totalDays = totalDays;
        }

        public int getRemainingCapacity() {
            return remainingCapacity;
        }

        public void setRemainingCapacity(int remainingCapacity) {
            this.remainingCapacity = remainingCapacity;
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

        public String getOrganizationName() {
            return organizationName;
        }

        public void setOrganizationName(String organizationName) {
            this.organizationName = organizationName;
        }


        public boolean isEnrolled() {
            return isEnrolled;
        }

        public void setEnrolled(boolean enrolled) {
            isEnrolled = enrolled;
        }

        public boolean isCanEnrollBasedOnGender() {
            return canEnrollBasedOnGender;
        }

        public void setCanEnrollBasedOnGender(boolean canEnrollBasedOnGender) {
            this.canEnrollBasedOnGender = canEnrollBasedOnGender;
        }

        public boolean isCanEnrollBasedOnProfile() {
            return canEnrollBasedOnProfile;
        }

        public void setCanEnrollBasedOnProfile(boolean canEnrollBasedOnProfile) {
            this.canEnrollBasedOnProfile = canEnrollBasedOnProfile;
        }

        public boolean isCanEnrollBasedOnCity() {
            return canEnrollBasedOnCity;
        }

        public void setCanEnrollBasedOnCity(boolean canEnrollBasedOnCity) {
            this.canEnrollBasedOnCity = canEnrollBasedOnCity;
        }

        public String getCanEnrollBasedOnGenderMessage() {
            return canEnrollBasedOnGenderMessage;
        }

        public void setCanEnrollBasedOnGenderMessage(String canEnrollBasedOnGenderMessage) {
            this.canEnrollBasedOnGenderMessage = canEnrollBasedOnGenderMessage;
        }

        public boolean isIsEnrolled() {
            return isEnrolled;
        }

        public void setIsEnrolled(boolean isEnrolled) {
            this.isEnrolled = isEnrolled;
        }

        /**
         * Returns the stored list itself, so changes a caller makes to it also change this bean.
         */
        public ArrayList<List<GroupedOpportunityShiftsBean>> getGroupedOpportunityShifts() {
            return groupedOpportunityShifts;
        }

        public void setGroupedOpportunityShifts(ArrayList<List<GroupedOpportunityShiftsBean>> groupedOpportunityShifts) {
            this.groupedOpportunityShifts = groupedOpportunityShifts;
        }

        public List<PropertiesBean> getProperties() {
            return properties;
        }

        public void setProperties(List<PropertiesBean> properties) {
            this.properties = properties;
        }

        /**
         * Returns null when no status was received or set. Unboxing the result straight into an
         * int in that case throws a NullPointerException.
         */
        public Integer getEnrollmentStatus() {
            return enrollmentStatus;
        }

        public void setEnrollmentStatus(Integer enrollmentStatus) {
            this.enrollmentStatus = enrollmentStatus;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Writes fields in the order the Parcel constructor reads them. The flags argument i is
         * not used.
         */
        @Override
        public void writeToParcel(Parcel parcel, int i) {
            parcel.writeString(organizationWebsite);
            parcel.writeString(managerName);
            parcel.writeString(managerPhoneNumber);
            parcel.writeString(managerEmail);
            parcel.writeString(opportunityId);
            parcel.writeInt(tenantId);
            parcel.writeString(name);
            parcel.writeString(city);
            parcel.writeString(description);
            parcel.writeString(organizationLogoPath);
            parcel.writeString(organizationLogoContentType);
            parcel.writeString(mainImagePath);
            parcel.writeString(mainImageContentType);
            parcel.writeInt(opportunityState);
            parcel.writeInt(totalDays);
            parcel.writeInt(remainingCapacity);
            parcel.writeString(startDate);
            parcel.writeString(endDate);
            parcel.writeString(organizationName);
            parcel.writeString(canEnrollBasedOnGenderMessage);
            parcel.writeByte((byte) (isEnrolled ? 1 : 0));
            parcel.writeByte((byte) (canEnrollBasedOnGender ? 1 : 0));
            parcel.writeByte((byte) (canEnrollBasedOnProfile ? 1 : 0));
            parcel.writeByte((byte) (canEnrollBasedOnCity ? 1 : 0));
            // The nullable status gets a presence byte: a lone 0 for null, or a 1 followed by the
            // int value.
            if (enrollmentStatus == null) {
                parcel.writeByte((byte) 0);
            } else {
                parcel.writeByte((byte) 1);
                parcel.writeInt(enrollmentStatus);
            }
            parcel.writeString(enrollmentId);
            // The lists use the same presence-byte scheme. writeList then writes the element count
            // and each element as a typed value, so PropertiesBean entries go through their own
            // writeToParcel.
            if (properties == null){
                parcel.writeByte((byte) 0);
            } else {
                parcel.writeByte((byte) 1);
                parcel.writeList(properties);
            }
            if (groupedOpportunityShifts == null){
                parcel.writeByte((byte) 0);
            } else {
                parcel.writeByte((byte) 1);
                parcel.writeList(groupedOpportunityShifts);
            }
        }


        /**
         * One key/value entry with a description and an isLong flag. It implements both Parcelable
         * and Serializable, so it can go through either Android parcelling or Java serialization.
         */
        public static class PropertiesBean implements Parcelable, Serializable {

            private String key;
            private String description;
            private boolean isLong;
            private String value;

            /**
             * Reads key, description, the isLong byte and value, in the order writeToParcel writes
             * them.
             */
            protected PropertiesBean(Parcel in) {
                key = in.readString();
                description = in.readString();
                isLong = in.readByte() != 0;
                value = in.readString();
            }

            public static final Creator<PropertiesBean> CREATOR = new Creator<PropertiesBean>() {
                @Override
                public PropertiesBean createFromParcel(Parcel in) {
                    return new PropertiesBean(in);
                }

                @Override
                public PropertiesBean[] newArray(int size) {
                    return new PropertiesBean[size];
                }
            };

            public String getKey() {
                return key;
            }

            public void setKey(String key) {
                this.key = key;
            }

            public String getDescription() {
                return description;
            }

            public void setDescription(String description) {
                this.description = description;
            }

            public boolean isIsLong() {
                return isLong;
            }

            public void setIsLong(boolean isLong) {
                this.isLong = isLong;
            }

            public String getValue() {
                return value;
            }

            public void setValue(String value) {
                this.value = value;
            }

            @Override
            public int describeContents() {
                return 0;
            }

            /**
             * Order must match the Parcel constructor above: key, description, one flag byte, then
             * value.
             */
            @Override
            public void writeToParcel(Parcel parcel, int i) {
                parcel.writeString(key);
                parcel.writeString(description);
                parcel.writeByte((byte) (isLong ? 1 : 0));
                parcel.writeString(value);
            }
        }


        /**
         * One shift, with its date, time range, period, capacity and status. It also has an
         * addToFilter flag that the parcel code never writes.
         */
        public static class GroupedOpportunityShiftsBean implements Parcelable{

            /**
             * Rebuilds the eight shift fields in write order. addToFilter is not read here, so it
             * keeps the value its field initializer gives it.
             */
            protected GroupedOpportunityShiftsBean(Parcel in) {
                id = in.readInt();
                date = in.readString();
                dateString = in.readString();
                periodOfDay = in.readInt();
                startTime = in.readString();
                endTime = in.readString();
                remainingCapacity = in.readInt();
                shiftStatus = in.readInt();
            }

            public static final Creator<GroupedOpportunityShiftsBean> CREATOR = new Creator<GroupedOpportunityShiftsBean>() {
                @Override
                public GroupedOpportunityShiftsBean createFromParcel(Parcel in) {
                    return new GroupedOpportunityShiftsBean(in);
                }

                @Override
                public GroupedOpportunityShiftsBean[] newArray(int size) {
                    return new GroupedOpportunityShiftsBean[size];
                }
            };

            public boolean isAddToFilter() {
                return addToFilter;
            }

            public void setAddToFilter(boolean addToFilter) {
                this.addToFilter = addToFilter;
            }

            /**
             * Starts true on every new instance, including those made by the Parcel constructor. A
             * false set through setAddToFilter is therefore lost once the bean is parcelled and
             * rebuilt.
             */
            private boolean addToFilter = true;

            private int id;
            private String date;
            private String dateString;
            /**
             * periodOfDay and shiftStatus are stored as raw ints, and this file gives no meaning
             * to their values.
             */
            private int periodOfDay;
            private String startTime;
            private String endTime;
            /**
             * Per-shift capacity, held apart from ResultBean's own remainingCapacity field;
             * nothing in this file relates the two.
             */
            private int remainingCapacity;
            private int shiftStatus;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getDate() {
                return date;
            }

            public void setDate(String date) {
                this.date = date;
            }

            public String getDateString() {
                return dateString;
            }

            public void setDateString(String dateString) {
                this.dateString = dateString;
            }

            public int getPeriodOfDay() {
                return periodOfDay;
            }

            public void setPeriodOfDay(int periodOfDay) {
                this.periodOfDay = periodOfDay;
            }

            public String getStartTime() {
                return startTime;
            }

            public void setStartTime(String startTime) {
                this.startTime = startTime;
            }


            public String getEndTime() {
                return endTime;
            }

            public void setEndTime(String endTime) {
                this.endTime = endTime;
            }

            public int getRemainingCapacity() {
                return remainingCapacity;
            }

            public void setRemainingCapacity(int remainingCapacity) {
                this.remainingCapacity = remainingCapacity;
            }

            public int getShiftStatus() {
                return shiftStatus;
            }

            public void setShiftStatus(int shiftStatus) {
                this.shiftStatus = shiftStatus;
            }

            @Override
            public int describeContents() {
                return 0;
            }

            /**
             * Writes id, date, dateString, periodOfDay, startTime, endTime, remainingCapacity and
             * shiftStatus, the order the Parcel constructor reads them. addToFilter is left out.
             */
            @Override
            public void writeToParcel(Parcel parcel, int i) {
                parcel.writeInt(id);
                parcel.writeString(date);
                parcel.writeString(dateString);
                parcel.writeInt(periodOfDay);
                parcel.writeString(startTime);
                parcel.writeString(endTime);
                parcel.writeInt(remainingCapacity);
                parcel.writeInt(shiftStatus);
            }
        }
    }
}

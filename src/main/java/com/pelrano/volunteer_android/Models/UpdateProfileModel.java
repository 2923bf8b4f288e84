/*
 * Holds a set of profile fields and lets them travel through Android's Parcel mechanism.
 * writeToParcel puts every field into the parcel in a fixed sequence, and the Parcel constructor,
 * reached through CREATOR, reads them back in that same sequence, so the two methods must always
 * change together. Nullable Integer ids go through writeValue and readValue, which keep null,
 * while each of the two id lists is preceded by a flag byte saying whether a list follows. The
 * parcel sequence differs from the declaration order: the qualification ids come after
 * AvailableDailyHours, and SkillIds comes before InterestIds.
 */
package com.pelrano.volunteer_android.Models;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class UpdateProfileModel implements Parcelable{
    private String PhoneNumber;
    private String EmergencyContactNumber;
    /**
     * Boxed Integers such as CityId and the three qualification ids may be null. Plain ints like
     * BloodGroupType default to 0 and cannot express "not set".
     */
    private Integer  CityId;
    private int BloodGroupType;
    private String TeamName;
    private String ChoronicDiseaseDescription;
    private String DisabilityDescription;
    private String TwitterAccount;
    private String LinkedInAccount;
    private Integer QualificationId;
    private Integer  QualificationCategoryId;
    private Integer QualificationSubCategoryId;
    private int EducationLevel;
    private String Major;
    private int JobType;
    private int YearOfExperience;
    private String VolunteeringExperience;
    private String WorkExperience;
    private int AvailableDailyHours;
    private int PastVolunteeringHours;
    /**
     * Either list may be null. The parcel code records that with a flag byte instead of writing an
     * empty list, so null and an empty list come back as different values.
     */
    private List<Integer> InterestIds;
    private List<Integer> SkillIds;

    /**
     * Builds an empty model to be filled field by field through the setters; every reference field
     * starts null and every int starts at 0.
     */
    public UpdateProfileModel(){}

    /**
     * A Parcel holds no field names, only values in sequence. If a field is added, removed or
     * reordered here without the same change in writeToParcel, every later read shifts, and values
     * land in the wrong fields or the read fails.
     */
    protected UpdateProfileModel(Parcel in) {
        PhoneNumber = in.readString();
        EmergencyContactNumber = in.readString();
        // readValue returns whatever writeValue recorded, including null, so the result is cast
        // back to Integer.
        CityId = (Integer) in.readValue(Integer.class.getClassLoader());
        BloodGroupType = in.readInt();
        TeamName = in.readString();
        ChoronicDiseaseDescription = in.readString();
        DisabilityDescription = in.readString();
        TwitterAccount = in.readString();
        LinkedInAccount = in.readString();
        EducationLevel = in.readInt();
        Major = in.readString();
        JobType = in.readInt();
        YearOfExperience = in.readInt();
        VolunteeringExperience = in.readString();
        WorkExperience = in.readString();
        AvailableDailyHours = in.readInt();
        // Read here, after AvailableDailyHours, because writeToParcel writes them at this point
        // rather than where they are declared.
        QualificationId = (Integer) in.readValue(Integer.class.getClassLoader());
        QualificationCategoryId = (Integer) in.readValue(Integer.class.getClassLoader());
        QualificationSubCategoryId = (Integer) in.readValue(Integer.class.getClassLoader());
        PastVolunteeringHours = in.readInt();
        // A flag byte of 1 means list data follows. Any other byte means null was written with
        // nothing after it, so no further read is made for this list.
        if (in.readByte() == 0x01) {
            SkillIds = new ArrayList<>();
            // readList appends into the fresh list, loading its elements through the Integer class
            // loader.
            in.readList(SkillIds, Integer.class.getClassLoader());
        } else {
            SkillIds = null;
        }
        // InterestIds is read second because its flag and data were written after SkillIds.
        if (in.readByte() == 0x01) {
            InterestIds = new ArrayList<>();
            in.readList(InterestIds, Integer.class.getClassLoader());
        } else {
            InterestIds = null;
        }
    }


    public String getPhoneNumber() {
        return PhoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        PhoneNumber = phoneNumber;
    }

    public String getEmergencyContactNumber() {
        return EmergencyContactNumber;
    }

    public void setEmergencyContactNumber(String emergencyContactNumber) {
        EmergencyContactNumber = emergencyContactNumber;
    }

    public Integer getCityId() {
        return CityId;
    }

    public void setCityId(Integer cityId) {
        CityId = cityId;
    }

    public int getBloodGroupType() {
        return BloodGroupType;
    }

    public void setBloodGroupType(int bloodGroupType) {
        BloodGroupType = bloodGroupType;
    }

    public String getTeamName() {
        return TeamName;
    }

    public void setTeamName(String teamName) {
        TeamName = teamName;
    }

    public String getChoronicDiseaseDescription() {
        return ChoronicDiseaseDescription;
    }

    public void setChoronicDiseaseDescription(String choronicDiseaseDescription) {
        ChoronicDiseaseDescription = choronicDiseaseDescription;
    }

    public String getDisabilityDescription() {
        return DisabilityDescription;
    }

    public void setDisabilityDescription(String disabilityDescription) {
        DisabilityDescription = disabilityDescription;
    }

    public String getTwitterAccount() {
        return TwitterAccount;
    }

    public void setTwitterAccount(String twitterAccount) {
        TwitterAccount = twitterAccount;
    }

    public String getLinkedInAccount() {
        return LinkedInAccount;
    }

    public void setLinkedInAccount(String linkedInAccount) {
        LinkedInAccount = linkedInAccount;
    }

    public Integer getQualificationId() {
        return QualificationId;
    }

    public void setQualificationId(Integer qualificationId) {
        QualificationId = qualificationId;
    }

    public Integer getQualificationCategoryId() {
        return QualificationCategoryId;
    }

    public void setQualificationCategoryId(Integer qualificationCategoryId) {
        QualificationCategoryId = qualificationCategoryId;
    }

    public Integer getQualificationSubCategoryId() {
        return QualificationSubCategoryId;
    }

    public void setQualificationSubCategoryId(Integer qualificationSubCategoryId) {
        QualificationSubCategoryId = qualificationSubCategoryId;
    }

    public int getEducationLevel() {
        return EducationLevel;
    }

    public void setEducationLevel(int educationLevel) {
        EducationLevel = educationLevel;
    }

    public String getMajor() {
        return Major;
    }

    public void setMajor(String major) {
        Major = major;
    }

    public int getJobType() {
        return JobType;
    }

    public void setJobType(int jobType) {
        JobType = jobType;
    }

    public int getYearOfExperience() {
        return YearOfExperience;
    }

    public void setYearOfExperience(int yearOfExperience) {
        YearOfExperience = yearOfExperience;
    }

    public String getVolunteeringExperience() {
        return VolunteeringExperience;
    }

    public void setVolunteeringExperience(String volunteeringExperience) {
        VolunteeringExperience = volunteeringExperience;
    }

    public String getWorkExperience() {
        return WorkExperience;
    }

    public void setWorkExperience(String workExperience) {
        WorkExperience = workExperience;
    }

    public int getAvailableDailyHours() {
        return AvailableDailyHours;
    }

    public void setAvailableDailyHours(int availableDailyHours) {
        AvailableDailyHours = availableDailyHours;
    }

    public int getPastVolunteeringHours() {
        return PastVolunteeringHours;
    }

    public void setPastVolunteeringHours(int pastVolunteeringHours) {
        PastVolunteeringHours = pastVolunteeringHours;
    }

    public List<Integer> getInterestIds() {
        return InterestIds;
    }

    public void setInterestIds(List<Integer> interestIds) {
        InterestIds = interestIds;
    }

    public List<Integer> getSkillIds() {
        return SkillIds;
    }

    public void setSkillIds(List<Integer> skillIds) {
        SkillIds = skillIds;
    }

    @Override
    public int describeContents() {
        // Returns 0 because none of the written fields is a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(PhoneNumber);
        dest.writeString(EmergencyContactNumber);
        dest.writeValue(CityId);
        dest.writeInt(BloodGroupType);
        dest.writeString(TeamName);
        dest.writeString(ChoronicDiseaseDescription);
        dest.writeString(DisabilityDescription);
        dest.writeString(TwitterAccount);
        dest.writeString(LinkedInAccount);
        dest.writeInt(EducationLevel);
        dest.writeString(Major);
        dest.writeInt(JobType);
        dest.writeInt(YearOfExperience);
        dest.writeString(VolunteeringExperience);
        dest.writeString(WorkExperience);
        dest.writeInt(AvailableDailyHours);
        dest.writeValue(QualificationId);
        dest.writeValue(QualificationCategoryId);
        dest.writeValue(QualificationSubCategoryId);
        dest.writeInt(PastVolunteeringHours);
        // Example: SkillIds = [4, 9] writes byte 1 followed by the list, which the reader rebuilds
        // as [4, 9]. SkillIds = null writes only byte 0, and the reader sets the field back to
        // null.
        if (SkillIds == null) {
            dest.writeByte((byte) (0x00));
        } else {
            dest.writeByte((byte) (0x01));
            dest.writeList(SkillIds);
        }
        if (InterestIds == null) {
            dest.writeByte((byte) (0x00));
        } else {
            dest.writeByte((byte) (0x01));
            dest.writeList(InterestIds);
        }
    }
    /**
     * Android looks up this static field to rebuild instances from a parcel, and createFromParcel
     * simply hands the parcel to the protected constructor.
     */
    @SuppressWarnings("unused")
    public static final Parcelable.Creator<UpdateProfileModel> CREATOR = new Parcelable.Creator<UpdateProfileModel>() {
        @Override
        public UpdateProfileModel createFromParcel(Parcel in) {
            return new UpdateProfileModel(in);
        }

        @Override
        public UpdateProfileModel[] newArray(int size) {
            return new UpdateProfileModel[size];
        }
    };
}
